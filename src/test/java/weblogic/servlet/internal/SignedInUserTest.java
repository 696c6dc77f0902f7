/*
 * Checks which identity the servlets of a form-protected web application run as, by running a
 * server in a child JVM and reading what it prints. The test method builds a domain directory and
 * an application whose Who servlet is mapped to an Admin-only path, an open path and two
 * manager-only paths, then starts main in that directory with the document root as its argument.
 * main repeats the start's steps, adds the user clerk, loads the application, serves a loopback
 * socket from a daemon thread and sends HTTP/1.0 requests to it, printing one line per result. The
 * static port is set in main before request is first called; the parent only asserts on the
 * collected output.
 */
package weblogic.servlet.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.providers.authentication.UserStore;
import weblogic.security.providers.internal.ProviderStore;
import weblogic.server.Server;
import weblogic.t3.srvr.T3Srvr;

/**
 * A servlet behind a security constraint runs as the user signed in through the form login (the
 * realm of the example domain), and one that no user signed in to runs as the anonymous user,
 * whatever identity the serving thread has; the server runs, MBean authorization on, as the
 * start's resume leaves it. The server is a process of its own, as the Admin and
 * security singletons allow one per process.
 */
public class SignedInUserTest {
   /**
    * The kernel identity: pushed as the serving thread's own subject and passed as the first
    * argument of each SecurityServiceManager call.
    */
   private static final AuthenticatedSubject KERNEL_ID = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
   /**
    * Port of the loopback listener, known only once main has bound it; request connects to it.
    */
   private static int port;

   /** Answers with the user that the request runs as. */
   public static class Who extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
         // Prints the user name of the subject current on the request's thread, then manager if
         // the request's user holds that role; weblogic.xml gives that role to system, so its line
         // ends in runs as system manager.
         res.getWriter().print("runs as " + SubjectUtils.getUsername(SecurityServiceManager.getCurrentSubject(KERNEL_ID))
            + (req.isUserInRole("manager") ? " manager" : ""));
      }
   }

   /** What the start does after the check, up to the web container with the application; then its browser. */
   public static void main(String[] args) throws Exception {
      T3Srvr srvr = DeployCommandTest.newT3Srvr();
      Kernel.setIsServer(true);
      Admin.getInstance().initialize();
      Server.initialize();
      Kernel.initialize(Server.getConfig());
      Kernel.start();
      Admin.getInstance().start();
      new SecurityServiceManager(KERNEL_ID).initialize(KERNEL_ID);
      // a user of the realm whom weblogic.xml gives no role
      new UserStore(ProviderStore.forProvider("myrealm", "DefaultAuthenticator")).createUser("clerk", "password", null);
      // The web container is set up before the application is loaded on its default server;
      // args[0] is the document root the test method wrote.
      WebService web = new WebService();
      web.initialize(null);
      WebService.defaultHttpServer().loadWebApp("app", "/app", new File(args[0]));
      web.preloadResources();
      // Port 0 has the system pick a free port, with a backlog of 10, bound to the loopback
      // address.
      final ServerSocket listener = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
      port = listener.getLocalPort();
      Thread t = new Thread() {
         public void run() {
            // the serving thread has an identity of its own, which no request takes on
            SecurityServiceManager.pushSubject(KERNEL_ID, KERNEL_ID);
            try {
               while(true) {
                  // Connections are accepted and handled one after another on this single thread.
                  WebService.defaultHttpServer().handle(listener.accept());
               }
            } catch (IOException e) {
               // closed
            }
         }
      };
      // A daemon thread, so the thread blocked in accept does not keep the JVM alive.
      t.setDaemon(true);
      t.start();
      // The server is marked running only after the listener is up and before the first request is
      // sent.
      DeployCommandTest.running(srvr);
      // An unauthenticated request to the Admin-only /who is answered with a 302 to the login page
      // and brings the session cookie. The cookie is cut from JSESSIONID= to the next semicolon,
      // so a semicolon must follow the value, else substring fails on index -1.
      String r = request("GET /app/who", null, null);
      int i = r.indexOf("JSESSIONID=");
      String cookie = r.substring(i, r.indexOf(';', i));
      System.out.println("before login: " + r.substring(0, r.indexOf("\r\n")));
      // The login is posted with that cookie so it binds to the session the first request opened;
      // success is answered with a 302.
      r = request("POST /app/j_security_check", cookie, "j_username=system&j_password=password");
      System.out.println("login: " + r.substring(0, r.indexOf("\r\n")));
      System.out.println("signed in: " + body(request("GET /app/who", cookie, null)));
      // /open has no constraint, yet with the session cookie it still runs as system.
      System.out.println("open page, signed in: " + body(request("GET /app/open", cookie, null)));
      // Without cookie or sign-in it runs as the anonymous user, not as the kernel identity the
      // serving thread carries.
      System.out.println("open page, no one: " + body(request("GET /app/open", null, null)));
      // The whole response is printed: a failed login gets the error page back as 200 OK with the
      // body refused.
      System.out.println("wrong password: " + request("POST /app/j_security_check", null, "j_username=system&j_password=nothing"));
      // Pass 0 signs in as system, who holds manager, pass 1 as clerk, who holds no role; each
      // first takes a fresh session from an unauthenticated /who.
      for(int k = 0; k < 2; k++) {
         String who = k == 0 ? "system" : "clerk";
         String c = request("GET /app/who", null, null);
         c = c.substring(c.indexOf("JSESSIONID="), c.indexOf(';', c.indexOf("JSESSIONID=")));
         request("POST /app/j_security_check", c, "j_username=" + who + "&j_password=password");
         // Both paths fall under the manager-only constraint: 200 is expected for system, 403 for
         // clerk.
         System.out.println(who + " on /secure/report: " + request("GET /app/secure/report", c, null));
         System.out.println(who + " on /vault: " + request("GET /app/vault", c, null));
      }
      // Closing the listener makes the blocked accept throw, which ends the serving loop.
      listener.close();
      System.exit(0);
   }

   /**
    * Builds an HTTP/1.0 request with no Host header; a form adds Content-Type and a Content-Length
    * of form.length(), which equals the byte count since ISO-8859-1 writes one byte per character.
    */
   private static String request(String line, String cookie, String form) throws IOException {
      Socket s = new Socket(InetAddress.getLoopbackAddress(), port);
      s.setSoTimeout(20000);
      String r = line + " HTTP/1.0\r\n" + (cookie == null ? "" : "Cookie: " + cookie + "\r\n")
         + (form == null ? "\r\n" : "Content-Type: application/x-www-form-urlencoded\r\nContent-Length: " + form.length() + "\r\n\r\n" + form);
      s.getOutputStream().write(r.getBytes("ISO-8859-1"));
      // Under HTTP/1.0 the server closes the connection after the answer, so reading to end of
      // stream gets the whole response; the 20 second timeout turns a silent server into an
      // exception instead of a hang.
      String answer = readAll(s.getInputStream());
      s.close();
      return answer;
   }

   private static String body(String r) {
      // The body is everything after the first blank line; with none, indexOf gives -1 and the
      // result starts at index 3 of the whole text.
      return r.substring(r.indexOf("\r\n\r\n") + 4);
   }

   private static String readAll(InputStream in) throws IOException {
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for(int n; (n = in.read(buf)) >= 0; ) {
         b.write(buf, 0, n);
      }
      // ISO-8859-1 maps each byte to one character, so no byte of the answer is lost or replaced.
      return b.toString("ISO-8859-1");
   }

   private static String java() {
      // The java launcher of the JVM running the test, so the child uses the same runtime.
      return new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
   }

   @Test
   public void servletRunsAsTheSignedInUserElseAnonymous() throws Exception {
      // A fresh directory per run holds the example domain's configuration and realm files; the
      // child runs in it, and -Dweblogic.RootDirectory=. points there.
      File dir = Files.createTempDirectory("mydomain").toFile();
      String[] files = { "config.xml", "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
      for(int i = 0; i < files.length; i++) {
         Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath());
      }
      File docRoot = new File(dir, "app");
      new File(docRoot, "WEB-INF").mkdirs();
      // Also closes the servlet element, so the same class serves both servlets, who and open.
      String who = "<servlet-class>" + Who.class.getName() + "</servlet-class></servlet>\n";
      Files.write(new File(docRoot, "WEB-INF/web.xml").toPath(), ("<web-app>\n"
         + "<servlet><servlet-name>who</servlet-name>" + who
         + "<servlet><servlet-name>open</servlet-name>" + who
         + "<servlet-mapping><servlet-name>who</servlet-name><url-pattern>/who</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>open</servlet-name><url-pattern>/open</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>open</servlet-name><url-pattern>/secure/*</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>open</servlet-name><url-pattern>/vault</url-pattern></servlet-mapping>\n"
         + "<security-constraint><web-resource-collection><web-resource-name>kept</web-resource-name>"
         + "<url-pattern>/secure/*</url-pattern><url-pattern>/vault</url-pattern></web-resource-collection>"
         + "<auth-constraint><role-name>manager</role-name></auth-constraint></security-constraint>\n"
         + "<security-constraint><web-resource-collection><web-resource-name>admin</web-resource-name>"
         + "<url-pattern>/who</url-pattern></web-resource-collection>"
         + "<auth-constraint><role-name>Admin</role-name></auth-constraint></security-constraint>\n"
         + "<login-config><auth-method>FORM</auth-method><form-login-config><form-login-page>/login.html</form-login-page>"
         + "<form-error-page>/error.html</form-error-page></form-login-config></login-config>\n"
         + "<security-role><role-name>Admin</role-name></security-role>\n"
         + "<security-role><role-name>manager</role-name></security-role>\n"
         + "</web-app>\n").getBytes("UTF-8"));
      // Assigns manager to system only, so clerk, though a user of the realm, is refused on the
      // manager-only paths.
      Files.write(new File(docRoot, "WEB-INF/weblogic.xml").toPath(), ("<weblogic-web-app><security-role-assignment>"
         + "<role-name>manager</role-name><principal-name>system</principal-name></security-role-assignment></weblogic-web-app>").getBytes("UTF-8"));
      Files.write(new File(docRoot, "login.html").toPath(), "<form method=post action=j_security_check></form>".getBytes("UTF-8"));
      Files.write(new File(docRoot, "error.html").toPath(), "refused".getBytes("UTF-8"));

      // The administrator credentials are the same system and password that the child's login
      // posts.
      ProcessBuilder pb = new ProcessBuilder(new String[] {
         java(), "-cp", System.getProperty("java.class.path"),
         "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
         "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
         "-Dweblogic.management.password=password", SignedInUserTest.class.getName(), docRoot.getPath() });
      pb.directory(dir);
      pb.redirectErrorStream(true);
      Process p = pb.start();
      p.getOutputStream().close();
      // Reading to end of stream before waitFor keeps the pipe drained so the child never blocks
      // on a full output buffer; the read ends when the child's output closes.
      String out = readAll(p.getInputStream());
      assertTrue("the process did not end", p.waitFor(90, TimeUnit.SECONDS));
      assertTrue(out, out.indexOf("before login: HTTP/1.0 302") >= 0);
      assertTrue(out, out.indexOf("login: HTTP/1.0 302") >= 0);
      assertTrue(out, out.indexOf("signed in: runs as system") >= 0);
      assertTrue(out, out.indexOf("open page, signed in: runs as system") >= 0);
      // The newline from println shows that nothing follows anonymous, such as a manager suffix.
      assertTrue(out, out.indexOf("open page, no one: runs as <anonymous>\n") >= 0);
      // The error page's body refused is the last thing on its printed line, hence the newline
      // after it.
      assertTrue(out, out.indexOf("wrong password: HTTP/1.0 200 OK") >= 0 && out.indexOf("\r\n\r\nrefused\n") >= 0);
      // Only the /who line carries the role suffix, since system holds manager.
      assertTrue(out, out.indexOf("signed in: runs as system manager") >= 0);
      assertTrue(out, out.indexOf("system on /secure/report: HTTP/1.0 200") >= 0);
      assertTrue(out, out.indexOf("system on /vault: HTTP/1.0 200") >= 0);
      assertTrue(out, out.indexOf("clerk on /secure/report: HTTP/1.0 403") >= 0);
      assertTrue(out, out.indexOf("clerk on /vault: HTTP/1.0 403") >= 0);
   }
}
