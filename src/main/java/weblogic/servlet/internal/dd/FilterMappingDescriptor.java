package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.FilterMappingMBean;
import weblogic.management.descriptors.webapp.ServletMBean;

/**
 * The <filter-mapping> element of a descriptor, held as a bean.
 */
public class FilterMappingDescriptor extends BaseServletDescriptor implements FilterMappingMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "filter-name", "setFilter", "=weblogic.servlet.internal.dd.FilterDescriptor:setFilterName",
    "url-pattern", "setUrlPattern", null,
    "servlet-name", "setServlet", "=weblogic.servlet.internal.dd.ServletDescriptor:setServletName",
  };

  private FilterMBean filter;
  private String urlPattern;
  private ServletMBean servlet;

  public FilterMappingDescriptor() {
  }

  public FilterMBean getFilter() {
    return filter;
  }

  public void setFilter(FilterMBean value) {
    FilterMBean old = filter;
    filter = value;
    checkChange("filter", old, filter);
  }

  public String getUrlPattern() {
    return urlPattern;
  }

  public void setUrlPattern(String value) {
    String old = urlPattern;
    urlPattern = value;
    checkChange("urlPattern", old, urlPattern);
  }

  public ServletMBean getServlet() {
    return servlet;
  }

  public void setServlet(ServletMBean value) {
    ServletMBean old = servlet;
    servlet = value;
    checkChange("servlet", old, servlet);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "filter-mapping");
    indent += 2;
    element(buf, indent, "filter-name", filter == null ? null : filter.getFilterName());
    element(buf, indent, "url-pattern", getUrlPattern());
    element(buf, indent, "servlet-name", servlet == null ? null : servlet.getServletName());
    close(buf, indent - 2, "filter-mapping");
    return buf.toString();
  }
}
