package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;

/**
 * The <servlet-mapping> element of a descriptor, held as a bean.
 */
public class ServletMappingDescriptor extends BaseServletDescriptor implements ServletMappingMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "servlet-name", "setServletName", null,
    "url-pattern", "setURLPattern", null,
  };

  private String servletName;
  private ServletMBean servlet;
  private String urlPattern;

  public ServletMappingDescriptor() {
  }

  /** Maps the URL pattern to the servlet. */
  public ServletMappingDescriptor(ServletMBean servlet, String urlPattern) {
    this.servlet = servlet;
    this.servletName = servlet.getServletName();
    this.urlPattern = urlPattern;
  }

  public String getServletName() {
    return servletName;
  }

  public void setServletName(String value) {
    String old = servletName;
    servletName = value;
    checkChange("servletName", old, servletName);
  }

  public ServletMBean getServlet() {
    return servlet;
  }

  public void setServlet(ServletMBean value) {
    ServletMBean old = servlet;
    servlet = value;
    checkChange("servlet", old, servlet);
  }

  public String getURLPattern() {
    return urlPattern;
  }

  public void setURLPattern(String value) {
    String old = urlPattern;
    urlPattern = value;
    checkChange("uRLPattern", old, urlPattern);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "servlet-mapping");
    indent += 2;
    element(buf, indent, "servlet-name", getServletName());
    element(buf, indent, "url-pattern", getURLPattern());
    close(buf, indent - 2, "servlet-mapping");
    return buf.toString();
  }
}
