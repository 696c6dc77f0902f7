package weblogic.management.configuration;

/**
 * A JMS server: its destinations and the store behind them.
 */
public interface JMSServerMBean extends DeploymentMBean {
  /**
   * The destinations nested in this element of config.xml, or made with this server as parent.
   * @non-configurable
   */
  JMSDestinationMBean[] getDestinations();
  /** Links a destination made with this server as its parent. */
  boolean addDestination(JMSDestinationMBean destination);
  boolean removeDestination(JMSDestinationMBean destination);
  /** The persistent store of the server's messages (config.xml's Store). */
  JMSStoreMBean getStore();
  void setStore(JMSStoreMBean store);
  /** The template of the temporary destinations made on this server. */
  JMSTemplateMBean getTemporaryTemplate();
  void setTemporaryTemplate(JMSTemplateMBean template);
  /**
   * The most bytes the server holds; -1 is no limit.
   * @default -1
   */
  long getBytesMaximum();
  /**
   * The most messages the server holds; -1 is no limit.
   * @default -1
   */
  long getMessagesMaximum();
  void setBytesMaximum(long bytesMaximum);
  void setMessagesMaximum(long messagesMaximum);
}
