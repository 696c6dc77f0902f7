package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A JMX monitor of an MBean attribute whose changes the SNMP agent sends as traps.
 */
public interface SNMPJMXMonitorMBean extends SNMPTrapSourceMBean {
  boolean addEnabledServer(ServerMBean server) throws InvalidAttributeValueException, ConfigurationException;
  ServerMBean[] getEnabledServers();
  String getMonitoredAttributeName();
  String getMonitoredMBeanName();
  String getMonitoredMBeanType();
  int getPollingInterval();
  boolean removeEnabledServer(ServerMBean server) throws InvalidAttributeValueException, ConfigurationException;
  void setEnabledServers(ServerMBean[] serverMBeans) throws InvalidAttributeValueException, ConfigurationException;
  void setMonitoredAttributeName(String s) throws InvalidAttributeValueException, ConfigurationException;
  void setMonitoredMBeanName(String s) throws InvalidAttributeValueException, ConfigurationException;
  void setMonitoredMBeanType(String s) throws InvalidAttributeValueException, ConfigurationException;
  void setPollingInterval(int i) throws InvalidAttributeValueException, ConfigurationException;
}
