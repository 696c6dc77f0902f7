package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean CachingRealm: its attributes and operations, as its caching stub serves them.
 */
public interface CachingRealmMBean extends ConfigurationMBean
{
  /** Equals the serialVersionUID of CachingRealmMBean_CachingStub. */
  long CACHING_STUB_SVUID = -7130490511751325615L;

  boolean getACLCacheEnable();
  int getACLCacheSize();
  int getACLCacheTTLNegative();
  int getACLCacheTTLPositive();
  boolean getAuthenticationCacheEnable();
  int getAuthenticationCacheSize();
  int getAuthenticationCacheTTLNegative();
  int getAuthenticationCacheTTLPositive();
  BasicRealmMBean getBasicRealm();
  boolean getCacheCaseSensitive();
  boolean getGroupCacheEnable();
  int getGroupCacheSize();
  int getGroupCacheTTLNegative();
  int getGroupCacheTTLPositive();
  int getGroupMembershipCacheTTL();
  boolean getPermissionCacheEnable();
  int getPermissionCacheSize();
  int getPermissionCacheTTLNegative();
  int getPermissionCacheTTLPositive();
  boolean getUserCacheEnable();
  int getUserCacheSize();
  int getUserCacheTTLNegative();
  int getUserCacheTTLPositive();
  void setACLCacheEnable(boolean aclCacheEnable);
  void setACLCacheSize(int aclCacheSize) throws InvalidAttributeValueException;
  void setACLCacheTTLNegative(int aclCacheTTLNegative) throws InvalidAttributeValueException;
  void setACLCacheTTLPositive(int aclCacheTTLPositive) throws InvalidAttributeValueException;
  void setAuthenticationCacheEnable(boolean authenticationCacheEnable);
  void setAuthenticationCacheSize(int authenticationCacheSize) throws InvalidAttributeValueException;
  void setAuthenticationCacheTTLNegative(int authenticationCacheTTLNegative) throws InvalidAttributeValueException;
  void setAuthenticationCacheTTLPositive(int authenticationCacheTTLPositive) throws InvalidAttributeValueException;
  void setBasicRealm(BasicRealmMBean basicRealm) throws InvalidAttributeValueException;
  void setCacheCaseSensitive(boolean cacheCaseSensitive);
  void setGroupCacheEnable(boolean groupCacheEnable);
  void setGroupCacheSize(int groupCacheSize) throws InvalidAttributeValueException;
  void setGroupCacheTTLNegative(int groupCacheTTLNegative) throws InvalidAttributeValueException;
  void setGroupCacheTTLPositive(int groupCacheTTLPositive) throws InvalidAttributeValueException;
  void setGroupMembershipCacheTTL(int groupMembershipCacheTTL) throws InvalidAttributeValueException;
  void setPermissionCacheEnable(boolean permissionCacheEnable);
  void setPermissionCacheSize(int permissionCacheSize) throws InvalidAttributeValueException;
  void setPermissionCacheTTLNegative(int permissionCacheTTLNegative) throws InvalidAttributeValueException;
  void setPermissionCacheTTLPositive(int permissionCacheTTLPositive) throws InvalidAttributeValueException;
  void setUserCacheEnable(boolean userCacheEnable);
  void setUserCacheSize(int userCacheSize) throws InvalidAttributeValueException;
  void setUserCacheTTLNegative(int userCacheTTLNegative) throws InvalidAttributeValueException;
  void setUserCacheTTLPositive(int userCacheTTLPositive) throws InvalidAttributeValueException;
}
