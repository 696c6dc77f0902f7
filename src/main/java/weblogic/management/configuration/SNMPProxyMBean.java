package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration bean for an SNMP proxy, with community, OID root, UDP port and timeout.
 */
public interface SNMPProxyMBean
  extends ConfigurationMBean
{
  /**
   * Same value as serialVersionUID in SNMPProxyMBean_CachingStub. A serialized stream is readable
   * only by a class that declares the same value.
   */
  public static final long CACHING_STUB_SVUID =  -7434893340302722610L;

  /**
   * Get the SNMP community string of this SNMP agent.
   */
  public java.lang.String getCommunity();

  /**
   * Get the OID prefix attached to trap oids.
     * @see #setOidRoot
   */
  public java.lang.String getOidRoot();

  /**
   * Get the UDP port that the instance of the SNMP agent listens on.
   */
  public int getPort();

  /**
   * Get the timeout that the SNMP agent uses.
   */
  public long getTimeout();

  /**
   * Updates SNMP community String
   */
  public void setCommunity(java.lang.String community) throws InvalidAttributeValueException,ConfigurationException;

  /**
   * Set the OID prefix attached to trap oids.
     * @see #getOidRoot
   */
  public void setOidRoot(java.lang.String oidRoot) throws InvalidAttributeValueException,ConfigurationException;

  /**
   * Sets the UDP port on which SNMP agent listens.
   */
  public void setPort(int port) throws InvalidAttributeValueException,ConfigurationException;

  /**
   * Sets the timeout value on the SNMP proxy.
     * @see #getTimeout
   */
  public void setTimeout(long timeout) throws InvalidAttributeValueException,ConfigurationException;

}
