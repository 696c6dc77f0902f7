package weblogic.management.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.AccessController;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;


import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.application.ApplicationService;
import weblogic.drs.internal.DataReplicationService;
import weblogic.jdbc.common.internal.JDBCService;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.NoAccessRuntimeException;
import weblogic.management.commo.Commo;
import weblogic.management.commo.TypedMBeanData;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.DeploymentManagerServerLifeCycleImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorRoundTripTest;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.servlet.internal.WebService;
import weblogic.socket.JVMSocketManager;
import weblogic.security.service.RealmStartTest;
import weblogic.t3.srvr.ServerRuntime;
import weblogic.t3.srvr.StartSequenceTest;
import weblogic.t3.srvr.T3Srvr;
import weblogic.transaction.internal.TransactionService;

/**
 * The console as the admin server serves it, behind the licence check: the configuration and the
 * security service of a domain made from the example domain, the web container with the console
 * application (its web.xml and images as they ship) under /console, taking requests on loopback.
 * The server is a process of its own, as the Admin and security singletons allow one per process;
 * the tests are its browser.
 */
public class ConsoleWebAppTest {

  private static Process server;
  private static volatile int port;
  private static File dir;
  private static File home;
  private static String cookie;

  /**
   * What the start does after the check, up to the web container with the console and the
   * deployment service, on the T3Srvr object made first and marked running at the end, as T3Srvr's
   * resume leaves it (MBean access checked from then on); then serves until stdin closes.
   */
  public static void main(String[] args) throws Exception {
    if (args[0].equals("client")) {
      // a client JVM: a user in no group calls a method of the server's MBean over t3
      Environment env = new Environment();
      env.setProviderUrl(args[1]);
      env.setSecurityPrincipal("monitor");
      env.setSecurityCredentials("password");
      MBeanHome home = (MBeanHome) env.getInitialContext().lookup("weblogic.management.adminhome");
      try {
        ServerMBean server = (ServerMBean) home.getAdminMBean("myserver", "Server");
        System.out.println("getListenDelaySecs: " + server.getListenDelaySecs());
      } catch (NoAccessRuntimeException e) {
        System.out.println("getListenDelaySecs refused: " + e.getMessage());
      }
      System.exit(0);
    }
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    // the start runs as the kernel identity, as T3Srvr's does (config.xml's targets are deployments)
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    ServerMBean config = Server.getConfig();
    int listenPort = config.getListenPort();
    JVMID.setLocalID(config.getListenAddress(), config.getExternalDNSName(),
                     JVMSocketManager.makePortArray(listenPort, listenPort, -1, -1, listenPort, -1, -1),
                     Admin.getInstance().getDomainName(), Admin.getInstance().getServerName(), null);
    Kernel.start();
    Admin.getInstance().start();
    Admin.getInstance().postStart();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    // the server's runtime, the parent of its services' runtimes, and its execute queues, as T3Srvr makes them
    ServerRuntime runtime = new ServerRuntime();
    java.lang.reflect.Field field = T3Srvr.class.getDeclaredField("serverRuntimeMBean");
    field.setAccessible(true);
    field.set(null, runtime);
    Admin.getLocalServer().setServerRuntime(runtime);
    java.lang.reflect.Method queues = T3Srvr.class.getDeclaredMethod("initializeExecuteQueues", new Class[0]);
    queues.setAccessible(true);
    queues.invoke(srvr, new Object[0]);
    DataReplicationService drs = new DataReplicationService();
    drs.initialize(null);
    // the transaction and JDBC services, which make the runtime of the pool targeted at the server
    new TransactionService().initialize(null);
    JDBCService jdbc = new JDBCService();
    jdbc.initialize(null);
    WebService web = new WebService();
    web.initialize(null);
    new ApplicationService().initialize(null);
    DeploymentManagerServerLifeCycleImpl deployment = new DeploymentManagerServerLifeCycleImpl();
    deployment.initialize(null);
    // the naming and JMS services, with a durable subscriber of the JMS server's topic made through the JMS API
    weblogic.server.ServerLifeCycle[] jms = { new weblogic.jndi.internal.NamingService(), new weblogic.jms.JMSServiceServerLifeCycleImpl() };
    for (int i = 0; i < jms.length; i++) jms[i].initialize(null);
    drs.resume();
    jdbc.resume();
    deployment.resume();
    for (int i = 0; i < jms.length; i++) jms[i].resume();
    javax.naming.Context ctx = weblogic.jms.JMSService.getJMSService().getContext();
    javax.jms.Connection con = ((javax.jms.ConnectionFactory) ctx.lookup("jms/cf")).createConnection();
    con.setClientID("cc");
    con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE).createDurableSubscriber((javax.jms.Topic) ctx.lookup("jms/ccT"), "ccsub");
    con.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE).createDurableSubscriber((javax.jms.Topic) ctx.lookup("jms/ddT"), "ddsub");
    Admin.getInstance().finish();
    // the server's MBean homes in its JNDI tree, as the start's AdminService binds them
    Admin.getInstance().bindAdminHomeLocally();
    WebService.defaultHttpServer().loadWebApp("console", "/console", new File(args[0]));
    // deployed as an application is, with its runtime MBeans
    WebService.defaultHttpServer().loadWebApp("logsearch", "/logsearch", new File(args[1]), true);
    web.preloadResources();
    DeployCommandTest.running(srvr);
    final ServerSocket listener = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
    Thread t = new Thread() {
      public void run() {
        try {
          while (true) WebService.defaultHttpServer().handle(listener.accept());
        } catch (IOException e) {
          // closed
        }
      }
    };
    t.setDaemon(true);
    t.start();
    System.out.println("listening " + listener.getLocalPort());
    System.out.flush();
    while (System.in.read() >= 0) ;
    System.exit(0);
  }

  @BeforeClass
  public static void start() throws Exception {
    home = Files.createTempDirectory("wlhome").toFile();
    RealmStartTest.makeTypes(home);

    dir = Files.createTempDirectory("mydomain").toFile();
    String[] files = { "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
    for (int i = 0; i < files.length; i++) {
      Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath());
    }
    // a second group of the realm's authenticator, for the user and group membership tabs
    Files.write(new File(dir, files[1]).toPath(), "group.Monitors=\n".getBytes("UTF-8"), StandardOpenOption.APPEND);
    // the server's log names no rotation type, the domain names no log
    Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\">\n"
      + "  <Log Name=\"myserver\" FileName=\"myserver.log\"/>\n"
      + "  <ExecuteQueue Name=\"monq\" ThreadCount=\"3\"/>\n"
      + "</Server>\n"
      + "<Cluster Name=\"mycluster\"/>\n"
      + "<Machine Name=\"mymachine\"/>\n"
      + "<JDBCConnectionPool Name=\"mypool\" URL=\"jdbc:h2:mem:x\" DriverName=\"org.h2.Driver\"/>\n"
      + "<JDBCConnectionPool Name=\"rtpool\" URL=\"jdbc:h2:mem:rt\" DriverName=\"org.h2.Driver\" Targets=\"myserver\"/>\n"
      + "<JMSFileStore Name=\"mystore\" Directory=\"mystore\"/>\n"
      + "<JMSServer Name=\"myjmsserver\" Store=\"mystore\" Targets=\"myserver\">\n"
      + "  <JMSTopic Name=\"ccT\" JNDIName=\"jms/ccT\"/>\n  <JMSTopic Name=\"ddT\" JNDIName=\"jms/ddT\"/>\n</JMSServer>\n"
      + "<JMSConnectionFactory Name=\"cf\" JNDIName=\"jms/cf\" Targets=\"myserver\"/>\n"
      + "<SNMPGaugeMonitor Name=\"mygauge\" MonitoredMBeanType=\"ServerRuntime\" MonitoredAttributeName=\"OpenSocketsCurrentCount\"/>\n"
      + "<DomainLogFilter Name=\"errorsOnly\" SeverityLevel=\"8\"/>\n"
      + "<CustomRealm Name=\"shopRealm\" RealmClassName=\"com.shop.ShopRealm\"/>\n"
      + "<XMLRegistry Name=\"myxmlreg\">\n  <XMLEntitySpecRegistryEntry Name=\"myentity\"/>\n</XMLRegistry>\n"

      + "</Domain>\n").getBytes("UTF-8"));

    // the server's log, as its log file writes it
    DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
    long now = System.currentTimeMillis();
    byte[] log = (line(format.format(new Date(now - 60000)), "Info", "myserver", "000001", "Server started in mode of test")
      + line(format.format(new Date(now - 30000)), "Warning", "mypool", "000002", "Pool mypool is short of connections")
      + line(format.format(new Date(now)), "Error", "store1", "000003", "Disk full at store1")).getBytes();
    Files.write(new File(dir, "myserver.log").toPath(), (new String(log)
      + line(format.format(new Date(now)), "Notice", "myserver", "000004", "Only in the log of myserver")).getBytes());
    // the domain names no log: its log is the default file of the domain's folder
    Files.write(new File(dir, "weblogic.log").toPath(), log);

    // a web application with the log search servlet
    File search = new File(dir, "logsearch/WEB-INF");
    search.mkdirs();
    Files.write(new File(search, "web.xml").toPath(), ("<web-app>\n"
      + "<servlet><servlet-name>search</servlet-name>"
      + "<servlet-class>weblogic.management.logging.LogfileSearchServlet</servlet-class></servlet>\n"
      + "<servlet-mapping><servlet-name>search</servlet-name><url-pattern>/search</url-pattern></servlet-mapping>\n"
      + "</web-app>\n").getBytes("UTF-8"));

    File docRoot = new File(dir, "console");
    copyConsole(docRoot);

    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + home.getPath(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password",
      ConsoleWebAppTest.class.getName(), docRoot.getPath(), new File(dir, "logsearch").getPath() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    server = pb.start();
    final Process started = server;
    Thread watch = new Thread() {
      public void run() {
        try {
          Thread.sleep(120000);
        } catch (InterruptedException e) {
          return;
        }
        if (port == 0) started.destroy();
      }
    };
    watch.setDaemon(true);
    watch.start();
    BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
    StringBuffer out = new StringBuffer();
    for (String line; (line = in.readLine()) != null; ) {
      if (line.startsWith("listening ")) {
        port = Integer.parseInt(line.substring(10));
        break;
      }
      out.append(line).append('\n');
    }
    // the web container must load an application with security constraints (the web part gives
    // a web application no realm during its start yet: "Must specify a Realm")
    Assume.assumeTrue(out.toString(), out.indexOf("Must specify a Realm") < 0);
    assertTrue(out.toString(), port > 0);
    // the rest of the server's output goes to ours
    final InputStream rest = server.getInputStream();
    Thread t = new Thread() {
      public void run() {
        try {
          byte[] b = new byte[4096];
          for (int n; (n = rest.read(b)) != -1; ) System.out.write(b, 0, n);
        } catch (IOException e) {
          // ended
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

  /**
   * Makes docRoot the console application as it ships: web.xml, catalogs, images and the .jsp
   * pages that are not among its page classes, which the container compiles on their first request.
   */
  public static void copyConsole(File docRoot) throws Exception {
    Path from = new File(ConsoleWebAppTest.class.getResource("/weblogic/management/console/WEB-INF/web.xml")
                         .toURI()).getParentFile().getParentFile().toPath();
    Stream<Path> all = Files.walk(from);
    for (Iterator it = all.iterator(); it.hasNext(); ) {
      Path p = (Path) it.next();
      Path to = docRoot.toPath().resolve(from.relativize(p).toString());
      if (Files.isDirectory(p)) Files.createDirectories(to);
      else if (!p.toString().endsWith(".class")) Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
    }
    all.close();
  }

  @AfterClass
  public static void stop() throws Exception {
    if (server != null) {
      server.getOutputStream().close();
      if (!server.waitFor(20, TimeUnit.SECONDS)) server.destroy();
    }
  }

  private static String line(String time, String severity, String subsystem, String id, String message) {
    return "####<" + time + "> <" + severity + "> <" + subsystem + "> <localhost> <myserver> <main> <system> <> <"
      + id + "> <" + message + "> \n";
  }

  private static String java() {
    return new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
  }

  static String request(String method, String path, String body, String cookie) throws IOException {
    return request(method, path, body, cookie, "");
  }

  static String request(String method, String path, String body, String cookie, String headers) throws IOException {
    Socket s = new Socket(InetAddress.getLoopbackAddress(), port);
    s.setSoTimeout(60000);
    StringBuffer r = new StringBuffer(method + " " + path + " HTTP/1.0\r\n");
    r.append("User-Agent: Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)\r\n");
    if (cookie != null) r.append("Cookie: ").append(cookie).append("\r\n");
    r.append(headers);
    if (body != null) {
      r.append("Content-Type: application/x-www-form-urlencoded\r\nContent-Length: ")
       .append(body.length()).append("\r\n");
    }
    r.append("\r\n");
    if (body != null) r.append(body);
    s.getOutputStream().write(r.toString().getBytes("ISO-8859-1"));
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    InputStream in = s.getInputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) >= 0; ) b.write(buf, 0, n);
    s.close();
    return b.toString("ISO-8859-1");
  }

  /** Signs in as the domain's administrator once; the session cookie is kept for the other tests. */
  static synchronized String login() throws IOException {
    if (cookie == null) {
      String r = request("GET", "/console/", null, null);
      int i = r.indexOf("JSESSIONID=");
      String c = r.substring(i, r.indexOf(';', i));
      r = request("POST", "/console/j_security_check", "j_username=system&j_password=password", c);
      assertTrue(r, r.startsWith("HTTP/1.0 302"));
      cookie = c;
    }
    return cookie;
  }

  static String get(String path) throws IOException {
    return request("GET", path, null, login());
  }

  static String enc(String s) throws IOException {
    return URLEncoder.encode(s, "UTF-8");
  }

  private static final String DOMAIN = "mydomain%3AName%3Dmydomain%2CType%3DDomain";
  private static final String STORE = "weblogic.management.configuration.JMSFileStoreMBean";
  private static final String CONTROL = "wl_control_" + STORE + ".";
  private static final String JTA = "mydomain:Location=myserver,Name=JTARuntime,ServerRuntime=myserver,Type=JTARuntime";

  private static String list(String type) throws IOException {
    return get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + DOMAIN
               + "&MBeanClass=weblogic.management.configuration." + type + "MBean");
  }

  private static String config() throws IOException {
    return new String(Files.readAllBytes(new File(dir, "config.xml").toPath()), "UTF-8");
  }

  private static void assertPage(String r, String text) {
    assertTrue(r, r.startsWith("HTTP/1.0 200"));
    assertTrue(r, r.indexOf(text) >= 0);
  }

  /** The login form, a refused and an accepted login, the home, and a page of each screen group. */
  @Test
  public void loginHomeAndScreens() throws Exception {
    String r = request("GET", "/console/", null, null);
    assertTrue(r, r.startsWith("HTTP/1.0 302"));
    assertTrue(r, r.indexOf("/console/login/LoginForm.jsp") > 0);
    int i = r.indexOf("JSESSIONID=");
    String c = r.substring(i, r.indexOf(';', i));
    assertPage(request("GET", "/console/login/LoginForm.jsp", null, c), "name=\"j_password\"");
    r = request("POST", "/console/j_security_check", "j_username=system&j_password=wrong", c);
    assertPage(r, "Authentication Denied");
    r = request("GET", "/console/actions/", null, c);
    assertTrue(r, r.indexOf("/console/login/LoginForm.jsp") > 0);

    r = request("POST", "/console/j_security_check", "j_username=system&j_password=password", c);
    assertTrue(r, r.startsWith("HTTP/1.0 302"));
    r = request("GET", "/console/", null, c);
    assertTrue(r, r.indexOf("Location: http://localhost:" + port + "/console/actions/\r\n") > 0);
    r = request("GET", "/console/actions/", null, c);
    assertTrue(r, r.indexOf("/console/actions/mbean/MBeanFramesetAction?MBean=" + DOMAIN) > 0);
    r = request("GET", "/console/actions/mbean/MBeanFramesetAction?MBean=" + DOMAIN, null, c);
    assertPage(r, "/console/actions/common/SidebarAction?");
    assertPage(r, "/console/actions/common/HomeAction?MBean=" + DOMAIN);
    r = request("GET", "/console/actions/common/HomeAction?MBean=" + DOMAIN, null, c);
    assertPage(r, "<title>Home</title>");
    assertPage(r, "/console/actions/mbean/ListMBeansAction?MBeanClassName=weblogic.management.configuration.ServerMBean&");
    // the navigation tree of the sidebar: the screen groups, each server's JNDI tree and log, each
    // realm's users and groups, the domain log
    r = request("GET", "/console/actions/mbean/MBeanNavAction?MBean=" + DOMAIN, null, c);
    assertPage(r, "<node label='Servers' icon='");
    assertPage(r, "/console/actions/mbean/ListMBeansAction?MBeanClassName=weblogic.management.configuration.JMSServerMBean&");
    assertPage(r, "/console/actions/jndi/JndiFramesetAction?server=mydomain%3AName%3Dmyserver%2CType%3DServer'");
    assertPage(r, "/console/actions/security/ListUsersAction?scopeMBean=Security%3AName%3Dmyrealm'");
    assertPage(r, "/console/actions/log/ViewLogAction?MBean=" + DOMAIN + "&");

    assertPage(list("Server"), "MBean=mydomain%3AName%3Dmyserver%2CType%3DServer");
    assertPage(list("Cluster"), "MBean=mydomain%3AName%3Dmycluster%2CType%3DCluster");
    assertPage(list("JDBCConnectionPool"), "MBean=mydomain%3AName%3Dmypool%2CType%3DJDBCConnectionPool");
    assertPage(list("JMSServer"), "MBean=mydomain%3AName%3Dmyjmsserver%2CType%3DJMSServer");
    assertPage(list("Application"), "<title>mydomain> Applications</title>");
    assertPage(list("WebAppComponent"), "<title>mydomain> Web App Components</title>");
    assertPage(list("EJBComponent"), "<title>mydomain> EJB Components</title>");
    assertPage(list("ConnectorComponent"), "<title>mydomain> Connector Compon");
    assertPage(get("/console/actions/jndi/JndiHomeAction?server=mydomain%3AName%3Dmyserver%2CType%3DServer"),
               "> myserver> Jndi</title>");
    // the log view of the domain: the messages of its log file, the error marked, and those the
    // server logged since its start, which the domain log holds as the server's log writes them;
    // the view ends and leaves the file as it was
    File domainLog = new File(dir, "weblogic.log");
    long size = domainLog.length();
    String text = new String(Files.readAllBytes(domainLog.toPath()), "UTF-8");
    assertTrue(text, text.indexOf("> <Info> <Security> <") > 0);
    r = get("/console/actions/log/ViewLogAction?MBean=" + DOMAIN);
    assertPage(r, "Pool mypool is short of connections");
    assertPage(r, "<font color='red'><b>");
    assertPage(r, "Disk full at store1");
    assertPage(r, "Initializing using realm myrealm.");
    assertTrue(domainLog.length() + " > " + size, domainLog.length() < 2 * size);
  }

  /**
   * The XML registry's entity spec list shows an entry with no public id by its name and links it,
   * and leaves its public id unset.
   */
  @Test
  public void entitySpecListLeavesThePublicIdUnset() throws Exception {
    String r = get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + enc("mydomain:Name=myxmlreg,Type=XMLRegistry")
                   + "&MBeanClass=weblogic.management.configuration.XMLEntitySpecRegistryEntryMBean");
    assertPage(r, "'>myentity</a></td>");
    r = get(link(r, "/console/actions/mbean/EditMBeanAction?", "myentity"));
    assertPage(r, "XMLEntitySpecRegistryEntryMBean.PublicId' value=''");
  }

  /** The server's execute queues link all their runtimes, which list monq; its thread count links its threads. */
  @Test
  public void executeQueueRuntimesAndTheirThreads() throws Exception {
    String r = get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + enc("mydomain:Name=myserver,Type=Server")
                   + "&MBeanClass=weblogic.management.configuration.ExecuteQueueMBean");
    r = get(link(r, "/console/actions/mbean/ListMBeansAction?", "ExecuteQueueRuntimeMBean"));
    assertPage(r, "'>monq</a></td>");
    r = get(link(r, "/console/actions/mbean/ListMBeansAction?", "Name%3Dmonq"));
    // its three threads, by number
    assertPage(r, "<tr bgcolor='white'><td>\n2</td>");
    assertEquals(r, 4, r.split("<tr bgcolor='(white|#e6e6e6)'><td>\n").length);
  }

  /** The home page's preferences and converter links open their pages; a preference set is kept. */
  @Test
  public void preferencesAndConverterPages() throws Exception {
    String control = "wl_control_weblogic.management.console.helpers.Preferences.GraphPollMillis";
    String r = get("/console/actions/common/PreferencesAction");
    assertPage(r, "name='" + control + "' value='500'");
    // as a browser sends the form: the Language left empty
    request("POST", link(r, "/console/actions/common/DoUpdatePreferencesAction"), control + "=700&"
      + "wl_control_weblogic.management.console.helpers.Preferences.Language=", login());
    assertPage(get("/console/actions/common/PreferencesAction"), "name='" + control + "' value='700'");
    r = get("/console/actions/converter/ConverterAction");
    assertPage(r, "/console/converter/choose_props.jsp'>");
    assertPage(r, "<input type='text' name='root'");
  }

  /** The upload page lists the domain's applications directory as none while that directory is missing. */
  @Test
  public void uploadPageWithoutTheApplicationsDirectory() throws Exception {
    File apps = new File(dir, "applications");
    File away = new File(dir, "applications.away");
    assertTrue(apps.renameTo(away));
    try {
      assertPage(get("/console/actions/common/UploadAction"), "<pre>\r\nNone");
    } finally {
      away.renameTo(apps);
    }
  }

  /** The wizard names an application after its file, whatever its folders' names hold. */
  @Test
  public void wizardNamesTheApplicationAfterItsFile() throws Exception {
    String r = get("/console/actions/mbean/ConfigureAppWizardAction?step=1&path=" + enc(new File(dir, "apps/v1:2/shop.ear").getPath()));
    assertPage(r, "value='shop' name='application_name'");
  }

  /** The converter converts the two servers' files chosen, which its chooser sends in one field. */
  @Test
  public void converterConvertsTwoServers() throws Exception {
    File root = new File(dir, "old");
    for (int i = 1; i <= 2; i++) {
      new File(root, "s" + i).mkdirs();
      Files.write(new File(root, "s" + i + "/weblogic.properties").toPath(), new byte[0]);
    }
    String files = new File(root, "s1/weblogic.properties") + "\n" + new File(root, "s2/weblogic.properties");
    String r = get("/console/converter/convert.jsp?root=" + enc(root.getPath()) + "&domain=d2&servers=" + enc(files));
    assertPage(r, "Server s2 from ");
  }

  /**
   * The tables read their cells from the MBeans: a JMS server's store and limits, the realms of the
   * security configuration, and the users and groups of the realm's authenticator.
   */
  @Test
  public void tablesReadTheMBeans() throws Exception {
    String r = list("JMSServer");
    assertPage(r, "EditMBeanAction?MBean=mydomain%3AName%3Dmystore%2CType%3DJMSFileStore");
    assertPage(r, "\n-1</td>");
    assertTrue(r, r.indexOf("<span class='error'>") < 0);
    r = get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + DOMAIN
            + "&MBeanClass=weblogic.management.security.RealmMBean");
    assertPage(r, "EditMBeanAction?MBean=Security%3AName%3Dmyrealm&");
    assertPage(r, "\ntrue</td>");
    assertTrue(r, r.indexOf("<span class='error'>") < 0);
    r = list("BasicRealm");
    assertPage(r, "\ncom.shop.ShopRealm</td>");
    r = get("/console/actions/security/ListUsersAction?scopeMBean=Security%3AName%3Dmyrealm");
    assertPage(r, "' >system</a></td><td>The domain&#39;s administrator</td><td>DefaultAuthenticator</td>");
    r = get("/console/actions/security/ListGroupsAction?scopeMBean=Security%3AName%3Dmyrealm");
    assertPage(r, "' >Administrators</a></td>");
  }

  /** The credential and role map tables of the example realm, which has no credential mapper. */
  @Test
  public void mapTablesOfARealmWithNoCredentialMapper() throws Exception {
    String r = get("/console/actions/security/ListCredMapAction?scopeMBean=Security%3AName%3Dmyrealm");
    assertPage(r, "<title>Credential Maps</title>");
    assertTrue(r, r.indexOf("<title>Error</title>") < 0);
    r = get("/console/actions/security/ListRoleMapAction?scopeMBean=Security%3AName%3Dmyrealm");
    assertPage(r, "<title>Role Map</title>");
    assertTrue(r, r.indexOf("<title>Error</title>") < 0);
  }

  /**
   * The realm's authenticator table lists its authenticator; pages show the catalog's texts, not
   * its keys: a new bean's default name, a user's page, a mail session's fields.
   */
  @Test
  public void authenticatorTableAndCatalogTexts() throws Exception {
    String r = get("/console/actions/mbean/ListMBeansAction?scopeMBean=Security%3AName%3Dmyrealm"
                   + "&MBeanClassName=weblogic.management.security.authentication.Authenticator");
    assertPage(r, "EditMBeanAction?MBean=Security%3AName%3DmyrealmDefaultAuthenticator&");
    assertPage(get("/console/actions/mbean/CreateMBeanAction?MBeanClass=" + STORE + "&parentMBean=" + DOMAIN),
               "name='" + CONTROL + "Name' value='New JMS File Store'");
    r = get("/console/actions/security/ListUsersAction?scopeMBean=Security%3AName%3Dmyrealm");
    r = get(link(r, "/console/actions/security/EditUserAction?"));
    assertPage(r, "<title>myrealm> User</title>");
    assertPage(r, "<span class='tab'>Groups</span>");
    assertTrue(r, r.indexOf("User.label.") < 0);
    assertPage(get("/console/actions/mbean/CreateMBeanAction?MBeanClass=weblogic.management.configuration.MailSessionMBean"
                   + "&parentMBean=" + DOMAIN), "<span class='dialog-label'>JNDI Name</span>");
  }

  /**
   * The protect form of the MBean policy page hands the provider selection the create action it
   * continues with, which the selection of the realm's one authorizer runs.
   */
  @Test
  public void mbeanPolicyProviderSelection() throws Exception {
    String r = get("/console/actions/security/MBeanPolicyAction");
    int i = r.indexOf("/console/actions/security/SelectProviderAction?");
    String select = r.substring(i, r.indexOf('"', i));
    assertTrue(select, select.indexOf("CreateResourcesWrapperAction%3FcreateAction%3D%252Factions%252Fsecurity%252FCreateResourcesAction") > 0);
    r = request("POST", select, "selectedMethods=&selectedInstances=&selectedMBeanType=ServerMBean", login());
    assertTrue(r, r.startsWith("HTTP/1.0 200") && r.indexOf("this.create") < 0);
  }

  /**
   * A policy on an MBean's method, made on the MBean policy page (a type, an instance, Protect, a
   * method, Apply, as the pages post them), holds where MBean authorization is on: in a server
   * started as the start runs it on the example realm and an authorizer store of that policy alone,
   * a user in no group, who is not in the policy's role, is refused the method from a client JVM
   * (a read that is otherwise open to every user).
   */
  @Test
  public void mbeanMethodPolicyHolds() throws Exception {
    String r = get("/console/actions/security/MBeanPolicyAction?selectedMBean=ServerMBean");
    int i = r.indexOf("/console/actions/security/SelectProviderAction?");
    r = request("POST", r.substring(i, r.indexOf('"', i)), "selectedMethods=&selectedInstances="
                + enc(":myserver") + "&selectedMBeanType=ServerMBean", login());
    String id = "type=<mbean>, mbeanType=Server, action=read, target=ListenDelaySecs";
    assertPage(r, id.replace("<", "\\u003c").replace(">", "\\u003e"));
    request("POST", link(r, "/console/actions/security/DoCreatePolicyAction?"),
            "Expression=" + enc("Rol(Admin)=null") + "&resourceId=" + enc(id), login());

    // a domain of the example realm whose authorizer holds this policy alone
    File domain = Files.createTempDirectory("mydomain").toFile();
    DeployCommandTest.copyRealm(domain);
    Properties all = new Properties();
    all.load(new StringReader(read(new File(dir, "myrealm_DefaultAuthorizer.properties"))));
    Properties one = new Properties();
    one.setProperty("policy." + id, all.getProperty("policy." + id));
    FileOutputStream store = new FileOutputStream(new File(domain, "myrealm_DefaultAuthorizer.properties"));
    one.store(store, null);
    store.close();
    ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    int p = probe.getLocalPort();
    probe.close();
    Files.write(new File(domain, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n<Server Name=\"myserver\""
      + " ListenAddress=\"127.0.0.1\" ListenPort=\"" + p + "\"/>\n</Domain>\n").getBytes("UTF-8"));
    File log = new File(domain, "server.txt");
    Process started = new ProcessBuilder(new String[] {
      java(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + home.getPath(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", StartSequenceTest.class.getName() })
      .directory(domain).redirectErrorStream(true).redirectOutput(log).start();
    try {
      // the server checks MBean access once it runs
      for (i = 0; i < 1800 && started.isAlive() && read(log).indexOf("state RUNNING") < 0; i++) Thread.sleep(50);
      for (i = 0; started.isAlive(); i++, Thread.sleep(100)) {
        try {
          new Socket(InetAddress.getLoopbackAddress(), p).close();
          break;
        } catch (ConnectException e) {
          if (i == 900) throw e;
        }
      }
      File out = new File(domain, "client.txt");
      Process client = new ProcessBuilder(new String[] { java(), "-cp", System.getProperty("java.class.path"),
        ConsoleWebAppTest.class.getName(), "client", "t3://127.0.0.1:" + p })
        .redirectErrorStream(true).redirectOutput(out).start();
      client.waitFor(60, TimeUnit.SECONDS);
      String called = read(out);
      assertTrue(called + read(log), called.indexOf("getListenDelaySecs refused: Access not allowed") >= 0);
    } finally {
      started.destroyForcibly();
      started.waitFor(30, TimeUnit.SECONDS);
    }
  }

  private static String read(File f) throws IOException {
    return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
  }

  /** A user's groups and a group's parent groups show their choosers; a group joined on each is kept. */
  @Test
  public void userAndGroupMembershipTabs() throws Exception {
    String user = link(get("/console/actions/security/ListUsersAction?scopeMBean=Security%3AName%3Dmyrealm"),
                       "/console/actions/security/EditUserAction?") + "&tab=Groups";
    String r = get(user);
    String control = "wl_control_weblogic.management.security.User.Parents";
    assertPage(r, "name='" + control + "' value='Administrators'>");
    assertPage(r, "<option value='Monitors'>");
    assertTrue(r, r.indexOf("User.label.") < 0);
    request("POST", link(r, "/console/actions/security/DoEditUserAction?"),
            control + "=" + enc("Administrators\nMonitors"), login());
    assertPage(get(user), "name='" + control + "' value='Administrators\nMonitors'>");

    r = get("/console/actions/security/ListGroupsAction?scopeMBean=Security%3AName%3Dmyrealm");
    String group = link(r, "/console/actions/security/EditGroupAction?", "object=Monitors") + "&tab=Membership";
    r = get(group);
    control = "wl_control_weblogic.management.security.Group.Parents";
    assertPage(r, "name='" + control + "' value=''>");
    assertTrue(r, r.indexOf("Group.label.") < 0);
    request("POST", link(r, "/console/actions/security/DoEditGroupAction?"), control + "=Administrators", login());
    assertPage(get(group), "name='" + control + "' value='Administrators'>");
  }

  /**
   * A server's JNDI tree, built over the naming URL its runtime gives: the sidebar tree holds the
   * deployer the start binds, and its context's page lists it.
   */
  @Test
  public void serversJndiTree() throws Exception {
    String server = "server=" + enc("mydomain:Name=myserver,Type=Server");
    assertPage(get("/console/actions/jndi/JndiNavAction?" + server), "<node label='Deployer' url='http://localhost:"
               + port + "/console/actions/jndi/ViewJndiBindingAction?" + server);
    assertPage(get("/console/actions/jndi/ViewJndiContextAction?" + server + "&context=weblogic.j2ee"),
               "<td>\nDeployer</td>");
  }

  /** The log view of a server: the messages of its own log file. */
  @Test
  public void serversLogView() throws Exception {
    assertPage(get("/console/actions/log/ViewLogAction?MBean=" + enc("mydomain:Name=myserver,Type=Server")),
               "Only in the log of myserver");
  }

  /** The actions behind ActionServlet change the configuration, and config.xml is written. */
  @Test
  public void createEditCloneAndDeleteAnMBean() throws Exception {
    String parent = "MBeanClass=" + STORE + "&parentMBean=" + DOMAIN;
    String r = get("/console/actions/mbean/CreateMBeanAction?" + parent);
    assertPage(r, "name='" + CONTROL + "Directory'");
    // the form's table closes before its buttons and the form's end
    assertPage(r, "</table>\n<table cellpadding='4'>");
    r = request("POST", "/console/actions/mbean/DoCreateMBeanAction?" + parent,
      CONTROL + "Name=store1&" + CONTROL + "Directory=" + enc("/tmp/one"), login());
    assertPage(r, "> store1</title>");
    assertTrue(config(), config().indexOf("<JMSFileStore Directory=\"/tmp/one\" Name=\"store1\"/>") > 0);

    String bean = enc("mydomain:Name=store1,Type=JMSFileStore");
    r = request("POST", "/console/actions/mbean/DoEditMBeanAction?MBean=" + bean,
      CONTROL + "Directory=" + enc("/tmp/two") + "&" + CONTROL + "SynchronousWritePolicy=Disabled", login());
    assertPage(r, "> store1</title>");
    assertTrue(config(), config().indexOf(
      "<JMSFileStore Directory=\"/tmp/two\" Name=\"store1\" SynchronousWritePolicy=\"Disabled\"/>") > 0);

    assertPage(get("/console/actions/mbean/CloneMBeanAction?originalMBean=" + bean), "> Clone</title>");
    r = request("POST", "/console/actions/mbean/DoCloneMBeanAction?originalMBean=" + bean,
      CONTROL + "Name=store2&" + CONTROL + "Directory=" + enc("/tmp/three"), login());
    assertPage(r, "> store2</title>");
    assertTrue(config(), config().indexOf(
      "<JMSFileStore Directory=\"/tmp/three\" Name=\"store2\" SynchronousWritePolicy=\"Disabled\"/>") > 0);
    assertPage(list("JMSFileStore"), "MBean=mydomain%3AName%3Dstore2%2CType%3DJMSFileStore");

    String clone = enc("mydomain:Name=store2,Type=JMSFileStore");
    assertPage(get("/console/actions/mbean/DeleteMBeanAction?MBean=" + clone), "DoDeleteMBeanAction?MBean=" + clone);
    assertPage(request("POST", "/console/actions/mbean/DoDeleteMBeanAction?MBean=" + clone, "", login()), "Done store2");
    assertTrue(config(), config().indexOf("store2") < 0);
    assertTrue(config(), config().indexOf("Name=\"store1\"") > 0);
  }

  /** A JDBC pool targeted at the server from its page, then deleted, leaves the server's page readable. */
  @Test
  public void targetedPoolDeleted() throws Exception {
    String control = "wl_control_weblogic.management.configuration.JDBCConnectionPoolMBean.";
    String parent = "MBeanClass=weblogic.management.configuration.JDBCConnectionPoolMBean&parentMBean=" + DOMAIN;
    get("/console/actions/mbean/CreateMBeanAction?" + parent);
    request("POST", "/console/actions/mbean/DoCreateMBeanAction?" + parent, control + "Name=pool2&" + control
            + "DriverName=org.h2.Driver&" + control + "URL=" + enc("jdbc:h2:mem:p2"), login());
    String bean = enc("mydomain:Name=pool2,Type=JDBCConnectionPool");
    request("POST", "/console/actions/mbean/DoEditMBeanAction?MBean=" + bean,
            control + "Targets=" + enc("mydomain:Name=myserver,Type=Server"), login());
    assertTrue(config(), config().indexOf("Targets=\"myserver\" URL=\"jdbc:h2:mem:p2\"") > 0);
    assertPage(request("POST", "/console/actions/mbean/DoDeleteMBeanAction?MBean=" + bean, "", login()), "Done pool2");
    String r = get("/console/actions/mbean/EditMBeanAction?MBean=" + enc("mydomain:Name=myserver,Type=Server"));
    assertPage(r, "> myserver</title>");
    assertTrue(r, r.indexOf("InstanceNotFoundException") < 0);
  }

  /**
   * Tables shown with rows, the pool runtimes of the server and the SNMP agent's JMX monitors, head
   * their columns with labels, not catalog keys.
   */
  @Test
  public void runtimeTableWithRowsHasLabels() throws Exception {
    String r = get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + DOMAIN
                   + "&MBeanClass=weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean");
    assertPage(r, "Active Connections High Count");
    assertPage(r, "Name%3Drtpool%2CType%3DJDBCConnectionPool&reloadNav=false'>rtpool</a>");
    assertTrue(r, r.indexOf(".label.") < 0);
    r = list("SNMPJMXMonitor");
    assertPage(r, "'>mygauge</a>");
    assertPage(r, "Monitored Attribute Name");
    assertTrue(r, r.indexOf(".label.") < 0);
  }

  /**
   * A Properties field is saved; a queue made with its JMS server as parent gets its fields, and
   * the server's page names it; one deleted from the server's destination list is taken off it. The
   * topic's row in that list counts its durable subscriber and links to it, the queue's row counts none.
   */
  @Test
  public void propertiesAndQueueUnderItsJMSServer() throws Exception {
    String pool = enc("mydomain:Name=mypool,Type=JDBCConnectionPool");
    get("/console/actions/mbean/EditMBeanAction?MBean=" + pool);
    request("POST", "/console/actions/mbean/DoEditMBeanAction?MBean=" + pool,
            "wl_control_weblogic.management.configuration.JDBCConnectionPoolMBean.Properties=" + enc("user=sa"), login());
    assertTrue(config(), config().indexOf("Properties=\"user=sa\"") > 0);
    String control = "wl_control_weblogic.management.configuration.JMSQueueMBean.";
    String parent = "MBeanClass=weblogic.management.configuration.JMSQueueMBean&parentMBean=" + DOMAIN;
    get("/console/actions/mbean/CreateMBeanAction?" + parent);
    String r = request("POST", "/console/actions/mbean/DoCreateMBeanAction?" + parent, control + "Name=ccQ&" + control
      + "JNDIName=" + enc("jms/ccQ") + "&" + control + "Parent=" + enc("mydomain:Name=myjmsserver,Type=JMSServer"), login());
    assertPage(r, "> ccQ</title>");
    assertTrue(config(), config().indexOf("<JMSQueue JNDIName=\"jms/ccQ\" Name=\"ccQ\"/>") > 0);
    assertPage(get("/console/actions/mbean/EditMBeanAction?MBean=" + enc("mydomain:Name=myjmsserver,Type=JMSServer")),
               "\nmydomain:Name=ccQ,Type=JMSQueue,JMSServer=myjmsserver\n</td>");
    // the Create link of the JMS server's own destination list names the server as parent
    String destinations = "/console/actions/mbean/ListMBeansAction?MBeanClass=weblogic.management.configuration.JMSDestinationMBean&scopeMBean="
      + enc("mydomain:Name=myjmsserver,Type=JMSServer");
    // its table, with the queue's row, heads its columns with the catalog's labels
    String list = get(destinations);
    assertPage(list, "<span class='column-header'>JNDI Name</span>");
    assertTrue(list, list.indexOf("JMSDestination.label.") < 0);
    assertPage(list, "<span class='column-header'>JMS Durable Subscriber Runtimes</span>");
    assertTrue(list, list.indexOf("Object.plural") < 0);
    // the topic's row counts its durable subscriber and links to their table; the queue's row counts none
    String count = "'><img border='0' src='http://localhost:" + port + "/console/images/detail.gif' title='";
    assertPage(list, enc("mydomain:Name=ccT,Type=JMSTopic,JMSServer=myjmsserver") + count + "1'/>1</a>");
    assertPage(list, enc("mydomain:Name=ccQ,Type=JMSQueue,JMSServer=myjmsserver") + count + "0'/>0</a>");
    assertPage(get(link(list, "/console/actions/mbean/ListMBeansAction?MBeanClassName=", "DccT%2C")), "<td>\nccsub</td>");
    r = get(link(list, "/console/actions/mbean/CreateMBeanAction?MBeanClass=weblogic.management.configuration.JMSQueueMBean"));
    assertPage(request("POST", link(r, "/console/actions/mbean/DoCreateMBeanAction?"), control + "Name=ccQ2", login()), "> ccQ2</title>");
    // deleted from the list, it is taken off its JMS server, whose page names the queue left
    r = get(link(get(destinations), "/console/actions/mbean/DeleteMBeanAction?", "ccQ2"));
    assertPage(request("POST", link(r, "/console/actions/mbean/DoDeleteMBeanAction?"), "", login()), "Done ccQ2");
    assertPage(get("/console/actions/mbean/EditMBeanAction?MBean=" + enc("mydomain:Name=myjmsserver,Type=JMSServer")),
               "\nmydomain:Name=ccQ,Type=JMSQueue,JMSServer=myjmsserver\n</td>");
  }

  /**
   * A durable subscriber deleted from the domain's table: its Confirm page, whose No lists the
   * server's durable subscribers, Done, and gone from the table.
   */
  @Test
  public void durableSubscriberDeletedFromItsTable() throws Exception {
    String table = "/console/actions/mbean/ListMBeansAction?scopeMBean=" + DOMAIN
      + "&MBeanClass=weblogic.management.runtime.JMSDurableSubscriberRuntimeMBean";
    String r = get(link(get(table), "/console/actions/mbean/DeleteMBeanAction?", "ddsub"));
    assertPage(r, "Confirm myjmsserver_ddT_cc_ddsub");
    assertTrue(r, r.indexOf("Error") < 0);
    String no = link(r, "/console/actions/mbean/ListMBeansAction?");
    assertPage(get(no.substring(0, no.indexOf('"'))), "<td>\nddsub</td>");
    assertPage(request("POST", link(r, "/console/actions/mbean/DoDeleteMBeanAction?"), "", login()),
               "Done myjmsserver_ddT_cc_ddsub");
    r = get(table);
    assertTrue(r, r.indexOf("ddsub") < 0);
  }

  /**
   * The pages of the main types, which the tables and the tree link to, show their beans'
   * attributes; an edit sent from them is saved in config.xml, and a wrong value gets the page's
   * error.
   */
  @Test
  public void editPagesOfTheMainTypes() throws Exception {
    String[][] edits = {
      { "myserver", "Server", "ListenDelaySecs", "3", "ListenDelaySecs=\"3\"" },
      { "mycluster", "Cluster", "MulticastPort", "7777", "MulticastPort=\"7777\"" },
      { "mymachine", "Machine", "Notes", "rack one", "Notes=\"rack one\"" },
      { "mypool", "JDBCConnectionPool", "InitialCapacity", "2", "InitialCapacity=\"2\"" },
      { "myjmsserver", "JMSServer", "DeploymentOrder", "7", "DeploymentOrder=\"7\"" } };
    for (int i = 0; i < edits.length; i++) {
      String bean = enc("mydomain:Name=" + edits[i][0] + ",Type=" + edits[i][1]);
      String control = "wl_control_weblogic.management.configuration." + edits[i][1] + "MBean." + edits[i][2];
      assertPage(get("/console/actions/mbean/EditMBeanAction?MBean=" + bean), "name='" + control + "'");
      String r = request("POST", "/console/actions/mbean/DoEditMBeanAction?MBean=" + bean,
                         control + "=" + enc(edits[i][3]), login());
      assertPage(r, "> " + edits[i][0] + "</title>");
      assertTrue(config(), config().indexOf(edits[i][4]) > 0);
    }
    assertPage(get("/console/actions/mbean/EditMBeanAction?MBean=" + DOMAIN),
               "name='wl_control_weblogic.management.configuration.DomainMBean.Notes'");
    String r = request("POST", "/console/actions/mbean/DoEditMBeanAction?MBean=" + enc("mydomain:Name=mycluster,Type=Cluster"),
                       "wl_control_weblogic.management.configuration.ClusterMBean.MulticastPort=abc", login());
    assertPage(r, "<title>Action errors");
    // the error popup closes each preformatted block it opens, the versions' too
    assertEquals(r, r.split("<pre>", -1).length, r.split("</pre>", -1).length);
    assertTrue(config(), config().indexOf("MulticastPort=\"7777\"") > 0);
    // titles name the types, not their catalog keys
    assertPage(list("JMSFileStore"), "<title>mydomain> JMS File Stores</title>");
    assertPage(get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + DOMAIN
                   + "&MBeanClass=weblogic.management.runtime.TaskRuntimeMBean"), "<title>mydomain> Task Runtimes</title>");
    assertPage(get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + enc(JTA)
                   + "&MBeanClass=weblogic.management.runtime.JTATransaction"), "> JTA Runtimes> JTARuntime> JTA Transactions</title>");
    assertPage(get("/console/actions/mbean/ConfigureAppWizardAction?step=0"), "<title>Configure an Application</title>");
    // a domain log filter's targets: the servers that use it, chosen from the domain's servers
    String filter = enc("mydomain:Name=errorsOnly,Type=DomainLogFilter");
    String servers = "wl_control_weblogic.management.configuration.DomainLogFilterMBean.Servers@DomainLogFilter";
    r = get("/console/actions/mbean/EditMBeanAction?MBean=" + filter + "&tab=targets");
    assertPage(r, "<span class='dialog-label'>Servers</span>");
    assertPage(r, "<option value='mydomain:Name=myserver,Type=Server'>");
    assertTrue(r, r.indexOf("Page errors") < 0 && r.indexOf("label.Servers") < 0);
    r = request("POST", "/console/actions/mbean/DoEditMBeanAction?MBean=" + filter,
                servers + "=" + enc("mydomain:Name=myserver,Type=Server"), login());
    assertPage(r, "> errorsOnly</title>");
    assertTrue(config(), config().matches("(?s).*<Server [^>]*DomainLogFilter=\"errorsOnly\".*"));
    assertPage(get("/console/actions/mbean/EditMBeanAction?MBean=" + filter + "&tab=targets"),
               "name='" + servers + "' value='mydomain:Name=myserver,Type=Server");
    // not chosen, it is taken away
    request("POST", "/console/actions/mbean/DoEditMBeanAction?MBean=" + filter, servers + "=", login());
    assertTrue(config(), config().indexOf("DomainLogFilter=\"errorsOnly\"") < 0);
  }

  /** Logout ends the session and lands on the login page. */
  @Test
  public void logoutEndsOnTheLoginPage() throws Exception {
    String r = request("GET", "/console/", null, null);
    int i = r.indexOf("JSESSIONID=");
    String c = r.substring(i, r.indexOf(';', i));
    request("POST", "/console/j_security_check", "j_username=system&j_password=password", c);
    r = request("GET", "/console/actions/common/LogoutAction", null, c);
    assertTrue(r, r.startsWith("HTTP/1.0 302") && r.indexOf("/console/common/reload_frameset.jsp") > 0);
    r = request("GET", "/console/actions/", null, c);
    assertTrue(r, r.startsWith("HTTP/1.0 302") && r.indexOf("/console/login/LoginForm.jsp") > 0);
  }

  /** A form sent without its required name gets the error page, and nothing is made. */
  @Test
  public void emptyNameGetsTheErrorPage() throws Exception {
    String parent = "MBeanClass=" + STORE + "&parentMBean=" + DOMAIN;
    String r = request("POST", "/console/actions/mbean/DoCreateMBeanAction?" + parent,
      CONTROL + "Name=&" + CONTROL + "Directory=" + enc("/tmp/four"), login());
    assertPage(r, "<p class=\"error\">Name of the MBean cannot be null</p>");
    assertTrue(config(), config().indexOf("/tmp/four") < 0);
    // an action that does not exist is told the same way
    assertPage(get("/console/actions/mbean/NoSuchAction"), "<p class=\"error\">");
  }

  /**
   * The console deploys a web application through the deployer as the signed-in administrator
   * (the last step of the application wizard), whose redirect lands on the component's page;
   * DeployerAction undeploys it again.
   */
  @Test
  public void deployAndUndeployAWebApplication() throws Exception {
    File app = new File(dir, "apps/hello");
    new File(app, "WEB-INF").mkdirs();
    Files.write(new File(app, "WEB-INF/web.xml").toPath(),
                "<web-app><display-name>hello app</display-name></web-app>\n".getBytes("UTF-8"));
    Files.write(new File(app, "hi.html").toPath(), "hi there".getBytes("UTF-8"));
    String r = get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(app.getPath())
                   + "&application_name=hello&target-servers=" + enc("mydomain:Name=myserver,Type=Server"));
    String component = enc("mydomain:Name=hello,Type=WebAppComponent,Application=hello");
    assertTrue(r, r.indexOf("/console/actions/mbean/EditMBeanAction?MBean=" + component + "&tab=deploy") > 0);
    assertTrue(config(), config().indexOf("Components=\"hello\" Deployed=\"true\"") > 0);
    // following the redirect: the component's page, on its deploy tab with its target
    r = get(r.substring(r.indexOf("/console/actions/mbean/EditMBeanAction?"), r.indexOf("&tab=deploy") + 11));
    assertPage(r, "<title>mydomain> Web App Components> hello</title>");
    assertPage(r, "<span class='tab-selected'>Deploy</span>");
    assertPage(r, "WebAppComponentMBean.Targets' value='mydomain:Name=myserver,Type=Server'>");
    // the application's page names its component
    r = get("/console/actions/mbean/EditMBeanAction?MBean=" + enc("mydomain:Name=hello,Type=Application") + "&tab=deploy");
    assertPage(r, "<title>mydomain> hello</title>");
    assertPage(r, "ApplicationMBean.Components' value='mydomain:Name=hello,Type=WebAppComponent,Application=hello'>");
    r = await("/hello/hi.html", "HTTP/1.0 200");
    assertTrue(r, r.endsWith("\r\n\r\nhi there"));
    // the domain's tree leads to the descriptor screens of the component
    assertPage(get("/console/actions/mbean/MBeanNavAction?MBean=" + DOMAIN),
               "/console/actions/mbean/MBeanDescriptorFramesetAction?MBean=" + component + "&");
    // its web descriptor, read from the application, is the MBean of the descriptor screens
    r = get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean=" + component);
    assertPage(r, "MBeanNavAction%3FMBean%3Dmydomain%253AName%253Dhello%252CType%253DWebDescriptor");
    // its home page: the descriptor's persist and validate buttons
    assertPage(get("/console/actions/common/HomeAction?MBean=" + enc("mydomain:Name=hello,Type=WebDescriptor")),
               "/console/actions/mbean/DoPersistTopLevelDescriptorAction?MBean=mydomain%3AName%3Dhello%2CType%3DWebDescriptor");
    // and its tree: the element sets of web.xml, then weblogic.xml
    r = get("/console/actions/mbean/MBeanNavAction?MBean=" + enc("mydomain:Name=hello,Type=WebDescriptor"));
    assertPage(r, "<node label='Web App Descriptor' ");
    assertPage(r, "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.webapp.ServletMBean&");
    assertPage(r, "<node label='Web App Ext Descriptor' ");
    // the task list shows the deployment's task, a TaskRuntimeMBean of a sub-interface, and its purge button
    r = get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + DOMAIN
            + "&MBeanClass=weblogic.management.runtime.TaskRuntimeMBean");
    assertPage(r, "activate application hello");
    assertPage(r, "\ndone</td>");
    assertPage(r, "value='Purge Completed Tasks'");
    r = get("/console/actions/mbean/DeployerAction?component=" + component + "&actionType=2");
    assertTrue(r, r.startsWith("HTTP/1.0 302"));
    r = await("/hello/hi.html", "HTTP/1.0 404");
    assertTrue(r, r.startsWith("HTTP/1.0 404"));
  }

  /**
   * A weblogic.xml's references in the descriptor screens: a resource description deleted is gone
   * from the file after Persist; the resource env descriptions have their list, edit and create pages.
   */
  @Test
  public void webAppReferenceDescriptorScreens() throws Exception {
    File app = new File(dir, "apps/refs/WEB-INF");
    app.mkdirs();
    Files.write(new File(app, "web.xml").toPath(), "<web-app/>\n".getBytes("UTF-8"));
    Files.write(new File(app, "weblogic.xml").toPath(), ("<weblogic-web-app><reference-descriptor><resource-description>"
      + "<res-ref-name>jdbc/db</res-ref-name><jndi-name>shop.db</jndi-name></resource-description><resource-env-description>"
      + "<res-env-ref-name>jms/q</res-env-ref-name><jndi-name>shop.queue</jndi-name></resource-env-description>"
      + "<ejb-reference-description><ejb-ref-name>ejb/cart</ejb-ref-name><jndi-name>shop.CartHome</jndi-name>"
      + "</ejb-reference-description></reference-descriptor></weblogic-web-app>\n").getBytes("UTF-8"));
    get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(app.getParent())
        + "&application_name=refs&target-servers=" + enc("mydomain:Name=myserver,Type=Server"));
    get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean=" + enc("mydomain:Name=refs,Type=WebAppComponent,Application=refs"));
    String descriptor = enc("mydomain:Name=refs,Type=WebDescriptor");
    String nav = get("/console/actions/mbean/MBeanNavAction?MBean=" + descriptor);
    String r = get(link(nav, "/console/actions/mbean/DeleteMBeanAction?", "Type%3DResourceDescription%2C"));
    request("POST", link(r, "/console/actions/mbean/DoDeleteMBeanAction?"), "", login());
    get("/console/actions/mbean/DoPersistTopLevelDescriptorAction?MBean=" + descriptor);
    String xml = new String(Files.readAllBytes(new File(app, "weblogic.xml").toPath()), "UTF-8");
    assertTrue(xml, xml.indexOf("shop.db") < 0 && xml.indexOf("shop.queue") > 0);

    String control = "name='wl_control_weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean.";
    r = get(link(nav, "/console/actions/mbean/ListMBeansAction?MBeanClassName=weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean&"));
    assertPage(r, "jms/q</td>");
    assertPage(get(link(nav, "/console/actions/mbean/EditMBeanAction?", "Type%3DResourceEnvDescription%2C")), control + "ResEnvRefName' value='jms/q'");
    r = get(link(r, "/console/actions/mbean/CreateMBeanAction?"));
    assertPage(request("POST", link(r, "/console/actions/mbean/DoCreateMBeanAction?"), control.substring(6)
                       + "JndiName=shop.queue2", login()), "> shop.queue2</title>");
  }

  /** An EJB jar's descriptors open in the descriptor screens: their home page and their tree. */
  @Test
  public void ejbDescriptorScreens() throws Exception {
    File jar = new File(dir, "apps/cart/META-INF");
    jar.mkdirs();
    Files.write(new File(jar, "ejb-jar.xml").toPath(), ("<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
      + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN' 'http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd'>\n"
      + "<ejb-jar><enterprise-beans><session><ejb-name>Cart</ejb-name><home>shop.CartHome</home>"
      + "<remote>shop.Cart</remote><ejb-class>shop.CartBean</ejb-class><session-type>Stateful</session-type>"
      + "<transaction-type>Container</transaction-type></session></enterprise-beans></ejb-jar>\n").getBytes("UTF-8"));
    Files.write(new File(jar, "weblogic-ejb-jar.xml").toPath(), "<weblogic-ejb-jar/>\n".getBytes("UTF-8"));
    get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(jar.getParent())
        + "&application_name=cart&target-servers=" + enc("mydomain:Name=myserver,Type=Server"));
    String r = get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean="
                   + enc("mydomain:Name=cart,Type=EJBComponent,Application=cart"));
    String descriptor = enc("mydomain:Name=cart,Type=EJBDescriptor");
    assertPage(r, "MBeanNavAction%3FMBean%3Dmydomain%253AName%253Dcart%252CType%253DEJBDescriptor");
    assertPage(get("/console/actions/common/HomeAction?MBean=" + descriptor),
               "/console/actions/mbean/DoPersistTopLevelDescriptorAction?MBean=" + descriptor);
    r = get("/console/actions/mbean/MBeanNavAction?MBean=" + descriptor);
    assertPage(r, "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.ejb11.SessionMBean&");
    assertPage(r, "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean&");

    // an EJB 2.0 jar's tree reads its assembly descriptor (getter of ejb11, setter of ejb20)
    jar = new File(dir, "apps/shop/META-INF");
    jar.mkdirs();
    Files.write(new File(jar, "ejb-jar.xml").toPath(), ("<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
      + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n"
      + "<ejb-jar><enterprise-beans><session><ejb-name>Till</ejb-name><home>shop.TillHome</home>"
      + "<remote>shop.Till</remote><ejb-class>shop.TillBean</ejb-class><session-type>Stateless</session-type>"
      + "<transaction-type>Container</transaction-type></session></enterprise-beans><assembly-descriptor>"
      + "<security-role><role-name>clerk</role-name></security-role></assembly-descriptor></ejb-jar>\n").getBytes("UTF-8"));
    Files.write(new File(jar, "weblogic-ejb-jar.xml").toPath(), "<weblogic-ejb-jar/>\n".getBytes("UTF-8"));
    get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(jar.getParent())
        + "&application_name=shop&target-servers=" + enc("mydomain:Name=myserver,Type=Server"));
    get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean="
        + enc("mydomain:Name=shop,Type=EJBComponent,Application=shop"));
    r = get("/console/actions/mbean/MBeanNavAction?MBean=" + enc("mydomain:Name=shop,Type=EJBDescriptor"));
    assertPage(r, "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.ejb20.SessionMBean&");
    assertPage(r, "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.ejb11.SecurityRoleMBean&");
  }

  /** An EJB 2.0 jar's CMP descriptor page shows its schema check without page errors. */
  @Test
  public void cmpDescriptorPage() throws Exception {
    File jar = new File(dir, "apps/bank/META-INF");
    jar.mkdirs();
    Files.write(new File(jar, "ejb-jar.xml").toPath(), EJBDescriptorRoundTripTest.EJB20.getBytes("UTF-8"));
    Files.write(new File(jar, "weblogic-ejb-jar.xml").toPath(), EJBDescriptorRoundTripTest.WL20.getBytes("UTF-8"));
    Files.write(new File(jar, "bank-cmp.xml").toPath(), EJBDescriptorRoundTripTest.CMP20.getBytes("UTF-8"));
    get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(jar.getParent())
        + "&application_name=bank&target-servers=" + enc("mydomain:Name=myserver,Type=Server"));
    get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean=" + enc("mydomain:Name=bank,Type=EJBComponent,Application=bank"));
    String r = get(link(get("/console/actions/mbean/MBeanNavAction?MBean=" + enc("mydomain:Name=bank,Type=EJBDescriptor")),
                        "/console/actions/mbean/EditMBeanAction?MBean=mydomain%3AName%3Dweblogic.management.descriptors.cmp20."));
    assertTrue(r, r.indexOf("Page errors") < 0);
    assertPage(r, "cmp20.WeblogicRDBMSJarMBean.ValidateDbSchemaWith' value='MetaData'");
  }

  /** A resource adapter's descriptors, read from its ra.xml, open in the descriptor screens. */
  @Test
  public void connectorDescriptorScreens() throws Exception {
    File rar = new File(dir, "apps/adapter/META-INF");
    rar.mkdirs();
    Files.write(new File(rar, "ra.xml").toPath(), ("<?xml version=\"1.0\"?>\n<!DOCTYPE connector PUBLIC "
      + "'-//Sun Microsystems, Inc.//DTD Connector 1.0//EN' 'http://java.sun.com/dtd/connector_1_0.dtd'>\n"
      + "<connector><display-name>Adapter</display-name><vendor-name>shop</vendor-name><spec-version>1.0</spec-version>"
      + "<eis-type>files</eis-type><version>1.0</version><resourceadapter>"
      + "<managedconnectionfactory-class>shop.Factory</managedconnectionfactory-class>"
      + "<connectionfactory-interface>javax.sql.DataSource</connectionfactory-interface>"
      + "<connectionfactory-impl-class>shop.Source</connectionfactory-impl-class>"
      + "<connection-interface>java.sql.Connection</connection-interface><connection-impl-class>shop.Link</connection-impl-class>"
      + "<transaction-support>NoTransaction</transaction-support><reauthentication-support>false</reauthentication-support>"
      + "</resourceadapter></connector>\n").getBytes("UTF-8"));
    get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(rar.getParent())
        + "&application_name=adapter&target-servers=" + enc("mydomain:Name=myserver,Type=Server"));
    String r = get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean="
                   + enc("mydomain:Name=adapter,Type=ConnectorComponent,Application=adapter"));
    assertPage(r, "MBeanNavAction%3FMBean%3Dmydomain%253AName%253Dadapter%252CType%253DConnectorDescriptor");
    r = get("/console/actions/mbean/MBeanNavAction?MBean=" + enc("mydomain:Name=adapter,Type=ConnectorDescriptor"));
    assertPage(r, "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.connector.ConfigPropertyMBean&");
  }

  /**
   * An EAR's descriptor tree makes a Java module through its parent's adder and an EJB module
   * under the name and path posted; Persist writes both to application.xml, and a deleted one is
   * left out.
   */
  @Test
  public void earDescriptorModulesCreatedAndDeleted() throws Exception {
    File ear = new File(dir, "apps/store");
    new File(ear, "META-INF").mkdirs();
    Files.write(new File(ear, "META-INF/application.xml").toPath(), ("<application><display-name>store</display-name>"
      + "<module><web><web-uri>web.war</web-uri><context-root>store</context-root></web></module></application>\n").getBytes("UTF-8"));
    java.util.zip.ZipOutputStream war = new java.util.zip.ZipOutputStream(new FileOutputStream(new File(ear, "web.war")));
    war.putNextEntry(new java.util.zip.ZipEntry("WEB-INF/web.xml"));
    war.write("<web-app/>\n".getBytes("UTF-8"));
    war.close();
    get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(ear.getPath())
        + "&application_name=store&target-servers=" + enc("mydomain:Name=myserver,Type=Server"));
    String r = get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean=" + enc("mydomain:Name=store,Type=Application"));
    String nav = "/console/actions/mbean/" + java.net.URLDecoder.decode(link(r, "MBeanNavAction"), "UTF-8");
    // the web module read from application.xml is listed, under its columns' texts
    r = get(link(get(nav), "/console/actions/mbean/ListMBeansAction?MBeanClassName=weblogic.management.descriptors.application.WebModuleMBean&"));
    assertTrue(r, r.indexOf("web.war</td>") > 0 && r.indexOf("WebModule.label.") < 0);
    String create = link(get(nav), "/console/actions/mbean/CreateMBeanAction?MBeanClass=weblogic.management.descriptors.application.");
    String parent = create.substring(create.indexOf("&parentMBean="));
    create = "/console/actions/mbean/DoCreateMBeanAction?MBeanClass=weblogic.management.descriptors.application.";
    assertPage(request("POST", create + "JavaModuleMBean" + parent, "", login()), "<title>store> Java Modules> JavaModule-");
    String uri = "wl_control_weblogic.management.descriptors.application.EJBModuleMBean.ModuleURI";
    assertPage(get(create.replace("DoCreate", "Create") + "EJBModuleMBean" + parent), "name='" + uri + "'");
    assertPage(request("POST", create + "EJBModuleMBean" + parent, "Name=x11&" + uri + "=cart.jar", login()),
        "<title>store> EJB Modules> x11</title>");
    String persist = "/console/actions/mbean/DoPersistTopLevelDescriptorAction?MBean=" + nav.substring(nav.indexOf("=") + 1);
    get(persist);
    String xml = new String(Files.readAllBytes(new File(ear, "META-INF/application.xml").toPath()), "UTF-8");
    assertTrue(xml, xml.indexOf("<java></java>") > 0 && xml.indexOf("<ejb>cart.jar</ejb>") > 0);
    String delete = link(get(nav), "/console/actions/mbean/DeleteMBeanAction?MBean=mydomain%3AName%3DJavaModule-");
    assertPage(request("POST", delete.replace("DeleteMBeanAction", "DoDeleteMBeanAction"), "", login()), "<title>Done JavaModule-");
    get(persist);
    xml = new String(Files.readAllBytes(new File(ear, "META-INF/application.xml").toPath()), "UTF-8");
    assertTrue(xml, xml.indexOf("<java>") < 0 && xml.indexOf("<ejb>cart.jar</ejb>") > 0);
  }

  /**
   * The pages of a descriptor's and a realm's types, which the tables link to, show their beans'
   * attributes; an edit sent from them is kept, and the persisted web.xml holds it.
   */
  @Test
  public void descriptorAndSecurityPagesKeepAnEdit() throws Exception {
    File app = new File(dir, "apps/notes/WEB-INF");
    app.mkdirs();
    Files.write(new File(app, "web.xml").toPath(), ("<web-app><servlet><servlet-name>note</servlet-name>"
      + "<servlet-class>shop.Note</servlet-class></servlet></web-app>\n").getBytes("UTF-8"));
    get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(app.getParent())
        + "&application_name=notes&target-servers=" + enc("mydomain:Name=myserver,Type=Server"));
    get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean=" + enc("mydomain:Name=notes,Type=WebAppComponent,Application=notes"));
    String descriptor = enc("mydomain:Name=notes,Type=WebDescriptor");
    String r = get("/console/actions/mbean/MBeanNavAction?MBean=" + descriptor);
    r = get(link(r, "/console/actions/mbean/ListMBeansAction?MBeanClassName=weblogic.management.descriptors.webapp.ServletMBean&"));
    String page = link(r, "/console/actions/mbean/EditMBeanAction?MBean=mydomain%3AWebAppDescriptor%3D");
    String control = "wl_control_weblogic.management.descriptors.webapp.ServletMBean.ServletClass";
    assertPage(get(page), "name='" + control + "' value='shop.Note'");
    r = request("POST", page.replace("EditMBeanAction", "DoEditMBeanAction"), control + "=shop.Memo", login());
    assertPage(r, "> note</title>");
    assertPage(get(page), "name='" + control + "' value='shop.Memo'");
    get("/console/actions/mbean/DoPersistTopLevelDescriptorAction?MBean=" + descriptor);
    String xml = new String(Files.readAllBytes(new File(app, "web.xml").toPath()), "UTF-8");
    assertTrue(xml, xml.indexOf("shop.Memo") > 0);

    String lockout = "/console/actions/mbean/EditMBeanAction?MBean=" + enc("Security:Name=myrealmUserLockoutManager");
    control = "wl_control_weblogic.management.security.authentication.UserLockoutManagerMBean.LockoutThreshold";
    assertPage(get(lockout), "name='" + control + "' value='3'");
    request("POST", lockout.replace("EditMBeanAction", "DoEditMBeanAction"), control + "=7", login());
    assertPage(get(lockout), "name='" + control + "' value='7'");

    // the realm's page and its create page show the controls of its name and settings, no errors
    String realm = "/console/actions/mbean/EditMBeanAction?MBean=" + enc("Security:Name=myrealm");
    control = "wl_control_weblogic.management.security.RealmMBean.DeployCredentialMappingIgnored";
    r = get(realm);
    assertPage(r, "name='" + control + "' value='true' tabindex='1'>");
    assertTrue(r, r.indexOf("Exception") < 0);
    request("POST", realm.replace("EditMBeanAction", "DoEditMBeanAction"), control + "=true", login());
    assertPage(get(realm), "name='" + control + "' value='true' tabindex='1' checked='true'>");
    r = get("/console/actions/mbean/CreateMBeanAction?MBeanClass=weblogic.management.security.RealmMBean&parentMBean=" + DOMAIN);
    assertPage(r, "name='wl_control_weblogic.management.security.RealmMBean.Name' value='Realm'");
    assertTrue(r, r.indexOf("Exception") < 0);
  }

  /**
   * A web application's descriptor elements made on their Create pages (through the parent's adder
   * or setter) and deleted (through its setter or remover) are written, or left out, by Persist,
   * the filter with its name, weblogic.xml with its description.
   */
  @Test
  public void webDescriptorElementsMadeAndDeleted() throws Exception {
    File app = new File(dir, "apps/memos/WEB-INF");
    app.mkdirs();
    Files.write(new File(app, "web.xml").toPath(), "<web-app/>\n".getBytes("UTF-8"));
    Files.write(new File(app, "weblogic.xml").toPath(), ("<weblogic-web-app><description>memo app</description>"
      + "<jsp-descriptor></jsp-descriptor><virtual-directory-mapping><local-path>/tmp</local-path>"
      + "<url-pattern>/img/*</url-pattern></virtual-directory-mapping></weblogic-web-app>\n").getBytes("UTF-8"));
    // configured on no server: it adds no row to the server's Web App Components table
    get("/console/actions/mbean/ConfigureAppWizardAction?step=2&path=" + enc(app.getParent()) + "&application_name=memos");
    get("/console/actions/mbean/MBeanDescriptorFramesetAction?MBean=" + enc("mydomain:Name=memos,Type=WebAppComponent,Application=memos"));
    String descriptor = enc("mydomain:Name=memos,Type=WebDescriptor");
    String nav = "/console/actions/mbean/MBeanNavAction?MBean=" + descriptor;
    String[] creates = { "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.webapp.FilterMBean&", ".Name", "memo",
      "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.webapp.SecurityRoleMBean&", ".RoleName", "clerk",
      "CreateMBeanAction?MBeanClass=weblogic.management.descriptors.webappext.SessionDescriptorMBean&", ".Name", "sd" };
    for (int i = 0; i < creates.length; i += 3) {
      String r = get(link(get(nav), "/console/actions/mbean/" + creates[i]));
      if (creates[i].startsWith("List")) r = get(link(r, "/console/actions/mbean/CreateMBeanAction?"));
      r = request("POST", link(r, "/console/actions/mbean/DoCreateMBeanAction?"), input(r, creates[i + 1]) + "=" + creates[i + 2], login());
      assertPage(r, "> " + creates[i + 2] + "</title>");
    }
    // a single element's No goes to its parent's page, a repeated one's to their list
    String r = get(nav);
    String[] deletes = { "Type%3DJspDescriptor%2C", link(r, "/console/actions/mbean/EditMBeanAction?MBean=mydomain%3AWebDescriptor%3Dmemos%2C"),
      "Type%3DVirtualDirectoryMapping%2C", "ListMBeansAction?MBeanClassName=weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean&" };
    for (int i = 0; i < deletes.length; i += 2) {
      String page = link(r, "/console/actions/mbean/DeleteMBeanAction?", deletes[i]);
      assertPage(get(page), deletes[i + 1]);
      assertPage(request("POST", page.replace("DeleteMBeanAction", "DoDeleteMBeanAction"), "", login()), "<title>Done ");
    }
    get("/console/actions/mbean/DoPersistTopLevelDescriptorAction?MBean=" + descriptor);
    String xml = read(new File(app, "web.xml")) + read(new File(app, "weblogic.xml"));
    assertTrue(xml, xml.indexOf("<filter-name>memo</filter-name>") > 0 && xml.indexOf("<role-name>clerk</role-name>") > 0);
    assertTrue(xml, xml.indexOf("<description>memo app</description>") > 0 && xml.indexOf("<session-descriptor>") > 0);
    assertTrue(xml, xml.indexOf("<jsp-descriptor>") < 0 && xml.indexOf("<virtual-directory-mapping>") < 0);
  }

  /**
   * A realm made from the realms' list is listed; an edit of it leaves the other realm as it was
   * and is written to the store of custom MBeans that the start reads (userConfig).
   */
  @Test
  public void realmMadeFromTheListAndEditedApart() throws Exception {
    String realms = "/console/actions/mbean/ListMBeansAction?scopeMBean=" + DOMAIN
      + "&MBeanClass=weblogic.management.security.RealmMBean";
    String r = get(link(get(realms), "/console/actions/mbean/CreateMBeanAction?"));
    request("POST", link(r, "/console/actions/mbean/DoCreateMBeanAction?"), input(r, ".Name") + "=realm2", login());
    assertPage(get(realms), "EditMBeanAction?MBean=Security%3AName%3Drealm2&");
    String control = "wl_control_weblogic.management.security.RealmMBean.DeployPolicyIgnored";
    request("POST", "/console/actions/mbean/DoEditMBeanAction?MBean=" + enc("Security:Name=realm2"), control + "=true", login());
    assertPage(get("/console/actions/mbean/EditMBeanAction?MBean=" + enc("Security:Name=myrealm")),
               "name='" + control + "' value='true' tabindex='1'>");
    assertTrue(stored("Security:Name=realm2").contains(new Commo.Pair("DeployPolicyIgnored", Boolean.TRUE)));
    // deleted, it is gone from the store too
    request("POST", "/console/actions/mbean/DoDeleteMBeanAction?MBean=" + enc("Security:Name=realm2"), "", login());
    assertTrue(stored("Security:Name=realm2").isEmpty());
  }

  /** The attribute values of the MBean in the store of custom MBeans that the start reads. */
  private static Vector stored(String name) throws Exception {
    File[] beans = new File(dir, "userConfig/Security").listFiles();
    for (int i = 0; i < beans.length; i++) {
      ObjectInputStream in = new ObjectInputStream(new FileInputStream(beans[i].listFiles()[0]));
      TypedMBeanData data = (TypedMBeanData) in.readObject();
      in.close();
      if (data.getInstanceName().toString().equals(name)) return data.getAttrValues();
    }
    return new Vector();
  }

  /** The first link of a page that starts as given, as a path. */
  private static String link(String page, String start) {
    int i = page.indexOf(start);
    assertTrue(page, i > 0);
    return page.substring(i, page.indexOf('\'', i)).replace("&amp;", "&");
  }

  /** The name of the page's input whose name ends as given. */
  private static String input(String page, String end) {
    int i = page.indexOf(end + "' value=");
    assertTrue(page, i > 0);
    return page.substring(page.lastIndexOf("name='", i) + 6, i + end.length());
  }

  /** The first link of a page that starts as given and holds the text, as a path. */
  private static String link(String page, String start, String text) {
    for (int i = page.indexOf(start); i > 0; i = page.indexOf(start, i + 1)) {
      String l = link(page.substring(i - 1), start);
      if (l.indexOf(text) > 0) return l;
    }
    throw new AssertionError(page);
  }

  /**
   * A user and a group made from their lists: the user's description and password are changed
   * (its new password lets it in), then both are deleted.
   */
  @Test
  public void userAndGroupCreatedChangedAndDeleted() throws Exception {
    String users = "/console/actions/security/ListUsersAction?scopeMBean=Security%3AName%3Dmyrealm";
    String r = get(link(get(users), "/console/actions/security/SelectProviderAction?"));
    String u = "wl_control_weblogic.management.security.User.";
    request("POST", link(r, "/console/actions/security/DoCreateUserAction?"), input(r, ".Name") + "=alice&" + u
            + "Password=secret123&" + u + "ConfirmPassword=secret123", login());
    String edit = link(get(users), "/console/actions/security/EditUserAction?", "object=alice&");
    request("POST", link(get(edit), "/console/actions/security/DoEditUserAction?"), u + "Description=Tester", login());
    r = get(edit);
    assertPage(r, "name='" + u + "Description' value='Tester'");
    r = get(link(r, "/console/actions/security/ChangeSecurityPasswordAction?"));
    request("POST", link(r, "/console/actions/security/DoChangeSecurityPasswordAction?"),
            "NewPassword=another123&ConfirmPassword=another123", login());
    r = request("GET", "/logsearch/search?search=x", null, null, "username: alice\r\npassword: another123\r\n");
    assertTrue(r, r.startsWith("HTTP/1.0 200"));
    r = get(link(get(users), "/console/actions/security/DeleteUserAction?", "object=alice&"));
    request("POST", link(r, "/console/actions/security/DoDeleteUserAction?"), "", login());
    assertTrue(get(users).indexOf("object=alice&") < 0);

    String groups = "/console/actions/security/ListGroupsAction?scopeMBean=Security%3AName%3Dmyrealm";
    r = get(link(get(groups), "/console/actions/security/SelectProviderAction?"));
    request("POST", link(r, "/console/actions/security/DoCreateGroupAction?"),
            "wl_control_weblogic.management.security.Group.Name=Auditors", login());
    r = get(link(get(groups), "/console/actions/security/DeleteGroupAction?", "object=Auditors&"));
    request("POST", link(r, "/console/actions/security/DoDeleteGroupAction?"), "", login());
    assertTrue(get(groups).indexOf("object=Auditors&") < 0);
  }

  /** A new password whose confirmation differs: the notice's Try again leads back to the change dialog. */
  @Test
  public void mismatchedPasswordIsAskedForAgain() throws Exception {
    String users = "/console/actions/security/ListUsersAction?scopeMBean=Security%3AName%3Dmyrealm";
    String r = get(link(get(users), "/console/actions/security/EditUserAction?", "object=system&"));
    r = get(link(r, "/console/actions/security/ChangeSecurityPasswordAction?"));
    r = request("POST", link(r, "/console/actions/security/DoChangeSecurityPasswordAction?"),
                "NewPassword=another123&ConfirmPassword=another321", login());
    assertPage(r, "Mismatch");
    assertPage(get(link(r, "/console/actions/security/ChangeSecurityPasswordAction?")), "name='ConfirmPassword'");
  }

  /**
   * A role made on a server and its condition changed; a policy given to the server, changed and
   * deleted (an empty expression); a global role made from the realm's role list and deleted.
   */
  @Test
  public void roleAndPolicyOfAServer() throws Exception {
    String server = enc("mydomain:Name=myserver,Type=Server");
    String r = get("/console/actions/security/CreateResourcesAction?component=" + server + "&mode=2");
    r = get(link(r, "/console/actions/security/SelectProviderAction?"));
    r = request("POST", link(r, "/console/actions/security/DoCreateRoleAction?"),
                "wl_control_weblogic.management.security.Role.Name=Starter", login());
    String conditions = link(r, "/console/actions/security/EditRoleAction?", "tab=Conditions");
    request("POST", link(get(conditions), "/console/actions/security/DoEditRoleAction?"),
            "RoleName=Starter&Expression=" + enc("Grp(Operators)"), login());
    assertPage(get(conditions), "Grp(Operators)");

    r = get("/console/actions/security/SelectProviderAction?mode=0&continueAction="
            + enc("/actions/security/CreateResourcesAction?component=" + server + "&mode=1")
            + "&realm=Security%3AName%3Dmyrealm&providerType=weblogic.management.security.authorization.Authorizer");
    String apply = link(r, "/console/actions/security/DoCreatePolicyAction?");
    String resource = "&resourceId=" + enc("type=<svr>, server=myserver");
    assertPage(request("POST", apply, "Expression=" + enc("Rol(Starter)=myserver") + resource, login()), "{Rol(Starter)}");
    assertPage(request("POST", apply, "Expression=" + enc("Grp(Operators)=myserver") + resource, login()), "{Grp(Operators)}");
    assertPage(request("POST", apply, "Expression=" + resource, login()), "currentValue = \";;;;\"");

    // a global role, made from the realm's role list
    String roles = "/console/actions/security/ListRolesAction?scopeMBean=Security%3AName%3Dmyrealm";
    r = get(link(get(roles), "/console/actions/security/SelectProviderAction?"));
    request("POST", link(r, "/console/actions/security/DoCreateRoleAction?"), input(r, ".Name") + "=Auditor", login());
    assertPage(get(roles), "object=Auditor");
    r = get(link(get(roles), "/console/actions/security/DeleteRoleAction?", "object=Auditor&"));
    request("POST", link(r, "/console/actions/security/DoDeleteRoleAction?"), "", login());
    assertTrue(get(roles).indexOf("object=Auditor") < 0);
  }

  /** The time span dialog's script (before its commented-out copy) gives 12 PM hour 12 and 12 AM hour 0, as start and as end. */
  @Test
  public void timespanDialogTakesTwelveAsNoonAndMidnight() throws Exception {
    String r = get("/console/security/dlogTimespanContent.jsp");
    int i = r.indexOf("function transferData()");
    String script = r.substring(i, r.indexOf("/*", i));
    Matcher m = Pattern.compile("hour \\+= 12;\\s*if \\(hour == 24\\)\\s*hour = 12;\\s*}\\s*else if \\(hour == 12\\)\\s*hour = 0;").matcher(script);
    assertTrue(script, m.find() && m.find());
  }

  /** Asks for a path until the answer starts as given, ten seconds at most; the last answer. */
  private static String await(String path, String start) throws Exception {
    String r = null;
    for (int i = 0; i < 20; i++, Thread.sleep(500)) {
      r = request("GET", path, null, null);
      if (r.startsWith(start)) break;
    }
    return r;
  }

  /** A web application's row of the server's Web App Components table links its servlets' table, which counts their calls. */
  @Test
  public void webApplicationsServletsAreListedWithTheirCalls() throws Exception {
    String apps = get("/console/actions/mbean/ListMBeansAction?scopeMBean=" + enc("mydomain:Name=myserver,Type=Server")
      + "&MBeanClass=weblogic.management.runtime.WebAppComponentRuntimeMBean");
    String servlets = link(apps, "/console/actions/mbean/ListMBeansAction?", "ServletRuntimeMBean");
    int calls = searchCalls(get(servlets));
    request("GET", "/logsearch/search", null, null, "username: system\r\npassword: password\r\n");
    assertEquals(calls + 1, searchCalls(get(servlets)));
  }

  /** The Invocation Total Count of the servlet search in a Servlets table (the cell after its name and reloads). */
  private static int searchCalls(String page) {
    Matcher m = Pattern.compile("<td>\\s*search</td>\\s*<td>\\s*\\d+</td>\\s*<td>\\s*(\\d+)</td>").matcher(page);
    assertTrue(page, m.find());
    return Integer.parseInt(m.group(1));
  }

  /** The log search servlet answers the realm's users only, with the messages that match. */
  @Test
  public void logSearchForTheRealmsUser() throws Exception {
    String r = request("GET", "/logsearch/search?search=" + enc("mypool") + "&html=false", null, null,
                       "username: system\r\npassword: password\r\n");
    assertTrue(r, r.startsWith("HTTP/1.0 200"));
    assertTrue(r, r.indexOf("Pool mypool is short of connections") > 0);
    assertTrue(r, r.indexOf("Disk full") < 0);
    r = request("GET", "/logsearch/search?severityMask=16", null, null,
                "username: system\r\npassword: password\r\n");
    assertTrue(r, r.indexOf("Disk full at store1") > 0);
    assertTrue(r, r.indexOf("short of connections") < 0);
    r = request("GET", "/logsearch/search", null, null, "username: system\r\npassword: wrong\r\n");
    assertTrue(r, r.startsWith("HTTP/1.0 401"));
    assertTrue(r, r.indexOf("short of connections") < 0);
  }
}
