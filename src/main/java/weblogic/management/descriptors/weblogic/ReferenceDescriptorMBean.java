package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface ReferenceDescriptorMBean extends XMLElementMBean {
  void addEJBLocalReferenceDescription(EJBLocalReferenceDescriptionMBean value);

  void addEJBReferenceDescription(EJBReferenceDescriptionMBean value);

  void addResourceDescription(ResourceDescriptionMBean value);

  EJBLocalReferenceDescriptionMBean[] getEJBLocalReferenceDescriptions();

  void setEJBLocalReferenceDescriptions(EJBLocalReferenceDescriptionMBean[] value);

  EJBReferenceDescriptionMBean[] getEJBReferenceDescriptions();

  void setEJBReferenceDescriptions(EJBReferenceDescriptionMBean[] value);

  ResourceDescriptionMBean[] getResourceDescriptions();

  void setResourceDescriptions(ResourceDescriptionMBean[] value);

  void removeEJBLocalReferenceDescription(EJBLocalReferenceDescriptionMBean value);

  void removeEJBReferenceDescription(EJBReferenceDescriptionMBean value);

  void removeResourceDescription(ResourceDescriptionMBean value);
}
