package weblogic.servlet.jsp;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletException;

import weblogic.jspc;
import weblogic.management.ManagementException;
import weblogic.servlet.JSPServlet;
import weblogic.servlet.internal.RequestCallback;
import weblogic.servlet.internal.ServletStubImpl;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * The servlet stub of one JSP page: it runs the page's compiled class. A page without its class,
 * or whose source has changed since it was compiled, is compiled (weblogic.jspc) into the working
 * folder of the application's jsp-descriptor, else its temporary folder, and loaded from there.
 */
public class JspStub extends ServletStubImpl {
   /** The jsp-descriptor settings handed to the compiler, and its options that take them. */
   private static final String[][] OPTIONS = {{"compileCommand", "-compiler"}, {"compilerClass", "-compilerclass"},
      {"compileFlags", "-compileFlags"}, {"superclass", "-superclass"}, {"encoding", "-encoding"}};

   private final String uri;
   private ClassLoader loader;

   public JspStub(String uri, String className, WebAppServletContext context) throws ManagementException {
      super(uri, className, context);
      this.uri = uri;
   }

   /**
    * Whether a compiled page class is out of date, asked through its static _staticIsStale;
    * a class without one is taken as current.
    */
   public static boolean isJSPClassStale(Class c, StaleChecker checker) {
      try {
         Method m = c.getMethod("_staticIsStale", new Class[]{StaleChecker.class});
         return ((Boolean)m.invoke(null, new Object[]{checker})).booleanValue();
      } catch (NoSuchMethodException e) {
         return false;
      } catch (Exception e) {
         return true;
      }
   }

   /** A page that sets no content type answers as HTML. */
   protected String getDefaultContentType() {
      return "text/html";
   }

   /** The page's classes come from the folder it is compiled to, the others from the application. */
   protected ClassLoader getClassLoader() {
      return this.loader;
   }

   /** A page whose source changed since it was loaded is compiled and loaded again. */
   protected void checkForReload(RequestCallback callback) throws ServletException, IOException {
      synchronized(this) {
         if(this.clazz != null && isJSPClassStale(this.clazz, (StaleChecker)this.getServletContext())) {
            this.prepareServlet(callback);
            return;
         }
      }
      super.checkForReload(callback);
   }

   protected synchronized void prepareServlet(RequestCallback callback) throws ServletException, IOException {
      WebAppServletContext ctx = (WebAppServletContext)this.getServletContext();
      ServletStubImpl jsp = ctx.getServletStub(JSPServlet.class.getName());
      String dir = jsp == null ? null : jsp.getInitParameter("workingDir");
      File out = dir == null ? ctx.getTempDir() : new File(dir);
      this.loader = new PageLoader(out, this.className, ctx.getServletClassLoader());
      Class c;
      try {
         c = this.loader.loadClass(this.className);
      } catch (ClassNotFoundException e) {
         c = null;
      }
      boolean hasSource = ctx.getResourceAsStream(this.uri) != null;
      if(c == null && !hasSource) {
         throw new JspFileNotFoundException(this.uri);
      }
      if(c == null || hasSource && isJSPClassStale(c, ctx)) {
         List args = new ArrayList(Arrays.asList(new String[]{"-noexit", "-webapp", ctx.getDocroot().getPath(), "-d", out.getPath(),
            "-package", this.className.substring(0, this.className.length() - JSPServlet.uri2classname("", this.uri).length())}));
         if(ctx.getClasspath().length() > 0) {
            args.addAll(Arrays.asList(new String[]{"-classpath", ctx.getClasspath()}));
         }
         for(int i = 0; jsp != null && i < OPTIONS.length; i++) {
            if(jsp.getInitParameter(OPTIONS[i][0]) != null) {
               args.addAll(Arrays.asList(new String[]{OPTIONS[i][1], jsp.getInitParameter(OPTIONS[i][0])}));
            }
         }
         if(jsp != null && "true".equalsIgnoreCase(jsp.getInitParameter("keepgenerated"))) {
            args.add("-keepgenerated");
         }
         args.add(ctx.getRealPath(this.uri));
         try {
            new jspc((String[])args.toArray(new String[args.size()])).run();
         } catch (Exception e) {
            throw new CompilationException("JSP page " + this.uri + " failed to compile: " + e.getMessage(), this.uri);
         }
         this.loader = new PageLoader(out, this.className, ctx.getServletClassLoader());
      }
      super.prepareServlet(callback);
   }

   /** Loads a page's class (and its inner classes) from its folder first, all else from the parent. */
   private static class PageLoader extends URLClassLoader {
      private final String page;

      PageLoader(File dir, String page, ClassLoader parent) throws IOException {
         super(new URL[]{dir.toURI().toURL()}, parent);
         this.page = page;
      }

      protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
         Class c = this.findLoadedClass(name);
         if(c == null && (name.equals(this.page) || name.startsWith(this.page + "$"))) {
            try {
               c = this.findClass(name);
            } catch (ClassNotFoundException e) {
               // not compiled here: the application's
            }
         }
         return c != null ? c : super.loadClass(name, resolve);
      }
   }
}
