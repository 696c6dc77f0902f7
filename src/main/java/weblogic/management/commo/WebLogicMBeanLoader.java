package weblogic.management.commo;

import java.io.File;

import javax.management.Attribute;
import javax.management.Descriptor;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.management.RemoteMBeanServer;

/**
 * Loads custom (Commo) MBeans from a file in the form WebLogicMBeanDumper writes: each SetMBean
 * element names an MBean, its type and its display name; it is created when it is not registered
 * yet, and the values of its Attributes element are set on it. Masked values ("******") are left alone.
 */
public final class WebLogicMBeanLoader extends AbstractDumpLoadUtility {

  private static final String MASKED = "******";

  private WebLogicMBeanLoader() {
  }

  public static void loadMBeans(String fileName, RemoteMBeanServer server) throws JMException {
    Document doc;
    try {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
    } catch (Exception e) {
      throw new MBeanException(e, "Can't read the MBeans in " + fileName);
    }
    WebLogicMBeanLoader loader = new WebLogicMBeanLoader();
    NodeList beans = doc.getElementsByTagName("SetMBean");
    for (int i = 0; i < beans.getLength(); i++) {
      loader.load((Element) beans.item(i), server);
    }
  }

  private void load(Element bean, RemoteMBeanServer server) throws JMException {
    ObjectName name = new ObjectName(bean.getAttribute("ObjectName"));
    String type = bean.getAttribute("Type");
    String displayName = bean.getAttribute("DisplayName");
    if (!server.isRegistered(name) && displayName.length() == 0) {
      server.invoke(Commo.getTypeObjectName(type), "createMBean", new Object[] {name},
                    new String[] {ObjectName.class.getName()});
    } else if (!server.isRegistered(name)) {
      Descriptor d = new DescriptorSupport(new String[] {"displayName"}, new Object[] {displayName});
      server.invoke(Commo.getTypeObjectName(type), "createMBean", new Object[] {name, d},
                    new String[] {ObjectName.class.getName(), Descriptor.class.getName()});
    }
    ModelMBeanInfo info = (ModelMBeanInfo) server.getMBeanInfo(name);
    NodeList children = bean.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if (!"Attributes".equals(child.getNodeName())) continue;
      NamedNodeMap values = child.getAttributes();
      for (int j = 0; j < values.getLength(); j++) {
        Node value = values.item(j);
        if (MASKED.equals(value.getNodeValue())) continue;
        ModelMBeanAttributeInfo attr = info.getAttribute(value.getNodeName());
        if (attr == null) {
          throw new MBeanException(null, "MBean " + name + " has no attribute " + value.getNodeName());
        }
        try {
          server.setAttribute(name, new Attribute(attr.getName(),
            getValueFromAttributeString(value.getNodeValue(), attr.getType())));
        } catch (JMException e) {
          throw e;
        } catch (Exception e) {
          throw new MBeanException(e, "Bad value for " + attr.getName() + " of " + name);
        }
      }
    }
  }
}
