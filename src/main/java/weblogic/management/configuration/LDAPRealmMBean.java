package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean LDAPRealm: its attributes and operations, as its caching stub serves them.
 */
public interface LDAPRealmMBean extends BasicRealmMBean
{
  /** Equals the serialVersionUID of LDAPRealmMBean_CachingStub. */
  long CACHING_STUB_SVUID = -3388598008656226493L;

  String getAuthProtocol();
  String getCredential();
  String getGroupDN();
  boolean getGroupIsContext();
  String getGroupNameAttribute();
  String getGroupUsernameAttribute();
  String getLDAPURL();
  String getLdapProvider();
  String getPrincipal();
  String getRealmClassName();
  boolean getSSLEnable();
  String getUserAuthentication();
  String getUserDN();
  String getUserNameAttribute();
  String getUserPasswordAttribute();
  void setAuthProtocol(String authProtocol) throws InvalidAttributeValueException;
  void setCredential(String credential) throws InvalidAttributeValueException;
  void setGroupDN(String groupDN) throws InvalidAttributeValueException;
  void setGroupIsContext(boolean groupIsContext) throws InvalidAttributeValueException;
  void setGroupNameAttribute(String groupNameAttribute) throws InvalidAttributeValueException;
  void setGroupUsernameAttribute(String groupUsernameAttribute) throws InvalidAttributeValueException;
  void setLDAPURL(String ldapurl) throws InvalidAttributeValueException;
  void setLdapProvider(String ldapProvider) throws InvalidAttributeValueException;
  void setPrincipal(String principal) throws InvalidAttributeValueException;
  void setSSLEnable(boolean sslEnable);
  void setUserAuthentication(String userAuthentication) throws InvalidAttributeValueException;
  void setUserDN(String userDN) throws InvalidAttributeValueException;
  void setUserNameAttribute(String userNameAttribute) throws InvalidAttributeValueException;
  void setUserPasswordAttribute(String userPasswordAttribute) throws InvalidAttributeValueException;
}
