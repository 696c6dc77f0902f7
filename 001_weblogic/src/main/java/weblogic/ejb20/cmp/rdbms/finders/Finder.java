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

   public Finder(RDBMSBean bean, QueryMBean query, WeblogicQueryMBean wlQuery) {
      this.bean = bean;
      this.name = query.getQueryMethod().getMethodName();
      String[] params = query.getQueryMethod().getMethodParams() == null ? null
         : query.getQueryMethod().getMethodParams().getMethodParams();
      this.paramTypeNames = params == null ? new String[0] : params;
      this.wlQuery = wlQuery;
      this.ejbQuery = wlQuery != null && wlQuery.getWeblogicQl() != null ? wlQuery.getWeblogicQl() : query.getEJBQl();
   }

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
   public boolean isKeyFinder() { return name.equals("findByPrimaryKey"); }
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

   /** The SQL of the query, compiled on first use. */
   public String getSQLQuery() throws IllegalExpressionException {
      if (sqlQuery == null) sqlQuery = compile();
      return sqlQuery;
   }

   public String getSQLQueryForUpdate() throws IllegalExpressionException {
      return getSQLQuery() + " FOR UPDATE";
   }

   public String getSQLQueryForUpdateNoWait() throws IllegalExpressionException {
      return getSQLQuery() + " FOR UPDATE NOWAIT";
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
            for (Iterator f = sb.getCmpFieldToColumnMap().keySet().iterator(); f.hasNext();) {
               String field = (String) f.next();
               if (sb.getTableName().equals(sb.getTableForCmpField(field))) {
                  columns.add(sn.getDbmsTarget() + "." + RDBMSUtils.escQuotedID(sb.getCmpColumnForField(field)));
               }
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
