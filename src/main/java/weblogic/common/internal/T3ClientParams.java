package weblogic.common.internal;

import java.io.Serializable;

/**
 * The settings of a remote client's session on the server: after how many minutes of no
 * contact it is dropped (hard), of no work (idle), or of no work once resources run low (soft),
 * -1 for never, and whether its events are logged.
 */
public class T3ClientParams implements Serializable {

  private static final long serialVersionUID = 1L;

  private int hardDisconnectTimeoutMins = -1;
  private int idleDisconnectTimeoutMins = -1;
  private int softDisconnectTimeoutMins = -1;
  private boolean verbose;

  public int getHardDisconnectTimeoutMins() { return hardDisconnectTimeoutMins; }
  public void setHardDisconnectTimeoutMins(int mins) { hardDisconnectTimeoutMins = mins; }
  public int getIdleDisconnectTimeoutMins() { return idleDisconnectTimeoutMins; }
  public void setIdleDisconnectTimeoutMins(int mins) { idleDisconnectTimeoutMins = mins; }
  public int getSoftDisconnectTimeoutMins() { return softDisconnectTimeoutMins; }
  public void setSoftDisconnectTimeoutMins(int mins) { softDisconnectTimeoutMins = mins; }
  public boolean isVerbose() { return verbose; }
  public void setVerbose(boolean verbose) { this.verbose = verbose; }

  public String toString() {
    return "T3ClientParams[hard=" + hardDisconnectTimeoutMins + ", idle="
      + idleDisconnectTimeoutMins + ", soft=" + softDisconnectTimeoutMins + ", verbose="
      + verbose + "]";
  }
}
