package weblogic.management.descriptors.cmp11;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <weblogic-rdbms-bean> element of a descriptor, held as a bean.
 */
public class WeblogicRDBMSBeanMBeanImpl extends XMLElementMBeanDelegate implements WeblogicRDBMSBeanMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "ejb-name", "setEJBName", null,
    "pool-name", "setPoolName", null,
    "data-source-name", "setDataSourceName", null,
    "table-name", "setTableName", null,
    "field-map", "addFieldMap", "weblogic.management.descriptors.cmp11.FieldMapMBeanImpl",
  };

  private String ejbName;
  private String poolName;
  private String dataSourceName;
  private String tableName;
  private List fieldMaps = new ArrayList();

  public WeblogicRDBMSBeanMBeanImpl() {
  }

  public String getEJBName() {
    return ejbName;
  }

  public void setEJBName(String value) {
    String old = ejbName;
    ejbName = value;
    checkChange("eJBName", old, ejbName);
  }

  public String getPoolName() {
    return poolName;
  }

  public void setPoolName(String value) {
    String old = poolName;
    poolName = value;
    checkChange("poolName", old, poolName);
  }

  public String getDataSourceName() {
    return dataSourceName;
  }

  public void setDataSourceName(String value) {
    String old = dataSourceName;
    dataSourceName = value;
    checkChange("dataSourceName", old, dataSourceName);
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String value) {
    String old = tableName;
    tableName = value;
    checkChange("tableName", old, tableName);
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
    open(buf, indent, "weblogic-rdbms-bean");
    indent += 2;
    element(buf, indent, "ejb-name", getEJBName());
    element(buf, indent, "pool-name", getPoolName());
    element(buf, indent, "data-source-name", getDataSourceName());
    element(buf, indent, "table-name", getTableName());
    for (int i = 0; i < fieldMaps.size(); i++)
      child(buf, indent, "field-map", (XMLElementMBean) fieldMaps.get(i));
    close(buf, indent - 2, "weblogic-rdbms-bean");
    return buf.toString();
  }
}
