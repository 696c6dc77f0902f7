/*
 * Runs a hot deployment from start to finish in a child JVM. The JUnit test writes a domain folder
 * holding config.xml and a web application with one servlet, then starts this class's main in that
 * folder and checks what it prints. main brings the server up step by step, looks up the Deployer
 * through JNDI with the system credentials, and deploys the apps/hello folder as hello. It fetches
 * /hello/hi through get, undeploys, and fetches again. get drives the default HTTP server over a
 * loopback socket pair and cuts the reply down to its status line and body, which is the text the
 * assertions match.
 */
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
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.application.ApplicationService;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.servlet.internal.WebService;
import weblogic.t3.srvr.T3Srvr;

/**
 * The hot deployer of single files, behind the licence check: the process sets up with the
 * start's own calls what the start sets up after the check (the security service with the example
 * domain's realm among it), and the web container, then starts the J2EE application service as the
 * service list does, which binds the deployer in JNDI, and runs, MBean authorization on, as the
 * start's resume leaves the server. A client signed in as system looks the deployer up by its
 * name, deploys a web application folder, asks its servlet over
 * loopback, undeploys it and asks again. A process of its own (Admin initializes once a process).
 */
public class DeployerImplTest {

  /**
   * Answers each GET with the request's context path, so the body shows which application served
   * it: deployed as hello, it prints "hi from /hello".
   */
  public static class Hi extends HttpServlet {
    protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
      res.getWriter().print("hi from " + req.getContextPath());
    }
  }

  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    // The startup calls that follow run with the kernel identity pushed as the current subject.
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    Kernel.start();
    Admin.getInstance().start();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    new WebService().initialize(null);
    // The application service starts only after the security service and the web container. Its
    // Deployer is looked up only after running(srvr).
    new ApplicationService().initialize(null);
    DeployCommandTest.running(srvr);

    Environment env = new Environment();
    env.setSecurityPrincipal("system");
    env.setSecurityCredentials("password");
    // The lookup is made with the system principal and password set on the Environment, so the
    // client is signed in as system.
    Deployer d = (Deployer) env.getInitialContext().lookup(Deployer.JNDI_NAME);
    File war = new File("apps", "hello");
    // Any failure is printed to standard output and the process still exits with 0. A broken
    // deployment therefore shows up as a missing "deployed:" or "undeployed:" line in the parent's
    // assertions, not as an exit code.
    try {
      d.deployWAR(war, "hello");
      System.out.println("deployed: " + get("/hello/hi"));
      d.undeploy(war);
      System.out.println("undeployed: " + get("/hello/hi"));
    } catch (Exception e) {
      e.printStackTrace(System.out);
    }
    // An explicit exit ends the process even if the server has left threads running, and the
    // parent needs the process to end within its 60-second wait.
    System.exit(0);
  }

  private static String get(String path) throws IOException {
    // Port 0 asks for any free loopback port, and a backlog of 1 is enough for the single client
    // connection.
    ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    // The client connects before accept is called, and the listener's backlog holds the connection
    // until then.
    Socket client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
    // A 20000 ms read timeout makes a reply that never ends throw an exception instead of hanging
    // the process.
    client.setSoTimeout(20000);
    Socket accepted = listener.accept();
    // An HTTP/1.0 request with no keep-alive header lets the reply end with the connection, which
    // readAll relies on to see end of stream.
    client.getOutputStream().write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1"));
    // The accepted socket goes straight to the default HTTP server's handle method, without any
    // listen port.
    WebService.defaultHttpServer().handle(accepted);
    String r = readAll(client.getInputStream());
    client.close();
    listener.close();
    // For "HTTP/1.0 200 OK\r\nheaders\r\n\r\nhi from /hello" the result is "HTTP/1.0 200 OK | hi
    // from /hello". With no blank line, only the status line is returned.
    int body = r.indexOf("\r\n\r\n");
    return r.substring(0, r.indexOf("\r\n")) + (body < 0 ? "" : " | " + r.substring(body + 4));
  }

  @Test
  public void warDeployedThroughTheBoundDeployerAnswersUntilUndeployed() throws Exception {
    // The temporary file is deleted so its unique name can be used as a folder, which write
    // creates through mkdirs.
    File dir = File.createTempFile("mydomain", "");
    dir.delete();
    write(dir, "config.xml", "<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "</Domain>\n");
    write(dir, "apps/hello/WEB-INF/web.xml", "<web-app>\n"
      + "<servlet><servlet-name>hi</servlet-name><servlet-class>" + Hi.class.getName()
      + "</servlet-class></servlet>\n"
      + "<servlet-mapping><servlet-name>hi</servlet-name><url-pattern>/hi</url-pattern></servlet-mapping>\n"
      + "</web-app>\n");
    DeployCommandTest.copyRealm(dir);

    // The child runs on the same Java installation and class path as the test, so it can load this
    // class and the servlet.
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", DeployerImplTest.class.getName() });
    // The domain folder is the child's working directory, so -Dweblogic.RootDirectory=. and the
    // relative path apps/hello resolve inside it.
    pb.directory(dir);
    // Standard error is merged into the output, so stack traces appear in the assertion messages.
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    // The output is read to its end before waitFor, so a full pipe cannot block the child.
    String out = readAll(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
    assertTrue(out, out.indexOf("deployed: HTTP/1.0 200 OK | hi from /hello") >= 0);
    assertTrue(out, out.indexOf("undeployed: HTTP/1.0 404") >= 0);
  }

  /**
   * Writes UTF-8 text to a path relative to dir and creates any missing parent folders first.
   */
  private static void write(File dir, String name, String text) throws IOException {
    File f = new File(dir, name);
    f.getParentFile().mkdirs();
    FileOutputStream out = new FileOutputStream(f);
    out.write(text.getBytes("UTF-8"));
    out.close();
  }

  /**
   * Reads until end of stream, closes the stream, and decodes everything as UTF-8.
   */
  private static String readAll(InputStream in) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
