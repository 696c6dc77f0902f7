package weblogic.servlet.internal;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.Principal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import weblogic.security.service.ContextHandler;
import weblogic.servlet.security.internal.WebAppContextHandler;
import weblogic.utils.http.BytesToString;

/**
 * One HTTP request as the container received it: the request line and header fields that
 * RequestParser sets, the body on the connection, the web application and servlet it was mapped
 * to, its attributes, parameters and session.
 */
public class ServletRequestImpl implements HttpServletRequest {
   public static final String SESSION_COOKIE = "JSESSIONID";
   private static final String SESSION_PARAM = ";jsessionid=";

   private String method;
   private String protocol;
   private String uri;
   private String queryString;
   private final List fieldNames = new ArrayList();
   private final List fieldValues = new ArrayList();
   private ServletResponseImpl response;
   private ServletContext context;
   private String contextPath = "";
   private SessionTable sessions;
   private ServletConfig servletStub;
   private String servletPath = "";
   private String pathInfo;
   private final Map attributes = new HashMap();
   private Map parameters;
   private final List queryStack = new ArrayList();
   private String charset;
   private InputStream body = new java.io.ByteArrayInputStream(new byte[0]);
   private boolean bodyTaken = false;
   private String remoteAddr = "127.0.0.1";
   private String remoteHost = "localhost";
   private int localPort = 80;
   private boolean secure = false;
   private String requestedSessionId;
   private boolean sessionFromCookie = false;
   private boolean sessionFromURL = false;
   private SessionImpl session;
   private boolean redirected = false;
   private Principal user;
   private Set roles;
   private String authType;

   public void setResponse(ServletResponseImpl response) {
      this.response = response;
      response.setRequest(this);
   }

   public ServletResponseImpl getResponse() {
      return this.response;
   }

   public void setMethod(String method) {
      this.method = method;
   }

   public void setProtocol(String protocol) {
      this.protocol = protocol;
   }

   /** The request target of the request line: the path, a session id, the query string. */
   public void setRequestURL(byte[] url) {
      String s = BytesToString.newString(url, 0, url.length);
      int q = s.indexOf('?');
      if(q >= 0) {
         this.queryString = s.substring(q + 1);
         s = s.substring(0, q);
      } else {
         this.queryString = null;
      }
      int sid = s.indexOf(SESSION_PARAM);
      if(sid >= 0) {
         this.requestedSessionId = s.substring(sid + SESSION_PARAM.length());
         this.sessionFromURL = true;
         s = s.substring(0, sid);
      }
      int scheme = s.indexOf("://");
      if(scheme > 0 && !s.startsWith("/")) {
         int slash = s.indexOf('/', scheme + 3);
         s = slash < 0 ? "/" : s.substring(slash);
      }
      this.uri = s;
   }

   public void setField(String name, byte[] value) {
      this.fieldNames.add(name.trim());
      this.fieldValues.add(BytesToString.newString(value, 0, value.length).trim());
      if("Cookie".equalsIgnoreCase(name.trim()) && !this.sessionFromURL) {
         Cookie[] cs = this.getCookies();
         for(int i = 0; i < cs.length; i++) {
            if(SESSION_COOKIE.equals(cs[i].getName())) {
               this.requestedSessionId = cs[i].getValue();
               this.sessionFromCookie = true;
            }
         }
      }
   }

   /** The request line as the client sent it. */
   public String getFirstLine() {
      return this.method + " " + this.uri + (this.queryString != null ? "?" + this.queryString : "") + " " + this.protocol;
   }

   /** Where the body is read from, and who sent the request. */
   public void setConnection(InputStream body, String remoteAddr, String remoteHost, int localPort) {
      this.body = body;
      this.remoteAddr = remoteAddr;
      this.remoteHost = remoteHost;
      this.localPort = localPort;
   }

   /** The web application the request was mapped to: its context, path and sessions. */
   public void setContext(ServletContext context, String contextPath, SessionTable sessions) {
      this.context = context;
      this.contextPath = contextPath == null ? "" : contextPath;
      this.sessions = sessions;
      if(this.response != null) {
         this.response.setContext(context);
      }
   }

   public ServletContext getContext() {
      return this.context;
   }

   /** The servlet (its stub, the servlet's config) that serves the request. */
   public void setServletStub(ServletConfig stub) {
      this.servletStub = stub;
   }

   public ServletConfig getServletStub() {
      return this.servletStub;
   }

   /** The request path; a forward points it at its target for the time it runs. */
   void setRequestURI(String uri) {
      this.uri = uri;
   }

   public void setServletPath(String servletPath) {
      this.servletPath = servletPath == null ? "" : servletPath;
   }

   public void setPathInfo(String pathInfo) {
      this.pathInfo = pathInfo;
   }

   public void setRedirected(boolean redirected) {
      this.redirected = redirected;
   }

   public boolean isRedirected() {
      return this.redirected;
   }

   /** The signed-in user, how they signed in, and the roles they hold in this application. */
   public void setUserPrincipal(Principal user, String authType, Set roles) {
      this.user = user;
      this.authType = authType;
      this.roles = roles;
   }

   // --- paths

   public String getMethod() {
      return this.method;
   }

   public String getProtocol() {
      return this.protocol;
   }

   public String getRequestURI() {
      return this.uri;
   }

   public StringBuffer getRequestURL() {
      StringBuffer sb = new StringBuffer();
      sb.append(this.getScheme()).append("://").append(this.getServerName()).append(':').append(this.getServerPort()).append(this.uri);
      return sb;
   }

   public String getQueryString() {
      return this.queryString;
   }

   public String getContextPath() {
      return this.contextPath;
   }

   public String getServletPath() {
      return this.servletPath;
   }

   public String getPathInfo() {
      return this.pathInfo;
   }

   public String getPathTranslated() {
      return this.pathInfo == null || this.context == null ? null : this.context.getRealPath(this.pathInfo);
   }

   static String unescape(String s) {
      if(s == null || s.indexOf('%') < 0 && s.indexOf('+') < 0) {
         return s;
      }
      try {
         return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
      } catch (UnsupportedEncodingException | IllegalArgumentException e) {
         return s;
      }
   }

   /** The request path with its %-escapes decoded. */
   public String getUnescapedURI() {
      return unescape(this.uri);
   }

   /** The decoded request path below the context path. */
   public String getRelativeUri() {
      String u = this.getUnescapedURI();
      String cp = this.getContextPath();
      return u.startsWith(cp) ? u.substring(cp.length()) : u;
   }

   public static String getUnescapedURI(ServletRequest req) {
      return unescape(((HttpServletRequest)req).getRequestURI());
   }

   public static String getUnescapedContextPath(ServletRequest req) {
      return unescape(((HttpServletRequest)req).getContextPath());
   }

   // --- header fields

   public String getHeader(String name) {
      for(int i = 0; i < this.fieldNames.size(); i++) {
         if(((String)this.fieldNames.get(i)).equalsIgnoreCase(name)) {
            return (String)this.fieldValues.get(i);
         }
      }
      return null;
   }

   public Enumeration getHeaders(String name) {
      List l = new ArrayList();
      for(int i = 0; i < this.fieldNames.size(); i++) {
         if(((String)this.fieldNames.get(i)).equalsIgnoreCase(name)) {
            l.add(this.fieldValues.get(i));
         }
      }
      return Collections.enumeration(l);
   }

   public Enumeration getHeaderNames() {
      List l = new ArrayList();
      for(int i = 0; i < this.fieldNames.size(); i++) {
         if(!l.contains(this.fieldNames.get(i))) {
            l.add(this.fieldNames.get(i));
         }
      }
      return Collections.enumeration(l);
   }

   public int getIntHeader(String name) {
      String v = this.getHeader(name);
      return v == null ? -1 : Integer.parseInt(v.trim());
   }

   public long getDateHeader(String name) {
      String v = this.getHeader(name);
      if(v == null) {
         return -1L;
      }
      String[] forms = {"EEE, dd MMM yyyy HH:mm:ss zzz", "EEEE, dd-MMM-yy HH:mm:ss zzz", "EEE MMM d HH:mm:ss yyyy"};
      for(int i = 0; i < forms.length; i++) {
         SimpleDateFormat f = new SimpleDateFormat(forms[i], Locale.US);
         f.setTimeZone(TimeZone.getTimeZone("GMT"));
         try {
            return f.parse(v).getTime();
         } catch (java.text.ParseException e) {
            // try the next form
         }
      }
      throw new IllegalArgumentException("not a date: " + v);
   }

   public Cookie[] getCookies() {
      List l = new ArrayList();
      for(Enumeration e = this.getHeaders("Cookie"); e.hasMoreElements(); ) {
         StringTokenizer st = new StringTokenizer((String)e.nextElement(), ";,");
         while(st.hasMoreTokens()) {
            String c = st.nextToken().trim();
            int eq = c.indexOf('=');
            if(eq > 0 && !c.startsWith("$")) {
               String v = c.substring(eq + 1).trim();
               if(v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) {
                  v = v.substring(1, v.length() - 1);
               }
               try {
                  l.add(new Cookie(c.substring(0, eq).trim(), v));
               } catch (IllegalArgumentException ex) {
                  // a cookie name the servlet API refuses is left out
               }
            }
         }
      }
      return (Cookie[])l.toArray(new Cookie[l.size()]);
   }

   public String getContentType() {
      return this.getHeader("Content-Type");
   }

   public int getContentLength() {
      String v = this.getHeader("Content-Length");
      try {
         return v == null ? -1 : Integer.parseInt(v.trim());
      } catch (NumberFormatException e) {
         return -1;
      }
   }

   public String getCharacterEncoding() {
      if(this.charset != null) {
         return this.charset;
      }
      String ct = this.getContentType();
      int i = ct == null ? -1 : ct.toLowerCase().indexOf("charset=");
      if(i < 0) {
         return null;
      }
      String cs = ct.substring(i + 8).trim();
      int end = cs.indexOf(';');
      return end < 0 ? cs : cs.substring(0, end).trim();
   }

   public void setCharacterEncoding(String enc) throws UnsupportedEncodingException {
      "".getBytes(enc);
      this.charset = enc;
   }

   public Locale getLocale() {
      Enumeration e = this.getLocales();
      return (Locale)e.nextElement();
   }

   public Enumeration getLocales() {
      List l = new ArrayList();
      String v = this.getHeader("Accept-Language");
      if(v != null) {
         StringTokenizer st = new StringTokenizer(v, ",");
         while(st.hasMoreTokens()) {
            String tag = st.nextToken().trim();
            int semi = tag.indexOf(';');
            if(semi >= 0) {
               tag = tag.substring(0, semi).trim();
            }
            if(tag.length() > 0 && !tag.equals("*")) {
               int dash = tag.indexOf('-');
               l.add(dash < 0 ? new Locale(tag) : new Locale(tag.substring(0, dash), tag.substring(dash + 1)));
            }
         }
      }
      if(l.isEmpty()) {
         l.add(Locale.getDefault());
      }
      return Collections.enumeration(l);
   }

   // --- connection

   public String getScheme() {
      return this.secure ? "https" : "http";
   }

   public boolean isSecure() {
      return this.secure;
   }

   public String getServerName() {
      String host = this.getHeader("Host");
      if(host == null || host.length() == 0) {
         return "localhost";
      }
      int colon = host.lastIndexOf(':');
      return colon > 0 && host.indexOf(']') < colon ? host.substring(0, colon) : host;
   }

   public int getServerPort() {
      String host = this.getHeader("Host");
      int colon = host == null ? -1 : host.lastIndexOf(':');
      if(colon > 0 && host.indexOf(']') < colon) {
         try {
            return Integer.parseInt(host.substring(colon + 1).trim());
         } catch (NumberFormatException e) {
            // fall back to the port it came in on
         }
      }
      return this.localPort;
   }

   public String getRemoteAddr() {
      return this.remoteAddr;
   }

   public String getRemoteHost() {
      return this.remoteHost;
   }

   public ServletInputStream getInputStream() throws IOException {
      this.bodyTaken = true;
      final InputStream in = this.body;
      return new ServletInputStream() {
         public int read() throws IOException {
            return in.read();
         }

         public int read(byte[] b, int off, int len) throws IOException {
            return in.read(b, off, len);
         }
      };
   }

   public BufferedReader getReader() throws IOException {
      String cs = this.getCharacterEncoding();
      return new BufferedReader(new InputStreamReader(this.getInputStream(), cs == null ? "ISO-8859-1" : cs));
   }

   // --- parameters

   /**
    * A parameter; with queryOnly the body is left unread and only the query string is looked
    * at (so a page can still read its posted form itself).
    */
   public String getParameter(String name, boolean queryOnly) {
      if(!queryOnly) {
         return this.getParameter(name);
      }
      Map m = new LinkedHashMap();
      this.parse(this.queryString, m);
      String[] v = (String[])m.get(name);
      return v == null ? null : v[0];
   }

   private Map params() {
      if(this.parameters == null) {
         Map m = new LinkedHashMap();
         this.parse(this.queryString, m);
         String ct = this.getContentType();
         if("POST".equals(this.method) && !this.bodyTaken && ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            try {
               this.parse(new String(this.readBody(), "ISO-8859-1"), m);
            } catch (IOException e) {
               // a broken body gives no form parameters
            }
         }
         this.parameters = m;
      }
      Map all = this.parameters;
      for(int i = this.queryStack.size() - 1; i >= 0; i--) {
         Map m = new LinkedHashMap();
         this.parse((String)this.queryStack.get(i), m);
         for(java.util.Iterator it = all.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry)it.next();
            String[] front = (String[])m.get(e.getKey());
            String[] back = (String[])e.getValue();
            if(front == null) {
               m.put(e.getKey(), back);
            } else {
               String[] both = new String[front.length + back.length];
               System.arraycopy(front, 0, both, 0, front.length);
               System.arraycopy(back, 0, both, front.length, back.length);
               m.put(e.getKey(), both);
            }
         }
         all = m;
      }
      return all;
   }

   private byte[] readBody() throws IOException {
      this.bodyTaken = true;
      int len = this.getContentLength();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      int total = 0;
      int n;
      while((len < 0 || total < len) && (n = this.body.read(b, 0, len < 0 ? b.length : Math.min(b.length, len - total))) > 0) {
         bos.write(b, 0, n);
         total += n;
      }
      return bos.toByteArray();
   }

   private void parse(String query, Map m) {
      if(query == null || query.length() == 0) {
         return;
      }
      String cs = this.getCharacterEncoding();
      StringTokenizer st = new StringTokenizer(query, "&");
      while(st.hasMoreTokens()) {
         String pair = st.nextToken();
         int eq = pair.indexOf('=');
         String name = decode(eq < 0 ? pair : pair.substring(0, eq), cs);
         String value = eq < 0 ? "" : decode(pair.substring(eq + 1), cs);
         String[] old = (String[])m.get(name);
         if(old == null) {
            m.put(name, new String[]{value});
         } else {
            String[] nv = new String[old.length + 1];
            System.arraycopy(old, 0, nv, 0, old.length);
            nv[old.length] = value;
            m.put(name, nv);
         }
      }
   }

   private static String decode(String s, String cs) {
      try {
         return URLDecoder.decode(s, cs == null ? "ISO-8859-1" : cs);
      } catch (UnsupportedEncodingException | IllegalArgumentException e) {
         return s;
      }
   }

   public String getParameter(String name) {
      String[] v = (String[])this.params().get(name);
      return v == null ? null : v[0];
   }

   public String[] getParameterValues(String name) {
      String[] v = (String[])this.params().get(name);
      return v == null ? null : v.clone();
   }

   public Enumeration getParameterNames() {
      return Collections.enumeration(this.params().keySet());
   }

   public Map getParameterMap() {
      return Collections.unmodifiableMap(this.params());
   }

   /** Parameters of a dispatch target's query string, in front of the request's own. */
   void pushQuery(String query) {
      this.queryStack.add(query == null ? "" : query);
   }

   void popQuery() {
      this.queryStack.remove(this.queryStack.size() - 1);
   }

   // --- attributes

   public Object getAttribute(String name) {
      return this.attributes.get(name);
   }

   public Enumeration getAttributeNames() {
      return Collections.enumeration(new ArrayList(this.attributes.keySet()));
   }

   public void setAttribute(String name, Object value) {
      if(value == null) {
         this.attributes.remove(name);
      } else {
         this.attributes.put(name, value);
      }
   }

   public void removeAttribute(String name) {
      this.attributes.remove(name);
   }

   // --- dispatch, security, sessions

   public RequestDispatcher getRequestDispatcher(String path) {
      if(this.context == null || path == null) {
         return null;
      }
      if(!path.startsWith("/")) {
         String base = (String)this.getAttribute("javax.servlet.include.servlet_path");
         if(base == null) {
            base = this.servletPath + (this.pathInfo == null ? "" : this.pathInfo);
         }
         path = base.substring(0, base.lastIndexOf('/') + 1) + path;
      }
      return this.context.getRequestDispatcher(path);
   }

   public String getRealPath(String path) {
      return this.context == null ? null : this.context.getRealPath(path);
   }

   public String getAuthType() {
      return this.authType;
   }

   public String getRemoteUser() {
      return this.user == null ? null : this.user.getName();
   }

   public Principal getUserPrincipal() {
      return this.user;
   }

   public boolean isUserInRole(String role) {
      if(this.user != null && this.roles == null && this.context instanceof WebAppServletContext) {
         // the signed-in user's roles are those the application's security gives
         return ((WebAppServletContext)this.context).isUserInRole(this, role);
      }
      return this.user != null && this.roles != null && this.roles.contains(role);
   }

   public String getRequestedSessionId() {
      return this.requestedSessionId;
   }

   public HttpSession getSession() {
      return this.getSession(true);
   }

   public HttpSession getSession(boolean create) {
      if(this.session != null && this.session.isValid()) {
         return this.session;
      }
      this.session = null;
      if(this.sessions == null) {
         return null;
      }
      if(this.requestedSessionId != null) {
         this.session = this.sessions.find(this.requestedSessionId);
      }
      if(this.session == null && create) {
         if(this.response != null && this.response.isCommitted()) {
            throw new IllegalStateException("response already committed");
         }
         this.session = this.sessions.create();
         if(this.response != null) {
            Cookie c = new Cookie(SESSION_COOKIE, this.session.getId());
            c.setPath(this.getContextPath().length() == 0 ? "/" : this.getContextPath());
            this.response.addCookie(c);
         }
      }
      if(this.session != null) {
         this.session.access();
      }
      return this.session;
   }

   public boolean isRequestedSessionIdValid() {
      return this.requestedSessionId != null && this.sessions != null && this.sessions.find(this.requestedSessionId) != null;
   }

   public boolean isRequestedSessionIdFromCookie() {
      return this.sessionFromCookie;
   }

   public boolean isRequestedSessionIdFromURL() {
      return this.sessionFromURL;
   }

   public boolean isRequestedSessionIdFromUrl() {
      return this.sessionFromURL;
   }

   /** What the security providers see of this request: it and its response. */
   public ContextHandler getSecurityContextHandler() {
      return new WebAppContextHandler(this, this.response);
   }

   /** The container's request under any wrappers a filter or servlet put round it. */
   public static ServletRequestImpl getOriginalRequest(ServletRequest req) {
      while(req instanceof ServletRequestWrapper) {
         req = ((ServletRequestWrapper)req).getRequest();
      }
      return (ServletRequestImpl)req;
   }
}
