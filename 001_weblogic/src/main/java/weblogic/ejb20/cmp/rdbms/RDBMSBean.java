package weblogic.ejb20.cmp.rdbms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.management.descriptors.cmp20.ColumnMapMBean;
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
   }

   public RDBMSBean(EntityMBean entity, WeblogicRDBMSBeanMBean rdbms, ClassLoader loader, Map beanMap) {
      this.entity = entity;
      this.rdbms = rdbms;
      this.beanMap = beanMap;
      this.descriptor = new CMPBeanDescriptor(entity, loader);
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
      beanMap.put(entity.getEJBName(), this);
   }

   /**
    * Builds the RDBMSBeans of every CMP 2.0 entity bean of a jar that has a weblogic-rdbms-bean,
    * joins their relationships, and makes the finders of their queries. Returns them by ejb-name,
    * in descriptor order.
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
         new RDBMSBean((EntityMBean) entities[i], rdbms, loader, beans);
      }
      EJBRelationMBean[] rels = jar.getRelationships() == null ? null : jar.getRelationships().getEJBRelations();
      for (int i = 0; rels != null && i < rels.length; i++) {
         addRelation(beans, rels[i], findRDBMSRelation(cmpJars, rels[i].getEJBRelationName()));
      }
      for (Iterator it = beans.values().iterator(); it.hasNext();) {
         ((RDBMSBean) it.next()).makeFinders();
      }
      return beans;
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
         r.cascadeDelete = other.getCascadeDelete() != null;
         r.joinTable = map.getTableName();
         columnMap(map, me.getEJBRelationshipRoleName(), side, r.thisColumnMap);
         columnMap(map, other.getEJBRelationshipRoleName(), 1 - side, r.relatedColumnMap);
         bean.relations.put(me.getCMRField().getCMRFieldName(), r);
      }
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

   public String toString() {
      return "[RDBMSBean " + getEjbName() + " " + tableNames + "]";
   }
}
