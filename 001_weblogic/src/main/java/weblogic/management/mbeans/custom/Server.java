package weblogic.management.mbeans.custom;

import weblogic.management.configuration.ServerMBean;

/**
 * The Server MBean: a target that names the migratable target the domain makes for it.
 * Its deployments are kept as DeploymentTarget keeps them.
 */
public class Server extends DeploymentTarget {

  public Server(String name) {
    super(name);
  }

  /** The name of the migratable target that the domain makes for each server of a cluster. */
  public static String getNameOfDefaultMigratableTargetFor(ServerMBean server) {
    return server.getName() + " (migratable)";
  }
}
