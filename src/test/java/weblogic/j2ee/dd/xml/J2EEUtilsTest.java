/*
 * Checks the descriptor reading in the dd.xml package against exploded archives made by app. The
 * archives are temporary folders with a META-INF folder that may hold a single descriptor.
 * application.xml must read into module and role beans, and writing them with toXML(0) and reading
 * the result back must give the same text again. A missing application.xml gives null, and
 * documents of the wrong shape raise XMLProcessingException. A J2EEDeploymentDescriptor built
 * straight from an archive finds modules among its top-level archives. WADDUtils does the same
 * reading and writing for weblogic-application.xml.
 */
package weblogic.j2ee.dd.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.ResourceAdapterModuleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.management.descriptors.application.ModuleMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLProcessingException;

public class J2EEUtilsTest {
  /**
   * Holds three modules in document order (EJB, web with context root and alt-dd, connector) and
   * one security role, and declares UTF-8, which getEncoding is expected to return.
   */
  static final String APPLICATION_XML =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<application><display-name>Shop</display-name>"
    + "<module><ejb>cart.jar</ejb></module>"
    + "<module><web><web-uri>shop.war</web-uri><context-root>/shop</context-root></web>"
    + "<alt-dd>alt/web.xml</alt-dd></module>"
    + "<module><connector>pool.rar</connector></module>"
    + "<security-role><description>runs it</description><role-name>manager</role-name></security-role>"
    + "</application>";

  /**
   * Makes a new temporary folder for each call. With null text, META-INF is left empty.
   */
  static File app(String name, String text) throws IOException {
    File dir = File.createTempFile("ear", "");
    dir.delete();
    new File(dir, "META-INF").mkdirs();
    if (text != null) {
      FileOutputStream out = new FileOutputStream(new File(dir, "META-INF/" + name));
      out.write(text.getBytes("UTF-8"));
      out.close();
    }
    return dir;
  }

  /** application.xml is read into the beans and written back as a document that reads the same. */
  @Test
  public void readsAndWritesApplicationXml() throws Exception {
    J2EEDeploymentDescriptor dd = J2EEUtils.loadDeploymentDescriptor(new VirtualJarFile(app("application.xml", APPLICATION_XML)));
    ModuleMBean[] modules = dd.getModules();
    assertEquals(3, modules.length);
    assertTrue(modules[0] instanceof EJBModuleDescriptor);
    assertEquals("/shop", ((WebModuleDescriptor) modules[1]).getContextRoot());
    assertEquals("alt/web.xml", modules[1].getAltDDURI());
    assertTrue(modules[2] instanceof ResourceAdapterModuleDescriptor);
    assertEquals(1, dd.getWebModules().length);
    assertEquals("manager", dd.getSecurityRoles()[0].getRoleName());
    assertEquals("UTF-8", dd.getEncoding());

    // A document written by toXML(0) starts with the DOCTYPE of the J2EE Application 1.3 DTD.
    // Reading that output back and writing it again must give exactly the same string.
    String xml = dd.toXML(0);
    assertTrue(xml, xml.startsWith("<!DOCTYPE application PUBLIC '-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN'"));
    J2EEDeploymentDescriptor again = J2EEUtils.loadDeploymentDescriptor(new VirtualJarFile(app("application.xml", xml)));
    assertEquals(xml, again.toXML(0));
    assertEquals("shop.war", again.getModule("shop.war").getURI());
  }

  @Test
  public void noApplicationXmlGivesNull() throws Exception {
    // Without application.xml, loadDeploymentDescriptor gives null instead of an empty descriptor.
    assertNull(J2EEUtils.loadDeploymentDescriptor(new VirtualJarFile(app("application.xml", null))));
  }

  @Test
  public void documentsThatAreNoApplicationDescriptorAreRefused() throws Exception {
    // The three documents are a wrong root element, a module with only alt-dd, and an unclosed
    // document. Each must fail with XMLProcessingException.
    String[] bad = {"<web-app/>", "<application><module><alt-dd>x</alt-dd></module></application>",
                    "<application><module>"};
    for (int i = 0; i < bad.length; i++) {
      try {
        J2EEUtils.loadDeploymentDescriptor(new VirtualJarFile(app("application.xml", bad[i])));
        fail("read: " + bad[i]);
      } catch (XMLProcessingException e) {
        // expected; parse errors are XMLParsingExceptions, a kind of it
      }
    }
  }

  /** An archive without application.xml has one module for each archive at its top level. */
  @Test
  public void modulesOfAnArchiveWithoutDescriptor() throws Exception {
    File dir = app("application.xml", null);
    new File(dir, "a.jar").createNewFile();
    new File(dir, "b.war").createNewFile();
    new File(dir, "c.txt").createNewFile();
    // The constructor is used directly because loadDeploymentDescriptor gives null when there is
    // no application.xml.
    J2EEDeploymentDescriptor dd = new J2EEDeploymentDescriptor(new VirtualJarFile(dir));
    // Only a.jar and b.war count as modules; c.txt does not.
    assertEquals(2, dd.getAllModules().size());
    // The context is the archive name without its extension: b.war gives /b.
    assertEquals("/b", ((WebModuleDescriptor) dd.getModule("b.war")).getContext());
    assertTrue(dd.getModule("a.jar") instanceof EJBModuleDescriptor);
  }

  @Test
  public void readsWeblogicApplicationXml() throws Exception {
    String xml = "<weblogic-application><application-param><param-name>a</param-name>"
      + "<param-value>b</param-value></application-param></weblogic-application>";
    // The second argument to loadApplicationDescriptor is null in both calls here.
    WeblogicApplicationMBean wl = WADDUtils.loadApplicationDescriptor(new VirtualJarFile(app("weblogic-application.xml", xml)), null);
    assertEquals("b", wl.getParameters()[0].getParamValue());
    // A round trip through toXML(0) must reproduce the same text.
    assertEquals(wl.toXML(0), WADDUtils.loadApplicationDescriptor(
      new VirtualJarFile(app("weblogic-application.xml", wl.toXML(0))), null).toXML(0));
  }
}
