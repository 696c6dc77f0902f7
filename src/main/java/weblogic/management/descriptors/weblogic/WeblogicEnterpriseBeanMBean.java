package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface WeblogicEnterpriseBeanMBean extends XMLElementMBean {
  String getEJBName();

  void setEJBName(String value);

  boolean getEnableCallByReference();

  void setEnableCallByReference(boolean value);

  EntityDescriptorMBean getEntityDescriptor();

  void setEntityDescriptor(EntityDescriptorMBean value);

  String getJNDIName();

  void setJNDIName(String value);

  String getLocalJNDIName();

  void setLocalJNDIName(String value);

  MessageDrivenDescriptorMBean getMessageDrivenDescriptor();

  void setMessageDrivenDescriptor(MessageDrivenDescriptorMBean value);

  ReferenceDescriptorMBean getReferenceDescriptor();

  void setReferenceDescriptor(ReferenceDescriptorMBean value);

  String getRunAsIdentityPrincipal();

  void setRunAsIdentityPrincipal(String value);

  StatefulSessionDescriptorMBean getStatefulSessionDescriptor();

  void setStatefulSessionDescriptor(StatefulSessionDescriptorMBean value);

  StatelessSessionDescriptorMBean getStatelessSessionDescriptor();

  void setStatelessSessionDescriptor(StatelessSessionDescriptorMBean value);

  TransactionDescriptorMBean getTransactionDescriptor();

  void setTransactionDescriptor(TransactionDescriptorMBean value);
}
