package weblogic.management.configuration;

import java.util.Properties;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean CustomRealm: a basic realm served by a class of the user's, given the
 * properties it is configured with and the password it signs in with.
 */
public interface CustomRealmMBean extends BasicRealmMBean
{
  /**
   * The class that implements the realm.
   */
  String getRealmClassName();

  void setRealmClassName(String realmClassName) throws InvalidAttributeValueException;

  /**
   * The properties handed to the realm class.
   */
  Properties getConfigurationData();

  void setConfigurationData(Properties configurationData) throws InvalidAttributeValueException;

  /**
   * The password the realm class signs in with.
   * @encrypted
   */
  String getPassword();

  void setPassword(String password) throws InvalidAttributeValueException;
}
