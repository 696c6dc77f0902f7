package weblogic.management.descriptors.cmp20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <table-map> element of a descriptor, held as a bean.
 */
public class TableMapMBeanImpl extends XMLElementMBeanDelegate implements TableMapMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "table-name", "setTableName", null,
    "verify-columns", "setVerifyColumns", null,
    "optimistic-column", "setOptimisticColumn", null,
    "field-map", "addFieldMap", "weblogic.management.descriptors.cmp20.FieldMapMBeanImpl",
  };

  private String tableName;
  private String verifyColumns;
  private String optimisticColumn;
  private List fieldMaps = new ArrayList();

  public TableMapMBeanImpl() {
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String value) {
    String old = tableName;
    tableName = value;
    checkChange("tableName", old, tableName);
  }

  public String getVerifyColumns() {
    return verifyColumns;
  }

  public void setVerifyColumns(String value) {
    String old = verifyColumns;
    verifyColumns = value;
    checkChange("verifyColumns", old, verifyColumns);
  }

  public String getOptimisticColumn() {
    return optimisticColumn;
  }

  public void setOptimisticColumn(String value) {
    String old = optimisticColumn;
    optimisticColumn = value;
    checkChange("optimisticColumn", old, optimisticColumn);
  }

  public FieldMapMBean[] getFieldMaps() {
    return (FieldMapMBean[]) fieldMaps.toArray(new FieldMapMBean[fieldMaps.size()]);
  }

  public void setFieldMaps(FieldMapMBean[] value) {
    FieldMapMBean[] old = getFieldMaps();
    fieldMaps.clear();
    if (value != null)
      fieldMaps.addAll(Arrays.asList(value));
    checkChange("fieldMaps", old, getFieldMaps());
  }

  public void addFieldMap(FieldMapMBean value) {
    FieldMapMBean[] old = getFieldMaps();
    fieldMaps.add(value);
    checkChange("fieldMaps", old, getFieldMaps());
  }

  public void removeFieldMap(FieldMapMBean value) {
    FieldMapMBean[] old = getFieldMaps();
    fieldMaps.remove(value);
    checkChange("fieldMaps", old, getFieldMaps());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < fieldMaps.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) fieldMaps.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "table-map");
    indent += 2;
    element(buf, indent, "table-name", getTableName());
    element(buf, indent, "verify-columns", getVerifyColumns());
    element(buf, indent, "optimistic-column", getOptimisticColumn());
    for (int i = 0; i < fieldMaps.size(); i++)
      child(buf, indent, "field-map", (XMLElementMBean) fieldMaps.get(i));
    close(buf, indent - 2, "table-map");
    return buf.toString();
  }
}
