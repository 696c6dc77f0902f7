/*
 * Extension descriptor root bean giving access to the charset, container, JSP, reference, session
 * and URL match map parts; of these, only the reference descriptor can be replaced through a
 * setter.
 */
package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface WebAppExtDescriptorMBean extends XMLElementMBean {
  CharsetParamsMBean getCharsetParams();

  ContainerDescriptorMBean getContainerDescriptor();

  JspDescriptorMBean getJspDescriptor();

  ReferenceDescriptorMBean getReferenceDescriptor();

  void setReferenceDescriptor(ReferenceDescriptorMBean value);

  SessionDescriptorMBean getSessionDescriptor();

  URLMatchMapMBean getURLMatchMap();
}
