package weblogic.jms.common;

/**
 * A JMS server or store whose configuration lacks what it needs to start.
 */
public final class ConfigurationException extends JMSException {
  public ConfigurationException(String reason) {
    super(reason);
  }
}
