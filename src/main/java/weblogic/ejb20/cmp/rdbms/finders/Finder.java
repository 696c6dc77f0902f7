package weblogic.ejb20.cmp.rdbms.finders;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSException;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBean;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;

/**
 * A finder (findXxx on a home) or ejbSelect method of a CMP bean, with its EJB QL query (the
 * weblogic-ql of a matching weblogic-query overrides the ejb-ql) and the SQL that the query is
 * compiled to. The query compiler (SQLQueryExpander) records on the finder what it learns while
 * it walks the query: range variables, parameters, the select target, ORDER BY and GROUP BY.
 */
public class Finder {
   /** Query types, by what the query selects. */
   public static final int IS_FINDER_LOCAL_BEAN = 0;
   public static final int IS_SELECT_LOCAL_BEAN = 2;
   public static final int IS_SELECT_CMP_FIELD = 3;
   public static final int IS_SELECT_BEAN = 4;
   public static final int IS_SELECT_PATH_CMP_FIELD = 5;
   public static final int IS_RESULT_SET = 6;

   private final RDBMSBean bean;
   private final String name;
   private final String[] paramTypeNames;
   private final String ejbQuery;
   private final WeblogicQueryMBean wlQuery;
   private final Map globalASMap = new HashMap();
   private final Map corrVarMap = new HashMap();
   private final List internalQueryParmList = new ArrayList();
   private final List remoteBeanParamList = new ArrayList();
   private final List remoteFinderNodes = new ArrayList();
   private int queryType = IS_FINDER_LOCAL_BEAN;
   private int remoteBeanCommand;
   private RDBMSBean selectBeanTarget;
   private boolean selectDistinct;
   private Class selectFieldClass;
   private String selectFieldColumn;
   private String selectHint;
   private String orderbySql = "";
   private String orderbyColBuf = "";
   private String groupbySql = "";
   private String sqlQuery;
   /** For a relation finder: the bean whose key it finds by, and whether a cmr-field of many. */
   private RDBMSBean keyBean;
   private boolean relationMulti;

   public Finder(RDBMSBean bean, QueryMBean query, WeblogicQueryMBean wlQuery) {
      this.bean = bean;
      this.keyBean = bean;
      this.name = query.getQueryMethod().getMethodName();
      String[] params = query.getQueryMethod().getMethodParams() == null ? null
         : query.getQueryMethod().getMethodParams().getMethodParams();
      this.paramTypeNames = params == null ? new String[0] : params;
      this.wlQuery = wlQuery;
      this.ejbQuery = wlQuery != null && wlQuery.getWeblogicQl() != null ? wlQuery.getWeblogicQl() : query.getEJBQl();
      this.resultTypeMapping = query.getResultTypeMapping();
   }

   private Finder(RDBMSBean bean, String name, RDBMSBean keyBean, String sql, boolean multi) {
      this.bean = bean;
      this.name = name;
      this.keyBean = keyBean;
      this.sqlQuery = sql;
      this.relationMulti = multi;
      this.wlQuery = null;
      this.ejbQuery = null;
      Class pk = keyBean.getCMPBeanDescriptor().getPrimaryKeyClass();
      this.paramTypeNames = new String[] {pk == null ? "java.lang.Object" : pk.getName()};
      for (Iterator it = keyBean.getPrimaryKeyFields().iterator(); it.hasNext();) {
         String f = (String) it.next();
         internalQueryParmList.add(new ParamNode(keyBean, "param0", 1, keyBean.getCmpFieldClass(f), "", "", false, false,
            pk, keyBean.getCMPBeanDescriptor().hasComplexPrimaryKey()));
      }
   }

   /**
    * The finder that loads the beans of a cmr-field of the bean from, which this bean's table
    * refers to by foreign key: the rows whose foreign key columns hold from's key.
    */
   public static Finder relationFinder(RDBMSBean bean, RDBMSBean from, String cmrField) {
      java.util.Map[] maps = from.getColumnMaps(cmrField);
      java.util.Map fkToKey = maps[1].isEmpty() ? maps[0] : maps[1];
      StringBuffer sql = new StringBuffer("SELECT ");
      List cols = groupColumns(bean, null, true);
      for (int i = 0; i < cols.size(); i++) {
         sql.append(i == 0 ? "" : ", ").append("WL0.").append(RDBMSUtils.escQuotedID((String) cols.get(i)));
      }
      boolean first;
      sql.append(" FROM ").append(bean.getQuotedTableName()).append(" WL0 WHERE ");
      // one ? per key column of from, in the order of its key fields
      first = true;
      for (Iterator k = from.getPrimaryKeyFields().iterator(); k.hasNext();) {
         String keyColumn = from.getCmpColumnForField((String) k.next());
         for (Iterator e = fkToKey.entrySet().iterator(); e.hasNext();) {
            java.util.Map.Entry en = (java.util.Map.Entry) e.next();
            if (((String) en.getValue()).equalsIgnoreCase(keyColumn)) {
               sql.append(first ? "" : " AND ").append("WL0.").append(RDBMSUtils.escQuotedID((String) en.getKey())).append(" = ?");
               first = false;
            }
         }
      }
      return new Finder(bean, from.finderMethodName(from.getCMPBeanDescriptor(), cmrField), from, sql.toString(),
         "many".equals(from.getRelatedMultiplicity(cmrField)));
   }

   /**
    * The columns a field group is read from, in the order the generated code reads them: the key
    * columns (when withKey), the group's cmp fields in name order, then the foreign key columns
    * of its cmr-fields; each column once.
    */
   static List groupColumns(RDBMSBean b, String group, boolean withKey) {
      weblogic.ejb20.cmp.rdbms.FieldGroup g = b.getFieldGroup(group);
      if (g == null) g = b.getFieldGroup(null);
      List fields = new ArrayList();
      if (withKey) fields.addAll(b.getPrimaryKeyFields());
      for (Iterator it = new java.util.TreeSet(g.getCmpFields()).iterator(); it.hasNext();) {
         Object f = it.next();
         if (!fields.contains(f)) fields.add(f);
      }
      List cols = new ArrayList();
      for (Iterator it = fields.iterator(); it.hasNext();) cols.add(b.getCmpColumnForField((String) it.next()));
      for (Iterator it = g.getCmrFields().iterator(); it.hasNext();) {
         for (Iterator c = b.getForeignKeyColNames((String) it.next()).iterator(); c.hasNext();) {
            Object col = c.next();
            if (!cols.contains(col)) cols.add(col);
         }
      }
      return cols;
   }

   /**
    * The SQL that loads a field group of one bean by its key: 0 plain, 1 FOR UPDATE, 2 FOR
    * UPDATE NOWAIT.
    */
   public static String generateGroupSQLNonFinder(RDBMSBean b, String group, int lock) {
      StringBuffer sql = new StringBuffer("SELECT ");
      List cols = groupColumns(b, group, false);
      for (int i = 0; i < cols.size(); i++) {
         sql.append(i == 0 ? "" : ", ").append("WL0.").append(RDBMSUtils.escQuotedID((String) cols.get(i)));
      }
      sql.append(" FROM ").append(b.getQuotedTableName()).append(" WL0 WHERE ");
      int i = 0;
      for (Iterator it = b.getPrimaryKeyFields().iterator(); it.hasNext(); i++) {
         sql.append(i == 0 ? "" : " AND ").append("WL0.").append(RDBMSUtils.escQuotedID(b.getCmpColumnForField((String) it.next())))
            .append(" = ?");
      }
      return sql.append(RDBMSUtils.selectForUpdateToString(lock)).toString();
   }

   /** The bean whose key the finder's parameter is: its own for findByPrimaryKey. */
   public RDBMSBean getKeyBean() { return keyBean; }

   /** Two query-methods name the same method: same name and parameter types. */
   public static boolean sameMethod(QueryMethodMBean a, QueryMethodMBean b) {
      if (a == null || b == null || a.getMethodName() == null || !a.getMethodName().equals(b.getMethodName())) return false;
      String[] pa = a.getMethodParams() == null ? null : a.getMethodParams().getMethodParams();
      String[] pb = b.getMethodParams() == null ? null : b.getMethodParams().getMethodParams();
      return java.util.Arrays.equals(pa == null ? new String[0] : pa, pb == null ? new String[0] : pb);
   }

   public String getName() { return name; }
   public String getEjbQuery() { return ejbQuery; }
   public RDBMSBean getRDBMSBean() { return bean; }
   public boolean isSelect() { return name.startsWith("ejbSelect"); }
   /** An ejbSelect whose name ends in InEntity runs on the bean instance and gets its key. */
   public boolean isSelectInEntity() { return isSelect() && name.endsWith("InEntity"); }
   /** findByPrimaryKey, or a relation finder: it takes a key, not a query's parameters. */
   public boolean isKeyFinder() { return name.equals("findByPrimaryKey") || keyBean != bean; }
   public boolean isFindByPrimaryKey() { return isKeyFinder(); }

   /** The finder's (or ejbSelect's) method, on the local home, the home or the bean class. */
   public Method getMethod() {
      Class[] types = new Class[paramTypeNames.length];
      for (int i = 0; i < types.length; i++) {
         types[i] = getParameterTypeAt(i);
         if (types[i] == null) return null;
      }
      String[] owners = isSelect() ? new String[] {bean.getCMPBeanDescriptor().getBeanClass() == null ? null
         : bean.getCMPBeanDescriptor().getBeanClass().getName()}
         : new String[] {bean.getCMPBeanDescriptor().getLocalHomeInterfaceName(), bean.getCMPBeanDescriptor().getHomeInterfaceName()};
      for (int i = 0; i < owners.length; i++) {
         Class c = loadClass(owners[i]);
         if (c == null) continue;
         try {
            return c.getMethod(name, types);
         } catch (NoSuchMethodException e) {
            // look on the next interface
         }
      }
      return null;
   }

   /** A finder declared to return java.sql.ResultSet gives its rows to the caller as they are. */
   public boolean isResultSetFinder() {
      Method m = getMethod();
      return m != null && m.getReturnType() == java.sql.ResultSet.class;
   }

   private Class loadClass(String type) {
      if (type == null) return null;
      if (type.equals("int")) return Integer.TYPE;
      if (type.equals("long")) return Long.TYPE;
      if (type.equals("short")) return Short.TYPE;
      if (type.equals("byte")) return Byte.TYPE;
      if (type.equals("char")) return Character.TYPE;
      if (type.equals("boolean")) return Boolean.TYPE;
      if (type.equals("float")) return Float.TYPE;
      if (type.equals("double")) return Double.TYPE;
      try {
         if (type.endsWith("[]")) {
            Class c = loadClass(type.substring(0, type.length() - 2));
            return c == null ? null : java.lang.reflect.Array.newInstance(c, 0).getClass();
         }
         return Class.forName(type, false, bean.getCMPBeanDescriptor().getClassLoader());
      } catch (ClassNotFoundException e) {
         return null;
      }
   }

   /** The class of the i-th parameter (from 0), or null when there is none. */
   public Class getParameterTypeAt(int i) {
      if (i < 0 || i >= paramTypeNames.length) return null;
      return loadClass(paramTypeNames[i]);
   }

   public int getParameterCount() { return paramTypeNames.length; }

   /** The method's parameters, param0 for the first, as the generated method declares them. */
   public List getExternalMethodParmList() {
      List l = new ArrayList();
      for (int i = 0; i < paramTypeNames.length; i++) {
         l.add(new ParamNode(bean, "param" + i, i + 1, getParameterTypeAt(i), "", "", false, false, null, false));
      }
      return l;
   }

   private ParamNode inEntityParam() {
      return new ParamNode(bean, "__WL_pk", 0, bean.getCMPBeanDescriptor().getPrimaryKeyClass(), "", "", false, true,
         bean.getCMPBeanDescriptor().getPrimaryKeyClass(), bean.getCMPBeanDescriptor().hasComplexPrimaryKey());
   }

   /** The method's parameters, then the bean's key for an ejbSelect that runs in the entity. */
   public List getExternalMethodAndInEntityParmList() {
      List l = getExternalMethodParmList();
      if (isSelectInEntity()) l.add(inEntityParam());
      return l;
   }

   /** The ?s of the SQL in order, then the bean's key for an ejbSelect that runs in the entity. */
   public List getInternalQueryAndInEntityParmList() {
      List l = new ArrayList(internalQueryParmList);
      if (isSelectInEntity()) l.add(inEntityParam());
      return l;
   }

   /** The method parameter of ?n, or null. */
   public ParamNode getParamNodeForVariableNumber(int n) {
      for (Iterator it = getExternalMethodParmList().iterator(); it.hasNext();) {
         ParamNode p = (ParamNode) it.next();
         if (p.getVariableNumber() == n) return p;
      }
      return null;
   }

   /** The method's return type; for a relation finder a Collection or the key class. */
   public Class getReturnClassType() {
      if (keyBean != bean) return relationMulti ? java.util.Collection.class : bean.getCMPBeanDescriptor().getPrimaryKeyClass();
      Method m = getMethod();
      return m == null ? null : m.getReturnType();
   }

   /** The finder returns a Collection or a Set of beans or values. */
   public boolean isMultiFinder() {
      Class c = getReturnClassType();
      return c != null && java.util.Collection.class.isAssignableFrom(c);
   }

   public boolean isSetFinder() {
      Class c = getReturnClassType();
      return c != null && java.util.Set.class.isAssignableFrom(c);
   }

   public boolean getSqlSelectDistinct() { return selectDistinct; }

   private String resultTypeMapping;

   /** Beans are returned through their local interfaces (result-type-mapping Local, the default). */
   public boolean hasLocalResultType() { return !"Remote".equalsIgnoreCase(resultTypeMapping); }

   /** The columns read for each bean: its field group's with the key, or the key's alone. */
   public int getPKOrGroupColumnCount() {
      RDBMSBean target = selectBeanTarget == null ? bean : selectBeanTarget;
      if (!finderLoadsBean()) return target.getPrimaryKeyFields().size();
      weblogic.ejb20.cmp.rdbms.FieldGroup g = target.getFieldGroup(getGroupName());
      java.util.Set cols = new java.util.HashSet();
      if (g == null) g = target.getFieldGroup(null);
      for (Iterator it = g.getCmpFields().iterator(); it.hasNext();) cols.add(target.getCmpColumnForField((String) it.next()));
      for (Iterator it = target.getPrimaryKeyFields().iterator(); it.hasNext();) cols.add(target.getCmpColumnForField((String) it.next()));
      for (Iterator it = g.getCmrFields().iterator(); it.hasNext();) cols.addAll(target.getForeignKeyColNames((String) it.next()));
      return cols.size();
   }

   /**
    * The relationship-caching that the finder loads with its beans. The weblogic-query of this
    * descriptor version names none, so no finder has one.
    */
   public String getCachingName() { return null; }

   public int getMaxElements() { return wlQuery == null ? 0 : wlQuery.getMaxElements(); }
   public String getGroupName() { return wlQuery == null ? null : wlQuery.getGroupName(); }
   public boolean getIncludeUpdates() { return wlQuery != null && Boolean.TRUE.equals(wlQuery.isIncludeUpdates()); }

   public String getGlobalASMap(String id) { return (String) globalASMap.get(id); }

   public void addGlobalASMap(String id, String schema) throws InvalidFinderException {
      if (globalASMap.containsKey(id)) {
         throw new InvalidFinderException("Finder " + name + ": the identification variable '" + id + "' is declared twice");
      }
      globalASMap.put(id, schema);
   }

   /** A variable of the FROM clause and the path (or range variable) that it stands for. */
   public static class CorrelationVarInfo {
      private final String id;
      private final String correlatedPath;
      private final boolean implied;
      private boolean isRemoteInterfaceRef;

      public CorrelationVarInfo(String id, String correlatedPath, boolean implied) {
         this.id = id;
         this.correlatedPath = correlatedPath;
         this.implied = implied;
      }

      public String getId() { return id; }
      public String getCorrelatedPath() { return correlatedPath; }
      public boolean isImplied() { return implied; }
      public boolean isRemoteInterfaceRef() { return isRemoteInterfaceRef; }
      public void setIsRemoteInterfaceRef(boolean b) { isRemoteInterfaceRef = b; }
   }

   public CorrelationVarInfo newCorrelationVarInfo(String id, String correlatedPath, boolean implied) {
      return new CorrelationVarInfo(id, correlatedPath, implied);
   }

   public void addToCorrVarMap(String id, CorrelationVarInfo cvi) {
      corrVarMap.put(id, cvi);
   }

   /**
    * Writes a path over the range variables: a first element that is a collection member
    * variable (IN(o.lineItems) AS l) is replaced by its path, so "l.product" gives
    * "o.lineItems.product".
    */
   public String replaceCorrVars(String path) {
      if (path == null) return null;
      for (int guard = 0; guard < 32; guard++) {
         int dot = path.indexOf('.');
         String first = dot < 0 ? path : path.substring(0, dot);
         CorrelationVarInfo cvi = (CorrelationVarInfo) corrVarMap.get(first);
         if (cvi == null || cvi.getCorrelatedPath().equals(first)) return path;
         path = cvi.getCorrelatedPath() + (dot < 0 ? "" : path.substring(dot));
      }
      return path;
   }

   /** The path is that of a collection member declaration of the FROM clause. */
   public boolean isCollectionMemberPath(String path) {
      for (Iterator it = corrVarMap.values().iterator(); it.hasNext();) {
         CorrelationVarInfo cvi = (CorrelationVarInfo) it.next();
         if (!cvi.isImplied() && !cvi.getCorrelatedPath().equals(cvi.getId())
            && path.equals(replaceCorrVars(cvi.getCorrelatedPath()))) {
            return true;
         }
      }
      return false;
   }

   public void addInternalQueryParmList(ParamNode p) { internalQueryParmList.add(p); }
   /** The parameters in the order of the ?s of the SQL. */
   public List getInternalQueryParmList() { return internalQueryParmList; }
   public void addRemoteBeanParamList(ParamNode p) { remoteBeanParamList.add(p); }
   public boolean hasRemoteBeanParam() { return !remoteBeanParamList.isEmpty(); }
   public ParamNode getRemoteBeanParam() { return remoteBeanParamList.isEmpty() ? null : (ParamNode) remoteBeanParamList.get(0); }
   public void addRemoteFinderNode(RemoteFinderNode n) { remoteFinderNodes.add(n); }
   public List getRemoteFinderNodes() { return remoteFinderNodes; }
   public boolean hasRemoteFinderNode() { return !remoteFinderNodes.isEmpty(); }
   public void setRemoteBeanCommand(int c) { remoteBeanCommand = c; }
   public int getRemoteBeanCommand() { return remoteBeanCommand; }
   public void setQueryType(int t) { queryType = t; }
   public int getQueryType() { return queryType; }
   public void setSelectBeanTarget(RDBMSBean b) { selectBeanTarget = b; }
   public RDBMSBean getSelectBeanTarget() { return selectBeanTarget; }
   public void setSelectDistinct(boolean b) { selectDistinct = b; }
   public boolean isSelectDistinct() { return selectDistinct; }
   public void setSelectFieldClass(Class c) { selectFieldClass = c; }
   public Class getSelectFieldClass() { return selectFieldClass; }
   public void setSelectFieldColumn(String s) { selectFieldColumn = s; }
   public String getSelectFieldColumn() { return selectFieldColumn; }
   public void setSelectHint(String s) { selectHint = s; }
   public String getSelectHint() { return selectHint; }
   public void setOrderbySql(String s) { orderbySql = s; }
   public void setOrderbyColBuf(String s) { orderbyColBuf = s; }
   public void setGroupbySql(String s) { groupbySql = s; }

   /** Finders and ejbSelects of beans load the beans' columns with the keys. */
   public boolean finderLoadsBean() {
      return queryType == IS_FINDER_LOCAL_BEAN || queryType == IS_SELECT_LOCAL_BEAN || queryType == IS_SELECT_BEAN;
   }

   /**
    * Compiles the EJB QL query to SQL (once); the deployer does this for every finder of the jar,
    * so that a query that can't be compiled stops the deployment.
    */
   public void compileQuery() throws IllegalExpressionException {
      if (sqlQuery == null) sqlQuery = compile();
   }

   /** The SQL of the query, once compileQuery has run; null before. */
   public String getSQLQuery() {
      return sqlQuery;
   }

   public String getSQLQueryForUpdate() {
      return sqlQuery == null ? null : sqlQuery + RDBMSUtils.selectForUpdateToString(1);
   }

   public String getSQLQueryForUpdateNoWait() {
      return sqlQuery == null ? null : sqlQuery + RDBMSUtils.selectForUpdateToString(2);
   }

   /**
    * Parses the EJB QL, lets SQLQueryExpander resolve the paths and write the WHERE clause, then
    * puts the statement together: the selected columns (all mapped columns of a selected bean,
    * the column of a selected field, or the aggregate), the tables of the join tree under their
    * aliases, the joins ANDed with the WHERE clause, then GROUP BY and ORDER BY.
    */
   private String compile() throws IllegalExpressionException {
      if (ejbQuery == null || ejbQuery.trim().length() == 0) {
         throw new IllegalExpressionException(1, "Finder " + name + " of " + bean.getEjbName() + " has no EJB QL query");
      }
      Expression root = EJBQLParser.parse(ejbQuery);
      SQLQueryExpander expander = new SQLQueryExpander(this, root, bean);
      String where = expander.toSQL().trim();
      // a finder returns beans of its own home
      for (Iterator it = expander.getSelectList().iterator(); !isSelect() && it.hasNext();) {
         RDBMSBean selected = ((SelectNode) it.next()).getSelectBean();
         if (selected != null && selected != bean) {
            throw new IllegalExpressionException(1, new weblogic.ejb20.EJBTextTextFormatter().finderSelectWrongBean(
               name, bean.getEjbName(), selected.getEjbName()));
         }
      }

      StringBuffer sql = new StringBuffer("SELECT ");
      if (selectHint != null) sql.append(selectHint).append(" ");
      if (selectDistinct) sql.append("DISTINCT ");
      List columns = new ArrayList();
      for (Iterator it = expander.getSelectList().iterator(); it.hasNext();) {
         SelectNode sn = (SelectNode) it.next();
         if (sn.getSelectType() == ExpressionTypes.OBJECT) {
            RDBMSBean sb = sn.getSelectBean();
            List cols = groupColumns(sb, sb == bean ? getGroupName() : null, true);
            for (Iterator c = cols.iterator(); c.hasNext();) {
               columns.add(sn.getDbmsTarget() + "." + RDBMSUtils.escQuotedID((String) c.next()));
            }
         } else if (sn.getIsAggregate()) {
            String fn = ExpressionTypes.TYPE_NAMES[sn.getSelectType()];
            columns.add(fn + "(" + (sn.getIsAggregateDistinct() ? "DISTINCT " : "") + sn.getDbmsTarget() + ")");
         } else {
            columns.add(sn.getDbmsTarget());
         }
      }
      for (int i = 0; i < columns.size(); i++) {
         sql.append(i == 0 ? "" : ", ").append(columns.get(i));
      }
      if (orderbyColBuf.trim().length() > 0 && selectDistinct) {
         sql.append(", ").append(orderbyColBuf.trim());
      }

      sql.append(" FROM ");
      List aliases;
      try {
         aliases = JoinNode.getTableAliasList(expander.getJoinTree());
      } catch (RDBMSException e) {
         throw new IllegalExpressionException(3, e.getMessage());
      }
      aliases.removeAll(expander.getTableAliasExclusionList());
      for (int i = 0; i < aliases.size(); i++) {
         String alias = (String) aliases.get(i);
         sql.append(i == 0 ? "" : ", ").append(RDBMSUtils.escQuotedID((String) expander.getTableAliasMap().get(alias)))
            .append(" ").append(alias);
      }

      String joins = expander.getMainJoinBuffer().trim();
      if (joins.length() > 0 || where.length() > 0) {
         sql.append(" WHERE ");
         if (joins.length() > 0 && where.length() > 0) sql.append(joins).append(" AND (").append(where).append(")");
         else sql.append(joins.length() > 0 ? joins : where);
      }
      if (groupbySql.trim().length() > 0) sql.append(" ").append(groupbySql.trim());
      if (orderbySql.trim().length() > 0) sql.append(" ").append(orderbySql.trim());
      return sql.toString();
   }

   public String toString() {
      return "[Finder " + name + " '" + ejbQuery + "']";
   }
}
