package weblogic.tools.ui.progress;

/**
 * Something whose running work reports to a listener and can be cancelled.
 */
public interface ProgressProducer
{
  //
  // Ability to set the listener on the object implementing this interface
  //
  public void setProgressListener(ProgressListener progressListener);
  public void cancelExecution();
}
