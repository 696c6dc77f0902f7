package weblogic.management.configuration;

/**
 * Configuration MBean JMSTopic: its attributes and operations, as its caching stub serves them.
 */
public interface JMSTopicMBean extends JMSDestinationMBean
{
  /** Equals the serialVersionUID of JMSTopicMBean_CachingStub. */
  long CACHING_STUB_SVUID = -5462086853900724471L;

  String getMulticastAddress();
  int getMulticastPort();
  int getMulticastTTL();
  void setMulticastAddress(String multicastAddress) throws javax.management.InvalidAttributeValueException;
  void setMulticastPort(int multicastPort) throws javax.management.InvalidAttributeValueException;
  void setMulticastTTL(int multicastTTL) throws javax.management.InvalidAttributeValueException;
}
