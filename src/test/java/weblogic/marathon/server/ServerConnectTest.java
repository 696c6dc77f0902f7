package weblogic.marathon.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.AdminService;
import weblogic.marathon.I18N;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.tasks.ConnectServerTask;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * The builder connecting to a server, in the server's own process behind the licence check: the
 * process sets up with the start's own calls what the start sets up after the check (the
 * configuration, the kernel, Admin, the security service with the example domain's realm, and the
 * management service of the service list, which binds the MBean homes in JNDI) and runs, MBean
 * authorization on. The builder then connects as system as its server dialog does (the task on the
 * server that ServerData holds), finds the server's MBean home under its t3 URL, and its deploy
 * panel asks the admin home for the applications. One process for all (Admin initializes once a
 * process), headless: the builder's classes are used without its window.
 */
public class ServerConnectTest {

  private static String out;

  public static void main(String[] args) throws Exception {
    try {
      connectAndAsk();
    } catch (Throwable t) {
      t.printStackTrace();
      System.exit(1);
    }
    // the builder's connection monitor runs until the program ends
    System.exit(0);
  }

  private static void connectAndAsk() throws Exception {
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
    AdminService admin = new AdminService();
    admin.initialize(null);
    admin.resume();
    DeployCommandTest.running(srvr);

    // what the builder's frame does at its start: the server of its settings goes to ServerData
    Server server = new Server();
    ServerData.getInstance();
    ServerData.setServer(server);
    server.setUser("system");
    server.setPassword("password");

    // the server dialog edits that server and connects it with the task
    server.setPort(String.valueOf(port + 1));
    connect(server, "other port");
    server.setPort(String.valueOf(port));
    server.setServerName("nosuch");
    connect(server, "other name");
    server.setServerName("myserver");
    connect(server, "myserver");

    MBeanHome home = ServerData.getInstance().getMBeanHome();
    for (Iterator i = home.getMBeansByType("Server").iterator(); i.hasNext(); ) {
      System.out.println("server mbean " + ((WebLogicMBean) i.next()).getName());
    }
    System.out.println("deployer " + DeployPanel.getDeployer(home).getName());

    // the deploy panel's status of a module that the server does not have
    File dir = new File("other").getAbsoluteFile();
    new File(dir, "WEB-INF").mkdirs();
    write(new File(dir, "WEB-INF/web.xml"), "<web-app/>\n");
    WebBean module = new WebBean(FS.mount(dir));
    module.setup();
    DeployPanel panel = new DeployPanel(null, server, module, null);
    panel.updateAppStatus();
    MarathonTextFormatter fmt = I18N.getTextFormatter();
    System.out.println("status " + module.getDeployedName() + ": "
      + (panel.status.getText().equals(fmt.getNotDeployed()) ? "not deployed" : panel.status.getText()));
  }

  private static void connect(Server server, String what) throws Exception {
    ConnectServerTask task = new ConnectServerTask(server);
    task.runBackground();
    Throwable t = task.getException();
    if (t instanceof ServerException) t = ((ServerException) t).getNestedException();
    System.out.println(what + ": " + (t == null ? "no error" : t.getClass().getName())
                       + ", connected " + ServerData.getInstance().isConnected());
  }

  @BeforeClass
  public static void run() throws Exception {
    File dir = File.createTempFile("mydomain", "");
    dir.delete();
    dir.mkdirs();
    write(new File(dir, "config.xml"), "<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<Application Name=\"hello\" Path=\".\">\n"
      + "  <WebAppComponent Name=\"hello\" URI=\"hello\" Targets=\"myserver\"/>\n"
      + "</Application>\n"
      + "</Domain>\n");
    DeployCommandTest.copyRealm(dir);
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true",
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", ServerConnectTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    File log = new File(dir, "out.txt");
    pb.redirectOutput(log);
    Process p = pb.start();
    p.getOutputStream().close();
    boolean ended = p.waitFor(120, TimeUnit.SECONDS);
    if (!ended) p.destroyForcibly();
    out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
    assertTrue("the process did not end: " + out, ended);
    assertEquals(out, 0, p.exitValue());
  }

  /** The server's home is found under its name at its t3 URL; its MBeans answer through it. */
  @Test
  public void connectsAndFindsTheServersHome() {
    assertTrue(out, out.indexOf("myserver: no error, connected true") >= 0);
    assertTrue(out, out.indexOf("server mbean myserver") >= 0);
    assertTrue(out, out.indexOf("deployer DeployerRuntime") >= 0);
  }

  /** Another port is not this server; a server name with no home bound is refused. */
  @Test
  public void otherPortAndOtherNameAreRefused() {
    assertTrue(out, out.indexOf("other port: javax.naming.CommunicationException, connected false") >= 0);
    assertTrue(out, out.indexOf("other name: javax.naming.NameNotFoundException") >= 0);
  }

  /** The deploy panel looks the module up among the server's applications: not there. */
  @Test
  public void deployPanelFindsTheModuleNotOnTheServer() {
    assertTrue(out, out.indexOf("status other: not deployed") >= 0);
  }

  /** The title of the dialog that a refused login shows names the user, not the password typed. */
  @Test
  public void refusedLoginTitleShowsNoPassword() {
    String title = I18N.getTextFormatter().getAuthenticationException("system", "Wrong-Secret-42");
    assertTrue(title, title.indexOf("system") >= 0 && title.indexOf("Wrong-Secret-42") < 0);
  }

  /** A server from settings without a user is pinged where nothing listens: it is not connected. */
  @Test
  public void serverWithoutUserIsPinged() throws Exception {
    ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    int port = free.getLocalPort();
    free.close();
    Properties settings = new Properties();
    settings.setProperty(Server.PROP_SERVER_NAME, "myserver");
    settings.setProperty(Server.PROP_SERVER_PROTOCOL, "t3");
    settings.setProperty(Server.PROP_SERVER_HOST, "localhost");
    settings.setProperty(Server.PROP_SERVER_PORT, String.valueOf(port));
    Server server = new Server(settings);
    server.setPassword("password");
    server.ping();
    assertTrue(!server.isConnected());
  }

  /** Connecting to another server, where nothing listens, tries that server, not the one before. */
  @Test
  public void connectsToTheServerGiven() throws Exception {
    ServerData.getInstance();
    ServerData.setServer(new Server());
    ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    Server other = new Server("other", "t3", "localhost", String.valueOf(free.getLocalPort()),
                              "system", "password");
    free.close();
    try {
      ServerData.connectToServer(other);
    } catch (ServerException e) {
      System.out.println("connect other: " + e.getNestedException());
    }
    assertTrue(ServerData.getInstance().getServer() == other);
  }

  /** A listener on one server hears that server's changes, not another server's. */
  @Test
  public void listenerHearsOnlyItsServer() {
    final List heard = new ArrayList();
    Server server = new Server();
    server.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        heard.add(e.getPropertyName() + " " + e.getNewValue());
      }
    });
    new Server().setHost("otherhost");
    server.setHost("somehost");
    assertEquals("[server.host somehost]", heard.toString());
  }

  private static void write(File f, String text) throws Exception {
    FileOutputStream o = new FileOutputStream(f);
    o.write(text.getBytes("UTF-8"));
    o.close();
  }

}
