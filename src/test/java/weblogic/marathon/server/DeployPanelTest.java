package weblogic.marathon.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.application.ApplicationService;
import weblogic.drs.internal.DataReplicationService;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.DeploymentManagerServerLifeCycleImpl;
import weblogic.management.deploy.DeploymentServiceTest;
import weblogic.management.internal.AdminService;
import weblogic.marathon.I18N;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.tasks.ConnectServerTask;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.providers.authentication.UserStore;
import weblogic.security.providers.internal.ProviderStore;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.servlet.internal.WebService;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * The builder deploying the web application it has open to the admin server, in the server's own
 * process behind the licence check with the example domain's realm running: the process sets up
 * with the start's own calls what the start sets up after the check (as DeploymentServiceTest
 * does, plus the security service) and runs, MBean authorization on, as the start's resume leaves
 * the server; the builder connects as its server dialog does, and the deploy panel's deploy runs
 * on a thread of its own as its Deploy button starts it, as the user signed in with the server
 * dialog. Headless: the panel's window parts are not shown.
 */
public class DeployPanelTest {

  private static String out;

  public static class Hi extends HttpServlet {
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
      res.getWriter().print("hi from " + req.getContextPath());
    }
  }

  public static void main(String[] args) throws Exception {
    try {
      startAndDeploy();
    } catch (Throwable t) {
      t.printStackTrace();
      System.exit(1);
    }
    // the builder's connection monitor runs until the program ends
    System.exit(0);
  }

  private static void startAndDeploy() throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    weblogic.server.Server.initialize();
    Kernel.initialize(weblogic.server.Server.getConfig());
    ServerMBean config = weblogic.server.Server.getConfig();
    int port = config.getListenPort();
    JVMID.setLocalID(config.getListenAddress(), config.getExternalDNSName(),
                     JVMSocketManager.makePortArray(port, port, -1, -1, port, -1, -1),
                     Admin.getInstance().getDomainName(), Admin.getInstance().getServerName(), null);
    Kernel.start();
    Admin.getInstance().start();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    Admin.getInstance().postStart();
    DeploymentServiceTest.registerRunningServer(config.getName());
    DataReplicationService drs = new DataReplicationService();
    drs.initialize(null);
    new WebService().initialize(null);
    AdminService admin = new AdminService();
    admin.initialize(null);
    new ApplicationService().initialize(null);
    DeploymentManagerServerLifeCycleImpl service = new DeploymentManagerServerLifeCycleImpl();
    service.initialize(null);
    drs.resume();
    admin.resume();
    service.resume();
    DeployCommandTest.running(srvr);
    // a user of the realm in no group: no role on the server
    new UserStore(ProviderStore.forProvider("myrealm", "DefaultAuthenticator"))
      .createUser("monitor", "password", null);

    // the builder's server, connected as its server dialog connects it
    Server server = new Server();
    ServerData.getInstance();
    ServerData.setServer(server);
    server.setUser("system");
    server.setPassword("password");
    ConnectServerTask connect = new ConnectServerTask(server);
    connect.runBackground();
    System.out.println("connected " + ServerData.getInstance().isConnected() + " " + connect.getException());

    deploy(server, "hello");
    System.out.println("GET /hello/hi: " + get("/hello/hi"));
    MBeanHome adminHome = Admin.getInstance().getAdminMBeanHome();
    ApplicationMBean app = (ApplicationMBean) adminHome.getMBean("hello", "Application");
    ComponentMBean comp = app.getComponents()[0];
    System.out.println("application hello deployed " + app.isDeployed() + ", "
      + comp.getName() + " activated on myserver "
      + comp.activated((ServerMBean) adminHome.getAdminMBean("myserver", "Server")));

    // another user, signed in with the server dialog, who may not deploy
    server.setUser("monitor");
    deploy(server, "other");
    System.out.println("GET /other/hi: " + get("/other/hi"));
  }

  /** The module opened from a folder, deployed as the panel's Deploy button deploys it. */
  private static void deploy(Server server, String name) throws Exception {
    File dir = new File(name).getAbsoluteFile();
    write(new File(dir, "WEB-INF/web.xml"), "<web-app>\n"
      + "<servlet><servlet-name>hi</servlet-name><servlet-class>" + Hi.class.getName()
      + "</servlet-class></servlet>\n"
      + "<servlet-mapping><servlet-name>hi</servlet-name><url-pattern>/hi</url-pattern></servlet-mapping>\n"
      + "</web-app>\n");
    WebBean module = new WebBean(FS.mount(dir));
    module.setup();
    final DeployPanel panel = new DeployPanel(null, server, module, null);
    final Method runDeploy = DeployPanel.class.getDeclaredMethod("runDeploy", new Class[0]);
    runDeploy.setAccessible(true);
    final Throwable[] failure = new Throwable[1];
    Thread t = new Thread("marathon deployment") {
      public void run() {
        try {
          runDeploy.invoke(panel, new Object[0]);
        } catch (InvocationTargetException e) {
          failure[0] = e.getTargetException();
        } catch (Exception e) {
          failure[0] = e;
        }
      }
    };
    t.start();
    t.join(60000);
    System.out.println("deploy " + name + " as " + server.getUser() + ": "
      + (failure[0] == null ? "no error" : failure[0].getClass().getName() + " " + failure[0].getMessage()));
    panel.updateAppStatus();
    MarathonTextFormatter fmt = I18N.getTextFormatter();
    String status = panel.status.getText();
    System.out.println("status " + name + ": " + (status.equals(fmt.getDeployed()) ? "deployed"
      : status.equals(fmt.getNotDeployed()) ? "not deployed" : status));
  }

  private static String get(String path) throws IOException {
    ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Socket client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
    client.setSoTimeout(20000);
    Socket accepted = listener.accept();
    client.getOutputStream().write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1"));
    WebService.defaultHttpServer().handle(accepted);
    String r = readAll(client.getInputStream());
    client.close();
    listener.close();
    int body = r.indexOf("\r\n\r\n");
    return r.substring(0, r.indexOf("\r\n")) + (body < 0 ? "" : " | " + r.substring(body + 4));
  }

  @BeforeClass
  public static void run() throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    DeployCommandTest.copyRealm(dir);
    // the builder deploys with staging: the server copies the module into its default staging
    // folder, which is also its active folder
    write(new File(dir, "config.xml"), "<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "</Domain>\n");
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true",
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", DeployPanelTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    File log = new File(dir, "out.txt");
    pb.redirectOutput(log);
    Process p = pb.start();
    p.getOutputStream().close();
    boolean ended = p.waitFor(150, TimeUnit.SECONDS);
    if (!ended) p.destroyForcibly();
    out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
    assertTrue("the process did not end: " + out, ended);
    assertEquals(out, 0, p.exitValue());
  }

  /**
   * The panel's deploy, on its own thread after the naming context is closed, runs as the signed-in
   * administrator: the server stages and activates the web application on its target, which
   * serves it; the application is deployed, its component activated on the server, and the
   * panel's status says deployed.
   */
  @Test
  public void deploysTheOpenModuleToTheServer() {
    assertTrue(out, out.indexOf("connected true null") >= 0);
    assertTrue(out, out.indexOf("deploy hello as system: no error") >= 0);
    assertTrue(out, out.indexOf("status hello: deployed") >= 0);
    assertTrue(out, out.indexOf("GET /hello/hi: HTTP/1.0 200 OK | hi from /hello") >= 0);
    assertTrue(out, out.indexOf("application hello deployed true, hello activated on myserver true") >= 0);
  }

  /** A signed-in user without the deployer role is refused, and nothing is deployed. */
  @Test
  public void userWithoutDeployerRoleIsRefused() {
    assertTrue(out, out.indexOf("deploy other as monitor: weblogic.management.NoAccessRuntimeException") >= 0);
    assertTrue(out, out.indexOf("status other: not deployed") >= 0);
    assertTrue(out, out.indexOf("GET /other/hi: HTTP/1.0 404") >= 0);
  }

  private static void write(File f, String text) throws IOException {
    f.getParentFile().mkdirs();
    FileOutputStream o = new FileOutputStream(f);
    o.write(text.getBytes("UTF-8"));
    o.close();
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
