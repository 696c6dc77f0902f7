package weblogic.management.descriptors.ejb11;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <session> element of a descriptor, held as a bean.
 */
public class SessionMBeanImpl extends XMLElementMBeanDelegate implements SessionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "display-name", "setDisplayName", null,
    "small-icon", "setSmallIcon", null,
    "large-icon", "setLargeIcon", null,
    "ejb-name", "setEJBName", null,
    "home", "setHome", null,
    "remote", "setRemote", null,
    "ejb-class", "setEJBClass", null,
    "session-type", "setSessionType", null,
    "transaction-type", "setTransactionType", null,
    "env-entry", "addEnvEntry", "weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl",
    "ejb-ref", "addEJBRef", "weblogic.management.descriptors.ejb11.EJBRefMBeanImpl",
    "security-role-ref", "addSecurityRoleRef", "weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl",
    "resource-ref", "addResourceRef", "weblogic.management.descriptors.ejb11.ResourceRefMBeanImpl",
  };

  private String description;
  private String displayName;
  private String smallIcon;
  private String largeIcon;
  private String ejbName;
  private String home;
  private String remote;
  private String ejbClass;
  private String sessionType;
  private String transactionType;
  private List envEntries = new ArrayList();
  private List ejbRefs = new ArrayList();
  private List securityRoleRefs = new ArrayList();
  private List resourceRefs = new ArrayList();

  public SessionMBeanImpl() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String value) {
    String old = displayName;
    displayName = value;
    checkChange("displayName", old, displayName);
  }

  public String getSmallIcon() {
    return smallIcon;
  }

  public void setSmallIcon(String value) {
    String old = smallIcon;
    smallIcon = value;
    checkChange("smallIcon", old, smallIcon);
  }

  public String getLargeIcon() {
    return largeIcon;
  }

  public void setLargeIcon(String value) {
    String old = largeIcon;
    largeIcon = value;
    checkChange("largeIcon", old, largeIcon);
  }

  public String getEJBName() {
    return ejbName;
  }

  public void setEJBName(String value) {
    String old = ejbName;
    ejbName = value;
    checkChange("eJBName", old, ejbName);
  }

  public String getHome() {
    return home;
  }

  public void setHome(String value) {
    String old = home;
    home = value;
    checkChange("home", old, home);
  }

  public String getRemote() {
    return remote;
  }

  public void setRemote(String value) {
    String old = remote;
    remote = value;
    checkChange("remote", old, remote);
  }

  public String getEJBClass() {
    return ejbClass;
  }

  public void setEJBClass(String value) {
    String old = ejbClass;
    ejbClass = value;
    checkChange("eJBClass", old, ejbClass);
  }

  public String getSessionType() {
    return sessionType;
  }

  public void setSessionType(String value) {
    String old = sessionType;
    sessionType = value;
    checkChange("sessionType", old, sessionType);
  }

  public String getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(String value) {
    String old = transactionType;
    transactionType = value;
    checkChange("transactionType", old, transactionType);
  }

  public EnvEntryMBean[] getEnvEntries() {
    return (EnvEntryMBean[]) envEntries.toArray(new EnvEntryMBean[envEntries.size()]);
  }

  public void setEnvEntries(EnvEntryMBean[] value) {
    EnvEntryMBean[] old = getEnvEntries();
    envEntries.clear();
    if (value != null)
      envEntries.addAll(Arrays.asList(value));
    checkChange("envEntries", old, getEnvEntries());
  }

  public void addEnvEntry(EnvEntryMBean value) {
    EnvEntryMBean[] old = getEnvEntries();
    envEntries.add(value);
    checkChange("envEntries", old, getEnvEntries());
  }

  public void removeEnvEntry(EnvEntryMBean value) {
    EnvEntryMBean[] old = getEnvEntries();
    envEntries.remove(value);
    checkChange("envEntries", old, getEnvEntries());
  }

  public EJBRefMBean[] getEJBRefs() {
    return (EJBRefMBean[]) ejbRefs.toArray(new EJBRefMBean[ejbRefs.size()]);
  }

  public void setEJBRefs(EJBRefMBean[] value) {
    EJBRefMBean[] old = getEJBRefs();
    ejbRefs.clear();
    if (value != null)
      ejbRefs.addAll(Arrays.asList(value));
    checkChange("eJBRefs", old, getEJBRefs());
  }

  public void addEJBRef(EJBRefMBean value) {
    EJBRefMBean[] old = getEJBRefs();
    ejbRefs.add(value);
    checkChange("eJBRefs", old, getEJBRefs());
  }

  public void removeEJBRef(EJBRefMBean value) {
    EJBRefMBean[] old = getEJBRefs();
    ejbRefs.remove(value);
    checkChange("eJBRefs", old, getEJBRefs());
  }

  public SecurityRoleRefMBean[] getSecurityRoleRefs() {
    return (SecurityRoleRefMBean[]) securityRoleRefs.toArray(new SecurityRoleRefMBean[securityRoleRefs.size()]);
  }

  public void setSecurityRoleRefs(SecurityRoleRefMBean[] value) {
    SecurityRoleRefMBean[] old = getSecurityRoleRefs();
    securityRoleRefs.clear();
    if (value != null)
      securityRoleRefs.addAll(Arrays.asList(value));
    checkChange("securityRoleRefs", old, getSecurityRoleRefs());
  }

  public void addSecurityRoleRef(SecurityRoleRefMBean value) {
    SecurityRoleRefMBean[] old = getSecurityRoleRefs();
    securityRoleRefs.add(value);
    checkChange("securityRoleRefs", old, getSecurityRoleRefs());
  }

  public ResourceRefMBean[] getResourceRefs() {
    return (ResourceRefMBean[]) resourceRefs.toArray(new ResourceRefMBean[resourceRefs.size()]);
  }

  public void setResourceRefs(ResourceRefMBean[] value) {
    ResourceRefMBean[] old = getResourceRefs();
    resourceRefs.clear();
    if (value != null)
      resourceRefs.addAll(Arrays.asList(value));
    checkChange("resourceRefs", old, getResourceRefs());
  }

  public void addResourceRef(ResourceRefMBean value) {
    ResourceRefMBean[] old = getResourceRefs();
    resourceRefs.add(value);
    checkChange("resourceRefs", old, getResourceRefs());
  }

  public void removeResourceRef(ResourceRefMBean value) {
    ResourceRefMBean[] old = getResourceRefs();
    resourceRefs.remove(value);
    checkChange("resourceRefs", old, getResourceRefs());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < envEntries.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) envEntries.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < ejbRefs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbRefs.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < securityRoleRefs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) securityRoleRefs.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < resourceRefs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) resourceRefs.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "session");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "display-name", getDisplayName());
    element(buf, indent, "small-icon", getSmallIcon());
    element(buf, indent, "large-icon", getLargeIcon());
    element(buf, indent, "ejb-name", getEJBName());
    element(buf, indent, "home", getHome());
    element(buf, indent, "remote", getRemote());
    element(buf, indent, "ejb-class", getEJBClass());
    element(buf, indent, "session-type", getSessionType());
    element(buf, indent, "transaction-type", getTransactionType());
    for (int i = 0; i < envEntries.size(); i++)
      child(buf, indent, "env-entry", (XMLElementMBean) envEntries.get(i));
    for (int i = 0; i < ejbRefs.size(); i++)
      child(buf, indent, "ejb-ref", (XMLElementMBean) ejbRefs.get(i));
    for (int i = 0; i < securityRoleRefs.size(); i++)
      child(buf, indent, "security-role-ref", (XMLElementMBean) securityRoleRefs.get(i));
    for (int i = 0; i < resourceRefs.size(); i++)
      child(buf, indent, "resource-ref", (XMLElementMBean) resourceRefs.get(i));
    close(buf, indent - 2, "session");
    return buf.toString();
  }
}
