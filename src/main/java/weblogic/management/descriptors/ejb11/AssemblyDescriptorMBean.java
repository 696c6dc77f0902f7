package weblogic.management.descriptors.ejb11;

import weblogic.management.descriptors.XMLElementMBean;

public interface AssemblyDescriptorMBean extends XMLElementMBean {
  void addContainerTransaction(ContainerTransactionMBean value);

  void addMethodPermission(MethodPermissionMBean value);

  void addSecurityRole(SecurityRoleMBean value);

  ContainerTransactionMBean[] getContainerTransactions();

  void setContainerTransactions(ContainerTransactionMBean[] value);

  MethodPermissionMBean[] getMethodPermissions();

  void setMethodPermissions(MethodPermissionMBean[] value);

  SecurityRoleMBean[] getSecurityRoles();

  void setSecurityRoles(SecurityRoleMBean[] value);
}
