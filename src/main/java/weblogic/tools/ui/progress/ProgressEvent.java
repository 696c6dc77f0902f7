package weblogic.tools.ui.progress;

/**
 * A progress message and its type (1 a plain message; the producers give their own meanings to
 * the others, e.g. 3 done and 4 failed for a server connection).
 */
public class ProgressEvent {

  private String message;
  private int messageType;

  public ProgressEvent() {
  }

  public ProgressEvent(String message, int messageType) {
    setEventInfo(message, messageType);
  }

  public void setEventInfo(String message, int messageType) {
    this.message = message;
    this.messageType = messageType;
  }

  public String getMessage() {
    return message;
  }

  public int getMessageType() {
    return messageType;
  }

  public String toString() {
    return message;
  }
}
