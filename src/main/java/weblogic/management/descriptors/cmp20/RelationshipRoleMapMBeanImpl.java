package weblogic.management.descriptors.cmp20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <relationship-role-map> element of a descriptor, held as a bean.
 */
public class RelationshipRoleMapMBeanImpl extends XMLElementMBeanDelegate implements RelationshipRoleMapMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "foreign-key-table", "setForeignKeyTable", null,
    "primary-key-table", "setPrimaryKeyTable", null,
    "column-map", "addColumnMap", "weblogic.management.descriptors.cmp20.ColumnMapMBeanImpl",
  };

  private String foreignKeyTable;
  private String primaryKeyTable;
  private List columnMaps = new ArrayList();

  public RelationshipRoleMapMBeanImpl() {
  }

  public String getForeignKeyTable() {
    return foreignKeyTable;
  }

  public void setForeignKeyTable(String value) {
    String old = foreignKeyTable;
    foreignKeyTable = value;
    checkChange("foreignKeyTable", old, foreignKeyTable);
  }

  public String getPrimaryKeyTable() {
    return primaryKeyTable;
  }

  public void setPrimaryKeyTable(String value) {
    String old = primaryKeyTable;
    primaryKeyTable = value;
    checkChange("primaryKeyTable", old, primaryKeyTable);
  }

  public ColumnMapMBean[] getColumnMaps() {
    return (ColumnMapMBean[]) columnMaps.toArray(new ColumnMapMBean[columnMaps.size()]);
  }

  public void setColumnMaps(ColumnMapMBean[] value) {
    ColumnMapMBean[] old = getColumnMaps();
    columnMaps.clear();
    if (value != null)
      columnMaps.addAll(Arrays.asList(value));
    checkChange("columnMaps", old, getColumnMaps());
  }

  public void addColumnMap(ColumnMapMBean value) {
    ColumnMapMBean[] old = getColumnMaps();
    columnMaps.add(value);
    checkChange("columnMaps", old, getColumnMaps());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < columnMaps.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) columnMaps.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "relationship-role-map");
    indent += 2;
    element(buf, indent, "foreign-key-table", getForeignKeyTable());
    element(buf, indent, "primary-key-table", getPrimaryKeyTable());
    for (int i = 0; i < columnMaps.size(); i++)
      child(buf, indent, "column-map", (XMLElementMBean) columnMaps.get(i));
    close(buf, indent - 2, "relationship-role-map");
    return buf.toString();
  }
}
