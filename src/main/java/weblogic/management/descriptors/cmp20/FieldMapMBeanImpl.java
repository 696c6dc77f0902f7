package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <field-map> element of a descriptor, held as a bean.
 */
public class FieldMapMBeanImpl extends XMLElementMBeanDelegate implements FieldMapMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "group-name", "setGroupName", null,
    "cmp-field", "setCMPField", null,
    "dbms-column", "setDBMSColumn", null,
    "dbms-column-type", "setDBMSColumnType", null,
  };

  private String groupName;
  private String cmpField;
  private String dbmsColumn;
  private String dbmsColumnType;

  public FieldMapMBeanImpl() {
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String value) {
    String old = groupName;
    groupName = value;
    checkChange("groupName", old, groupName);
  }

  public String getCMPField() {
    return cmpField;
  }

  public void setCMPField(String value) {
    String old = cmpField;
    cmpField = value;
    checkChange("cMPField", old, cmpField);
  }

  public String getDBMSColumn() {
    return dbmsColumn;
  }

  public void setDBMSColumn(String value) {
    String old = dbmsColumn;
    dbmsColumn = value;
    checkChange("dBMSColumn", old, dbmsColumn);
  }

  public String getDBMSColumnType() {
    return dbmsColumnType;
  }

  public void setDBMSColumnType(String value) {
    String old = dbmsColumnType;
    dbmsColumnType = value;
    checkChange("dBMSColumnType", old, dbmsColumnType);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "field-map");
    indent += 2;
    element(buf, indent, "group-name", getGroupName());
    element(buf, indent, "cmp-field", getCMPField());
    element(buf, indent, "dbms-column", getDBMSColumn());
    element(buf, indent, "dbms-column-type", getDBMSColumnType());
    close(buf, indent - 2, "field-map");
    return buf.toString();
  }
}
