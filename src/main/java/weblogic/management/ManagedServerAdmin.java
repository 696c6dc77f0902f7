package weblogic.management;

import java.io.IOException;
import java.util.List;

import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.management.commo.Commo;
import weblogic.management.configuration.AdminServerMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.MBeanHomeImpl;
import weblogic.management.internal.RemoteMBeanServerImpl;

/**
 * The management of a managed server: its own MBean server and home hold the local copies of the
 * configuration MBeans that the admin server hands it for this server.
 */
final class ManagedServerAdmin extends Admin {

  private AdminServerMBean adminServerMBean;

  public void initialize() throws MBeanCreationException, ConfigurationException, IOException {
    super.initialize();
    serverName = BootStrap.getServerName();
    domainName = BootStrap.getDomainName();
    mbeanHome = new MBeanHomeImpl(new RemoteMBeanServerImpl(domainName));
    // the kernel and the network channels that the start sets up next need this server's
    // configuration: it is copied from the admin server here, and start() finds it copied
    Environment env = new Environment();
    env.setProviderUrl(getAdminT3Url());
    env.setSecurityPrincipal(getTimestamp1());
    env.setSecurityCredentials(getTimestamp2());
    try {
      adminMBeanHome = (MBeanHome) env.getInitialContext().lookup("weblogic.management.adminhome");
    } catch (NamingException e) {
      throw new ConfigurationException("Cannot reach the admin server at " + getAdminT3Url(), e);
    }
    initializeCommo();
  }

  /** Copies this server's configuration from the admin server into the local MBeans, once. */
  void initializeCommo() throws ConfigurationException {
    if (localServer != null) return;
    String name = getServerName();
    try {
      List configuration = adminMBeanHome.getMBeanServer().getMBeans(name);
      registerConfigMBeans(configuration);
      localServer = (ServerMBean) mbeanHome.getConfigurationMBean(name, "ServerConfig");
      setActiveDomain((DomainMBean) mbeanHome.getConfigurationMBean(getDomainName(), "DomainConfig"));
      Commo.init(mbeanHome.getMBeanServer(), getDomainName());
    } catch (ConfigurationException e) {
      throw e;
    } catch (Exception e) {
      throw new ConfigurationException(e);
    }
  }

  public void discoverManagedServers() {
    throw new weblogic.utils.AssertionError("only the admin server discovers managed servers");
  }

  /**
   * Tells the admin server of this server, now listening, through its home, and registers the
   * configuration MBeans copied at the start for the admin server's changes.
   */
  public void finishPostListen() {
    ((RemoteMBeanServerImpl) mbeanHome.getMBeanServer()).registerAllConfigMBeansForAdminChanges();
    ServerMBean server = getLocalServer();
    adminMBeanHome.addManagedHome(mbeanHome, getServerName(), server.getListenAddress(),
      server.getListenPort(), "false");
  }

  public AdminServerMBean getAdminServer() {
    if (adminServerMBean == null) {
      try {
        adminServerMBean = (AdminServerMBean)
          adminMBeanHome.getMBean(new WebLogicObjectName("Admin Server", "AdminServer", "weblogic"));
      } catch (Exception e) {
        throw new weblogic.utils.AssertionError("admin server not found", e);
      }
    }
    return adminServerMBean;
  }

  /** Connects to the admin server at adminUrl again, after it was down. */
  public void reconnectToAdminServer(String adminUrl) {
    try {
      setAdminURL(adminUrl);
      initializeRemoteAdminHome();
    } catch (Exception e) {
      throw new weblogic.utils.NestedRuntimeException("Reconnecting to " + adminUrl + " failed", e);
    }
  }

  public void shutdown() {
    adminMBeanHome = null;
  }
}
