package weblogic.servlet.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The container's response to one HTTP request: status, headers and cookies are kept until the
 * body is first sent (the response is committed), then written ahead of it on the connection.
 */
public class ServletResponseImpl implements HttpServletResponse {
   private static final int DEFAULT_BUFFER = 8192;

   private ServletRequestImpl request;
   private ServletContext context;
   private Map errorPages;
   private ServletOutputStreamImpl os;
   private PrintWriter writer = null;
   private boolean usingStream = false;
   private int status = SC_OK;
   private String reason = null;
   private final List headerNames = new ArrayList();
   private final List headerValues = new ArrayList();
   private final List cookies = new ArrayList();
   private String contentType = null;
   private String charset = null;
   private Locale locale = Locale.getDefault();
   private boolean keepAlive = false;
   private boolean sendLater = false;
   private boolean sent = false;
   private java.io.Closeable connection;

   public ServletResponseImpl() {
      this(null);
   }

   /** A response that writes to out, the client's connection. */
   public ServletResponseImpl(OutputStream out) {
      this.os = new ServletOutputStreamImpl(out == null ? OutputStream.nullOutputStream() : out, this, DEFAULT_BUFFER);
   }

   public void setRequest(ServletRequestImpl request) {
      this.request = request;
   }

   public ServletRequestImpl getRequest() {
      return this.request;
   }

   /** The web application that serves the request, once it is known. */
   public ServletContext getContext() {
      return this.context;
   }

   public void setContext(ServletContext context) {
      this.context = context;
   }

   /** The web application's error pages: status code (an Integer) to the page's path. */
   public void setErrorPages(Map errorPages) {
      this.errorPages = errorPages;
   }

   public ServletOutputStream getOutputStream() throws IOException {
      if(this.writer != null) {
         throw new IllegalStateException("getWriter() has already been called");
      }
      this.usingStream = true;
      return this.os;
   }

   /** The body stream, whether or not the writer is in use (a JSP writer shares it). */
   public ServletOutputStream getOutputStreamNoCheck() {
      return this.os;
   }

   public PrintWriter getWriter() throws IOException {
      if(this.writer == null) {
         if(this.usingStream) {
            throw new IllegalStateException("getOutputStream() has already been called");
         }
         final ChunkOutputWrapper co = this.os.getOutput();
         this.writer = new PrintWriter(new Writer() {
            public void write(char[] c, int off, int len) throws IOException {
               co.write(c, off, len);
            }

            public void flush() throws IOException {
               co.flush();
            }

            public void close() throws IOException {
               co.flush();
            }
         });
      }
      return this.writer;
   }

   public String getCharacterEncoding() {
      return this.charset == null ? "ISO-8859-1" : this.charset;
   }

   public void setContentType(String type) {
      if(this.isCommitted() || type == null) {
         return;
      }
      int i = type.toLowerCase().indexOf("charset=");
      if(i >= 0) {
         String cs = type.substring(i + 8).trim();
         int end = cs.indexOf(';');
         if(end >= 0) {
            cs = cs.substring(0, end);
         }
         if(cs.startsWith("\"") && cs.endsWith("\"") && cs.length() > 1) {
            cs = cs.substring(1, cs.length() - 1);
         }
         if(this.writer == null) {
            this.charset = cs;
         }
      }
      this.contentType = type;
   }

   public String getContentType() {
      return this.contentType;
   }

   public void setContentLength(int len) {
      this.setHeader("Content-Length", String.valueOf(len));
   }

   public void setBufferSize(int size) {
      this.os.setBufferSize(size);
   }

   public int getBufferSize() {
      return this.os.getBufferSize();
   }

   public void flushBuffer() throws IOException {
      this.os.flush();
   }

   public void resetBuffer() {
      this.os.clearBuffer();
   }

   public boolean isCommitted() {
      return this.os.isCommitted();
   }

   public void reset() {
      this.os.clearBuffer();
      this.status = SC_OK;
      this.reason = null;
      this.headerNames.clear();
      this.headerValues.clear();
      this.cookies.clear();
      this.contentType = null;
   }

   public void setLocale(Locale loc) {
      if(!this.isCommitted() && loc != null) {
         this.locale = loc;
         this.setHeader("Content-Language", loc.toString().replace('_', '-'));
      }
   }

   public Locale getLocale() {
      return this.locale;
   }

   public void addCookie(Cookie cookie) {
      if(!this.isCommitted()) {
         this.cookies.add(cookie);
      }
   }

   public boolean containsHeader(String name) {
      return this.indexOf(name) >= 0;
   }

   private int indexOf(String name) {
      for(int i = 0; i < this.headerNames.size(); i++) {
         if(((String)this.headerNames.get(i)).equalsIgnoreCase(name)) {
            return i;
         }
      }
      return -1;
   }

   public String getHeader(String name) {
      int i = this.indexOf(name);
      return i < 0 ? null : (String)this.headerValues.get(i);
   }

   public void setHeader(String name, String value) {
      if(this.isCommitted()) {
         return;
      }
      if("Content-Type".equalsIgnoreCase(name)) {
         this.setContentType(value);
         return;
      }
      int i;
      while((i = this.indexOf(name)) >= 0) {
         this.headerNames.remove(i);
         this.headerValues.remove(i);
      }
      this.addHeader(name, value);
   }

   public void addHeader(String name, String value) {
      if(this.isCommitted()) {
         return;
      }
      if("Content-Type".equalsIgnoreCase(name)) {
         this.setContentType(value);
         return;
      }
      this.headerNames.add(name);
      this.headerValues.add(value);
   }

   private static String httpDate(long date) {
      SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
      f.setTimeZone(TimeZone.getTimeZone("GMT"));
      return f.format(new Date(date));
   }

   public void setDateHeader(String name, long date) {
      this.setHeader(name, httpDate(date));
   }

   public void addDateHeader(String name, long date) {
      this.addHeader(name, httpDate(date));
   }

   public void setIntHeader(String name, int value) {
      this.setHeader(name, String.valueOf(value));
   }

   public void addIntHeader(String name, int value) {
      this.addHeader(name, String.valueOf(value));
   }

   public int getStatus() {
      return this.status;
   }

   public void setStatus(int sc) {
      this.setStatus(sc, null);
   }

   public void setStatus(int sc, String msg) {
      if(!this.isCommitted()) {
         this.status = sc;
         this.reason = msg;
      }
   }

   public void sendError(int sc) throws IOException {
      this.sendError(sc, null);
   }

   /**
    * Answers with an error status: the web application's error page for it when it has one,
    * otherwise a short HTML page.
    */
   public void sendError(int sc, String msg) throws IOException {
      if(this.isCommitted()) {
         throw new IllegalStateException("response already committed");
      }
      this.os.clearBuffer();
      // the status line keeps its reason phrase; the message goes in the page
      this.status = sc;
      this.reason = null;
      String page = this.errorPages == null ? null : (String)this.errorPages.get(new Integer(sc));
      if(page != null && this.context != null && this.request != null && this.request.getAttribute("javax.servlet.error.status_code") == null) {
         RequestDispatcher rd = this.context.getRequestDispatcher(page);
         if(rd != null) {
            this.request.setAttribute("javax.servlet.error.status_code", new Integer(sc));
            this.request.setAttribute("javax.servlet.error.message", msg != null ? msg : reasonPhrase(sc));
            this.request.setAttribute("javax.servlet.error.request_uri", this.request.getRequestURI());
            try {
               rd.forward(this.request, this);
               return;
            } catch (ServletException e) {
               // the error page itself failed: the plain page below is sent instead
               this.os.clearBuffer();
            }
         }
      }
      this.contentType = "text/html";
      String text = msg != null ? msg : reasonPhrase(sc);
      String body = "<html><head><title>Error " + sc + "</title></head><body><h2>Error " + sc + "--" + escape(text) + "</h2></body></html>\n";
      if(this.writer != null) {
         this.writer.print(body);
      } else {
         this.os.getOutput().print(body);
      }
   }

   private static String escape(String s) {
      StringBuffer sb = new StringBuffer();
      for(int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         if(c == '<') {
            sb.append("&lt;");
         } else if(c == '>') {
            sb.append("&gt;");
         } else if(c == '&') {
            sb.append("&amp;");
         } else {
            sb.append(c);
         }
      }
      return sb.toString();
   }

   public void sendRedirect(String location) throws IOException {
      if(this.isCommitted()) {
         throw new IllegalStateException("response already committed");
      }
      this.os.clearBuffer();
      this.setStatus(SC_MOVED_TEMPORARILY);
      this.setHeader("Location", this.absolute(location));
   }

   // A redirect goes out as an absolute URL on the request's host.
   private String absolute(String location) {
      if(this.request == null || location.indexOf("://") > 0) {
         return location;
      }
      StringBuffer sb = new StringBuffer();
      sb.append(this.request.getScheme()).append("://").append(this.request.getServerName()).append(':').append(this.request.getServerPort());
      if(location.startsWith("/")) {
         sb.append(location);
      } else {
         String uri = this.request.getRequestURI();
         sb.append(uri.substring(0, uri.lastIndexOf('/') + 1)).append(location);
      }
      return sb.toString();
   }

   public String encodeURL(String url) {
      if(this.request == null || this.request.isRequestedSessionIdFromCookie()) {
         return url;
      }
      HttpSession s = this.request.getSession(false);
      if(s == null || url.indexOf(";jsessionid=") >= 0) {
         return url;
      }
      int q = url.indexOf('?');
      String id = ";jsessionid=" + s.getId();
      return q < 0 ? url + id : url.substring(0, q) + id + url.substring(q);
   }

   public String encodeRedirectURL(String url) {
      return this.encodeURL(url);
   }

   public String encodeUrl(String url) {
      return this.encodeURL(url);
   }

   public String encodeRedirectUrl(String url) {
      return this.encodeURL(url);
   }

   public void setKeepAlive(boolean keepAlive) {
      this.keepAlive = keepAlive;
   }

   public boolean isKeepAlive() {
      return this.keepAlive;
   }

   /** Sends the status line, headers and cookies; called once, when the body starts. */
   void writeHeaders(OutputStream out) throws IOException {
      StringBuffer sb = new StringBuffer();
      String protocol = this.request == null || this.request.getProtocol() == null ? "HTTP/1.1" : this.request.getProtocol();
      if(!protocol.startsWith("HTTP/1.")) {
         protocol = "HTTP/1.0";
      }
      sb.append(protocol).append(' ').append(this.status).append(' ').append(this.reason != null ? this.reason : reasonPhrase(this.status)).append("\r\n");
      sb.append("Date: ").append(httpDate(System.currentTimeMillis())).append("\r\n");
      if(this.contentType != null) {
         String ct = this.contentType;
         if(this.charset == null && ct.startsWith("text/") && ct.indexOf("charset") < 0 && this.writer != null) {
            ct = ct + "; charset=" + this.getCharacterEncoding();
         }
         sb.append("Content-Type: ").append(ct).append("\r\n");
      }
      for(int i = 0; i < this.headerNames.size(); i++) {
         sb.append(this.headerNames.get(i)).append(": ").append(this.headerValues.get(i)).append("\r\n");
      }
      for(Iterator it = this.cookies.iterator(); it.hasNext(); ) {
         sb.append("Set-Cookie: ").append(cookieHeader((Cookie)it.next())).append("\r\n");
      }
      if(!this.keepAlive || this.getHeader("Content-Length") == null) {
         this.keepAlive = false;
         sb.append("Connection: close\r\n");
      }
      sb.append("\r\n");
      out.write(sb.toString().getBytes("ISO-8859-1"));
   }

   private static String cookieHeader(Cookie c) {
      StringBuffer sb = new StringBuffer();
      sb.append(c.getName()).append('=').append(c.getValue() == null ? "" : c.getValue());
      if(c.getPath() != null) {
         sb.append("; Path=").append(c.getPath());
      }
      if(c.getDomain() != null) {
         sb.append("; Domain=").append(c.getDomain());
      }
      if(c.getMaxAge() >= 0) {
         sb.append("; Expires=").append(httpDate(System.currentTimeMillis() + c.getMaxAge() * 1000L));
      }
      if(c.getSecure()) {
         sb.append("; Secure");
      }
      return sb.toString();
   }

   /** The connection to close once the response is sent. */
   public void setConnection(java.io.Closeable connection) {
      this.connection = connection;
   }

   /** A servlet that answers later (FutureResponseServlet) sends the response itself. */
   public void setSendLater(boolean sendLater) {
      this.sendLater = sendLater;
   }

   public boolean isSendLater() {
      return this.sendLater;
   }

   /** Sends what is left of the response and closes its connection; the request is done. */
   public synchronized void send() throws IOException {
      if(this.sent) {
         return;
      }
      this.sent = true;
      try {
         this.os.finish();
      } finally {
         if(this.connection != null) {
            this.connection.close();
         }
      }
   }

   static String reasonPhrase(int sc) {
      switch(sc) {
      case SC_OK: return "OK";
      case SC_CREATED: return "Created";
      case SC_NO_CONTENT: return "No Content";
      case SC_MOVED_PERMANENTLY: return "Moved Permanently";
      case SC_MOVED_TEMPORARILY: return "Moved Temporarily";
      case SC_NOT_MODIFIED: return "Not Modified";
      case SC_BAD_REQUEST: return "Bad Request";
      case SC_UNAUTHORIZED: return "Unauthorized";
      case SC_FORBIDDEN: return "Forbidden";
      case SC_NOT_FOUND: return "Not Found";
      case SC_METHOD_NOT_ALLOWED: return "Method Not Allowed";
      case SC_INTERNAL_SERVER_ERROR: return "Internal Server Error";
      case SC_NOT_IMPLEMENTED: return "Not Implemented";
      case SC_SERVICE_UNAVAILABLE: return "Service Unavailable";
      default: return "Status " + sc;
      }
   }
}
