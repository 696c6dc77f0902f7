/*
 * Starts the container once for the whole class. start writes a document root with an empty
 * web.xml, a working page under dir and a page with a Java syntax error, then loads that root as
 * the web app at /jsps. It then binds a loopback socket whose daemon thread hands each accepted
 * connection to the default HTTP server. The tests send raw HTTP/1.0 to that socket through get,
 * and stop closes it, which ends the accept loop.
 */
package weblogic.servlet.jsp;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.servlet.internal.WebService;

/**
 * A web application that ships its pages as .jsp sources only, on the server's HTTP server: the
 * container compiles a page on its first request, and again once its source has changed.
 */
public class JspStubTest {
   private static ServerSocket listener;
   private static File docRoot;

   private static void write(String path, String text) throws IOException {
      FileWriter w = new FileWriter(new File(docRoot, path));
      w.write(text);
      w.close();
   }

   @BeforeClass
   public static void start() throws Exception {
      // createTempFile reserves a unique name, and deleting the file frees that path so it can
      // become the directory.
      docRoot = File.createTempFile("jsps", "");
      docRoot.delete();
      new File(docRoot, "WEB-INF").mkdirs();
      new File(docRoot, "dir").mkdirs();
      write("WEB-INF/web.xml", "<web-app></web-app>\n");
      // The page prints its n parameter as plain text, so an answer ending in hello x shows that
      // the query reached the page.
      write("dir/hello.jsp", "<%@ page contentType=\"text/plain\" %><% String n = request.getParameter(\"n\"); %>hello <%= n %>");
      write("bad.jsp", "<% int x = ; %>bad");
      WebService service = new WebService();
      service.initialize(null);
      WebService.defaultHttpServer().loadWebApp("jsps", "/jsps", docRoot);
      service.preloadResources();
      // Port 0 takes any free port, which get reads back through getLocalPort; the backlog is 10
      // and the socket is bound to loopback only.
      listener = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
      Thread t = new Thread() {
         public void run() {
            try {
               while(true) {
                  // Closing the listener in stop makes accept throw IOException, which ends this
                  // loop.
                  WebService.defaultHttpServer().handle(listener.accept());
               }
            } catch (IOException e) {
               // closed
            }
         }
      };
      // Being a daemon, the accept thread never keeps the JVM alive after the tests.
      t.setDaemon(true);
      t.start();
   }

   @AfterClass
   public static void stop() throws Exception {
      listener.close();
      new WebService().shutdown();
   }

   private static String get(String path) throws IOException {
      Socket s = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
      // The read loop below waits for end of stream, that is, for the server to close the
      // connection after its HTTP/1.0 answer; the timeout turns a hang into a failure after 60
      // seconds.
      s.setSoTimeout(60000);
      s.getOutputStream().write(("GET " + path + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1"));
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      InputStream in = s.getInputStream();
      for(int c; (c = in.read()) >= 0; ) {
         b.write(c);
      }
      s.close();
      // ISO-8859-1 maps each byte to one char, so headers and body come back unchanged.
      return b.toString("ISO-8859-1");
   }

   @Test
   public void pageIsCompiledOnDemandAndAgainWhenEdited() throws Exception {
      String r = get("/jsps/dir/hello.jsp?n=x");
      assertTrue(r, r.startsWith("HTTP/1.0 200"));
      assertTrue(r, r.endsWith("\r\n\r\nhello x"));
      File page = new File(docRoot, "dir/hello.jsp");
      long compiled = page.lastModified();
      write("dir/hello.jsp", "<%@ page contentType=\"text/plain\" %>bye <%= request.getParameter(\"n\") %>");
      // The rewrite can fall within the file system's timestamp resolution of the first write;
      // moving the time 2000 ms past the old value makes the edit show as a later modification.
      page.setLastModified(compiled + 2000);
      r = get("/jsps/dir/hello.jsp?n=y");
      // The answer ends with bye y only if the edited source was compiled; a class kept from the
      // first request would still answer hello.
      assertTrue(r, r.endsWith("\r\n\r\nbye y"));
   }

   @Test
   public void pageThatDoesNotCompileAnswersTheCompilerError() throws Exception {
      String r = get("/jsps/bad.jsp");
      assertTrue(r, r.startsWith("HTTP/1.0 500"));
      assertTrue(r, r.contains("CompilationException"));
      assertTrue(r, r.contains("__bad.java"));
   }
}
