package weblogic.management.descriptors.toplevel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBean;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;

/**
 * The descriptors of one EJB jar taken together: ejb-jar.xml, weblogic-ejb-jar.xml and the CMP
 * descriptors (1.1 and 2.0), each of these kept with the path it has in the jar.
 */
public class EJBDescriptorMBeanImpl extends XMLElementMBeanDelegate implements EJBDescriptorMBean {
  private static final long serialVersionUID = 1L;

  public static final String EJB_JAR = "META-INF/ejb-jar.xml";
  public static final String WL_EJB_JAR = "META-INF/weblogic-ejb-jar.xml";

  private EJBJarMBean ejbJar;
  private WeblogicEJBJarMBean wlEjbJar;
  private final Map rdbms11 = new LinkedHashMap();
  private final Map rdbms20 = new LinkedHashMap();
  private String jarFileName;
  private String parsingErrorMessage;
  private String destination;

  public EJBDescriptorMBeanImpl() {
  }

  public EJBJarMBean getEJBJarMBean() {
    return ejbJar;
  }

  public void setEJBJarMBean(EJBJarMBean value) {
    EJBJarMBean old = ejbJar;
    ejbJar = value;
    checkChange("EJBJarMBean", old, ejbJar);
  }

  public WeblogicEJBJarMBean getWeblogicEJBJarMBean() {
    return wlEjbJar;
  }

  public void setWeblogicEJBJarMBean(WeblogicEJBJarMBean value) {
    WeblogicEJBJarMBean old = wlEjbJar;
    wlEjbJar = value;
    checkChange("weblogicEJBJarMBean", old, wlEjbJar);
  }

  public String getJarFileName() {
    return jarFileName;
  }

  public void setJarFileName(String value) {
    jarFileName = value;
  }

  /** Why the descriptors could not be read, or null when they were. */
  public String getParsingErrorMessage() {
    return parsingErrorMessage;
  }

  public void setParsingErrorMessage(String value) {
    parsingErrorMessage = value;
  }

  /** CMP 1.1 descriptors, each mapped to its path in the jar. */
  public Map get11RDBMSDescriptorMap() {
    return rdbms11;
  }

  /** CMP 2.0 descriptors, each mapped to its path in the jar. */
  public Map get20RDBMSDescriptorMap() {
    return rdbms20;
  }

  public weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[] getWeblogicRDBMSJarMBeans() {
    return (weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[]) rdbms11.keySet().toArray(
      new weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[rdbms11.size()]);
  }

  public void addWeblogicRDBMSJarMBean(weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean jar, String path) {
    rdbms11.put(jar, path);
  }

  public WeblogicRDBMSJarMBean[] getWeblogicRDBMSJar20MBeans() {
    return (WeblogicRDBMSJarMBean[]) rdbms20.keySet().toArray(new WeblogicRDBMSJarMBean[rdbms20.size()]);
  }

  public void setWeblogicRDBMSJar20MBeans(WeblogicRDBMSJarMBean[] value) {
    rdbms20.clear();
    for (int i = 0; value != null && i < value.length; i++)
      addWeblogicRDBMSJar20MBean(value[i]);
  }

  /** A new CMP 2.0 descriptor is kept under the path that the standard file name gives. */
  public void addWeblogicRDBMSJar20MBean(WeblogicRDBMSJarMBean value) {
    addWeblogicRDBMSJar20MBean(value, "META-INF/weblogic-cmp-rdbms-jar" + (rdbms20.isEmpty() ? "" : "-" + rdbms20.size()) + ".xml");
  }

  public void addWeblogicRDBMSJar20MBean(WeblogicRDBMSJarMBean value, String path) {
    WeblogicRDBMSJarMBean[] old = getWeblogicRDBMSJar20MBeans();
    rdbms20.put(value, path);
    checkChange("weblogicRDBMSJar20MBeans", old, getWeblogicRDBMSJar20MBeans());
  }

  /**
   * Writes one document. With header set it starts with the XML declaration.
   */
  private static void write(ByteArrayOutputStream out, XMLElementMBean root, boolean header) {
    if (root == null)
      return;
    try {
      if (header)
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\n".getBytes("UTF-8"));
      out.write(root.toXML(0).getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e.toString());
    } catch (IOException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public void persistEJBJarDescriptor(ByteArrayOutputStream out, boolean header) {
    write(out, ejbJar, header);
  }

  public void persistWLEJBJarDescriptor(ByteArrayOutputStream out, boolean header) {
    write(out, wlEjbJar, header);
  }

  public void persist11RDBMSJarDescriptor(ByteArrayOutputStream out,
                                          weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean jar,
                                          boolean header) {
    write(out, jar, header);
  }

  public void persist20RDBMSJarDescriptor(ByteArrayOutputStream out, WeblogicRDBMSJarMBean jar, boolean header) {
    write(out, jar, header);
  }

  /** Each descriptor as it would be written, by its path in the jar. */
  private Map documents() {
    Map docs = new LinkedHashMap();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (ejbJar != null) {
      persistEJBJarDescriptor(out, true);
      docs.put(EJB_JAR, out.toByteArray());
    }
    if (wlEjbJar != null) {
      out = new ByteArrayOutputStream();
      persistWLEJBJarDescriptor(out, true);
      docs.put(WL_EJB_JAR, out.toByteArray());
    }
    for (Iterator it = rdbms11.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      out = new ByteArrayOutputStream();
      write(out, (XMLElementMBean) e.getKey(), true);
      docs.put(e.getValue(), out.toByteArray());
    }
    for (Iterator it = rdbms20.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      out = new ByteArrayOutputStream();
      write(out, (XMLElementMBean) e.getKey(), true);
      docs.put(e.getValue(), out.toByteArray());
    }
    return docs;
  }

  /** The jar file, or exploded jar directory, that persist writes to. */
  public void usePersistenceDestination(String path) {
    destination = path;
  }

  /**
   * Writes every descriptor into the destination: into its files under a directory, or into the
   * jar, whose other entries are kept.
   */
  public void persist() throws IOException {
    if (destination == null)
      throw new IOException("usePersistenceDestination must be called before persist");
    writeDocuments(destination, documents());
  }

  /**
   * Checks that each descriptor is a well-formed document and that every bean that
   * weblogic-ejb-jar.xml describes is one that ejb-jar.xml declares.
   */
  public void validate() throws DescriptorValidationException {
    checkDocuments(documents());
    if (ejbJar == null || wlEjbJar == null)
      return;
    Set names = new HashSet();
    EnterpriseBeansMBean beans = ejbJar.getEnterpriseBeans();
    if (beans != null) {
      ArrayList all = new ArrayList();
      all.addAll(java.util.Arrays.asList(beans.getEntities()));
      all.addAll(java.util.Arrays.asList(beans.getSessions()));
      if (beans instanceof weblogic.management.descriptors.ejb20.EnterpriseBeansMBean)
        all.addAll(java.util.Arrays.asList(
          ((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) beans).getMessageDrivens()));
      for (int i = 0; i < all.size(); i++)
        names.add(((EnterpriseBeanMBean) all.get(i)).getEJBName());
    }
    WeblogicEnterpriseBeanMBean[] wl = wlEjbJar.getWeblogicEnterpriseBeans();
    for (int i = 0; i < wl.length; i++)
      if (!names.contains(wl[i].getEJBName()))
        throw new DescriptorValidationException(WL_EJB_JAR + " describes the bean " + wl[i].getEJBName()
                                                + ", which " + EJB_JAR + " does not declare");
  }

  public void register() throws ManagementException {
    super.register();
    if (ejbJar != null) {
      ejbJar.setParent(this);
      ejbJar.register();
    }
    if (wlEjbJar != null) {
      wlEjbJar.setParent(this);
      wlEjbJar.register();
    }
    for (Iterator it = rdbms11.keySet().iterator(); it.hasNext();) {
      XMLElementMBean jar = (XMLElementMBean) it.next();
      jar.setParent(this);
      jar.register();
    }
    for (Iterator it = rdbms20.keySet().iterator(); it.hasNext();) {
      XMLElementMBean jar = (XMLElementMBean) it.next();
      jar.setParent(this);
      jar.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    if (ejbJar != null)
      buf.append(ejbJar.toXML(indent));
    if (wlEjbJar != null)
      buf.append(wlEjbJar.toXML(indent));
    return buf.toString();
  }
}
