package weblogic.nodemanager;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanInfo;
import javax.management.StandardMBean;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.common.ReaderAction;
import weblogic.management.console.actions.operation.DoKillServerAction;
import weblogic.management.console.actions.operation.DoStartServerAction;
import weblogic.management.console.actions.operation.DoStopServerAction;
import weblogic.management.deploy.DeploymentServiceTest;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rjvm.JVMID;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RealmStartTest;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycleRuntime;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * Starting and killing a managed server from the admin side, as the console's server actions
 * call it: the Server MBean's start and kill go through the server's life-cycle runtime to the
 * NodeManagerRuntime of its machine, which sends the command to the machine's node manager. Both
 * ends run behind their licence checks: the node manager (whose SSL listener the SSL licence
 * refuses) takes commands on its plain listener, named by the machine's NodeManager element of
 * config.xml; the admin server is set up as its start sets it up after the check and runs, MBean
 * authorization on, as the start's resume leaves it. The node manager
 * launches weblogic.Server for the server, which stops at the licence check.
 */
public class NodeManagerRuntimeTest {

  private static String out;

  public static void main(String[] args) throws Exception {
    if (args[0].equals("nodemanager")) {
      // what the daemon's init sets up, in its order, before its SSL listener (which the SSL
      // licence refuses)
      NodeManager nodeManager = NodeManager.getNodeManager();
      NodeManagerHelper helper = new NodeManagerHelper(new JavaProcessControlFactory());
      Method encryption = NodeManager.class.getDeclaredMethod("initializeEncryptionService", new Class[0]);
      encryption.setAccessible(true);
      encryption.invoke(nodeManager, new Object[0]);
      NodeManagerHelper.recoverMonitoredProcesses(NodeManager.getSavedLogsDirectory());
      PlainSocketListener listener =
        new PlainSocketListener(NodeManager.getListenPort(), NodeManager.getListenAddress());
      listener.setInputHandler(helper);
      listener.start();
      return;
    }
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    Kernel.start();
    Admin.getInstance().start();
    Admin.getInstance().postStart();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    JVMID.setLocalID("localhost", null, JVMSocketManager.makePortArray(7001, 7001, -1, -1, -1, -1, -1),
      "mydomain", "myserver", null);
    DeploymentServiceTest.registerRunningServer("myserver");
    RuntimeMBean parent = Admin.getInstance().getMBeanHome().getRuntimeMBean("myserver", "ServerRuntime");
    for (Iterator i = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Server", "mydomain").iterator();
         i.hasNext(); ) {
      new ServerLifeCycleRuntime((ServerMBean) i.next(), parent);
    }
    // the end of T3Srvr's resume: the server runs, and MBean access is checked from now on
    DeployCommandTest.running(srvr);
    SecurityServiceManager.pushSubject(kernelId, SecurityServiceManager.getPrincipalAuthenticator(
      kernelId, "weblogicDEFAULT").authenticate(new SimpleCallbackHandler("system", "password")));

    // as the console's server actions run: as the signed-in administrator
    ServerMBean second = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean("second", "Server");
    ServerMBean third = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean("third", "Server");
    System.out.println("start reply:\n" + read(new DoStartServerAction(second).perform(null)));
    System.out.println("kill reply:\n" + read(new DoKillServerAction(second).perform(null)));
    System.out.println("third start reply:\n" + read(new DoStartServerAction(third).perform(null)));
    final String[] state = { "RUNNING" };
    registerRunning("third", state);
    read(new DoStopServerAction(third).perform(null));
    for (int i = 0; i < 50 && state[0].equals("RUNNING"); i++) Thread.sleep(100);
    System.out.println("third after stop " + state[0] + " expected to run " + third.getExpectedToRun());
    state[0] = "RUNNING";
    System.out.println("third kill reply:\n" + read(new DoKillServerAction(third).perform(null)));
    System.out.println("third after kill " + state[0]);
    System.exit(0);
  }

  /** A running managed server: its runtime answers its state and notes shutdown and force shutdown. */
  private static void registerRunning(final String name, final String[] state) throws Exception {
    Object runtime = Proxy.newProxyInstance(NodeManagerRuntimeTest.class.getClassLoader(),
      new Class[] { ServerRuntimeMBean.class }, new InvocationHandler() {
        public Object invoke(Object p, Method m, Object[] a) {
          if (m.getName().equals("getName")) return name;
          if (m.getName().equals("getState")) return state[0];
          if (m.getName().equals("shutdown")) state[0] = "SHUTDOWN";
          if (m.getName().equals("forceShutdown")) state[0] = "FORCE_SHUTDOWN";
          if (m.getReturnType() == Boolean.TYPE) return Boolean.FALSE;
          return null;
        }
      });
    Admin.getInstance().getMBeanHome().getMBeanServer().registerMBean(
      new StandardMBean((ServerRuntimeMBean) runtime, ServerRuntimeMBean.class, false) {
        protected String getClassName(MBeanInfo info) {
          return ServerRuntimeMBean.class.getName();
        }
      }, new WebLogicObjectName(name, "ServerRuntime", "mydomain", name));
  }

  /** What the action's page shows: the reader's lines, or the error. */
  private static String read(Action action) throws Exception {
    if (!(action instanceof ReaderAction)) return String.valueOf(action);
    StringBuffer sb = new StringBuffer();
    BufferedReader r = new BufferedReader(((ReaderAction) action).getReader());
    for (String line; (line = r.readLine()) != null; ) sb.append(line).append('\n');
    return sb.toString();
  }

  private static Process java(File dir, String name, String[] props) throws Exception {
    String[] cmd = new String[props.length + 5];
    cmd[0] = new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
    cmd[1] = "-cp";
    cmd[2] = System.getProperty("java.class.path");
    System.arraycopy(props, 0, cmd, 3, props.length);
    cmd[cmd.length - 2] = NodeManagerRuntimeTest.class.getName();
    cmd[cmd.length - 1] = name;
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.directory(dir);
    pb.redirectErrorStream(true);
    pb.redirectOutput(new File(dir, name + ".out"));
    return pb.start();
  }

  @BeforeClass
  public static void run() throws Exception {
    File home = Files.createTempDirectory("wlhome").toFile();
    RealmStartTest.makeTypes(home);
    File dir = Files.createTempDirectory("mydomain").toFile();
    String[] files = { "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
    for (int i = 0; i < files.length; i++) {
      Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath());
    }
    ServerSocket probe = new ServerSocket(0);
    int port = probe.getLocalPort();
    probe.close();
    Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<Server Name=\"second\" ListenAddress=\"localhost\" ListenPort=\"7011\" Machine=\"box\">\n"
      + "<ServerStart Username=\"system\" Password=\"password\" RootDirectory=\"" + dir.getPath()
      + "\" JavaHome=\"" + System.getProperty("java.home") + "\" ClassPath=\""
      + System.getProperty("java.class.path") + "\"/>\n</Server>\n"
      + "<Server Name=\"third\" ListenAddress=\"localhost\" ListenPort=\"7021\" Machine=\"bare\"/>\n"
      + "<Machine Name=\"box\">\n<NodeManager Name=\"box\" ListenAddress=\"127.0.0.1\" ListenPort=\""
      + port + "\" SSLEnabled=\"false\"/>\n</Machine>\n"
      + "<Machine Name=\"bare\"/>\n"
      + "</Domain>\n").getBytes("UTF-8"));
    File nm = new File(dir, "nm");
    nm.mkdir();
    Files.write(new File(nm, "nodemanager.hosts").toPath(), "127.0.0.1\n".getBytes("UTF-8"));
    File template = new File(nm, "start.sh");
    FileWriter w = new FileWriter(template);
    w.write("#!/bin/sh\nexec $1 > \"$2\" 2> \"$3\" &\necho $! > \"$4\"\n");
    w.close();
    template.setExecutable(true);

    Process nodeManager = null;
    Process admin = null;
    try {
      nodeManager = java(nm, "nodemanager", new String[] {
        "-Dweblogic.ListenAddress=127.0.0.1", "-Dweblogic.ListenPort=" + port,
        "-Dweblogic.nodemanager.trustedHosts=nodemanager.hosts",
        "-Dweblogic.nodemanager.savedLogsDirectory=logs",
        "-Dweblogic.nodemanager.startTemplate=" + template.getPath(),
        "-Dweblogic.nodemanager.nativeVersionEnabled=false" });
      Thread.sleep(3000);
      admin = java(dir, "admin", new String[] {
        "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
        "-Dweblogic.home=" + home.getPath(), "-Dweblogic.management.username=system",
        "-Dweblogic.management.password=password" });
      assertTrue("the admin process did not end", admin.waitFor(150, TimeUnit.SECONDS));
    } finally {
      if (admin != null) admin.destroyForcibly();
      if (nodeManager != null) nodeManager.destroyForcibly();
    }
    out = new String(Files.readAllBytes(new File(dir, "admin.out").toPath()), "UTF-8");
  }

  /**
   * The start goes to the machine's node manager, which launches weblogic.Server for the server:
   * it stops at the licence check, and its output comes back in the reply; kill goes to the node
   * manager too while the server has no runtime.
   */
  @Test
  public void startAndKillThroughNodeManager() {
    String start = out.substring(out.indexOf("start reply:"), out.indexOf("kill reply:"));
    assertTrue(out, start.indexOf("Starting server second of domain mydomain.") >= 0);
    assertTrue(out, start.indexOf("No valid license was found") >= 0);
    assertTrue(out, start.indexOf("Started server second of domain mydomain (process ") >= 0);
    assertTrue(out, start.indexOf("__COMMAND_DONE__") >= 0);
    String kill = out.substring(out.indexOf("kill reply:"), out.indexOf("third start reply:"));
    assertTrue(out, kill.indexOf("Killed server second of domain mydomain.") >= 0);
  }

  /** A server whose start settings name no user is not started; a running one stops and is killed through its runtime. */
  @Test
  public void refusedStartAndRunningServer() {
    assertTrue(out, out.indexOf("start of third: no user was given.") >= 0);
    assertTrue(out, out.indexOf("third after stop SHUTDOWN expected to run false") >= 0);
    assertTrue(out, out.indexOf("third after kill FORCE_SHUTDOWN") >= 0);
  }
}
