/*
 * Holds an editable snapshot of an entity bean's miscellaneous settings. The constructor copies
 * four values out of the composite descriptor: abstract schema name from an EJB 2.0 entity,
 * delayed-insert setting from a CMP 2.0 RDBMS bean, transaction timeout, and invalidation target
 * name. The remaining string settings start as null. Every getter and setter reads or writes only
 * the fields here; nothing in this class writes back to the descriptor or fires events.
 */
package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp11.BaseWeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;
import weblogic.marathon.model.EJBJarCMBean;

/**
 * <code>EntityMiscCMBean</code> is responsible for managing the miscellaneous
 * properties associated with an entity bean.
 */
public class EntityMiscCMBean extends BaseEJBCMBean
{
  /** Descriptor of parent Entity Bean */
  private CompositeMBeanDescriptor m_cmbd = null;

  // 2.0 attributes
  private String m_abstractSchemaName;
  /**
   * Set only when the RDBMS bean is the CMP 2.0 kind; otherwise stays null.
   */
  private String m_delayDatabaseInsertUntil;

  // Non-standard attributes
  private int m_transactionTimeout;
  /**
   * Holds the target bean's EJB name as a string, not the descriptor object.
   */
  private String m_invalidationTarget;
  private String m_cascadeDelete;
  private String m_dbCascadeDelete;
  private String m_reentrant;
  private String m_createTables;
  private String m_delayUpdates;
  private String m_findersLoadBeans;
  private String m_enableCallByReference;

  /**
   * Create a new <code>EntityMiscCMBean</code> object with the
   * given <code>CompositeMBeanDescriptor</code>.
   */
  public EntityMiscCMBean(CompositeMBeanDescriptor cmbd, EJBJarCMBean ejbJarBean) {
    super(cmbd, ejbJarBean);

    // The cast assumes the descriptor wraps an entity bean; any other bean kind throws
    // ClassCastException here.
    EntityMBean eb     = (EntityMBean)cmbd.getBean();
    WeblogicEnterpriseBeanMBean wb = cmbd.getWlBean();
    BaseWeblogicRDBMSBeanMBean rb  = cmbd.getRDBMSBean();

    // Only the EJB 2.0 entity interface carries an abstract schema name, so 1.1 beans leave the
    // field null.
    if (eb instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
      m_abstractSchemaName = ((weblogic.management.descriptors.ejb20.EntityMBean)eb).getAbstractSchemaName();
    }

    if (rb instanceof WeblogicRDBMSBeanMBean) {
      m_delayDatabaseInsertUntil =
        ((WeblogicRDBMSBeanMBean)rb).getDelayDatabaseInsertUntil();
    }

    // Without a transaction descriptor the timeout keeps Java's int default of 0.
    if (wb.getTransactionDescriptor() != null) {
      m_transactionTimeout = wb.getTransactionDescriptor().getTransTimeoutSeconds();
    }

    // Both levels are checked because either the entity descriptor or its invalidation target may
    // be missing; in that case the field stays null.
    if (wb.getEntityDescriptor() != null &&
        wb.getEntityDescriptor().getInvalidationTarget() != null)
    {
      m_invalidationTarget =
        wb.getEntityDescriptor().getInvalidationTarget().getEJBName();
    }

  }

  public String getAbstractSchemaName() {
    return m_abstractSchemaName;
  }

  public String getCascadeDelete() {
    return m_cascadeDelete;
  }

  public String getCreateTables() {
    return m_createTables;
  }

  public String getDBCascadeDelete() {
    return m_dbCascadeDelete;
  }

  public String getDelayDatabaseInsertUntil() {
    return m_delayDatabaseInsertUntil;
  }

  public String getDelayUpdates() {
    return m_delayUpdates;
  }

  public String getEnableCallByReference() {
    return m_enableCallByReference;
  }

  public String getFindersLoadBeans() {
    return m_findersLoadBeans;
  }

  public String getInvalidationTarget() {
    return m_invalidationTarget;
  }

  public String getReentrant() {
    return m_reentrant;
  }

  public int getTransactionTimeout() {
    return m_transactionTimeout;
  }

  public void setAbstractSchemaName(String name) {
    m_abstractSchemaName = name;
  }

  public void setCascadeDelete(String str) {
    m_cascadeDelete = str;
  }

  public void setCreateTables(String str) {
    m_createTables = str;
  }

  public void setDBCascadeDelete(String str) {
    m_dbCascadeDelete = str;
  }

  public void setDelayDatabaseInsertUntil(String str) {
    m_delayDatabaseInsertUntil = str;
  }

  public void setDelayUpdates(String str) {
    m_delayUpdates = str;
  }

  public void setEnableCallByReference(String str) {
    m_enableCallByReference = str;
  }

  public void setFindersLoadBeans(String str) {
    m_findersLoadBeans = str;
  }

  public void setInvalidationTarget(String str) {
    m_invalidationTarget = str;
  }

  public void setReentrant(String str ) {
    m_reentrant = str;
  }

  public void setTransactionTimeout(int timeout) {
    m_transactionTimeout = timeout;
  }

}
