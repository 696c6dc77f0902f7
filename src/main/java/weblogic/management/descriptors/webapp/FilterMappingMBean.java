package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface FilterMappingMBean extends XMLElementMBean {
  FilterMBean getFilter();

  void setFilter(FilterMBean value);

  ServletMBean getServlet();

  void setServlet(ServletMBean value);

  String getUrlPattern();

  void setUrlPattern(String value);
}
