package weblogic.management.configuration;

/**
 * Configuration MBean holding the servers on which an SNMP trap source is enabled.
 */
public interface SNMPTrapSourceMBean extends ConfigurationMBean {

	/**
	 * Serial version id to be used by this interface's caching stub; it must match that stub's
	 * serialVersionUID.
	 */
	public static final long CACHING_STUB_SVUID = 1081608559829023727L;

	/**
	 * 
	 * Adds a server to the enabled servers.
	 */
	public boolean addEnabledServer(weblogic.management.configuration.ServerMBean server) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException;

	/**
	 * Get a value for the "EnabledServers".
	 */
	public weblogic.management.configuration.ServerMBean[] getEnabledServers();

	/**
	 * 
	 * Removes a server from the enabled servers.
	 */
	public boolean removeEnabledServer(weblogic.management.configuration.ServerMBean server) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException;

	/**
	 * Set a value for the "EnabledServers".
	 */
	public void setEnabledServers(weblogic.management.configuration.ServerMBean[] val) throws javax.management.InvalidAttributeValueException, weblogic.management.configuration.ConfigurationException;
}
