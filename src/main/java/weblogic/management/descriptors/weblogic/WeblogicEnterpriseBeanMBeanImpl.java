package weblogic.management.descriptors.weblogic;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <weblogic-enterprise-bean> element of a descriptor, held as a bean.
 */
public class WeblogicEnterpriseBeanMBeanImpl extends XMLElementMBeanDelegate implements WeblogicEnterpriseBeanMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "ejb-name", "setEJBName", null,
    "entity-descriptor", "setEntityDescriptor", "weblogic.management.descriptors.weblogic.EntityDescriptorMBeanImpl",
    "stateless-session-descriptor", "setStatelessSessionDescriptor", "weblogic.management.descriptors.weblogic.StatelessSessionDescriptorMBeanImpl",
    "stateful-session-descriptor", "setStatefulSessionDescriptor", "weblogic.management.descriptors.weblogic.StatefulSessionDescriptorMBeanImpl",
    "message-driven-descriptor", "setMessageDrivenDescriptor", "weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBeanImpl",
    "transaction-descriptor", "setTransactionDescriptor", "weblogic.management.descriptors.weblogic.TransactionDescriptorMBeanImpl",
    "reference-descriptor", "setReferenceDescriptor", "weblogic.management.descriptors.weblogic.ReferenceDescriptorMBeanImpl",
    "jndi-name", "setJNDIName", null,
    "local-jndi-name", "setLocalJNDIName", null,
    "enable-call-by-reference", "setEnableCallByReference", null,
    "run-as-identity-principal", "setRunAsIdentityPrincipal", null,
  };

  private String ejbName;
  private EntityDescriptorMBean entityDescriptor;
  private StatelessSessionDescriptorMBean statelessSessionDescriptor;
  private StatefulSessionDescriptorMBean statefulSessionDescriptor;
  private MessageDrivenDescriptorMBean messageDrivenDescriptor;
  private TransactionDescriptorMBean transactionDescriptor;
  private ReferenceDescriptorMBean referenceDescriptor;
  private String jndiName;
  private String localJNDIName;
  private boolean enableCallByReference;
  private String runAsIdentityPrincipal;

  public WeblogicEnterpriseBeanMBeanImpl() {
  }

  public String getEJBName() {
    return ejbName;
  }

  public void setEJBName(String value) {
    String old = ejbName;
    ejbName = value;
    checkChange("eJBName", old, ejbName);
  }

  public EntityDescriptorMBean getEntityDescriptor() {
    return entityDescriptor;
  }

  public void setEntityDescriptor(EntityDescriptorMBean value) {
    EntityDescriptorMBean old = entityDescriptor;
    entityDescriptor = value;
    checkChange("entityDescriptor", old, entityDescriptor);
  }

  public StatelessSessionDescriptorMBean getStatelessSessionDescriptor() {
    return statelessSessionDescriptor;
  }

  public void setStatelessSessionDescriptor(StatelessSessionDescriptorMBean value) {
    StatelessSessionDescriptorMBean old = statelessSessionDescriptor;
    statelessSessionDescriptor = value;
    checkChange("statelessSessionDescriptor", old, statelessSessionDescriptor);
  }

  public StatefulSessionDescriptorMBean getStatefulSessionDescriptor() {
    return statefulSessionDescriptor;
  }

  public void setStatefulSessionDescriptor(StatefulSessionDescriptorMBean value) {
    StatefulSessionDescriptorMBean old = statefulSessionDescriptor;
    statefulSessionDescriptor = value;
    checkChange("statefulSessionDescriptor", old, statefulSessionDescriptor);
  }

  public MessageDrivenDescriptorMBean getMessageDrivenDescriptor() {
    return messageDrivenDescriptor;
  }

  public void setMessageDrivenDescriptor(MessageDrivenDescriptorMBean value) {
    MessageDrivenDescriptorMBean old = messageDrivenDescriptor;
    messageDrivenDescriptor = value;
    checkChange("messageDrivenDescriptor", old, messageDrivenDescriptor);
  }

  public TransactionDescriptorMBean getTransactionDescriptor() {
    return transactionDescriptor;
  }

  public void setTransactionDescriptor(TransactionDescriptorMBean value) {
    TransactionDescriptorMBean old = transactionDescriptor;
    transactionDescriptor = value;
    checkChange("transactionDescriptor", old, transactionDescriptor);
  }

  public ReferenceDescriptorMBean getReferenceDescriptor() {
    return referenceDescriptor;
  }

  public void setReferenceDescriptor(ReferenceDescriptorMBean value) {
    ReferenceDescriptorMBean old = referenceDescriptor;
    referenceDescriptor = value;
    checkChange("referenceDescriptor", old, referenceDescriptor);
  }

  public String getJNDIName() {
    return jndiName;
  }

  public void setJNDIName(String value) {
    String old = jndiName;
    jndiName = value;
    checkChange("jNDIName", old, jndiName);
  }

  public String getLocalJNDIName() {
    return localJNDIName;
  }

  public void setLocalJNDIName(String value) {
    String old = localJNDIName;
    localJNDIName = value;
    checkChange("localJNDIName", old, localJNDIName);
  }

  public boolean getEnableCallByReference() {
    return enableCallByReference;
  }

  public void setEnableCallByReference(boolean value) {
    boolean old = enableCallByReference;
    enableCallByReference = value;
    checkChange("enableCallByReference", old, enableCallByReference);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (entityDescriptor != null) {
      entityDescriptor.setParent(this);
      entityDescriptor.register();
    }
    if (statelessSessionDescriptor != null) {
      statelessSessionDescriptor.setParent(this);
      statelessSessionDescriptor.register();
    }
    if (statefulSessionDescriptor != null) {
      statefulSessionDescriptor.setParent(this);
      statefulSessionDescriptor.register();
    }
    if (messageDrivenDescriptor != null) {
      messageDrivenDescriptor.setParent(this);
      messageDrivenDescriptor.register();
    }
    if (transactionDescriptor != null) {
      transactionDescriptor.setParent(this);
      transactionDescriptor.register();
    }
    if (referenceDescriptor != null) {
      referenceDescriptor.setParent(this);
      referenceDescriptor.register();
    }
  }

  public String getRunAsIdentityPrincipal() {
    return runAsIdentityPrincipal;
  }

  public void setRunAsIdentityPrincipal(String value) {
    String old = runAsIdentityPrincipal;
    runAsIdentityPrincipal = value;
    checkChange("runAsIdentityPrincipal", old, runAsIdentityPrincipal);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-enterprise-bean");
    indent += 2;
    element(buf, indent, "ejb-name", getEJBName());
    child(buf, indent, "entity-descriptor", entityDescriptor);
    child(buf, indent, "stateless-session-descriptor", statelessSessionDescriptor);
    child(buf, indent, "stateful-session-descriptor", statefulSessionDescriptor);
    child(buf, indent, "message-driven-descriptor", messageDrivenDescriptor);
    child(buf, indent, "transaction-descriptor", transactionDescriptor);
    child(buf, indent, "reference-descriptor", referenceDescriptor);
    element(buf, indent, "jndi-name", getJNDIName());
    element(buf, indent, "local-jndi-name", getLocalJNDIName());
    element(buf, indent, "enable-call-by-reference", getEnableCallByReference() ? "True" : "False");
    element(buf, indent, "run-as-identity-principal", getRunAsIdentityPrincipal());
    close(buf, indent - 2, "weblogic-enterprise-bean");
    return buf.toString();
  }
}
