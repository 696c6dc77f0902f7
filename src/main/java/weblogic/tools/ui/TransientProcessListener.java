package weblogic.tools.ui;

/**
 * A listener interface for TransientProcessDialog.
 *
 */
public interface TransientProcessListener {
  /**
   * Called to notify the listener that the associated transient processs aborted with an error.
   *
   *
   * @param e the error that was thrown.
   */
  public void onError(Throwable e);

  /**
   * Called to notify the listener that the associated transient processs completed successfully.
   *
   */
  public void onSuccess();
}
