package weblogic.management.mbeans.custom;

import java.util.Set;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;

/**
 * The Domain MBean. The servers that config.xml nests in the domain are not added to it (a Domain
 * is never made the parent of an MBean), so the domain finds them by their type in its own domain:
 * the admin Server MBeans for the admin Domain, the ServerConfig MBeans for the DomainConfig.
 */
public class Domain extends ConfigurationMBeanImpl {

  private static final long serialVersionUID = 3383616426376096407L;

  public Domain(String type) {
    super(type);
  }

  public ServerMBean[] getServers() {
    String serverType = getType().endsWith("Config") ? "ServerConfig" : "Server";
    Set servers = getLocalMBeanHome().getMBeansByType(serverType, getObjectName().getDomain());
    return (ServerMBean[]) servers.toArray(new ServerMBean[servers.size()]);
  }
}
