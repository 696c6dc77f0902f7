package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.BodyContent;

/**
 * The page context of one run of a compiled page: its four attribute scopes, its writer and the
 * stack of body contents pushed by body tags, forward and include relative to the page, and the
 * page's error page.
 */
public class PageContextImpl extends PageContext {
   /** Request attribute under which an error page finds the exception of the failed page. */
   public static final String EXCEPTION_ATTR = "javax.servlet.jsp.jspException";

   private Servlet servlet;
   private ServletConfig config;
   private ServletContext context;
   private ServletRequest request;
   private ServletResponse response;
   private HttpSession session;
   private String errorPageURL;
   private JspWriter baseOut;
   private JspWriter out;
   private final Stack writers = new Stack();
   private final Map pageAttributes = new HashMap();

   public void initialize(Servlet servlet, ServletRequest request, ServletResponse response, String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) throws IOException {
      this.servlet = servlet;
      this.config = servlet.getServletConfig();
      this.context = this.config.getServletContext();
      this.request = request;
      this.response = response;
      this.errorPageURL = errorPageURL;
      if(needsSession && request instanceof HttpServletRequest) {
         this.session = ((HttpServletRequest)request).getSession(true);
      }
      if(bufferSize > 0 && !response.isCommitted() && response.getBufferSize() < bufferSize) {
         response.setBufferSize(bufferSize);
      }
      this.baseOut = this.out = new JspWriterImpl(response, bufferSize, autoFlush);
      this.pageAttributes.put(PAGE, servlet);
      this.pageAttributes.put(PAGECONTEXT, this);
      this.pageAttributes.put(REQUEST, request);
      this.pageAttributes.put(RESPONSE, response);
      this.pageAttributes.put(CONFIG, this.config);
      this.pageAttributes.put(APPLICATION, this.context);
      this.pageAttributes.put(OUT, this.out);
      if(this.session != null) {
         this.pageAttributes.put(SESSION, this.session);
      }
      Object exception = request.getAttribute(EXCEPTION_ATTR);
      if(exception != null) {
         this.pageAttributes.put(EXCEPTION, exception);
      }
   }

   /** Hands what the page wrote on to the response and forgets the request. */
   public void release() {
      try {
         if(this.baseOut instanceof JspWriterImpl) {
            ((JspWriterImpl)this.baseOut).flushBuffer();
         }
      } catch (IOException e) {
         // the client has gone; nothing more can be written to it
      }
      this.pageAttributes.clear();
      this.writers.clear();
      this.servlet = null;
      this.request = null;
      this.response = null;
      this.session = null;
      this.out = this.baseOut = null;
   }

   public HttpSession getSession() {
      return this.session != null ? this.session : this.request instanceof HttpServletRequest ? ((HttpServletRequest)this.request).getSession(false) : null;
   }

   public Object getPage() {
      return this.servlet;
   }

   public ServletRequest getRequest() {
      return this.request;
   }

   public ServletResponse getResponse() {
      return this.response;
   }

   public Exception getException() {
      Object t = this.request.getAttribute(EXCEPTION_ATTR);
      return t instanceof Exception ? (Exception)t : t == null ? null : new ServletException((Throwable)t);
   }

   public ServletConfig getServletConfig() {
      return this.config;
   }

   public ServletContext getServletContext() {
      return this.context;
   }

   public JspWriter getOut() {
      return this.out;
   }

   public BodyContent pushBody() {
      BodyContentImpl body = new BodyContentImpl(this.out, this);
      this.writers.push(this.out);
      this.out = body;
      this.pageAttributes.put(OUT, body);
      return body;
   }

   public JspWriter popBody() {
      if(!this.writers.isEmpty()) {
         this.out = (JspWriter)this.writers.pop();
         this.pageAttributes.put(OUT, this.out);
      }
      return this.out;
   }

   // A path without a leading slash is taken from the folder of the page being run.
   private String resolve(String path) {
      if(path.startsWith("/")) {
         return path;
      }
      String page = (String)this.request.getAttribute("javax.servlet.include.servlet_path");
      if(page == null && this.request instanceof HttpServletRequest) {
         page = ((HttpServletRequest)this.request).getServletPath();
      }
      if(page == null) {
         return "/" + path;
      }
      return page.substring(0, page.lastIndexOf('/') + 1) + path;
   }

   private RequestDispatcher dispatcher(String path) throws ServletException {
      RequestDispatcher rd = this.request.getRequestDispatcher(path);
      if(rd == null) {
         throw new ServletException("No resource at " + path);
      }
      return rd;
   }

   public void forward(String path) throws ServletException, IOException {
      String target = this.resolve(path);
      while(this.out != this.baseOut) {
         this.popBody();
      }
      this.baseOut.clear();
      this.dispatcher(target).forward(this.request, this.response);
   }

   public void include(String path) throws ServletException, IOException {
      this.include(path, true);
   }

   public void include(String path, boolean flush) throws ServletException, IOException {
      RequestDispatcher rd = this.dispatcher(this.resolve(path));
      if(this.out instanceof BodyContent && this.response instanceof HttpServletResponse) {
         // The included output belongs in the open body, so it is caught in a body of its own
         // and then added to this one.
         NestedBodyResponse nested = new NestedBodyResponse((HttpServletResponse)this.response, this.out, this);
         rd.include(this.request, nested);
         nested.getBodyContentImpl().writeOut(this.out);
      } else {
         if(flush) {
            this.out.flush();
         } else if(this.out instanceof JspWriterImpl) {
            ((JspWriterImpl)this.out).flushBuffer();
         }
         rd.include(this.request, this.response);
      }
   }

   public void handlePageException(Exception e) throws ServletException, IOException {
      this.handlePageException((Throwable)e);
   }

   /**
    * Sends the failure of the page to its error page (forwarded to, or included when the response
    * is already committed), or throws it on to the container when the page has none.
    */
   public void handlePageException(Throwable t) throws ServletException, IOException {
      if(t == null) {
         throw new NullPointerException("null Throwable");
      }
      if(this.errorPageURL != null && this.errorPageURL.length() > 0 && this.request.getAttribute(EXCEPTION_ATTR) == null) {
         this.request.setAttribute(EXCEPTION_ATTR, t);
         this.request.setAttribute("javax.servlet.error.exception", t);
         this.request.setAttribute("javax.servlet.error.status_code", new Integer(HttpServletResponse.SC_INTERNAL_SERVER_ERROR));
         this.request.setAttribute("javax.servlet.error.servlet_name", this.config.getServletName());
         if(this.request instanceof HttpServletRequest) {
            this.request.setAttribute("javax.servlet.error.request_uri", ((HttpServletRequest)this.request).getRequestURI());
         }
         if(this.response.isCommitted()) {
            this.include(this.errorPageURL);
         } else {
            this.forward(this.errorPageURL);
         }
         return;
      }
      if(t instanceof ServletException) {
         throw (ServletException)t;
      } else if(t instanceof IOException) {
         throw (IOException)t;
      } else if(t instanceof RuntimeException) {
         throw (RuntimeException)t;
      } else if(t instanceof Error) {
         throw (Error)t;
      }
      throw new ServletException(t);
   }

   public void setAttribute(String name, Object value) {
      this.setAttribute(name, value, PAGE_SCOPE);
   }

   public void setAttribute(String name, Object value, int scope) {
      if(name == null) {
         throw new NullPointerException("attribute name is null");
      }
      if(value == null) {
         this.removeAttribute(name, scope);
         return;
      }
      switch(scope) {
      case PAGE_SCOPE:
         this.pageAttributes.put(name, value);
         break;
      case REQUEST_SCOPE:
         this.request.setAttribute(name, value);
         break;
      case SESSION_SCOPE:
         this.session(true).setAttribute(name, value);
         break;
      case APPLICATION_SCOPE:
         this.context.setAttribute(name, value);
         break;
      default:
         throw new IllegalArgumentException("bad scope " + scope);
      }
   }

   private HttpSession session(boolean needed) {
      HttpSession s = this.getSession();
      if(s == null && needed) {
         throw new IllegalStateException("page has no session");
      }
      return s;
   }

   public Object getAttribute(String name) {
      return this.getAttribute(name, PAGE_SCOPE);
   }

   public Object getAttribute(String name, int scope) {
      if(name == null) {
         throw new NullPointerException("attribute name is null");
      }
      switch(scope) {
      case PAGE_SCOPE:
         return this.pageAttributes.get(name);
      case REQUEST_SCOPE:
         return this.request.getAttribute(name);
      case SESSION_SCOPE:
         HttpSession s = this.session(true);
         return s.getAttribute(name);
      case APPLICATION_SCOPE:
         return this.context.getAttribute(name);
      default:
         throw new IllegalArgumentException("bad scope " + scope);
      }
   }

   public Object findAttribute(String name) {
      Object o = this.pageAttributes.get(name);
      if(o == null) {
         o = this.request.getAttribute(name);
      }
      if(o == null) {
         HttpSession s = this.getSession();
         if(s != null) {
            try {
               o = s.getAttribute(name);
            } catch (IllegalStateException e) {
               // invalidated during the page: it has no attributes left
            }
         }
      }
      if(o == null) {
         o = this.context.getAttribute(name);
      }
      return o;
   }

   public void removeAttribute(String name) {
      this.pageAttributes.remove(name);
      this.request.removeAttribute(name);
      HttpSession s = this.getSession();
      if(s != null) {
         s.removeAttribute(name);
      }
      this.context.removeAttribute(name);
   }

   public void removeAttribute(String name, int scope) {
      switch(scope) {
      case PAGE_SCOPE:
         this.pageAttributes.remove(name);
         break;
      case REQUEST_SCOPE:
         this.request.removeAttribute(name);
         break;
      case SESSION_SCOPE:
         this.session(true).removeAttribute(name);
         break;
      case APPLICATION_SCOPE:
         this.context.removeAttribute(name);
         break;
      default:
         throw new IllegalArgumentException("bad scope " + scope);
      }
   }

   public int getAttributesScope(String name) {
      if(this.pageAttributes.get(name) != null) {
         return PAGE_SCOPE;
      } else if(this.request.getAttribute(name) != null) {
         return REQUEST_SCOPE;
      }
      HttpSession s = this.getSession();
      if(s != null && s.getAttribute(name) != null) {
         return SESSION_SCOPE;
      } else if(this.context.getAttribute(name) != null) {
         return APPLICATION_SCOPE;
      }
      return 0;
   }

   public Enumeration getAttributeNamesInScope(int scope) {
      switch(scope) {
      case PAGE_SCOPE:
         return Collections.enumeration(this.pageAttributes.keySet());
      case REQUEST_SCOPE:
         return this.request.getAttributeNames();
      case SESSION_SCOPE:
         return this.session(true).getAttributeNames();
      case APPLICATION_SCOPE:
         return this.context.getAttributeNames();
      default:
         throw new IllegalArgumentException("bad scope " + scope);
      }
   }

   // The JSP 2.0 expression language is newer than the pages this runtime serves.
   public ExpressionEvaluator getExpressionEvaluator() {
      throw new UnsupportedOperationException("JSP expression language is not supported");
   }

   public VariableResolver getVariableResolver() {
      throw new UnsupportedOperationException("JSP expression language is not supported");
   }
}
