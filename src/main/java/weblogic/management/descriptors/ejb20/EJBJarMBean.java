package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;

public interface EJBJarMBean extends weblogic.management.descriptors.ejb11.EJBJarMBean {
  void setAssemblyDescriptor(AssemblyDescriptorMBean value);

  EnterpriseBeansMBean getEnterpriseBeans();

  RelationshipsMBean getRelationships();

  void setRelationships(RelationshipsMBean value);
}
