package weblogic.management.descriptors;

import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean;
import weblogic.management.descriptors.webservice.WebServicesMBean;

public interface WebDescriptorMBean extends TopLevelDescriptorMBean {
  WebAppDescriptorMBean getWebAppDescriptor();

  void setWebAppDescriptor(WebAppDescriptorMBean value);

  WebAppExtDescriptorMBean getWebAppExtDescriptor();

  void setWebAppExtDescriptor(WebAppExtDescriptorMBean value);

  WebServicesMBean getWebServices();
}
