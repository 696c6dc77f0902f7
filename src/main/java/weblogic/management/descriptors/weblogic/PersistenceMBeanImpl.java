package weblogic.management.descriptors.weblogic;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <persistence> element of a descriptor, held as a bean.
 */
public class PersistenceMBeanImpl extends XMLElementMBeanDelegate implements PersistenceMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "is-modified-method-name", "setIsModifiedMethodName", null,
    "persistence-use", "setPersistenceUse", "weblogic.management.descriptors.weblogic.PersistenceUseMBeanImpl",
    "delay-updates-until-end-of-tx", "setDelayUpdatesUntilEndOfTx", null,
    "finders-load-bean", "setFindersLoadBean", null,
  };

  private String isModifiedMethodName;
  private PersistenceUseMBean persistenceUse;
  private boolean delayUpdatesUntilEndOfTx;
  private boolean findersLoadBean;

  public PersistenceMBeanImpl() {
  }

  public String getIsModifiedMethodName() {
    return isModifiedMethodName;
  }

  public void setIsModifiedMethodName(String value) {
    String old = isModifiedMethodName;
    isModifiedMethodName = value;
    checkChange("isModifiedMethodName", old, isModifiedMethodName);
  }

  public PersistenceUseMBean getPersistenceUse() {
    return persistenceUse;
  }

  public void setPersistenceUse(PersistenceUseMBean value) {
    PersistenceUseMBean old = persistenceUse;
    persistenceUse = value;
    checkChange("persistenceUse", old, persistenceUse);
  }

  public boolean getDelayUpdatesUntilEndOfTx() {
    return delayUpdatesUntilEndOfTx;
  }

  public void setDelayUpdatesUntilEndOfTx(boolean value) {
    boolean old = delayUpdatesUntilEndOfTx;
    delayUpdatesUntilEndOfTx = value;
    checkChange("delayUpdatesUntilEndOfTx", old, delayUpdatesUntilEndOfTx);
  }

  public boolean getFindersLoadBean() {
    return findersLoadBean;
  }

  public void setFindersLoadBean(boolean value) {
    boolean old = findersLoadBean;
    findersLoadBean = value;
    checkChange("findersLoadBean", old, findersLoadBean);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (persistenceUse != null) {
      persistenceUse.setParent(this);
      persistenceUse.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "persistence");
    indent += 2;
    element(buf, indent, "is-modified-method-name", getIsModifiedMethodName());
    child(buf, indent, "persistence-use", persistenceUse);
    element(buf, indent, "delay-updates-until-end-of-tx", getDelayUpdatesUntilEndOfTx() ? "True" : "False");
    element(buf, indent, "finders-load-bean", getFindersLoadBean() ? "True" : "False");
    close(buf, indent - 2, "persistence");
    return buf.toString();
  }
}
