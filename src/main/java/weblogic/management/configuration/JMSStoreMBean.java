package weblogic.management.configuration;

/**
 * Where a JMS server keeps its persistent messages.
 */
public interface JMSStoreMBean extends ConfigurationMBean {
  JMSServerMBean getJMSServer();
  void setJMSServer(JMSServerMBean jmsServer);
}
