package weblogic.j2ee.dd.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.j2ee.dd.EJBModuleDescriptor;
import weblogic.j2ee.dd.J2EEDeploymentDescriptor;
import weblogic.j2ee.dd.JavaModuleDescriptor;
import weblogic.j2ee.dd.ModuleDescriptor;
import weblogic.j2ee.dd.ResourceAdapterModuleDescriptor;
import weblogic.j2ee.dd.RoleDescriptor;
import weblogic.j2ee.dd.WebModuleDescriptor;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Reads META-INF/application.xml of an application archive.
 */
public final class J2EEUtils {
  public static final String APPLICATION_DD = "META-INF/application.xml";

  private J2EEUtils() {
  }

  /**
   * The application's descriptor, or null when the archive has no application.xml.
   * @throws XMLParsingException the document is not well-formed
   * @throws XMLProcessingException the document is not an application descriptor
   */
  public static J2EEDeploymentDescriptor loadDeploymentDescriptor(VirtualJarFile jar)
    throws IOException, XMLParsingException, XMLProcessingException {
    ZipEntry entry = jar.getEntry(APPLICATION_DD);
    if (entry == null)
      return null;
    InputStream in = jar.getInputStream(entry);
    String encoding;
    Element root;
    try {
      encoding = XMLElementMBeanDelegate.encodingOf(jar.getInputStream(entry));
      root = XMLElementMBeanDelegate.parse(in);
    } catch (DescriptorValidationException e) {
      throw new XMLParsingException(e);
    } finally {
      in.close();
    }
    if (!root.getTagName().equals("application"))
      throw new XMLProcessingException(APPLICATION_DD + " has the document element <" + root.getTagName()
                                       + ">, not <application>");
    J2EEDeploymentDescriptor dd = new J2EEDeploymentDescriptor();
    dd.setEncoding(encoding);
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() != Node.ELEMENT_NODE)
        continue;
      Element e = (Element) n;
      String tag = e.getTagName();
      if (tag.equals("display-name"))
        dd.setDisplayName(XMLElementMBeanDelegate.text(e));
      else if (tag.equals("description"))
        dd.setDescription(XMLElementMBeanDelegate.text(e));
      else if (tag.equals("icon")) {
        dd.setSmallIconFileName(childText(e, "small-icon"));
        dd.setLargeIconFileName(childText(e, "large-icon"));
      } else if (tag.equals("module"))
        dd.addModuleDescriptor(module(e));
      else if (tag.equals("security-role")) {
        RoleDescriptor role = new RoleDescriptor();
        role.setDescription(childText(e, "description"));
        role.setRoleName(childText(e, "role-name"));
        dd.addSecurityRole(role);
      }
    }
    return dd;
  }

  /** A <module>: one of ejb, java, connector or web, and an optional alt-dd. */
  private static ModuleDescriptor module(Element e) throws XMLProcessingException {
    ModuleDescriptor m = null;
    for (Node n = e.getFirstChild(); n != null && m == null; n = n.getNextSibling()) {
      if (n.getNodeType() != Node.ELEMENT_NODE)
        continue;
      Element k = (Element) n;
      String tag = k.getTagName();
      if (tag.equals("ejb"))
        m = new EJBModuleDescriptor(XMLElementMBeanDelegate.text(k));
      else if (tag.equals("java"))
        m = new JavaModuleDescriptor(XMLElementMBeanDelegate.text(k));
      else if (tag.equals("connector"))
        m = new ResourceAdapterModuleDescriptor(XMLElementMBeanDelegate.text(k));
      else if (tag.equals("web"))
        m = new WebModuleDescriptor(childText(k, "web-uri"), childText(k, "context-root"));
    }
    if (m == null)
      throw new XMLProcessingException("A <module> of " + APPLICATION_DD + " names no ejb, java, connector or web module");
    m.setAltDDURI(childText(e, "alt-dd"));
    return m;
  }

  /** The text of the first child element of that name, or null. */
  static String childText(Element e, String tag) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE && ((Element) n).getTagName().equals(tag))
        return XMLElementMBeanDelegate.text((Element) n);
    return null;
  }
}
