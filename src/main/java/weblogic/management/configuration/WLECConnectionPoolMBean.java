package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean WLECConnectionPool: its attributes and operations, as its caching stub serves them.
 */
public interface WLECConnectionPoolMBean extends DeploymentMBean
{
  /** Equals the serialVersionUID of WLECConnectionPoolMBean_CachingStub. */
  long CACHING_STUB_SVUID = 6693260254353458065L;

  boolean addFailoverAddress(String address) throws InvalidAttributeValueException;
  boolean addPrimaryAddress(String address) throws InvalidAttributeValueException;
  String getApplicationPassword();
  String[] getFailoverAddresses();
  int getMaximumEncryptionLevel();
  int getMaximumPoolSize();
  int getMinimumEncryptionLevel();
  int getMinimumPoolSize();
  String[] getPrimaryAddresses();
  String getUserName();
  String getUserPassword();
  String getUserRole();
  String getWLEDomain();
  boolean isCertificateAuthenticationEnabled();
  boolean isSecurityContextEnabled();
  boolean removeFailoverAddress(String address);
  boolean removePrimaryAddress(String address);
  void setApplicationPassword(String value) throws InvalidAttributeValueException;
  void setCertificateAuthenticationEnabled(boolean value);
  void setFailoverAddresses(String[] value) throws InvalidAttributeValueException;
  void setMaximumEncryptionLevel(int value) throws InvalidAttributeValueException;
  void setMaximumPoolSize(int value) throws InvalidAttributeValueException;
  void setMinimumEncryptionLevel(int value) throws InvalidAttributeValueException;
  void setMinimumPoolSize(int value) throws InvalidAttributeValueException;
  void setPrimaryAddresses(String[] value) throws InvalidAttributeValueException;
  void setSecurityContextEnabled(boolean value);
  void setUserName(String value) throws InvalidAttributeValueException;
  void setUserPassword(String value) throws InvalidAttributeValueException;
  void setUserRole(String value) throws InvalidAttributeValueException;
  void setWLEDomain(String value) throws InvalidAttributeValueException;
}
