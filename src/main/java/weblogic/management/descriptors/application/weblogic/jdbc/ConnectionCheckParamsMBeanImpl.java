package weblogic.management.descriptors.application.weblogic.jdbc;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <connection-check-params> element of a descriptor, held as a bean.
 */
public class ConnectionCheckParamsMBeanImpl extends XMLElementMBeanDelegate implements ConnectionCheckParamsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "table-name", "setTableName", null,
    "refresh-minutes", "setRefreshMinutes", null,
    "check-on-release-enabled", "setCheckOnReleaseEnabled", null,
    "check-on-reserve-enabled", "setCheckOnReserveEnabled", null,
  };

  private String tableName;
  private int refreshMinutes;
  private boolean checkOnReleaseEnabled;
  private boolean checkOnReserveEnabled;

  public ConnectionCheckParamsMBeanImpl() {
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String value) {
    String old = tableName;
    tableName = value;
    checkChange("tableName", old, tableName);
  }

  public int getRefreshMinutes() {
    return refreshMinutes;
  }

  public void setRefreshMinutes(int value) {
    int old = refreshMinutes;
    refreshMinutes = value;
    checkChange("refreshMinutes", old, refreshMinutes);
  }

  public boolean isCheckOnReleaseEnabled() {
    return checkOnReleaseEnabled;
  }

  public void setCheckOnReleaseEnabled(boolean value) {
    boolean old = checkOnReleaseEnabled;
    checkOnReleaseEnabled = value;
    checkChange("checkOnReleaseEnabled", old, checkOnReleaseEnabled);
  }

  public boolean isCheckOnReserveEnabled() {
    return checkOnReserveEnabled;
  }

  public void setCheckOnReserveEnabled(boolean value) {
    boolean old = checkOnReserveEnabled;
    checkOnReserveEnabled = value;
    checkChange("checkOnReserveEnabled", old, checkOnReserveEnabled);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "connection-check-params");
    indent += 2;
    element(buf, indent, "table-name", getTableName());
    if (getRefreshMinutes() != 0)
      element(buf, indent, "refresh-minutes", String.valueOf(getRefreshMinutes()));
    element(buf, indent, "check-on-release-enabled", isCheckOnReleaseEnabled() ? "True" : "False");
    element(buf, indent, "check-on-reserve-enabled", isCheckOnReserveEnabled() ? "True" : "False");
    close(buf, indent - 2, "connection-check-params");
    return buf.toString();
  }
}
