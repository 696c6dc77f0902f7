package weblogic.j2ee.dd.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

import org.w3c.dom.Element;

import weblogic.j2ee.dd.WeblogicDeploymentDescriptor;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Reads META-INF/weblogic-application.xml of an application archive.
 */
public final class WADDUtils {
  public static final String WEBLOGIC_APPLICATION_DD = "META-INF/weblogic-application.xml";

  private WADDUtils() {
  }

  /**
   * The application's server-specific descriptor, also set on the application descriptor given;
   * null when the archive has none.
   */
  public static WeblogicApplicationMBean loadApplicationDescriptor(VirtualJarFile jar, ApplicationDescriptorMBean app)
    throws IOException, XMLParsingException, XMLProcessingException {
    ZipEntry entry = jar.getEntry(WEBLOGIC_APPLICATION_DD);
    if (entry == null)
      return null;
    WeblogicDeploymentDescriptor dd = new WeblogicDeploymentDescriptor();
    InputStream in = jar.getInputStream(entry);
    Element root;
    try {
      dd.setEncoding(XMLElementMBeanDelegate.encodingOf(jar.getInputStream(entry)));
      root = XMLElementMBeanDelegate.parse(in);
    } catch (DescriptorValidationException e) {
      throw new XMLParsingException(e);
    } finally {
      in.close();
    }
    if (!root.getTagName().equals("weblogic-application"))
      throw new XMLProcessingException(WEBLOGIC_APPLICATION_DD + " has the document element <" + root.getTagName()
                                       + ">, not <weblogic-application>");
    try {
      XMLElementMBeanDelegate.read(root, dd);
    } catch (DescriptorValidationException e) {
      throw new XMLProcessingException(e);
    }
    if (app != null)
      app.setWeblogicApplicationDescriptor(dd);
    return dd;
  }
}
