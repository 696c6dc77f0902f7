package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <invalidation-target> element of a descriptor, held as a bean.
 */
public class InvalidationTargetMBeanImpl extends XMLElementMBeanDelegate implements InvalidationTargetMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "ejb-name", "setEJBName", null,
  };

  private String ejbName;

  public InvalidationTargetMBeanImpl() {
  }

  public String getEJBName() {
    return ejbName;
  }

  public void setEJBName(String value) {
    String old = ejbName;
    ejbName = value;
    checkChange("eJBName", old, ejbName);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "invalidation-target");
    indent += 2;
    element(buf, indent, "ejb-name", getEJBName());
    close(buf, indent - 2, "invalidation-target");
    return buf.toString();
  }
}
