package weblogic.ejb20.cmp.rdbms;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.IllegalExpressionException;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBean;
import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.FieldGroupMBean;
import weblogic.management.descriptors.cmp20.FieldMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipCachingMBean;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb20.EJBJarMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;

/**
 * A CMP 2.0 entity bean with RDBMS persistence, as the code generator and the query compiler see
 * it: the bean of ejb-jar.xml (abstract schema, cmp fields, queries, relationships) joined with
 * its weblogic-rdbms-bean of weblogic-cmp-rdbms-jar.xml (tables, columns, weblogic-ql,
 * relationship caching) and the weblogic-rdbms-relations that map its cmr-fields to columns.
 * The beans of one jar know each other through a shared map, by ejb-name.
 */
public class RDBMSBean {
   /** Database types, as the SQL written for a bean depends on them. */
   public static final int DBTYPE_UNKNOWN = 0;
   public static final int DBTYPE_ORACLE = 1;

   private final EntityMBean entity;
   private final WeblogicRDBMSBeanMBean rdbms;
   private final CMPBeanDescriptor descriptor;
   private final Map beanMap;
   private final List tableNames = new ArrayList();
   private final Map fieldToColumn = new LinkedHashMap();
   private final Map fieldToTable = new HashMap();
   private final Map relations = new LinkedHashMap();
   private final Map entityRefs = new HashMap();
   private final Map relationshipCachings = new HashMap();
   private final List finders = new ArrayList();
   private final Map fieldGroups = new LinkedHashMap();
   private int databaseType = DBTYPE_UNKNOWN;

   /**
    * One end of a relationship as seen from this bean's cmr-field: the bean at the other end, its
    * cmr-field back (if any), the multiplicities, and the column maps (foreign key column to key
    * column) of each side; the side that has them holds the foreign key, or, with a join table,
    * each side's map maps join table columns to that side's key columns.
    */
   static class Relation {
      String relatedEjbName;
      String relatedField;
      boolean thisMany;
      boolean relatedMany;
      Map thisColumnMap = new LinkedHashMap();
      Map relatedColumnMap = new LinkedHashMap();
      String joinTable;
      boolean cascadeDelete;
      boolean dbCascadeDelete;
   }

   public RDBMSBean(EntityMBean entity, WeblogicEnterpriseBeanMBean wlBean, WeblogicRDBMSBeanMBean rdbms,
         ClassLoader loader, Map beanMap) {
      this.entity = entity;
      this.rdbms = rdbms;
      this.beanMap = beanMap;
      this.descriptor = new CMPBeanDescriptor(entity, wlBean, loader);
      TableMapMBean[] tables = rdbms.getTableMaps();
      for (int i = 0; tables != null && i < tables.length; i++) {
         tableNames.add(tables[i].getTableName());
         FieldMapMBean[] maps = tables[i].getFieldMaps();
         for (int j = 0; maps != null && j < maps.length; j++) {
            // a key field is mapped in every table; the first table's column names it
            if (!fieldToColumn.containsKey(maps[j].getCMPField())) {
               fieldToColumn.put(maps[j].getCMPField(), maps[j].getDBMSColumn());
               fieldToTable.put(maps[j].getCMPField(), tables[i].getTableName());
            }
         }
      }
      EJBRefMBean[] refs = entity.getEJBRefs();
      for (int i = 0; refs != null && i < refs.length; i++) {
         entityRefs.put(refs[i].getEJBRefName(), new EjbEntityRef(refs[i].getEJBRefName(), refs[i].getHome(), refs[i].getRemote()));
      }
      RelationshipCachingMBean[] cachings = rdbms.getRelationshipCachings();
      for (int i = 0; cachings != null && i < cachings.length; i++) {
         relationshipCachings.put(cachings[i].getCachingName(), new RelationshipCaching(cachings[i]));
      }
      FieldGroup dflt = new FieldGroup(FieldGroup.DEFAULT_GROUP_NAME, 0);
      dflt.getCmpFields().addAll(fieldToColumn.keySet());
      fieldGroups.put(dflt.getName(), dflt);
      FieldGroupMBean[] groups = rdbms.getFieldGroups();
      for (int i = 0; groups != null && i < groups.length; i++) {
         FieldGroup g = new FieldGroup(groups[i].getGroupName(), i + 1);
         if (groups[i].getCMPFields() != null) g.getCmpFields().addAll(Arrays.asList(groups[i].getCMPFields()));
         if (groups[i].getCMRFields() != null) g.getCmrFields().addAll(Arrays.asList(groups[i].getCMRFields()));
         fieldGroups.put(g.getName(), g);
      }
      beanMap.put(entity.getEJBName(), this);
   }

   /**
    * Builds the RDBMSBeans of every CMP 2.0 entity bean of a jar that has a weblogic-rdbms-bean,
    * joins their relationships, and makes the finders of their queries and compiles them to SQL.
    * Returns them by ejb-name, in descriptor order.
    */
   public static Map createBeans(EJBDescriptorMBean desc, ClassLoader loader) throws RDBMSException {
      Map beans = new LinkedHashMap();
      if (!(desc.getEJBJarMBean() instanceof EJBJarMBean)) return beans;
      EJBJarMBean jar = (EJBJarMBean) desc.getEJBJarMBean();
      WeblogicRDBMSJarMBean[] cmpJars = desc.getWeblogicRDBMSJar20MBeans();
      weblogic.management.descriptors.ejb11.EntityMBean[] entities =
         jar.getEnterpriseBeans() == null ? null : jar.getEnterpriseBeans().getEntities();
      for (int i = 0; entities != null && i < entities.length; i++) {
         if (!(entities[i] instanceof EntityMBean) || !"Container".equalsIgnoreCase(entities[i].getPersistenceType())) continue;
         WeblogicRDBMSBeanMBean rdbms = findRDBMSBean(cmpJars, entities[i].getEJBName());
         if (rdbms == null) {
            throw new RDBMSException("No weblogic-rdbms-bean for the CMP bean '" + entities[i].getEJBName() + "'");
         }
         new RDBMSBean((EntityMBean) entities[i], findWlBean(desc, entities[i].getEJBName()), rdbms, loader, beans);
      }
      EJBRelationMBean[] rels = jar.getRelationships() == null ? null : jar.getRelationships().getEJBRelations();
      for (int i = 0; rels != null && i < rels.length; i++) {
         addRelation(beans, rels[i], findRDBMSRelation(cmpJars, rels[i].getEJBRelationName()));
      }
      for (Iterator it = beans.values().iterator(); it.hasNext();) {
         ((RDBMSBean) it.next()).makeFinders();
      }
      for (Iterator it = beans.values().iterator(); it.hasNext();) {
         RDBMSBean b = (RDBMSBean) it.next();
         for (Iterator f = b.finders.iterator(); f.hasNext();) {
            Finder finder = (Finder) f.next();
            try {
               finder.compileQuery();
            } catch (IllegalExpressionException e) {
               throw new RDBMSException("The query of " + finder.getName() + " of " + b.getEjbName() + " ('"
                  + finder.getEjbQuery() + "') can't be compiled: " + e.getMessage());
            }
         }
      }
      return beans;
   }

   private static WeblogicEnterpriseBeanMBean findWlBean(EJBDescriptorMBean desc, String ejbName) {
      WeblogicEnterpriseBeanMBean[] beans = desc.getWeblogicEJBJarMBean() == null ? null
         : desc.getWeblogicEJBJarMBean().getWeblogicEnterpriseBeans();
      for (int i = 0; beans != null && i < beans.length; i++) {
         if (ejbName.equals(beans[i].getEJBName())) return beans[i];
      }
      return null;
   }

   private static WeblogicRDBMSBeanMBean findRDBMSBean(WeblogicRDBMSJarMBean[] jars, String ejbName) {
      for (int i = 0; jars != null && i < jars.length; i++) {
         WeblogicRDBMSBeanMBean[] beans = jars[i].getWeblogicRDBMSBeans();
         for (int j = 0; beans != null && j < beans.length; j++) {
            if (ejbName.equals(beans[j].getEJBName())) return beans[j];
         }
      }
      return null;
   }

   private static WeblogicRDBMSRelationMBean findRDBMSRelation(WeblogicRDBMSJarMBean[] jars, String name) {
      for (int i = 0; jars != null && i < jars.length; i++) {
         WeblogicRDBMSRelationMBean[] rels = jars[i].getWeblogicRDBMSRelations();
         for (int j = 0; rels != null && j < rels.length; j++) {
            if (name != null && name.equals(rels[j].getRelationName())) return rels[j];
         }
      }
      return null;
   }

   private static void addRelation(Map beans, EJBRelationMBean rel, WeblogicRDBMSRelationMBean map) throws RDBMSException {
      EJBRelationshipRoleMBean[] roles = rel.getEJBRelationshipRoles();
      if (roles == null || roles.length != 2) {
         throw new RDBMSException("The ejb-relation '" + rel.getEJBRelationName() + "' must have two roles");
      }
      if (map == null) {
         throw new RDBMSException("No weblogic-rdbms-relation for the ejb-relation '" + rel.getEJBRelationName() + "'");
      }
      for (int side = 0; side < 2; side++) {
         EJBRelationshipRoleMBean me = roles[side], other = roles[1 - side];
         if (me.getCMRField() == null) continue;
         RDBMSBean bean = (RDBMSBean) beans.get(me.getRelationshipRoleSource().getEJBName());
         if (bean == null) {
            throw new RDBMSException("The ejb-relation '" + rel.getEJBRelationName() + "' names an unknown bean '"
               + me.getRelationshipRoleSource().getEJBName() + "'");
         }
         Relation r = new Relation();
         r.relatedEjbName = other.getRelationshipRoleSource().getEJBName();
         r.relatedField = other.getCMRField() == null ? null : other.getCMRField().getCMRFieldName();
         r.thisMany = "Many".equalsIgnoreCase(me.getMultiplicity());
         r.relatedMany = "Many".equalsIgnoreCase(other.getMultiplicity());
         // cascade-delete on the other role: its beans go when this bean goes
         r.cascadeDelete = other.getCascadeDelete() != null;
         r.dbCascadeDelete = dbCascadeDelete(map, other.getEJBRelationshipRoleName());
         r.joinTable = map.getTableName();
         columnMap(map, me.getEJBRelationshipRoleName(), side, r.thisColumnMap);
         columnMap(map, other.getEJBRelationshipRoleName(), 1 - side, r.relatedColumnMap);
         bean.relations.put(me.getCMRField().getCMRFieldName(), r);
      }
   }

   private static boolean dbCascadeDelete(WeblogicRDBMSRelationMBean map, String roleName) {
      WeblogicRelationshipRoleMBean[] roles = map.getWeblogicRelationshipRoles();
      for (int i = 0; roles != null && i < roles.length; i++) {
         if (roleName != null && roleName.equals(roles[i].getRelationshipRoleName())) return roles[i].getDBCascadeDelete() != null;
      }
      return false;
   }

   /** The column map of a relationship role, found by role name, else by position. */
   private static void columnMap(WeblogicRDBMSRelationMBean map, String roleName, int position, Map into) {
      WeblogicRelationshipRoleMBean[] roles = map.getWeblogicRelationshipRoles();
      WeblogicRelationshipRoleMBean role = null;
      for (int i = 0; roles != null && i < roles.length; i++) {
         if (roleName != null && roleName.equals(roles[i].getRelationshipRoleName())) role = roles[i];
      }
      if (role == null && roleName == null && roles != null && position < roles.length) role = roles[position];
      if (role == null || role.getRelationshipRoleMap() == null) return;
      ColumnMapMBean[] cols = role.getRelationshipRoleMap().getColumnMaps();
      for (int i = 0; cols != null && i < cols.length; i++) {
         into.put(cols[i].getForeignKeyColumn(), cols[i].getKeyColumn());
      }
   }

   /** A finder for each query of ejb-jar.xml, with its weblogic-query where one matches. */
   private void makeFinders() throws RDBMSException {
      QueryMBean[] queries = entity.getQueries();
      WeblogicQueryMBean[] wlQueries = rdbms.getWeblogicQueries();
      for (int i = 0; queries != null && i < queries.length; i++) {
         WeblogicQueryMBean wl = null;
         for (int j = 0; wlQueries != null && j < wlQueries.length; j++) {
            if (Finder.sameMethod(queries[i].getQueryMethod(), wlQueries[j].getQueryMethod())) wl = wlQueries[j];
         }
         finders.add(new Finder(this, queries[i], wl));
      }
   }

   private Relation relation(String cmrField) {
      return (Relation) relations.get(cmrField);
   }

   public List getFinders() {
      return finders;
   }

   public String getEjbName() {
      return entity.getEJBName();
   }

   public String getAbstractSchemaName() {
      return entity.getAbstractSchemaName();
   }

   public CMPBeanDescriptor getCMPBeanDescriptor() {
      return descriptor;
   }

   public int getDatabaseType() {
      return databaseType;
   }

   public void setDatabaseType(int type) {
      databaseType = type;
   }

   /** The bean's first (primary) table. */
   public String getTableName() {
      return tableNames.isEmpty() ? null : (String) tableNames.get(0);
   }

   public List getCmpFieldNames() {
      return descriptor.getCMPFieldNames();
   }

   public boolean hasCmpField(String field) {
      return fieldToColumn.containsKey(field);
   }

   public String getCmpColumnForField(String field) {
      return (String) fieldToColumn.get(field);
   }

   public String getTableForCmpField(String field) {
      return (String) fieldToTable.get(field);
   }

   /** cmp-field to column, for every mapped field. */
   public Map getCmpFieldToColumnMap() {
      return fieldToColumn;
   }

   /** The cmp-field mapped to a column, or null. */
   public String getCmpFieldForColumn(String column) {
      for (Iterator it = fieldToColumn.entrySet().iterator(); it.hasNext();) {
         Map.Entry e = (Map.Entry) it.next();
         if (((String) e.getValue()).equalsIgnoreCase(column)) return (String) e.getKey();
      }
      return null;
   }

   /** The names of the primary key's cmp fields. */
   public List getPrimaryKeyFields() {
      return descriptor.getPrimaryKeyFieldNames();
   }

   public boolean isCmrField(String field) {
      return relations.containsKey(field) || entityRefs.containsKey(field);
   }

   /** A cmr-field to a bean that is reached through its remote interfaces (an ejb-ref). */
   public boolean isRemoteField(String field) {
      return !relations.containsKey(field) && entityRefs.containsKey(field);
   }

   public EjbEntityRef getEjbEntityRef(String field) {
      return (EjbEntityRef) entityRefs.get(field);
   }

   public RDBMSBean getRelatedRDBMSBean(String cmrField) {
      Relation r = relation(cmrField);
      return r == null ? null : (RDBMSBean) beanMap.get(r.relatedEjbName);
   }

   /** The related bean's cmr-field back to this bean, or null for a one-way relationship. */
   public String getRelatedFieldName(String cmrField) {
      Relation r = relation(cmrField);
      return r == null ? null : r.relatedField;
   }

   public boolean isOneToManyRelation(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && (r.thisMany != r.relatedMany);
   }

   public boolean isManyToManyRelation(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && r.thisMany && r.relatedMany;
   }

   public boolean isOneToOneRelation(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && !r.thisMany && !r.relatedMany;
   }

   /** The join table of a many-to-many cmr-field, else null. */
   public String getJoinTableName(String cmrField) {
      return isManyToManyRelation(cmrField) ? relation(cmrField).joinTable : null;
   }

   /** True when this bean's table holds the foreign key columns of the cmr-field. */
   public boolean containsFkField(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && !isManyToManyRelation(cmrField) && !r.thisColumnMap.isEmpty();
   }

   public boolean isForeignKeyField(String cmrField) {
      return containsFkField(cmrField);
   }

   /** The foreign key columns that this bean's table (or the join table) holds for the cmr-field. */
   public List getForeignKeyColNames(String cmrField) {
      Relation r = relation(cmrField);
      return r == null ? new ArrayList() : new ArrayList(r.thisColumnMap.keySet());
   }

   /**
    * Foreign key column to key column for a cmr-field whose key side is the given table: this
    * bean's own map when it holds the foreign key, else the related bean's map.
    */
   public Map getColumnMapForCmrfAndPkTable(String cmrField, String pkTable) {
      Relation r = relation(cmrField);
      if (r == null) return new LinkedHashMap();
      RDBMSBean related = getRelatedRDBMSBean(cmrField);
      if (!r.thisColumnMap.isEmpty() && related != null && related.tableNames.contains(pkTable)) return r.thisColumnMap;
      if (!r.relatedColumnMap.isEmpty() && tableNames.contains(pkTable)) return r.relatedColumnMap;
      return !r.thisColumnMap.isEmpty() ? r.thisColumnMap : r.relatedColumnMap;
   }

   /** The column maps of a cmr-field: [this side's, the related side's]. */
   public Map[] getColumnMaps(String cmrField) {
      Relation r = relation(cmrField);
      return r == null ? null : new Map[] {r.thisColumnMap, r.relatedColumnMap};
   }

   /** The table of this bean that holds the foreign key of the cmr-field, else null. */
   public String getTableForCmrf(String cmrField) {
      if (!containsFkField(cmrField)) return null;
      String fk = (String) getForeignKeyColNames(cmrField).get(0);
      String field = getCmpFieldForColumn(fk);
      return field == null ? getTableName() : getTableForCmpField(field);
   }

   /** The cmp-field of the related bean's key that a foreign key column of the cmr-field refers to. */
   public String getRelatedPkFieldName(String cmrField, String fkColumn) {
      Relation r = relation(cmrField);
      RDBMSBean related = getRelatedRDBMSBean(cmrField);
      if (r == null || related == null) return null;
      String keyColumn = (String) r.thisColumnMap.get(fkColumn);
      return keyColumn == null ? null : related.getCmpFieldForColumn(keyColumn);
   }

   /** The bean of this jar whose abstract schema has the given name, or null. */
   public RDBMSBean getRDBMSBeanForAbstractSchema(String schema) {
      for (Iterator it = beanMap.values().iterator(); it.hasNext();) {
         RDBMSBean b = (RDBMSBean) it.next();
         if (schema.equals(b.getAbstractSchemaName())) return b;
      }
      return null;
   }

   public RelationshipCaching getRelationshipCaching(String name) {
      return (RelationshipCaching) relationshipCachings.get(name);
   }

   // ---- tables ----

   public int tableNameCount() {
      return tableNames.size();
   }

   public String tableNameAt(int i) {
      return (String) tableNames.get(i);
   }

   public Iterator tableNameIterator() {
      return tableNames.iterator();
   }

   /** The index of a table of the bean, or -1. */
   public int tableIndex(String table) {
      return tableNames.indexOf(table);
   }

   public String getQuotedTableName() {
      return RDBMSUtils.escQuotedID(getTableName());
   }

   private TableMapMBean tableMap(String table) {
      TableMapMBean[] tables = rdbms.getTableMaps();
      for (int i = 0; tables != null && i < tables.length; i++) {
         if (tables[i].getTableName().equals(table)) return tables[i];
      }
      return null;
   }

   private FieldMapMBean fieldMap(String table, String field) {
      TableMapMBean t = tableMap(table);
      FieldMapMBean[] maps = t == null ? null : t.getFieldMaps();
      for (int i = 0; maps != null && i < maps.length; i++) {
         if (maps[i].getCMPField().equals(field)) return maps[i];
      }
      return null;
   }

   /** The column of a cmp field in a table (key fields are mapped in each table), or null. */
   public String getColumnForCmpFieldAndTable(String field, String table) {
      FieldMapMBean m = fieldMap(table, field);
      return m == null ? null : m.getDBMSColumn();
   }

   /** The cmp field mapped to a column of a table, or null. */
   public String getCmpFieldForTableAndColumn(String table, String column) {
      TableMapMBean t = tableMap(table);
      FieldMapMBean[] maps = t == null ? null : t.getFieldMaps();
      for (int i = 0; maps != null && i < maps.length; i++) {
         if (maps[i].getDBMSColumn().equalsIgnoreCase(column)) return maps[i].getCMPField();
      }
      return null;
   }

   /** Key field to column, for the key fields mapped in the table. */
   public Map getPKCmpf2ColumnForTable(String table) {
      Map m = new LinkedHashMap();
      for (Iterator it = getPrimaryKeyFields().iterator(); it.hasNext();) {
         String f = (String) it.next();
         String col = getColumnForCmpFieldAndTable(f, table);
         if (col != null) m.put(f, col);
      }
      return m;
   }

   public int getTableIndexForCmpField(String field) {
      return tableIndex(getTableForCmpField(field));
   }

   public int getTableIndexForCmrf(String cmrField) {
      String t = getTableForCmrf(cmrField);
      return t == null ? 0 : tableIndex(t);
   }

   /** The table of a cmp field, or of the foreign key column variable of a cmr-field. */
   public String getTableForVariable(String variable) {
      if (hasCmpField(variable)) return getTableForCmpField(variable);
      for (Iterator it = relations.keySet().iterator(); it.hasNext();) {
         String f = (String) it.next();
         if (f.equals(variable)) return getTableForCmrf(f);
         for (Iterator c = getForeignKeyColNames(f).iterator(); c.hasNext();) {
            if (variableForField(f, (String) c.next()).equals(variable)) return getTableForCmrf(f);
         }
      }
      return getTableName();
   }

   public boolean hasCmpColumn(String column) {
      return getCmpFieldForColumn(column) != null;
   }

   /** The dbms-column-type of a cmp field (Blob, Clob, LongString, SybaseBinary), or null. */
   public String getCmpColumnTypeForField(String field) {
      FieldMapMBean m = fieldMap(getTableForCmpField(field), field);
      return m == null ? null : m.getDBMSColumnType();
   }

   public boolean hasCmpColumnType(String field) {
      return getCmpColumnTypeForField(field) != null;
   }

   public boolean isOracleBlobCmpColumnTypeForField(String field) {
      return "OracleBlob".equalsIgnoreCase(getCmpColumnTypeForField(field)) || "Blob".equalsIgnoreCase(getCmpColumnTypeForField(field));
   }

   public boolean isOracleClobCmpColumnTypeForField(String field) {
      return "OracleClob".equalsIgnoreCase(getCmpColumnTypeForField(field)) || "Clob".equalsIgnoreCase(getCmpColumnTypeForField(field));
   }

   public boolean hasBlobClobColumn() {
      for (Iterator it = fieldToColumn.keySet().iterator(); it.hasNext();) {
         String f = (String) it.next();
         if (isOracleBlobCmpColumnTypeForField(f) || isOracleClobCmpColumnTypeForField(f)) return true;
      }
      return false;
   }

   /** The optimistic-column of a table (version or timestamp column), or null. */
   public String getOptimisticColumn(String table) {
      TableMapMBean t = tableMap(table);
      return t == null ? null : t.getOptimisticColumn();
   }

   public boolean hasOptimisticColumn(String table) {
      return getOptimisticColumn(table) != null;
   }

   /** The verify-columns of a table: Read, Modified, Version or Timestamp; "" when none. */
   public String getVerifyColumns(String table) {
      TableMapMBean t = tableMap(table);
      return t == null || t.getVerifyColumns() == null ? "" : t.getVerifyColumns();
   }

   // ---- fields ----

   public boolean isCmpFieldName(String field) {
      return getCmpFieldNames().contains(field);
   }

   public Class getCmpFieldClass(String field) {
      return descriptor.getFieldClass(field);
   }

   public Class getCmrFieldClass(String cmrField) {
      return descriptor.getFieldClass(cmrField);
   }

   /** The cmr-fields of the bean, local and remote. */
   public Set getAllCmrFields() {
      Set s = new LinkedHashSet(relations.keySet());
      s.addAll(getRemoteFieldNames());
      return s;
   }

   /** The cmr-fields, local then remote, as a list. */
   public List getAllFieldNames() {
      return new ArrayList(getAllCmrFields());
   }

   /** The cmr-fields of the jar's ejb-relations. */
   public List getDeclaredFieldNames() {
      return new ArrayList(relations.keySet());
   }

   /** The single-valued cmr-fields, which may hold a foreign key. */
   public List getForeignKeyFieldNames() {
      List l = new ArrayList();
      for (Iterator it = relations.entrySet().iterator(); it.hasNext();) {
         Map.Entry e = (Map.Entry) it.next();
         if (!((Relation) e.getValue()).relatedMany) l.add(e.getKey());
      }
      return l;
   }

   /** The name of the variable that holds a foreign key column of a cmr-field. */
   public String variableForField(String cmrField, String column) {
      return "__WL_" + weblogic.ejb20.utils.ClassUtils.makeLegalName(cmrField + "_" + column);
   }

   /** The class of a foreign key column: that of the related key field it refers to. */
   public Class getForeignKeyColClass(String cmrField, String fkColumn) {
      RDBMSBean related = getRelatedRDBMSBean(cmrField);
      String pkField = getRelatedPkFieldName(cmrField, fkColumn);
      return related == null || pkField == null ? null : related.getCmpFieldClass(pkField);
   }

   /** A single-valued cmr-field whose foreign key columns are also mapped by cmp fields. */
   public boolean isForeignCmpField(String cmrField) {
      if (!containsFkField(cmrField)) return false;
      for (Iterator it = getForeignKeyColNames(cmrField).iterator(); it.hasNext();) {
         if (!hasCmpColumn((String) it.next())) return false;
      }
      return true;
   }

   /** A single-valued cmr-field whose foreign key columns are the bean's key columns. */
   public boolean isForeignPrimaryKeyField(String cmrField) {
      if (!isForeignCmpField(cmrField)) return false;
      for (Iterator it = getForeignKeyColNames(cmrField).iterator(); it.hasNext();) {
         if (!getPrimaryKeyFields().contains(getCmpFieldForColumn((String) it.next()))) return false;
      }
      return true;
   }

   /** A cmp field whose column is also a foreign key column of a cmr-field. */
   public boolean isCmrMappedCmpField(String field) {
      String col = getCmpColumnForField(field);
      for (Iterator it = relations.keySet().iterator(); col != null && it.hasNext();) {
         String f = (String) it.next();
         if (containsFkField(f) && getForeignKeyColNames(f).contains(col)) return true;
      }
      return false;
   }

   public Map getBeanMap() {
      return beanMap;
   }

   public CMPBeanDescriptor getRelatedDescriptor(String cmrField) {
      RDBMSBean r = getRelatedRDBMSBean(cmrField);
      return r == null ? null : r.getCMPBeanDescriptor();
   }

   public String getRelatedBeanClassName(String cmrField) {
      CMPBeanDescriptor d = getRelatedDescriptor(cmrField);
      return d == null ? null : RDBMSUtils.head(d.getBeanClass().getName()).length() == 0 ? d.getGeneratedBeanClassName()
         : RDBMSUtils.head(d.getBeanClass().getName()) + "." + d.getGeneratedBeanClassName();
   }

   /** "one" or "many": how many beans the cmr-field leads to. */
   public String getRelatedMultiplicity(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && r.relatedMany ? "many" : "one";
   }

   /** The related bean holds the foreign key of the cmr-field. */
   public boolean relatedFieldIsFkOwner(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && !isManyToManyRelation(cmrField) && !r.relatedColumnMap.isEmpty();
   }

   /** A relationship of the bean with itself through one and the same cmr-field. */
   public boolean isSymmetricField(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && getEjbName().equals(r.relatedEjbName) && (r.relatedField == null || cmrField.equals(r.relatedField));
   }

   /** Removing the bean removes the beans of the cmr-field (cascade-delete on the other role). */
   public boolean isCascadeDelete(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && r.cascadeDelete;
   }

   public boolean isCascadeDelete() {
      for (Iterator it = relations.keySet().iterator(); it.hasNext();) {
         if (isCascadeDelete((String) it.next())) return true;
      }
      return false;
   }

   /** The database deletes the related rows itself (db-cascade-delete). */
   public boolean isDBCascadeDelete(String cmrField) {
      Relation r = relation(cmrField);
      return r != null && r.dbCascadeDelete;
   }

   /**
    * The order beans are locked in when a cascade delete spans two of them: the bean's place in
    * the jar.
    */
   public int getLockOrder() {
      return new ArrayList(beanMap.keySet()).indexOf(getEjbName());
   }

   // ---- remote cmr-fields ----

   /** The cmr-fields to beans of other jars, reached through an ejb-ref of the same name. */
   public List getRemoteFieldNames() {
      return new ArrayList(entityRefs.keySet());
   }

   /** The column that holds the key of the remote bean of a cmr-field: the field's own column. */
   public String getRemoteColumn(String cmrField) {
      return getCmpColumnForField(cmrField);
   }

   /** The key class of a remote bean: the parameter of findByPrimaryKey on its home. */
   public Class getRemotePrimaryKeyClass(EjbEntityRef ref) {
      try {
         Class home = Class.forName(ref.getHome(), false, descriptor.getClassLoader());
         java.lang.reflect.Method[] ms = home.getMethods();
         for (int i = 0; i < ms.length; i++) {
            if (ms[i].getName().equals("findByPrimaryKey") && ms[i].getParameterTypes().length == 1) {
               return ms[i].getParameterTypes()[0];
            }
         }
      } catch (ClassNotFoundException e) {
         // no home, no key class
      }
      return null;
   }

   // ---- groups, caching, key generation, insert ----

   public List getFieldGroups() {
      return new ArrayList(fieldGroups.values());
   }

   public FieldGroup getFieldGroup(String name) {
      return (FieldGroup) fieldGroups.get(name == null ? FieldGroup.DEFAULT_GROUP_NAME : name);
   }

   /** The group that a cmp field is loaded with: the first descriptor group naming it, else the default. */
   public String getGroupNameForCmpField(String field) {
      for (Iterator it = fieldGroups.values().iterator(); it.hasNext();) {
         FieldGroup g = (FieldGroup) it.next();
         if (g.getIndex() > 0 && g.getCmpFields().contains(field)) return g.getName();
      }
      return FieldGroup.DEFAULT_GROUP_NAME;
   }

   public List getRelationshipCachings() {
      return new ArrayList(relationshipCachings.values());
   }

   private AutomaticKeyGenerationMBean keyGen() {
      return rdbms.getAutomaticKeyGeneration();
   }

   public boolean hasAutoKeyGeneration() {
      return keyGen() != null;
   }

   /** The generator-type: ORACLE, SQL_SERVER, SQL_SERVER_2000 or NAMED_SEQUENCE_TABLE. */
   public String getGenKeyType() {
      return keyGen() == null ? null : keyGen().getGeneratorType();
   }

   /** 0 Oracle sequence, 1 SQL Server identity, 2 named sequence table, 3 SQL Server 2000; -1 else. */
   public short getGenKeyTypeAsConstant() {
      String t = getGenKeyType() == null ? "" : getGenKeyType().toUpperCase().replace(" ", "_");
      if (t.equals("ORACLE")) return 0;
      if (t.equals("SQLSERVER") || t.equals("SQL_SERVER")) return 1;
      if (t.equals("NAMEDSEQUENCETABLE") || t.equals("NAMED_SEQUENCE_TABLE")) return 2;
      if (t.equals("SQLSERVER2000") || t.equals("SQL_SERVER_2000")) return 3;
      return -1;
   }

   /** The key field that the generator fills: the bean's one key field. */
   public String getGenKeyPKField() {
      return (String) getPrimaryKeyFields().get(0);
   }

   /** 0 for an Integer key, 1 for a Long key, -1 for any other. */
   public int getGenKeyPKFieldClassType() {
      Class c = weblogic.ejb20.utils.ClassUtils.getObjectClass(getCmpFieldClass(getGenKeyPKField()));
      return c == Integer.class ? 0 : c == Long.class ? 1 : -1;
   }

   /** The key comes before the insert (sequences), not from it (SQL Server identity columns). */
   public boolean getGenKeyBeforeInsert() {
      short t = getGenKeyTypeAsConstant();
      return t == 0 || t == 2;
   }

   /** An identity column is filled by the database: the insert leaves the key column out. */
   public boolean genKeyExcludePKColumn() {
      return hasAutoKeyGeneration() && !getGenKeyBeforeInsert();
   }

   /** A value written in the key column's place on insert; none of the generators needs one. */
   public String getGenKeyDefaultColumnVal() {
      return null;
   }

   /** When the row is inserted: ejbCreate (default) or ejbPostCreate. */
   public String getDelayInsertUntil() {
      String d = rdbms.getDelayDatabaseInsertUntil();
      return d == null ? "ejbCreate" : d;
   }

   public boolean getCheckExistsOnMethod() {
      return rdbms.getCheckExistsOnMethod();
   }

   public boolean hasResultSetFinder() {
      for (Iterator it = finders.iterator(); it.hasNext();) {
         if (((Finder) it.next()).isResultSetFinder()) return true;
      }
      return false;
   }

   /**
    * The name of the finder that loads the beans of a cmr-field of the bean described by bd, on
    * the related bean: findBy + ejb-name + _ + cmr-field.
    */
   public String finderMethodName(CMPBeanDescriptor bd, String cmrField) {
      return "findBy" + weblogic.ejb20.utils.ClassUtils.makeLegalName(bd.getEJBName()) + "_" + cmrField;
   }

   /**
    * The finders that other beans' cmr-fields load this bean with: for each cmr-field of a bean
    * of the jar that leads here by a foreign key, a finder by the key of the bean it starts from.
    */
   public Iterator getRelationFinders() {
      List l = new ArrayList();
      for (Iterator b = beanMap.values().iterator(); b.hasNext();) {
         RDBMSBean from = (RDBMSBean) b.next();
         for (Iterator f = from.relations.keySet().iterator(); f.hasNext();) {
            String field = (String) f.next();
            if (from.getRelatedRDBMSBean(field) == this && !from.isManyToManyRelation(field)) {
               l.add(Finder.relationFinder(this, from, field));
            }
         }
      }
      return l.iterator();
   }

   public String toString() {
      return "[RDBMSBean " + getEjbName() + " " + tableNames + "]";
   }
}
