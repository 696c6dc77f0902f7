package weblogic.management.descriptors.cmp11;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <field-map> element of a descriptor, held as a bean.
 */
public class FieldMapMBeanImpl extends XMLElementMBeanDelegate implements FieldMapMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "cmp-field", "setCMPField", null,
    "dbms-column", "setDBMSColumn", null,
  };

  private String cmpField;
  private String dbmsColumn;

  public FieldMapMBeanImpl() {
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

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "field-map");
    indent += 2;
    element(buf, indent, "cmp-field", getCMPField());
    element(buf, indent, "dbms-column", getDBMSColumn());
    close(buf, indent - 2, "field-map");
    return buf.toString();
  }
}
