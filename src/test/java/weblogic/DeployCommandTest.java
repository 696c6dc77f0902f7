package weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.naming.NamingException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import weblogic.application.ApplicationService;
import weblogic.drs.internal.DataReplicationService;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.DeploymentManagerServerLifeCycleImpl;
import weblogic.management.deploy.DeploymentServiceTest;
import weblogic.management.internal.AdminService;
import weblogic.management.internal.ConnectionSigner;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.NetworkChannel;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RealmStartTest;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.servlet.internal.WebService;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.ListenThread;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.actor.Action;

/**
 * The older deployment command, weblogic.deploy, against the admin server behind the licence
 * check, in a process of its own: the process sets up what the start sets up after the check
 * (configuration, kernel, network channels, the security service with the example domain's realm,
 * data replication, the web container, the admin service, the applications and deployment
 * services, in the service list's order) and the listener of the default channel on loopback,
 * and then runs, MBean authorization on, as the start's resume leaves the server. deploy and
 * update upload the archive over HTTP to the admin server's wl_management_internal2/wl_management;
 * the application is then asked over loopback between the steps.
 */
public class DeployCommandTest {

  public static class Hi extends HttpServlet {
    private static int started;

    public void init() {
      started++;
    }

    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
      res.getWriter().print("hi from " + req.getContextPath() + " (" + started + ")");
    }
  }

  /**
   * The process. Its arguments are steps separated by ";": "get PATH" asks the server over
   * loopback, "runtimes TYPE" names the server's runtime MBeans of TYPE, "send FILE" sends the request in FILE over loopback, "write FILE TEXT" writes TEXT
   * into FILE a second after the last change, "wait FILE" waits up to a minute for FILE, "pause MS" waits, "Deployer ARGS" runs weblogic.Deployer (PORT: the listen port), anything else is a
   * weblogic.deploy command line of the user system; "login USER PASSWORD" signs in over t3.
   * Given a server home (weblogic.home), the security service starts as the start starts it.
   */
  public static void main(String[] args) throws Exception {
    T3Srvr srvr = newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    Server.initNetWorkChannels();
    ServerMBean config = Server.getConfig();
    int port = config.getListenPort();
    JVMID.setLocalID(config.getListenAddress(), config.getExternalDNSName(),
                     JVMSocketManager.makePortArray(port, port, -1, -1, port, -1, -1),
                     Admin.getInstance().getDomainName(), Admin.getInstance().getServerName(), null);
    Kernel.start();
    Admin.getInstance().start();
    if (System.getProperty("weblogic.home") != null) new SecurityServiceManager(kernelId).initialize(kernelId);
    Admin.getInstance().postStart();
    DeploymentServiceTest.registerRunningServer(config.getName());
    DataReplicationService drs = new DataReplicationService();
    AdminService admin = new AdminService();
    WebService web = new WebService();
    ApplicationService applications = new ApplicationService();
    DeploymentManagerServerLifeCycleImpl service = new DeploymentManagerServerLifeCycleImpl();
    admin.initialize(null);
    drs.initialize(null);
    applications.initialize(null);
    web.initialize(null);
    service.initialize(null);
    admin.resume();
    drs.resume();
    web.resume();
    service.resume();
    web.preloadResources();
    // what the start does last: the held log records go out from now on
    Admin.getInstance().finish();

    // the listener of the default channel, as the start makes it (its constructor is the server's)
    Constructor c = ListenThread.class.getDeclaredConstructor(
      new Class[] { NetworkChannel.class, ThreadGroup.class });
    c.setAccessible(true);
    ListenThread listener = (ListenThread) c.newInstance(
      new Object[] { Server.getDefaultChannel(), new ThreadGroup("Server") });
    listener.setAction(new Action(new Runnable() {
      public void run() {
      }
    }));
    listener.start();
    Method bound = ListenThread.class.getDeclaredMethod("isBindingDone", new Class[0]);
    bound.setAccessible(true);
    for (int i = 0; i < 200 && !((Boolean) bound.invoke(listener, new Object[0])).booleanValue(); i++) {
      Thread.sleep(25);
    }
    synchronized (T3Srvr.waitForAccept) {
      T3Srvr.waitForAccept.notifyAll();
    }
    Admin.getInstance().finishPostListen();
    drs.startCommunication();
    running(srvr);

    List step = new ArrayList();
    for (int i = 0; i <= args.length; i++) {
      if (i < args.length && !args[i].equals(";")) {
        step.add(args[i]);
        continue;
      }
      if (step.get(0).equals("get")) {
        System.out.println("GET " + step.get(1) + ": "
          + send(port, "GET " + step.get(1) + " HTTP/1.0\r\n\r\n"));
      } else if (step.get(0).equals("write")) {
        Thread.sleep(1100);
        new File((String) step.get(1)).getParentFile().mkdirs();
        Files.write(Paths.get((String) step.get(1)), ((String) step.get(2)).getBytes("UTF-8"));
      } else if (step.get(0).equals("Deployer")) {
        String[] a = new String[step.size()];
        for (int j = 1; j < a.length; j++) a[j] = ((String) step.get(j)).replace("PORT", "" + port);
        a[0] = "-noexit";
        try {
          new Deployer(a).run();
        } catch (Exception e) {
          System.out.println("Deployer: " + e);
        }
      } else if (step.get(0).equals("wait")) {
        for (int j = 0; j < 1200 && !new File((String) step.get(1)).exists(); j++) Thread.sleep(50);
      } else if (step.get(0).equals("login")) {
        Environment env = new Environment();
        env.setProviderUrl("t3://127.0.0.1:" + port);
        env.setSecurityPrincipal((String) step.get(1));
        env.setSecurityCredentials((String) step.get(2));
        try {
          env.getInitialContext().close();
          System.out.println("login " + step.get(1) + ": signed in");
        } catch (NamingException e) {
          System.out.println("login " + step.get(1) + ": " + e);
        }
      } else if (step.get(0).equals("runtimes")) {
        for (Iterator it = Admin.getInstance().getMBeanHome().getMBeansByType((String) step.get(1)).iterator(); it.hasNext();) {
          WebLogicMBean m = (WebLogicMBean) it.next();
          Object v = step.size() < 3 ? "" : m.getAttribute((String) step.get(2));
          System.out.println("runtime " + m.getName() + " " + (v instanceof Object[] ? Arrays.asList((Object[]) v) : v));
        }
      } else if (step.get(0).equals("pause")) {
        Thread.sleep(Long.parseLong((String) step.get(1)));
      } else if (step.get(0).equals("send")) {
        System.out.println("SEND " + new File((String) step.get(1)).getName() + ": "
          + send(port, new String(Files.readAllBytes(Paths.get((String) step.get(1))), "ISO-8859-1")));
      } else {
        step.add(0, "-noexit");
        step.add(0, "system");
        step.add(0, "-username");
        step.add(0, "t3://127.0.0.1:" + port);
        step.add(0, "-url");
        try {
          new deploy((String[]) step.toArray(new String[0])).run();
        } catch (Exception e) {
          System.out.println("deploy: " + e.getMessage());
        }
      }
      step.clear();
    }
    System.exit(0);
  }

  /** The server's object, made before the setup as the start makes it (its constructor is the server's). */
  public static T3Srvr newT3Srvr() throws Exception {
    Constructor t3 = T3Srvr.class.getDeclaredConstructor(new Class[0]);
    t3.setAccessible(true);
    return (T3Srvr) t3.newInstance(new Object[0]);
  }

  /** The end of T3Srvr's resume: the server runs, and MBean access is checked from now on. */
  public static void running(T3Srvr srvr) throws Exception {
    Method running = T3Srvr.class.getDeclaredMethod("setStateVal", new Class[] { Integer.TYPE });
    running.setAccessible(true);
    running.invoke(srvr, new Object[] { new Integer(2) });
  }

  private static String send(int port, String request) throws IOException {
    Socket client = new Socket(InetAddress.getLoopbackAddress(), port);
    client.setSoTimeout(20000);
    client.getOutputStream().write(request.getBytes("ISO-8859-1"));
    String r = readAll(client.getInputStream());
    client.close();
    int body = r.indexOf("\r\n\r\n");
    return r.substring(0, r.indexOf("\r\n")) + (body < 0 ? "" : " | " + r.substring(body + 4));
  }

  /**
   * The upload servlet stores a multipart upload in the server's upload folder and answers its
   * path; the files of the domain go only to requests signed by a server, and only from inside
   * the domain folder.
   */
  @Test
  public void uploadIsStoredAndUnsignedOrOutsideFetchesAreRefused() throws Exception {
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    String signed = ConnectionSigner.SIGNER_PROPERTY + ": "
      + ConnectionSigner.getSignature(kernelId) + "\r\n";
    String body = "--B\r\nContent-Disposition: form-data; name=\"file\"; filename=\"../x.war\"\r\n"
      + "Content-Type: application/x-zip-compressed\r\n\r\nDATA\r\n--B--";
    String out = run(new String[] {
      "send", request("POST", "wl_upload_request", "wl_upload_application_name: up\r\n"
        + "Content-Type: multipart/form-data; boundary=B\r\n", body), ";",
      "send", request("GET", "wl_msi_file_request", "wl_msi_file_name: config.xml\r\n", ""), ";",
      "send", request("GET", "wl_msi_file_request", signed + "wl_msi_file_name: config.xml\r\n", ""), ";",
      "send", request("GET", "wl_msi_file_request", signed + "wl_msi_file_name: ../x\r\n", "") });
    assertInOrder(out, new String[] {
      "SEND r0: HTTP/1.0 200 OK | ", "myserver" + File.separator + "upload" + File.separator + "up.war",
      "SEND r1: HTTP/1.0 400", "SEND r2: HTTP/1.0 200 OK | ", "<Domain Name=\"mydomain\">",
      "SEND r3: HTTP/1.0 400" });
    assertEquals("DATA", new String(Files.readAllBytes(new File(domain,
      "myserver/upload/up.war").toPath()), "ISO-8859-1"));
  }

  /** weblogic.Deployer uploads the archive to the admin URL given as a t3 URL, and deploys it. */
  @Test
  public void deployerUploadsToAT3Url() throws Exception {
    String out = run(new String[] { "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system",
      "-password", "password", "-upload", "-activate", "-name", "w4", "-source", "w2.war",
      "-targets", "myserver", ";", "get", "/w4/hi" });
    assertInOrder(out, new String[] { "activate\tsuccess", "GET /w4/hi: HTTP/1.0 200 OK | hi from /w4" });
  }

  /**
   * A user in the group Deployers activates an application with weblogic.Deployer: the server
   * registers its runtime MBean as it does for the user system; his remove unregisters it, and a
   * new activation registers it again.
   */
  @Test
  public void aDeployersActivationRegistersTheApplicationsRuntime() throws Exception {
    String deployer = "Deployer -adminurl t3://127.0.0.1:PORT -user dep -password password ";
    String out = run(deployersDomain(), (deployer + "-activate -name w5 -source w2.war ; runtimes ApplicationRuntime ; "
      + deployer + "-remove -name w5 ; runtimes ApplicationRuntime ; "
      + deployer + "-activate -name w5 -source w2.war ; runtimes ApplicationRuntime").split(" "));
    assertInOrder(out, new String[] { "activate\tsuccess", "runtime myserver_w5", "remove\tsuccess", "activate\tsuccess",
      "runtime myserver_w5" });
    String removed = out.substring(out.indexOf("remove\tsuccess"), out.lastIndexOf("activate\tsuccess"));
    assertTrue(out, removed.indexOf("runtime myserver_w5") < 0 && out.indexOf("failed") < 0);
  }

  /** A domain whose realm has the user dep (the password of system) in the group Deployers. */
  private static File deployersDomain() throws Exception {
    domain = makeDomain();
    File users = new File(domain, "myrealm_DefaultAuthenticator.properties");
    String realm = new String(Files.readAllBytes(users.toPath()), "ISO-8859-1");
    int at = realm.indexOf("user.system=") + 12;
    Files.write(users.toPath(), (realm + "user.dep=" + realm.substring(at, realm.indexOf('\n', at))
      + "\ngroup.Deployers=dep\n").getBytes("ISO-8859-1"));
    return domain;
  }

  /**
   * A web application that a user in Deployers activates has its runtime MBean, which lists its
   * servlets' runtime MBeans; a servlet's counts its calls; both go when the application is removed.
   */
  @Test
  public void aWebApplicationsAndItsServletsRuntimesCountCallsUntilRemoved() throws Exception {
    String dep = "Deployer -adminurl t3://127.0.0.1:PORT -user dep -password password ";
    String out = run(deployersDomain(), (dep + "-activate -name w5 -source w2.war ; get /w2/hi ; get /w2/hi ; "
      + "runtimes WebAppComponentRuntime Servlets ; runtimes ServletRuntime InvocationTotalCount ; "
      + dep + "-remove -name w5 ; pause 500 ; runtimes ServletRuntime ; runtimes WebAppComponentRuntime").split(" "));
    assertInOrder(out, new String[] { "runtime myserver_w2/w2 [", "DeployCommandTest$Hi_", "]",
      "DeployCommandTest$Hi_", " 2\n", "remove\tsuccess" });
    assertTrue(out, out.indexOf("runtime ", out.indexOf("remove\tsuccess")) < 0);
  }

  /**
   * weblogic.deploy undeploys an application that weblogic.Deployer activated, which activates it
   * again; deleted, it stops answering and config.xml no longer names it; another deploys after it.
   */
  @Test
  public void deployUndeploysAndDeletesWhatTheDeployerActivated() throws Exception {
    String out = run(new String[] { "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system",
      "-password", "password", "-upload", "-activate", "-name", "w4", "-source", "w2.war", ";",
      "undeploy", "password", "w4", ";", "get", "/w4/hi", ";",
      "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system", "-password", "password",
      "-activate", "-name", "w4", ";", "get", "/w4/hi", ";",
      "delete", "password", "w4", ";", "get", "/w4/hi", ";", "list", "password", ";",
      "deploy", "password", "w5", "w2.war", "-component", "w5:myserver" });
    assertInOrder(out, new String[] { "Undeployed w4", "GET /w4/hi: HTTP/1.0 404",
      "GET /w4/hi: HTTP/1.0 200 OK", "Done deleting w4", "GET /w4/hi: HTTP/1.0 404", "No deployments.",
      "Done deploying w5" });
    assertTrue(new String(Files.readAllBytes(new File(domain, "config.xml").toPath()), "UTF-8")
      .indexOf("Name=\"w4\"") < 0);
  }

  /**
   * What weblogic.Deployer activates and removes reaches config.xml (saved every second here): after
   * a restart the application activated answers and the one removed does not.
   */
  @Test
  public void whatTheDeployerChangedHoldsAfterARestart() throws Exception {
    domain = makeDomain();
    String deployer = "Deployer -adminurl t3://127.0.0.1:PORT -user system -password password ";
    run(domain, new String[] { "-Dweblogic.management.saveDomainMillis=1000" },
        (deployer + "-upload -activate -name w4 -source w2.war ; " + deployer + "-upload -activate -name w5"
         + " -source w2.war ; pause 2500 ; " + deployer + "-remove -name w5 ; pause 2500").split(" "));
    assertInOrder(run(domain, new String[] { "get", "/w4/hi", ";", "get", "/w5/hi" }),
      new String[] { "GET /w4/hi: HTTP/1.0 200 OK", "GET /w5/hi: HTTP/1.0 404" });
  }

  /** An application whose activation failed is listed undeployed. */
  @Test
  public void aFailedActivationIsListedUndeployed() throws Exception {
    String out = run(new String[] { "write", "bad/WEB-INF/web.xml", "<web-app><servlet>", ";",
      "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system", "-password", "password",
      "-activate", "-name", "bad", "-source", "bad", ";", "list", "password" });
    assertInOrder(out, new String[] { "activate\tfailed", "bad <UNDEPLOYED>" });
  }

  /**
   * An application whose filter, then whose servlet loaded at its start, is not found fails its
   * activation and is not served; mended, its next activation serves it.
   */
  @Test
  public void anApplicationMendedAfterAFailedStartIsActivated() throws Exception {
    String xml = "<web-app>%s<servlet><servlet-name>hi</servlet-name><servlet-class>%s</servlet-class><load-on-startup>1"
      + "</load-on-startup></servlet><servlet-mapping><servlet-name>hi</servlet-name><url-pattern>/hi</url-pattern></servlet-mapping></web-app>";
    String filter = "<filter><filter-name>f</filter-name><filter-class>weblogic.Missing</filter-class></filter>"
      + "<filter-mapping><filter-name>f</filter-name><url-pattern>/*</url-pattern></filter-mapping>";
    String activate = "Deployer -adminurl t3://127.0.0.1:PORT -user system -password password -activate -name w6 -source w6 ; ";
    String out = run(("write w6/WEB-INF/web.xml " + String.format(xml, filter, Hi.class.getName()) + " ; " + activate
      + "write w6/WEB-INF/web.xml " + String.format(xml, "", "weblogic.Missing") + " ; " + activate + "get /w6/hi ; "
      + "write w6/WEB-INF/web.xml " + String.format(xml, "", Hi.class.getName()) + " ; " + activate + "get /w6/hi").split(" "));
    assertInOrder(out, new String[] { "activate\tfailed", "activate\tfailed", "GET /w6/hi: HTTP/1.0 404",
      "activate\tsuccess", "GET /w6/hi: HTTP/1.0 200 OK | hi from /w6" });
  }

  /** weblogic.Deployer undeploys what weblogic.deploy deployed; weblogic.deploy lists it undeployed. */
  @Test
  public void theDeployerUndeploysWhatDeployDeployedAndListShowsIt() throws Exception {
    String out = run(new String[] { "deploy", "password", "w5", "w2.war", "-component", "w5:myserver", ";",
      "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system", "-password", "password",
      "-undeploy", "-name", "w5", ";", "get", "/w5/hi", ";", "list", "password" });
    assertInOrder(out, new String[] { "Done deploying w5", "unprepare\tsuccess",
      "GET /w5/hi: HTTP/1.0 404", "w5 <UNDEPLOYED>" });
  }

  /** A second upload and activation under a name already deployed serves the new archive. */
  @Test
  public void aSecondUploadUnderTheSameNameServesTheNewVersion() throws Exception {
    domain = makeDomain();
    JarOutputStream war = new JarOutputStream(new FileOutputStream(new File(domain, "w3.war")));
    war.putNextEntry(new JarEntry("WEB-INF/web.xml"));
    war.write("<web-app/>".getBytes("UTF-8"));
    war.putNextEntry(new JarEntry("v.html"));
    war.write("two".getBytes("UTF-8"));
    war.close();
    String[] deployer = { "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system",
      "-password", "password", "-upload", "-activate", "-name", "w4", "-source" };
    List steps = new ArrayList(Arrays.asList(deployer));
    steps.addAll(Arrays.asList(new String[] { "w2.war", ";" }));
    steps.addAll(Arrays.asList(deployer));
    steps.addAll(Arrays.asList(new String[] { "w3.war", ";", "get", "/w4/v.html" }));
    String out = run(domain, (String[]) steps.toArray(new String[0]));
    assertInOrder(out, new String[] { "activate\tsuccess", "activate\tsuccess",
      "GET /w4/v.html: HTTP/1.0 200 OK | two" });
  }

  /**
   * An application put into the applications folder is deployed; changed, it is deployed again
   * from its place, once.
   */
  @Test
  public void aChangedApplicationInTheFolderIsRedeployedOnce() throws Exception {
    String out = run(new String[] {
      "write", "applications/w5/WEB-INF/web.xml", "<web-app><servlet><servlet-name>hi</servlet-name>"
        + "<servlet-class>" + Hi.class.getName() + "</servlet-class><load-on-startup>1</load-on-startup>"
        + "</servlet><servlet-mapping><servlet-name>hi</servlet-name><url-pattern>/hi</url-pattern>"
        + "</servlet-mapping></web-app>", ";",
      "pause", "8000", ";", "get", "/w5/hi", ";",
      "write", "applications/w5/p.html", "changed", ";",
      "pause", "12000", ";", "get", "/w5/hi" });
    assertInOrder(out, new String[] { "GET /w5/hi: HTTP/1.0 200 OK | hi from /w5 (1)",
      "GET /w5/hi: HTTP/1.0 200 OK | hi from /w5 (2)" });
    assertTrue(out, out.indexOf("failed") < 0);
  }

  private static int requests;
  private static File requestDir;

  /** A request to the upload servlet, written to a file of its own (r0, r1...) in a folder of its own. */
  private static String request(String method, String type, String headers, String body)
    throws IOException {
    if (requestDir == null) requestDir = Files.createTempDirectory("requests").toFile();
    File f = new File(requestDir, "r" + requests++);
    FileOutputStream out = new FileOutputStream(f);
    out.write((method + " /wl_management_internal2/wl_management HTTP/1.0\r\nwl_request_type: "
      + type + "\r\n" + headers + "Content-Length: " + body.length() + "\r\n\r\n" + body)
      .getBytes("ISO-8859-1"));
    out.close();
    return f.getPath();
  }

  /** Fails unless out holds each expected text, in that order. */
  public static void assertInOrder(String out, String[] expected) {
    int at = 0;
    for (int i = 0; i < expected.length; i++) {
      int found = out.indexOf(expected[i], at);
      assertTrue(expected[i] + " in " + out, found >= 0);
      at = found + expected[i].length();
    }
  }

  private static File domain;

  /** Runs the process in a domain of its own. */
  private static String run(String[] steps) throws Exception {
    domain = makeDomain();
    return run(domain, steps);
  }

  /** A domain with the server on a free loopback port, and the archive w2.war beside config.xml. */
  public static File makeDomain() throws Exception {
    ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    int port = probe.getLocalPort();
    probe.close();
    File dir = File.createTempFile("mydomain", "");
    dir.delete();
    dir.mkdirs();
    FileOutputStream config = new FileOutputStream(new File(dir, "config.xml"));
    config.write(("<Domain Name=\"mydomain\">\n<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\""
      + " ListenPort=\"" + port + "\" ListenPortEnabled=\"true\" HttpdEnabled=\"true\"/>\n"
      + "</Domain>\n").getBytes("UTF-8"));
    config.close();
    copyRealm(dir);
    JarOutputStream war = new JarOutputStream(new FileOutputStream(new File(dir, "w2.war")));
    war.putNextEntry(new JarEntry("WEB-INF/web.xml"));
    war.write(("<web-app>\n"
      + "<servlet><servlet-name>hi</servlet-name><servlet-class>"
      + DeployCommandTest.class.getName() + "$Hi</servlet-class></servlet>\n"
      + "<servlet-mapping><servlet-name>hi</servlet-name><url-pattern>/hi</url-pattern></servlet-mapping>\n"
      + "</web-app>\n").getBytes("UTF-8"));
    war.close();
    return dir;
  }

  /** The example domain's realm (the user system, password "password") in the domain folder dir. */
  public static void copyRealm(File dir) throws IOException {
    String[] files = { "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
    for (int i = 0; i < files.length; i++) {
      Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath());
    }
  }

  /** One start of the domain in dir running the steps; its output goes to a file, it ends in 90 s. */
  public static String run(File dir, String[] steps) throws Exception {
    return run(dir, new String[0], steps);
  }

  /** The same, with further system properties (-Dname=value) that override the ones above. */
  public static String run(File dir, String[] properties, String[] steps) throws Exception {
    return run(dir, properties, DeployCommandTest.class, steps);
  }

  /** The same, with another class's main run on the arguments args. */
  public static String run(File dir, String[] properties, Class main, String[] args) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    List cmd = new ArrayList(Arrays.asList(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password" }));
    cmd.addAll(Arrays.asList(properties));
    cmd.add(main.getName());
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.directory(dir);
    pb.redirectErrorStream(true);
    File log = new File(dir, "out.txt");
    pb.redirectOutput(log);
    Process p = pb.start();
    p.getOutputStream().close();
    boolean ended = p.waitFor(90, TimeUnit.SECONDS);
    if (!ended) p.destroyForcibly();
    String out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
    assertTrue("the process did not end: " + out, ended);
    assertEquals(out, 0, p.exitValue());
    return out;
  }

  private static File home;

  /** The server home whose realm types the security service loads, made once. */
  public static synchronized File home() throws Exception {
    if (home == null) {
      home = Files.createTempDirectory("wlhome").toFile();
      RealmStartTest.makeTypes(home);
    }
    return home;
  }

  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
