package weblogic.management.configuration;

import java.util.HashMap;

import javax.management.InvalidAttributeValueException;

/**
 * <code>DomainMBean</code> represents a WebLogic Server Domain.
 *
 */
public interface DomainMBean extends TargetMBean {

  /**
   * The serial version UID of the matching caching stub.
   */   
  long CACHING_STUB_SVUID = -8742865605721352522L;


  /* Default upload name. */

  String UPLOAD_DEFAULT = "upload";

  /**
   * Return whether or not this Domain is active.
   * @return <tt>true</tt> if this Domain is active
   */

  boolean isActive();

  /**
   * Gets the value of the console context path property.
   * <p>
   * @return The path of this domain's console context.
   */
  String getConsoleContextPath();

  /**
   * Sets the value of the console context path property.
   * <p>
   * @param consoleContextPath The path of this domain's console context
   */
  void setConsoleContextPath(String consoleContextPath);


  /**
   * Returns the JTA system configuration associated with this domain.
   */
  JTAMBean getJTA();

  /**
   * Returns the Repository system configuration associated with this domain.
   */
  RepositoryMBean getRepository();

  /**
   * Sets the repository system configuration on this domain.
   */
  void setRepository(RepositoryMBean repository);

  /**
   * Returns the instance of {@link ApplicationManagerMBean} for this domain.
   */
  ApplicationManagerMBean getApplicationManager();

  /**
   * Returns the instance of {@link SecurityMBean} for this domain.
   */
  SecurityMBean getSecurity();

  /**
   * Returns the instance of {@link SecurityConfigurationMBean} for this domain.
   */
  SecurityConfigurationMBean getSecurityConfiguration();

  /**
   * Returns the instance of {@link LogMBean} for this domain.
   */
  LogMBean getLog();

  /**
   * Get whether the administration port is enabled.
   * @return Whether the administration port is enabled
   */
  boolean isAdministrationPortEnabled();

  /**
   * Set whether the administration port is enabled.
   */
  void setAdministrationPortEnabled(boolean b)
    throws InvalidAttributeValueException;

  /**
   * Get the administration port.
   * @return The administration port
   */
  int getAdministrationPort();

  /**
   * Set the administration port.
   */
  void setAdministrationPort(int p)
    throws InvalidAttributeValueException;

  /**
   * Gets the administration console support property.
   * <p>
   * @return <code>true</code> if the Administration Console is enabled;
   * <code>false</code> if it is disabled.
   */
  boolean isConsoleEnabled();

  /**
   * Sets the administration console support property.
   * If <code>enabled</code> is <code>true</code>, the Administration Console
   * is enabled; and <code>false</code> if it is disabled.
   * @param enabled If <code>true</code>, the Administration Console is enabled;
   * <code>false</code> if it is disabled.
   */
  void setConsoleEnabled(boolean enabled);

  /**
   * Returns the Production Mode setting to determine if this domain is running in production mode.
   * <p>
   * @return Returns <code>true</code> if in production mode; <code>false</code> if not
   * in production mode.
   */
  boolean isProductionModeEnabled();

  /**
   * Sets/Resets the Production mode to determine if this domain is running in production mode.
   * @param enabled Pass <code>true</code> to enable production mode;
   * <code>false</code> to disable.
   */
  void setProductionModeEnabled(boolean enabled);

  /**
   * Sets if auditing for security changes is enabled or disabled for the administration server.
   */
  void setAdministrationMBeanAuditingEnabled(boolean enabled);

  /**
   * Returns <code>true</code> if auditing for security changes is enabled
   * for the administration server; otherwise, returns <code>false</code>.
   * @return boolean
   */
  boolean isAdministrationMBeanAuditingEnabled();

  /**
   * Is automatic configuration saving enabled for the administration server.
   * @default true
   */
  boolean isAutoConfigurationSaveEnabled();

  /**
   * Sets if automatic configuration saving is enabled for the administration server.
   */
  void setAutoConfigurationSaveEnabled(boolean enabled);

  /**
   * Gets the version of the configuration file in a string format.
   * @return String version of the configuration file
   */
  String getConfigurationVersion();

  /**
   * Sets the version of the configuration file.
   * @param ver version number in a string format
   */
  void setConfigurationVersion(String ver);

  /**
   * Get the servers configured in this domain.
   * @return An array of servers configured in this domain
   */
  ServerMBean[] getServers();

  /**
   * Get the WTC servers configured in this domain.
   * @return An array of WTC servers configured in this domain
   */
  weblogic.management.configuration.WTCServerMBean[] getWTCServers();

  /**
   * get an embedded LDAP backup configuration
   * @return EmbeddedLDAPMBean
   */
  EmbeddedLDAPMBean getEmbeddedLDAP();

  /**
   * start all servers in the domain
   * @return HashMap hashmap of the servers started
   */
  HashMap start();

  /**
   * shutdown all servers in the domain
   * @return HashMap hashmap of the servers shutdown
   */
  HashMap kill();

  /**
   * Returns the root directory for this domain.
   */
  String getRootDirectory();

  /**
   * Returns the last modification time of this domain's configuration.
   */
  long getLastModificationTime();

  /**
   * Returns the SNMP agent configuration of this domain.
   */
  SNMPAgentMBean getSNMPAgent();

  /**
   * Discovers the managed servers of this domain.
   */
  void discoverManagedServers();
}
