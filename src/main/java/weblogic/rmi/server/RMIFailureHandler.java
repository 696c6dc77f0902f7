package weblogic.rmi.server;

/**
 * WebLogic Specific RMIFailure Handler.
 */ 

public interface RMIFailureHandler {
  /**
   * Implementations receive the exception that failed; the boolean return is their verdict on it.
   */
  public boolean failure(java.lang.Exception ex);
}
