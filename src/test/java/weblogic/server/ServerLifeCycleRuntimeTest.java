package weblogic.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanInfo;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.StandardMBean;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.DeploymentServiceTest;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleTaskRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RealmStartTest;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * The life-cycle runtimes of the admin server, behind the licence check: the process sets up the
 * configuration, the kernel and the security service as the start does, then makes a
 * ServerLifeCycleRuntime for each server of the domain as ServerRuntime's
 * createServerLifeCycleRuntimeMBeans does (ServerRuntime itself needs the running T3Srvr, which
 * only the start makes), and runs, MBean authorization on, as the start's resume leaves the server.
 * The servers' life-cycle runtimes are then used as the console uses them:
 * found through the Server MBean of the admin home, asked for the state, told to shut down and
 * start, as the signed-in administrator. The managed server "second" runs (its runtime is
 * registered and notes the shutdown); "third" does not.
 */
public class ServerLifeCycleRuntimeTest {

  private static String out;

  public static void main(String[] args) throws Exception {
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
    DeploymentServiceTest.registerRunningServer("myserver");
    registerSecond();

    ServerMBean second = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean("second", "Server");
    ServerMBean third = (ServerMBean) Admin.getInstance().getAdminMBeanHome().getAdminMBean("third", "Server");
    System.out.println("before " + second.lookupServerLifeCycleRuntime());
    RuntimeMBean parent = Admin.getInstance().getMBeanHome().getRuntimeMBean("myserver", "ServerRuntime");
    for (Iterator i = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Server", "mydomain").iterator();
         i.hasNext(); ) {
      new ServerLifeCycleRuntime((ServerMBean) i.next(), parent);
    }
    // the end of T3Srvr's resume: the server runs, and MBean access is checked from now on
    DeployCommandTest.running(srvr);

    // as the console's request runs: as the signed-in user
    AuthenticatedSubject admin = SecurityServiceManager.getPrincipalAuthenticator(kernelId, "weblogicDEFAULT")
      .authenticate(new SimpleCallbackHandler("system", "password"));
    SecurityServiceManager.pushSubject(kernelId, admin);
    ServerLifeCycleRuntimeMBean life = second.lookupServerLifeCycleRuntime();
    System.out.println("second " + life.getState() + " " + life.getStateVal());
    System.out.println("second shutdown " + done(life.shutdown()));
    System.out.println("second " + life.getState() + " expected to run " + second.getExpectedToRun());

    life = third.lookupServerLifeCycleRuntime();
    System.out.println("third " + life.getState() + " " + life.getStateVal());
    System.out.println("third shutdown " + done(life.shutdown()));
    System.out.println("third start " + done(life.start()));
    try {
      life.addNotificationListener(new NotificationListener() {
        public void handleNotification(Notification n, Object handback) {
        }
      }, null, null);
      System.out.println("third listener added");
    } catch (RuntimeException e) {
      System.out.println("third listener " + e);
    }
    SecurityServiceManager.popSubject(kernelId);
    SecurityServiceManager.pushSubject(kernelId, SubjectUtils.getAnonymousSubject());
    try {
      System.out.println("anonymous shutdown " + done(life.shutdown()));
    } catch (RuntimeException e) {
      // the MBean check refuses the call before the runtime's own check
      System.out.println("anonymous shutdown " + e);
    }
    System.exit(0);
  }

  /** The running managed server "second": its runtime answers its state and goes down on shutdown. */
  private static void registerSecond() throws Exception {
    final String[] state = { "RUNNING" };
    Object runtime = Proxy.newProxyInstance(ServerLifeCycleRuntimeTest.class.getClassLoader(),
      new Class[] { ServerRuntimeMBean.class }, new InvocationHandler() {
        public Object invoke(Object p, Method m, Object[] a) {
          if (m.getName().equals("getName")) return "second";
          if (m.getName().equals("getState")) return state[0];
          if (m.getName().equals("shutdown")) state[0] = "SHUTDOWN";
          if (m.getReturnType() == Boolean.TYPE) return Boolean.FALSE;
          return null;
        }
      });
    Admin.getInstance().getMBeanHome().getMBeanServer().registerMBean(
      new StandardMBean((ServerRuntimeMBean) runtime, ServerRuntimeMBean.class, false) {
        protected String getClassName(MBeanInfo info) {
          return ServerRuntimeMBean.class.getName();
        }
      }, new WebLogicObjectName("second", "ServerRuntime", "mydomain", "second"));
  }

  /** Waits for the task to end; its description, status and error. */
  private static String done(ServerLifeCycleTaskRuntimeMBean task) throws Exception {
    for (int i = 0; i < 100 && task.isRunning(); i++) Thread.sleep(100);
    return task.getDescription() + " | " + task.getStatus() + " | " + task.getError();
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
    Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<Server Name=\"second\" ListenAddress=\"localhost\" ListenPort=\"7011\"/>\n"
      + "<Server Name=\"third\" ListenAddress=\"localhost\" ListenPort=\"7021\"/>\n"
      + "</Domain>\n").getBytes("UTF-8"));
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + home.getPath(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password",
      ServerLifeCycleRuntimeTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    InputStream in = p.getInputStream();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    out = buf.toString("UTF-8");
    assertTrue("the process did not end", p.waitFor(90, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
  }

  /** A running server's life-cycle runtime answers its state and shuts it down through its runtime. */
  @Test
  public void runningServerAnswersItsStateAndShutsDown() {
    assertTrue(out, out.indexOf("before null") >= 0);
    assertTrue(out, out.indexOf("second RUNNING 2") >= 0);
    assertTrue(out, out.indexOf("second shutdown Shutting down second server ... | TASK COMPLETED | null") >= 0);
    assertTrue(out, out.indexOf("second SHUTDOWN expected to run false") >= 0);
  }

  /**
   * A server that does not run is SHUTDOWN and can't be shut down; without a machine it can't be
   * started; a caller without the right is refused.
   */
  @Test
  public void stoppedServerAndRefusedCaller() {
    assertTrue(out, out.indexOf("third SHUTDOWN 0") >= 0);
    assertTrue(out, out.indexOf("third shutdown Shutting down third server ... | FAILED | "
      + "weblogic.server.ServerLifecycleException: Can not get the relevant ServerRuntimeMBean") >= 0);
    assertTrue(out, out.indexOf("third start Starting third server ... | FAILED | weblogic.server."
      + "ServerLifecycleException: Could not start server 'third' via Node Manager - reason: "
      + "'Target machine configuration not found'.") >= 0);
    assertTrue(out, out.indexOf("anonymous shutdown weblogic.management.NoAccessRuntimeException: "
      + "Access not allowed for subject: ") >= 0);
    assertTrue(out, out.indexOf("on ResourceType: ServerLifeCycleRuntime Action: execute, Target: shutdown") >= 0);
  }
  /** A listener can be registered on the life-cycle runtime of a server that does not run. */
  @Test
  public void listenerOnStoppedServer() {
    assertTrue(out, out.indexOf("third listener added") >= 0);
  }
}
