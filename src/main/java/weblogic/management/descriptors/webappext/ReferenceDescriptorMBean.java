package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.ResourceEnvDescriptionMBean;

public interface ReferenceDescriptorMBean extends XMLElementMBean {
  void addEjbReference(EjbReferenceDescriptionMBean value);

  void addResourceReference(ResourceDescriptionMBean value);

  EjbReferenceDescriptionMBean[] getEjbReferences();

  void setEjbReferences(EjbReferenceDescriptionMBean[] value);

  ResourceDescriptionMBean[] getResourceReferences();

  void setResourceReferences(ResourceDescriptionMBean[] value);

  void addResourceEnvDescription(ResourceEnvDescriptionMBean value);

  ResourceEnvDescriptionMBean[] getResourceEnvDescriptions();

  void setResourceEnvDescriptions(ResourceEnvDescriptionMBean[] value);

  void removeEjbReference(EjbReferenceDescriptionMBean value);

  void removeResourceReference(ResourceDescriptionMBean value);

  void removeResourceEnvDescription(ResourceEnvDescriptionMBean value);
}
