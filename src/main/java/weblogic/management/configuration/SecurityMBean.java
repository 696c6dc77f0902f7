package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;
import weblogic.management.runtime.ServerSecurityRuntimeMBean;

/**
 * Configuration MBean Security: its attributes and operations, as its caching stub serves them.
 */
public interface SecurityMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of SecurityMBean_CachingStub. */
  long CACHING_STUB_SVUID = -2214633228608244189L;

  String getAuditProviderClassName();
  String getConnectionFilter();
  String[] getConnectionFilterRules();
  boolean getConnectionLoggerEnabled();
  byte[] getEncryptedSecretKey();
  String getInteropPassword();
  String getInteropUsername();
  boolean getLogAllChecksEnabled();
  weblogic.management.configuration.PasswordPolicyMBean getPasswordPolicy();
  weblogic.management.configuration.RealmMBean getRealm();
  byte[] getSalt();
  weblogic.management.runtime.ServerSecurityRuntimeMBean getServerSecurityRuntime();
  String getSystemUser();
  boolean isCompatibilityMode();
  boolean isGuestDisabled();
  boolean isInteropEnabled();
  boolean isRealmSetup();
  void setAuditProviderClassName(String value) throws InvalidAttributeValueException;
  void setCompatibilityMode(boolean value);
  void setConnectionFilter(String filterClassName) throws InvalidAttributeValueException;
  void setConnectionFilterRules(String[] value);
  void setConnectionLoggerEnabled(boolean value) throws InvalidAttributeValueException;
  void setGuestDisabled(boolean value);
  void setInteropEnabled(boolean value);
  void setInteropPassword(String value) throws InvalidAttributeValueException;
  void setInteropUsername(String value) throws InvalidAttributeValueException;
  void setLogAllChecksEnabled(boolean value);
  void setPasswordPolicy(weblogic.management.configuration.PasswordPolicyMBean value) throws InvalidAttributeValueException;
  void setRealm(weblogic.management.configuration.RealmMBean value) throws InvalidAttributeValueException;
  void setRealmSetup(boolean value);
  void setServerSecurityRuntime(weblogic.management.runtime.ServerSecurityRuntimeMBean value);
  void setSystemUser(String value) throws InvalidAttributeValueException;
}
