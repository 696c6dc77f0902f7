package weblogic.jms.common;

/**
 * The JMS exception the server throws; a cause given to the constructor becomes its linked
 * exception.
 */
public class JMSException extends javax.jms.JMSException {
  public JMSException(String reason) {
    super(reason);
  }

  public JMSException(String reason, Throwable cause) {
    super(reason);
    if (cause instanceof Exception) setLinkedException((Exception) cause);
  }
}
