package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.ResourceRefMBean;

public interface ResourceDescriptionMBean extends XMLElementMBean {
  String getJndiName();

  void setJndiName(String value);

  ResourceRefMBean getResourceReference();

  void setResourceReference(ResourceRefMBean value);
}
