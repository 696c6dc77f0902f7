package weblogic.jms.dispatcher;

import java.io.Serializable;

/**
 * What one process hands another so that it can dispatch to it: the dispatcher's id and name
 * and its remote and one-way sides, and whether the process is known to be gone.
 */
public final class DispatcherWrapper implements Serializable {
  private final DispatcherId id;
  private final String name;
  private final DispatcherRemote remoteDispatcher;
  private final DispatcherOneWay oneWayDispatcher;
  private transient boolean peerGone;

  DispatcherWrapper(DispatcherId id, String name, DispatcherRemote remoteDispatcher,
                    DispatcherOneWay oneWayDispatcher) {
    this.id = id;
    this.name = name;
    this.remoteDispatcher = remoteDispatcher;
    this.oneWayDispatcher = oneWayDispatcher;
  }

  public DispatcherId getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public DispatcherRemote getRemoteDispatcher() {
    return remoteDispatcher;
  }

  public DispatcherOneWay getOneWayDispatcher() {
    return oneWayDispatcher;
  }

  synchronized boolean isPeerGone() {
    return peerGone;
  }

  /** Whether the process was seen to be gone (the answer kept from the last peerGone). */
  synchronized boolean getPeerGoneCache() {
    return peerGone;
  }

  synchronized void peerGone() {
    peerGone = true;
  }
}
