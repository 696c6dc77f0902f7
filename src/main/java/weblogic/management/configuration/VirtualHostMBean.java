package weblogic.management.configuration;

/**
 * Configuration MBean VirtualHost: its attributes and operations, as its caching stub serves them.
 */
public interface VirtualHostMBean extends WebServerMBean
{
  /** Equals the serialVersionUID of VirtualHostMBean_CachingStub. */
  long CACHING_STUB_SVUID = -7554350300594085575L;

  java.lang.String[] getVirtualHostNames();
  void setVirtualHostNames(java.lang.String[] value) throws javax.management.InvalidAttributeValueException;
}
