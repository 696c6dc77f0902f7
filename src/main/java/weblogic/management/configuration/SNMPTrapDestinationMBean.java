package weblogic.management.configuration;

/**
 * Configuration MBean for an SNMP trap destination, described by community, host and port.
 */
public interface SNMPTrapDestinationMBean extends ConfigurationMBean {

	/**
	 * Must equal the serialVersionUID of SNMPTrapDestinationMBean_CachingStub; change both
	 * together.
	 */
	public static final long CACHING_STUB_SVUID = 8682491697754092692L;

	/**
	 * 
	 * Get the Community value that defines the SNMP Trap Destination
	 */
	public java.lang.String getCommunity();
	public void setCommunity(java.lang.String val)
		throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException;

	/**
	 * Get the host name of the SNMP Trap Destination
	 */
	public java.lang.String getHost();
	public void setHost(java.lang.String val)
		throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException;

	/**
	 * Get the port number of the SNMP Trap Destination
	 */
	public int getPort();
	public void setPort(int val)
		throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException;
}
