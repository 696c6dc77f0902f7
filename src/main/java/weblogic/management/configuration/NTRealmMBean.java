package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean NTRealm: a basic realm whose users and groups are those of a Windows NT
 * domain.
 */
public interface NTRealmMBean extends BasicRealmMBean
{
  /**
   * The class that implements the realm.
   */
  String getRealmClassName();

  void setRealmClassName(String realmClassName) throws InvalidAttributeValueException;

  /**
   * The NT domain whose users and groups the realm holds.
   */
  String getPrimaryDomain();

  void setPrimaryDomain(String primaryDomain) throws InvalidAttributeValueException;
}
