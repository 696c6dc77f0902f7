package weblogic.servlet.internal;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import weblogic.servlet.jsp.JspFactoryImpl;

/**
 * An HTTP server of the web container: its web applications by context path, and the reading of
 * requests from the connections the server's listener hands over. Each request goes to the web
 * application with the longest context path that begins its path.
 */
public class HttpServer {
   /** What the listener answers an HTTP request on a port that does not speak HTTP, before its reason. */
   public static final byte[] incorrectResponse = "HTTP/1.0 400 Bad Request\r\nContent-Type: text/html\r\nConnection: close\r\n\r\n".getBytes();

   private static final int MAX_HEAD = 65536;

   private final String name;
   private final Map contexts = new HashMap();
   private boolean started = false;

   public HttpServer(String name) {
      this.name = name;
      JspFactoryImpl.init();
   }

   public String getName() {
      return this.name;
   }

   /** Starts the web application in docRoot under contextPath ("" or "/" for the root). */
   public WebAppServletContext loadWebApp(String appName, String contextPath, File docRoot) throws ServletException {
      return this.loadWebApp(appName, contextPath, docRoot, false);
   }

   /** The same; a deployed application (createRuntime) has its runtime MBean and its servlets theirs. */
   public WebAppServletContext loadWebApp(String appName, String contextPath, File docRoot, boolean createRuntime) throws ServletException {
      WebAppServletContext ctx = new WebAppServletContext(this, appName, contextPath, docRoot);
      ctx.setCreateRuntime(createRuntime);
      Thread t = Thread.currentThread();
      ClassLoader old = t.getContextClassLoader();
      try {
         ctx.init();
      } catch (ServletException e) {
         // a failed start is undone: its runtime MBeans left registered would refuse the next start's
         ctx.destroy();
         throw e;
      } finally {
         t.setContextClassLoader(old);
      }
      synchronized(this.contexts) {
         this.contexts.put(ctx.getContextPath(), ctx);
      }
      if(this.started) {
         try {
            ctx.preloadServlets();
         } catch (ServletException e) {
            this.unloadWebApp(ctx.getContextPath());
            throw e;
         }
      }
      return ctx;
   }

   /**
    * The server is up: the load-on-startup servlets of the web applications are loaded, now and
    * as applications are deployed from now on.
    */
   public void start() throws ServletException {
      this.started = true;
      WebAppServletContext[] apps = this.getServletContexts();
      for(int i = 0; i < apps.length; i++) {
         apps[i].preloadServlets();
      }
   }

   /** Stops the web application under contextPath. */
   public void unloadWebApp(String contextPath) {
      WebAppServletContext ctx;
      synchronized(this.contexts) {
         ctx = (WebAppServletContext)this.contexts.remove(contextPath == null || contextPath.equals("/") ? "" : contextPath);
      }
      if(ctx != null) {
         ctx.destroy();
      }
   }

   /** The web application whose context path is contextPath, or null. */
   public WebAppServletContext getServletContext(String contextPath) {
      synchronized(this.contexts) {
         return (WebAppServletContext)this.contexts.get(contextPath == null || contextPath.equals("/") ? "" : contextPath);
      }
   }

   public WebAppServletContext[] getServletContexts() {
      synchronized(this.contexts) {
         return (WebAppServletContext[])this.contexts.values().toArray(new WebAppServletContext[0]);
      }
   }

   /** The web application that serves a request path. */
   public WebAppServletContext getContextForURI(String uri) {
      WebAppServletContext best = null;
      synchronized(this.contexts) {
         for(Iterator it = this.contexts.values().iterator(); it.hasNext(); ) {
            WebAppServletContext c = (WebAppServletContext)it.next();
            String cp = c.getContextPath();
            if((cp.length() == 0 || uri.equals(cp) || uri.startsWith(cp + "/")) && (best == null || cp.length() > best.getContextPath().length())) {
               best = c;
            }
         }
      }
      return best;
   }

   /** Serves the requests of a connection that the listener accepted, then closes it. */
   public void handle(Socket s) throws IOException {
      this.serve(s.getInputStream(), s.getOutputStream(), s.getInetAddress().getHostAddress(), s.getInetAddress().getHostName(), s.getLocalPort(), s);
   }

   /**
    * Reads one request from in, runs it, and writes its response to out; connection is closed
    * when the response has been sent (at once, or later for a FutureResponseServlet).
    */
   public void serve(InputStream in, OutputStream out, String remoteAddr, String remoteHost, int localPort, java.io.Closeable connection) throws IOException {
      in = new BufferedInputStream(in);
      byte[] head = readHead(in);
      ServletResponseImpl res = new ServletResponseImpl(out);
      res.setConnection(connection);
      if(head == null) {
         connection.close();
         return;
      }
      ServletRequestImpl req = new ServletRequestImpl();
      req.setResponse(res);
      RequestParser parser = new RequestParser(req, head, head.length);
      if(parser.parse() < 0 || req.getRequestURI() == null || !req.getRequestURI().startsWith("/")) {
         res.sendError(HttpServletResponse.SC_BAD_REQUEST);
         res.send();
         return;
      }
      int len = req.getContentLength();
      req.setConnection(new BodyInputStream(in, len < 0 ? 0 : len), remoteAddr, remoteHost, localPort);
      WebAppServletContext ctx = this.getContextForURI(ServletRequestImpl.unescape(req.getRequestURI()));
      try {
         if(ctx == null) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
         } else {
            ctx.execute(req, res);
         }
      } finally {
         JspFactoryImpl.releaseAll();
         if(!res.isSendLater()) {
            res.send();
         }
      }
   }

   // The request line and header fields, up to and with the empty line; null at end of stream.
   private static byte[] readHead(InputStream in) throws IOException {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      int c;
      int newlines = 0;
      while((c = in.read()) >= 0) {
         if(bos.size() == 0 && (c == '\r' || c == '\n')) {
            continue;
         }
         bos.write(c);
         if(c == '\n') {
            if(++newlines == 2) {
               return bos.toByteArray();
            }
         } else if(c != '\r') {
            newlines = 0;
         }
         if(bos.size() > MAX_HEAD) {
            throw new IOException("request head longer than " + MAX_HEAD + " bytes");
         }
      }
      return bos.size() == 0 ? null : bos.toByteArray();
   }

   /** The body of a request: no more than its Content-Length of the connection. */
   private static class BodyInputStream extends FilterInputStream {
      private int left;

      BodyInputStream(InputStream in, int length) {
         super(in);
         this.left = length;
      }

      public int read() throws IOException {
         if(this.left <= 0) {
            return -1;
         }
         int c = super.read();
         if(c >= 0) {
            this.left--;
         }
         return c;
      }

      public int read(byte[] b, int off, int len) throws IOException {
         if(this.left <= 0) {
            return -1;
         }
         int n = super.read(b, off, Math.min(len, this.left));
         if(n > 0) {
            this.left -= n;
         }
         return n;
      }

      public int available() throws IOException {
         return Math.min(super.available(), this.left);
      }
   }
}
