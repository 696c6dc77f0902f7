package weblogic.jms.dispatcher;

import java.util.HashMap;

import weblogic.jms.JMSService;

/**
 * The dispatchers this process knows: its own, and one for each process it dispatches to, each
 * kept while someone refers to it.
 */
public final class DispatcherManager {
  private static DispatcherManager manager;

  private final DispatcherWrapper local;
  private final HashMap dispatchers = new HashMap();

  private DispatcherManager() {
    DispatcherImpl impl = new DispatcherImpl();
    local = new DispatcherWrapper(new DispatcherId(JMSService.getJMSService().getNextId()),
                                  "local", impl, impl);
  }

  public static synchronized DispatcherManager get() {
    if (manager == null) manager = new DispatcherManager();
    return manager;
  }

  /** What another process needs to dispatch to this one. */
  public DispatcherWrapper getLocalDispatcherWrapper() {
    return local;
  }

  /** The dispatcher to the process wrapper names, made on first use; each call adds a reference. */
  public synchronized DispatcherWrapperState dispatcherAddReference(DispatcherWrapper wrapper) {
    DispatcherWrapperState state = (DispatcherWrapperState) dispatchers.get(wrapper.getId());
    if (state == null) {
      state = new DispatcherWrapperState(wrapper);
      dispatchers.put(wrapper.getId(), state);
    }
    state.addRefCount();
    return state;
  }

  /**
   * Drops a reference to state; the last one (or any, when the process is gone) forgets the
   * dispatcher.
   */
  public synchronized void dispatcherRemoveReference(DispatcherWrapperState state, boolean peerGone) {
    if ((peerGone || !state.removeRefCount()) && dispatchers.get(state.getId()) == state) {
      dispatchers.remove(state.getId());
      state.deleteNotify();
    }
  }
}
