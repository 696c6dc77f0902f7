package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <xa-params> element of a descriptor, held as a bean.
 */
public class XaParamsMBeanImpl extends XMLElementMBeanDelegate implements XaParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "debug-level", "setDebugLevel", null,
    "keep-conn-until-tx-complete-enabled", "setKeepConnUntilTxCompleteEnabled", null,
    "end-only-once-enabled", "setEndOnlyOnceEnabled", null,
    "recover-only-once-enabled", "setRecoverOnlyOnceEnabled", null,
    "tx-context-on-close-needed", "setTxContextOnCloseNeeded", null,
    "new-conn-for-commit-enabled", "setNewConnForCommitEnabled", null,
    "prepared-statement-cache-size", "setPreparedStatementCacheSize", null,
    "keep-logical-conn-open-on-release", "setKeepLogicalConnOpenOnRelease", null,
    "local-transaction-supported", "setLocalTransactionSupported", null,
    "resource-health-monitoring-enabled", "setResourceHealthMonitoringEnabled", null,
  };

  private int debugLevel;
  private boolean keepConnUntilTxCompleteEnabled;
  private boolean endOnlyOnceEnabled;
  private boolean recoverOnlyOnceEnabled;
  private boolean txContextOnCloseNeeded;
  private boolean newConnForCommitEnabled;
  private int preparedStatementCacheSize;
  private boolean keepLogicalConnOpenOnRelease;
  private boolean localTransactionSupported;
  private boolean resourceHealthMonitoringEnabled;

  public XaParamsMBeanImpl() {
  }

  public int getDebugLevel() {
    return debugLevel;
  }

  public void setDebugLevel(int value) {
    int old = debugLevel;
    debugLevel = value;
    checkChange("debugLevel", old, debugLevel);
  }

  public boolean isKeepConnUntilTxCompleteEnabled() {
    return keepConnUntilTxCompleteEnabled;
  }

  public void setKeepConnUntilTxCompleteEnabled(boolean value) {
    boolean old = keepConnUntilTxCompleteEnabled;
    keepConnUntilTxCompleteEnabled = value;
    checkChange("keepConnUntilTxCompleteEnabled", old, keepConnUntilTxCompleteEnabled);
  }

  public boolean isEndOnlyOnceEnabled() {
    return endOnlyOnceEnabled;
  }

  public void setEndOnlyOnceEnabled(boolean value) {
    boolean old = endOnlyOnceEnabled;
    endOnlyOnceEnabled = value;
    checkChange("endOnlyOnceEnabled", old, endOnlyOnceEnabled);
  }

  public boolean isRecoverOnlyOnceEnabled() {
    return recoverOnlyOnceEnabled;
  }

  public void setRecoverOnlyOnceEnabled(boolean value) {
    boolean old = recoverOnlyOnceEnabled;
    recoverOnlyOnceEnabled = value;
    checkChange("recoverOnlyOnceEnabled", old, recoverOnlyOnceEnabled);
  }

  public boolean isTxContextOnCloseNeeded() {
    return txContextOnCloseNeeded;
  }

  public void setTxContextOnCloseNeeded(boolean value) {
    boolean old = txContextOnCloseNeeded;
    txContextOnCloseNeeded = value;
    checkChange("txContextOnCloseNeeded", old, txContextOnCloseNeeded);
  }

  public boolean isNewConnForCommitEnabled() {
    return newConnForCommitEnabled;
  }

  public void setNewConnForCommitEnabled(boolean value) {
    boolean old = newConnForCommitEnabled;
    newConnForCommitEnabled = value;
    checkChange("newConnForCommitEnabled", old, newConnForCommitEnabled);
  }

  public int getPreparedStatementCacheSize() {
    return preparedStatementCacheSize;
  }

  public void setPreparedStatementCacheSize(int value) {
    int old = preparedStatementCacheSize;
    preparedStatementCacheSize = value;
    checkChange("preparedStatementCacheSize", old, preparedStatementCacheSize);
  }

  public boolean isKeepLogicalConnOpenOnRelease() {
    return keepLogicalConnOpenOnRelease;
  }

  public void setKeepLogicalConnOpenOnRelease(boolean value) {
    boolean old = keepLogicalConnOpenOnRelease;
    keepLogicalConnOpenOnRelease = value;
    checkChange("keepLogicalConnOpenOnRelease", old, keepLogicalConnOpenOnRelease);
  }

  public boolean isLocalTransactionSupported() {
    return localTransactionSupported;
  }

  public void setLocalTransactionSupported(boolean value) {
    boolean old = localTransactionSupported;
    localTransactionSupported = value;
    checkChange("localTransactionSupported", old, localTransactionSupported);
  }

  public boolean isResourceHealthMonitoringEnabled() {
    return resourceHealthMonitoringEnabled;
  }

  public void setResourceHealthMonitoringEnabled(boolean value) {
    boolean old = resourceHealthMonitoringEnabled;
    resourceHealthMonitoringEnabled = value;
    checkChange("resourceHealthMonitoringEnabled", old, resourceHealthMonitoringEnabled);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "xa-params");
    indent += 2;
    if (getDebugLevel() != 0)
      element(buf, indent, "debug-level", String.valueOf(getDebugLevel()));
    if (isKeepConnUntilTxCompleteEnabled())
      element(buf, indent, "keep-conn-until-tx-complete-enabled", "True");
    if (isEndOnlyOnceEnabled())
      element(buf, indent, "end-only-once-enabled", "True");
    if (isRecoverOnlyOnceEnabled())
      element(buf, indent, "recover-only-once-enabled", "True");
    if (isTxContextOnCloseNeeded())
      element(buf, indent, "tx-context-on-close-needed", "True");
    if (isNewConnForCommitEnabled())
      element(buf, indent, "new-conn-for-commit-enabled", "True");
    if (getPreparedStatementCacheSize() != 0)
      element(buf, indent, "prepared-statement-cache-size", String.valueOf(getPreparedStatementCacheSize()));
    if (isKeepLogicalConnOpenOnRelease())
      element(buf, indent, "keep-logical-conn-open-on-release", "True");
    if (isLocalTransactionSupported())
      element(buf, indent, "local-transaction-supported", "True");
    if (isResourceHealthMonitoringEnabled())
      element(buf, indent, "resource-health-monitoring-enabled", "True");
    close(buf, indent - 2, "xa-params");
    return buf.toString();
  }
}
