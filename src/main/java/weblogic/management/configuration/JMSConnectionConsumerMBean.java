/*
 * Declares the configuration attributes of a JMS connection consumer: destination, message maximum
 * and selector, each with a getter and a setter that may throw InvalidAttributeValueException.
 */
package weblogic.management.configuration;

public interface JMSConnectionConsumerMBean extends weblogic.management.configuration.ConfigurationMBean
{
  /**
   * Holds the same number as the serialVersionUID declared in
   * JMSConnectionConsumerMBean_CachingStub.
   */
  static final long CACHING_STUB_SVUID = -315504823778541564L;

  public java.lang.String getDestination();

  public void setDestination(java.lang.String destination)
    throws javax.management.InvalidAttributeValueException;

  public int getMessagesMaximum();

  public void setMessagesMaximum(int maximum)
    throws javax.management.InvalidAttributeValueException;

  public java.lang.String getSelector();

  public void setSelector(java.lang.String selector)
    throws javax.management.InvalidAttributeValueException;
}
