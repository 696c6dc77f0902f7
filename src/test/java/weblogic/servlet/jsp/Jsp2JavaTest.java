/*
 * Exercises the JSP compiler end to end on a page written to a temporary application root: a tag
 * library descriptor, an included fragment and a page using a page directive, a declaration, an
 * include, a scriptlet, a hidden comment and a custom tag. Jsp2Java translates the page to Java
 * under jsp_servlet, the system compiler builds it, and the class is loaded, initialized with
 * proxy ServletConfig and ServletContext objects and given one request. The body must show the
 * title from the declaration, drop the comment, and upper-case the tag body "xabc" to "XABC".
 */
package weblogic.servlet.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.tools.ToolProvider;

import org.junit.Test;

import weblogic.servlet.internal.RequestParser;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;
import weblogic.utils.Getopt2;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.FileSource;
import weblogic.utils.classloaders.Source;

/** The JSP compiler: a page written here, translated, compiled and run. */
public class Jsp2JavaTest {

   /** Upper-cases its body. */
   public static class Upper extends BodyTagSupport {
      /**
       * Buffering puts the tag body into a BodyContent, which doEndTag reads.
       */
      public int doStartTag() {
         return EVAL_BODY_BUFFERED;
      }

      public int doEndTag() {
         try {
            // getPreviousOut is the writer around the tag, so only the upper-cased text reaches
            // the page.
            this.getPreviousOut().print(this.getBodyContent().getString().toUpperCase());
         } catch (IOException e) {
            // Wrapped as unchecked because this doEndTag declares no checked exception.
            throw new IllegalStateException(e.toString());
         }
         return EVAL_PAGE;
      }
   }

   /**
    * Creates missing parent directories, such as WEB-INF and dir.
    */
   private static void write(File f, String s) throws IOException {
      f.getParentFile().mkdirs();
      FileWriter w = new FileWriter(f);
      w.write(s);
      w.close();
   }

   @Test
   public void pageIsTranslatedCompiledAndRun() throws Exception {
      File root = File.createTempFile("jspc", "");
      root.delete();
      write(new File(root, "WEB-INF/my.tld"), "<taglib><tlibversion>1.0</tlibversion><shortname>my</shortname>"
         + "<tag><name>upper</name><tagclass>" + Upper.class.getName() + "</tagclass></tag></taglib>");
      write(new File(root, "inc.jspf"), "<title><%= title %></title>");
      // The include path is relative to dir/, so it reaches inc.jspf at the root.
      write(new File(root, "dir/p.jsp"), "<%@ page import=\"java.util.*\" contentType=\"text/plain\" %>"
         + "<%@ taglib uri=\"/WEB-INF/my.tld\" prefix=\"my\" %><%! String title = \"T\"; %><%@ include file=\"../inc.jspf\" %>"
         + "<% List l = new ArrayList(); l.add(request.getParameter(\"n\")); %><%-- not shown --%>"
         + "[<my:upper>x<%= l.get(0) %></my:upper>]");
      File out = new File(root, "WEB-INF/classes");
      Getopt2 opts = new Getopt2();
      new Jsp2Java(opts, new JspContext(null));
      opts.setOption("d", out.getPath());
      // Resources such as /WEB-INF/my.tld and the fragment are found under root.
      JspContext ctx = new JspContext(null, new ClasspathClassFinder(root));
      // With this URI the generated file is jsp_servlet/_dir/__p.java, as asserted below.
      ctx.setURI("/dir/p.jsp");
      String[] java = new Jsp2Java(opts, ctx).generate(new Source[]{new FileSource(new File(root, "dir/p.jsp"))});
      assertEquals(new File(out, "jsp_servlet/_dir/__p.java").getAbsolutePath(), java[0]);
      assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-cp", System.getProperty("java.class.path"), "-d", out.getPath(), java[0]));

      Class c = new URLClassLoader(new java.net.URL[]{out.toURI().toURL()}, Jsp2JavaTest.class.getClassLoader()).loadClass("jsp_servlet._dir.__p");
      JspBase page = (JspBase)c.getDeclaredConstructor().newInstance();
      // Empty, so every context method but isResourceStale answers null.
      final Map ctxAnswers = new HashMap();
      final Map cfgAnswers = new HashMap();
      // The context proxy also implements StaleChecker and always reports resources as not stale.
      cfgAnswers.put("getServletContext", Proxy.newProxyInstance(ServletContext.class.getClassLoader(), new Class[]{ServletContext.class, StaleChecker.class}, new InvocationHandler() {
         public Object invoke(Object p, Method m, Object[] a) {
            return m.getName().equals("isResourceStale") ? Boolean.FALSE : ctxAnswers.get(m.getName());
         }
      }));
      // The config proxy answers only getServletContext; every other method gives null.
      page.init((ServletConfig)Proxy.newProxyInstance(ServletConfig.class.getClassLoader(), new Class[]{ServletConfig.class}, new InvocationHandler() {
         public Object invoke(Object p, Method m, Object[] a) {
            return cfgAnswers.get(m.getName());
         }
      }));
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ServletRequestImpl req = new ServletRequestImpl();
      ServletResponseImpl res = new ServletResponseImpl(bytes);
      req.setResponse(res);
      byte[] head = "GET /dir/p.jsp?n=abc HTTP/1.0\r\n\r\n".getBytes();
      new RequestParser(req, head, head.length).parse();
      // The context reports no stale resources, so the page stays fresh after serving.
      page.service(req, res);
      res.send();
      String s = bytes.toString("ISO-8859-1");
      assertTrue(s, s.contains("Content-Type: text/plain"));
      assertTrue(s, s.endsWith("\r\n\r\n<title>T</title>[XABC]"));
      // _isStale relies on the context's isResourceStale, which always answers false here.
      assertTrue(((StaleIndicator)page)._isStale() == false);
   }
}
