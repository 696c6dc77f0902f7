package weblogic.management.descriptors.cmp11;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <weblogic-rdbms-jar> element of a descriptor, held as a bean.
 */
public class WeblogicRDBMSJarMBeanImpl extends XMLElementMBeanDelegate implements WeblogicRDBMSJarMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "weblogic-rdbms-bean", "addWeblogicRDBMSBean", "weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBeanImpl",
    "create-default-dbms-tables", "setCreateDefaultDBMSTables", null,
    "validate-db-schema-with", "setValidateDbSchemaWith", null,
  };

  private String validateDbSchemaWith;
  private List weblogicRDBMSBeans = new ArrayList();
  private boolean createDefaultDBMSTables;

  public WeblogicRDBMSJarMBeanImpl() {
  }

  public String getValidateDbSchemaWith() {
    return validateDbSchemaWith;
  }

  public void setValidateDbSchemaWith(String value) {
    String old = validateDbSchemaWith;
    validateDbSchemaWith = value;
    checkChange("validateDbSchemaWith", old, validateDbSchemaWith);
  }

  public WeblogicRDBMSBeanMBean[] getWeblogicRDBMSBeans() {
    return (WeblogicRDBMSBeanMBean[]) weblogicRDBMSBeans.toArray(new WeblogicRDBMSBeanMBean[weblogicRDBMSBeans.size()]);
  }

  public void setWeblogicRDBMSBeans(WeblogicRDBMSBeanMBean[] value) {
    WeblogicRDBMSBeanMBean[] old = getWeblogicRDBMSBeans();
    weblogicRDBMSBeans.clear();
    if (value != null)
      weblogicRDBMSBeans.addAll(Arrays.asList(value));
    checkChange("weblogicRDBMSBeans", old, getWeblogicRDBMSBeans());
  }

  public void addWeblogicRDBMSBean(WeblogicRDBMSBeanMBean value) {
    WeblogicRDBMSBeanMBean[] old = getWeblogicRDBMSBeans();
    weblogicRDBMSBeans.add(value);
    checkChange("weblogicRDBMSBeans", old, getWeblogicRDBMSBeans());
  }

  public void removeWeblogicRDBMSBean(WeblogicRDBMSBeanMBean value) {
    WeblogicRDBMSBeanMBean[] old = getWeblogicRDBMSBeans();
    weblogicRDBMSBeans.remove(value);
    checkChange("weblogicRDBMSBeans", old, getWeblogicRDBMSBeans());
  }

  public boolean getCreateDefaultDBMSTables() {
    return createDefaultDBMSTables;
  }

  public void setCreateDefaultDBMSTables(boolean value) {
    boolean old = createDefaultDBMSTables;
    createDefaultDBMSTables = value;
    checkChange("createDefaultDBMSTables", old, createDefaultDBMSTables);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < weblogicRDBMSBeans.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) weblogicRDBMSBeans.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-rdbms-jar");
    indent += 2;
    for (int i = 0; i < weblogicRDBMSBeans.size(); i++)
      child(buf, indent, "weblogic-rdbms-bean", (XMLElementMBean) weblogicRDBMSBeans.get(i));
    element(buf, indent, "create-default-dbms-tables", getCreateDefaultDBMSTables() ? "True" : "False");
    element(buf, indent, "validate-db-schema-with", getValidateDbSchemaWith());
    close(buf, indent - 2, "weblogic-rdbms-jar");
    return buf.toString();
  }
}
