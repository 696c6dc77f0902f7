package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.management.descriptors.ejb11.ResourceRefMBean;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBean;

/**
 * The <entity> element of a descriptor, held as a bean.
 */
public class EntityMBeanImpl extends XMLElementMBeanDelegate implements EntityMBean {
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
    "local-home", "setLocalHome", null,
    "local", "setLocal", null,
    "ejb-class", "setEJBClass", null,
    "persistence-type", "setPersistenceType", null,
    "prim-key-class", "setPrimKeyClass", null,
    "reentrant", "setReentrant", null,
    "cmp-version", "setCMPVersion", null,
    "abstract-schema-name", "setAbstractSchemaName", null,
    "cmp-field", "addCMPField", "weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl",
    "primkey-field", "setPrimkeyField", null,
    "env-entry", "addEnvEntry", "weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl",
    "ejb-ref", "addEJBRef", "weblogic.management.descriptors.ejb11.EJBRefMBeanImpl",
    "ejb-local-ref", "addEJBLocalRef", "weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl",
    "security-role-ref", "addSecurityRoleRef", "weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl",
    "resource-ref", "addResourceRef", "weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl",
    "resource-env-ref", "addResourceEnvRef", "weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl",
    "query", "addQuery", "weblogic.management.descriptors.ejb20.QueryMBeanImpl",
  };

  private String description;
  private String displayName;
  private String smallIcon;
  private String largeIcon;
  private String ejbName;
  private String home;
  private String remote;
  private String localHome;
  private String local;
  private String ejbClass;
  private String persistenceType;
  private String primKeyClass;
  private boolean reentrant;
  private String cmpVersion;
  private String abstractSchemaName;
  private List cmpFields = new ArrayList();
  private String primkeyField;
  private List envEntries = new ArrayList();
  private List ejbRefs = new ArrayList();
  private List ejbLocalRefs = new ArrayList();
  private List securityRoleRefs = new ArrayList();
  private List resourceRefs = new ArrayList();
  private List resourceEnvRefs = new ArrayList();
  private List queries = new ArrayList();

  public EntityMBeanImpl() {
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

  public String getLocalHome() {
    return localHome;
  }

  public void setLocalHome(String value) {
    String old = localHome;
    localHome = value;
    checkChange("localHome", old, localHome);
  }

  public String getLocal() {
    return local;
  }

  public void setLocal(String value) {
    String old = local;
    local = value;
    checkChange("local", old, local);
  }

  public String getEJBClass() {
    return ejbClass;
  }

  public void setEJBClass(String value) {
    String old = ejbClass;
    ejbClass = value;
    checkChange("eJBClass", old, ejbClass);
  }

  public String getPersistenceType() {
    return persistenceType;
  }

  public void setPersistenceType(String value) {
    String old = persistenceType;
    persistenceType = value;
    checkChange("persistenceType", old, persistenceType);
  }

  public String getPrimKeyClass() {
    return primKeyClass;
  }

  public void setPrimKeyClass(String value) {
    String old = primKeyClass;
    primKeyClass = value;
    checkChange("primKeyClass", old, primKeyClass);
  }

  public boolean isReentrant() {
    return reentrant;
  }

  public void setReentrant(boolean value) {
    boolean old = reentrant;
    reentrant = value;
    checkChange("reentrant", old, reentrant);
  }

  public String getCMPVersion() {
    // ejb-jar 2.0 DTD: cmp-version defaults to 2.x
    return cmpVersion != null ? cmpVersion : "2.x";
  }

  public void setCMPVersion(String value) {
    String old = cmpVersion;
    cmpVersion = value;
    checkChange("cMPVersion", old, cmpVersion);
  }

  public String getAbstractSchemaName() {
    return abstractSchemaName;
  }

  public void setAbstractSchemaName(String value) {
    String old = abstractSchemaName;
    abstractSchemaName = value;
    checkChange("abstractSchemaName", old, abstractSchemaName);
  }

  public CMPFieldMBean[] getCMPFields() {
    return (CMPFieldMBean[]) cmpFields.toArray(new CMPFieldMBean[cmpFields.size()]);
  }

  public void setCMPFields(CMPFieldMBean[] value) {
    CMPFieldMBean[] old = getCMPFields();
    cmpFields.clear();
    if (value != null)
      cmpFields.addAll(Arrays.asList(value));
    checkChange("cMPFields", old, getCMPFields());
  }

  public void addCMPField(CMPFieldMBean value) {
    CMPFieldMBean[] old = getCMPFields();
    cmpFields.add(value);
    checkChange("cMPFields", old, getCMPFields());
  }

  public void removeCMPField(CMPFieldMBean value) {
    CMPFieldMBean[] old = getCMPFields();
    cmpFields.remove(value);
    checkChange("cMPFields", old, getCMPFields());
  }

  public String getPrimkeyField() {
    return primkeyField;
  }

  public void setPrimkeyField(String value) {
    String old = primkeyField;
    primkeyField = value;
    checkChange("primkeyField", old, primkeyField);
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

  public EJBLocalRefMBean[] getEJBLocalRefs() {
    return (EJBLocalRefMBean[]) ejbLocalRefs.toArray(new EJBLocalRefMBean[ejbLocalRefs.size()]);
  }

  public void setEJBLocalRefs(EJBLocalRefMBean[] value) {
    EJBLocalRefMBean[] old = getEJBLocalRefs();
    ejbLocalRefs.clear();
    if (value != null)
      ejbLocalRefs.addAll(Arrays.asList(value));
    checkChange("eJBLocalRefs", old, getEJBLocalRefs());
  }

  public void addEJBLocalRef(EJBLocalRefMBean value) {
    EJBLocalRefMBean[] old = getEJBLocalRefs();
    ejbLocalRefs.add(value);
    checkChange("eJBLocalRefs", old, getEJBLocalRefs());
  }

  public void removeEJBLocalRef(EJBLocalRefMBean value) {
    EJBLocalRefMBean[] old = getEJBLocalRefs();
    ejbLocalRefs.remove(value);
    checkChange("eJBLocalRefs", old, getEJBLocalRefs());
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

  public ResourceEnvRefMBean[] getResourceEnvRefs() {
    return (ResourceEnvRefMBean[]) resourceEnvRefs.toArray(new ResourceEnvRefMBean[resourceEnvRefs.size()]);
  }

  public void setResourceEnvRefs(ResourceEnvRefMBean[] value) {
    ResourceEnvRefMBean[] old = getResourceEnvRefs();
    resourceEnvRefs.clear();
    if (value != null)
      resourceEnvRefs.addAll(Arrays.asList(value));
    checkChange("resourceEnvRefs", old, getResourceEnvRefs());
  }

  public void addResourceEnvRef(ResourceEnvRefMBean value) {
    ResourceEnvRefMBean[] old = getResourceEnvRefs();
    resourceEnvRefs.add(value);
    checkChange("resourceEnvRefs", old, getResourceEnvRefs());
  }

  public QueryMBean[] getQueries() {
    return (QueryMBean[]) queries.toArray(new QueryMBean[queries.size()]);
  }

  public void setQueries(QueryMBean[] value) {
    QueryMBean[] old = getQueries();
    queries.clear();
    if (value != null)
      queries.addAll(Arrays.asList(value));
    checkChange("queries", old, getQueries());
  }

  public void addQuery(QueryMBean value) {
    QueryMBean[] old = getQueries();
    queries.add(value);
    checkChange("queries", old, getQueries());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < cmpFields.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) cmpFields.get(i);
      child.setParent(this);
      child.register();
    }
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
    for (int i = 0; i < ejbLocalRefs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) ejbLocalRefs.get(i);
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
    for (int i = 0; i < resourceEnvRefs.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) resourceEnvRefs.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < queries.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) queries.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "entity");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "display-name", getDisplayName());
    element(buf, indent, "small-icon", getSmallIcon());
    element(buf, indent, "large-icon", getLargeIcon());
    element(buf, indent, "ejb-name", getEJBName());
    element(buf, indent, "home", getHome());
    element(buf, indent, "remote", getRemote());
    element(buf, indent, "local-home", getLocalHome());
    element(buf, indent, "local", getLocal());
    element(buf, indent, "ejb-class", getEJBClass());
    element(buf, indent, "persistence-type", getPersistenceType());
    element(buf, indent, "prim-key-class", getPrimKeyClass());
    element(buf, indent, "reentrant", isReentrant() ? "True" : "False");
    element(buf, indent, "cmp-version", cmpVersion);
    element(buf, indent, "abstract-schema-name", getAbstractSchemaName());
    for (int i = 0; i < cmpFields.size(); i++)
      child(buf, indent, "cmp-field", (XMLElementMBean) cmpFields.get(i));
    element(buf, indent, "primkey-field", getPrimkeyField());
    for (int i = 0; i < envEntries.size(); i++)
      child(buf, indent, "env-entry", (XMLElementMBean) envEntries.get(i));
    for (int i = 0; i < ejbRefs.size(); i++)
      child(buf, indent, "ejb-ref", (XMLElementMBean) ejbRefs.get(i));
    for (int i = 0; i < ejbLocalRefs.size(); i++)
      child(buf, indent, "ejb-local-ref", (XMLElementMBean) ejbLocalRefs.get(i));
    for (int i = 0; i < securityRoleRefs.size(); i++)
      child(buf, indent, "security-role-ref", (XMLElementMBean) securityRoleRefs.get(i));
    for (int i = 0; i < resourceRefs.size(); i++)
      child(buf, indent, "resource-ref", (XMLElementMBean) resourceRefs.get(i));
    for (int i = 0; i < resourceEnvRefs.size(); i++)
      child(buf, indent, "resource-env-ref", (XMLElementMBean) resourceEnvRefs.get(i));
    for (int i = 0; i < queries.size(); i++)
      child(buf, indent, "query", (XMLElementMBean) queries.get(i));
    close(buf, indent - 2, "entity");
    return buf.toString();
  }
}
