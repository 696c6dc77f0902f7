package weblogic.management.configuration;

/**
 * Configuration MBean JMSDistributedDestinationMember: its attributes and operations, as its caching stub serves them.
 */
public interface JMSDistributedDestinationMemberMBean extends ConfigurationMBean
{
  int getWeight();
  void setWeight(int i) throws javax.management.InvalidAttributeValueException;
}
