package weblogic.ejb20.cmp.rdbms.finders;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSException;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;

/**
 * A node of the join tree of a query. The root stands for the query itself; its children are
 * the range variables of the FROM clause, each on its bean's table under an alias; below them,
 * one node per cmr-field that a path of the query navigates, on the related bean's table under
 * an alias of its own, with the SQL that joins it to its parent (through the join table's alias
 * for a many-to-many cmr-field). Paths are written "o.customer.name": a range variable, cmr-fields,
 * and at most one cmp-field at the end.
 */
public class JoinNode {
   private final JoinNode prevNode;
   private final String prevCMRField;
   private final RDBMSBean bean;
   private final String tableName;
   private final String tableAlias;
   private final boolean isManyToMany;
   private boolean doLeftOuterJoin;
   private String joinSQL;
   private final SQLQueryExpander expander;
   private final List joinTableAliases;
   private final Map children = new LinkedHashMap();
   /** The OR (see QueryNode.pushOR) whose disjunct alone needs this node's join, or null. */
   Object orOwner;
   /** A path outside any OR needs this node's join. */
   boolean usedInMain;

   public JoinNode(JoinNode prevNode, String prevCMRField, RDBMSBean bean, String tableName, String tableAlias,
         boolean isManyToMany, boolean doLeftOuterJoin, String joinSQL, SQLQueryExpander expander, List joinTableAliases) {
      this.prevNode = prevNode;
      this.prevCMRField = prevCMRField;
      this.bean = bean;
      this.tableName = tableName;
      this.tableAlias = tableAlias;
      this.isManyToMany = isManyToMany;
      this.doLeftOuterJoin = doLeftOuterJoin;
      this.joinSQL = joinSQL;
      this.expander = expander;
      this.joinTableAliases = joinTableAliases;
   }

   public JoinNode getPrevNode() { return prevNode; }
   public String getPrevCMRField() { return prevCMRField; }
   public RDBMSBean getRDBMSBean() { return bean; }
   public String getTableName() { return tableName; }
   public String getTableAlias() { return tableAlias; }
   public boolean getIsManyToMany() { return isManyToMany; }
   public boolean getDoLeftOuterJoin() { return doLeftOuterJoin; }
   public String getJoinSQL() { return joinSQL; }
   public Map getChildren() { return children; }

   public void putChild(String key, JoinNode child) {
      children.put(key, child);
   }

   static String[] elements(String path) {
      StringTokenizer st = new StringTokenizer(path, ".");
      String[] out = new String[st.countTokens()];
      for (int i = 0; i < out.length; i++) out[i] = st.nextToken();
      return out;
   }

   public static String getFirstFieldFromId(String id) {
      int k = id.indexOf('.');
      return k < 0 ? id : id.substring(0, k);
   }

   public static int countPathNodes(String path) {
      return path == null || path.length() == 0 ? 0 : elements(path).length;
   }

   /** 0: the same path; 1: one path leads on from the other; -1: they part. */
   public static int comparePaths(String a, String b) {
      String[] pa = elements(a), pb = elements(b);
      int n = Math.min(pa.length, pb.length);
      for (int i = 0; i < n; i++) {
         if (!pa[i].equals(pb[i])) return -1;
      }
      return pa.length == pb.length ? 0 : 1;
   }

   /** The node of the path's range variable. */
   public static JoinNode getFirstNode(JoinNode tree, String id) throws IllegalExpressionException {
      JoinNode first = (JoinNode) tree.children.get(getFirstFieldFromId(id));
      if (first == null) {
         throw new IllegalExpressionException(3, "'" + getFirstFieldFromId(id) + "' of the path '" + id + "' is not a declared identification variable");
      }
      return first;
   }

   /**
    * Joins every cmr-field of the path into the tree, from the range variable on: a node for a
    * cmr-field is made once and found again by later paths. A cmp-field may come only last; a
    * cmr-field to a remote bean too, as it can't be joined in SQL.
    */
   public void parseJoin(String path) throws IllegalExpressionException {
      String[] el = elements(path);
      JoinNode node = getFirstNode(this, path);
      for (int i = 1; i < el.length; i++) {
         RDBMSBean b = node.bean;
         boolean last = i == el.length - 1;
         if (b.hasCmpField(el[i]) || b.isRemoteField(el[i])) {
            if (!last) {
               throw new IllegalExpressionException(1, "The path '" + path + "' goes on past '" + el[i] + "', which is not a cmr-field of " + b.getEjbName());
            }
            return;
         }
         RDBMSBean related = b.getRelatedRDBMSBean(el[i]);
         if (related == null) {
            throw new IllegalExpressionException(1, "'" + el[i] + "' of the path '" + path + "' is neither a cmp-field nor a cmr-field of " + b.getEjbName());
         }
         JoinNode child = (JoinNode) node.children.get(el[i]);
         if (child == null) {
            child = node.join(el[i], related);
            node.children.put(el[i], child);
         }
         node = child;
      }
   }

   /** The node for a cmr-field of this node's bean, with the SQL that joins it. */
   private JoinNode join(String cmrField, RDBMSBean related) throws IllegalExpressionException {
      String relatedTable = related.getTableName();
      String alias = expander.registerTable(relatedTable);
      Map[] maps = bean.getColumnMaps(cmrField);
      List jtAliases = new ArrayList();
      StringBuffer sql = new StringBuffer();
      if (bean.isManyToManyRelation(cmrField)) {
         String jt = expander.registerTable(bean.getJoinTableName(cmrField));
         jtAliases.add(jt);
         appendEquals(sql, jt, maps[0], tableAlias, true);
         appendEquals(sql, jt, maps[1], alias, true);
      } else if (!maps[0].isEmpty()) {
         appendEquals(sql, tableAlias, maps[0], alias, true);
      } else if (!maps[1].isEmpty()) {
         appendEquals(sql, alias, maps[1], tableAlias, true);
      } else {
         throw new IllegalExpressionException(3, "The cmr-field '" + cmrField + "' of " + bean.getEjbName() + " has no column map to join it by");
      }
      return new JoinNode(this, cmrField, related, relatedTable, alias, bean.isManyToManyRelation(cmrField), false,
         sql.toString(), expander, jtAliases);
   }

   /** fkAlias.fk = keyAlias.key for each fk -> key of the map, ANDed. */
   private static void appendEquals(StringBuffer sql, String fkAlias, Map map, String keyAlias, boolean and) {
      for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
         Map.Entry e = (Map.Entry) it.next();
         if (sql.length() > 0) sql.append(" AND ");
         sql.append(fkAlias).append(".").append(RDBMSUtils.escQuotedID((String) e.getKey())).append(" = ")
            .append(keyAlias).append(".").append(RDBMSUtils.escQuotedID((String) e.getValue()));
      }
   }

   /** Walks the joined nodes of the path's elements [0, n); null where the tree has none. */
   private static JoinNode walk(JoinNode tree, String[] el, int n) {
      JoinNode node = (JoinNode) tree.children.get(el[0]);
      for (int i = 1; node != null && i < n; i++) {
         node = (JoinNode) node.children.get(el[i]);
      }
      return node;
   }

   /** The path (already joined) ends in a cmp-field. */
   public static boolean endsInField(JoinNode tree, String path) {
      String[] el = elements(path);
      if (el.length < 2) return false;
      JoinNode node = walk(tree, el, el.length - 1);
      return node != null && node.bean.hasCmpField(el[el.length - 1]);
   }

   /** The path ends in a cmr-field to a bean reached through its remote interfaces. */
   public static boolean endsInRemoteInterface(JoinNode tree, String path) {
      String[] el = elements(path);
      if (el.length < 2) return false;
      JoinNode node = walk(tree, el, el.length - 1);
      return node != null && node.bean.isRemoteField(el[el.length - 1]);
   }

   /**
    * The node that the path leads to; for a path that ends in a cmp-field or a remote cmr-field,
    * the node of the bean that has that field.
    */
   public static JoinNode getNode(JoinNode tree, String path) throws IllegalExpressionException {
      String[] el = elements(path);
      boolean field = endsInField(tree, path) || endsInRemoteInterface(tree, path);
      JoinNode node = walk(tree, el, field ? el.length - 1 : el.length);
      if (node == null) {
         throw new IllegalExpressionException(3, "The path '" + path + "' has not been joined");
      }
      return node;
   }

   public static RDBMSBean getTerminalBean(JoinNode tree, String path) throws IllegalExpressionException {
      return getNode(tree, path).getRDBMSBean();
   }

   public static String getPathWithoutTrailingCmpField(JoinNode tree, String path) {
      if (!endsInField(tree, path)) return path;
      return path.substring(0, path.lastIndexOf('.'));
   }

   /** alias.COLUMN of the cmp-field that the path ends in. */
   public static String getTableAndField(QueryNode queryNode, JoinNode tree, String path) throws IllegalExpressionException {
      JoinNode node = getNode(tree, path);
      String field = path.substring(path.lastIndexOf('.') + 1);
      String column = node.bean.getCmpColumnForField(field);
      if (column == null) {
         throw new IllegalExpressionException(3, "'" + field + "' of the path '" + path + "' is not a mapped cmp-field of " + node.bean.getEjbName());
      }
      String table = node.bean.getTableForCmpField(field);
      if (table != null && !table.equals(node.tableName)) {
         throw new IllegalExpressionException(3, "The cmp-field '" + field + "' of " + node.bean.getEjbName()
            + " lies in the secondary table " + table + ", which queries can't reach");
      }
      return node.tableAlias + "." + RDBMSUtils.escQuotedID(column);
   }

   /**
    * alias.FK for each foreign key column that the bean before the path's last cmr-field holds
    * for it (a one-to-one or one-to-many cmr-field on the foreign key side).
    */
   public static List getTableAndFKColumnListForLocal11or1NPath(QueryNode queryNode, String path) throws IllegalExpressionException {
      String[] el = elements(path);
      JoinNode tree = queryNode.getJoinTreeForId(path);
      JoinNode node = tree == null ? null : walk(tree, el, el.length - 1);
      if (node == null) {
         throw new IllegalExpressionException(3, "The path '" + path + "' has not been joined");
      }
      List out = new ArrayList();
      for (Iterator it = node.bean.getForeignKeyColNames(el[el.length - 1]).iterator(); it.hasNext();) {
         out.add(node.tableAlias + "." + RDBMSUtils.escQuotedID((String) it.next()));
      }
      return out;
   }

   /** The alias of the table that holds the foreign key of one of this node's cmr-fields. */
   public String getFKTableAliasAndSQLForCmrf(String cmrField) throws IllegalExpressionException {
      String fkTable = bean.getTableForCmrf(cmrField);
      if (fkTable != null && !fkTable.equals(tableName)) {
         throw new IllegalExpressionException(3, "The foreign key of '" + cmrField + "' lies in the secondary table " + fkTable
            + " of " + bean.getEjbName() + ", which queries can't reach");
      }
      return tableAlias;
   }

   /** A table of this node's bean other than its first can't be joined in: say so. */
   public void forceInternalMultiTableJoinMaybe(QueryNode queryNode, String table) throws IllegalExpressionException {
      if (table != null && !table.equals(tableName)) {
         throw new IllegalExpressionException(3, "The table " + table + " of " + bean.getEjbName()
            + " is a secondary table, which queries can't reach");
      }
   }

   /**
    * Marks the nodes of toPath past fromPath (the part that only toPath navigates) to be joined
    * by outer join, so that rows without them are kept.
    */
   public static void markDoLeftOuterJoins(JoinNode tree, String fromPath, String toPath) {
      String[] el = elements(toPath);
      int from = fromPath == null || fromPath.length() == 0 ? 1 : countPathNodes(fromPath);
      for (int n = Math.max(from + 1, 2); n <= el.length; n++) {
         JoinNode node = walk(tree, el, n);
         if (node != null) node.doLeftOuterJoin = true;
      }
   }

   /** The aliases of this node (if it has one) and of all nodes under it, join tables included. */
   public static List getTableAliasList(JoinNode tree) throws RDBMSException {
      List out = new ArrayList();
      if (tree.prevNode != null) tree.addAliases(out);
      collect(tree, out);
      return out;
   }

   /** The aliases of all nodes under this one, join tables included. */
   public static List getTableAliasListFromChildren(JoinNode tree) throws RDBMSException {
      List out = new ArrayList();
      collect(tree, out);
      return out;
   }

   private void addAliases(List out) throws RDBMSException {
      if (tableAlias == null || tableAlias.length() == 0) {
         throw new RDBMSException("The join node for '" + prevCMRField + "' has no table alias");
      }
      out.addAll(joinTableAliases);
      out.add(tableAlias);
   }

   private static void collect(JoinNode tree, List out) throws RDBMSException {
      for (Iterator it = tree.children.values().iterator(); it.hasNext();) {
         JoinNode child = (JoinNode) it.next();
         child.addAliases(out);
         collect(child, out);
      }
   }

   /** The joined nodes along a path, from its range variable. */
   static List nodesOf(JoinNode tree, String path) {
      String[] el = elements(path);
      List out = new ArrayList();
      JoinNode node = tree;
      for (int i = 0; i < el.length; i++) {
         node = (JoinNode) node.children.get(el[i]);
         if (node == null) break;
         out.add(node);
      }
      return out;
   }

   /** The join SQL of every node under tree, by the OR that owns it (null: the main query). */
   static void collectJoins(JoinNode tree, Object owner, StringBuffer sql, boolean oracle) {
      for (Iterator it = tree.children.values().iterator(); it.hasNext();) {
         JoinNode child = (JoinNode) it.next();
         if (child.joinSQL != null && child.joinSQL.length() > 0 && child.orOwner == owner) {
            if (sql.length() > 0) sql.append(" AND ");
            String s = child.joinSQL;
            if (oracle && child.doLeftOuterJoin) {
               // the related side of each equality is the optional one
               s = s.replaceAll("(" + child.tableAlias + "\\.[^ ]+)", "$1(+)");
            }
            sql.append(s);
         }
         collectJoins(child, owner, sql, oracle);
      }
   }

   public String toString() {
      return "[JoinNode " + prevCMRField + " " + tableName + " " + tableAlias + " " + children.keySet() + "]";
   }
}
