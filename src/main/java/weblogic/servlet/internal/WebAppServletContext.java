package weblogic.servlet.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import java.security.AccessController;
import java.security.Principal;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.Filter;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextAttributeEvent;
import javax.servlet.ServletContextAttributeListener;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.ServletResponse;
import javax.servlet.ServletResponseWrapper;
import javax.servlet.UnavailableException;
import javax.security.auth.login.LoginException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityRoleMBean;
import weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.servlet.internal.dd.LoginDescriptor;
import weblogic.servlet.internal.dd.SecurityConstraint;
import weblogic.servlet.internal.dd.SecurityRoleAssignment;
import weblogic.servlet.internal.dd.SecurityRoleDescriptor;
import weblogic.servlet.security.internal.ResourceConstraint;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.server.Server;
import weblogic.servlet.HTTPLogger;
import weblogic.servlet.security.internal.WebAppContextHandler;
import weblogic.servlet.security.internal.WebAppSecurity;
import weblogic.servlet.utils.URLMatchMap;
import weblogic.utils.classloaders.ChangeAwareClassLoader;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.Source;
import weblogic.servlet.jsp.JspFileNotFoundException;
import weblogic.servlet.jsp.StaleChecker;

/**
 * A web application: its document root and WEB-INF/web.xml (servlets and their mappings,
 * filters, welcome files, error pages, context parameters, listeners, session timeout), its class
 * loader over WEB-INF/classes and WEB-INF/lib, its attributes and sessions. execute() serves one
 * request: it maps the path to a servlet, runs the filters and the servlet, and answers a failure
 * or an unmapped path with the error page.
 */
public class WebAppServletContext implements ServletContext, StaleChecker {
   private static final String JSP_SERVLET = "weblogic.servlet.JSPServlet";
   /** Session attribute of the signed-in user (the AuthenticatedSubject). */
   private static final String USER_ATTR = "weblogic.authuser";
   /** Session attribute of the page that sent the user to the login page. */
   private static final String TARGET_ATTR = "weblogic.formauth.targeturl";
   private static final AuthenticatedSubject KERNEL_ID = (AuthenticatedSubject)AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

   private final HttpServer server;
   private final String name;
   private final String contextPath;
   private final File docRoot;
   private ClassLoader classLoader;
   private final List classPath = new ArrayList();
   private File tempDir;
   private Hashtable jarFiles = new Hashtable();
   private final List tldFiles = new ArrayList();
   private String displayName;
   private final Map attributes = Collections.synchronizedMap(new HashMap());
   private final Map initParams = new LinkedHashMap();
   private final Map stubs = new HashMap();
   private final URLMatchMap servletMap = new URLMatchMap(null, this.isExtensionCaseInsensitive());
   private final List startupOrder = new ArrayList();
   private final Map filters = new LinkedHashMap();
   private final List filterMappings = new ArrayList();
   private final List welcomeFiles = new ArrayList();
   private final Map errorPages = new HashMap();
   private final Map mimeTypes = new HashMap();
   private final List listeners = new ArrayList();
   private final List servletRuntimes = new ArrayList();
   private final SessionTable sessions;
   private WebAppSecurity security;
   /** The realm of the application's security checks; init may need it, so it starts as the default one (as Application names it). */
   private String realmName = "weblogicDEFAULT";
   private long reloadCheckSeconds = -1;
   private int servletPoolSize = 5;
   private boolean jspExactMapping = true;
   private boolean createRuntime = false;
   private WebAppRuntimeMBeanImpl runtime;
   private Context environment;

   public WebAppServletContext(HttpServer server, String name, String contextPath, File docRoot) {
      this.server = server;
      this.name = name;
      this.contextPath = contextPath == null || contextPath.equals("/") ? "" : contextPath;
      this.docRoot = docRoot;
      this.sessions = new SessionTable(this, 3600);
   }

   // ---------------------------------------------------------------- start and stop

   /**
    * Reads the deployment descriptor, makes the class loader, the servlets' stubs and the
    * filters, and tells the listeners the application started.
    */
   public void init() throws ServletException {
      // WEB-INF/classes and copies of the WEB-INF/lib jars (so the deployed ones may be replaced
      // while the application runs) make its class path.
      WebAppClassPath cp = new WebAppClassPath();
      this.tempDir = new File(System.getProperty("java.io.tmpdir"), "wl_" + this.name.replace(File.separatorChar, '_') + "_" + Integer.toHexString(this.docRoot.getAbsolutePath().hashCode()));
      new WebAppHelper(this.getLogContext()).extractClassFiles(this.docRoot, this.tempDir, cp, this.tldFiles);
      String[] entries = cp.getEntries();
      for(int i = 0; i < entries.length; i++) {
         this.classPath.add(new File(entries[i]));
      }
      this.jarFiles = cp.getJarFiles();
      this.makeClassLoader();
      // weblogic.xml's servlet-reload-check-secs: how often the servlets' classes are checked for changes.
      for(Iterator it = this.weblogicXml("container-descriptor").iterator(); it.hasNext(); ) {
         String secs = text((Element)it.next(), "servlet-reload-check-secs");
         if(secs != null) {
            this.setReloadCheckSeconds(Long.parseLong(secs));
         }
      }
      this.mimeTypes.put("html", "text/html");
      this.mimeTypes.put("htm", "text/html");
      this.mimeTypes.put("txt", "text/plain");
      this.mimeTypes.put("css", "text/css");
      this.mimeTypes.put("js", "application/x-javascript");
      this.mimeTypes.put("gif", "image/gif");
      this.mimeTypes.put("jpg", "image/jpeg");
      this.mimeTypes.put("png", "image/png");
      this.mimeTypes.put("xml", "text/xml");
      try {
         if(this.createRuntime) {
            this.runtime = new WebAppRuntimeMBeanImpl(Server.getConfig().getName() + "_" + this.name + this.contextPath, this);
         }
         this.registerServletStub(JSP_SERVLET, new ServletStubImpl(JSP_SERVLET, JSP_SERVLET, this.jspParams(), this));
         this.registerServletMap("*.jsp", JSP_SERVLET);
         File webxml = new File(this.docRoot, "WEB-INF" + File.separator + "web.xml");
         if(webxml.isFile()) {
            this.readDescriptor(webxml);
         }
      } catch (ManagementException e) {
         throw new ServletException("cannot make the servlets of " + this.name, e);
      }
      this.makeFilters();
      ServletContextEvent event = new ServletContextEvent(this);
      for(int i = 0; i < this.listeners.size(); i++) {
         if(this.listeners.get(i) instanceof ServletContextListener) {
            ((ServletContextListener)this.listeners.get(i)).contextInitialized(event);
         }
      }
   }

   /** Loads the servlets marked load-on-startup, in their order. */
   public void preloadServlets() throws ServletException {
      for(int i = 0; i < this.startupOrder.size(); i++) {
         ServletStubImpl stub = (ServletStubImpl)this.stubs.get(this.startupOrder.get(i));
         try {
            stub.prepareServlet(null);
         } catch (IOException e) {
            throw new ServletException("servlet " + stub.getServletName() + " failed to load", e);
         }
      }
   }

   /** Stops the application: servlets and filters are destroyed, sessions end. */
   public void destroy() {
      for(Iterator it = this.stubs.values().iterator(); it.hasNext(); ) {
         ((ServletStubImpl)it.next()).destroyServlet();
      }
      for(Iterator it = this.filters.values().iterator(); it.hasNext(); ) {
         FilterHolder f = (FilterHolder)it.next();
         if(f.filter != null) {
            f.filter.destroy();
         }
      }
      this.sessions.invalidateAll();
      if(this.runtime != null) {
         // the servlets' runtimes not unregistered with their stubs (those of compiled pages) go too
         ServletRuntimeMBeanImpl[] left = this.getServletRuntimes();
         for(int i = 0; i < left.length; i++) {
            try {
               left[i].unregister();
            } catch (ManagementException e) {
               HTTPLogger.logErrorUnregisteringServletRuntime(left[i].getName(), e);
            }
         }
         try {
            this.runtime.unregister();
         } catch (ManagementException e) {
            e.printStackTrace();
         }
         this.runtime = null;
      }
      ServletContextEvent event = new ServletContextEvent(this);
      for(int i = this.listeners.size() - 1; i >= 0; i--) {
         if(this.listeners.get(i) instanceof ServletContextListener) {
            ((ServletContextListener)this.listeners.get(i)).contextDestroyed(event);
         }
      }
   }

   // A loader that tells when a class it loaded changed on disk, so the servlet stubs reload it.
   private void makeClassLoader() {
      // a new loader keeps the first one's parent, not the loader of the request that asks for it
      ClassLoader parent = this.classLoader != null ? this.classLoader.getParent() : Thread.currentThread().getContextClassLoader();
      if(parent == null) {
         parent = WebAppServletContext.class.getClassLoader();
      }
      this.classLoader = new ChangeAwareClassLoader(new ClasspathClassFinder(this.getClasspath()), parent);
   }

   // ---------------------------------------------------------------- web.xml

   private static List children(Element e, String tag) {
      List l = new ArrayList();
      for(Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
         if(n instanceof Element && ((Element)n).getTagName().equals(tag)) {
            l.add(n);
         }
      }
      return l;
   }

   private static String text(Element e, String tag) {
      List l = children(e, tag);
      return l.isEmpty() ? null : text((Element)l.get(0));
   }

   // The text of an element (DOM level 2: the parser on the class path may be an old one).
   private static String text(Element e) {
      StringBuffer sb = new StringBuffer();
      for(Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
         if(n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            sb.append(n.getNodeValue());
         }
      }
      return sb.toString().trim();
   }

   private static Hashtable params(Element e) {
      Hashtable h = new Hashtable();
      for(Iterator it = children(e, "init-param").iterator(); it.hasNext(); ) {
         Element p = (Element)it.next();
         h.put(text(p, "param-name"), text(p, "param-value"));
      }
      return h;
   }

   /** The jsp-param settings of WEB-INF/weblogic.xml's jsp-descriptor (packagePrefix...). */
   private Hashtable jspParams() throws ServletException {
      Hashtable h = new Hashtable();
      for(Iterator it = this.weblogicXml("jsp-descriptor").iterator(); it.hasNext(); ) {
         for(Iterator p = children((Element)it.next(), "jsp-param").iterator(); p.hasNext(); ) {
            Element e = (Element)p.next();
            h.put(text(e, "param-name"), text(e, "param-value"));
         }
      }
      return h;
   }

   /** The elements of this name in WEB-INF/weblogic.xml; none when the application has none. */
   private List weblogicXml(String tag) throws ServletException {
      File wlxml = new File(this.docRoot, "WEB-INF" + File.separator + "weblogic.xml");
      return wlxml.isFile() ? children(parse(wlxml).getDocumentElement(), tag) : new ArrayList();
   }

   private static Document parse(File xml) throws ServletException {
      try {
         DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
         f.setValidating(false);
         DocumentBuilder b = f.newDocumentBuilder();
         // The DTD named in the doctype is not fetched.
         b.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
               return new InputSource(new java.io.StringReader(""));
            }
         });
         return b.parse(xml);
      } catch (Exception e) {
         throw new ServletException("cannot read " + xml + ": " + e, e);
      }
   }

   private void readDescriptor(File webxml) throws ServletException, ManagementException {
      Document doc = parse(webxml);
      Element root = doc.getDocumentElement();
      this.displayName = text(root, "display-name");
      for(Iterator it = children(root, "context-param").iterator(); it.hasNext(); ) {
         Element p = (Element)it.next();
         this.initParams.put(text(p, "param-name"), text(p, "param-value"));
      }
      for(Iterator it = children(root, "listener").iterator(); it.hasNext(); ) {
         this.registerEventListener(text((Element)it.next(), "listener-class"));
      }
      Map order = new java.util.TreeMap();
      for(Iterator it = children(root, "servlet").iterator(); it.hasNext(); ) {
         Element s = (Element)it.next();
         String sname = text(s, "servlet-name");
         String cls = text(s, "servlet-class");
         String jsp = text(s, "jsp-file");
         Hashtable p = params(s);
         if(cls == null && jsp != null) {
            cls = JSP_SERVLET;
            p.put("jsp-file", jsp.startsWith("/") ? jsp : "/" + jsp);
         }
         ServletStubImpl stub = new ServletStubImpl(sname, cls, p, this);
         String runAs = null;
         List ra = children(s, "run-as");
         if(!ra.isEmpty()) {
            runAs = text((Element)ra.get(0), "role-name");
            stub.setRunAsUserRole(runAs);
         }
         for(Iterator r = children(s, "security-role-ref").iterator(); r.hasNext(); ) {
            Element ref = (Element)r.next();
            stub.addRoleLink(text(ref, "role-name"), text(ref, "role-link"));
         }
         this.registerServletStub(sname, stub);
         String los = text(s, "load-on-startup");
         if(los != null) {
            int n;
            try {
               n = Integer.parseInt(los);
            } catch (NumberFormatException e) {
               n = Integer.MAX_VALUE;
            }
            if(n >= 0) {
               List at = (List)order.get(new Integer(n));
               if(at == null) {
                  order.put(new Integer(n), at = new ArrayList());
               }
               at.add(sname);
            }
         }
      }
      for(Iterator it = order.values().iterator(); it.hasNext(); ) {
         this.startupOrder.addAll((List)it.next());
      }
      for(Iterator it = children(root, "servlet-mapping").iterator(); it.hasNext(); ) {
         Element m = (Element)it.next();
         this.registerServletMap(text(m, "url-pattern"), text(m, "servlet-name"));
      }
      for(Iterator it = children(root, "filter").iterator(); it.hasNext(); ) {
         Element f = (Element)it.next();
         FilterHolder h = new FilterHolder(text(f, "filter-name"), text(f, "filter-class"), params(f));
         this.filters.put(h.name, h);
      }
      for(Iterator it = children(root, "filter-mapping").iterator(); it.hasNext(); ) {
         Element m = (Element)it.next();
         this.filterMappings.add(new String[]{text(m, "filter-name"), text(m, "url-pattern"), text(m, "servlet-name")});
      }
      for(Iterator it = children(root, "session-config").iterator(); it.hasNext(); ) {
         String t = text((Element)it.next(), "session-timeout");
         if(t != null) {
            this.sessions.setTimeoutSeconds(Integer.parseInt(t) * 60);
         }
      }
      for(Iterator it = children(root, "mime-mapping").iterator(); it.hasNext(); ) {
         Element m = (Element)it.next();
         this.mimeTypes.put(text(m, "extension"), text(m, "mime-type"));
      }
      for(Iterator it = children(root, "welcome-file-list").iterator(); it.hasNext(); ) {
         for(Iterator w = children((Element)it.next(), "welcome-file").iterator(); w.hasNext(); ) {
            this.welcomeFiles.add(text((Element)w.next()));
         }
      }
      this.readSecurity(root);
      for(Iterator it = children(root, "error-page").iterator(); it.hasNext(); ) {
         Element e = (Element)it.next();
         String loc = text(e, "location");
         String code = text(e, "error-code");
         if(code != null) {
            this.errorPages.put(new Integer(Integer.parseInt(code)), loc);
         } else {
            this.errorPages.put(text(e, "exception-type"), loc);
         }
      }
   }

   // The security roles, constraints and login configuration of web.xml go to the application's
   // WebAppSecurity.
   private void readSecurity(Element root) throws ServletException {
      List cons = children(root, "security-constraint");
      List login = children(root, "login-config");
      if(cons.isEmpty() && login.isEmpty()) {
         return;
      }
      try {
         List roles = children(root, "security-role");
         SecurityRoleMBean[] rs = new SecurityRoleMBean[roles.size()];
         for(int i = 0; i < rs.length; i++) {
            rs[i] = new SecurityRoleDescriptor();
            XMLElementMBeanDelegate.read((Element)roles.get(i), rs[i]);
         }
         SecurityConstraintMBean[] cs = new SecurityConstraintMBean[cons.size()];
         for(int i = 0; i < cs.length; i++) {
            cs[i] = new SecurityConstraint();
            XMLElementMBeanDelegate.read((Element)cons.get(i), cs[i]);
         }
         WebAppSecurity sec = this.getWebAppSecurity();
         sec.setRoles(rs);
         if(!login.isEmpty()) {
            Element l = (Element)login.get(0);
            LoginDescriptor ld = new LoginDescriptor();
            ld.setAuthMethod(text(l, "auth-method"));
            ld.setRealmName(text(l, "realm-name"));
            List form = children(l, "form-login-config");
            if(!form.isEmpty()) {
               ld.setLoginPage(text((Element)form.get(0), "form-login-page"));
               ld.setErrorPage(text((Element)form.get(0), "form-error-page"));
            }
            sec.setLoginConfig(ld);
         }
         // weblogic.xml maps the roles to principals before they are deployed with the constraints.
         List as = this.weblogicXml("security-role-assignment");
         if(!as.isEmpty()) {
            SecurityRoleAssignmentMBean[] ra = new SecurityRoleAssignmentMBean[as.size()];
            for(int i = 0; i < ra.length; i++) {
               ra[i] = new SecurityRoleAssignment();
               XMLElementMBeanDelegate.read((Element)as.get(i), ra[i]);
            }
            sec.setRoleMapping(ra);
         }
         sec.setConstraints(cs);
      } catch (DescriptorValidationException e) {
         throw new ServletException("bad security settings in web.xml of " + this.name + ": " + e.getMessage(), e);
      }
   }

   /**
    * Lets the request through the application's security constraints: a user signed in through
    * the form login (j_security_check) is kept in the session; a request that needs a user gets
    * the login page, one the user may not make the error page (403).
    */
   private boolean authorize(ServletRequestImpl req, ServletResponseImpl res, String path) throws IOException, ServletException {
      WebAppSecurity sec = this.security;
      if(path.endsWith("/j_security_check") && "POST".equals(req.getMethod())) {
         this.login(req, res);
         return false;
      }
      HttpSession s = req.getSession(false);
      AuthenticatedSubject user = s == null ? null : (AuthenticatedSubject)s.getAttribute(USER_ATTR);
      if(user != null) {
         req.setUserPrincipal(new UserPrincipal(SubjectUtils.getUsername(user)), sec.getAuthMethod(), null);
      }
      // The login and login-error pages are open to everyone, or no one could sign in.
      if(path.equals(sec.getLoginPage()) || path.equals(sec.getErrorPage())) {
         return true;
      }
      ResourceConstraint rc = sec.getConstraint(req);
      if(!sec.checkTransport(rc, req)) {
         res.sendError(HttpServletResponse.SC_FORBIDDEN);
         return false;
      }
      if(sec.hasPermission(req, user, rc)) {
         return true;
      }
      if(user == null && "FORM".equalsIgnoreCase(sec.getAuthMethod()) && sec.getLoginPage() != null) {
         String q = req.getQueryString();
         req.getSession(true).setAttribute(TARGET_ATTR, req.getRequestURI() + (q == null ? "" : "?" + q));
         sec.sendLoginPage(req, res);
      } else if(sec.getErrorPage() != null) {
         sec.sendErrorPage(req, res);
      } else {
         res.sendError(HttpServletResponse.SC_FORBIDDEN);
      }
      return false;
   }

   /** Whether the user signed in to the request's session has the role (or the role its servlet links it to). */
   boolean isUserInRole(ServletRequestImpl req, String role) {
      HttpSession s = req.getSession(false);
      AuthenticatedSubject user = s == null ? null : (AuthenticatedSubject)s.getAttribute(USER_ATTR);
      if(user == null || this.security == null) {
         return false;
      }
      String link = req.getServletStub() instanceof ServletStubImpl ? ((ServletStubImpl)req.getServletStub()).getRoleLink(role) : null;
      return this.security.isSubjectInRole(user, link != null ? link : role, (WebAppContextHandler)req.getSecurityContextHandler());
   }

   // The form login: the user and password posted are checked by the realm's authentication
   // providers; the signed-in user goes back to the page that asked for the login.
   private void login(ServletRequestImpl req, ServletResponseImpl res) throws IOException, ServletException {
      WebAppSecurity sec = this.security;
      String user = req.getParameter("j_username");
      String password = req.getParameter("j_password");
      AuthenticatedSubject subject = null;
      if(user != null && password != null) {
         try {
            subject = SecurityServiceManager.getPrincipalAuthenticator(KERNEL_ID, this.realmName).authenticate(new SimpleCallbackHandler(user, password));
         } catch (LoginException e) {
            subject = null;
         }
      }
      if(subject == null) {
         if(sec.getErrorPage() != null) {
            String page = sec.getErrorPage().startsWith("/") ? sec.getErrorPage() : "/" + sec.getErrorPage();
            new RequestDispatcherImpl(page, this).forward(req, res);
         } else {
            res.sendError(HttpServletResponse.SC_UNAUTHORIZED);
         }
         return;
      }
      HttpSession s = req.getSession(true);
      s.setAttribute(USER_ATTR, subject);
      String target = (String)s.getAttribute(TARGET_ATTR);
      s.removeAttribute(TARGET_ATTR);
      res.sendRedirect(target != null ? target : this.contextPath + "/");
   }

   /** The signed-in user of a request, by name. */
   private static final class UserPrincipal implements Principal, java.io.Serializable {
      private final String name;

      UserPrincipal(String name) {
         this.name = name;
      }

      public String getName() {
         return this.name;
      }

      public String toString() {
         return this.name;
      }
   }

   /** Adds a listener of the application's events, by its class name. */
   public void registerEventListener(String className) {
      try {
         this.listeners.add(this.classLoader.loadClass(className).getDeclaredConstructor().newInstance());
      } catch (Exception e) {
         this.log("cannot make the listener " + className, e);
      }
   }

   private void makeFilters() throws ServletException {
      for(Iterator it = this.filters.values().iterator(); it.hasNext(); ) {
         final FilterHolder h = (FilterHolder)it.next();
         try {
            h.filter = (Filter)this.classLoader.loadClass(h.className).getDeclaredConstructor().newInstance();
         } catch (Exception e) {
            throw new ServletException("cannot make the filter " + h.name + ": " + e, e);
         }
         h.filter.init(h);
      }
   }

   /** A filter of the application, with its init parameters. */
   private class FilterHolder implements FilterConfig {
      final String name;
      final String className;
      final Hashtable params;
      Filter filter;

      FilterHolder(String name, String className, Hashtable params) {
         this.name = name;
         this.className = className;
         this.params = params;
      }

      public String getFilterName() {
         return this.name;
      }

      public ServletContext getServletContext() {
         return WebAppServletContext.this;
      }

      public String getInitParameter(String n) {
         return (String)this.params.get(n);
      }

      public Enumeration getInitParameterNames() {
         return this.params.keys();
      }
   }

   // ---------------------------------------------------------------- servlets and mappings

   public void registerServletStub(String name, ServletStubImpl stub) {
      synchronized(this.stubs) {
         this.stubs.put(name, stub);
      }
   }

   /** Maps a URL pattern (exact, "/path/*", "*.ext" or "/") to the servlet of that name. */
   public void registerServletMap(String pattern, String servletName) {
      this.servletMap.put(pattern, servletName);
   }

   /** The servlet registered under this name. */
   public ServletStubImpl getServletStub(String name) {
      synchronized(this.stubs) {
         return (ServletStubImpl)this.stubs.get(name);
      }
   }

   public ServletStubImpl getStubByName(String name) {
      return this.getServletStub(name);
   }

   /** Drops the servlet of that name and its mappings, so its path is mapped again. */
   public void removeServletStub(String name) {
      synchronized(this.stubs) {
         this.stubs.remove(name);
      }
      String[] patterns = this.servletMap.keys();
      for(int i = 0; i < patterns.length; i++) {
         if(name.equals(this.servletMap.get(patterns[i]))) {
            this.servletMap.remove(patterns[i]);
         }
      }
   }

   public boolean isJspExactMapping() {
      return this.jspExactMapping;
   }

   /**
    * The servlet that serves a path below the context path, with its servlet path and path
    * info: exact match first, then the longest "/path/*", then "*.ext", then "/"; null when
    * nothing maps the path.
    */
   Object[] map(String path) {
      String pattern = this.servletMap.match(path);
      if(pattern == null) {
         return null;
      }
      ServletStubImpl stub = this.getServletStub((String)this.servletMap.get(path));
      if(stub == null) {
         return null;
      }
      if(pattern.endsWith("/*")) {
         String prefix = pattern.substring(0, pattern.length() - 2);
         return new Object[]{stub, prefix, path.length() > prefix.length() ? path.substring(prefix.length()) : null};
      }
      return new Object[]{stub, path, null};
   }

   public String findPath(ServletStubImpl stub) {
      String[] patterns = this.servletMap.keys();
      for(int i = 0; i < patterns.length; i++) {
         if(stub.getServletName().equals(this.servletMap.get(patterns[i]))) {
            String p = patterns[i];
            return p.endsWith("/*") ? p.substring(0, p.length() - 2) : p;
         }
      }
      return null;
   }

   public String findURL(ServletStubImpl stub) {
      String path = this.findPath(stub);
      return path == null ? null : this.contextPath + path;
   }

   /** The filters that apply to a request for path served by the named servlet, in order. */
   List filtersFor(String path, String servletName) {
      List l = new ArrayList();
      for(int i = 0; i < this.filterMappings.size(); i++) {
         String[] m = (String[])this.filterMappings.get(i);
         String pattern = m[1];
         boolean match = m[2] != null && m[2].equals(servletName);
         if(pattern != null) {
            if(pattern.equals("/*") || pattern.equals(path)) {
               match = true;
            } else if(pattern.endsWith("/*")) {
               String prefix = pattern.substring(0, pattern.length() - 2);
               match |= path.equals(prefix) || path.startsWith(prefix + "/");
            } else if(pattern.startsWith("*.")) {
               match |= path.endsWith(pattern.substring(1));
            }
         }
         FilterHolder h = (FilterHolder)this.filters.get(m[0]);
         if(match && h != null && !l.contains(h.filter)) {
            l.add(h.filter);
         }
      }
      return l;
   }

   // ---------------------------------------------------------------- requests

   /**
    * Serves a request whose path begins with this application's context path: maps it, runs
    * filters and servlet, and turns what they throw into the error page.
    */
   public void execute(ServletRequestImpl req, ServletResponseImpl res) throws IOException {
      req.setContext(this, this.contextPath, this.sessions);
      res.setErrorPages(this.errorPages);
      String path = req.getRelativeUri();
      if(path.length() == 0) {
         // The context root itself is answered from inside the application.
         res.sendRedirect(req.getRequestURI() + "/" + (req.getQueryString() != null ? "?" + req.getQueryString() : ""));
         return;
      }
      if(path.endsWith("/")) {
         for(int i = 0; i < this.welcomeFiles.size(); i++) {
            String welcome = path + this.welcomeFiles.get(i);
            if(new File(this.docRoot, welcome).exists() || welcome.equals(this.servletMap.match(welcome))) {
               path = welcome;
               break;
            }
         }
      }
      Object[] target = this.map(path);
      if(target == null && this.security != null && path.endsWith("/j_security_check")) {
         try {
            this.authorize(req, res, path);
         } catch (ServletException e) {
            this.handleFailure(req, res, e);
         }
         return;
      }
      if(target == null) {
         // A file of the document root that no servlet maps is sent as it is; WEB-INF and
         // META-INF are never served.
         File f = this.file(path);
         String top = path.toUpperCase();
         if(f == null || !f.isFile() || top.startsWith("/WEB-INF/") || top.startsWith("/META-INF/")) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
         }
         req.setServletPath(path);
         try {
            if(this.security == null || this.authorize(req, res, path)) {
               this.sendFile(res, f);
            }
         } catch (Throwable t) {
            this.handleFailure(req, res, t);
         }
         return;
      }
      ServletStubImpl stub = (ServletStubImpl)target[0];
      req.setServletPath((String)target[1]);
      req.setPathInfo((String)target[2]);
      req.setServletStub(stub);
      // The request, and what it calls, runs as the user signed in to the session, else as the
      // anonymous user.
      HttpSession s = req.getSession(false);
      SecurityServiceManager.pushSubject(KERNEL_ID, s == null ? null : (AuthenticatedSubject)s.getAttribute(USER_ATTR));
      try {
         if(this.security != null && !this.authorize(req, res, path)) {
            return;
         }
         this.invoke(req, res, stub, path);
      } catch (Throwable t) {
         this.handleFailure(req, res, t);
      } finally {
         SecurityServiceManager.popSubject(KERNEL_ID);
      }
   }

   /**
    * Sends a file of the document root that a forward or include names (WEB-INF too); false when
    * there is none.
    */
   boolean sendFile(String path, ServletResponse res) throws IOException {
      File f = this.file(path);
      if(f == null || !f.isFile()) {
         return false;
      }
      this.sendFile(res, f);
      return true;
   }

   /** Writes a file with its type (by extension), length and time. */
   private void sendFile(ServletResponse res, File f) throws IOException {
      String type = this.getMimeType(f.getName());
      if(type != null) {
         res.setContentType(type);
      }
      res.setContentLength((int)f.length());
      if(res instanceof HttpServletResponse) {
         ((HttpServletResponse)res).setDateHeader("Last-Modified", f.lastModified());
      }
      InputStream in = new FileInputStream(f);
      try {
         OutputStream out;
         try {
            out = res.getOutputStream();
         } catch (IllegalStateException e) {
            // an includer that writes characters gets the file as characters
            java.io.Reader r = new java.io.InputStreamReader(in, res.getCharacterEncoding());
            char[] c = new char[4096];
            for(int n; (n = r.read(c)) > 0; ) {
               res.getWriter().write(c, 0, n);
            }
            return;
         }
         byte[] b = new byte[4096];
         for(int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
         }
      } finally {
         in.close();
      }
   }

   /** Runs the filters for path, then the servlet. */
   void invoke(ServletRequest req, ServletResponse res, ServletStubImpl stub, String path) throws ServletException, IOException {
      List chain = this.filtersFor(path, stub.getServletName());
      if(chain.isEmpty()) {
         stub.invokeServlet(req, res);
      } else {
         new FilterChainImpl(chain, stub, getOriginalRequest(req), getOriginalResponse(res)).doFilter(req, res);
      }
   }

   /** Runs a servlet of this application for a request (as PageCompileServlet does). */
   public void invokeServlet(ServletRequestImpl req, ServletResponseImpl res, ServletStubImpl stub) throws ServletException, IOException {
      stub.invokeServlet(req, res);
   }

   // A servlet's failure goes to the error page for its type, else to the one for 500.
   private void handleFailure(ServletRequestImpl req, ServletResponseImpl res, Throwable t) throws IOException {
      Throwable root = t;
      while(root instanceof ServletException && ((ServletException)root).getRootCause() != null) {
         root = ((ServletException)root).getRootCause();
      }
      if(root instanceof JspFileNotFoundException && !res.isCommitted()) {
         res.sendError(HttpServletResponse.SC_NOT_FOUND);
         return;
      }
      this.log("Servlet failed on " + req.getRequestURI(), root);
      if(res.isCommitted()) {
         return;
      }
      // a servlet that failed is answered now, also one that meant to answer later
      res.setSendLater(false);
      String page = null;
      for(Class c = root.getClass(); page == null && c != null; c = c.getSuperclass()) {
         page = (String)this.errorPages.get(c.getName());
      }
      if(page != null) {
         res.resetBuffer();
         req.setAttribute("javax.servlet.error.exception", root);
         req.setAttribute("javax.servlet.error.exception_type", root.getClass());
         req.setAttribute("javax.servlet.error.message", String.valueOf(root.getMessage()));
         req.setAttribute("javax.servlet.error.request_uri", req.getRequestURI());
         req.setAttribute("javax.servlet.error.status_code", new Integer(HttpServletResponse.SC_INTERNAL_SERVER_ERROR));
         res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
         try {
            new RequestDispatcherImpl(page, this).forward(req, res);
            return;
         } catch (ServletException e) {
            this.log("error page " + page + " failed", e);
         }
      }
      int sc = root instanceof UnavailableException ? HttpServletResponse.SC_SERVICE_UNAVAILABLE : HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
      res.sendError(sc, root.getClass().getName() + ": " + root.getMessage());
   }

   public static ServletRequestImpl getOriginalRequest(ServletRequest req) {
      return ServletRequestImpl.getOriginalRequest(req);
   }

   public static ServletResponseImpl getOriginalResponse(ServletResponse res) {
      while(res instanceof ServletResponseWrapper) {
         res = ((ServletResponseWrapper)res).getResponse();
      }
      return (ServletResponseImpl)res;
   }

   public RequestDispatcher getRequestDispatcher(String path) {
      if(path == null || !path.startsWith("/")) {
         return null;
      }
      return new RequestDispatcherImpl(path, this);
   }

   public RequestDispatcher getNamedDispatcher(String name) {
      ServletStubImpl stub = this.getServletStub(name);
      return stub == null ? null : new RequestDispatcherImpl(stub, this, true);
   }

   // ---------------------------------------------------------------- the rest of ServletContext

   public String getContextPath() {
      return this.contextPath;
   }

   public String getName() {
      return this.name;
   }

   /** The application's name in the server, for security resources. */
   public String getApplicationName() {
      return this.name;
   }

   /** The application's URI: its context path, "/" for the root. */
   public String getURI() {
      return this.contextPath.length() == 0 ? "/" : this.contextPath;
   }

   public String getLogContext() {
      return this.name + "@" + this.getURI();
   }

   public HttpServer getServer() {
      return this.server;
   }

   public File getDocroot() {
      return this.docRoot;
   }

   public ServletContext getContext(String uripath) {
      return this.server == null ? null : this.server.getContextForURI(uripath);
   }

   public int getMajorVersion() {
      return 2;
   }

   public int getMinorVersion() {
      return 3;
   }

   public String getServerInfo() {
      return weblogic.version.getPLInfo()[0] + " Server";
   }

   public String getServletContextName() {
      return this.displayName;
   }

   public String getMimeType(String file) {
      int dot = file.lastIndexOf('.');
      return dot < 0 ? null : (String)this.mimeTypes.get(file.substring(dot + 1).toLowerCase());
   }

   private File file(String path) {
      if(path == null || !path.startsWith("/") || path.indexOf("..") >= 0) {
         return null;
      }
      return new File(this.docRoot, path.substring(1).replace('/', File.separatorChar));
   }

   public String getRealPath(String path) {
      if(path != null && !path.startsWith("/")) {
         path = "/" + path;
      }
      File f = this.file(path);
      return f == null ? null : f.getAbsolutePath();
   }

   public URL getResource(String path) throws MalformedURLException {
      File f = this.file(path);
      return f != null && f.exists() ? f.toURI().toURL() : null;
   }

   public InputStream getResourceAsStream(String path) {
      File f = this.file(path);
      try {
         return f != null && f.isFile() ? new FileInputStream(f) : null;
      } catch (IOException e) {
         return null;
      }
   }

   /** The entries of a folder of the application, folders ending in "/". */
   public Set getResourcePaths(String path) {
      File dir = this.file(path);
      String[] names = dir == null ? null : dir.list();
      if(names == null) {
         return null;
      }
      String base = path.endsWith("/") ? path : path + "/";
      Set s = new TreeSet();
      for(int i = 0; i < names.length; i++) {
         s.add(base + names[i] + (new File(dir, names[i]).isDirectory() ? "/" : ""));
      }
      return s;
   }

   /** @deprecated */
   public Servlet getServlet(String name) {
      return null;
   }

   /** @deprecated */
   public Enumeration getServlets() {
      return Collections.enumeration(Collections.EMPTY_LIST);
   }

   /** @deprecated */
   public Enumeration getServletNames() {
      return Collections.enumeration(Collections.EMPTY_LIST);
   }

   public void log(String msg) {
      System.out.println("<" + this.getLogContext() + "> " + msg);
   }

   public void log(Exception e, String msg) {
      this.log(msg, e);
   }

   public void log(String msg, Throwable t) {
      this.log(msg + ": " + t);
   }

   public String getInitParameter(String name) {
      return (String)this.initParams.get(name);
   }

   public Enumeration getInitParameterNames() {
      return Collections.enumeration(this.initParams.keySet());
   }

   public Object getAttribute(String name) {
      return this.attributes.get(name);
   }

   public Enumeration getAttributeNames() {
      synchronized(this.attributes) {
         return Collections.enumeration(new ArrayList(this.attributes.keySet()));
      }
   }

   public void setAttribute(String name, Object value) {
      if(value == null) {
         this.removeAttribute(name);
         return;
      }
      Object old = this.attributes.put(name, value);
      for(int i = 0; i < this.listeners.size(); i++) {
         if(this.listeners.get(i) instanceof ServletContextAttributeListener) {
            ServletContextAttributeListener l = (ServletContextAttributeListener)this.listeners.get(i);
            if(old == null) {
               l.attributeAdded(new ServletContextAttributeEvent(this, name, value));
            } else {
               l.attributeReplaced(new ServletContextAttributeEvent(this, name, old));
            }
         }
      }
   }

   public void removeAttribute(String name) {
      Object old = this.attributes.remove(name);
      if(old != null) {
         for(int i = 0; i < this.listeners.size(); i++) {
            if(this.listeners.get(i) instanceof ServletContextAttributeListener) {
               ((ServletContextAttributeListener)this.listeners.get(i)).attributeRemoved(new ServletContextAttributeEvent(this, name, old));
            }
         }
      }
   }

   // ---------------------------------------------------------------- class loading and servlet settings

   public ClassLoader getServletClassLoader() {
      return this.classLoader;
   }

   public Class loadClass(String className) throws ClassNotFoundException {
      return this.classLoader.loadClass(className);
   }

   /** Makes a new class loader over the same class path, so changed classes are loaded again. */
   public void reloadServletClassLoader() {
      this.makeClassLoader();
   }

   /** Adds a folder or jar to the application's class path and to the loader it has. */
   public void addClassPath(String path) {
      File f = new File(path);
      if(!this.classPath.contains(f)) {
         this.classPath.add(f);
         ((ChangeAwareClassLoader)this.classLoader).addClassFinder(new ClasspathClassFinder(f));
      }
   }

   public String getClasspath() {
      StringBuffer sb = new StringBuffer();
      for(int i = 0; i < this.classPath.size(); i++) {
         if(i > 0) {
            sb.append(File.pathSeparatorChar);
         }
         sb.append(((File)this.classPath.get(i)).getPath());
      }
      return sb.toString();
   }

   /** The folder of the application's temporary files: copies of its jars, its compiled pages. */
   public File getTempDir() {
      return this.tempDir;
   }

   /** The jars of WEB-INF/lib, by name, and the files that hold them. */
   public Hashtable getJarFiles() {
      return this.jarFiles;
   }

   public long getReloadCheckSeconds() {
      return this.reloadCheckSeconds;
   }

   public void setReloadCheckSeconds(long seconds) {
      this.reloadCheckSeconds = seconds;
   }

   public int getServletPoolSize() {
      return this.servletPoolSize;
   }

   /** Extensions (*.jsp) match in any case when the server's cluster says servlet extensions are not case sensitive. */
   public boolean isExtensionCaseInsensitive() {
      ServerMBean config = Server.getConfig();
      ClusterMBean cluster = config == null ? null : config.getCluster();
      return cluster != null && !cluster.isServletExtensionCaseSensitive();
   }

   /** The naming environment (java:comp/env) the servlets of the application see. */
   public Context getEnvironmentContext() {
      if(this.environment == null) {
         try {
            this.environment = new InitialContext();
         } catch (NamingException e) {
            throw new IllegalStateException("no naming environment: " + e);
         }
      }
      return this.environment;
   }

   public String getSecurityRealmName() {
      return this.realmName;
   }

   public void setSecurityRealmName(String realmName) {
      this.realmName = realmName;
   }

   /** The application's security settings, made on first use. */
   public synchronized WebAppSecurity getWebAppSecurity() {
      if(this.security == null) {
         this.security = new WebAppSecurity(this);
      }
      return this.security;
   }

   /** Statistics of the servlets are kept when the application was deployed with them. */
   public void setCreateRuntime(boolean createRuntime) {
      this.createRuntime = createRuntime;
   }

   /** The application's runtime MBean, the parent of its servlets', or null when no statistics are kept. */
   public WebAppComponentRuntimeMBean getRuntimeMBean() {
      return this.runtime;
   }

   SessionTable getSessions() {
      return this.sessions;
   }

   void addServletRuntime(ServletRuntimeMBeanImpl runtime) {
      synchronized(this.servletRuntimes) {
         this.servletRuntimes.add(runtime);
      }
   }

   void removeServletRuntime(ServletRuntimeMBeanImpl runtime) {
      synchronized(this.servletRuntimes) {
         this.servletRuntimes.remove(runtime);
      }
   }

   public ServletRuntimeMBeanImpl[] getServletRuntimes() {
      synchronized(this.servletRuntimes) {
         return (ServletRuntimeMBeanImpl[])this.servletRuntimes.toArray(new ServletRuntimeMBeanImpl[0]);
      }
   }

   // ---------------------------------------------------------------- compiled pages

   /**
    * A compiled page is stale when the resource it was built from is there and has changed since,
    * or was compiled by another release; a page without its source (shipped compiled) is not.
    */
   public boolean isResourceStale(String resource, long lastModified, String buildVersion, String timeZone) {
      File f = this.file(resource);
      if(f == null || !f.exists()) {
         return false;
      }
      return isResourceTimeStale(f.lastModified(), lastModified, timeZone);
   }

   /** Whether the resource src, recorded at then in timeZone, has changed; a vanished one has. */
   public static boolean isResourceTimeStale(Source src, long then, String timeZone) {
      return src == null || isResourceTimeStale(src.lastModified(), then, timeZone);
   }

   /**
    * Whether a file stamped now was changed after being stamped then on a machine of the given
    * time zone: a difference of exactly the zones' offset is the same moment, written as local
    * time by a file system that keeps no zone.
    */
   public static boolean isResourceTimeStale(long now, long then, String timeZone) {
      if(now == then) {
         return false;
      }
      if(timeZone != null) {
         long offset = TimeZone.getTimeZone(timeZone).getOffset(then) - TimeZone.getDefault().getOffset(then);
         if(offset != 0 && Math.abs(now - then) == Math.abs(offset)) {
            return false;
         }
      }
      return true;
   }

   public String toString() {
      return "WebAppServletContext(" + this.name + "," + this.getURI() + ")";
   }
}
