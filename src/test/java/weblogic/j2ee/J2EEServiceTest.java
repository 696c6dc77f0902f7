package weblogic.j2ee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.AccessController;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.mail.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.j2ee.lifecycle.LifecycleHandler;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.ApplicationContainer;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.MailSessionMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.slave.SlaveDeployer;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.servlet.internal.WebService;
import weblogic.t3.srvr.T3Srvr;

/**
 * Web applications deployed on the server's web container, behind the licence check: the
 * process sets up with the start's own calls (under the server's identity) the configuration of
 * a domain whose applications are folders, the security service with the example domain's realm
 * and the web container, and runs, MBean authorization on, as the start's resume leaves the
 * server; it then deploys an application the older way (J2EEService: an Application of
 * components) or as the deployers do (a J2EEApplicationContainer from its factory: prepare,
 * activate), asks its servlet over loopback and takes it down again. Each run is a process of its own (Admin initializes once a process).
 */
public class J2EEServiceTest {

  static File dir;

  public static class Hi extends HttpServlet {
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
      res.getWriter().print("hi from " + req.getContextPath());
    }
  }

  /** Named in the application's lifecycle.properties. */
  public static class Handler implements LifecycleHandler {
    public void init(String moduleName, Properties p) {
      System.out.println("handler init " + moduleName + " " + p.getProperty("greeting"));
    }

    public void destroy(String moduleName) {
      System.out.println("handler destroy " + moduleName);
    }
  }

  public static class Listener implements ApplicationLifecycleListener {
    public void initializingApplication(ApplicationLifecycleEvent e) {
      System.out.println("initializing " + e.getApplicationContext().getApplicationName());
    }

    public void applicationInitialized(ApplicationLifecycleEvent e) {
      System.out.println("initialized " + e.getApplicationContext().getApplicationName());
    }

    public void applicationDestroyed(ApplicationLifecycleEvent e) {
      System.out.println("destroyed " + e.getApplicationContext().getApplicationName());
    }
  }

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
    new SecurityServiceManager(kernelId).initialize(kernelId);
    new WebService().initialize(null);
    DeployCommandTest.running(srvr);

    String mode = args[0];
    ApplicationMBean app = (ApplicationMBean)
      Admin.getInstance().getMBeanHome().getConfigurationMBean(args[1], "ApplicationConfig");
    try {
      if (mode.equals("service")) {
        J2EEService.getJ2EEService().deployApplication(app);
        System.out.println("deployed: " + get("/" + args[1] + "/hi"));
        J2EEService.getJ2EEService().undeployApplication(app);
        System.out.println("undeployed: " + get("/" + args[1] + "/hi"));
      } else if (mode.equals("container")) {
        J2EEApplicationService.addApplicationLifecycleListener(new Listener());
        J2EEApplicationContainerFactory factory = new J2EEApplicationContainerFactory();
        ApplicationContainer c = factory.getOrCreateApplicationContainer(app, app.getFullPath());
        c.prepare("1", app, null);
        c.activate(app.getFullPath());
        System.out.println("activated: " + get("/" + args[1] + "/hi"));
        c.deactivate();
        System.out.println("deactivated: " + get("/" + args[1] + "/hi"));
        c.rollback();
        factory.removeApplicationContainer(app);
      } else if (mode.equals("failing")) {
        J2EEApplicationService.addApplicationLifecycleListener(new Listener() {
          public void initializingApplication(ApplicationLifecycleEvent e) {
            throw new IllegalStateException("listener failed");
          }
        });
        new J2EEApplicationContainerFactory().getOrCreateApplicationContainer(app, app.getFullPath()).prepare("1", app, null);
        System.out.println("prepared");
      } else if (mode.equals("missing")) {
        new J2EEApplicationContainerFactory().createApplicationContainer(app, "nosuchdir");
      } else if (mode.equals("twice")) {
        try {
          J2EEService.getJ2EEService().deployApplication(app);
        } catch (Exception e) {
          System.out.println("first: " + e.getMessage());
        }
        J2EEService.getJ2EEService().deployApplication(app);
      } else if (mode.equals("undeploy")) {
        J2EEService.getJ2EEService().undeployApplication(app);
      } else if (mode.equals("mail")) {
        // what the deployment service's initialize and the slave deployer's resume do for it
        DeploymentHandlerHome.addDeploymentHandler(J2EEService.getJ2EEService());
        SlaveDeployer.getSlaveDeployer().resume();
        System.out.println("config: " + mailHost("mail/cfg"));
        MBeanHome home = Admin.getInstance().getAdminMBeanHome();
        MailSessionMBean mail = (MailSessionMBean) home.createAdminMBean("ttMail", "MailSession", "mydomain");
        mail.setJNDIName("mail/tt");
        Properties p = new Properties();
        p.setProperty("mail.host", "127.0.0.1");
        mail.setProperties(p);
        ServerMBean server = (ServerMBean) home.getAdminMBean("myserver", "Server");
        mail.addTarget(server);
        System.out.println("targeted: " + mailHost("mail/tt"));
        mail.removeTarget(server);
        System.out.println("untargeted: " + mailHost("mail/tt"));
      }
    } catch (Exception e) {
      System.out.println("refused: " + e.getMessage());
    }
    System.exit(0);
  }

  private static String mailHost(String name) {
    try {
      return ((Session) new InitialContext().lookup(name)).getProperty("mail.host");
    } catch (NamingException e) {
      return e.toString();
    }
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
  public static void makeDomain() throws Exception {
    dir = File.createTempFile("mydomain", "");
    dir.delete();
    write("config.xml", "<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<Application Name=\"hello\" Path=\"./apps\">\n"
      + "  <WebAppComponent Name=\"hello\" URI=\"hello\" Targets=\"myserver\"/>\n"
      + "</Application>\n"
      + "<Application Name=\"broken\" Path=\"./apps\">\n"
      + "  <WebAppComponent Name=\"broken\" URI=\"broken\" Targets=\"myserver\"/>\n"
      + "</Application>\n"
      + "<MailSession Name=\"cfgMail\" JNDIName=\"mail/cfg\" Properties=\"mail.host=localhost\" Targets=\"myserver\"/>\n"
      + "</Domain>\n");
    DeployCommandTest.copyRealm(dir);
    String p = J2EEServiceTest.class.getName();
    write("apps/hello/WEB-INF/web.xml", "<web-app>\n"
      + "<servlet><servlet-name>hi</servlet-name><servlet-class>" + p + "$Hi</servlet-class></servlet>\n"
      + "<servlet-mapping><servlet-name>hi</servlet-name><url-pattern>/hi</url-pattern></servlet-mapping>\n"
      + "</web-app>\n");
    write("apps/hello/lifecycle.properties",
          "lifecycle-handler-class=" + p + "$Handler\ngreeting=hey\n");
    // a web application whose web.xml can't be read
    write("apps/broken/WEB-INF/web.xml", "<web-app><servlet>\n");
  }

  private static void write(String name, String text) throws IOException {
    File f = new File(dir, name);
    f.getParentFile().mkdirs();
    FileOutputStream out = new FileOutputStream(f);
    out.write(text.getBytes("UTF-8"));
    out.close();
  }

  /** The older deployment: an Application of the components targeted here. */
  @Test
  public void webApplicationDeployedByJ2EEServiceAnswersUntilUndeployed() throws Exception {
    String out = run("service", "hello");
    assertTrue(out, out.indexOf("deployed: HTTP/1.0 200 OK | hi from /hello") >= 0);
    assertTrue(out, out.indexOf("undeployed: HTTP/1.0 404") >= 0);
    // the handler of its lifecycle.properties was told of both, with the file's properties
    assertTrue(out, out.indexOf("handler init hello hey") >= 0);
    assertTrue(out, out.indexOf("handler destroy hello") >= 0);
  }

  /** A module that can't be deployed fails the deployment and leaves nothing deployed. */
  @Test
  public void failedDeploymentLeavesNothingDeployed() throws Exception {
    String out = run("twice", "broken");
    assertTrue(out, out.indexOf("first: Cannot deploy the web application broken") >= 0);
    // not recorded as deployed: the second try deploys again and fails the same way
    assertTrue(out, out.indexOf("refused: Cannot deploy the web application broken") >= 0);
  }

  /** A mail session is bound from config.xml at the start, and while targeted at the server. */
  @Test
  public void mailSessionIsBoundWhileTargeted() throws Exception {
    String out = run("mail", "hello");
    assertTrue(out, out.indexOf("config: localhost") >= 0);
    assertTrue(out, out.indexOf("targeted: 127.0.0.1") >= 0);
    assertTrue(out, out.indexOf("untargeted: javax.naming.NameNotFoundException") >= 0);
  }

  @Test
  public void undeployingWhatIsNotDeployedIsRefused() throws Exception {
    String out = run("undeploy", "hello");
    assertTrue(out, out.indexOf("refused: hello is not deployed") >= 0);
  }

  @Test
  public void containerForAMissingPathIsRefused() throws Exception {
    String out = run("missing", "hello");
    assertTrue(out, out.indexOf("refused: No such File nosuchdir") >= 0);
  }

  static String run(String mode, String app) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", J2EEServiceTest.class.getName(), mode, app });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String out = readAll(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
    return out;
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
