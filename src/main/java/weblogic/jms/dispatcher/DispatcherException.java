package weblogic.jms.dispatcher;

/**
 * A dispatcher that cannot reach, or lost, the process it sends to.
 */
public final class DispatcherException extends weblogic.jms.common.JMSException {
  public DispatcherException(String reason) {
    super(reason);
  }
}
