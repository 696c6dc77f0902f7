package weblogic.server;

/**
 * An optional callback API to notify subsystems whether a suspend has
 * completed.
 */
public interface SuspendCompletedCallback {
  /**
   * called when suspend has completed successfully
   * @param source
   */
  public void suspendSuccessfullyCompleted(ServerLifeCycle source);

  /**
   * called when suspend failed to complete at this time
   * @param source
   */
  public void suspendFailed(ServerLifeCycle source);


}
