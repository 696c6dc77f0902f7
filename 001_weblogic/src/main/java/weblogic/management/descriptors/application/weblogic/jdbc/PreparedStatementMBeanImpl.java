package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <prepared-statement> element of a descriptor, held as a bean.
 */
public class PreparedStatementMBeanImpl extends XMLElementMBeanDelegate implements PreparedStatementMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "cache-size", "setCacheSize", null,
  };

  private int cacheSize;

  public PreparedStatementMBeanImpl() {
  }

  public int getCacheSize() {
    return cacheSize;
  }

  public void setCacheSize(int value) {
    int old = cacheSize;
    cacheSize = value;
    checkChange("cacheSize", old, cacheSize);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "prepared-statement");
    indent += 2;
    if (getCacheSize() != 0)
      element(buf, indent, "cache-size", String.valueOf(getCacheSize()));
    close(buf, indent - 2, "prepared-statement");
    return buf.toString();
  }
}
