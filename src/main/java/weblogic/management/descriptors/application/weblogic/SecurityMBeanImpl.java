package weblogic.management.descriptors.application.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <security> element of a descriptor, held as a bean.
 */
public class SecurityMBeanImpl extends XMLElementMBeanDelegate implements SecurityMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "realm-name", "setRealmName", null,
  };

  private String realmName;

  public SecurityMBeanImpl() {
  }

  public String getRealmName() {
    return realmName;
  }

  public void setRealmName(String value) {
    String old = realmName;
    realmName = value;
    checkChange("realmName", old, realmName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "security");
    indent += 2;
    element(buf, indent, "realm-name", getRealmName());
    close(buf, indent - 2, "security");
    return buf.toString();
  }
}
