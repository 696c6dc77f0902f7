package weblogic.ejb20.cmp.rdbms.finders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;

/**
 * One SELECT of a query: the main query, or a subquery under its parent. It holds the range
 * variables that it declares, its join tree, its select list (and the beans that relationship
 * caching adds to it), the aliases that its FROM leaves out, and the ORs that its WHERE clause is
 * in while it is expanded, so that a join needed only inside one disjunct of an OR is written
 * inside that disjunct.
 */
public class QueryNode {
   private final Finder finder;
   private final SQLQueryExpander expander;
   private final QueryNode parent;
   private final JoinNode joinTree;
   private final int queryId;
   private final List subQueries = new ArrayList();
   private final Map asMap = new HashMap();
   private final List selectList = new ArrayList();
   private final List selectListForCachingElement = new ArrayList();
   private final List tableAliasExclusionList = new ArrayList();
   private final LinkedList orStack = new LinkedList();
   private int queryType = -1;

   public QueryNode(Finder finder, SQLQueryExpander expander, QueryNode parent, JoinNode joinTree) {
      this(finder, expander, parent, joinTree, 0);
   }

   public QueryNode(Finder finder, SQLQueryExpander expander, QueryNode parent, JoinNode joinTree, int queryId) {
      this.finder = finder;
      this.expander = expander;
      this.parent = parent;
      this.joinTree = joinTree;
      this.queryId = queryId;
      if (parent != null) parent.subQueries.add(this);
   }

   public boolean isMainQuery() { return parent == null && queryId == 0; }
   public JoinNode getJoinTree() { return joinTree; }
   public int getQueryId() { return queryId; }
   public void setQueryType(int t) { queryType = t; }
   public int getQueryType() { return queryType; }

   public void addASMap(String id, String schema) throws InvalidFinderException {
      if (asMap.containsKey(id)) {
         throw new InvalidFinderException("The identification variable '" + id + "' is declared twice in one FROM clause");
      }
      asMap.put(id, schema);
   }

   public void addSelectList(SelectNode n) { selectList.add(n); }
   public List getSelectList() { return selectList; }
   public void addSelectListForCachingElement(SelectNode n) { selectListForCachingElement.add(n); }
   public List getSelectListForCachingElement() { return selectListForCachingElement; }

   public void addTableAliasExclusionList(String alias) { tableAliasExclusionList.add(alias); }
   public List getTableAliasExclusionList() { return tableAliasExclusionList; }

   /** The path starts with a range variable that this query declares. */
   public boolean thisQueryNodeOwnsId(String path) {
      return asMap.containsKey(JoinNode.getFirstFieldFromId(path));
   }

   /** This query or the nearest enclosing one that declares the path's range variable. */
   public QueryNode getQueryNodeForId(String path) {
      for (QueryNode q = this; q != null; q = q.parent) {
         if (q.thisQueryNodeOwnsId(path)) return q;
      }
      return null;
   }

   public JoinNode getJoinTreeForId(String path) {
      QueryNode q = getQueryNodeForId(path);
      return q == null ? null : q.joinTree;
   }

   /** The join node of the path's range variable, in the query that declares it. */
   public JoinNode getJoinNodeForFirstId(String path) throws IllegalExpressionException {
      JoinNode tree = getJoinTreeForId(path);
      return tree == null ? null : JoinNode.getFirstNode(tree, path);
   }

   /** The subquery of the given number, anywhere in the query this node belongs to. */
   public QueryNode getQueryNodeForQueryId(int id) {
      QueryNode root = this;
      while (root.parent != null) root = root.parent;
      return root.find(id);
   }

   private QueryNode find(int id) {
      if (queryId == id) return this;
      for (Iterator it = subQueries.iterator(); it.hasNext();) {
         QueryNode q = ((QueryNode) it.next()).find(id);
         if (q != null) return q;
      }
      return null;
   }

   /** The select item whose target starts with the same range variable as the path, or null. */
   public SelectNode selectListRootMatch(String path) {
      String first = JoinNode.getFirstFieldFromId(finder.replaceCorrVars(path));
      for (Iterator it = selectList.iterator(); it.hasNext();) {
         SelectNode sn = (SelectNode) it.next();
         if (sn.getSelectTarget() != null
            && first.equals(JoinNode.getFirstFieldFromId(finder.replaceCorrVars(sn.getSelectTarget())))) {
            return sn;
         }
      }
      return null;
   }

   public boolean containsInSelectListForCachingElement(SelectNode n) {
      return containsInSelectListForCachingElement(n.getSelectBean(), null);
   }

   /** Relationship caching selects the bean (after prevBean, when one is given). */
   public boolean containsInSelectListForCachingElement(RDBMSBean selectBean, RDBMSBean prevBean) {
      for (Iterator it = selectListForCachingElement.iterator(); it.hasNext();) {
         SelectNode sn = (SelectNode) it.next();
         if (sn.getSelectBean() == selectBean && (prevBean == null || sn.getPrevBean() == prevBean)) return true;
      }
      return false;
   }

   public void pushOR() {
      orStack.addLast(new Object());
   }

   public void popOR() {
      orStack.removeLast();
   }

   /**
    * A path used inside an OR: the joins of its nodes that no path outside an OR needs go with
    * the innermost OR's disjunct. Used outside any OR, the path's joins belong to the main query.
    */
   public void replaceORPathMaybe(String path) {
      String p = finder.replaceCorrVars(path);
      Object owner = orStack.isEmpty() ? null : orStack.getLast();
      String[] el = JoinNode.elements(p);
      String prefix = el[0];
      int i = 0;
      for (Iterator it = JoinNode.nodesOf(joinTree, p).iterator(); it.hasNext(); i++) {
         JoinNode n = (JoinNode) it.next();
         if (i > 0) prefix = prefix + "." + el[i];
         // the path of a collection member declaration (IN(o.items) AS i) is joined by the FROM
         // clause itself, whatever ORs use it
         if (owner == null || finder.isCollectionMemberPath(prefix)) {
            n.orOwner = null;
            n.usedInMain = true;
         } else if (n.orOwner == null && !n.usedInMain) {
            n.orOwner = owner;
         }
      }
   }

   /** The joins that the current OR's disjunct needs. */
   public String getCurrentORJoinBuffer() {
      if (orStack.isEmpty()) return "";
      StringBuffer sql = new StringBuffer();
      JoinNode.collectJoins(joinTree, orStack.getLast(), sql, isOracle());
      return sql.toString();
   }

   /** The joins of the main query (those not owned by an OR). */
   public String getMainORJoinBuffer() {
      StringBuffer sql = new StringBuffer();
      JoinNode.collectJoins(joinTree, null, sql, isOracle());
      return sql.toString();
   }

   private boolean isOracle() {
      return finder.getRDBMSBean().getDatabaseType() == weblogic.ejb20.cmp.rdbms.RDBMSBean.DBTYPE_ORACLE;
   }

   /** Oracle refuses an outer join (+) inside an OR; such a query can't be written for it. */
   public void checkOracleORJoin(String where) throws IllegalExpressionException {
      if (!isOracle() || where.toUpperCase().indexOf(" OR ") < 0) return;
      List nodes = new ArrayList();
      collect(joinTree, nodes);
      for (Iterator it = nodes.iterator(); it.hasNext();) {
         if (((JoinNode) it.next()).getDoLeftOuterJoin()) {
            throw new IllegalExpressionException(1, "Finder " + finder.getName()
               + ": an outer join can't be written inside an OR for Oracle");
         }
      }
   }

   private static void collect(JoinNode tree, List out) {
      for (Iterator it = tree.getChildren().values().iterator(); it.hasNext();) {
         JoinNode n = (JoinNode) it.next();
         out.add(n);
         collect(n, out);
      }
   }
}
