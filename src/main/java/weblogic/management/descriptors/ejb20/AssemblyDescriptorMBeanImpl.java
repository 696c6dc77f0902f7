package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.MethodPermissionMBean;
import weblogic.management.descriptors.ejb11.SecurityRoleMBean;

/**
 * The <assembly-descriptor> element of a descriptor, held as a bean.
 */
public class AssemblyDescriptorMBeanImpl extends XMLElementMBeanDelegate implements AssemblyDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "container-transaction", "addContainerTransaction", "weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl",
    "method-permission", "addMethodPermission", "weblogic.management.descriptors.ejb11.MethodPermissionMBeanImpl",
    "security-role", "addSecurityRole", "weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl",
    "exclude-list", "setExcludeList", "weblogic.management.descriptors.ejb20.ExcludeListMBeanImpl",
  };

  private ExcludeListMBean excludeList;
  private List containerTransactions = new ArrayList();
  private List methodPermissions = new ArrayList();
  private List securityRoles = new ArrayList();

  public AssemblyDescriptorMBeanImpl() {
  }

  public ExcludeListMBean getExcludeList() {
    return excludeList;
  }

  public void setExcludeList(ExcludeListMBean value) {
    ExcludeListMBean old = excludeList;
    excludeList = value;
    checkChange("excludeList", old, excludeList);
  }

  public ContainerTransactionMBean[] getContainerTransactions() {
    return (ContainerTransactionMBean[]) containerTransactions.toArray(new ContainerTransactionMBean[containerTransactions.size()]);
  }

  public void setContainerTransactions(ContainerTransactionMBean[] value) {
    ContainerTransactionMBean[] old = getContainerTransactions();
    containerTransactions.clear();
    if (value != null)
      containerTransactions.addAll(Arrays.asList(value));
    checkChange("containerTransactions", old, getContainerTransactions());
  }

  public void addContainerTransaction(ContainerTransactionMBean value) {
    ContainerTransactionMBean[] old = getContainerTransactions();
    containerTransactions.add(value);
    checkChange("containerTransactions", old, getContainerTransactions());
  }

  public MethodPermissionMBean[] getMethodPermissions() {
    return (MethodPermissionMBean[]) methodPermissions.toArray(new MethodPermissionMBean[methodPermissions.size()]);
  }

  public void setMethodPermissions(MethodPermissionMBean[] value) {
    MethodPermissionMBean[] old = getMethodPermissions();
    methodPermissions.clear();
    if (value != null)
      methodPermissions.addAll(Arrays.asList(value));
    checkChange("methodPermissions", old, getMethodPermissions());
  }

  public void addMethodPermission(MethodPermissionMBean value) {
    MethodPermissionMBean[] old = getMethodPermissions();
    methodPermissions.add(value);
    checkChange("methodPermissions", old, getMethodPermissions());
  }

  public SecurityRoleMBean[] getSecurityRoles() {
    return (SecurityRoleMBean[]) securityRoles.toArray(new SecurityRoleMBean[securityRoles.size()]);
  }

  public void setSecurityRoles(SecurityRoleMBean[] value) {
    SecurityRoleMBean[] old = getSecurityRoles();
    securityRoles.clear();
    if (value != null)
      securityRoles.addAll(Arrays.asList(value));
    checkChange("securityRoles", old, getSecurityRoles());
  }

  public void addSecurityRole(SecurityRoleMBean value) {
    SecurityRoleMBean[] old = getSecurityRoles();
    securityRoles.add(value);
    checkChange("securityRoles", old, getSecurityRoles());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (excludeList != null) {
      excludeList.setParent(this);
      excludeList.register();
    }
    for (int i = 0; i < containerTransactions.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) containerTransactions.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < methodPermissions.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) methodPermissions.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < securityRoles.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) securityRoles.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "assembly-descriptor");
    indent += 2;
    for (int i = 0; i < securityRoles.size(); i++)
      child(buf, indent, "security-role", (XMLElementMBean) securityRoles.get(i));
    for (int i = 0; i < methodPermissions.size(); i++)
      child(buf, indent, "method-permission", (XMLElementMBean) methodPermissions.get(i));
    for (int i = 0; i < containerTransactions.size(); i++)
      child(buf, indent, "container-transaction", (XMLElementMBean) containerTransactions.get(i));
    child(buf, indent, "exclude-list", excludeList);
    close(buf, indent - 2, "assembly-descriptor");
    return buf.toString();
  }
}
