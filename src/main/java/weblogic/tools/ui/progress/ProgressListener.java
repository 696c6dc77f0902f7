/*
 * Receives progress as text with an optional message type, or as an event, and is linked to its
 * producer.
 */
package weblogic.tools.ui.progress;

public interface ProgressListener
{
  public void setProgressProducer(ProgressProducer progressProducer);
  public void update(String message);
  public void update(String message, int messageType);
  public void updateProgress(ProgressEvent event);
}
