/*
 * Deploys a small web application through WebAppModule and checks, by serving in-memory HTTP
 * requests on the web container's default server, that it answers under its context root while
 * active and with 404 once taken down. One test gets the module from the factories listed after
 * WebService is initialized and deploys a .war; the other builds the module directly on an
 * unpacked directory, checks where the context root comes from, and checks that a missing archive
 * fails in prepare. Each test initializes WebService before any module is made or served.
 */
package weblogic.servlet.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import weblogic.application.ModuleException;
import weblogic.application.ModuleFactory;
import weblogic.j2ee.J2EEApplicationService;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.servlet.internal.dd.TopDescriptor;

/**
 * A web module of an application as the application container deploys it: made by the factory
 * that the web container registers, a .war prepared,
 * its descriptor loaded, activated on the web container's HTTP server, then taken down.
 */
public class WebAppModuleTest {

   /**
    * Echoes context path plus servlet path, so the body shows the root the module was deployed
    * under.
    */
   public static class Shop extends HttpServlet {
      protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
         res.getWriter().print("shop " + req.getContextPath() + req.getServletPath());
      }
   }

   /**
    * A descriptor with one servlet, shop, mapped to /buy, shared by both tests.
    */
   private static final String WEB_XML = "<web-app><servlet><servlet-name>shop</servlet-name><servlet-class>"
      + Shop.class.getName() + "</servlet-class></servlet><servlet-mapping><servlet-name>shop</servlet-name>"
      + "<url-pattern>/buy</url-pattern></servlet-mapping></web-app>";

   /**
    * A component MBean that answers only name, URI (the name plus .war) and context path; every
    * other call returns null, so a method with a primitive return type would fail on unboxing.
    */
   private static WebAppComponentMBean component(final String name, final String contextPath) {
      return (WebAppComponentMBean)Proxy.newProxyInstance(WebAppComponentMBean.class.getClassLoader(), new Class[]{WebAppComponentMBean.class}, new InvocationHandler() {
         public Object invoke(Object p, Method m, Object[] a) {
            if(m.getName().equals("getName")) {
               return name;
            }
            if(m.getName().equals("getURI")) {
               return name + ".war";
            }
            if(m.getName().equals("getContextPath")) {
               return contextPath;
            }
            return null;
         }
      });
   }

   private static String get(String path) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] req = ("GET " + path + " HTTP/1.0\r\n\r\n").getBytes("ISO-8859-1");
      // The request is served straight from memory; the Closeable given for the connection does
      // nothing.
      WebService.defaultHttpServer().serve(new ByteArrayInputStream(req), out, "127.0.0.1", "localhost", 7001, new Closeable() {
         public void close() {
         }
      });
      return out.toString("ISO-8859-1");
   }

   @Test
   public void warIsDeployedUnderItsContextRootAndTakenDown() throws Exception {
      File war = File.createTempFile("shop", ".war");
      ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war));
      zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
      zip.write(WEB_XML.getBytes("UTF-8"));
      zip.close();
      new WebService().initialize(null);

      // the module as the application container gets it: from the factories of the services
      WebAppModule m = null;
      // Stops at the first factory that returns a module; each result is cast to WebAppModule, so
      // a factory returning another kind would throw here.
      for(Iterator i = J2EEApplicationService.getModuleFactories(); m == null && i.hasNext(); ) {
         m = (WebAppModule)((ModuleFactory)i.next()).createModule(war.getPath(), component("shop", "/ignored"), "1", null, null);
      }
      TopDescriptor dd = (TopDescriptor)m.loadDescriptor();
      assertEquals("shop", dd.getWebAppDescriptor().getServlets()[0].getServletName());
      ClassLoader app = getClass().getClassLoader();
      // The context root passed here, store, wins over the component's /ignored, as the request to
      // /store/buy shows.
      m.prepare(app, null, true, "store");
      m.activate(app, war.getParent());
      m.start();
      String r = get("/store/buy");
      assertTrue(r, r.startsWith("HTTP/1.0 200"));
      assertTrue(r, r.endsWith("\r\n\r\nshop /store/buy"));

      // rollback takes the application off the server, so the same path then gives 404.
      m.rollback();
      assertTrue(get("/store/buy").startsWith("HTTP/1.0 404"));
      war.delete();
   }

   @Test
   public void contextRootFallsBackToTheComponentAndAMissingModuleFails() throws Exception {
      // A unique temp file name is reused as a directory: the file is deleted, then the directory
      // is made.
      File dir = File.createTempFile("plain", "");
      dir.delete();
      new File(dir, "WEB-INF").mkdirs();
      FileOutputStream xml = new FileOutputStream(new File(dir, "WEB-INF/web.xml"));
      xml.write(WEB_XML.getBytes("UTF-8"));
      xml.close();
      new WebService().initialize(null);
      WebAppModule m = new WebAppModule(dir.getPath(), component("plain", "/plainctx"), "1", null, null);
      // Without a context root argument, prepare takes the component's /plainctx.
      m.prepare(getClass().getClassLoader());
      m.activate(getClass().getClassLoader(), dir.getParent());
      assertTrue(get("/plainctx/buy").endsWith("shop /plainctx/buy"));
      m.deactivate();
      assertTrue(get("/plainctx/buy").startsWith("HTTP/1.0 404"));

      try {
         // No archive exists at that path, so prepare must throw ModuleException, else fail ends
         // the test.
         new WebAppModule(new File(dir, "none.war").getPath(), component("none", null), "1", null, null).prepare(null, null, true, null);
         fail();
      } catch (ModuleException expected) {
      }
   }
}
