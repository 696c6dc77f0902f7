package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.URLMatchMapMBean;

/**
 * The <url-match-map> element of a descriptor, held as a bean: the class that matches the
 * URLs of the web application.
 */
public class URLMatchMapDescriptor extends BaseServletDescriptor implements URLMatchMapMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
  };

  private String className;

  public URLMatchMapDescriptor() {
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(String value) {
    String old = className;
    className = value;
    checkChange("className", old, className);
  }

  public String getURLMatchMap() {
    return getClassName();
  }

  public void setURLMatchMap(String value) {
    setClassName(value);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    element(buf, indent, "url-match-map", className);
    return buf.toString();
  }
}
