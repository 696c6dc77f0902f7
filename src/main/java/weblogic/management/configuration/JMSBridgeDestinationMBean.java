package weblogic.management.configuration;

/**
 * Configuration MBean JMSBridgeDestination: its attributes and operations, as its caching stub serves them.
 */
public interface JMSBridgeDestinationMBean extends BridgeDestinationCommonMBean
{
  java.lang.String getConnectionFactoryJNDIName();
  java.lang.String getConnectionURL();
  java.lang.String getDestinationJNDIName();
  java.lang.String getDestinationType();
  java.lang.String getInitialContextFactory();
  void setConnectionFactoryJNDIName(java.lang.String connectionFactoryJNDIName) throws javax.management.InvalidAttributeValueException;
  void setConnectionURL(java.lang.String connectionURL) throws javax.management.InvalidAttributeValueException;
  void setDestinationJNDIName(java.lang.String destinationJNDIName) throws javax.management.InvalidAttributeValueException;
  void setDestinationType(java.lang.String destinationType) throws javax.management.InvalidAttributeValueException;
  void setInitialContextFactory(java.lang.String initialContextFactory) throws javax.management.InvalidAttributeValueException;
}
