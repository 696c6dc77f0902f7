package weblogic.management.mbeans.custom;

import java.io.File;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;

import javax.management.InstanceNotFoundException;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.BootStrap;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleTaskRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.nodemanager.NodeManagerHelper;
import weblogic.server.ServerLifecycleException;

/**
 * The Server MBean: a target that names the migratable target the domain makes for it, finds
 * the runtime MBean of the server while it runs, and starts, stops and kills the server through
 * its life-cycle runtime. Its deployments are kept as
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
   * The folder set for the applications staged on this server, else the server's own folder
   * "stage" under the root directory, beside the ".internal" folder of its internal applications.
   */
  public String getStagingDirectoryName() {
    String dir = (String) valuesGet("StagingDirectoryName");
    return dir != null && dir.length() > 0 ? dir
      : BootStrap.getPathRelativeRootDirectory(getName() + File.separator + "stage");
  }

  /** The folder set for the activated applications, else the staging folder. */
  public String getActiveDirectoryName() {
    String dir = (String) valuesGet("ActiveDirectoryName");
    return dir != null && dir.length() > 0 ? dir : getStagingDirectoryName();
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

  /**
   * The life-cycle runtime MBean (start, shutdown, state) that the admin server's ServerRuntime
   * makes for each server of the domain, as the local or the admin home holds it; null where none
   * was made.
   */
  public ServerLifeCycleRuntimeMBean lookupServerLifeCycleRuntime() {
    Admin admin = Admin.getInstance();
    MBeanHome[] homes = { admin.getMBeanHome(), admin.getAdminMBeanHome() };
    for (int i = 0; i < homes.length; i++) {
      try {
        if (homes[i] != null) {
          return (ServerLifeCycleRuntimeMBean) homes[i].getMBean(getName(), "ServerLifeCycleRuntime");
        }
      } catch (InstanceNotFoundException notMade) {
        // not in this home
      }
    }
    return null;
  }

  /** Starts the server as synchronousStart does; its log, ended as a node manager reply ends. */
  public Reader start() throws ServerLifecycleException, InterruptedException {
    return new StringReader(synchronousStart() + NodeManagerHelper.getCommandDoneString());
  }

  /** Starts the server through its life-cycle runtime (its machine's node manager); the log. */
  public String synchronousStart() throws ServerLifecycleException, InterruptedException {
    return logOf(lookupServerLifeCycleRuntime().start());
  }

  /** Asks the server to shut down through its life-cycle runtime, without waiting. */
  public void stop() throws ServerLifecycleException {
    lookupServerLifeCycleRuntime().shutdown();
  }

  /** Kills the server as synchronousKill does; its log, ended as a node manager reply ends. */
  public Reader kill() throws ServerLifecycleException, InterruptedException {
    return new StringReader(synchronousKill() + NodeManagerHelper.getCommandDoneString());
  }

  /** Forces the server down (its runtime, else its node manager's kill); the log. */
  public String synchronousKill() throws ServerLifecycleException, InterruptedException {
    return logOf(lookupServerLifeCycleRuntime().forceShutdown());
  }

  /** Waits for the task to end; its log, then its error if it failed. */
  private static String logOf(ServerLifeCycleTaskRuntimeMBean task) throws InterruptedException {
    while (task.isRunning()) Thread.sleep(100);
    StringWriter log = new StringWriter();
    PrintWriter out = new PrintWriter(log);
    task.printLog(out);
    if (task.getError() != null) out.println(task.getError());
    out.flush();
    return log.toString();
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
