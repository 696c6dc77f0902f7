package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface WebAppExtDescriptorMBean extends XMLElementMBean {
  void addSecurityRoleAssignment(SecurityRoleAssignmentMBean value);

  void addVirtualDirectoryMapping(VirtualDirectoryMappingMBean value);

  CharsetParamsMBean getCharsetParams();

  void setCharsetParams(CharsetParamsMBean value);

  ContainerDescriptorMBean getContainerDescriptor();

  void setContainerDescriptor(ContainerDescriptorMBean value);

  JspDescriptorMBean getJspDescriptor();

  void setJspDescriptor(JspDescriptorMBean value);

  ReferenceDescriptorMBean getReferenceDescriptor();

  void setReferenceDescriptor(ReferenceDescriptorMBean value);

  SessionDescriptorMBean getSessionDescriptor();

  void setSessionDescriptor(SessionDescriptorMBean value);

  URLMatchMapMBean getURLMatchMap();

  void setURLMatchMap(URLMatchMapMBean value);

  void removeSecurityRoleAssignment(SecurityRoleAssignmentMBean value);

  void removeVirtualDirectoryMapping(VirtualDirectoryMappingMBean value);
}
