package weblogic.management;

import java.io.IOException;
import java.util.List;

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
  }

  /** Copies this server's configuration from the admin server into the local MBeans. */
  void initializeCommo() throws ConfigurationException {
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

  public void finishPostListen() {
    // the admin server is told of this server through its home when this server binds it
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
