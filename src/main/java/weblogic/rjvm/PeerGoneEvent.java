package weblogic.rjvm;

import java.io.IOException;
import java.util.EventObject;

/**
 * This class models the disconnection or departure from a local
 * JVM of a peer JVM.
 */
public final class PeerGoneEvent extends EventObject {
  /**
   * Never assigned; the RJVM is kept as the event source and read back through getSource().
   */
  private RJVM   rjvm;
  private IOException reason;

  /**
   * The RJVM becomes the event source, which getID() depends on.
   */
  PeerGoneEvent(RJVM rjvm, IOException reason) {
    super(rjvm);
    this.reason = reason;
  }

  /**
   * Return the JVMID of the disconnected remote JVM.
   */
  public JVMID getID() {
    return ((RJVM)getSource()).getID();
  }

  /**
   * Return the IOException causing the disconnect
   */
  public IOException getReason() {
  	return reason;
  }

  /**
   * Return a display String for the event
   */
  public String toString() {
    return super.toString()
      + " - id: '" + getID() + "', reason: '" + getReason() + "'";
  }
}
