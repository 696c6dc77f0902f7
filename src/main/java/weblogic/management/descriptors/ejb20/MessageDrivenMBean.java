package weblogic.management.descriptors.ejb20;

import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;

public interface MessageDrivenMBean extends EnterpriseBeanMBean {
  void addEJBLocalRef(EJBLocalRefMBean value);

  void addResourceEnvRef(ResourceEnvRefMBean value);

  String getDescription();

  void setDescription(String value);

  String getDisplayName();

  void setDisplayName(String value);

  String getSmallIcon();

  void setSmallIcon(String value);

  String getLargeIcon();

  void setLargeIcon(String value);

  SecurityIdentityMBean getSecurityIdentity();

  void setSecurityIdentity(SecurityIdentityMBean value);

  String getAcknowledgeMode();

  void setAcknowledgeMode(String value);

  EJBLocalRefMBean[] getEJBLocalRefs();

  void setEJBLocalRefs(EJBLocalRefMBean[] value);

  void setEJBRefs(EJBRefMBean[] value);

  void setEnvEntries(EnvEntryMBean[] value);

  MessageDrivenDestinationMBean getMessageDrivenDestination();

  void setMessageDrivenDestination(MessageDrivenDestinationMBean value);

  String getMessageSelector();

  void setMessageSelector(String value);

  ResourceEnvRefMBean[] getResourceEnvRefs();

  void setResourceEnvRefs(ResourceEnvRefMBean[] value);

  String getTransactionType();

  void setTransactionType(String value);

  void removeEJBLocalRef(EJBLocalRefMBean value);
}
