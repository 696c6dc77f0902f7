package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface ReferenceDescriptorMBean extends XMLElementMBean {
  void addEjbReference(EjbReferenceDescriptionMBean value);

  void addResourceReference(ResourceDescriptionMBean value);

  EjbReferenceDescriptionMBean[] getEjbReferences();

  void setEjbReferences(EjbReferenceDescriptionMBean[] value);

  ResourceDescriptionMBean[] getResourceReferences();

  void setResourceReferences(ResourceDescriptionMBean[] value);
}
