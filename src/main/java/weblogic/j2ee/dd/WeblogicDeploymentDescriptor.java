package weblogic.j2ee.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.application.weblogic.ApplicationParamMBean;
import weblogic.management.descriptors.application.weblogic.EjbMBean;
import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.SecurityMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.management.descriptors.application.weblogic.XMLMBean;

/**
 * The <weblogic-application> element of a descriptor, held as a bean.
 */
public class WeblogicDeploymentDescriptor extends XMLElementMBeanDelegate implements WeblogicApplicationMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "xml", "setXML", "weblogic.management.descriptors.application.weblogic.XMLMBeanImpl",
    "security", "setSecurity", "weblogic.management.descriptors.application.weblogic.SecurityMBeanImpl",
    "ejb", "setEjb", "weblogic.management.descriptors.application.weblogic.EjbMBeanImpl",
    "jdbc-connection-pool", "addJdbcConnectionPool", "weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBeanImpl",
    "application-param", "addParameter", "weblogic.management.descriptors.application.weblogic.ApplicationParamMBeanImpl",
  };

  private XMLMBean xml;
  private SecurityMBean security;
  private EjbMBean ejb;
  private String encoding;
  private List jdbcConnectionPools = new ArrayList();
  private List parameters = new ArrayList();

  public WeblogicDeploymentDescriptor() {
  }

  public XMLMBean getXML() {
    return xml;
  }

  public void setXML(XMLMBean value) {
    XMLMBean old = xml;
    xml = value;
    checkChange("xML", old, xml);
  }

  public SecurityMBean getSecurity() {
    return security;
  }

  public void setSecurity(SecurityMBean value) {
    SecurityMBean old = security;
    security = value;
    checkChange("security", old, security);
  }

  public EjbMBean getEjb() {
    return ejb;
  }

  public void setEjb(EjbMBean value) {
    EjbMBean old = ejb;
    ejb = value;
    checkChange("ejb", old, ejb);
  }

  public String getEncoding() {
    return encoding;
  }

  public void setEncoding(String value) {
    String old = encoding;
    encoding = value;
    checkChange("encoding", old, encoding);
  }

  public JdbcConnectionPoolMBean[] getJdbcConnectionPools() {
    return (JdbcConnectionPoolMBean[]) jdbcConnectionPools.toArray(new JdbcConnectionPoolMBean[jdbcConnectionPools.size()]);
  }

  public void setJdbcConnectionPools(JdbcConnectionPoolMBean[] value) {
    JdbcConnectionPoolMBean[] old = getJdbcConnectionPools();
    jdbcConnectionPools.clear();
    if (value != null)
      jdbcConnectionPools.addAll(Arrays.asList(value));
    checkChange("jdbcConnectionPools", old, getJdbcConnectionPools());
  }

  public void addJdbcConnectionPool(JdbcConnectionPoolMBean value) {
    JdbcConnectionPoolMBean[] old = getJdbcConnectionPools();
    jdbcConnectionPools.add(value);
    checkChange("jdbcConnectionPools", old, getJdbcConnectionPools());
  }

  public ApplicationParamMBean[] getParameters() {
    return (ApplicationParamMBean[]) parameters.toArray(new ApplicationParamMBean[parameters.size()]);
  }

  public void setParameters(ApplicationParamMBean[] value) {
    ApplicationParamMBean[] old = getParameters();
    parameters.clear();
    if (value != null)
      parameters.addAll(Arrays.asList(value));
    checkChange("parameters", old, getParameters());
  }

  public void addParameter(ApplicationParamMBean value) {
    ApplicationParamMBean[] old = getParameters();
    parameters.add(value);
    checkChange("parameters", old, getParameters());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (xml != null) {
      xml.setParent(this);
      xml.register();
    }
    if (security != null) {
      security.setParent(this);
      security.register();
    }
    if (ejb != null) {
      ejb.setParent(this);
      ejb.register();
    }
    for (int i = 0; i < jdbcConnectionPools.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) jdbcConnectionPools.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < parameters.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) parameters.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-application");
    indent += 2;
    child(buf, indent, "xml", xml);
    child(buf, indent, "security", security);
    child(buf, indent, "ejb", ejb);
    for (int i = 0; i < jdbcConnectionPools.size(); i++)
      child(buf, indent, "jdbc-connection-pool", (XMLElementMBean) jdbcConnectionPools.get(i));
    for (int i = 0; i < parameters.size(); i++)
      child(buf, indent, "application-param", (XMLElementMBean) parameters.get(i));
    close(buf, indent - 2, "weblogic-application");
    return buf.toString();
  }
}
