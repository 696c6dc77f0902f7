package weblogic.management;

import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.ObjectName;

import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.runtime.RuntimeMBean;

/**
 * The entry point to the MBeans of a server (its local home) or of the whole domain (the admin
 * home): finds, creates and deletes MBeans by name, type or class. Bound in JNDI as
 * "weblogic.management.home.localhome", "weblogic.management.home.SERVERNAME" and, on the admin
 * server, "weblogic.management.adminhome".
 */
public interface MBeanHome extends java.rmi.Remote {

  DomainMBean getActiveDomain();

  String getDomainName();

  RemoteMBeanServer getMBeanServer();

  WebLogicMBean getMBean(ObjectName name) throws InstanceNotFoundException;

  WebLogicMBean getMBean(String name, String type) throws InstanceNotFoundException;

  WebLogicMBean getMBean(String name, String type, String domain) throws InstanceNotFoundException;

  WebLogicMBean getMBean(String name, Class mbeanClass) throws InstanceNotFoundException;

  Set getAllMBeans();

  Set getAllMBeans(String domain);

  Set getMBeansByType(String type);

  Set getMBeansByType(String type, String domain);

  Set getMBeansByClass(Class mbeanClass);

  Set getMBeansByClass(Class mbeanClass, String domain);

  Set getMBeansByClass(Class mbeanClass, WebLogicMBean mbean);

  ConfigurationMBean getAdminMBean(String name, String type) throws InstanceNotFoundException;

  ConfigurationMBean getAdminMBean(String name, String type, String domain)
    throws InstanceNotFoundException;

  ConfigurationMBean getConfigurationMBean(String name, String type)
    throws InstanceNotFoundException;

  RuntimeMBean getRuntimeMBean(String name, String type) throws InstanceNotFoundException;

  RuntimeMBean getRuntimeMBean(String name, String type, RuntimeMBean parent)
    throws InstanceNotFoundException;

  WebLogicMBean createAdminMBean(String name, String type) throws MBeanCreationException;

  WebLogicMBean createAdminMBean(String name, String type, String domain)
    throws MBeanCreationException;

  WebLogicMBean createAdminMBean(String name, String type, String domain, ConfigurationMBean parent)
    throws MBeanCreationException;

  ConfigurationMBean createConfigurationMBean(String type) throws MBeanCreationException;

  ConfigurationMBean createConfigurationMBean(String name, String type)
    throws MBeanCreationException;

  ConfigurationMBean createConfigurationMBean(String name, String type, ConfigurationMBean parent)
    throws MBeanCreationException;

  ConfigurationMBean findOrCreateAdminMBean(String name, String type)
    throws MBeanCreationException;

  ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain)
    throws MBeanCreationException;

  ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domain,
                                            ConfigurationMBean parent) throws MBeanCreationException;

  ConfigurationMBean findOrCreateConfigurationMBean(String name, String type)
    throws MBeanCreationException;

  ConfigurationMBean findOrCreateConfigurationMBean(String name, String type,
                                                    ConfigurationMBean parent) throws MBeanCreationException;

  void deleteMBean(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException;

  void deleteMBean(ObjectName name, boolean existenceTested)
    throws InstanceNotFoundException, MBeanRegistrationException;

  void deleteMBean(WebLogicMBean mbean) throws InstanceNotFoundException, MBeanRegistrationException;

  void deleteMBean(WebLogicMBean mbean, boolean existenceTested)
    throws InstanceNotFoundException, MBeanRegistrationException;

  void cleanUpDescriptors(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException;

  void addToProxyCache(ObjectName name, WebLogicMBean mbean);

  Object removeFromProxyCache(ObjectName name);

  void updateManagedServerMSIFile(String fileName, byte[] digest);

  void addManagedHome(MBeanHome home, String serverName, String listenAddress, int listenPort,
                      String listenPortSecure);

  void registerConfigMBeansForAdminChanges(java.util.List configMBeans, javax.management.MBeanServer server);
}
