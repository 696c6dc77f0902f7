package weblogic.management.descriptors.webservice.old;

import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;

public interface WebServiceMBean extends XMLElementMBean {
  void cleanup();

  String getJNDIName();

  void setJNDIName(String value);

  ServletMappingMBean getMapping();

  void setMapping(ServletMappingMBean value);

  ServletMBean getServlet();

  void setServlet(ServletMBean value);

  String getURI();

  void setURI(String value);

  void validate() throws DescriptorValidationException;
}
