package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean SNMPAgent: its attributes and operations, as its caching stub serves them.
 */
public interface SNMPAgentMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of SNMPAgentMBean_CachingStub. */
  long CACHING_STUB_SVUID = 4028822078421521508L;

  boolean addSNMPAttributeChange(SNMPAttributeChangeMBean snmpAttributeChangeMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean addSNMPCounterMonitor(SNMPCounterMonitorMBean snmpCounterMonitorMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean addSNMPGaugeMonitor(SNMPGaugeMonitorMBean snmpGaugeMonitorMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean addSNMPLogFilter(SNMPLogFilterMBean snmpLogFilterMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean addSNMPProxy(SNMPProxyMBean snmpProxyMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean addSNMPStringMonitor(SNMPStringMonitorMBean snmpStringMonitorMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean addTargetedTrapDestination(SNMPTrapDestinationMBean snmpTrapDestinationMBean) throws InvalidAttributeValueException, ConfigurationException;
  /**
   * The agent's community when none is configured.
   * @default "public"
   */
  String getCommunityPrefix();
  int getDebugLevel();
  /**
   * Seconds between the agent's refreshes; its 300000 ms before configuration.
   * @default 300
   */
  int getMibDataRefreshInterval();
  SNMPAttributeChangeMBean[] getSNMPAttributeChanges();
  SNMPCounterMonitorMBean[] getSNMPCounterMonitors();
  SNMPGaugeMonitorMBean[] getSNMPGaugeMonitors();
  SNMPLogFilterMBean[] getSNMPLogFilters();
  /**
   * The agent's port before configuration.
   * @default 161
   */
  int getSNMPPort();
  SNMPProxyMBean[] getSNMPProxies();
  SNMPStringMonitorMBean[] getSNMPStringMonitors();
  int getServerStatusCheckIntervalFactor();
  SNMPTrapDestinationMBean[] getTargetedTrapDestinations();
  /**
   * "na" loads no user-defined MIB.
   * @default "na"
   */
  String getUserDefinedMib();
  boolean isEnabled();
  boolean removeSNMPAttributeChange(SNMPAttributeChangeMBean snmpAttributeChangeMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean removeSNMPCounterMonitor(SNMPCounterMonitorMBean snmpCounterMonitorMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean removeSNMPGaugeMonitor(SNMPGaugeMonitorMBean snmpGaugeMonitorMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean removeSNMPLogFilter(SNMPLogFilterMBean snmpLogFilterMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean removeSNMPProxy(SNMPProxyMBean snmpProxyMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean removeSNMPStringMonitor(SNMPStringMonitorMBean snmpStringMonitorMBean) throws InvalidAttributeValueException, ConfigurationException;
  boolean removeTargetedTrapDestination(SNMPTrapDestinationMBean snmpTrapDestinationMBean) throws InvalidAttributeValueException, ConfigurationException;
  void setCommunityPrefix(String communityPrefix) throws InvalidAttributeValueException, ConfigurationException;
  void setDebugLevel(int debugLevel) throws InvalidAttributeValueException, ConfigurationException;
  void setEnabled(boolean enabled);
  void setMibDataRefreshInterval(int mibDataRefreshInterval) throws InvalidAttributeValueException, ConfigurationException;
  void setSNMPAttributeChanges(SNMPAttributeChangeMBean[] snmpAttributeChanges) throws InvalidAttributeValueException, ConfigurationException;
  void setSNMPCounterMonitors(SNMPCounterMonitorMBean[] snmpCounterMonitors) throws InvalidAttributeValueException, ConfigurationException;
  void setSNMPGaugeMonitors(SNMPGaugeMonitorMBean[] snmpGaugeMonitors) throws InvalidAttributeValueException, ConfigurationException;
  void setSNMPLogFilters(SNMPLogFilterMBean[] snmpLogFilters) throws InvalidAttributeValueException, ConfigurationException;
  void setSNMPPort(int snmpPort) throws InvalidAttributeValueException, ConfigurationException;
  void setSNMPProxies(SNMPProxyMBean[] snmpProxies) throws InvalidAttributeValueException, ConfigurationException;
  void setSNMPStringMonitors(SNMPStringMonitorMBean[] snmpStringMonitors) throws InvalidAttributeValueException, ConfigurationException;
  void setServerStatusCheckIntervalFactor(int serverStatusCheckIntervalFactor) throws InvalidAttributeValueException, ConfigurationException;
  void setTargetedTrapDestinations(SNMPTrapDestinationMBean[] targetedTrapDestinations) throws InvalidAttributeValueException, ConfigurationException;
  void setUserDefinedMib(String userDefinedMib);
}
