package weblogic.servlet.internal;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.ServletResponseWrapper;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Forwards a request to, or includes in it, another resource of the same web application: a
 * path (mapped like a request path, its query string added to the parameters) or a servlet by
 * name.
 */
public class RequestDispatcherImpl implements RequestDispatcher {
   private final WebAppServletContext context;
   private final String path;
   private final String query;
   private ServletStubImpl stub;
   private final boolean named;

   /** A dispatcher to a path below the context path, with an optional query string. */
   public RequestDispatcherImpl(String path, WebAppServletContext context) {
      this.context = context;
      int q = path.indexOf('?');
      this.path = q < 0 ? path : path.substring(0, q);
      this.query = q < 0 ? null : path.substring(q + 1);
      this.named = false;
   }

   /**
    * A dispatcher to a servlet itself; named ones (getNamedDispatcher) leave the request's paths
    * as they are.
    */
   public RequestDispatcherImpl(ServletStubImpl stub, WebAppServletContext context, boolean named) {
      this.context = context;
      this.stub = stub;
      this.path = context.findPath(stub);
      this.query = null;
      this.named = named;
   }

   // The servlet and the servlet path / path info the dispatch goes to.
   private Object[] target() throws ServletException {
      if(this.stub != null) {
         return new Object[]{this.stub, this.path == null ? "" : this.path, null};
      }
      Object[] t = this.context.map(this.path);
      if(t == null) {
         throw new ServletException("No servlet maps " + this.path + " in " + this.context);
      }
      return t;
   }

   // A path that no servlet maps may name a file of the document root.
   private boolean isFile() {
      return this.stub == null && this.context.map(this.path) == null;
   }

   public void forward(ServletRequest req, ServletResponse res) throws ServletException, IOException {
      // A wrapper that only lives for an include is taken off: the forward answers the request.
      while(res instanceof RemoveWrapperOnForward && res instanceof ServletResponseWrapper) {
         res = ((ServletResponseWrapper)res).getResponse();
      }
      if(res.isCommitted()) {
         throw new IllegalStateException("Cannot forward a response that is already committed");
      }
      res.resetBuffer();
      if(this.isFile() && this.context.sendFile(this.path, res)) {
         return;
      }
      ServletRequestImpl orig = WebAppServletContext.getOriginalRequest(req);
      Object[] t = this.target();
      String oldUri = orig.getRequestURI();
      String oldServletPath = orig.getServletPath();
      String oldPathInfo = orig.getPathInfo();
      if(!this.named) {
         orig.setRequestURI(this.context.getContextPath() + this.path);
         orig.setServletPath((String)t[1]);
         orig.setPathInfo((String)t[2]);
      }
      orig.pushQuery(this.query);
      try {
         ((ServletStubImpl)t[0]).invokeServlet(req, res);
      } finally {
         orig.popQuery();
         orig.setRequestURI(oldUri);
         orig.setServletPath(oldServletPath);
         orig.setPathInfo(oldPathInfo);
      }
   }

   private static final String[] INCLUDE_ATTRS = {
      "javax.servlet.include.request_uri", "javax.servlet.include.context_path",
      "javax.servlet.include.servlet_path", "javax.servlet.include.path_info",
      "javax.servlet.include.query_string"
   };

   public void include(ServletRequest req, ServletResponse res) throws ServletException, IOException {
      if(this.isFile() && this.context.sendFile(this.path, res instanceof HttpServletResponse ? new IncludeResponse((HttpServletResponse)res) : res)) {
         return;
      }
      ServletRequestImpl orig = WebAppServletContext.getOriginalRequest(req);
      Object[] t = this.target();
      Object[] saved = new Object[INCLUDE_ATTRS.length];
      for(int i = 0; i < INCLUDE_ATTRS.length; i++) {
         saved[i] = orig.getAttribute(INCLUDE_ATTRS[i]);
      }
      if(!this.named) {
         String[] values = {this.context.getContextPath() + this.path, this.context.getContextPath(), (String)t[1], (String)t[2], this.query};
         for(int i = 0; i < INCLUDE_ATTRS.length; i++) {
            orig.setAttribute(INCLUDE_ATTRS[i], values[i]);
         }
      }
      orig.pushQuery(this.query);
      try {
         ServletResponse target = res instanceof HttpServletResponse ? new IncludeResponse((HttpServletResponse)res) : res;
         ((ServletStubImpl)t[0]).invokeServlet(req, target);
      } finally {
         orig.popQuery();
         for(int i = 0; i < INCLUDE_ATTRS.length; i++) {
            orig.setAttribute(INCLUDE_ATTRS[i], saved[i]);
         }
      }
   }

   /** The response as an included resource sees it: its status and headers stay the includer's. */
   private static class IncludeResponse extends HttpServletResponseWrapper {
      IncludeResponse(HttpServletResponse res) {
         super(res);
      }

      public void setStatus(int sc) {
      }

      public void setStatus(int sc, String msg) {
      }

      public void setHeader(String name, String value) {
      }

      public void addHeader(String name, String value) {
      }

      public void setIntHeader(String name, int value) {
      }

      public void addIntHeader(String name, int value) {
      }

      public void setDateHeader(String name, long value) {
      }

      public void addDateHeader(String name, long value) {
      }

      public void addCookie(Cookie cookie) {
      }

      public void setContentType(String type) {
      }

      public void setContentLength(int len) {
      }

      public void setLocale(Locale loc) {
      }

      public void setBufferSize(int size) {
      }

      public void reset() {
      }

      public void sendError(int sc) {
      }

      public void sendError(int sc, String msg) {
      }

      public void sendRedirect(String location) {
      }
   }
}
