package weblogic.management.mbeans.custom;

import java.util.Iterator;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * The Server MBean: a target that names the migratable target the domain makes for it, and
 * finds the runtime MBean of the server while it runs. Its deployments are kept as
 * DeploymentTarget keeps them.
 */
public class Server extends DeploymentTarget {

  public Server(String name) {
    super(name);
  }

  /** Once registered, the server's deployments go through its typed view (DeploymentTarget). */
  public void postRegister(Boolean done) {
    super.postRegister(done);
    if (mbean instanceof ServerMBean) server = (ServerMBean) mbean;
  }

  /** The name of the migratable target that the domain makes for each server of a cluster. */
  public static String getNameOfDefaultMigratableTargetFor(ServerMBean server) {
    return server.getName() + " (migratable)";
  }

  /**
   * The staging mode set for the server, else its default: the admin server deploys the files
   * where they are ("nostage"), another server gets a staged copy of them ("stage").
   */
  public String getStagingMode() {
    String mode = (String) valuesGet("StagingMode");
    if (mode != null && mode.length() > 0) return mode;
    return Admin.isAdminServer() && getName().equals(Admin.getInstance().getServerName())
      ? "nostage" : "stage";
  }

  /**
   * The runtime MBean of this server while it runs: the one set on this configuration MBean, else
   * the ServerRuntime of this server's name that the local or the admin home holds (this server's
   * own, or a running managed server's once the admin server knows of it); null when it does not
   * run.
   */
  public ServerRuntimeMBean lookupServerRuntime() {
    Object set = valuesGet("ServerRuntime");
    if (set instanceof ServerRuntimeMBean) return (ServerRuntimeMBean) set;
    Admin admin = Admin.getInstance();
    ServerRuntimeMBean found = findRuntime(admin.getMBeanHome());
    return found != null ? found : findRuntime(admin.getAdminMBeanHome());
  }

  private ServerRuntimeMBean findRuntime(MBeanHome home) {
    if (home == null) return null;
    for (Iterator i = home.getMBeansByType("ServerRuntime").iterator(); i.hasNext(); ) {
      Object r = i.next();
      if (r instanceof ServerRuntimeMBean && getName().equals(((ServerRuntimeMBean) r).getName())) {
        return (ServerRuntimeMBean) r;
      }
    }
    return null;
  }
}
