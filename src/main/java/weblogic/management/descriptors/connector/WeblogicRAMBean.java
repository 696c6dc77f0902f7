package weblogic.management.descriptors.connector;

import weblogic.management.descriptors.XMLElementMBean;

public interface WeblogicRAMBean extends XMLElementMBean {
  void addMapConfigProperty(MapConfigPropertyMBean value);

  void addSecurityPrincipalMapEntry(SecurityPrincipalMapEntryMBean value);

  int getCapacityIncrement();

  void setCapacityIncrement(int value);

  int getConnectionCleanupFrequency();

  void setConnectionCleanupFrequency(int value);

  int getConnectionDurationTime();

  void setConnectionDurationTime(int value);

  String getConnectionFactoryName();

  void setConnectionFactoryName(String value);

  int getConnectionMaxIdleTime();

  void setConnectionMaxIdleTime(int value);

  boolean getConnectionProfilingEnabled();

  void setConnectionProfilingEnabled(boolean value);

  String getDescription();

  void setDescription(String value);

  String getEncoding();

  void setEncoding(String value);

  int getInitialCapacity();

  void setInitialCapacity(int value);

  String getJndiName();

  void setJndiName(String value);

  String getLogFilename();

  void setLogFilename(String value);

  boolean getLoggingEnabled();

  void setLoggingEnabled(boolean value);

  MapConfigPropertyMBean[] getMapConfigProperties();

  void setMapConfigProperties(MapConfigPropertyMBean[] value);

  int getMaxCapacity();

  void setMaxCapacity(int value);

  String getNativeLibDir();

  void setNativeLibDir(String value);

  String getRaLinkRef();

  void setRaLinkRef(String value);

  SecurityPrincipalMapEntryMBean[] getSecurityPrincipalMapEntries();

  void setSecurityPrincipalMapEntries(SecurityPrincipalMapEntryMBean[] value);

  int getShrinkPeriodMinutes();

  void setShrinkPeriodMinutes(int value);

  boolean getShrinkingEnabled();

  void setShrinkingEnabled(boolean value);

  String getVersion();

  void setVersion(String value);

  void removeMapConfigProperty(MapConfigPropertyMBean value);

  void removeSecurityPrincipalMapEntry(SecurityPrincipalMapEntryMBean value);
}
