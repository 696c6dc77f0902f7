package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean RDBMSRealm: a basic realm whose users, groups and ACLs are kept in a
 * database reached through a JDBC driver.
 */
public interface RDBMSRealmMBean extends BasicRealmMBean
{
  /**
   * The class that implements the realm.
   */
  String getRealmClassName();

  void setRealmClassName(String realmClassName) throws InvalidAttributeValueException;

  /**
   * The class name of the JDBC driver of the database.
   */
  String getDatabaseDriver();

  void setDatabaseDriver(String databaseDriver) throws InvalidAttributeValueException;

  /**
   * The JDBC URL of the database.
   */
  String getDatabaseURL();

  void setDatabaseURL(String databaseURL) throws InvalidAttributeValueException;
}
