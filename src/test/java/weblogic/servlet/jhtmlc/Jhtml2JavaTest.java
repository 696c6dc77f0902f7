package weblogic.servlet.jhtmlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.net.URLClassLoader;

import javax.servlet.http.HttpServlet;
import javax.tools.ToolProvider;

import org.junit.Test;

import weblogic.servlet.internal.RequestParser;
import weblogic.servlet.internal.ServletRequestImpl;
import weblogic.servlet.internal.ServletResponseImpl;
import weblogic.utils.Getopt2;
import weblogic.utils.ParsingException;

/** A .jhtml page compiled to a servlet (as PageCompileServlet has it done) and run. */
public class Jhtml2JavaTest {

   @Test
   public void pageBecomesAServletInItsPackage() throws Exception {
      File dir = File.createTempFile("jhtml", "");
      dir.delete();
      dir.mkdirs();
      File page = new File(dir, "cart.jhtml");
      FileWriter w = new FileWriter(page);
      w.write("<html><java type=import>java.util.List</java><java type=class> int hits; </java>"
         + "<java> hits++; String who = request.getParameter(\"who\"); </java>"
         + "<p>`who` <java type=print>hits</java></p></html>");
      w.close();
      Getopt2 opts = new Getopt2();
      Jhtml2Java g = new Jhtml2Java(opts);
      opts.setOption("d", dir.getPath());
      opts.setOption("package", "jhtmlc.shop");
      opts.setFlag("backticks", true);
      String[] java = g.generate(new String[]{page.getPath()});
      assertEquals(new File(dir, "jhtmlc/shop/cart.java").getAbsolutePath(), new File(java[0]).getAbsolutePath());
      assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-cp", System.getProperty("java.class.path"), "-d", dir.getPath(), java[0]));

      HttpServlet s = (HttpServlet)new URLClassLoader(new java.net.URL[]{dir.toURI().toURL()}, getClass().getClassLoader())
         .loadClass("jhtmlc.shop.cart").getDeclaredConstructor().newInstance();
      String out = null;
      for(int i = 0; i < 2; i++) {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         ServletRequestImpl req = new ServletRequestImpl();
         ServletResponseImpl res = new ServletResponseImpl(bytes);
         req.setResponse(res);
         byte[] head = "GET /cart.jhtml?who=Ann HTTP/1.0\r\n\r\n".getBytes();
         new RequestParser(req, head, head.length).parse();
         s.service(req, res);
         res.send();
         out = bytes.toString("ISO-8859-1");
      }
      assertTrue(out, out.endsWith("\r\n\r\n<html><p>Ann 2</p></html>"));
   }

   @Test(timeout = 20000, expected = ParsingException.class)
   public void scriptBlockWithoutItsClosingTagIsAParseError() throws Exception {
      new JhtmlParser().parse(new StringReader("<script language=javascript>var n = 1;"));
   }
}
