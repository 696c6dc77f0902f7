package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean UnixRealm: a basic realm whose users and groups are those of the Unix host,
 * checked by an authentication program.
 */
public interface UnixRealmMBean extends BasicRealmMBean
{
  /**
   * The class that implements the realm.
   */
  String getRealmClassName();

  void setRealmClassName(String realmClassName) throws InvalidAttributeValueException;

  /**
   * The program that checks users' passwords against the host.
   */
  String getAuthProgram();

  void setAuthProgram(String authProgram) throws InvalidAttributeValueException;
}
