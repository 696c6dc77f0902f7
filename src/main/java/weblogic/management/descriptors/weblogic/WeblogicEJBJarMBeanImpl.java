package weblogic.management.descriptors.weblogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <weblogic-ejb-jar> element of a descriptor, held as a bean.
 */
public class WeblogicEJBJarMBeanImpl extends XMLElementMBeanDelegate implements WeblogicEJBJarMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "idempotent-methods", "setIdempotentMethods", "weblogic.management.descriptors.weblogic.IdempotentMethodsMBeanImpl",
    "weblogic-enterprise-bean", "addWeblogicEnterpriseBean", "weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBeanImpl",
    "security-role-assignment", "addSecurityRoleAssignment", "weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBeanImpl",
    "transaction-isolation", "addTransactionIsolation", "weblogic.management.descriptors.weblogic.TransactionIsolationMBeanImpl",
  };

  private String description;
  private IdempotentMethodsMBean idempotentMethods;
  private List weblogicEnterpriseBeans = new ArrayList();
  private List securityRoleAssignments = new ArrayList();
  private List transactionIsolations = new ArrayList();

  public WeblogicEJBJarMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public IdempotentMethodsMBean getIdempotentMethods() {
    return idempotentMethods;
  }

  public void setIdempotentMethods(IdempotentMethodsMBean value) {
    IdempotentMethodsMBean old = idempotentMethods;
    idempotentMethods = value;
    checkChange("idempotentMethods", old, idempotentMethods);
  }

  public WeblogicEnterpriseBeanMBean[] getWeblogicEnterpriseBeans() {
    return (WeblogicEnterpriseBeanMBean[]) weblogicEnterpriseBeans.toArray(new WeblogicEnterpriseBeanMBean[weblogicEnterpriseBeans.size()]);
  }

  public void setWeblogicEnterpriseBeans(WeblogicEnterpriseBeanMBean[] value) {
    WeblogicEnterpriseBeanMBean[] old = getWeblogicEnterpriseBeans();
    weblogicEnterpriseBeans.clear();
    if (value != null)
      weblogicEnterpriseBeans.addAll(Arrays.asList(value));
    checkChange("weblogicEnterpriseBeans", old, getWeblogicEnterpriseBeans());
  }

  public void addWeblogicEnterpriseBean(WeblogicEnterpriseBeanMBean value) {
    WeblogicEnterpriseBeanMBean[] old = getWeblogicEnterpriseBeans();
    weblogicEnterpriseBeans.add(value);
    checkChange("weblogicEnterpriseBeans", old, getWeblogicEnterpriseBeans());
  }

  public void removeWeblogicEnterpriseBean(WeblogicEnterpriseBeanMBean value) {
    WeblogicEnterpriseBeanMBean[] old = getWeblogicEnterpriseBeans();
    weblogicEnterpriseBeans.remove(value);
    checkChange("weblogicEnterpriseBeans", old, getWeblogicEnterpriseBeans());
  }

  public SecurityRoleAssignmentMBean[] getSecurityRoleAssignments() {
    return (SecurityRoleAssignmentMBean[]) securityRoleAssignments.toArray(new SecurityRoleAssignmentMBean[securityRoleAssignments.size()]);
  }

  public void setSecurityRoleAssignments(SecurityRoleAssignmentMBean[] value) {
    SecurityRoleAssignmentMBean[] old = getSecurityRoleAssignments();
    securityRoleAssignments.clear();
    if (value != null)
      securityRoleAssignments.addAll(Arrays.asList(value));
    checkChange("securityRoleAssignments", old, getSecurityRoleAssignments());
  }

  public void addSecurityRoleAssignment(SecurityRoleAssignmentMBean value) {
    SecurityRoleAssignmentMBean[] old = getSecurityRoleAssignments();
    securityRoleAssignments.add(value);
    checkChange("securityRoleAssignments", old, getSecurityRoleAssignments());
  }

  public TransactionIsolationMBean[] getTransactionIsolations() {
    return (TransactionIsolationMBean[]) transactionIsolations.toArray(new TransactionIsolationMBean[transactionIsolations.size()]);
  }

  public void setTransactionIsolations(TransactionIsolationMBean[] value) {
    TransactionIsolationMBean[] old = getTransactionIsolations();
    transactionIsolations.clear();
    if (value != null)
      transactionIsolations.addAll(Arrays.asList(value));
    checkChange("transactionIsolations", old, getTransactionIsolations());
  }

  public void addTransactionIsolation(TransactionIsolationMBean value) {
    TransactionIsolationMBean[] old = getTransactionIsolations();
    transactionIsolations.add(value);
    checkChange("transactionIsolations", old, getTransactionIsolations());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (idempotentMethods != null) {
      idempotentMethods.setParent(this);
      idempotentMethods.register();
    }
    for (int i = 0; i < weblogicEnterpriseBeans.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) weblogicEnterpriseBeans.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < securityRoleAssignments.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) securityRoleAssignments.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < transactionIsolations.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) transactionIsolations.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-ejb-jar");
    indent += 2;
    element(buf, indent, "description", getDescription());
    child(buf, indent, "idempotent-methods", idempotentMethods);
    for (int i = 0; i < weblogicEnterpriseBeans.size(); i++)
      child(buf, indent, "weblogic-enterprise-bean", (XMLElementMBean) weblogicEnterpriseBeans.get(i));
    for (int i = 0; i < securityRoleAssignments.size(); i++)
      child(buf, indent, "security-role-assignment", (XMLElementMBean) securityRoleAssignments.get(i));
    for (int i = 0; i < transactionIsolations.size(); i++)
      child(buf, indent, "transaction-isolation", (XMLElementMBean) transactionIsolations.get(i));
    close(buf, indent - 2, "weblogic-ejb-jar");
    return buf.toString();
  }
}
