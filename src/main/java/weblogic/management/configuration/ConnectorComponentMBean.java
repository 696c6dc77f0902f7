package weblogic.management.configuration;

import java.util.HashSet;
import java.util.Hashtable;
import javax.management.InvalidAttributeValueException;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;

/**
 * Configuration MBean ConnectorComponent: its attributes and operations, as its caching stub serves them.
 */
public interface ConnectorComponentMBean extends ComponentMBean
{
  /** Equals the serialVersionUID of ConnectorComponentMBean_CachingStub. */
  long CACHING_STUB_SVUID = -9143537623210456713L;

  ConnectorDescriptorMBean findOrCreateConnectorDescriptor();
  HashSet getAuthenticationMechanisms();
  int getCapacityIncrement();
  ClassLoader getClassLoader();
  Hashtable getConfigProperties();
  int getConnectionCleanupFrequency();
  int getConnectionDurationTime();
  String getConnectionFactoryDescription();
  String getConnectionFactoryImpl();
  String getConnectionFactoryInterface();
  String getConnectionFactoryName();
  String getConnectionImpl();
  String getConnectionInterface();
  int getConnectionMaxIdleTime();
  boolean getConnectionProfilingEnabled();
  ConnectorDescriptorMBean getConnectorDescriptor();
  boolean isDelayedBinding();
  String getDescription();
  String getDisplayName();
  String getEisType();
  int getInitialCapacity();
  String getJndiName();
  String getLargeIcon();
  String getLicenseDescription();
  boolean getLicenseRequired();
  String getLogFileName();
  boolean getLoggingEnabled();
  boolean isLoggingEnabledSet();
  String getManagedConnectionFactoryClass();
  Hashtable getMapConfigProperties();
  int getMaxCapacity();
  String getNativeLibDir();
  String getRALinkRef();
  HashSet getSecurityPermissions();
  Hashtable getSecurityPrincipalMaps();
  int getShrinkPeriodMinutes();
  boolean isShrinkingEnabled();
  String getSmallIcon();
  String getSpecVersion();
  String getTransactionSupport();
  String getVendorName();
  String getVersion();
  boolean getreauthenticationSupport();
  void setAuthenticationMechanisms(HashSet authenticationMechanisms);
  void setCapacityIncrement(int capacityIncrement) throws InvalidAttributeValueException;
  void setClassLoader(ClassLoader classLoader) throws InvalidAttributeValueException;
  void setConfigProperties(Hashtable configProperties);
  void setConnectionCleanupFrequency(int connectionCleanupFrequency) throws InvalidAttributeValueException;
  void setConnectionDurationTime(int connectionDurationTime) throws InvalidAttributeValueException;
  void setConnectionFactoryDescription(String connectionFactoryDescription) throws InvalidAttributeValueException;
  void setConnectionFactoryImpl(String connectionFactoryImpl) throws InvalidAttributeValueException;
  void setConnectionFactoryInterface(String connectionFactoryInterface) throws InvalidAttributeValueException;
  void setConnectionFactoryName(String connectionFactoryName) throws InvalidAttributeValueException;
  void setConnectionImpl(String connectionImpl) throws InvalidAttributeValueException;
  void setConnectionInterface(String connectionInterface) throws InvalidAttributeValueException;
  void setConnectionMaxIdleTime(int connectionMaxIdleTime) throws InvalidAttributeValueException;
  void setConnectionProfilingEnabled(boolean connectionProfilingEnabled) throws InvalidAttributeValueException;
  void setConnectorDescriptor(ConnectorDescriptorMBean connectorDescriptor);
  void setDelayedBinding(boolean delayedBinding);
  void setDescription(String description) throws InvalidAttributeValueException;
  void setDisplayName(String displayName) throws InvalidAttributeValueException;
  void setEisType(String eisType) throws InvalidAttributeValueException;
  void setInitialCapacity(int initialCapacity) throws InvalidAttributeValueException;
  void setJndiName(String jndiName) throws InvalidAttributeValueException;
  void setLargeIcon(String largeIcon) throws InvalidAttributeValueException;
  void setLicenseDescription(String licenseDescription) throws InvalidAttributeValueException;
  void setLicenseRequired(boolean licenseRequired) throws InvalidAttributeValueException;
  void setLogFileName(String logFileName);
  void setLoggingEnabled(boolean loggingEnabled);
  void setManagedConnectionFactoryClass(String managedConnectionFactoryClass) throws InvalidAttributeValueException;
  void setMapConfigProperties(Hashtable mapConfigProperties);
  void setMaxCapacity(int maxCapacity) throws InvalidAttributeValueException;
  void setNativeLibDir(String nativeLibDir) throws InvalidAttributeValueException;
  void setRALinkRef(String raLinkRef) throws InvalidAttributeValueException;
  void setSecurityPermissions(HashSet securityPermissions);
  void setSecurityPrincipalMaps(Hashtable securityPrincipalMaps);
  void setShrinkPeriodMinutes(int shrinkPeriodMinutes) throws InvalidAttributeValueException;
  void setShrinkingEnabled(boolean shrinkingEnabled) throws InvalidAttributeValueException;
  void setSmallIcon(String smallIcon) throws InvalidAttributeValueException;
  void setSpecVersion(String specVersion) throws InvalidAttributeValueException;
  void setTransactionSupport(String transactionSupport) throws InvalidAttributeValueException;
  void setVendorName(String vendorName) throws InvalidAttributeValueException;
  void setVersion(String version) throws InvalidAttributeValueException;
  void setreauthenticationSupport(boolean reauthenticationSupport) throws InvalidAttributeValueException;
}
