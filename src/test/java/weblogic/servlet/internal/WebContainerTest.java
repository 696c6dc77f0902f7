/*
 * Starts the web container once for the whole class and drives it with raw HTTP over loopback. It
 * builds two temporary web applications, each with a web.xml and a weblogic.xml: one rechecks
 * servlet classes on every request (reload check 0) and one never does (-1). It loads them under
 * /app and /fixed into the default HTTP server and hands each accepted socket to that server on a
 * daemon thread. Each test sends a request through get, which reads until the server closes the
 * connection, and then checks the status line, headers or body. Tests share the server, both
 * applications and their files on disk, so each test uses its own paths or its own application to
 * keep its expected counters and texts independent.
 */
package weblogic.servlet.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.servlet.ServletException;
import javax.tools.ToolProvider;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.servlet.FutureResponseServlet;
import weblogic.servlet.FutureServletResponse;

/**
 * The web container as WebService starts it: a web application read from its web.xml on the
 * server's HTTP server, taking requests on loopback.
 */
public class WebContainerTest {
   /**
    * Bound to an ephemeral loopback port in start; closing it in stop makes accept throw, which
    * ends the accept thread.
    */
   private static ServerSocket listener;
   /**
    * The /app application (reload check 0); only this one also gets images/logo.gif and
    * index.html.
    */
   private static File docRoot;
   // an application whose servlet classes are not checked for changes
   private static File fixedRoot;

   /**
    * Counts requests per session in the "n" attribute and echoes the name parameter, servlet path,
    * path info and count; a first request to /app/hello/a/b?name=x answers "hello x /hello /a/b
    * 1".
    */
   public static class Hello extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
         res.setContentType("text/plain");
         Integer n = (Integer)req.getSession().getAttribute("n");
         // A null attribute means the session is new, so the count starts at 1.
         n = new Integer(n == null ? 1 : n.intValue() + 1);
         req.getSession().setAttribute("n", n);
         res.getWriter().print("hello " + req.getParameter("name") + " " + req.getServletPath() + " " + req.getPathInfo() + " " + n);
      }
   }

   /**
    * Writes "dropped" before dispatching, so the tests can show that a forward discards
    * uncommitted output; the include branch discards it itself with resetBuffer.
    */
   public static class Dispatch extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
         res.getWriter().print("dropped");
         if(req.getParameter("file") != null) {
            req.getRequestDispatcher("/index.html").forward(req, res);
         } else if(req.getParameter("include") != null) {
            // Without this the included body would follow "dropped" and the test's "[...]" body
            // would not match.
            res.resetBuffer();
            res.getWriter().print("[");
            // An include keeps the including request's paths, so Hello prints /dispatch and null,
            // while the query's name=in still reaches it: "[hello in /dispatch null 1]".
            req.getRequestDispatcher("/hello/inc?name=in").include(req, res);
            res.getWriter().print("]");
         } else {
            // A forward replaces the paths, so Hello sees servlet path /hello and path info /fwd.
            req.getRequestDispatcher("/hello/fwd?name=fw").forward(req, res);
         }
      }
   }

   /**
    * Mapped to *.fail; the test expects a 500 whose body contains the exception class and message.
    */
   public static class Fail extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse res) {
         throw new IllegalStateException("boom");
      }
   }

   /**
    * Throws before producing any response; the test expects a 500 at once rather than a connection
    * left waiting.
    */
   public static class Later extends FutureResponseServlet {
      public void service(HttpServletRequest req, FutureServletResponse res) {
         throw new IllegalStateException("later");
      }
   }

   /**
    * Its counter shows whether the same instance keeps answering after a jhtml page is compiled;
    * synchronized keeps the increment whole if requests overlap.
    */
   public static class Count extends HttpServlet {
      private int n;

      protected synchronized void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
         res.getWriter().print("count " + ++this.n);
      }
   }

   /**
    * Target of the 404 error-page; it prints the standard error attributes the container sets on
    * the forwarded request.
    */
   public static class Error extends HttpServlet {
      protected void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
         res.getWriter().print("error " + req.getAttribute("javax.servlet.error.status_code") + " " + req.getAttribute("javax.servlet.error.request_uri"));
      }
   }

   // An application of this test's servlets whose classes are checked for changes every reloadSecs seconds.
   private static File makeApp(String reloadSecs) throws IOException {
      // The unique temporary name is deleted and reused as a directory.
      File docRoot = File.createTempFile("webapp", "");
      docRoot.delete();
      new File(docRoot, "WEB-INF").mkdirs();
      // Nested classes are named in web.xml in their binary form, outer name plus "$" and the
      // simple name.
      String p = WebContainerTest.class.getName();
      FileWriter w = new FileWriter(new File(docRoot, "WEB-INF/web.xml"));
      // Said lives in WEB-INF/classes in the default package; jhtml pages compile into
      // WEB-INF/pages with pageCheckSeconds 0, which the jhtml test relies on to see an edit on
      // the next request.
      w.write("<web-app>\n"
         + "<servlet><servlet-name>hello</servlet-name><servlet-class>" + p + "$Hello</servlet-class></servlet>\n"
         + "<servlet><servlet-name>dispatch</servlet-name><servlet-class>" + p + "$Dispatch</servlet-class></servlet>\n"
         + "<servlet><servlet-name>fail</servlet-name><servlet-class>" + p + "$Fail</servlet-class></servlet>\n"
         + "<servlet><servlet-name>later</servlet-name><servlet-class>" + p + "$Later</servlet-class></servlet>\n"
         + "<servlet><servlet-name>error</servlet-name><servlet-class>" + p + "$Error</servlet-class></servlet>\n"
         + "<servlet><servlet-name>count</servlet-name><servlet-class>" + p + "$Count</servlet-class></servlet>\n"
         + "<servlet><servlet-name>said</servlet-name><servlet-class>Said</servlet-class></servlet>\n"
         + "<servlet><servlet-name>jhtml</servlet-name><servlet-class>weblogic.servlet.jhtmlc.PageCompileServlet</servlet-class>"
         + "<init-param><param-name>compileCommand</param-name><param-value>javac</param-value></init-param>"
         + "<init-param><param-name>pageCheckSeconds</param-name><param-value>0</param-value></init-param>"
         + "<init-param><param-name>workingDir</param-name><param-value>" + new File(docRoot, "WEB-INF/pages") + "</param-value></init-param></servlet>\n"
         + "<servlet-mapping><servlet-name>jhtml</servlet-name><url-pattern>*.jhtml</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>hello</servlet-name><url-pattern>/hello/*</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>dispatch</servlet-name><url-pattern>/dispatch</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>fail</servlet-name><url-pattern>*.fail</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>later</servlet-name><url-pattern>/later</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>error</servlet-name><url-pattern>/error</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>count</servlet-name><url-pattern>/count</url-pattern></servlet-mapping>\n"
         + "<servlet-mapping><servlet-name>said</servlet-name><url-pattern>/said</url-pattern></servlet-mapping>\n"
         + "<welcome-file-list><welcome-file>index.html</welcome-file></welcome-file-list>\n"
         + "<error-page><error-code>404</error-code><location>/error</location></error-page>\n"
         + "</web-app>\n");
      w.close();
      w = new FileWriter(new File(docRoot, "WEB-INF/weblogic.xml"));
      // reloadSecs is written as given: "0" for /app and "-1" for /fixed.
      w.write("<weblogic-web-app><container-descriptor><servlet-reload-check-secs>" + reloadSecs + "</servlet-reload-check-secs></container-descriptor></weblogic-web-app>");
      w.close();
      // Both applications start with a Said class that answers "one".
      compileSaid(docRoot, "one");
      return docRoot;
   }

   @BeforeClass
   public static void start() throws Exception {
      // Reload check 0, so a newer Said.class on disk is picked up by the servlet reload test.
      docRoot = makeApp("0");
      // Reload check -1; the /fixed test relies on this to keep the first loaded Said class.
      fixedRoot = makeApp("-1");
      new File(docRoot, "images").mkdirs();
      FileWriter w = new FileWriter(new File(docRoot, "images/logo.gif"));
      w.write("GIF89a");
      w.close();
      w = new FileWriter(new File(docRoot, "index.html"));
      w.write("<p>home</p>");
      w.close();
      WebService service = new WebService();
      service.initialize(null);
      WebService.defaultHttpServer().loadWebApp("app", "/app", docRoot);
      WebService.defaultHttpServer().loadWebApp("fixed", "/fixed", fixedRoot);
      // Called once both applications are loaded.
      service.preloadResources();
      // Port 0 lets the system pick a free port; backlog 10; bound to loopback only.
      listener = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
      Thread t = new Thread() {
         public void run() {
            try {
               while(true) {
                  // Each connection is handed to the server on this one thread; get reads to end
                  // of stream, so the server must close the connection to end a request.
                  WebService.defaultHttpServer().handle(listener.accept());
               }
            } catch (IOException e) {
               // closed
            }
         }
      };
      // A daemon thread does not keep the JVM alive if accept is still blocked.
      t.setDaemon(true);
      t.start();
   }

   @AfterClass
   public static void stop() throws Exception {
      // Stops the accept loop before the service is shut down.
      listener.close();
      new WebService().shutdown();
   }

   // A servlet of WEB-INF/classes that answers the given text.
   private static void compileSaid(File docRoot, String text) throws IOException {
      // Source goes to WEB-INF/src; the class goes to WEB-INF/classes, where the application loads
      // Said from.
      File src = new File(docRoot, "WEB-INF/src/Said.java");
      src.getParentFile().mkdirs();
      new File(docRoot, "WEB-INF/classes").mkdirs();
      FileWriter w = new FileWriter(src);
      // text is spliced into a Java string literal, so it must contain no quote or backslash.
      w.write("public class Said extends javax.servlet.http.HttpServlet {\n"
         + "  protected void doGet(javax.servlet.http.HttpServletRequest req, javax.servlet.http.HttpServletResponse res) throws java.io.IOException {\n"
         + "    res.getWriter().print(\"" + text + "\");\n  }\n}\n");
      w.close();
      // The system compiler returns 0 on success; the test classpath supplies the servlet API.
      assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-classpath", System.getProperty("java.class.path"),
         "-d", new File(docRoot, "WEB-INF/classes").getPath(), src.getPath()));
   }

   private static String get(String request) throws IOException {
      // A fresh connection per request; the reply is complete when the server closes it.
      Socket s = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
      // A stalled server fails the test after 20 seconds instead of hanging it.
      s.setSoTimeout(20000);
      // ISO-8859-1 maps each char to one byte, and is used again to decode the reply.
      s.getOutputStream().write(request.getBytes("ISO-8859-1"));
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      InputStream in = s.getInputStream();
      // Reads byte by byte until end of stream, so the result holds the status line, headers and
      // body.
      for(int c; (c = in.read()) >= 0; ) {
         b.write(c);
      }
      s.close();
      return b.toString("ISO-8859-1");
   }

   @Test
   public void servletMappedByWebXmlAnswersWithSessionCookie() throws Exception {
      // HTTP/1.1 needs the Host header; the reply keeps the 1.1 status line.
      String r = get("GET /app/hello/a/b?name=x HTTP/1.1\r\nHost: localhost\r\n\r\n");
      assertTrue(r, r.startsWith("HTTP/1.1 200 OK"));
      assertTrue(r, r.endsWith("\r\n\r\nhello x /hello /a/b 1"));
      // The cookie is cut at the first ';' so only "JSESSIONID=value" is sent back.
      int i = r.indexOf("JSESSIONID=");
      String cookie = r.substring(i, r.indexOf(';', i));
      // Same session, so the count rises to 2; no name parameter and no path info give "null"
      // twice.
      r = get("GET /app/hello HTTP/1.0\r\nCookie: " + cookie + "\r\n\r\n");
      assertTrue(r, r.endsWith("hello null /hello null 2"));
   }

   @Test
   public void forwardAndInclude() throws Exception {
      // No cookie is sent, so each dispatch lands in a new session and Hello's count is 1.
      String r = get("GET /app/dispatch HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\nhello fw /hello /fwd 1"));
      r = get("GET /app/dispatch?include=1 HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\n[hello in /dispatch null 1]"));
      // A forward can target a static file; "dropped" is again discarded.
      r = get("GET /app/dispatch?file=1 HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\n<p>home</p>"));
   }

   @Test
   public void servletClassReplacedOnDiskAnswersItsNewText() throws Exception {
      String r = get("GET /app/said HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\none"));
      // Rewrites and recompiles Said under the same class name.
      compileSaid(docRoot, "two");
      // Moved a minute ahead so the new class is seen as newer even when both compiles fall within
      // one file timestamp unit.
      new File(docRoot, "WEB-INF/classes/Said.class").setLastModified(System.currentTimeMillis() + 60000);
      r = get("GET /app/said HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\ntwo"));
   }

   @Test
   public void jhtmlPageIsCompiledAgainWhenEditedAndOneThatFailsAnswersA500() throws Exception {
      File page = new File(docRoot, "page.jhtml");
      FileWriter w = new FileWriter(page);
      // The print block evaluates 1 + 1, so the page renders "<p>one 2</p>".
      w.write("<p>one <java type=print>1 + 1</java></p>");
      w.close();
      String r = get("GET /app/page.jhtml HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\n<p>one 2</p>"));
      // The count before and after the page recompiles shows the Count instance survives.
      assertTrue(get("GET /app/count HTTP/1.0\r\n\r\n").endsWith("\r\n\r\ncount 1"));
      // newer than the class just compiled
      long edited = System.currentTimeMillis() + 60000;
      w = new FileWriter(page);
      // The java block does not compile, so the request must answer a 500.
      w.write("<p>two</p><java> int x = ; </java>");
      w.close();
      page.setLastModified(edited);
      r = get("GET /app/page.jhtml HTTP/1.0\r\n\r\n");
      assertTrue(r, r.startsWith("HTTP/1.0 500 Internal Server Error\r\n"));
      assertTrue(r, r.contains("Page compilation failed"));
      w = new FileWriter(page);
      w.write("<p>two</p>");
      w.close();
      // Moved further ahead so this edit is newer than the failed one as well.
      page.setLastModified(edited + 60000);
      r = get("GET /app/page.jhtml HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\n<p>two</p>"));
      // the application's other servlets keep their state
      r = get("GET /app/count HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\ncount 2"));
   }

   @Test
   public void firstJhtmlRequestKeepsTheServletsAndTheirLoadedClasses() throws Exception {
      // Count and Said are loaded before the first jhtml page of this application is compiled.
      assertTrue(get("GET /fixed/count HTTP/1.0\r\n\r\n").endsWith("\r\n\r\ncount 1"));
      assertTrue(get("GET /fixed/said HTTP/1.0\r\n\r\n").endsWith("\r\n\r\none"));
      // The class on disk now answers "two", but the reload check is off.
      compileSaid(fixedRoot, "two");
      FileWriter w = new FileWriter(new File(fixedRoot, "page.jhtml"));
      w.write("<p>page</p>");
      w.close();
      assertTrue(get("GET /fixed/page.jhtml HTTP/1.0\r\n\r\n").endsWith("\r\n\r\n<p>page</p>"));
      assertTrue(get("GET /fixed/count HTTP/1.0\r\n\r\n").endsWith("\r\n\r\ncount 2"));
      // the reload check is off: the class loaded first answers
      String r = get("GET /fixed/said HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\none"));
   }

   @Test
   public void unmappedPathGetsTheErrorPageAndFailureA500() throws Exception {
      // No mapping matches, so the 404 error-page forwards to /error, which prints the status and
      // original URI.
      String r = get("GET /app/nothing HTTP/1.0\r\n\r\n");
      assertTrue(r, r.startsWith("HTTP/1.0 404"));
      assertTrue(r, r.endsWith("error 404 /app/nothing"));
      r = get("GET /app/x.fail HTTP/1.0\r\n\r\n");
      assertTrue(r, r.startsWith("HTTP/1.0 500"));
      assertTrue(r, r.contains("java.lang.IllegalStateException: boom"));
      // one that meant to answer later is answered at once
      r = get("GET /app/later HTTP/1.0\r\n\r\n");
      assertTrue(r, r.startsWith("HTTP/1.0 500"));
      // No application has this context path; only the status is checked, since no application's
      // error page applies.
      r = get("GET /elsewhere HTTP/1.0\r\n\r\n");
      assertTrue(r, r.startsWith("HTTP/1.0 404"));
   }

   @Test
   public void fileOfTheDocumentRootIsSentButNotWebInf() throws Exception {
      String r = get("GET /app/images/logo.gif HTTP/1.0\r\n\r\n");
      assertTrue(r, r.startsWith("HTTP/1.0 200"));
      // The content type follows the .gif extension.
      assertTrue(r, r.contains("Content-Type: image/gif"));
      assertTrue(r, r.endsWith("\r\n\r\nGIF89a"));
      // A directory request is answered with the welcome file index.html.
      r = get("GET /app/ HTTP/1.0\r\n\r\n");
      assertTrue(r, r.endsWith("\r\n\r\n<p>home</p>"));
      // WEB-INF is never served; the request gets the application's 404 page.
      r = get("GET /app/WEB-INF/web.xml HTTP/1.0\r\n\r\n");
      assertTrue(r, r.startsWith("HTTP/1.0 404"));
      assertTrue(r, r.endsWith("error 404 /app/WEB-INF/web.xml"));
   }
}
