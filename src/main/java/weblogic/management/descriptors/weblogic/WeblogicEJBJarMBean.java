package weblogic.management.descriptors.weblogic;

import weblogic.management.descriptors.XMLElementMBean;

public interface WeblogicEJBJarMBean extends XMLElementMBean {
  String getDescription();
  void setDescription(String value);
  void addSecurityRoleAssignment(SecurityRoleAssignmentMBean value);

  void addTransactionIsolation(TransactionIsolationMBean value);

  void addWeblogicEnterpriseBean(WeblogicEnterpriseBeanMBean value);

  IdempotentMethodsMBean getIdempotentMethods();

  void setIdempotentMethods(IdempotentMethodsMBean value);

  SecurityRoleAssignmentMBean[] getSecurityRoleAssignments();

  void setSecurityRoleAssignments(SecurityRoleAssignmentMBean[] value);

  TransactionIsolationMBean[] getTransactionIsolations();

  void setTransactionIsolations(TransactionIsolationMBean[] value);

  WeblogicEnterpriseBeanMBean[] getWeblogicEnterpriseBeans();

  void setWeblogicEnterpriseBeans(WeblogicEnterpriseBeanMBean[] value);

  void removeWeblogicEnterpriseBean(WeblogicEnterpriseBeanMBean value);
}
