package weblogic.management.configuration;

/**
 * The admin server of the domain and the server it runs as.
 */
public interface AdminServerMBean extends ConfigurationMBean {
  ServerMBean getServer();
}
