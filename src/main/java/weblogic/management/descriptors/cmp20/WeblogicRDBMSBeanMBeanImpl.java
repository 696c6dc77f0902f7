package weblogic.management.descriptors.cmp20;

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
    "data-source-name", "setDataSourceName", null,
    "table-name", "setTableName", null,
    "table-map", "addTableMap", "weblogic.management.descriptors.cmp20.TableMapMBeanImpl",
    "field-group", "addFieldGroup", "weblogic.management.descriptors.cmp20.FieldGroupMBeanImpl",
    "relationship-caching", "addRelationshipCaching", "weblogic.management.descriptors.cmp20.RelationshipCachingMBeanImpl",
    "weblogic-query", "addWeblogicQuery", "weblogic.management.descriptors.cmp20.WeblogicQueryMBeanImpl",
    "delay-database-insert-until", "setDelayDatabaseInsertUntil", null,
    "use-select-for-update", "setUseSelectForUpdate", null,
    "automatic-key-generation", "setAutomaticKeyGeneration", "weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBeanImpl",
    "check-exists-on-method", "setCheckExistsOnMethod", null,
  };

  private String ejbName;
  private String dataSourceName;
  private String tableName;
  private List tableMaps = new ArrayList();
  private List fieldGroups = new ArrayList();
  private List relationshipCachings = new ArrayList();
  private List weblogicQueries = new ArrayList();
  private String delayDatabaseInsertUntil;
  private Boolean useSelectForUpdate;
  private AutomaticKeyGenerationMBean automaticKeyGeneration;
  private boolean checkExistsOnMethod;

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

  public TableMapMBean[] getTableMaps() {
    return (TableMapMBean[]) tableMaps.toArray(new TableMapMBean[tableMaps.size()]);
  }

  public void setTableMaps(TableMapMBean[] value) {
    TableMapMBean[] old = getTableMaps();
    tableMaps.clear();
    if (value != null)
      tableMaps.addAll(Arrays.asList(value));
    checkChange("tableMaps", old, getTableMaps());
  }

  public void addTableMap(TableMapMBean value) {
    TableMapMBean[] old = getTableMaps();
    tableMaps.add(value);
    checkChange("tableMaps", old, getTableMaps());
  }

  public FieldGroupMBean[] getFieldGroups() {
    return (FieldGroupMBean[]) fieldGroups.toArray(new FieldGroupMBean[fieldGroups.size()]);
  }

  public void setFieldGroups(FieldGroupMBean[] value) {
    FieldGroupMBean[] old = getFieldGroups();
    fieldGroups.clear();
    if (value != null)
      fieldGroups.addAll(Arrays.asList(value));
    checkChange("fieldGroups", old, getFieldGroups());
  }

  public void addFieldGroup(FieldGroupMBean value) {
    FieldGroupMBean[] old = getFieldGroups();
    fieldGroups.add(value);
    checkChange("fieldGroups", old, getFieldGroups());
  }

  public RelationshipCachingMBean[] getRelationshipCachings() {
    return (RelationshipCachingMBean[]) relationshipCachings.toArray(new RelationshipCachingMBean[relationshipCachings.size()]);
  }

  public void setRelationshipCachings(RelationshipCachingMBean[] value) {
    RelationshipCachingMBean[] old = getRelationshipCachings();
    relationshipCachings.clear();
    if (value != null)
      relationshipCachings.addAll(Arrays.asList(value));
    checkChange("relationshipCachings", old, getRelationshipCachings());
  }

  public void addRelationshipCaching(RelationshipCachingMBean value) {
    RelationshipCachingMBean[] old = getRelationshipCachings();
    relationshipCachings.add(value);
    checkChange("relationshipCachings", old, getRelationshipCachings());
  }

  public WeblogicQueryMBean[] getWeblogicQueries() {
    return (WeblogicQueryMBean[]) weblogicQueries.toArray(new WeblogicQueryMBean[weblogicQueries.size()]);
  }

  public void setWeblogicQueries(WeblogicQueryMBean[] value) {
    WeblogicQueryMBean[] old = getWeblogicQueries();
    weblogicQueries.clear();
    if (value != null)
      weblogicQueries.addAll(Arrays.asList(value));
    checkChange("weblogicQueries", old, getWeblogicQueries());
  }

  public void addWeblogicQuery(WeblogicQueryMBean value) {
    WeblogicQueryMBean[] old = getWeblogicQueries();
    weblogicQueries.add(value);
    checkChange("weblogicQueries", old, getWeblogicQueries());
  }

  public void removeWeblogicQuery(WeblogicQueryMBean value) {
    WeblogicQueryMBean[] old = getWeblogicQueries();
    weblogicQueries.remove(value);
    checkChange("weblogicQueries", old, getWeblogicQueries());
  }

  public String getDelayDatabaseInsertUntil() {
    return delayDatabaseInsertUntil;
  }

  public void setDelayDatabaseInsertUntil(String value) {
    String old = delayDatabaseInsertUntil;
    delayDatabaseInsertUntil = value;
    checkChange("delayDatabaseInsertUntil", old, delayDatabaseInsertUntil);
  }

  public Boolean getUseSelectForUpdate() {
    return useSelectForUpdate;
  }

  public void setUseSelectForUpdate(Boolean value) {
    Boolean old = useSelectForUpdate;
    useSelectForUpdate = value;
    checkChange("useSelectForUpdate", old, useSelectForUpdate);
  }

  public AutomaticKeyGenerationMBean getAutomaticKeyGeneration() {
    return automaticKeyGeneration;
  }

  public void setAutomaticKeyGeneration(AutomaticKeyGenerationMBean value) {
    AutomaticKeyGenerationMBean old = automaticKeyGeneration;
    automaticKeyGeneration = value;
    checkChange("automaticKeyGeneration", old, automaticKeyGeneration);
  }

  public boolean getCheckExistsOnMethod() {
    return checkExistsOnMethod;
  }

  public void setCheckExistsOnMethod(boolean value) {
    boolean old = checkExistsOnMethod;
    checkExistsOnMethod = value;
    checkChange("checkExistsOnMethod", old, checkExistsOnMethod);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < tableMaps.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) tableMaps.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < fieldGroups.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) fieldGroups.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < relationshipCachings.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) relationshipCachings.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < weblogicQueries.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) weblogicQueries.get(i);
      child.setParent(this);
      child.register();
    }
    if (automaticKeyGeneration != null) {
      automaticKeyGeneration.setParent(this);
      automaticKeyGeneration.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-rdbms-bean");
    indent += 2;
    element(buf, indent, "ejb-name", getEJBName());
    element(buf, indent, "data-source-name", getDataSourceName());
    element(buf, indent, "table-name", getTableName());
    for (int i = 0; i < tableMaps.size(); i++)
      child(buf, indent, "table-map", (XMLElementMBean) tableMaps.get(i));
    for (int i = 0; i < fieldGroups.size(); i++)
      child(buf, indent, "field-group", (XMLElementMBean) fieldGroups.get(i));
    for (int i = 0; i < relationshipCachings.size(); i++)
      child(buf, indent, "relationship-caching", (XMLElementMBean) relationshipCachings.get(i));
    for (int i = 0; i < weblogicQueries.size(); i++)
      child(buf, indent, "weblogic-query", (XMLElementMBean) weblogicQueries.get(i));
    element(buf, indent, "delay-database-insert-until", getDelayDatabaseInsertUntil());
    if (getUseSelectForUpdate() != null)
      element(buf, indent, "use-select-for-update", String.valueOf(getUseSelectForUpdate()));
    child(buf, indent, "automatic-key-generation", automaticKeyGeneration);
    element(buf, indent, "check-exists-on-method", getCheckExistsOnMethod() ? "True" : "False");
    close(buf, indent - 2, "weblogic-rdbms-bean");
    return buf.toString();
  }
}
