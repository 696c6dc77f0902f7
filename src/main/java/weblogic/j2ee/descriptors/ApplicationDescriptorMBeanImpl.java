package weblogic.j2ee.descriptors;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import weblogic.management.ManagementException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.application.J2EEApplicationDescriptorMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;

/**
 * The descriptors of one enterprise application taken together: META-INF/application.xml and
 * META-INF/weblogic-application.xml.
 */
public class ApplicationDescriptorMBeanImpl extends XMLElementMBeanDelegate implements ApplicationDescriptorMBean {
  private static final long serialVersionUID = 1L;

  public static final String APPLICATION_XML = "META-INF/application.xml";
  public static final String WL_APPLICATION_XML = "META-INF/weblogic-application.xml";

  private J2EEApplicationDescriptorMBean j2eeDescriptor;
  private WeblogicApplicationMBean wlDescriptor;
  private String destination;

  public ApplicationDescriptorMBeanImpl() {
  }

  /** The descriptor of the application, named and placed under its application bean. */
  public ApplicationDescriptorMBeanImpl(String name, ApplicationMBean application) {
    setName(name);
    setParent(application);
  }

  public J2EEApplicationDescriptorMBean getJ2EEApplicationDescriptor() {
    return j2eeDescriptor;
  }

  public void setJ2EEApplicationDescriptor(J2EEApplicationDescriptorMBean value) {
    J2EEApplicationDescriptorMBean old = j2eeDescriptor;
    j2eeDescriptor = value;
    checkChange("j2EEApplicationDescriptor", old, j2eeDescriptor);
  }

  public WeblogicApplicationMBean getWeblogicApplicationDescriptor() {
    return wlDescriptor;
  }

  public void setWeblogicApplicationDescriptor(WeblogicApplicationMBean value) {
    WeblogicApplicationMBean old = wlDescriptor;
    wlDescriptor = value;
    checkChange("weblogicApplicationDescriptor", old, wlDescriptor);
  }

  /** The archive, or exploded directory, that persist writes to. */
  public void usePersistenceDestination(String path) {
    destination = path;
  }

  /** Each descriptor as it would be written, by its path in the application. */
  private Map documents() {
    Map docs = new LinkedHashMap();
    put(docs, APPLICATION_XML, j2eeDescriptor);
    put(docs, WL_APPLICATION_XML, wlDescriptor);
    return docs;
  }

  private static void put(Map docs, String path, XMLElementMBean root) {
    if (root == null)
      return;
    try {
      docs.put(path, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\n" + root.toXML(0)).getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public void persist() throws IOException {
    if (destination == null)
      throw new IOException("usePersistenceDestination must be called before persist");
    writeDocuments(destination, documents());
  }

  public void validate() throws DescriptorValidationException {
    checkDocuments(documents());
  }

  public void register() throws ManagementException {
    super.register();
    if (j2eeDescriptor != null) {
      j2eeDescriptor.setParent(this);
      j2eeDescriptor.register();
    }
    if (wlDescriptor != null) {
      wlDescriptor.setParent(this);
      wlDescriptor.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    if (j2eeDescriptor != null)
      buf.append(j2eeDescriptor.toXML(indent));
    if (wlDescriptor != null)
      buf.append(wlDescriptor.toXML(indent));
    return buf.toString();
  }
}
