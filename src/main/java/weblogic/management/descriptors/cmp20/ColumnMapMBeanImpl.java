package weblogic.management.descriptors.cmp20;

import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <column-map> element of a descriptor, held as a bean.
 */
public class ColumnMapMBeanImpl extends XMLElementMBeanDelegate implements ColumnMapMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "key-column", "setKeyColumn", null,
    "foreign-key-column", "setForeignKeyColumn", null,
  };

  private String keyColumn;
  private String foreignKeyColumn;

  public ColumnMapMBeanImpl() {
  }

  public String getKeyColumn() {
    return keyColumn;
  }

  public void setKeyColumn(String value) {
    String old = keyColumn;
    keyColumn = value;
    checkChange("keyColumn", old, keyColumn);
  }

  public String getForeignKeyColumn() {
    return foreignKeyColumn;
  }

  public void setForeignKeyColumn(String value) {
    String old = foreignKeyColumn;
    foreignKeyColumn = value;
    checkChange("foreignKeyColumn", old, foreignKeyColumn);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "column-map");
    indent += 2;
    element(buf, indent, "key-column", getKeyColumn());
    element(buf, indent, "foreign-key-column", getForeignKeyColumn());
    close(buf, indent - 2, "column-map");
    return buf.toString();
  }
}
