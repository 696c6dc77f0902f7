package weblogic.management.configuration;

/**
 * Configuration MBean BridgeDestinationCommon: its attributes and operations, as its caching stub serves them.
 */
public interface BridgeDestinationCommonMBean extends ConfigurationMBean
{
  java.lang.String getAdapterJNDIName();
  java.lang.String getClasspath();
  java.lang.String getUserName();
  java.lang.String getUserPassword();
  void setAdapterJNDIName(java.lang.String adapterJNDIName) throws javax.management.InvalidAttributeValueException;
  void setClasspath(java.lang.String classpath) throws javax.management.InvalidAttributeValueException;
  void setUserName(java.lang.String userName) throws javax.management.InvalidAttributeValueException;
  void setUserPassword(java.lang.String userPassword) throws javax.management.InvalidAttributeValueException;
}
