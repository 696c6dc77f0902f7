package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.management.descriptors.ejb11.ResourceRefMBean;

/**
 * The <message-driven> element of a descriptor, held as a bean.
 */
public class MessageDrivenMBeanImpl extends XMLElementMBeanDelegate implements MessageDrivenMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "display-name", "setDisplayName", null,
    "small-icon", "setSmallIcon", null,
    "large-icon", "setLargeIcon", null,
    "ejb-name", "setEJBName", null,
    "ejb-class", "setEJBClass", null,
    "transaction-type", "setTransactionType", null,
    "message-selector", "setMessageSelector", null,
    "acknowledge-mode", "setAcknowledgeMode", null,
    "message-driven-destination", "setMessageDrivenDestination", "weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl",
    "env-entry", "addEnvEntry", "weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl",
    "ejb-ref", "addEJBRef", "weblogic.management.descriptors.ejb11.EJBRefMBeanImpl",
    "ejb-local-ref", "addEJBLocalRef", "weblogic.management.descriptors.ejb20.EJBLocalRefMBeanImpl",
    "security-identity", "setSecurityIdentity", "weblogic.management.descriptors.ejb20.SecurityIdentityMBeanImpl",
    "resource-ref", "addResourceRef", "weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl",
    "resource-env-ref", "addResourceEnvRef", "weblogic.management.descriptors.ejb20.ResourceEnvRefMBeanImpl",
  };

  private String description;
  private String displayName;
  private String smallIcon;
  private String largeIcon;
  private SecurityIdentityMBean securityIdentity;
  private String ejbName;
  private String ejbClass;
  private String transactionType;
  private String messageSelector;
  private String acknowledgeMode;
  private MessageDrivenDestinationMBean messageDrivenDestination;
  private List envEntries = new ArrayList();
  private List ejbRefs = new ArrayList();
  private List ejbLocalRefs = new ArrayList();
  private List resourceRefs = new ArrayList();
  private List resourceEnvRefs = new ArrayList();

  public MessageDrivenMBeanImpl() {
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

  public SecurityIdentityMBean getSecurityIdentity() {
    return securityIdentity;
  }

  public void setSecurityIdentity(SecurityIdentityMBean value) {
    SecurityIdentityMBean old = securityIdentity;
    securityIdentity = value;
    checkChange("securityIdentity", old, securityIdentity);
  }

  public String getEJBName() {
    return ejbName;
  }

  public void setEJBName(String value) {
    String old = ejbName;
    ejbName = value;
    checkChange("eJBName", old, ejbName);
  }

  public String getEJBClass() {
    return ejbClass;
  }

  public void setEJBClass(String value) {
    String old = ejbClass;
    ejbClass = value;
    checkChange("eJBClass", old, ejbClass);
  }

  public String getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(String value) {
    String old = transactionType;
    transactionType = value;
    checkChange("transactionType", old, transactionType);
  }

  public String getMessageSelector() {
    return messageSelector;
  }

  public void setMessageSelector(String value) {
    String old = messageSelector;
    messageSelector = value;
    checkChange("messageSelector", old, messageSelector);
  }

  public String getAcknowledgeMode() {
    return acknowledgeMode;
  }

  public void setAcknowledgeMode(String value) {
    String old = acknowledgeMode;
    acknowledgeMode = value;
    checkChange("acknowledgeMode", old, acknowledgeMode);
  }

  public MessageDrivenDestinationMBean getMessageDrivenDestination() {
    return messageDrivenDestination;
  }

  public void setMessageDrivenDestination(MessageDrivenDestinationMBean value) {
    MessageDrivenDestinationMBean old = messageDrivenDestination;
    messageDrivenDestination = value;
    checkChange("messageDrivenDestination", old, messageDrivenDestination);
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

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (messageDrivenDestination != null) {
      messageDrivenDestination.setParent(this);
      messageDrivenDestination.register();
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
    if (securityIdentity != null) {
      securityIdentity.setParent(this);
      securityIdentity.register();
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
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "message-driven");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "display-name", getDisplayName());
    element(buf, indent, "small-icon", getSmallIcon());
    element(buf, indent, "large-icon", getLargeIcon());
    element(buf, indent, "ejb-name", getEJBName());
    element(buf, indent, "ejb-class", getEJBClass());
    element(buf, indent, "transaction-type", getTransactionType());
    element(buf, indent, "message-selector", getMessageSelector());
    element(buf, indent, "acknowledge-mode", getAcknowledgeMode());
    child(buf, indent, "message-driven-destination", messageDrivenDestination);
    for (int i = 0; i < envEntries.size(); i++)
      child(buf, indent, "env-entry", (XMLElementMBean) envEntries.get(i));
    for (int i = 0; i < ejbRefs.size(); i++)
      child(buf, indent, "ejb-ref", (XMLElementMBean) ejbRefs.get(i));
    for (int i = 0; i < ejbLocalRefs.size(); i++)
      child(buf, indent, "ejb-local-ref", (XMLElementMBean) ejbLocalRefs.get(i));
    child(buf, indent, "security-identity", securityIdentity);
    for (int i = 0; i < resourceRefs.size(); i++)
      child(buf, indent, "resource-ref", (XMLElementMBean) resourceRefs.get(i));
    for (int i = 0; i < resourceEnvRefs.size(); i++)
      child(buf, indent, "resource-env-ref", (XMLElementMBean) resourceEnvRefs.get(i));
    close(buf, indent - 2, "message-driven");
    return buf.toString();
  }
}
