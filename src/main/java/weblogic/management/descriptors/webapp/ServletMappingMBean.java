package weblogic.management.descriptors.webapp;

import weblogic.management.descriptors.XMLElementMBean;

public interface ServletMappingMBean extends XMLElementMBean {
  ServletMBean getServlet();

  void setServlet(ServletMBean value);

  String getServletName();

  void setServletName(String value);

  String getURLPattern();

  void setURLPattern(String value);
}
