package weblogic.management.configuration;

import javax.management.MBeanServer;

/**
 * An admin MBean that keeps the configuration copies of itself on the servers up to date.
 */
public interface AdminMBean extends ConfigurationMBean {
  void registerConfigMBean(String configName, MBeanServer server);
}
