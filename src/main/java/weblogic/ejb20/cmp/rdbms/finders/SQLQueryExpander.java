/*
 * Translates a parsed EJB QL expression tree into SQL text. Along the way it records on the finder
 * what that SQL needs at run time: input parameters, select targets and their classes, the query
 * type, ORDER BY and GROUP BY text, hints and remote-finder calls. toSQL dispatches on each
 * Expression's type to a helper that returns a SQL fragment, and most helpers call toSQL again for
 * their operands. Path expressions are resolved through JoinNode trees held by QueryNode objects:
 * one root QueryNode for the main query, and a child QueryNode with its own join root for each
 * subquery. Every table that enters a query gets an alias "WL<n>" from registerTable, and all of
 * these aliases share one alias-to-table map. ROOT must be processed with SELECT first and FROM
 * second, because FROM declares the range variables and then resolves the SELECT targets recorded
 * earlier.
 */
package weblogic.ejb20.cmp.rdbms.finders;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSException;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.RelationshipCaching;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.ejb20.utils.ToStringUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * Type codes such as ID, VARIABLE, SUBQUERY and the TYPE_NAMES table come from the implemented
 * ExpressionTypes interface. The switch in toSQL and the type checks in the helpers compare
 * Expression.type against these codes.
 */
public class SQLQueryExpander implements ExpressionTypes {
   /**
    * When the debug category is on, toSQL asserts that it never receives a null expression.
    * Nothing else in the class checks this category.
    */
   private static final DebugCategory debug = Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");
   /**
    * Every Debug.say trace in this class is guarded by this category, so with it off the
    * translation produces no trace output.
    */
   private static final DebugCategory verbose = Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");
   /**
    * Root of the parsed query. The no-argument toSQL translates it, and makeTrialJoinRoot passes
    * it to the scratch expanders it creates.
    */
   private Expression query = null;
   private List variableMap = null;
   private Finder finder = null;
   private RDBMSBean rdbmsBean = null;
   /**
    * Top-level QueryNode that owns the main join tree and select list. The public accessors
    * (getSelectList, getJoinTree, getTableAliasExclusionList and others) all delegate to it.
    * Subquery QueryNodes are created with a parent link, so lookups can reach outer range
    * variables through them.
    */
   private QueryNode queryTree = null;
   /**
    * Next numeric suffix for registerTable. It only grows, so every alias this expander hands out
    * is unique within its own map. A scratch expander from makeTrialJoinRoot starts its own
    * counter at zero, and its aliases never enter this map.
    */
   private int tableAliasCount = 0;
   /**
    * Maps each alias ("WL0", "WL1", ...) to the table name it stands for.
    * getSubQuerySelectTableList reads it to turn aliases back into "TABLE alias" pairs, doISEMPTY
    * reads the parent's table name from it, and getAliasForTableName searches it in reverse.
    */
   private Map tableAliasMap;
   /**
    * Operator codes for doEQonBean_ID_ID. OP_EQ_ON_BEAN and OP_NOT_EQ_ON_BEAN compare two bean
    * paths key field by key field. The subquery codes write only the left key column and an
    * operator (IN, NOT IN, = or <>), and the caller appends ANY/ALL and the subquery text.
    */
   private static final int OP_EQ_ON_BEAN = 0;
   private static final int OP_SUBQUERY_IN_ON_BEAN = 1;
   private static final int OP_EQ_SUBQUERY_ANY_ON_BEAN = 2;
   private static final int OP_EQ_SUBQUERY_ALL_ON_BEAN = 3;
   private static final int OP_EQ_SUBQUERY_ON_BEAN = 4;
   private static final int OP_NOT_EQ_ON_BEAN = 5;
   private static final int OP_SUBQUERY_NOT_IN_ON_BEAN = 6;
   private static final int OP_NOT_EQ_SUBQUERY_ANY_ON_BEAN = 7;
   private static final int OP_NOT_EQ_SUBQUERY_ALL_ON_BEAN = 8;
   private static final int OP_NOT_EQ_SUBQUERY_ON_BEAN = 9;
   /**
    * Lazily filled through classForName the first time postprocessSelect checks an UPPER or LOWER
    * select target. They are compared by identity with the cmp-field class.
    */
   static Class class$java$lang$String;
   static Class class$java$lang$Character;

   /**
    * Only prepares state: an empty alias map, a join root for the bean and the root QueryNode with
    * no parent. No SQL is produced until toSQL() runs, and every later call mutates the shared
    * finder.
    */
   public SQLQueryExpander(Finder finder, Expression query, RDBMSBean rdbmsBean) {
      if (verbose.isEnabled()) {
         Debug.say(" Constructor  for EJB QL query: '" + finder.getEjbQuery() + "'");
      }

      this.finder = finder;
      this.query = query;
      this.variableMap = new LinkedList();
      this.rdbmsBean = rdbmsBean;
      this.tableAliasMap = new HashMap();
      // The root JoinNode has an empty id and empty table name. It stands for no table itself;
      // as() hangs one child under it for each declared range variable.
      JoinNode root = this.makeJoinRoot(rdbmsBean, finder);
      this.queryTree = new QueryNode(this.finder, this, (QueryNode)null, root);
   }

   /**
    * Writes the JDBC escape " { fn ABS( x ) } ". The single argument must be an arithmetic
    * expression as accepted by verifyArithmeticExpressionType; otherwise an
    * IllegalExpressionException names the function and argument 1.
    */
   private String abs(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.verifyArithmeticExpressionTerm(expression, 1);
      StringBuffer sb = new StringBuffer(" { fn ABS( ");
      sb.append(this.toSQL(selectTree, expression.term1)).append(" ) } ");
      return sb.toString();
   }

   /**
    * Both operands are parenthesised when the left operand is a literal of type 19 or 20, or when
    * either operand is an arithmetic expression (types 21 to 24). Otherwise they are written bare
    * around the operator.
    */
   private String arithOp(QueryNode selectTree, Expression expression, String operand) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      int type1 = expression.term1.type;
      int type2 = expression.term2.type;
      // Worked cases with a as a cmp-field path: "a - 3" has types ID and INTEGER, neither on the
      // left literal list nor arithmetic, so it is written bare as "<a> - 3". "3 - a" has an
      // INTEGER left operand and becomes "(3) - (<a>)". "a - (b + c)" has a PLUS right operand and
      // becomes "(<a>) - (<b> + <c>)".
      boolean parens = type1 == INTEGER || type1 == FLOAT || type1 >= MINUS && type1 <= DIV || type2 >= MINUS && type2 <= DIV;
      if (parens) {
         sql.append("(");
      }

      sql.append(this.toSQL(selectTree, expression.term1));
      if (parens) {
         sql.append(")");
      }

      sql.append(operand);
      if (parens) {
         sql.append("(");
      }

      sql.append(this.toSQL(selectTree, expression.term2));
      if (parens) {
         sql.append(")");
      }

      return sql.toString();
   }

   /**
    * Overload used by toSQL for an AS term. The outer-join flag and list are passed as false and
    * null.
    */
   private String as(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      return this.as(selectTree, expression, false, (List)null);
   }

   /**
    * Declares a range variable. term1 is the abstract schema name and term2 the variable id. The
    * method registers an alias for the bean's table and records the id in the finder's global AS
    * map and in this query node's AS map. It then hangs a JoinNode for it under the join root and
    * registers a correlation entry mapping the id to itself. It returns "" because the declaration
    * adds a table to the join tree rather than text to the SQL.
    */
   private String as(QueryNode selectTree, Expression expression, boolean isDoingLeftOuterJoin, List relNodesToBreakList) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.requireTerm(expression, 2);
      JoinNode joinRoot = selectTree.getJoinTree();
      String absSchemaName = expression.term1.getSval();
      String rangeVariableId = expression.term2.getSval();
      if (verbose.isEnabled()) {
         Debug.say("+++ SQLExp: processing AS var: ID: '" + rangeVariableId + "',  AbstractSchemaName: '" + absSchemaName + "'");
      }

      // A declaration must name an abstract schema, not a path such as "o.items", so any dot is
      // rejected before a bean lookup is tried.
      if (absSchemaName.indexOf(".") != -1) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.finderRVDCannotBePathExpression(absSchemaName));
      } else {
         RDBMSBean thisBean = null;
         String newTableName = null;
         String newAliasTableName = null;
         // A bean without an abstract schema name cannot serve as the reference point for schema
         // lookups, so the declaration fails here even when it names some other bean.
         String thisBeansAbstractSchemaName = this.rdbmsBean.getAbstractSchemaName();
         if (thisBeansAbstractSchemaName == null) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.finderCouldNotGetAbstractSchemaNameForRVD(absSchemaName));
         } else if (absSchemaName.equals(thisBeansAbstractSchemaName)) {
            thisBean = this.rdbmsBean;
            newTableName = this.rdbmsBean.getTableName();
            // A new alias is registered on every declaration, so declaring two variables over the
            // same schema gives two distinct aliases for one table.
            newAliasTableName = this.registerTable(newTableName);
         } else {
            if (verbose.isEnabled()) {
               Debug.say("+++ processing other Bean for abstract schema: " + absSchemaName);
            }

            thisBean = this.rdbmsBean.getRDBMSBeanForAbstractSchema(absSchemaName);
            if (thisBean == null) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.finderCouldNotGetRDBMSBeanForAbstractSchemaName(absSchemaName));
            }

            newTableName = thisBean.getTableName();
            newAliasTableName = this.registerTable(newTableName);
         }

         try {
            // The global AS map is finder-wide and spans subqueries too, so a subquery cannot
            // redeclare an id already used by the outer query or by another subquery.
            if (this.finder.getGlobalASMap(rangeVariableId) != null) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.ejbqlDuplicateAsId(rangeVariableId));
            } else {
               this.finder.addGlobalASMap(rangeVariableId, absSchemaName);
               selectTree.addASMap(rangeVariableId, absSchemaName);
            }
         } catch (InvalidFinderException e) {
            // addASMap signals a conflict with InvalidFinderException, which is rewrapped so
            // callers see only IllegalExpressionException.
            throw new IllegalExpressionException(3, e.toString());
         }

         JoinNode newChild = new JoinNode(joinRoot, rangeVariableId, thisBean, newTableName, newAliasTableName, false, false, "", this, new ArrayList());
         // Keyed by the variable id, so any later path that starts with this id, for example
         // "o.customer.name" for id "o", resolves through this child.
         joinRoot.putChild(rangeVariableId, newChild);
         Finder.CorrelationVarInfo cvi = this.finder.newCorrelationVarInfo(rangeVariableId, rangeVariableId, false);
         // A schema name containing "=>" marks the correlation entry as a remote-interface
         // reference. The name is not otherwise changed.
         if (absSchemaName.indexOf("=>") != -1) {
            cvi.setIsRemoteInterfaceRef(true);
         }

         this.finder.addToCorrVarMap(rangeVariableId, cvi);
         return "";
      }
   }

   /**
    * Fails when no QueryNode reachable from selectTree knows the range variable the id starts
    * with. Handlers call it before parsing a path into a join tree.
    */
   private void checkId(QueryNode selectTree, String id) throws IllegalExpressionException {
      if (selectTree.getQueryNodeForId(id) == null) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.ejbqlMissingRangeVariable(id));
      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy class-literal
    * caches can be filled inside an expression without a throws clause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Writes " { fn CONCAT( a, b ) } ". Both arguments must pass verifyStringExpressionType, which
    * admits paths, string literals, parameters and nested CONCAT, SUBSTRING, UPPER or LOWER.
    */
   private String concat(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.requireTerm(expression, 2);
      this.verifyStringExpressionTerm(expression, 1);
      this.verifyStringExpressionTerm(expression, 2);
      StringBuffer sb = new StringBuffer(" { fn CONCAT( ");
      sb.append(this.toSQL(selectTree, expression.term1)).append(", ");
      sb.append(this.toSQL(selectTree, expression.term2)).append(" ) } ");
      return sb.toString();
   }

   public boolean containsInSelectListForCachingElement(RDBMSBean selectBean, RDBMSBean prevBean) {
      return this.queryTree.containsInSelectListForCachingElement(selectBean, prevBean);
   }

   /**
    * Records a correlation variable: term1 is the new id and term2 the path it stands for. Like
    * as(), it returns "" and works only through the finder's correlation map.
    */
   private String corr(Expression expression, boolean implied) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.requireTerm(expression, 2);
      String fromId = expression.term1.getSval();
      String correlatedId = expression.term2.getSval();
      if (verbose.isEnabled()) {
         Debug.say("+++ SQLExp: processing Corr var: " + fromId + "  :  " + correlatedId);
      }

      // The target path is passed through replaceCorrVars before it is stored, so the map holds
      // the replaced form rather than the raw text.
      correlatedId = this.finder.replaceCorrVars(correlatedId);
      if (verbose.isEnabled()) {
         Debug.say("+++ SQLExp: replace    Corr var: " + fromId + "  :  " + correlatedId);
      }

      // The implied flag separates CORR_IMPLIED from CORR in toSQL and is stored on the
      // correlation info unchanged.
      Finder.CorrelationVarInfo cvi = this.finder.newCorrelationVarInfo(fromId, correlatedId, implied);
      // As in as(), "=>" anywhere in the target marks a remote-interface reference.
      if (correlatedId.indexOf("=>") != -1) {
         cvi.setIsRemoteInterfaceRef(true);
      }

      this.finder.addToCorrVarMap(fromId, cvi);
      return "";
   }

   private String div(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      return this.arithOp(selectTree, expression, " / ");
   }

   /**
    * Each operand is wrapped in its own parentheses, so precedence inside either side survives.
    * For example, a = 1 AND b = 2 gives "((<a> = 1)) AND ((<b> = 2))", because twoTerm adds its
    * own outer parentheses.
    */
   private String doAND(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      if (expression.term2 == null) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.expressionWrongNumberOfTerms("AND", "1"));
      } else {
         StringBuffer sb = new StringBuffer();
         sb.append("(").append(this.toSQL(selectTree, expression.term1)).append(")");
         sb.append(" AND ");
         sb.append("(").append(this.toSQL(selectTree, expression.term2)).append(")");
         return sb.toString();
      }
   }

   /**
    * Database type 4 keeps native BETWEEN. All other types get plain comparisons: x BETWEEN 1 AND
    * 5 becomes "<x> >= 1 AND <x> <= 5", and NOT BETWEEN becomes "<x> < 1 OR <x> > 5". The
    * expansion renders term1 twice, so an input parameter there registers a ParamNode each time,
    * one for each '?' written.
    */
   private String doBetween(QueryNode selectTree, Expression expression, boolean doNot) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      if (this.rdbmsBean.getDatabaseType() == 4) {
         sql.append(this.toSQL(selectTree, expression.term1));
         if (doNot) {
            sql.append(" NOT");
         }

         sql.append(" BETWEEN ");
         sql.append(this.toSQL(selectTree, expression.term2)).append(" AND ");
         sql.append(this.toSQL(selectTree, expression.term3));
      } else if (doNot) {
         sql.append(this.toSQL(selectTree, expression.term1)).append(" < ");
         sql.append(this.toSQL(selectTree, expression.term2)).append(" OR ");
         sql.append(this.toSQL(selectTree, expression.term1)).append(" > ");
         sql.append(this.toSQL(selectTree, expression.term3));
      } else {
         sql.append(this.toSQL(selectTree, expression.term1)).append(" >= ");
         sql.append(this.toSQL(selectTree, expression.term2)).append(" AND ");
         sql.append(this.toSQL(selectTree, expression.term1)).append(" <= ");
         sql.append(this.toSQL(selectTree, expression.term3));
      }

      return sql.toString();
   }

   /**
    * Handles = and <> where one side is a bean-valued path: an ID term that does not end in a
    * cmp field. The other side must be another bean path or an input parameter (VARIABLE). Returns
    * false with nothing written when neither side is an id or the id ends in a cmp field.
    */
   private boolean doEQonBean(QueryNode selectTree, Expression expression, StringBuffer fixUpSQL, boolean isDotEQ) throws IllegalExpressionException {
      Expression idTerm = null;
      Expression testTerm = null;
      // When both sides are ids, term1 is taken as the bean path and term2 as the value it is
      // tested against.
      if (expression.term1.type == ID) {
         idTerm = expression.term1;
         testTerm = expression.term2;
      } else {
         if (expression.term2.type != ID) {
            return false;
         }

         idTerm = expression.term2;
         testTerm = expression.term1;
      }

      // Correlation variables are replaced before checkId and parseJoin, so the path is resolved
      // in the form the join tree knows.
      String id = this.finder.replaceCorrVars(idTerm.getSval());
      this.checkId(selectTree, id);
      JoinNode thisJoinTree = selectTree.getJoinTreeForId(id);
      // Parsing adds a JoinNode for each step of the path to the tree that owns its range
      // variable. endsInField depends on those nodes.
      thisJoinTree.parseJoin(id);
      // A path ending in a cmp field is an ordinary value comparison. Returning false lets toSQL
      // try the boolean-literal handler and then twoTerm.
      if (JoinNode.endsInField(thisJoinTree, id) == true) {
         return false;
      } else {
         selectTree.replaceORPathMaybe(id);
         if (testTerm.type != VARIABLE && testTerm.type != ID) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.ejbqlCanOnlyTestBeanVsSameBeanType(id));
         } else if (testTerm.type == ID) {
            if (isDotEQ) {
               this.doEQonBean_ID_ID(selectTree, idTerm, testTerm, fixUpSQL, OP_EQ_ON_BEAN);
            } else {
               this.doEQonBean_ID_ID(selectTree, idTerm, testTerm, fixUpSQL, OP_NOT_EQ_ON_BEAN);
            }

            return true;
         } else {
            Expression param = testTerm;
            // A VARIABLE term carries the 1-based parameter number as text. For ?2 the finder
            // parameter type is read at index 1, and any ParamNode created is named "param1".
            int paramNbr = Integer.parseInt(param.getSval());
            Class paramClass = this.finder.getParameterTypeAt(paramNbr - 1);
            // For a cmr-field that ends in a remote interface, no SQL is written: fixUpSQL stays
            // empty while true is returned. The test is instead recorded as a remote bean
            // parameter, and the remote bean command is set to 2 for = or 3 for <>. The parameter
            // must be declared as javax.ejb.EJBObject.
            if (JoinNode.endsInRemoteInterface(thisJoinTree, id)) {
               if (!paramClass.getName().equals("javax.ejb.EJBObject")) {
                  throw new IllegalExpressionException(3, "<cmr-field> " + id + ", the input parameter to be " + "tested against this field must be of type " + "javax.ejb.EJBObject.  Instead, it is: " + paramClass.getName());
               } else {
                  RDBMSBean thisBean = this.getRDBMSBeanForId(thisJoinTree, id);
                  String fieldName = this.getLastFieldFromId(id);
                  // The remote home name comes from the entity reference that the cmr-field's bean
                  // keeps for that field. getEntityRefFromRDBMSBean throws when there is none.
                  EjbEntityRef entityRef = this.getEntityRefFromRDBMSBean(thisBean, fieldName);
                  String remoteHome = entityRef.getHome();
                  String pName = "param" + (paramNbr - 1);
                  ParamNode node = new ParamNode(thisBean, pName, paramNbr, paramClass, id, remoteHome, true, false, (Class)null, false);
                  this.finder.addInternalQueryParmList(node);
                  this.finder.addRemoteBeanParamList(node);
                  if (isDotEQ) {
                     this.finder.setRemoteBeanCommand(2);
                  } else {
                     this.finder.setRemoteBeanCommand(3);
                  }

                  return true;
               }
            } else {
               if (isDotEQ) {
                  this.doEQonBean_ID_VARIABLE(selectTree, idTerm, testTerm, fixUpSQL, OP_EQ_ON_BEAN);
               } else {
                  this.doEQonBean_ID_VARIABLE(selectTree, idTerm, testTerm, fixUpSQL, OP_NOT_EQ_ON_BEAN);
               }

               return true;
            }
         }
      }
   }

   /**
    * Writes the key-by-key comparison between a bean path and either another bean path or a
    * subquery. Only OP_EQ_ON_BEAN and OP_NOT_EQ_ON_BEAN read the right id. Subquery callers pass
    * null for it and append the subquery text after this method returns.
    */
   private void doEQonBean_ID_ID(QueryNode selectTree, Expression idTerm, Expression idTermParam, StringBuffer fixUpSQL, int opType) throws IllegalExpressionException {
      boolean incomingIsEnd = false;
      switch (opType) {
         case OP_EQ_ON_BEAN:
         case OP_NOT_EQ_ON_BEAN:
            incomingIsEnd = true;
            break;
         default:
            incomingIsEnd = false;
      }

      // The left path is resolved and parsed first, so its bean is known before the right side is
      // checked against it.
      String leftId = this.finder.replaceCorrVars(idTerm.getSval());
      this.checkId(selectTree, leftId);
      JoinNode leftJoinTree = selectTree.getJoinTreeForId(leftId);
      leftJoinTree.parseJoin(leftId);
      selectTree.replaceORPathMaybe(leftId);
      RDBMSBean leftBean = this.getRDBMSBeanForId(leftJoinTree, leftId);
      String rightId = null;
      if (incomingIsEnd) {
         rightId = this.finder.replaceCorrVars(idTermParam.getSval());
         this.checkId(selectTree, rightId);
         JoinNode rightJoinTree = selectTree.getJoinTreeForId(rightId);
         rightJoinTree.parseJoin(rightId);
         selectTree.replaceORPathMaybe(rightId);
         RDBMSBean rightBean = this.getRDBMSBeanForId(rightJoinTree, rightId);
         // Comparing two bean paths is only meaningful between the same bean type. Different beans
         // have different key fields, and the loop below takes the key list from the left bean
         // only.
         if (!leftBean.equals(rightBean)) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.ejbqlCanOnlyTestBeanVsSameBeanType(leftId));
         }
      }

      CMPBeanDescriptor bDescriptor = leftBean.getCMPBeanDescriptor();
      boolean isComplexPK = bDescriptor.hasComplexPrimaryKey();
      List pkList = leftBean.getPrimaryKeyFields();
      int numFields = pkList.size();
      String leftSQL = null;
      String rightSQL = null;
      if (incomingIsEnd) {
         // Only the two-path forms are wrapped in parentheses. The subquery forms leave fixUpSQL
         // open so the caller can append ANY/ALL and the subquery.
         fixUpSQL.append("(");
      }

      for(int i = 0; i < numFields; ++i) {
         String fieldName = (String)pkList.get(i);
         // Forms the key-field path. For example, left id "o.customer" and key field "id" give
         // "o.customer.id", which getIdentifier then turns into a qualified column.
         String leftIdPK = leftId + (leftId.length() > 0 ? "." : "") + fieldName;
         leftSQL = null;
         String rightIdPK;
         try {
            leftSQL = this.getIdentifier(selectTree, leftIdPK);
         } catch (Exception e) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.finderCouldNotGetTableAndField(leftId));
         }

         switch (opType) {
            case OP_EQ_ON_BEAN:
            case OP_NOT_EQ_ON_BEAN:
               // Key fields are named the same on both sides because both sides were checked to be
               // the same bean.
               rightIdPK = rightId + (rightId.length() > 0 ? "." : "") + fieldName;

               try {
                  rightSQL = this.getIdentifier(selectTree, rightIdPK);
               } catch (Exception e) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(3, txtFmt.finderCouldNotGetTableAndField(rightId));
               }
         }

         switch (opType) {
            case OP_EQ_ON_BEAN:
               // Equality joins key columns with AND, and the two-path not-equal joins them with
               // OR. Two beans differ when any key column differs.
               fixUpSQL.append(leftSQL).append(" = ").append(rightSQL).append(" AND ");
               break;
            case OP_SUBQUERY_IN_ON_BEAN:
               fixUpSQL.append(leftSQL).append(" IN ");
               break;
            case OP_EQ_SUBQUERY_ANY_ON_BEAN:
            case OP_EQ_SUBQUERY_ALL_ON_BEAN:
            case OP_EQ_SUBQUERY_ON_BEAN:
               fixUpSQL.append(leftSQL).append(" = ");
               break;
            case OP_NOT_EQ_ON_BEAN:
               fixUpSQL.append(leftSQL).append(" != ").append(rightSQL).append("  OR ");
               break;
            case OP_SUBQUERY_NOT_IN_ON_BEAN:
               fixUpSQL.append(leftSQL).append(" NOT IN ");
               break;
            case OP_NOT_EQ_SUBQUERY_ANY_ON_BEAN:
            case OP_NOT_EQ_SUBQUERY_ALL_ON_BEAN:
            case OP_NOT_EQ_SUBQUERY_ON_BEAN:
               fixUpSQL.append(leftSQL).append(" <> ");
               break;
            default:
               throw new IllegalExpressionException(3, "unknown operation encountered for Equality on Bean: '" + opType + "'");
         }
      }

      if (incomingIsEnd) {
         // Both connectors, " AND " and "  OR ", are exactly five characters, so one trim removes
         // whichever was appended last. With key fields k1 and k2, = gives "(<l.k1> = <r.k1> AND
         // <l.k2> = <r.k2>)". The length check skips the trim when the loop appended nothing.
         if (fixUpSQL.length() > 5) {
            fixUpSQL.setLength(fixUpSQL.length() - 5);
         }

         fixUpSQL.append(")");
      }

      if (verbose.isEnabled()) {
         Debug.say(" Bean equal SQL is: " + fixUpSQL.toString() + "\n\n\n");
      }

   }

   /**
    * Compares a bean path with an input parameter whose declared type is the bean's interface. The
    * parameter becomes one bean-valued ParamNode whose sub-list holds one entry per key field,
    * each bound to its own '?' in the generated text.
    */
   private void doEQonBean_ID_VARIABLE(QueryNode selectTree, Expression idTerm, Expression idTermParam, StringBuffer fixUpSQL, int opType) throws IllegalExpressionException {
      int paramNbr = Integer.parseInt(idTermParam.getSval());
      Class paramClass = this.finder.getParameterTypeAt(paramNbr - 1);
      String paramType = paramClass.getName();
      String leftId = this.finder.replaceCorrVars(idTerm.getSval());
      this.checkId(selectTree, leftId);
      JoinNode leftJoinTree = selectTree.getJoinTreeForId(leftId);
      leftJoinTree.parseJoin(leftId);
      selectTree.replaceORPathMaybe(leftId);
      RDBMSBean leftBean = this.getRDBMSBeanForId(leftJoinTree, leftId);
      CMPBeanDescriptor bDescriptor = leftBean.getCMPBeanDescriptor();
      boolean matches = false;
      String beanInterface = "";
      // The local interface is tried first, then the remote one. If neither matches, the error
      // reports the last interface name tried, or "" when the bean has neither view.
      if (bDescriptor.hasLocalClientView()) {
         beanInterface = bDescriptor.getLocalInterfaceName();
         if (beanInterface.equals(paramType)) {
            matches = true;
         }
      }

      if (!matches && bDescriptor.hasRemoteClientView()) {
         beanInterface = bDescriptor.getRemoteInterfaceName();
         if (beanInterface.equals(paramType)) {
            matches = true;
         }
      }

      if (!matches) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.ejbqlWrongBeanTestedAgainstVariable(leftId, beanInterface, Integer.toString(paramNbr), paramType));
      } else {
         boolean isComplexPK = bDescriptor.hasComplexPrimaryKey();
         Class complexPKClass = null;
         // For a compound key, the descriptor's primary-key class goes to the ParamNode at
         // construction. For a simple key, it is filled in from the first key field inside the
         // loop.
         if (isComplexPK) {
            complexPKClass = bDescriptor.getPrimaryKeyClass();
         }

         String pName = "param" + (paramNbr - 1);
         ParamNode thisParam = new ParamNode(leftBean, pName, paramNbr, paramClass, leftId, "", true, false, complexPKClass, isComplexPK);
         if (verbose.isEnabled()) {
            Debug.say(" processing Bean Parameter Node: " + thisParam);
         }

         String leftIdPK = leftId;
         List pkList = leftBean.getPrimaryKeyFields();
         int numFields = pkList.size();
         fixUpSQL.append("(");

         for(int i = 0; i < numFields; ++i) {
            String fieldName = (String)pkList.get(i);
            Class pkClass = bDescriptor.getFieldClass(fieldName);
            // A key field without a class cannot be bound to a parameter, so the whole translation
            // stops instead of writing a comparison with an untyped '?'.
            if (pkClass == null) {
               Debug.say("  PK CLASS: " + fieldName + " is NULL !!!!");
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, "Bean: " + leftBean.getEjbName() + "  " + txtFmt.finderNoPKClassForField(fieldName));
            }

            if (i == 0 && !isComplexPK) {
               thisParam.setPrimaryKeyClass(pkClass);
            }

            // leftIdPK is simply leftId, so this yields the same "<path>.<keyField>" form used in
            // doEQonBean_ID_ID.
            String leftIdPKField = leftIdPK + (leftIdPK.length() > 0 ? "." : "") + fieldName;
            ParamNode pNode = new ParamNode(leftBean, "N_A", paramNbr, pkClass, fieldName, "", false, false, pkClass, false);
            if (verbose.isEnabled()) {
               Debug.say(" added ParamNode: " + pNode.toString());
            }

            thisParam.addParamSubList(pNode);
            String leftSQL = null;

            try {
               leftSQL = this.getIdentifier(selectTree, leftIdPKField);
            } catch (Exception e) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.finderCouldNotGetTableAndField(leftId));
            }

            switch (opType) {
               case OP_EQ_ON_BEAN:
                  // Example with single key field "id" and ?1: the buffer becomes "(<col> = ?  AND
                  // ", the trim removes " AND ", and the closing parenthesis gives "(<col> = ? )".
                  fixUpSQL.append(leftSQL).append(" = ? ").append(" AND ");
                  break;
               case OP_NOT_EQ_ON_BEAN:
                  fixUpSQL.append(leftSQL).append(" != ? ").append("  OR ");
                  break;
               default:
                  throw new IllegalExpressionException(3, "unknown operation: " + opType + ", encountered for QJB QL WHERE clause testing Equality of Bean " + "of Interface type '" + beanInterface + "' to Input Variable '?" + paramNbr + "'.");
            }
         }

         if (fixUpSQL.length() > 5) {
            fixUpSQL.setLength(fixUpSQL.length() - 5);
         }

         fixUpSQL.append(")");
         if (verbose.isEnabled()) {
            Debug.say(" Bean Parameter SQL is: " + fixUpSQL.toString());
         }

         // The bean parameter is registered once, after its text is complete. Binding order
         // follows the order in which ParamNodes are added to the finder.
         this.finder.addInternalQueryParmList(thisParam);
      }
   }

   /**
    * Handles a cmp-field path compared with TRUE or FALSE, writing the boolean as 1 or 0. For
    * example, o.active = TRUE gives "<col> = 1 ", and o.active <> FALSE gives "<col> <> 0 ".
    * Returns false, writing nothing, for non-literal operands or for a path that is not a cmp
    * field.
    */
   private boolean doEQonBooleanLiteral(QueryNode selectTree, Expression expression, StringBuffer fixUpSQL, boolean isDotEQ) throws IllegalExpressionException {
      Expression idTerm = null;
      Expression booleanLiteral = null;
      if (expression.term1.type == ID) {
         idTerm = expression.term1;
         booleanLiteral = expression.term2;
      } else {
         if (expression.term2.type != ID) {
            return false;
         }

         idTerm = expression.term2;
         booleanLiteral = expression.term1;
      }

      if (booleanLiteral.type == TRUE || booleanLiteral.type == FALSE) {
         String id = this.finder.replaceCorrVars(idTerm.getSval());
         this.checkId(selectTree, id);
         // This handler parses into the query node's own join tree rather than the tree found for
         // the id's range variable.
         JoinNode thisJoinTree = selectTree.getJoinTree();
         thisJoinTree.parseJoin(id);
         if (JoinNode.endsInField(thisJoinTree, id) == false) {
            return false;
         } else {
            selectTree.replaceORPathMaybe(id);
            if (booleanLiteral.type == TRUE) {
               fixUpSQL.append(this.toSQL(selectTree, idTerm));
               if (isDotEQ) {
                  fixUpSQL.append(" = ");
               } else {
                  fixUpSQL.append(" <> ");
               }

               fixUpSQL.append("1 ");
               return true;
            } else if (booleanLiteral.type == FALSE) {
               fixUpSQL.append(this.toSQL(selectTree, idTerm));
               if (isDotEQ) {
                  fixUpSQL.append(" = ");
               } else {
                  fixUpSQL.append(" <> ");
               }

               fixUpSQL.append("0 ");
               return true;
            } else {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, "<cmr-field> " + id + ", " + txtFmt.finderInvalidBooleanLiteral());
            }
         }
      } else {
         return false;
      }
   }

   private boolean doEQonSubQuerySelectBean(QueryNode selectTree, Expression expression, StringBuffer fixUpSQL, boolean isDotEQ) throws IllegalExpressionException {
      return this.doEQonSubQuerySelectBean(selectTree, expression, fixUpSQL, isDotEQ, false);
   }

   /**
    * Handles a bean path compared with, or tested IN, a subquery that selects beans. It returns
    * false, leaving the expression to later handlers, when there is no second term, neither side
    * is a SUBQUERY, no select term is found, the subquery selects an aggregate, or the path ends
    * in a cmp field.
    */
   private boolean doEQonSubQuerySelectBean(QueryNode selectTree, Expression expression, StringBuffer fixUpSQL, boolean isDotEQ, boolean isInDot) throws IllegalExpressionException {
      int operator = 0;
      if (expression.term2 == null) {
         return false;
      } else {
         Expression subQueryExpression = null;
         Expression idTerm = null;
         if (expression.term1.type == SUBQUERY) {
            subQueryExpression = expression.term1;
            idTerm = expression.term2;
         } else {
            if (expression.term2.type != SUBQUERY) {
               return false;
            }

            subQueryExpression = expression.term2;
            idTerm = expression.term1;
         }

         // The subquery's select term is looked up among its terms. Without one, this handler
         // declines.
         Expression selectExpression = Expression.getExpressionFromTerms(subQueryExpression, 34);
         if (selectExpression == null) {
            return false;
         } else {
            Expression aggregateExpression = Expression.getAggregateExpressionFromSubQuerySelect(selectExpression);
            if (aggregateExpression != null) {
               return false;
            } else {
               // The first term of a SUBQUERY is the subquery number, used below to find the
               // QueryNode that subquery() creates for it.
               Expression subQueryIntTerm = subQueryExpression.term1;
               if (subQueryIntTerm.type != INTEGER) {
                  throw new IllegalExpressionException(3, "Error in doEQonSubQuerySelectBean(), the first term in SUBQUERY token is not INTEGER as expected !");
               } else {
                  long subQueryNbrLong = subQueryIntTerm.getIval();
                  int subQueryNumber = (int)subQueryNbrLong;
                  Expression anyOrAllExpression = subQueryExpression.term2;
                  // IN picks OP_SUBQUERY_IN_ON_BEAN, ANY and ALL pick the
                  // subquery ANY or ALL forms, and a plain SELECT picks the scalar
                  // subquery form. isDotEQ chooses the positive form or its negated counterpart.
                  if (isInDot) {
                     if (isDotEQ) {
                        operator = OP_SUBQUERY_IN_ON_BEAN;
                     } else {
                        operator = OP_SUBQUERY_NOT_IN_ON_BEAN;
                     }
                  } else if (anyOrAllExpression.type == ANY) {
                     if (isDotEQ) {
                        operator = OP_EQ_SUBQUERY_ANY_ON_BEAN;
                     } else {
                        operator = OP_NOT_EQ_SUBQUERY_ANY_ON_BEAN;
                     }
                  } else if (anyOrAllExpression.type == ALL) {
                     if (isDotEQ) {
                        operator = OP_EQ_SUBQUERY_ALL_ON_BEAN;
                     } else {
                        operator = OP_NOT_EQ_SUBQUERY_ALL_ON_BEAN;
                     }
                  } else if (anyOrAllExpression.type == SELECT) {
                     if (isDotEQ) {
                        operator = OP_EQ_SUBQUERY_ON_BEAN;
                     } else {
                        operator = OP_NOT_EQ_SUBQUERY_ON_BEAN;
                     }
                  } else {
                     throw new IllegalExpressionException(3, "Error in doEQonSubQuerySelectBean(), unable to handle Expression type: '" + anyOrAllExpression.type + "'");
                  }

                  // Only a bean path on the other side is handled. An input parameter tested
                  // against a bean subquery is rejected outright, and any other operand type
                  // declines.
                  if (idTerm.type == ID) {
                     String idString = this.finder.replaceCorrVars(idTerm.getSval());
                     this.checkId(selectTree, idString);
                     JoinNode thisJoinTree = selectTree.getJoinTreeForId(idString);
                     thisJoinTree.parseJoin(idString);
                     if (JoinNode.endsInField(thisJoinTree, idString) == true) {
                        return false;
                     } else {
                        selectTree.replaceORPathMaybe(idString);
                        // Writes only the left key column and the operator, for example "<col> = "
                        // or "<col> NOT IN ". The subquery text appended next completes the
                        // comparison.
                        this.doEQonBean_ID_ID(selectTree, idTerm, (Expression)null, fixUpSQL, operator);
                        switch (operator) {
                           case OP_EQ_SUBQUERY_ANY_ON_BEAN:
                           case OP_NOT_EQ_SUBQUERY_ANY_ON_BEAN:
                              fixUpSQL.append("ANY ");
                              break;
                           case OP_EQ_SUBQUERY_ALL_ON_BEAN:
                           case OP_NOT_EQ_SUBQUERY_ALL_ON_BEAN:
                              fixUpSQL.append("ALL ");
                        }

                        // subquery() creates the QueryNode numbered subQueryNumber as a side
                        // effect. That is why the lookup of the subquery node comes after this
                        // call and not before.
                        fixUpSQL.append(this.subquery(selectTree, subQueryExpression));
                        RDBMSBean leftBean = this.getRDBMSBeanForId(thisJoinTree, idString);
                        QueryNode subQueryNode = selectTree.getQueryNodeForQueryId(subQueryNumber);
                        if (subQueryNode == null) {
                           throw new IllegalExpressionException(3, "Unable to locate SubQuery Node for SubQuery number '" + subQueryNumber + "'");
                        } else {
                           List subSelectList = subQueryNode.getSelectList();
                           // These checks run after the SQL text is built. Any failure aborts the
                           // whole translation, so the partly filled buffer is never used.
                           if (subSelectList.size() > 1) {
                              EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                              throw new IllegalExpressionException(3, txtFmt.ejbqlSubQuerySelectCanOnlyHaveOneItem());
                           } else {
                              SelectNode subSelectNode = (SelectNode)subSelectList.get(0);
                              RDBMSBean subSelectBean = subSelectNode.getSelectBean();
                              if (subSelectBean == null) {
                                 EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                                 throw new IllegalExpressionException(3, txtFmt.ejbqlCanOnlyTestBeanVsSameBeanType(idString));
                              } else if (!subSelectBean.equals(leftBean)) {
                                 EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                                 throw new IllegalExpressionException(3, txtFmt.ejbqlCanOnlyTestBeanVsSameBeanType(idString));
                              } else if (leftBean.getCMPBeanDescriptor().hasComplexPrimaryKey()) {
                                 EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                                 throw new IllegalExpressionException(3, txtFmt.ejbqlSubQueryBeansCanOnlyHaveSimplePKs(idString));
                              } else {
                                 return true;
                              }
                           }
                        }
                     }
                  } else if (idTerm.type == VARIABLE) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(3, txtFmt.ejbqlSubQueryBeansCannotTestVariables());
                  } else {
                     return false;
                  }
               }
            }
         }
      }
   }

   /**
    * Handles "path IN (remote finder ...)" where the path is a bean-valued cmr-field. A cmp-field
    * path declines, leaving the IN to the list form in toSQL.
    */
   private boolean doINonRemoteFinder(QueryNode selectTree, Expression expression, StringBuffer sql) throws IllegalExpressionException {
      if (expression.term1.type != ID) {
         return false;
      } else {
         String id = this.finder.replaceCorrVars(expression.term1.getSval());
         this.checkId(selectTree, id);
         JoinNode thisJoinTree = selectTree.getJoinTreeForId(id);
         thisJoinTree.parseJoin(id);
         if (JoinNode.endsInField(thisJoinTree, id) == true) {
            return false;
         } else {
            return this.processRemoteFinder(selectTree, expression, id, thisJoinTree, true);
         }
      }
   }

   /**
    * Handles "path IN (subquery)". The subquery text starts with " ( SELECT" since no predicate is
    * prefixed, giving "<col> IN  ( SELECT ... ) ".
    */
   private boolean doINonSubQuery(QueryNode selectTree, Expression expression, StringBuffer fixUpSQL) throws IllegalExpressionException {
      if (expression.term1.type != ID) {
         return false;
      } else if (expression.term2 == null) {
         return false;
      } else if (expression.term2.type != SUBQUERY) {
         return false;
      } else {
         fixUpSQL.append(this.toSQL(selectTree, expression.term1)).append(" IN ").append(this.toSQL(selectTree, expression.term2));
         return true;
      }
   }

   /**
    * Writes IS [NOT] EMPTY as a count of related rows compared with zero: "( 0 = (SELECT COUNT(*)
    * FROM ... WHERE ...) )" for IS EMPTY and "0 <" for IS NOT EMPTY. Three shapes are handled: a
    * remote relationship through a join table, a many-to-many through a join table, and a
    * one-to-many whose foreign key is on the collection side.
    */
   private String doISEMPTY(QueryNode selectTree, Expression expression, boolean isEmpty) throws IllegalExpressionException {
      if (expression.term1.type != ID) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(1, txtFmt.finderArgMustBeCollectionValued("IS (NOT) EMPTY"));
      } else {
         String parentId = null;
         String parentIdTableAlias = null;
         String parentBeanTableName = null;
         String id = this.finder.replaceCorrVars(expression.term1.getSval());
         this.checkId(selectTree, id);
         JoinNode thisJoinTree = selectTree.getJoinTree();
         // The parent path is everything before the last dot. For example, "o.items" has the
         // parent "o", and its table alias is what the count subquery correlates with.
         int k = id.lastIndexOf(".");
         if (k != -1) {
            parentId = id.substring(0, k);
         }

         selectTree.replaceORPathMaybe(parentId);
         // Only the parent path is joined in the main tree. The collection itself is parsed into a
         // trial tree, so its table never joins the outer query and appears only inside the COUNT
         // subquery.
         thisJoinTree.parseJoin(parentId);
         JoinNode parentNode = JoinNode.getNode(thisJoinTree, parentId);
         parentNode.getRDBMSBean();
         parentIdTableAlias = parentNode.getTableAlias();
         parentBeanTableName = (String)this.tableAliasMap.get(parentIdTableAlias);
         JoinNode trialJoinTree = this.makeTrialJoinRoot(thisJoinTree, id);
         trialJoinTree.parseJoin(id);
         JoinNode joinNode = JoinNode.getNode(trialJoinTree, id);
         RDBMSBean thisBean = joinNode.getRDBMSBean();
         String tableName = thisBean.getTableName();
         if (JoinNode.endsInField(trialJoinTree, id)) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.finderArgMustBeCollectionValued("IS (NOT) EMPTY"));
         } else if (JoinNode.endsInRemoteInterface(trialJoinTree, id)) {
            JoinNode remoteJoinNode = null;
            RDBMSBean remoteBean = null;

            try {
               remoteJoinNode = JoinNode.getNode(thisJoinTree, id);
               remoteBean = remoteJoinNode.getRDBMSBean();
            } catch (IllegalExpressionException e) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, txtFmt.finderCouldNotGetLastJoinNode("Remote Relationship", id, e.toString()));
            }

            // The loop leaves the last dot-separated segment, the cmr-field name. For example,
            // "o.remoteItems" gives "remoteItems".
            String lastNode = id;
            StringTokenizer tokenizer = new StringTokenizer(id, ".");

            while(tokenizer.hasMoreTokens()) {
               lastNode = (String)tokenizer.nextElement();
            }

            // A remote cmr-field that holds foreign-key columns on this bean is single-valued, so
            // IS EMPTY does not apply to it.
            if (remoteBean.containsFkField(lastNode)) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, txtFmt.finderArgMustBeCollectionValued("IS (NOT) EMPTY"));
            } else {
               String fkTableAlias = remoteJoinNode.getTableAlias();
               String joinTableName = remoteBean.getJoinTableName(lastNode);
               if (joinTableName == null) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(3, " IS (NOT) EMPTY  '" + id + "'  " + txtFmt.finderCouldNotGetJoinTable());
               } else if (!remoteBean.isForeignKeyField(lastNode)) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, txtFmt.finderCMRFieldNotFK(remoteBean.getEjbName(), lastNode, "Many to Many, One to Many Remote Relationship"));
               } else {
                  List fkColumnNameList = remoteBean.getForeignKeyColNames(lastNode);
                  Iterator fki = fkColumnNameList.iterator();
                  Map map = remoteBean.getCmpFieldToColumnMap();
                  StringBuffer whereClause = new StringBuffer();
                  whereClause.append(" ( 0 ");
                  if (isEmpty) {
                     whereClause.append("=");
                  } else {
                     whereClause.append("<");
                  }

                  whereClause.append(" (SELECT COUNT(*) ");
                  whereClause.append(" FROM ").append(joinTableName).append(" WHERE ");

                  // Each foreign-key column in the join table is matched with the referenced key
                  // column under the bean's alias. With one column, the result is "( 0 = (SELECT
                  // COUNT(*)  FROM JT WHERE <alias>.<pk> = <JT>.<fk> ) ) ".
                  while(fki.hasNext()) {
                     String fkColumnName = (String)fki.next();
                     String pkCMPField = remoteBean.getRelatedPkFieldName(lastNode, fkColumnName);
                     String pkTableColumnName = (String)map.get(pkCMPField);
                     whereClause.append(fkTableAlias + "." + RDBMSUtils.escQuotedID(pkTableColumnName) + " = " + RDBMSUtils.escQuotedID(joinTableName) + "." + RDBMSUtils.escQuotedID(fkColumnName));
                     if (fki.hasNext()) {
                        whereClause.append(" AND ");
                     } else {
                        whereClause.append(" ");
                     }
                  }

                  whereClause.append(") ) ");
                  return whereClause.toString();
               }
            }
         } else {
            JoinNode lastJoinNode = joinNode;
            RDBMSBean lastBean = thisBean;
            String lastTableName = tableName;
            JoinNode prevJoinNode = lastJoinNode.getPrevNode();
            String prevCMRField = lastJoinNode.getPrevCMRField();
            RDBMSBean prevBean = prevJoinNode.getRDBMSBean();
            String prevBeanTableName = prevBean.getTableName();
            // The previous bean's alias is found by table name through getAliasForTableName. If
            // that table was registered more than once, whichever alias the map yields first is
            // used.
            String prevBeanTableAlias = this.getAliasForTableName(prevBeanTableName);
            // Many-to-many: the related rows are counted in the join table, correlated with the
            // previous bean's key columns, exactly as in the remote case.
            if (prevBean.isManyToManyRelation(prevCMRField)) {
               String joinTableName = prevBean.getJoinTableName(prevCMRField);
               if (joinTableName == null) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(3, " IS NULL, '" + id + "', Many To Many relationship. " + txtFmt.finderCouldNotGetJoinTable());
               } else if (!prevBean.isForeignKeyField(prevCMRField)) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, txtFmt.finderCMRFieldNotFK(prevBean.getEjbName(), prevCMRField, " Many to Many Relationship"));
               } else {
                  List fkColumnNameList = prevBean.getForeignKeyColNames(prevCMRField);
                  Iterator fki = fkColumnNameList.iterator();
                  Map map = prevBean.getCmpFieldToColumnMap();
                  StringBuffer whereClause = new StringBuffer();
                  whereClause.append(" ( 0 ");
                  if (isEmpty) {
                     whereClause.append("=");
                  } else {
                     whereClause.append("<");
                  }

                  whereClause.append(" (SELECT COUNT(*) ");
                  whereClause.append(" FROM ").append(joinTableName).append(" WHERE ");

                  while(fki.hasNext()) {
                     String fkColumnName = (String)fki.next();
                     String pkCMPField = prevBean.getRelatedPkFieldName(prevCMRField, fkColumnName);
                     String pkTableColumnName = (String)map.get(pkCMPField);
                     whereClause.append(prevBeanTableAlias + "." + RDBMSUtils.escQuotedID(pkTableColumnName) + " = " + RDBMSUtils.escQuotedID(joinTableName) + "." + RDBMSUtils.escQuotedID(fkColumnName));
                     if (fki.hasNext()) {
                        whereClause.append(" AND ");
                     } else {
                        whereClause.append(" ");
                     }
                  }

                  whereClause.append(") ) ");
                  return whereClause.toString();
               }
            } else {
               boolean isOneToMany = false;
               boolean pkIsLocal = false;
               String prevCMRFieldRelatedPkFieldName = null;
               Iterator prevCmrfFki = null;
               Map prevCmrfMap = null;
               RDBMSBean fkBean = null;
               // When the previous bean holds the foreign key, the cmr-field is its own related
               // key field. Otherwise the inverse field on the collection bean is found, and it
               // must exist (a non-empty name).
               if (prevBean.isForeignKeyField(prevCMRField)) {
                  pkIsLocal = true;
                  prevCMRFieldRelatedPkFieldName = prevCMRField;
                  if (prevBean.isOneToManyRelation(prevCMRFieldRelatedPkFieldName)) {
                     isOneToMany = true;
                  } else {
                     isOneToMany = false;
                  }
               } else {
                  pkIsLocal = false;
                  prevCMRFieldRelatedPkFieldName = prevBean.getRelatedFieldName(prevCMRField);
                  if (prevCMRFieldRelatedPkFieldName.length() < 1) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(1, txtFmt.finderCouldNotFindCMRPointingToBean(lastBean.getEjbName(), prevBean.getEjbName()));
                  }

                  if (lastBean.isOneToManyRelation(prevCMRFieldRelatedPkFieldName)) {
                     isOneToMany = true;
                  } else {
                     isOneToMany = false;
                  }

                  fkBean = lastBean;
                  prevCmrfFki = lastBean.getForeignKeyColNames(prevCMRFieldRelatedPkFieldName).iterator();
                  prevCmrfMap = prevBean.getCmpFieldToColumnMap();
               }

               // Only a one-to-many whose foreign key sits on the collection's table is countable
               // here. It counts rows of that table whose foreign-key columns equal the parent
               // alias's key columns. Every other combination is single-valued and rejected.
               if (isOneToMany && !pkIsLocal) {
                  StringBuffer whereClause = new StringBuffer();
                  whereClause.append(" ( 0 ");
                  if (isEmpty) {
                     whereClause.append("=");
                  } else {
                     whereClause.append("<");
                  }

                  whereClause.append(" (SELECT COUNT(*) ");
                  whereClause.append(" FROM ").append(RDBMSUtils.escQuotedID(lastTableName)).append(" WHERE ");

                  while(prevCmrfFki.hasNext()) {
                     String fkColumnName = (String)prevCmrfFki.next();
                     String pkCMPField = fkBean.getRelatedPkFieldName(prevCMRFieldRelatedPkFieldName, fkColumnName);
                     String pkTableColumnName = (String)prevCmrfMap.get(pkCMPField);
                     whereClause.append(parentIdTableAlias + "." + RDBMSUtils.escQuotedID(pkTableColumnName) + " = " + RDBMSUtils.escQuotedID(lastTableName) + "." + RDBMSUtils.escQuotedID(fkColumnName));
                     if (prevCmrfFki.hasNext()) {
                        whereClause.append(" AND ");
                     } else {
                        whereClause.append(" ");
                     }
                  }

                  whereClause.append(") ) ");
                  return whereClause.toString();
               } else {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, " <cmp-field>: " + id + "  " + txtFmt.finderArgMustBeCollectionValued("IS (NOT) EMPTY"));
               }
            }
         }
      }
   }

   /**
    * Writes IS [NOT] NULL. For database type 1, an input parameter is tested directly ("? IS
    * NULL"). Otherwise the operand must be a path: a cmp field is tested as a column, and a
    * single-valued relationship is tested through its foreign-key columns or through a subquery
    * over the table that holds them.
    */
   private String doISNULL(QueryNode selectTree, Expression expression, boolean isNull) throws IllegalExpressionException {
      String assertionLocation = "SQLQueryExpander.doISNULL";
      if (this.rdbmsBean.getDatabaseType() == 1 && expression.term1.type == VARIABLE) {
         String sql = this.toSQL(selectTree, expression.term1);
         return " " + sql + " IS " + (isNull ? "" : " NOT ") + "NULL ";
      } else if (expression.term1.type != ID) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(1, txtFmt.finderExpectedSingleValuedPathExpr("IS [NOT] NULL"));
      } else {
         JoinNode thisJoinTree = selectTree.getJoinTree();
         String id = this.finder.replaceCorrVars(expression.term1.getSval());
         this.checkId(selectTree, id);
         if (verbose.isEnabled()) {
            Debug.say(" doISNULL:  creating TrialJoinRoot for id: '" + id + "'");
         }

         // The path is classified in a trial tree first, so the main tree is only extended with
         // the joins that the chosen branch actually needs.
         JoinNode trialJoinTree = this.makeTrialJoinRoot(thisJoinTree, id);
         trialJoinTree.parseJoin(id);
         // A cmp-field path joins normally and becomes "<col> IS NULL" or "<col> IS NOT NULL".
         if (JoinNode.endsInField(trialJoinTree, id)) {
            thisJoinTree.parseJoin(id);
            selectTree.replaceORPathMaybe(id);
            return isNull ? this.toSQL(selectTree, expression.term1) + " IS NULL" : this.toSQL(selectTree, expression.term1) + " IS NOT NULL";
         }

         if (JoinNode.endsInRemoteInterface(trialJoinTree, id)) {
            thisJoinTree.parseJoin(id);
            selectTree.replaceORPathMaybe(id);
            RDBMSBean thisBean = null;

            try {
               JoinNode joinNode = JoinNode.getNode(thisJoinTree, id);
               thisBean = joinNode.getRDBMSBean();
            } catch (IllegalExpressionException e) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, txtFmt.finderCouldNotGetLastJoinNode("Remote Relationship", id, e.toString()));
            }

            String lastNode = id;
            StringTokenizer tokenizer = new StringTokenizer(id, ".");

            while(tokenizer.hasMoreTokens()) {
               lastNode = (String)tokenizer.nextElement();
            }

            // A remote relationship whose foreign key is on this bean is tested by its foreign-key
            // column, and exactly one column is required. Without a local foreign key, processing
            // falls through to the general relationship checks below.
            if (thisBean.containsFkField(lastNode)) {
               List colTableNameList = this.getTableAndFKColumnListForLocal11or1NPath(selectTree, id);
               if (colTableNameList.size() > 1) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, txtFmt.finderExpectedSingleFK("Remote Relationship", id, Integer.toString(colTableNameList.size())));
               } else {
                  Iterator colNames = colTableNameList.iterator();
                  if (colNames.hasNext()) {
                     StringBuffer sql = new StringBuffer();

                     // Each column gets its own test, joined with AND. For example, two columns
                     // give "<c1> IS NULL AND <c2> IS NULL ".
                     while(colNames.hasNext()) {
                        sql.append((String)colNames.next());
                        if (isNull) {
                           sql.append(" IS NULL ");
                        } else {
                           sql.append(" IS NOT NULL ");
                        }

                        if (colNames.hasNext()) {
                           sql.append("AND ");
                        }
                     }

                     return sql.toString();
                  } else {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(1, txtFmt.finderRemoteNotNullOnWrongType());
                  }
               }
            }
         }

         JoinNode lastJoinNode = JoinNode.getNode(trialJoinTree, id);
         RDBMSBean lastBean = lastJoinNode.getRDBMSBean();
         JoinNode prevJoinNode = lastJoinNode.getPrevNode();
         RDBMSBean prevBean = prevJoinNode.getRDBMSBean();
         String prevCMRField = lastJoinNode.getPrevCMRField();
         // A many-to-many field is collection-valued, and IS NULL needs a single-valued path.
         if (prevBean.isManyToManyRelation(prevCMRField)) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.finderNotNullOnWrongType(prevBean.getEjbName(), prevCMRField, "Many-to-Many Relationship"));
         }

         // A relationship path needs a parent to correlate with, so a bare range variable is
         // rejected here.
         int k = id.lastIndexOf(".");
         if (k == -1) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.finderNotNullOnBadPath(id));
         }

         String parentId = id.substring(0, k);
         thisJoinTree.parseJoin(parentId);
         selectTree.replaceORPathMaybe(parentId);
         JoinNode parentNode = JoinNode.getNode(thisJoinTree, parentId);
         String parentTableAlias = parentNode.getTableAlias();
         boolean isOneToMany = false;
         boolean pkIsLocal = false;
         String prevCMRFieldRelatedPkFieldName = null;
         if (prevBean.isForeignKeyField(prevCMRField)) {
            pkIsLocal = true;
            prevCMRFieldRelatedPkFieldName = prevCMRField;
            if (prevBean.isOneToManyRelation(prevCMRFieldRelatedPkFieldName)) {
               isOneToMany = true;
            } else {
               isOneToMany = false;
            }
         } else {
            pkIsLocal = false;
            prevCMRFieldRelatedPkFieldName = prevBean.getRelatedFieldName(prevCMRField);
            if (prevCMRFieldRelatedPkFieldName.length() < 1) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, txtFmt.finderCouldNotFindCMRPointingToBean(lastBean.getEjbName(), prevBean.getEjbName()));
            }

            if (lastBean.isOneToManyRelation(prevCMRFieldRelatedPkFieldName)) {
               isOneToMany = true;
            } else {
               isOneToMany = false;
            }
         }

         // With the foreign key on the parent's table, the relationship is null exactly when its
         // foreign-key columns are null, so no subquery is needed.
         if (pkIsLocal) {
            List colTableNameList = this.getTableAndFKColumnListForLocal11or1NPath(selectTree, id);
            Iterator colNames = colTableNameList.iterator();
            if (colNames.hasNext()) {
               StringBuffer sql = new StringBuffer();

               while(colNames.hasNext()) {
                  sql.append((String)colNames.next());
                  if (isNull) {
                     sql.append(" IS NULL ");
                  } else {
                     sql.append(" IS NOT NULL ");
                  }

                  if (colNames.hasNext()) {
                     sql.append("AND ");
                  }
               }

               return sql.toString();
            } else {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, "(1 to 1) or (1 to N) Relationship.  " + txtFmt.finderCouldNotGetFKColumns(lastBean.getEjbName(), prevCMRField, "IS NULL"));
            }
         } else if (isOneToMany) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.finderNotNullOnWrongType(prevBean.getEjbName(), prevCMRField, "One-To-Many Relationship"));
         } else {
            StringBuffer whereClause = new StringBuffer();
            // One-to-one with the foreign key on the other table and a single-column parent key.
            // IS NULL is written as "<parent>.<pk> NOT IN ( SELECT a.<pk> FROM <T> a, <F> b WHERE
            // a.<pk> = b.<fk>) ", so no row of the foreign-key table points at the parent. IS NOT
            // NULL drops the NOT.
            if (prevBean.getPrimaryKeyFields().size() == 1) {
               String singleFK_JoinTableName = prevBean.getTableName();
               String singleFK_JoinTableAlias = this.registerTable(singleFK_JoinTableName);
               // Both aliases registered here are used only inside the subquery text, and each is
               // added to the query node's table-alias exclusion list.
               selectTree.addTableAliasExclusionList(singleFK_JoinTableAlias);
               String fkTableName = lastBean.getTableForCmrf(prevCMRFieldRelatedPkFieldName);
               if (fkTableName == null) {
                  throw new IllegalExpressionException(1, "Internal Error.  " + assertionLocation + ": " + " for path: '" + id + "', for the cmr-field: '" + prevCMRFieldRelatedPkFieldName + "', we could not get the name of the Table on Bean: '" + lastBean.getEjbName() + "' that holds the Foreign Key Columns for the Relationship.  " + "RelatedFieldName used for lookup was: '" + prevCMRFieldRelatedPkFieldName + "'");
               } else {
                  String fkTableAlias = this.registerTable(fkTableName);
                  selectTree.addTableAliasExclusionList(fkTableAlias);
                  Map fkColumnToPkColumnMap = lastBean.getColumnMapForCmrfAndPkTable(prevCMRFieldRelatedPkFieldName, singleFK_JoinTableName);
                  Iterator fkCols = fkColumnToPkColumnMap.keySet().iterator();
                  if (!fkCols.hasNext()) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(3, txtFmt.finderFKColumnsMissing("IS [NOT] NULL", id, fkTableName, singleFK_JoinTableName));
                  } else {
                     // Only the first foreign-key column is used, which is enough because this
                     // branch requires a one-column key on the previous bean.
                     String fkCol = (String)fkCols.next();
                     String pkCol = (String)fkColumnToPkColumnMap.get(fkCol);
                     whereClause.append(parentTableAlias).append(".");
                     whereClause.append(RDBMSUtils.escQuotedID(pkCol));
                     whereClause.append(" ");
                     if (isNull) {
                        whereClause.append("NOT ");
                     }

                     whereClause.append("IN ( ");
                     whereClause.append("SELECT ");
                     whereClause.append(singleFK_JoinTableAlias).append(".").append(RDBMSUtils.escQuotedID(pkCol));
                     whereClause.append(" FROM ");
                     whereClause.append(RDBMSUtils.escQuotedID(singleFK_JoinTableName)).append(" ").append(singleFK_JoinTableAlias);
                     whereClause.append(", ");
                     whereClause.append(RDBMSUtils.escQuotedID(fkTableName)).append(" ").append(fkTableAlias);
                     whereClause.append(" ");
                     whereClause.append("WHERE ");
                     whereClause.append(singleFK_JoinTableAlias).append(".").append(RDBMSUtils.escQuotedID(pkCol));
                     whereClause.append(" = ");
                     whereClause.append(fkTableAlias).append(".").append(RDBMSUtils.escQuotedID(fkCol));
                     whereClause.append(") ");
                     return whereClause.toString();
                  }
               }
            } else {
               String fkTableName = lastBean.getTableForCmrf(prevCMRFieldRelatedPkFieldName);
               if (fkTableName == null) {
                  throw new IllegalExpressionException(1, "Internal Error.  " + assertionLocation + ": " + " for path: '" + id + "', for the cmr-field: '" + prevCMRFieldRelatedPkFieldName + "', we could not get the name of the Table on Bean: '" + lastBean.getEjbName() + "' that holds the Foreign Key Columns for the Relationship.  " + "RelatedFieldName used for lookup was: '" + prevCMRFieldRelatedPkFieldName + "'");
               } else {
                  String fkTableAlias = this.registerTable(fkTableName);
                  selectTree.addTableAliasExclusionList(fkTableAlias);
                  String pkTableName = parentNode.getTableName();
                  String pkTableAlias = parentNode.getTableAlias();
                  Map fkColumnToPkColumnMap = lastBean.getColumnMapForCmrfAndPkTable(prevCMRFieldRelatedPkFieldName, pkTableName);
                  // Compound key: the referencing rows are counted. For example, keys k1 and k2
                  // give "( 0  = ( SELECT COUNT(*) FROM F b WHERE p.k1 = b.f1 AND p.k2 = b.f2 ) )
                  // ". "0 =" means no row refers to the parent (IS NULL), and "0 <" means at least
                  // one does.
                  whereClause.append(" ( 0 ");
                  if (isNull) {
                     whereClause.append(" = ");
                  } else {
                     whereClause.append(" < ");
                  }

                  whereClause.append("( ");
                  whereClause.append("SELECT COUNT(*) ");
                  whereClause.append("FROM ").append(fkTableName).append(" ").append(fkTableAlias).append(" ");
                  whereClause.append("WHERE ");
                  Iterator fkCols = fkColumnToPkColumnMap.keySet().iterator();
                  if (!fkCols.hasNext()) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(3, txtFmt.finderFKColumnsMissing("IS [NOT] NULL (Compound Keys - Right Hand Foreign Key Columns", id, fkTableName, pkTableName));
                  } else {
                     while(fkCols.hasNext()) {
                        String fkCol = (String)fkCols.next();
                        String pkCol = (String)fkColumnToPkColumnMap.get(fkCol);
                        whereClause.append(pkTableAlias).append(".").append(pkCol);
                        whereClause.append(" = ");
                        whereClause.append(fkTableAlias).append(".").append(fkCol);
                        if (fkCols.hasNext()) {
                           whereClause.append(" AND ");
                        }
                     }

                     whereClause.append(" ) ) ");
                     return whereClause.toString();
                  }
               }
            }
         }
      }
   }

   /**
    * Writes "(<lhs> LIKE <pattern> ESCAPE <esc> )", and the ESCAPE clause only appears when a
    * third term is present. For example, name LIKE 'a%' gives "(<col> LIKE 'a%'  )".
    */
   private String doLike(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      String escal = null;
      String likeString = this.toSQL(selectTree, expression.term2);
      if (expression.term3 != null) {
         escal = this.toSQL(selectTree, expression.term3);
         // escal holds the rendered SQL of the escape term, so a single backslash escape arrives
         // as the three characters ' \ ' without spaces. In that case the ESCAPE character is
         // doubled and, when the pattern is a string literal (STRING), every backslash in the
         // pattern is doubled too, so pattern and ESCAPE clause keep using the same character. A
         // pattern given as a parameter or a path is left untouched.
         if (escal != null && escal.equals("'\\'")) {
            if (expression.term2.type == STRING) {
               likeString = this.fixupBackSlash(likeString);
            }

            escal = "'\\\\'";
         }
      }

      sql.append("(").append(this.toSQL(selectTree, expression.term1)).append(" LIKE ");
      sql.append(likeString).append(" ");
      if (escal != null) {
         sql.append("ESCAPE ").append(escal);
      }

      sql.append(" )");
      return sql.toString();
   }

   /**
    * [NOT] MEMBER [OF]. The left side is a bean path or an input parameter (VARIABLE); the right
    * side must be a collection-valued path. MEMBER OF is written as key equality against the
    * joined collection. NOT MEMBER OF becomes a NOT IN subquery for a one-field key, or a NOT
    * EXISTS subquery for a compound key, over a separate join tree for the right side.
    */
   private String doMember(QueryNode selectTree, Expression expression, boolean isDotMember) throws IllegalExpressionException {
      if (verbose.isEnabled()) {
         Debug.say(" Start doMember for '" + this.finder.getEjbQuery() + "'");
      }

      // The left side may only be a path or a parameter, and the right side must be a path.
      // Anything else fails before any join is touched.
      if (expression.term1.type != ID && expression.term1.type != VARIABLE) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.finderBadMemberLHS());
      } else if (expression.term2.type != ID) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.finderBadMemberRHS());
      }

      StringBuffer sql = new StringBuffer();
      String leftSideId = null;
      String rightSideId = null;
      boolean sameBeanRoot = false;
      // the left hand side is an input parameter rather than a path
      boolean isMultiValued_FK_Case = false;
      JoinNode leftParsedJoinNode = null;
      JoinNode leftSideJoinTree = null;
      if (expression.term1.type == VARIABLE) {
         isMultiValued_FK_Case = true;
      } else {
         leftSideId = this.finder.replaceCorrVars(expression.term1.getSval());
         this.checkId(selectTree, leftSideId);
         leftSideJoinTree = selectTree.getJoinTreeForId(leftSideId);
         // The left path is parsed into a trial tree to check that it names a bean and not a cmp
         // field, without adding joins to the main tree yet.
         leftParsedJoinNode = this.makeTrialJoinRoot(leftSideJoinTree, leftSideId);
         leftParsedJoinNode.parseJoin(leftSideId);
         if (JoinNode.endsInField(leftParsedJoinNode, leftSideId)) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, " <cmp-field>: " + leftSideId + "  " + txtFmt.finderFunctionArgWrongType("[NOT] MEMBER [OF]", ""));
         }

         JoinNode.countPathNodes(leftSideId);
      }

      String rsRightSideId = expression.term2.getSval();
      rightSideId = this.finder.replaceCorrVars(rsRightSideId);
      this.checkId(selectTree, rightSideId);
      // sameBeanRoot is set when both paths start at the same range variable, as in o.customer
      // MEMBER OF o.favourites. The NOT MEMBER OF subquery is then correlated on that variable's
      // key.
      if (!isMultiValued_FK_Case && JoinNode.getFirstFieldFromId(leftSideId).equals(JoinNode.getFirstFieldFromId(rightSideId))) {
         sameBeanRoot = true;
      }

      JoinNode rightSideJoinTree = selectTree.getJoinTreeForId(rightSideId);
      // The right side is resolved in a trial tree only to learn the element bean, its interface
      // name and its key fields.
      JoinNode rightParsedJoinNode = this.makeTrialJoinRoot(rightSideJoinTree, rightSideId);
      rightParsedJoinNode.parseJoin(rightSideId);
      JoinNode rSideJoinNode = JoinNode.getNode(rightParsedJoinNode, rightSideId);
      RDBMSBean rightBean = rSideJoinNode.getRDBMSBean();
      String rightHomeLocalInterfaceClassName = this.getInterfaceClass(rightBean).getName();
      List rightPkList = rightBean.getPrimaryKeyFields();
      boolean rightSelected = false;
      // When the right path's root is also a select target, the NOT MEMBER OF subquery is later
      // correlated with that selected item too.
      SelectNode selectNode = selectTree.selectListRootMatch(rightSideId);
      if (selectNode != null) {
         rightSelected = true;
      }

      boolean isSimpleForeignKeyRelationship = false;
      String parsedLeftSideId = null;
      boolean hasLeftParentPath = false;
      boolean leftBeanPkIsLocal = false;
      RDBMSBean leftSideBean = null;
      String prevCMRFieldRelateToLeftBeanPK = null;
      String leftFkTableAlias = null;
      String leftHomeLocalInterfaceClassName;
      // Parameter on the left: a bean-valued ParamNode is built over the right bean's key fields,
      // as in doEQonBean_ID_VARIABLE. The parameter's declared class name serves as the left
      // interface name in the type checks below.
      if (isMultiValued_FK_Case) {
         int paramNbr = Integer.parseInt(expression.term1.getSval());
         Class paramClass = this.finder.getParameterTypeAt(paramNbr - 1);
         CMPBeanDescriptor bDescriptor = rightBean.getCMPBeanDescriptor();
         boolean isComplexPK = bDescriptor.hasComplexPrimaryKey();
         Class complexPKClass = null;
         leftHomeLocalInterfaceClassName = paramClass.getName();
         if (isComplexPK) {
            complexPKClass = bDescriptor.getPrimaryKeyClass();
         }

         String pName = "param" + (paramNbr - 1);
         ParamNode thisParam = new ParamNode(rightBean, pName, paramNbr, paramClass, leftSideId, "", true, false, complexPKClass, isComplexPK);
         int numFields = rightPkList.size();

         for(int i = 0; i < numFields; ++i) {
            String fieldName = (String)rightPkList.get(i);
            Class pkClass = bDescriptor.getFieldClass(fieldName);
            if (pkClass == null) {
               Debug.say("  PK CLASS: " + fieldName + " is NULL !!!!");
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, "Bean: " + rightBean.getEjbName() + " " + txtFmt.finderNoPKClassForField(fieldName));
            }

            if (i == 0 && !isComplexPK) {
               thisParam.setPrimaryKeyClass(pkClass);
            }

            ParamNode pNode = new ParamNode(rightBean, "N_A", paramNbr, pkClass, fieldName, "", false, false, pkClass, false);
            thisParam.addParamSubList(pNode);
         }

         this.finder.addInternalQueryParmList(thisParam);
      } else {
         JoinNode leftParsedJoinNodeM1N = JoinNode.getNode(leftParsedJoinNode, leftSideId);
         // A left path that ends in a many-to-many step is rejected, since it does not name a
         // single bean.
         if (leftParsedJoinNodeM1N.getIsManyToMany()) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.MemberOfLHSisM2N(leftSideId));
         }

         RDBMSBean processLeftBeanRDBMSBean = leftParsedJoinNodeM1N.getRDBMSBean();
         leftHomeLocalInterfaceClassName = this.getInterfaceClass(processLeftBeanRDBMSBean).getName();
         // For a dotted left path, the relationship from the parent bean to the left bean is
         // inspected. The code records whether the foreign-key columns sit on the parent
         // (leftBeanPkIsLocal) and whether there is exactly one of them
         // (isSimpleForeignKeyRelationship).
         int k = leftSideId.lastIndexOf(".");
         if (k != -1) {
            hasLeftParentPath = true;
            String parentLeftSideId = leftSideId.substring(0, k);
            selectTree.replaceORPathMaybe(parentLeftSideId);
            JoinNode parentLeftJoinNode = JoinNode.getNode(leftParsedJoinNode, parentLeftSideId);
            leftSideBean = parentLeftJoinNode.getRDBMSBean();
            prevCMRFieldRelateToLeftBeanPK = leftParsedJoinNodeM1N.getPrevCMRField();
            List leftSidePrevCmrfFkColumnList = null;
            if (leftSideBean.isForeignKeyField(prevCMRFieldRelateToLeftBeanPK)) {
               leftBeanPkIsLocal = true;
               String prevCMRFieldRelatedPkFieldName = prevCMRFieldRelateToLeftBeanPK;
               leftSideBean.isOneToManyRelation(prevCMRFieldRelatedPkFieldName);
               leftSidePrevCmrfFkColumnList = leftSideBean.getForeignKeyColNames(prevCMRFieldRelatedPkFieldName);
            } else {
               leftBeanPkIsLocal = false;
               String prevCMRFieldRelatedPkFieldName = leftSideBean.getRelatedFieldName(prevCMRFieldRelateToLeftBeanPK);
               if (prevCMRFieldRelatedPkFieldName.length() < 1) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, txtFmt.finderCouldNotFindCMRPointingToBean(processLeftBeanRDBMSBean.getEjbName(), leftSideBean.getEjbName()));
               }

               processLeftBeanRDBMSBean.isOneToManyRelation(prevCMRFieldRelatedPkFieldName);
               leftSidePrevCmrfFkColumnList = processLeftBeanRDBMSBean.getForeignKeyColNames(prevCMRFieldRelatedPkFieldName);
            }

            if (leftSidePrevCmrfFkColumnList.size() > 1) {
               isSimpleForeignKeyRelationship = false;
            } else {
               isSimpleForeignKeyRelationship = true;
            }

            // When the parent holds the foreign key, only the parent path is joined, and the
            // foreign-key table alias is taken from the parent node. The left bean's own table is
            // then never joined: its key is compared through the foreign-key column. Otherwise the
            // full left path is joined.
            if (hasLeftParentPath && leftBeanPkIsLocal) {
               leftSideJoinTree.parseJoin(parentLeftSideId);
               parsedLeftSideId = parentLeftSideId;
               JoinNode parentLeftJoinNodeFromTree = JoinNode.getNode(leftSideJoinTree, parentLeftSideId);
               String fKTable = leftSideBean.getTableForCmrf(prevCMRFieldRelateToLeftBeanPK);
               leftFkTableAlias = parentLeftJoinNodeFromTree.getFKTableAliasAndSQLForCmrf(prevCMRFieldRelateToLeftBeanPK);
               parentLeftJoinNodeFromTree.forceInternalMultiTableJoinMaybe(selectTree, fKTable);
            } else {
               leftSideJoinTree.parseJoin(leftSideId);
               parsedLeftSideId = leftSideId;
            }
         }
      }

      // MEMBER OF: both sides must share one interface name. The right collection is joined into
      // the main tree, and membership becomes a plain join condition on the key columns.
      if (isDotMember) {
         if (!leftHomeLocalInterfaceClassName.equals(rightHomeLocalInterfaceClassName)) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.finderMemberMismatch(leftHomeLocalInterfaceClassName, rightHomeLocalInterfaceClassName));
         }

         rightSideJoinTree.parseJoin(rightSideId);
         selectTree.replaceORPathMaybe(rightSideId);
         // With the foreign key on the left parent, each foreign-key column is equated with the
         // matching right primary-key column. For example: "<fkAlias>.<fk> = <rightAlias>.<pk> ".
         if (hasLeftParentPath && leftBeanPkIsLocal) {
            JoinNode rightSideJoinNode = JoinNode.getNode(rightSideJoinTree, rightSideId);
            String pkTableName2 = rightSideJoinNode.getTableName();
            String rightTableAlias = rightSideJoinNode.getTableAlias();
            Map fkColumnToPkColumnMap = leftSideBean.getColumnMapForCmrfAndPkTable(prevCMRFieldRelateToLeftBeanPK, pkTableName2);
            if (fkColumnToPkColumnMap == null) {
               throw new IllegalExpressionException(3, "Internal Error !  In MEMBER OF: Could not find Map of Foreign Keys to Primary Keys for Foreign Key Bean: '" + leftSideBean.getEjbName() + "', To Primary Key Table Name: '" + pkTableName2 + "'");
            }

            Iterator fkCols = fkColumnToPkColumnMap.keySet().iterator();

            while(fkCols.hasNext()) {
               String fkCol = (String)fkCols.next();
               String pkCol = (String)fkColumnToPkColumnMap.get(fkCol);
               sql.append(leftFkTableAlias).append(".").append(fkCol).append(" = ");
               sql.append(rightTableAlias).append(".").append(pkCol).append(" ");
               if (fkCols.hasNext()) {
                  sql.append(" AND ");
               }
            }
         } else {
            // Otherwise each right key field is equated with the same field of the left bean, or
            // with '?' for a parameter. For example, key "id" gives "<left.id> = <right.id> ".
            Iterator pki = rightPkList.iterator();

            while(pki.hasNext()) {
               String fieldName = (String)pki.next();
               String leftPK_SQL = "?";
               if (!isMultiValued_FK_Case) {
                  leftPK_SQL = this.getIdentifier(selectTree, leftSideId + "." + fieldName);
               }

               sql.append(leftPK_SQL);
               sql.append(" = ");
               sql.append(this.getIdentifier(selectTree, rightSideId + "." + fieldName));
               if (pki.hasNext()) {
                  sql.append(" AND ");
               }
            }

            sql.append(" ");
         }
      } else {
         // NOT MEMBER OF with a multi-step left path: the path is compared with each select
         // target, with any trailing cmp field stripped. Without a match the query is rejected.
         // When no select path reaches past the left path, the joins from the longest matching
         // select path to the left path are marked as left outer joins.
         if (!isMultiValued_FK_Case && JoinNode.countPathNodes(parsedLeftSideId) > 1) {
            if (verbose.isEnabled()) {
               Debug.say(" doMember: LHS path node count for parsedLHSId: '" + parsedLeftSideId + "'  = '" + JoinNode.countPathNodes(parsedLeftSideId) + "'");
            }

            boolean selPathLongerThanParsedLHS = false;
            boolean selPathMatchesParsedLHSPath = false;
            String longestSelPath = "";
            Iterator it = selectTree.getSelectList().iterator();

            while(it.hasNext()) {
               SelectNode selNode = (SelectNode)it.next();
               selNode.getSelectType();
               String selectTarget = selNode.getSelectTarget();
               String selectPathAsId = this.finder.replaceCorrVars(selectTarget);
               JoinNode sJoinTree = selectTree.getJoinTreeForId(selectPathAsId);
               String selectPathForComparison = JoinNode.getPathWithoutTrailingCmpField(sJoinTree, selectPathAsId);
               switch (JoinNode.comparePaths(parsedLeftSideId, selectPathForComparison)) {
                  case -1:
                     break;
                  case 0:
                     selPathMatchesParsedLHSPath = true;
                     longestSelPath = selectPathForComparison;
                     break;
                  case 1:
                     if (JoinNode.countPathNodes(selectPathForComparison) < JoinNode.countPathNodes(parsedLeftSideId)) {
                        if (JoinNode.countPathNodes(selectPathForComparison) > JoinNode.countPathNodes(longestSelPath)) {
                           selPathMatchesParsedLHSPath = true;
                           longestSelPath = selectPathForComparison;
                        }
                     } else {
                        selPathMatchesParsedLHSPath = true;
                        selPathLongerThanParsedLHS = true;
                     }
                     break;
                  default:
                     throw new IllegalExpressionException(1, "Internal Error !  unknown return type from JoinNode.comparePaths encountered in NOT MEMBER OF calculation, while examining LHS: '" + leftSideId + "' and SELECT id: '" + selectPathForComparison + "'");
               }
            }

            if (!selPathMatchesParsedLHSPath) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, txtFmt.NotMemberOfLHSNotInSelect(leftSideId));
            }

            if (!selPathLongerThanParsedLHS) {
               if (verbose.isEnabled()) {
                  Debug.say(" doMember: selectPathLongerThanParsedLHS, mark LeftOuter Joins  from: '" + longestSelPath + "'  to  '" + parsedLeftSideId + "'");
               }

               JoinNode.markDoLeftOuterJoins(leftSideJoinTree, longestSelPath, parsedLeftSideId);
            }
         }

         // The right side of NOT MEMBER OF is evaluated in a separate join tree. Its first range
         // variable is re-declared there with a fresh alias, which is added to the main query's
         // exclusion list, so the collection's tables appear only in the subquery.
         QueryNode immediateSubQueryTree = null;
         JoinNode subQueryTree = this.makeJoinRoot(this.rdbmsBean, this.finder);
         String rightSideAbsSchema = this.rdbmsBean.getAbstractSchemaName();
         if (rightSideAbsSchema == null) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.finderCouldNotGetAbstractSchemaNameForBean(this.rdbmsBean.getEjbName()));
         }

         String firstRightRangeVariable = this.getFirstFieldFromId(rightSideId);
         if (this.finder.getGlobalASMap(firstRightRangeVariable) != null) {
            RDBMSBean rvdBean = null;
            String rvdId = firstRightRangeVariable;
            String rvdAbsSchema = this.finder.getGlobalASMap(rvdId);
            if (rvdAbsSchema.equals(rightSideAbsSchema)) {
               rvdBean = this.rdbmsBean;
            } else {
               rvdBean = this.rdbmsBean.getRDBMSBeanForAbstractSchema(rvdAbsSchema);
               if (rvdBean == null) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(3, txtFmt.finderCouldNotGetRDBMSBeanForAbstractSchemaName(rvdAbsSchema));
               }
            }

            String newTableName = rvdBean.getTableName();
            String newAliasTableName = this.registerTable(newTableName);
            JoinNode newChild = new JoinNode(subQueryTree, rvdId, rvdBean, newTableName, newAliasTableName, false, false, "", this, new ArrayList());
            subQueryTree.putChild(rvdId, newChild);
            immediateSubQueryTree = new QueryNode(this.finder, this, (QueryNode)null, subQueryTree);

            try {
               immediateSubQueryTree.addASMap(rvdId, rvdAbsSchema);
            } catch (InvalidFinderException e) {
               throw new IllegalExpressionException(1, e.toString());
            }

            selectTree.addTableAliasExclusionList(newAliasTableName);
         }

         subQueryTree.parseJoin(rightSideId);
         if (JoinNode.endsInField(subQueryTree, rightSideId)) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, " <cmp-field>: " + rightSideId + "  " + txtFmt.finderArgMustBeCollectionValued("[NOT] MEMBER [OF]"));
         }

         JoinNode subQueryJoinNodeM1N = JoinNode.getNode(subQueryTree, rightSideId);
         RDBMSBean processRightBeanRDBMSBean = subQueryJoinNodeM1N.getRDBMSBean();
         String rsTableAlias = subQueryJoinNodeM1N.getTableAlias();
         String rsTableName = subQueryJoinNodeM1N.getTableName();
         String rhsHMLIC2 = this.getInterfaceClass(processRightBeanRDBMSBean).getName();
         if (!leftHomeLocalInterfaceClassName.equals(rhsHMLIC2)) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.finderMemberMismatch(leftHomeLocalInterfaceClassName, rhsHMLIC2));
         }

         // Simple key: "<left key> NOT IN (SELECT <right key> FROM <subquery tables> WHERE
         // <subquery joins> AND <correlation>) ". The left key is the foreign-key column when the
         // parent holds a single foreign key, or '?' for a parameter.
         if (rightPkList.size() == 1) {
            String singlePKField = (String)rightPkList.iterator().next();
            String rightTableAndColumn = this.getIdentifier(immediateSubQueryTree, rightSideId + "." + singlePKField);
            if (verbose.isEnabled()) {
               Debug.say(" NOT MEMBER OF, simple PK, rhsTableAndColumn is: '" + rightTableAndColumn + "',  subquery join buffer is: '" + rightTableAndColumn + "'");
            }

            if (hasLeftParentPath && leftBeanPkIsLocal && isSimpleForeignKeyRelationship) {
               Map fkColumnToPkColumnMap = leftSideBean.getColumnMapForCmrfAndPkTable(prevCMRFieldRelateToLeftBeanPK, rsTableName);
               if (fkColumnToPkColumnMap == null) {
                  throw new IllegalExpressionException(3, "Internal Error !  In NOT MEMBER OF: Could not find Map of Foreign Keys to Primary Keys for Foreign Key Bean: '" + leftSideBean.getEjbName() + "', To Primary Key Table Name: '" + rsTableName + "'");
               }

               String fkc = (String)fkColumnToPkColumnMap.keySet().iterator().next();
               sql.append(leftFkTableAlias).append(".").append(fkc).append(" ");
            } else {
               String parsedLeftSideId_singlePKField = (String)rightPkList.iterator().next();
               String parsedLeftSideId_nWords = "?";
               if (!isMultiValued_FK_Case) {
                  parsedLeftSideId_nWords = this.getIdentifier(selectTree, leftSideId + "." + parsedLeftSideId_singlePKField);
               }

               sql.append(parsedLeftSideId_nWords).append(" ");
            }

            sql.append("NOT IN ");
            sql.append("(SELECT ");
            sql.append(rightTableAndColumn).append(" ");
            sql.append("FROM ");
            sql.append(this.getSubQuerySelectTableList(immediateSubQueryTree));
            StringBuffer whereClause = new StringBuffer();
            // The WHERE clause starts with the join conditions gathered while parsing the right
            // path. Correlation on a shared root or a selected right root is then ANDed on, and
            // WHERE is only written when something was collected.
            whereClause.append(this.getMainJoinBuffer(immediateSubQueryTree));
            if (sameBeanRoot) {
               String correlatedRootSQL = this.getSubQueryCorrelatedRootSQL(parsedLeftSideId, rightSideId, leftSideJoinTree, selectTree, immediateSubQueryTree);
               if (correlatedRootSQL.length() > 0) {
                  if (whereClause.length() > 0) {
                     whereClause.append(" AND ");
                  }

                  whereClause.append(correlatedRootSQL);
               }
            }

            if (rightSelected) {
               String correlatedId = selectNode.getSelectTarget();
               JoinNode correlatedJoinTree = selectTree.getJoinTreeForId(correlatedId);
               String correlatedRootSQL = this.getSubQueryCorrelatedRootSQL(correlatedId, rightSideId, correlatedJoinTree, selectTree, immediateSubQueryTree);
               if (correlatedRootSQL.length() > 0) {
                  if (whereClause.length() > 0) {
                     whereClause.append(" AND ");
                  }

                  whereClause.append(correlatedRootSQL);
               }
            }

            if (whereClause.length() > 0) {
               sql.append("WHERE ");
               sql.append(whereClause);
            }

            sql.append(") ");
         } else {
            sql.append("NOT ");
            sql.append("EXISTS ");
            sql.append("(SELECT ");
            if (hasLeftParentPath && leftBeanPkIsLocal) {
               Map fkColumnToPkColumnMap = leftSideBean.getColumnMapForCmrfAndPkTable(prevCMRFieldRelateToLeftBeanPK, rsTableName);
               if (fkColumnToPkColumnMap == null) {
                  throw new IllegalExpressionException(3, "Internal Error !  In NOT MEMBER OF: Could not find Map of Foreign Keys to Primary Keys for Foreign Key Bean: '" + leftSideBean.getEjbName() + "', To Primary Key Table Name: '" + rsTableName + "'");
               }

               Iterator fki = fkColumnToPkColumnMap.keySet().iterator();
               String fkColumnName = (String)fki.next();
               String pkColumnName = (String)fkColumnToPkColumnMap.get(fkColumnName);
               sql.append(rsTableAlias).append(".").append(pkColumnName).append(" ");
               sql.append("FROM ");
               sql.append(this.getSubQuerySelectTableList(immediateSubQueryTree));
               sql.append("WHERE ");
               sql.append(leftFkTableAlias).append(".").append(fkColumnName);
               sql.append(" = ");
               sql.append(rsTableAlias).append(".").append(pkColumnName);

               while(fki.hasNext()) {
                  sql.append(" AND ");
                  fkColumnName = (String)fki.next();
                  pkColumnName = (String)fkColumnToPkColumnMap.get(fkColumnName);
                  sql.append(leftFkTableAlias).append(".").append(fkColumnName);
                  sql.append(" = ");
                  sql.append(rsTableAlias).append(".").append(pkColumnName);
               }

               sql.append(" ");
            } else {
               String singleRightPKFieldName = (String)rightPkList.iterator().next();
               String rightTableAndColumn2 = this.getIdentifier(immediateSubQueryTree, rightSideId + "." + singleRightPKFieldName);
               sql.append(rightTableAndColumn2).append(" ");
               sql.append("FROM ");
               sql.append(this.getSubQuerySelectTableList(immediateSubQueryTree));
               sql.append("WHERE ");
               Iterator pki = rightPkList.iterator();

               while(pki.hasNext()) {
                  String thisRsFieldName = (String)pki.next();
                  String parsedLeftSideId_nWords = "?";
                  if (!isMultiValued_FK_Case) {
                     parsedLeftSideId_nWords = this.getIdentifier(selectTree, leftSideId + "." + thisRsFieldName);
                  }

                  sql.append(parsedLeftSideId_nWords);
                  sql.append(" = ");
                  sql.append(this.getIdentifier(immediateSubQueryTree, rightSideId + "." + thisRsFieldName));
                  if (pki.hasNext()) {
                     sql.append(" AND ");
                  } else {
                     sql.append(" ");
                  }
               }
            }

            StringBuffer corrWhereClause = new StringBuffer();
            corrWhereClause.append(this.getMainJoinBuffer(immediateSubQueryTree));
            if (sameBeanRoot) {
               String correlatedRootSQL = this.getSubQueryCorrelatedRootSQL(parsedLeftSideId, rightSideId, leftSideJoinTree, selectTree, immediateSubQueryTree);
               if (correlatedRootSQL.length() > 0) {
                  if (corrWhereClause.length() > 0) {
                     corrWhereClause.append(" AND ");
                  }

                  corrWhereClause.append(correlatedRootSQL);
               }
            }

            if (rightSelected) {
               String correlatedId = selectNode.getSelectTarget();
               JoinNode correlatedJoinTree = selectTree.getJoinTreeForId(correlatedId);
               String correlatedRootSQL = this.getSubQueryCorrelatedRootSQL(correlatedId, rightSideId, correlatedJoinTree, selectTree, immediateSubQueryTree);
               if (correlatedRootSQL.length() > 0) {
                  if (corrWhereClause.length() > 0) {
                     corrWhereClause.append(" AND ");
                  }

                  corrWhereClause.append(correlatedRootSQL);
               }
            }

            // The join and correlation conditions extend a WHERE clause that the key equalities
            // already opened, so they are joined with AND instead of starting a new WHERE.
            if (corrWhereClause.length() > 0) {
               sql.append("AND ");
               sql.append(corrWhereClause);
            }

            sql.append(") ");
         }
      }

      if (verbose.isEnabled()) {
         Debug.say(" End doMember for '" + this.finder.getEjbQuery() + "' \n" + "  Clause: '" + sql.toString() + "'");
      }

      return sql.toString();
   }

   /**
    * NOT wraps an IN expression here. This is the NOT IN form of a remote-finder test, and
    * processRemoteFinder is told it is not IN so it sets the negated remote bean command.
    */
   private boolean doNOTINonRemoteFinder(QueryNode selectTree, Expression expression, StringBuffer sql) throws IllegalExpressionException {
      if (expression.term1.type != IN) {
         return false;
      } else {
         Expression inExpression = expression.term1;
         if (inExpression.term1.type != ID) {
            return false;
         } else {
            String id = this.finder.replaceCorrVars(inExpression.term1.getSval());
            this.checkId(selectTree, id);
            JoinNode thisJoinTree = selectTree.getJoinTree();
            thisJoinTree.parseJoin(id);
            if (JoinNode.endsInField(thisJoinTree, id) == true) {
               return false;
            } else {
               return this.processRemoteFinder(selectTree, inExpression, id, thisJoinTree, false);
            }
         }
      }
   }

   /**
    * NOT carries the IN expression (an IN term) as its term1. Only an id tested against a subquery
    * is handled here.
    */
   private boolean doNOTINonSubQuery(QueryNode selectTree, Expression expression, StringBuffer sql) throws IllegalExpressionException {
      if (expression.term1.type != IN) {
         return false;
      } else {
         Expression inExpression = expression.term1;
         if (inExpression.term1.type != ID) {
            return false;
         } else if (inExpression.term2 == null) {
            return false;
         } else if (inExpression.term2.type != SUBQUERY) {
            return false;
         } else {
            sql.append(this.toSQL(selectTree, inExpression.term1)).append(" NOT IN ").append(this.toSQL(selectTree, inExpression.term2));
            return true;
         }
      }
   }

   /**
    * Each side goes through doORTerm, so joins needed only by one branch are kept inside that
    * branch instead of constraining the whole disjunction.
    */
   private String doOR(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      if (expression.term2 == null) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.expressionWrongNumberOfTerms("OR", "1"));
      } else {
         StringBuffer sql = new StringBuffer();
         sql.append(this.doORTerm(selectTree, expression.term1));
         sql.append(" OR ");
         sql.append(this.doORTerm(selectTree, expression.term2));
         return sql.toString();
      }
   }

   /**
    * pushOR opens a join buffer for this branch, and paths rendered inside collect their joins
    * there. The buffer is read before popOR discards it. For example: " (<cond> AND <joins for
    * cond> ) ". A branch needing no joins gets just " (<cond> ) ".
    */
   private String doORTerm(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      selectTree.pushOR();
      sql.append(" (");
      sql.append(this.toSQL(selectTree, expression));
      String orJoin = selectTree.getCurrentORJoinBuffer();
      if (orJoin.length() > 0) {
         sql.append(" AND ").append(orJoin);
      }

      sql.append(" ) ");
      selectTree.popOR();
      return sql.toString();
   }

   /**
    * Runs once per WHERE, after the full condition text exists, handing it to the query node's
    * OR-join check.
    */
   private void doPostWhere(QueryNode selectTree, String whereClause) throws IllegalExpressionException {
      selectTree.checkOracleORJoin(whereClause);
   }

   /**
    * The hint text is stored on the finder and contributes nothing to the expression text.
    */
   private String doSelectHint(Expression expression) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      Expression term1 = expression.term1;
      if (term1 == null) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.expressionRequiresX("SELECT_HINT", "OPTIMIZER HINT STRING"));
      } else {
         String hint = term1.getSval();
         this.finder.setSelectHint(hint);
         return "";
      }
   }

   /**
    * Doubles every backslash so that the literal still spells the escape character once the ESCAPE
    * clause is itself doubled. For example, "'a\_b'" becomes "'a\\_b'". A trailing backslash ends
    * the loop early, with no tail left to copy.
    */
   private String fixupBackSlash(String origStr) {
      int k = 0;
      int bs = origStr.indexOf('\\', k);
      if (bs == -1) {
         return origStr;
      } else {
         StringBuffer buf = new StringBuffer();
         int lastIdx = origStr.length() - 1;

         for(; bs != -1; bs = origStr.indexOf('\\', k)) {
            buf.append(origStr.substring(k, bs));
            buf.append("\\\\");
            k = bs + 1;
            if (k > lastIdx) {
               break;
            }
         }

         if (k <= lastIdx) {
            buf.append(origStr.substring(k, lastIdx + 1));
         }

         return buf.toString();
      }
   }

   /**
    * Declarations (AS, CORR and the like) only change the join trees and the correlation maps.
    * postprocessSelect must run after them, because the SELECT targets refer to the range
    * variables they declare.
    */
   private String from(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      if (expression.terms != null) {
         Enumeration e = expression.terms.elements();

         while(e.hasMoreElements()) {
            Expression aTerm = (Expression)e.nextElement();
            this.toSQL(selectTree, aTerm);
         }
      }

      this.postprocessSelect(selectTree, selectTree.isMainQuery());
      return "";
   }

   /**
    * Linear search of the alias map for the given table name. When a table has several aliases,
    * the first in HashMap iteration order wins, and "" means the table was never registered.
    */
   public String getAliasForTableName(String tableName) {
      Iterator keys = this.tableAliasMap.keySet().iterator();

      String key;
      do {
         if (!keys.hasNext()) {
            return "";
         }

         key = (String)keys.next();
      } while(((String)this.tableAliasMap.get(key)).compareTo(tableName) != 0);

      return key;
   }

   /**
    * Looks up the entity reference that the bean keeps for a cmr-field. Remote-interface handling
    * needs its home and interface names, so a missing reference is an error.
    */
   private EjbEntityRef getEntityRefFromRDBMSBean(RDBMSBean thisBean, String cmrField) throws IllegalExpressionException {
      if (thisBean == null) {
         throw new IllegalExpressionException(3, " getEntityRefFromRDBMSBean passed NULL RDBMSBean ! ");
      } else {
         EjbEntityRef entityRef = thisBean.getEjbEntityRef(cmrField);
         if (entityRef == null) {
            throw new IllegalExpressionException(3, " <cmr-field> " + cmrField + " could not get EjbEntityRef from RDBMSBean: " + thisBean.getEjbName() + " ! ");
         } else {
            return entityRef;
         }
      }
   }

   /**
    * For example, "o.customer.name" gives "o", a string without a dot is returned whole, and null
    * gives "".
    */
   public String getFirstFieldFromId(String id) {
      if (id == null) {
         return "";
      } else {
         String toFirstDot = id;
         int k = id.indexOf(".");
         if (k != -1) {
            toFirstDot = id.substring(0, k);
         }

         return toFirstDot;
      }
   }

   private String getIdentifier(String path) throws IllegalExpressionException {
      return this.getIdentifier(this.queryTree, path);
   }

   /**
    * Turns a cmp-field path into its qualified column. Correlation variables are replaced first,
    * the path is joined into the tree that owns its range variable, and then the OR-path
    * bookkeeping is done on the QueryNode that owns the id. For a correlated reference from a
    * subquery, that is the outer node, not selectTree.
    */
   private String getIdentifier(QueryNode selectTree, String path) throws IllegalExpressionException {
      path = this.finder.replaceCorrVars(path);
      JoinNode thisJoinTree = selectTree.getJoinTreeForId(path);
      if (thisJoinTree == null) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(1, txtFmt.ejbqlMissingRangeVariable(path));
      } else {
         thisJoinTree.parseJoin(path);
         // Only a path ending in a cmp field has a column. Bean paths must go through the
         // bean-comparison handlers instead.
         if (!JoinNode.endsInField(thisJoinTree, path)) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.idExpectedToBeCmpField2(path));
         } else {
            String identifier = JoinNode.getTableAndField(selectTree, thisJoinTree, path);
            if (!selectTree.thisQueryNodeOwnsId(path)) {
               QueryNode objectQN = selectTree.getQueryNodeForId(path);
               objectQN.replaceORPathMaybe(path);
            } else {
               selectTree.replaceORPathMaybe(path);
            }

            return identifier;
         }
      }
   }

   /**
    * The local interface is preferred and the remote one is used otherwise. MEMBER OF compares
    * these class names to make sure both sides are the same bean type.
    */
   private Class getInterfaceClass(RDBMSBean processRightBeanRDBMSBean) {
      CMPBeanDescriptor rDescriptor = processRightBeanRDBMSBean.getCMPBeanDescriptor();
      Class rInterfaceClass;
      if (rDescriptor.hasLocalClientView()) {
         rInterfaceClass = rDescriptor.getLocalInterfaceClass();
      } else {
         rInterfaceClass = rDescriptor.getRemoteInterfaceClass();
      }

      return rInterfaceClass;
   }

   /**
    * Same lookup as getJoinNodeFromTree: the JoinNode for the first segment of key in the main
    * query.
    */
   public JoinNode getJoinNodeForASid(String key) throws IllegalExpressionException {
      return this.queryTree.getJoinNodeForFirstId(key);
   }

   public JoinNode getJoinNodeFromTree(String key) throws IllegalExpressionException {
      return this.queryTree.getJoinNodeForFirstId(key);
   }

   public JoinNode getJoinTree() {
      return this.queryTree.getJoinTree();
   }

   /**
    * For example, "o.items" gives "items", a string without a dot is returned whole, and null
    * gives "".
    */
   private String getLastFieldFromId(String id) {
      if (id == null) {
         return "";
      } else {
         String fromLastDot = id;
         int k = id.lastIndexOf(".");
         if (k != -1) {
            fromLastDot = id.substring(k + 1);
         }

         return fromLastDot;
      }
   }

   public String getMainJoinBuffer() throws IllegalExpressionException {
      return this.getMainJoinBuffer(this.queryTree);
   }

   /**
    * The text is the join conditions gathered for startNode outside any OR branch.
    */
   public String getMainJoinBuffer(QueryNode startNode) throws IllegalExpressionException {
      return startNode.getMainORJoinBuffer();
   }

   RDBMSBean getRDBMSBean() {
      return this.rdbmsBean;
   }

   /**
    * Returns the bean at the end of the path. Callers parse the path into the tree first, and null
    * is turned into an error.
    */
   private RDBMSBean getRDBMSBeanForId(JoinNode thisJoinTree, String id) throws IllegalExpressionException {
      RDBMSBean thisBean = JoinNode.getTerminalBean(thisJoinTree, id);
      if (thisBean == null) {
         throw new IllegalExpressionException(3, " <cmr-field> " + id + " could not get RDBMSBean ! ");
      } else {
         return thisBean;
      }
   }

   public List getSelectList() {
      return this.queryTree.getSelectList();
   }

   public List getSelectListForCachingElement() {
      return this.queryTree.getSelectListForCachingElement();
   }

   /**
    * Equates every key field of the root bean of parentId between the outer query and the
    * subquery. For example, a root with key "id" gives "WL0.ID = WL4.ID". The key list comes from
    * the first node of parentId in parentTree.
    */
   private String getSubQueryCorrelatedRootSQL(String parentId, String mySubQId, JoinNode parentTree, QueryNode selectTree, QueryNode subQNode) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      String parentRootId = JoinNode.getFirstFieldFromId(parentId);
      String myRootId = JoinNode.getFirstFieldFromId(mySubQId);
      JoinNode parentFirstJn = JoinNode.getFirstNode(parentTree, parentId);
      RDBMSBean prBean = parentFirstJn.getRDBMSBean();
      List pkList = prBean.getPrimaryKeyFields();
      Iterator it = pkList.iterator();

      while(it.hasNext()) {
         String fieldName = (String)it.next();
         String parentExpression = this.getIdentifier(selectTree, parentRootId + "." + fieldName);
         String subqExpression = this.getIdentifier(subQNode, myRootId + "." + fieldName);
         sql.append(parentExpression + " = " + subqExpression);
         if (it.hasNext()) {
            sql.append(" AND ");
         }
      }

      return sql.toString();
   }

   /**
    * Lists the aliases of the join tree as "TABLE alias" pairs, with the table names escaped
    * through RDBMSUtils. For example: "ORDERS WL4, ITEMS WL5 ". A failure to build the alias list
    * is reported as an IllegalExpressionException.
    */
   private String getSubQuerySelectTableList(JoinNode joinTree) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      List talist = null;

      try {
         talist = JoinNode.getTableAliasList(joinTree);
      } catch (RDBMSException e) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.finderNoTableAliasList());
      }

      Iterator ta = talist.iterator();

      while(ta.hasNext()) {
         String tAlias = (String)ta.next();
         String tName = (String)this.tableAliasMap.get(tAlias);
         sql.append(RDBMSUtils.escQuotedID(tName)).append(" ").append(tAlias);
         if (ta.hasNext()) {
            sql.append(", ");
         } else {
            sql.append(" ");
         }
      }

      return sql.toString();
   }

   private String getSubQuerySelectTableList(QueryNode subSelectNode) throws IllegalExpressionException {
      JoinNode joinTree = subSelectNode.getJoinTree();
      return this.getSubQuerySelectTableList(joinTree);
   }

   public List getTableAliasExclusionList() {
      return this.queryTree.getTableAliasExclusionList();
   }

   public Map getTableAliasMap() {
      return this.tableAliasMap;
   }

   public List getTableAndFKColumnListForLocal11or1NPath(String id) throws IllegalExpressionException {
      return JoinNode.getTableAndFKColumnListForLocal11or1NPath(this.queryTree, id);
   }

   public List getTableAndFKColumnListForLocal11or1NPath(QueryNode startNode, String id) throws IllegalExpressionException {
      return JoinNode.getTableAndFKColumnListForLocal11or1NPath(startNode, id);
   }

   public String getTableAndFieldFromMainQuery(String id) throws IllegalExpressionException {
      return this.getIdentifier(this.queryTree, id);
   }

   /**
    * Parameters are numbered from 1, so ?0 or a negative number is rejected. Each call registers
    * its own ParamNode, so a parameter used twice is bound twice, once for each '?'. For a key
    * finder, numbers above 1 return '?' without registering.
    */
   private String getVariable(Expression expression) throws IllegalExpressionException {
      int paramNbr = Integer.parseInt(expression.getSval());
      if (paramNbr < 1) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(1, txtFmt.finderParamsMustBeGTOne(this.finder.getName(), Integer.toString(paramNbr)));
      } else if (this.finder.isKeyFinder() && paramNbr > 1) {
         return "?";
      } else {
         Class paramTypeClass = this.finder.getParameterTypeAt(paramNbr - 1);
         if (paramTypeClass == null) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.finderParamMissing(this.finder.getName(), Integer.toString(paramNbr)));
         } else {
            String pName = "param" + (paramNbr - 1);
            ParamNode thisParam = new ParamNode(this.rdbmsBean, pName, paramNbr, paramTypeClass, "", "", false, false, (Class)null, false);
            this.finder.addInternalQueryParmList(thisParam);
            return "?";
         }
      }
   }

   /**
    * The do-while only scans the select list and rejects GROUP BY when any item selects a bean.
    * Once the scan passes, the GROUP BY text is built and stored on the finder, and "" is returned
    * to the caller.
    */
   private String group_by(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      List selectList = selectTree.getSelectList();
      Iterator si = selectList.iterator();

      SelectNode selectNode;
      do {
         if (!si.hasNext()) {
            JoinNode thisJoinTree = selectTree.getJoinTree();
            boolean isResultSetFinder = this.finder.isResultSetFinder();
            Vector groupbyTerms = expression.terms;
            // An empty term list gives no GROUP BY at all.
            if (groupbyTerms.size() < 1) {
               return "";
            }

            sql.append(" GROUP BY ");
            Iterator it = groupbyTerms.iterator();

            while(it.hasNext()) {
               Expression e = (Expression)it.next();
               // Positional items ("GROUP BY 2") are only allowed for result-set finders and may
               // not exceed the number of select items. For example, with three select items, 4 is
               // rejected.
               if (e.type == INTEGER) {
                  int ival = (int)e.getIval();
                  String sval = Integer.toString(ival);
                  if (!isResultSetFinder) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(3, txtFmt.nonResultSetFinderHasIntegerOrderByOrGroupByArg("GROUPBY", sval));
                  }

                  if (selectList.size() < ival) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(3, txtFmt.integerOrderByOrGroupByArgExceedsSelectListSize("GROUPBY", sval, selectList.size()));
                  }

                  sql.append(" ").append(sval).append(" ");
               } else {
                  if (e.type != ID) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(3, txtFmt.ejbqlArgMustBeIDorINT("GROUP BY", TYPE_NAMES[e.type]));
                  }

                  // A path item must end in a cmp field and is written as its qualified column.
                  // Items are comma-separated, as in " GROUP BY  <a> ,  2 ".
                  String id = this.finder.replaceCorrVars(e.getSval());
                  thisJoinTree.parseJoin(id);
                  if (!JoinNode.endsInField(thisJoinTree, id)) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(3, txtFmt.ejbqlArgNotACmpField("GROUP_BY", e.getSval()));
                  }

                  sql.append(" ").append(this.getIdentifier(selectTree, id)).append(" ");
               }

               if (it.hasNext()) {
                  sql.append(", ");
               }
            }

            // HAVING rides on term1 of the GROUP BY and is rendered with the same selectTree, so
            // its paths join the same query.
            if (expression.term1 != null && expression.term1.type == HAVING) {
               sql.append(" HAVING ");
               sql.append(this.toSQL(selectTree, expression.term1.term1));
               sql.append(" ");
            }

            this.finder.setGroupbySql(sql.toString());
            return "";
         }

         selectNode = (SelectNode)si.next();
      } while(selectNode.getSelectType() != OBJECT);

      EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
      throw new IllegalExpressionException(3, txtFmt.ejbqlClauseNotAllowedInResultSetQueriesReturningBeans("GROUP_BY"));
   }

   boolean hasSelectClause() {
      if (this.queryTree.getSelectList().size() > 0) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Two terms give "(a op b)", and three give "(a b op c)".
    */
   private String join(QueryNode selectTree, Expression expression, String op) throws IllegalExpressionException {
      if (expression.terms != null) {
         int last = expression.terms.size();
         if (last <= 0) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.expressionWrongNumberOfTerms("", Integer.toString(last)));
         } else if (expression.term1 == null) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.expressionNullTerm("", "1"));
         } else {
            StringBuffer sql = new StringBuffer("(");
            sql.append(this.toSQL(selectTree, expression.term1));

            for(int i = 0; i < last; ++i) {
               sql.append(this.toSQL(selectTree, (Expression)expression.terms.elementAt(i)));
               if (i < last - 1) {
                  sql.append(" ").append(op).append(" ");
               }
            }

            return sql.append(")").toString();
         }
      } else if (expression.term3 != null) {
         StringBuffer sql = new StringBuffer("(");
         sql.append(this.toSQL(selectTree, expression.term1)).append(" ");
         sql.append(this.toSQL(selectTree, expression.term2)).append(" ");
         sql.append(op).append(" ").append(this.toSQL(selectTree, expression.term3));
         return sql.append(")").toString();
      } else if (expression.term2 != null) {
         return "(" + this.toSQL(selectTree, expression.term1) + " " + op + " " + this.toSQL(selectTree, expression.term2) + ")";
      } else {
         throw new IllegalExpressionException(3, "Could not decode terms in finder");
      }
   }

   private String length(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.verifyStringExpressionTerm(expression, 1);
      StringBuffer sb = new StringBuffer(" { fn LENGTH( ");
      sb.append(this.toSQL(selectTree, expression.term1)).append(" ) } ");
      return sb.toString();
   }

   /**
    * The class is loaded through the bean descriptor's class loader, so types visible to the bean,
    * such as a remote home interface, can be found.
    */
   private Class loadClass(String className) throws RDBMSException {
      Class newClass = null;

      try {
         newClass = this.finder.getRDBMSBean().getCMPBeanDescriptor().getClassLoader().loadClass(className);
         return newClass;
      } catch (ClassNotFoundException e) {
         throw new RDBMSException("Unable to load class '" + className + "'.");
      }
   }

   /**
    * Writes " { fn LOCATE( a, b ) } ". Both of the first two arguments must be string expressions,
    * and the optional third must be arithmetic.
    */
   private String locate(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.requireTerm(expression, 2);
      this.verifyStringExpressionTerm(expression, 1);
      this.verifyStringExpressionTerm(expression, 2);
      if (expression.term3 != null) {
         this.verifyArithmeticExpressionTerm(expression, 3);
      }

      StringBuffer sb = new StringBuffer(" { fn LOCATE( ");
      sb.append(this.toSQL(selectTree, expression.term1)).append(", ");
      sb.append(this.toSQL(selectTree, expression.term2));
      if (expression.term3 != null) {
         sb.append(", ").append(this.toSQL(selectTree, expression.term3));
      }

      sb.append(" ) } ");
      return sb.toString();
   }

   private String lower(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.verifyStringExpressionTerm(expression, 1);
      StringBuffer sql = new StringBuffer("LOWER( ");
      sql.append(this.toSQL(selectTree, expression.term1));
      // For database type 4 with a parameter argument, an empty string literal is concatenated
      // onto it with "||''" inside LOWER.
      if (this.rdbmsBean.getDatabaseType() == 4 && expression.term1.type() == VARIABLE) {
         sql.append("||''");
      }

      sql.append(" ) ");
      return sql.toString();
   }

   private JoinNode makeJoinRoot(RDBMSBean rb, Finder fndr) {
      JoinNode joinNode = new JoinNode((JoinNode)null, "", rb, "", "", false, false, "", this, new ArrayList());
      return joinNode;
   }

   /**
    * Builds a scratch tree for classifying a path without touching the main tree. It uses a fresh
    * expander with its own alias map and a root with one child copying the path's first node (same
    * bean and table, new alias). Aliases made while parsing into it never reach this expander's
    * map.
    */
   private JoinNode makeTrialJoinRoot(JoinNode mainJoinTree, String id) throws IllegalExpressionException {
      if (id == null) {
         throw new IllegalExpressionException(3, " <cmr-field> " + id + " could not get RDBMSBean ! ");
      } else {
         SQLQueryExpander aqlex = new SQLQueryExpander(this.finder, this.query, this.rdbmsBean);
         JoinNode trialRoot = new JoinNode((JoinNode)null, "", this.rdbmsBean, "", "", false, false, "", aqlex, new ArrayList());
         String firstField = JoinNode.getFirstFieldFromId(id);
         JoinNode firstChild = JoinNode.getFirstNode(mainJoinTree, id);
         String firstChildTableName = firstChild.getTableName();
         String firstChildTableAlias = aqlex.registerTable(firstChildTableName);
         if (verbose.isEnabled()) {
            Debug.say(" makeTrialJoinRoot:  added 1st child JoinNode to trialRoot.  id: '" + id + "', the child JoinNode cmr-field was: '" + firstChild.getPrevCMRField() + "', the child tableName is: '" + firstChildTableName + "', the child tableNameAlias is: '" + firstChildTableAlias + "'");
         }

         trialRoot.putChild(firstField, new JoinNode(trialRoot, firstField, firstChild.getRDBMSBean(), firstChildTableName, firstChildTableAlias, false, false, "", aqlex, new ArrayList()));
         return trialRoot;
      }
   }

   private String minus(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      return this.arithOp(selectTree, expression, " - ");
   }

   /**
    * Each element is an ORDERBY_ELEMENT holding a cmp-field path or, for result-set finders, a
    * select-list position, plus an optional ASC or DESC. For example, "o.name DESC, o.id" gives "
    * ORDER BY <name> DESC , <id>   ". For other finders the columns are also collected into the
    * order-by column buffer as "<name>, <id> ".
    */
   private String orderby(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      boolean hasPositional = false;
      boolean isResultSetFinder = this.finder.isResultSetFinder();
      StringBuffer sql = new StringBuffer();
      StringBuffer selectClause = new StringBuffer();
      List selectList = selectTree.getSelectList();
      JoinNode thisJoinTree = selectTree.getJoinTree();
      Enumeration e = expression.terms.elements();

      while(e.hasMoreElements()) {
         Expression aTerm = (Expression)e.nextElement();
         if (aTerm.type() != ORDERBY_ELEMENT) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(3, txtFmt.finderExpectedListOfIDs("ORDERBY_ELEMENT", aTerm.toString()));
         }

         if (aTerm.term1.type == INTEGER) {
            int ival = (int)aTerm.term1.getIval();
            String sval = Integer.toString(ival);
            if (!isResultSetFinder) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.nonResultSetFinderHasIntegerOrderByOrGroupByArg("ORDERBY", sval));
            }

            // A position is 1-based and must not exceed the select list size. For example, "ORDER
            // BY 3" with two select items fails.
            if (selectList.size() < ival) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.integerOrderByOrGroupByArgExceedsSelectListSize("ORDERBY", sval, selectList.size()));
            }

            sql.append(" ").append(sval).append(" ");
            hasPositional = true;
         } else {
            if (aTerm.term1.type != ID) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.ejbqlArgMustBeIDorINT("ORDERBY", TYPE_NAMES[aTerm.term1.type]));
            }

            String id = this.finder.replaceCorrVars(aTerm.term1.getSval());
            thisJoinTree.parseJoin(id);
            if (!JoinNode.endsInField(thisJoinTree, id)) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.ejbqlArgNotACmpField("ORDERBY", aTerm.getSval()));
            }

            sql.append(this.getIdentifier(selectTree, id));
            if (!isResultSetFinder) {
               selectClause.append(this.getIdentifier(selectTree, id));
            }
         }

         if (aTerm.term2 != null) {
            if (aTerm.term2.type == DESC) {
               sql.append(" DESC ");
            } else if (aTerm.term2.type == ASC) {
               sql.append(" ASC ");
            }
         }

         if (e.hasMoreElements()) {
            sql.append(", ");
            if (!isResultSetFinder) {
               selectClause.append(", ");
            }
         }
      }

      if (hasPositional) {
         // positional ORDER BY is not allowed when any SELECT item is a bean
         Iterator sl = selectList.iterator();

         while(sl.hasNext()) {
            if (((SelectNode)sl.next()).getSelectType() == OBJECT) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.ejbqlClauseNotAllowedInResultSetQueriesReturningBeans("ORDERBY"));
            }
         }
      }

      sql.append(" ");
      if (!isResultSetFinder) {
         selectClause.append(" ");
      }

      if (!isResultSetFinder) {
         this.finder.setOrderbyColBuf(selectClause.toString());
      }

      this.finder.setOrderbySql(" ORDER BY " + sql.toString() + " ");
      return "";
   }

   /**
    * Turns each caching element into a caching SelectNode whose target extends the parent path by
    * the cmr-field, and recurses into nested elements. For example, root "o" with customer and
    * nested address gives "o.customer" and then "o.customer.address".
    */
   private void parseCachingElements(RDBMSBean prevBean, Iterator it, String parentPath) throws IllegalExpressionException {
      while(it.hasNext()) {
         RelationshipCaching.CachingElement e = (RelationshipCaching.CachingElement)it.next();
         String cmrField = e.getCmrField();
         String groupName = e.getGroupName();
         RDBMSBean selectBean = prevBean.getRelatedRDBMSBean(cmrField);
         SelectNode selectNode = new SelectNode();
         selectNode.setSelectTarget(parentPath + "." + cmrField);
         selectNode.setSelectBean(selectBean);
         selectNode.setCachingElementGroupName(groupName);
         selectNode.setPrevBean(prevBean);
         this.queryTree.addSelectListForCachingElement(selectNode);
         Iterator subIt = e.getCachingElements().iterator();
         if (subIt.hasNext()) {
            this.parseCachingElements(selectBean, subIt, parentPath + "." + cmrField);
         }
      }

   }

   /**
    * Walks term1 and term2 recursively, replacing maxVal with an INTEGER literal whose magnitude
    * exceeds the current value. For example, a single literal 40000 gives 40000. 40000 followed by
    * 5 stays 40000, since 5 is not larger.
    */
   public long parseNode(Expression particularNode, long maxVal) {
      if (particularNode != null) {
         if (particularNode.type == INTEGER) {
            if (Math.abs(particularNode.getIval()) > maxVal) {
               maxVal = particularNode.getIval();
            }

            return maxVal;
         } else {
            long firstTermMax = this.parseNode(particularNode.term1, maxVal);
            maxVal = this.parseNode(particularNode.term2, firstTermMax);
            return maxVal;
         }
      } else {
         return maxVal;
      }
   }

   /**
    * Does nothing when the finder names no caching entry the bean knows. Otherwise the first
    * select item must be a bean, since cached relationships hang off its path.
    */
   public void parseRelationshipCaching(RDBMSBean prevBean, String cachingName) throws IllegalExpressionException {
      RelationshipCaching rc = prevBean.getRelationshipCaching(cachingName);
      if (rc == null) {
         return;
      }

      SelectNode rootSelectNode = (SelectNode)this.queryTree.getSelectList().get(0);
      if (rootSelectNode.getSelectType() != OBJECT) {
         EJBTextTextFormatter mls = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, mls.relationshipCachingCannotEnableIfSelectTypeIsNotObject(prevBean.getEjbName(), this.finder.getName()));
      }

      Iterator it = rc.getCachingElements().iterator();
      String parentPath = rootSelectNode.getSelectTarget();
      this.parseCachingElements(prevBean, it, parentPath);
   }

   private String plus(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      return this.arithOp(selectTree, expression, " + ");
   }

   /**
    * Resolves every select item, the declared ones and those added for relationship caching. It
    * sets each item's database target, bean and class, and the query type on the query node and,
    * for the main query, on the finder. It also enforces which targets each kind of finder may
    * select.
    */
   void postprocessSelect(QueryNode selectTree, boolean isMainQuery) throws IllegalExpressionException {
      this.finder.getRDBMSBean();
      String cachingName = this.finder.getCachingName();
      if (cachingName != null) {
         this.parseRelationshipCaching(this.rdbmsBean, cachingName);
      }

      List sliFullList = new ArrayList();
      sliFullList.addAll(selectTree.getSelectList());
      sliFullList.addAll(selectTree.getSelectListForCachingElement());
      Iterator it = sliFullList.iterator();

      while(it.hasNext()) {
         SelectNode selectNode = (SelectNode)it.next();
         String rsSelectTarget = selectNode.getSelectTarget();
         boolean IsUpperOrLower = false;
         if (selectNode.getSelectType() == UPPER || selectNode.getSelectType() == LOWER) {
            IsUpperOrLower = true;
         }

         // A target not found in the global AS map is a path or a correlation variable, not a bare
         // range variable, so it is joined and classified as a cmp field or a bean.
         if (this.finder.getGlobalASMap(rsSelectTarget) == null) {
            rsSelectTarget = this.finder.replaceCorrVars(rsSelectTarget);
            this.checkId(selectTree, rsSelectTarget);
            if (verbose.isEnabled()) {
               Debug.say("\n\n postprocessSelect:  About to joinTree.parseJoin the Select ID: " + rsSelectTarget + "\n");
            }

            JoinNode sJoinTree = selectTree.getJoinTreeForId(rsSelectTarget);
            sJoinTree.parseJoin(rsSelectTarget);
            selectTree.replaceORPathMaybe(rsSelectTarget);
            if (JoinNode.endsInField(sJoinTree, rsSelectTarget)) {
               if (verbose.isEnabled()) {
                  Debug.say("  EJB QL SELECT CLAUSE: " + rsSelectTarget + "  is a field");
               }

               if (selectNode.getSelectType() == OBJECT) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, txtFmt.ejbqlSelectObjectCannotBeCMPField(rsSelectTarget));
               }

               String tableAndField = JoinNode.getTableAndField(selectTree, sJoinTree, rsSelectTarget);
               if (verbose.isEnabled()) {
                  Debug.say("  SELECT Table and Field : " + tableAndField);
               }

               if (isMainQuery) {
                  this.finder.setSelectFieldColumn(tableAndField);
               }

               selectNode.setDbmsTarget(tableAndField);
               JoinNode priorJN = JoinNode.getNode(sJoinTree, rsSelectTarget);
               RDBMSBean sbean = priorJN.getRDBMSBean();
               selectNode.setSelectBean(sbean);
               String finalElem = this.getLastFieldFromId(rsSelectTarget);
               Class cmpClass = sbean.getCMPBeanDescriptor().getFieldClass(finalElem);
               if (cmpClass == null) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, txtFmt.finderCouldNotGetClassForIdBean("SELECT", finalElem, rsSelectTarget, sbean.getEjbName()));
               }

               // UPPER and LOWER are only accepted on String, Character or char fields.
               if (IsUpperOrLower && cmpClass != (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))) && cmpClass != (class$java$lang$Character != null ? class$java$lang$Character : (class$java$lang$Character = classForName("java.lang.Character"))) && cmpClass != Character.TYPE) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(2, txtFmt.caseOperatorUsedOnNonStringField(this.rdbmsBean.getEjbName(), selectNode.getSelectTarget()));
               }

               if (isMainQuery) {
                  this.finder.setSelectBeanTarget(sbean);
                  this.finder.setSelectFieldClass(cmpClass);
               }

               selectNode.setSelectClass(cmpClass);
               // A cmp field selected without a dot gives query type 3, and a dotted path gives
               // query type 5.
               if (rsSelectTarget.indexOf(".") == -1) {
                  selectTree.setQueryType(3);
                  if (isMainQuery) {
                     this.finder.setQueryType(3);
                  }
               } else {
                  selectTree.setQueryType(5);
                  if (isMainQuery) {
                     this.finder.setQueryType(5);
                  }

                  this.prehapsExcludeRootBean(selectTree);
               }
            } else {
               if (verbose.isEnabled()) {
                  Debug.say("  EJB QL SELECT CLAUSE: " + rsSelectTarget + "  is not a field, it must be a Bean");
               }

               if (IsUpperOrLower) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(2, txtFmt.caseOperatorUsedOnNonStringField(this.rdbmsBean.getEjbName(), selectNode.getSelectTarget()));
               }

               selectNode.setSelectType(OBJECT);
               selectNode.setSelectTypeName(ExpressionTypes.TYPE_NAMES[OBJECT]);
               JoinNode tJN = JoinNode.getNode(sJoinTree, rsSelectTarget);
               selectTree.replaceORPathMaybe(rsSelectTarget);
               RDBMSBean sbean = tJN.getRDBMSBean();
               if (isMainQuery) {
                  this.finder.setSelectBeanTarget(sbean);
               }

               selectNode.setSelectBean(sbean);
               selectNode.setDbmsTarget(tJN.getTableAlias());
               // A finder, as opposed to a select method, may only return its own bean, unless the
               // item was added for relationship caching.
               if (!this.finder.isSelect() && !this.finder.isSelectInEntity()) {
                  if (!sbean.getEjbName().equals(this.rdbmsBean.getEjbName()) && !selectTree.containsInSelectListForCachingElement(selectNode)) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(1, txtFmt.finderSelectWrongBean(this.finder.getName(), this.rdbmsBean.getEjbName(), sbean.getEjbName()));
                  }

                  selectTree.setQueryType(0);
                  if (isMainQuery) {
                     this.finder.setQueryType(0);
                  }

                  if (verbose.isEnabled()) {
                     Debug.say("  EJB QL FINDER LOCAL BEAN set to " + sbean.getEjbName());
                  }

                  List aliasList = null;

                  try {
                     aliasList = JoinNode.getTableAliasListFromChildren(sJoinTree);
                  } catch (RDBMSException e) {
                     EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                     throw new IllegalExpressionException(1, txtFmt.finderCouldNotGetXForY("Table Alias List", "Join Children", e.getMessage()));
                  }

                  Iterator ali = aliasList.iterator();
                  // "WL0" is the first alias handed out by registerTable. It is added to the
                  // exclusion list only when it is absent from the aliases under the selected
                  // path's join children.
                  int occurances = 0;
                  String exclude = "WL0";

                  while(ali.hasNext()) {
                     String tAlias = (String)ali.next();
                     if (tAlias != null && tAlias.equals(exclude)) {
                        ++occurances;
                     }
                  }

                  if (occurances == 0) {
                     selectTree.addTableAliasExclusionList(exclude);
                  }
               } else {
                  selectTree.setQueryType(4);
                  if (isMainQuery) {
                     this.finder.setQueryType(4);
                  }

                  if (verbose.isEnabled()) {
                     Debug.say("  EJB QL SELECT LOCAL BEAN set to " + sbean.getEjbName());
                  }
               }
            }
         } else {
            if (IsUpperOrLower) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(2, txtFmt.caseOperatorUsedOnNonStringField(this.rdbmsBean.getEjbName(), selectNode.getSelectTarget()));
            }

            // A null target returns at once, skipping the remaining items and the result-set check
            // below.
            if (rsSelectTarget == null) {
               return;
            }

            if (this.finder.getGlobalASMap(rsSelectTarget) == null) {
               EJBTextTextFormatter mls = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, mls.finderSelectTargetNoRVD(rsSelectTarget));
            }

            JoinNode priorJN = selectTree.getJoinNodeForFirstId(rsSelectTarget);
            if (priorJN == null) {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, txtFmt.finderSelectTargetNoJoinNode(rsSelectTarget));
            }

            selectNode.setDbmsTarget(priorJN.getTableAlias());
            selectNode.setSelectBean(priorJN.getRDBMSBean());
            selectNode.setSelectType(OBJECT);
            selectNode.setSelectTypeName(ExpressionTypes.TYPE_NAMES[OBJECT]);
            // A bare range variable in a select method gives query type 2 when it names the
            // finder's own bean and 4 for any other bean.
            if (this.finder.isSelect() || this.finder.isSelectInEntity()) {
               RDBMSBean rvBean = priorJN.getRDBMSBean();
               if (rvBean.getEjbName().equals(this.finder.getRDBMSBean().getEjbName())) {
                  if (isMainQuery) {
                     this.finder.setQueryType(2);
                  }

                  selectTree.setQueryType(2);
                  if (isMainQuery) {
                     this.finder.setSelectBeanTarget(rvBean);
                  }
               } else {
                  if (isMainQuery) {
                     this.finder.setQueryType(4);
                  }

                  selectTree.setQueryType(4);
                  if (isMainQuery) {
                     this.finder.setSelectBeanTarget(rvBean);
                  }

                  this.prehapsExcludeRootBean(selectTree);
               }
            }
         }
      }

      // Result-set finders take query type 6 and may not select any bean.
      if (this.finder.isResultSetFinder()) {
         selectTree.setQueryType(6);
         Iterator si = selectTree.getSelectList().iterator();

         SelectNode selectNode;
         do {
            if (!si.hasNext()) {
               return;
            }

            selectNode = (SelectNode)si.next();
         } while(selectNode.getSelectType() != OBJECT);

         EJBTextTextFormatter mls = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, mls.ejbqlResultSetFinderCannotSelectBeans(selectNode.getSelectTarget(), selectNode.getSelectTypeName()));
      }
   }

   private void prehapsExcludeRootBean(QueryNode selectTree) {
   }

   /**
    * Handles IN with a remote finder call (REMOTE_FINDER). The finder terms are an EJB name, which
    * is skipped, the finder method name, then its arguments. Input parameters among the arguments
    * are registered as query parameters. Returns false when the IN list does not start with a
    * remote finder.
    */
   private boolean processRemoteFinder(QueryNode selectSubQueryTree, Expression fromInExpression, String id, JoinNode thisJoinTree, boolean isIN) throws IllegalExpressionException {
      Vector terms = fromInExpression.terms;
      if (terms.size() <= 0) {
         throw new IllegalExpressionException(3, " IN Clause is missing terms, please check your EJB QL Query ");
      } else {
         Expression finderExpression = (Expression)terms.get(0);
         if (finderExpression.type != REMOTE_FINDER) {
            return false;
         } else {
            Vector finderElements = finderExpression.terms;
            if (finderElements.size() < 2) {
               throw new IllegalExpressionException(3, " Remote Finder in IN must contain an at least an EJBName and a finder Method name");
            } else {
               // The first finder element is read and discarded. The second is the finder method
               // name, and everything after it is an argument.
               Enumeration e = finderElements.elements();
               ((Expression)e.nextElement()).getSval();
               String fName = ((Expression)e.nextElement()).getSval();
               List fParamList = new ArrayList();

               while(e.hasMoreElements()) {
                  Expression varDefObTarget = (Expression)e.nextElement();
                  // Input parameters used as finder arguments, directly or inside a wrapper
                  // constructor, are registered in the order they appear.
                  if (varDefObTarget.type() == VARIABLE) {
                     this.getVariable(varDefObTarget);
                  }

                  if (varDefObTarget.type() == CONSTRUCTOR) {
                     Expression javaObTarget = varDefObTarget.term2;
                     if (javaObTarget == null) {
                        throw new IllegalExpressionException(3, " Remote Finder in IN statement,  has a java primitive wrapper constructor term but no argument for the constructor");
                     }

                     if (javaObTarget.type() == VARIABLE) {
                        this.getVariable(javaObTarget);
                     }
                  }

                  fParamList.add(varDefObTarget);
               }

               RDBMSBean thisBean = this.getRDBMSBeanForId(thisJoinTree, id);
               String cmrField = this.getLastFieldFromId(id);
               EjbEntityRef entityRef = this.getEntityRefFromRDBMSBean(thisBean, cmrField);
               String ejbRefName = entityRef.getEjbRefName();
               String remoteHome = entityRef.getHome();
               String remoteInterface = entityRef.getRemote();
               Class remoteHomeInterfaceClass = null;

               try {
                  remoteHomeInterfaceClass = this.loadClass(remoteHome);
               } catch (RDBMSException rdbmsEx) {
                  throw new IllegalExpressionException(3, " finder: " + this.finder.getName() + ", cannot load Remote Home Class: " + remoteHome + ".  For Remote finder: " + fName + ".  Query Compilation aborted.");
               }

               // The first home method that has the finder's name, the same argument count and
               // argument-by-argument compatible types is chosen. Parameters compare by class
               // name, literals by type through remoteFinderParamIsEquivalent, and constructors by
               // "java.lang." plus the wrapper name.
               Method[] mArray = remoteHomeInterfaceClass.getMethods();
               Method remoteHomeMethod = null;

               for(int i = 0; i < mArray.length; ++i) {
                  if (mArray[i].getName().equals(fName)) {
                     Class[] fDefinedParamList = mArray[i].getParameterTypes();
                     Object[] fUsedParamList = fParamList.toArray();
                     if (fDefinedParamList.length == fUsedParamList.length) {
                        boolean allParamsCorrespond = true;

                        for(int k = 0; k < fDefinedParamList.length; ++k) {
                           Expression oExpr = (Expression)fUsedParamList[k];
                           if (oExpr.type() == VARIABLE) {
                              int paramNbr = (int)oExpr.getIval();
                              Class paramClass = this.finder.getParameterTypeAt(paramNbr - 1);
                              if (paramClass == null) {
                                 throw new IllegalExpressionException(3, "finder: '" + this.finder.getName() + "', the remote Finder: '" + fName + "'  has a parameter '?" + paramNbr + "', but there are not that many parameters in the " + "finder's parameter list.  " + "Query Compilation aborted.");
                              }

                              String paramName = paramClass.getName();
                              if (!this.remoteFinderParamIsEquivalent(paramName, fDefinedParamList[k])) {
                                 allParamsCorrespond = false;
                                 break;
                              }
                           } else if (oExpr.type() != INTEGER && oExpr.type() != FLOAT && oExpr.type() != STRING) {
                              if (oExpr.type() == CONSTRUCTOR) {
                                 Expression javaObTarget = oExpr.term1;
                                 if (javaObTarget == null) {
                                    throw new IllegalExpressionException(3, "finder: '" + this.finder.getName() + "', the remote Finder: '" + fName + "'  has a parameter " + "which is a java primitive wrapper (such as Integer), " + "but we are missing the primitive Class String.  " + "Query Compilation aborted.");
                                 }

                                 // For example, a wrapper term naming Integer must match a
                                 // declared parameter of class java.lang.Integer exactly.
                                 String javaObName = "java.lang." + javaObTarget.getSval();
                                 if (!fDefinedParamList[k].getName().equals(javaObName)) {
                                    allParamsCorrespond = false;
                                    break;
                                 }
                              } else {
                                 throw new IllegalExpressionException(3, "finder: '" + this.finder.getName() + "', the remote Finder: '" + fName + "'  has a parameter type: '" + ExpressionTypes.TYPE_NAMES[oExpr.type()] + "'  that the Query Compiler does not know how to handle." + "  Query Compilation aborted.");
                              }
                           } else if (!this.remoteFinderParamIsEquivalent(ExpressionTypes.TYPE_NAMES[oExpr.type()], fDefinedParamList[k])) {
                              allParamsCorrespond = false;
                              break;
                           }
                        }

                        if (allParamsCorrespond) {
                           remoteHomeMethod = mArray[i];
                           break;
                        }
                     }
                  }
               }

               if (remoteHomeMethod == null) {
                  throw new IllegalExpressionException(3, "Error while processing Bean: '" + thisBean.getEjbName() + "'.  " + "finder: '" + this.finder.getName() + "' specifies a remote Finder named: '" + fName + "'  on Remote Home: '" + remoteHome + ".  We were unable to find a matching Remote Finder method " + "on the Remote Home.  Check the Remote Finder Name and " + "Parameters carefully against the finders defined in the Remote Home.  " + "Query Compilation aborted.");
               } else {
                  if (verbose.isEnabled()) {
                     Debug.say("Bean: " + thisBean.getEjbName() + "  finder: " + this.finder.getName() + "  query: " + this.finder.getEjbQuery() + "  remote Finder: " + fName + "  found method on Remote Home: " + remoteHomeMethod.toString());
                  }

                  RemoteFinderNode newNode = new RemoteFinderNode(thisBean, cmrField, id, 13, ejbRefName, remoteHome, remoteInterface, fName, remoteHomeMethod, fParamList);
                  if (verbose.isEnabled()) {
                     Debug.say("Adding new RemoteFinderNode to Finder: " + newNode.toString());
                  }

                  // Like the remote bean test in doEQonBean, this adds no SQL text. The finder
                  // instead records the remote finder call and sets remote bean command 0 for IN
                  // and 1 for NOT IN.
                  this.finder.addRemoteFinderNode(newNode);
                  if (isIN) {
                     this.finder.setRemoteBeanCommand(0);
                  } else {
                     this.finder.setRemoteBeanCommand(1);
                  }

                  return true;
               }
            }
         }
      }
   }

   /**
    * The suffix is taken before the increment, so the first call returns "WL0" and the next "WL1".
    * Each call creates a new alias, even for a table already registered.
    */
   public String registerTable(String tableName) {
      String alias = "WL" + this.tableAliasCount++;
      this.tableAliasMap.put(alias, tableName);
      return alias;
   }

   /**
    * Exact class-name match, or a literal type name: INTEGER matches short, int or long, FLOAT
    * matches float or double, and STRING matches java.lang.String. A parameter's class name
    * therefore matches only exactly; for example, java.lang.Integer against int fails. Either
    * value null gives false.
    */
   private boolean remoteFinderParamIsEquivalent(String paramName, Class methodClass) {
      if (methodClass != null && paramName != null) {
         String methodParamName = methodClass.getName();
         if (methodParamName.equals(paramName)) {
            return true;
         } else if (paramName.equals(TYPE_NAMES[INTEGER])) {
            if (methodParamName.equals("short")) {
               return true;
            } else if (methodParamName.equals("int")) {
               return true;
            } else {
               return methodParamName.equals("long");
            }
         } else if (paramName.equals(TYPE_NAMES[FLOAT])) {
            if (methodParamName.equals("float")) {
               return true;
            } else {
               return methodParamName.equals("double");
            }
         } else if (paramName.equals(TYPE_NAMES[STRING]) && methodParamName.equals("java.lang.String")) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Only term numbers 1 to 3 exist for this check. A missing term is reported with the
    * expression's type name.
    */
   private void requireTerm(Expression expression, int termNbr) throws IllegalExpressionException {
      Expression term = null;
      switch (termNbr) {
         case 1:
            term = expression.term1;
            break;
         case 2:
            term = expression.term2;
            break;
         case 3:
            term = expression.term3;
            break;
         default:
            throw new IllegalExpressionException(3, TYPE_NAMES[expression.type()] + " error attempt to requireTerm " + "on term number " + termNbr);
      }

      if (term == null) {
         throw new IllegalExpressionException(3, TYPE_NAMES[expression.type()] + " expression has term Number" + termNbr + " == null, this is required to be non-null");
      }
   }

   /**
    * SELECT must be the first term and FROM the second, because select() only records targets and
    * FROM resolves them after declaring range variables. Later terms are appended in tree order.
    * Clauses that only record results on the finder (SELECT, FROM, ORDER BY, GROUP BY, hints) add
    * empty text.
    */
   private String root(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      int nbrTerms = expression.numTerms();
      if (nbrTerms > 0) {
         if (expression.term1.type != SELECT) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.selectClauseRequired());
         }

         sql.append(this.toSQL(selectTree, expression.term1));
      }

      if (nbrTerms > 1) {
         if (expression.term2.type != FROM) {
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.fromClauseRequired());
         }

         sql.append(" ");
         sql.append(this.toSQL(selectTree, expression.term2));
      }

      if (nbrTerms > 2) {
         sql.append(" ");
         sql.append(this.toSQL(selectTree, expression.term3));
      }

      if (nbrTerms > 3) {
         sql.append(" ");
         sql.append(this.toSQL(selectTree, expression.term4));
      }

      if (nbrTerms > 4) {
         sql.append(" ");
         sql.append(this.toSQL(selectTree, expression.term5));
      }

      return sql.toString();
   }

   /**
    * Records one SelectNode per item without resolving anything, since range variables are not
    * declared yet. Aggregates need a path argument and may carry DISTINCT, UPPER and LOWER target
    * their argument, and other items target their own text.
    */
   private String select(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      if (expression.term1.type == DISTINCT) {
         this.finder.setSelectDistinct(true);
      }

      Vector terms = expression.terms;
      if (terms.size() < 1) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(1, txtFmt.expressionRequiresX("SELECT", "target"));
      } else {
         Iterator it = terms.iterator();

         while(it.hasNext()) {
            Expression selectItemExpr = (Expression)it.next();
            SelectNode selectNode = new SelectNode();
            selectNode.setSelectItemExpr(selectItemExpr);
            if (selectItemExpr.type == MIN || selectItemExpr.type == MAX || selectItemExpr.type == AVG || selectItemExpr.type == SUM || selectItemExpr.type == COUNT) {
               selectNode.setIsAggregate(true);
               selectNode.setSelectType(selectItemExpr.type);
               selectNode.setSelectTypeName(ExpressionTypes.TYPE_NAMES[selectItemExpr.type]);
               if (selectItemExpr.term1.type != ID) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, txtFmt.expressionRequiresX(selectNode.getSelectTypeName(), "ID"));
               }

               selectNode.setSelectTarget(selectItemExpr.term1.getSval());
               if (selectItemExpr.term2 != null && selectItemExpr.term2.type == DISTINCT) {
                  selectNode.setIsAggregateDistinct(true);
               }
            } else if (selectItemExpr.type == UPPER || selectItemExpr.type == LOWER) {
               selectNode.setSelectType(selectItemExpr.type);
               selectNode.setSelectTypeName(ExpressionTypes.TYPE_NAMES[selectItemExpr.type]);
               selectNode.setSelectTarget(selectItemExpr.term1.getSval());
            } else {
               selectNode.setSelectType(selectItemExpr.type);
               selectNode.setSelectTypeName(ExpressionTypes.TYPE_NAMES[selectItemExpr.type]);
               selectNode.setSelectTarget(selectItemExpr.getSval());
            }

            selectTree.addSelectList(selectNode);
         }

         return "";
      }
   }

   private String sqrt(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.verifyArithmeticExpressionTerm(expression, 1);
      StringBuffer sb = new StringBuffer(" { fn SQRT( ");
      sb.append(this.toSQL(selectTree, expression.term1)).append(" ) } ");
      return sb.toString();
   }

   private String subquery(QueryNode selectTreeForParent, Expression expression) throws IllegalExpressionException {
      return this.subquery(selectTreeForParent, expression, false);
   }

   /**
    * Translates a subquery with its own join root and a QueryNode linked to the parent. The result
    * is "<predicate> ( SELECT <item>  FROM <tables> <rest>) ", where the predicate is NOT IN,
    * EXISTS, ALL, ANY or empty.
    */
   private String subquery(QueryNode selectTreeForParent, Expression expression, boolean isNotIn) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      int nbrTerms = expression.numTerms();
      // The term cursor lives on the expression, so it is reset before walking the terms in order:
      // the subquery number (INTEGER), an optional EXISTS, ALL or ANY marker,
      // SELECT, FROM, then an optional WHERE.
      expression.resetTermNumber();
      Expression intTerm = expression.getNextTerm();
      if (intTerm.type != INTEGER) {
         String missingClause = "SUBQUERY INTEGER";
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(1, txtFmt.ejbqlSubQueryMissingClause(missingClause));
      } else {
         long subQueryNbrLong = intTerm.getIval();
         int subQueryNumber = (int)subQueryNbrLong;
         JoinNode subQueryTree = this.makeJoinRoot(this.rdbmsBean, this.finder);
         // A subquery node carries the subquery number from its first term, which
         // doEQonSubQuerySelectBean later uses to find it.
         QueryNode selectTree = new QueryNode(this.finder, this, selectTreeForParent, subQueryTree, subQueryNumber);
         Expression selectTerm = expression.getNextTerm();
         String predicate = "";
         if (isNotIn) {
            predicate = "NOT IN";
         } else if (selectTerm.type == EXISTS) {
            predicate = "EXISTS";
            selectTerm = expression.getNextTerm();
         } else if (selectTerm.type == ALL) {
            predicate = "ALL";
            selectTerm = expression.getNextTerm();
         } else if (selectTerm.type == ANY) {
            predicate = "ANY";
            selectTerm = expression.getNextTerm();
         }

         if (selectTerm.type != SELECT) {
            String missingClause = "SELECT";
            EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
            throw new IllegalExpressionException(1, txtFmt.ejbqlSubQueryMissingClause(missingClause));
         } else {
            sql.append(this.toSQL(selectTree, selectTerm));
            Expression fromTerm = expression.getNextTerm();
            if (fromTerm.type != FROM) {
               String missingClause = "FROM";
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(1, txtFmt.ejbqlSubQueryMissingClause(missingClause));
            } else {
               sql.append(" ");
               sql.append(this.toSQL(selectTree, fromTerm));
               // A WHERE exists exactly when terms remain after FROM. For example, four terms with
               // FROM at the third position leave one for WHERE.
               boolean subQueryHasWhereClause = nbrTerms > expression.getCurrTermNumber();
               if (subQueryHasWhereClause) {
                  sql.append(" WHERE ( ");
                  sql.append(this.toSQL(selectTree, expression.getNextTerm()));
                  sql.append(" ) ");
               }

               // Joins are collected while the WHERE condition is rendered, so the join buffer is
               // read only afterwards and either opens the WHERE or is ANDed onto it.
               String mainJoin = this.getMainJoinBuffer(selectTree);
               if (mainJoin.length() > 0) {
                  if (!subQueryHasWhereClause) {
                     sql.append(" WHERE ");
                  } else {
                     sql.append(" AND ");
                  }

                  sql.append(mainJoin);
               }

               StringBuffer subSql = new StringBuffer();
               if (predicate.length() > 0) {
                  subSql.append(predicate);
               }

               subSql.append(" ( SELECT ");
               List selectList = selectTree.getSelectList();
               if (selectList.size() > 1) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(1, txtFmt.ejbqlSubQuerySelectCanOnlyHaveOneItem());
               } else {
                  SelectNode selectNode = (SelectNode)selectList.get(0);
                  // Aggregates are written as "MAX(<target>) ", optionally with DISTINCT. A
                  // cmp-field item is written as its column. A bean item is written as its alias
                  // plus the first key column, for example " WL5.ID ".
                  if (selectNode.getIsAggregate()) {
                     subSql.append(selectNode.getSelectTypeName());
                     subSql.append("(");
                     if (selectNode.getIsAggregateDistinct()) {
                        subSql.append("DISTINCT ");
                     }

                     subSql.append(selectNode.getDbmsTarget()).append(" ");
                     subSql.append(") ");
                  } else if (selectNode.getSelectType() == ID) {
                     subSql.append(selectNode.getDbmsTarget()).append(" ");
                  } else {
                     if (selectNode.getSelectType() != OBJECT) {
                        throw new IllegalExpressionException(1, " SELECT clause of a SubQuery has a SELECT target type: " + ExpressionTypes.TYPE_NAMES[selectNode.getSelectType()] + ".  This type is not supported as a SubQuery SELECT target. ");
                     }

                     String tableAlias = selectNode.getDbmsTarget();
                     RDBMSBean selectBean = selectNode.getSelectBean();
                     List pkList = selectBean.getPrimaryKeyFields();
                     String fieldName = (String)pkList.get(0);
                     String cmpColumnName = selectBean.getCmpColumnForField(fieldName);
                     subSql.append(" ").append(tableAlias).append(".").append(cmpColumnName).append(" ");
                  }

                  subSql.append(" FROM ");
                  subSql.append(this.getSubQuerySelectTableList(selectTree));
                  subSql.append(sql.toString());
                  subSql.append(") ");
                  return subSql.toString();
               }
            }
         }
      }
   }

   /**
    * Writes " { fn SUBSTRING( s, start, length ) } ". The string argument must be a string
    * expression, and both numeric arguments must be arithmetic.
    */
   private String substring(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.requireTerm(expression, 2);
      this.requireTerm(expression, 3);
      this.verifyStringExpressionTerm(expression, 1);
      this.verifyArithmeticExpressionTerm(expression, 2);
      this.verifyArithmeticExpressionTerm(expression, 3);

      try {
         this.verifyStringExpressionType(expression.term1);
      } catch (RDBMSException e) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new IllegalExpressionException(3, txtFmt.finderFunctionArgWrongType("CONCAT", "1") + " " + e.toString());
      }

      StringBuffer sb = new StringBuffer(" { fn SUBSTRING( ");
      sb.append(this.toSQL(selectTree, expression.term1)).append(", ");
      sb.append(this.toSQL(selectTree, expression.term2)).append(", ");
      sb.append(this.toSQL(selectTree, expression.term3)).append(" ) } ");
      return sb.toString();
   }

   /**
    * Multiplication by an integer -1 is folded into a negated literal. Examples: -1 * 5 gives
    * "-5", 3 * -1 gives "-3", -1 * 2.5 gives "-2.5", 3 * 4 gives "(3 * 4)". An arithmetic operand
    * (types 21 to 24) is written as in arithOp, with both operands parenthesised; any other operands
    * are written as "a * b" without parentheses.
    */
   private String times(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      if (expression.term1.type == INTEGER && expression.term2.type == INTEGER) {
         long term1ival = expression.term1.getIval();
         long term2ival = expression.term2.getIval();
         // Double negation folds as well. For example, -1 * -1 gives "1".
         if (term1ival == -1L) {
            long mul = -1L * term2ival;
            return Long.toString(mul);
         } else {
            return term2ival == -1L ? Long.toString(-1L * term1ival) : "(" + Long.toString(term1ival) + " * " + Long.toString(term2ival) + ")";
         }
      } else if (expression.term1.type == INTEGER && expression.term2.type == FLOAT && expression.term1.getIval() == -1L) {
         StringBuffer sb = new StringBuffer("-");
         return sb.append(expression.term2.getSval()).toString();
      } else if (expression.term1.type >= MINUS && expression.term1.type <= DIV || expression.term2.type >= MINUS && expression.term2.type <= DIV) {
         return this.arithOp(selectTree, expression, " * ");
      } else {
         StringBuffer sb = new StringBuffer();
         return sb.append(this.toSQL(selectTree, expression.term1)).append(" * ").append(this.toSQL(selectTree, expression.term2)).toString();
      }
   }

   /**
    * Entry point that translates the whole query and returns the generated condition text. Most
    * other output is left on the finder as side effects of the same pass.
    */
   public String toSQL() throws IllegalExpressionException {
      return this.toSQL(this.queryTree, this.query);
   }

   private String toSQL(QueryNode selectTreeForParent, Expression expression) throws IllegalExpressionException {
      if (debug.isEnabled()) {
         Debug.assertion(expression != null, "SQLQueryExpander.toSQL: query expression is null");
      }

      switch (expression.type()) {
         case AND:
            return this.doAND(selectTreeForParent, expression);
         case OR:
            return this.doOR(selectTreeForParent, expression);
         // NOT is tried first as a bean subquery test and then as a remote-finder NOT IN, then as
         // an id NOT IN a subquery. Only when all three decline is it written generically as "NOT
         // (<inner>) ".
         case NOT:
            StringBuffer sql = new StringBuffer();
            if (this.doEQonSubQuerySelectBean(selectTreeForParent, expression, sql, false, true)) {
               return sql.toString();
            } else if (this.doNOTINonRemoteFinder(selectTreeForParent, expression, sql)) {
               return sql.toString();
            } else {
               return this.doNOTINonSubQuery(selectTreeForParent, expression, sql) ? sql.toString() : "NOT (" + this.toSQL(selectTreeForParent, expression.term1) + ") ";
            }
         case ISNULL:
            return this.doISNULL(selectTreeForParent, expression, true);
         case ISNOTNULL:
            return this.doISNULL(selectTreeForParent, expression, false);
         // The handler order matters: a bean-valued subquery test, then a bean path, then a
         // boolean literal. Each declines without writing, so a cmp-field comparison falls through
         // to twoTerm, as in "(<col> = 5)".
         case EQ:
            StringBuffer fixUpSQL = new StringBuffer();
            if (this.doEQonSubQuerySelectBean(selectTreeForParent, expression, fixUpSQL, true)) {
               return fixUpSQL.toString();
            } else if (this.doEQonBean(selectTreeForParent, expression, fixUpSQL, true)) {
               return fixUpSQL.toString();
            } else if (this.doEQonBooleanLiteral(selectTreeForParent, expression, fixUpSQL, true)) {
               return fixUpSQL.toString();
            }

            return this.twoTerm(selectTreeForParent, expression, "=");
         case LT:
            return this.twoTerm(selectTreeForParent, expression, "<");
         case GT:
            return this.twoTerm(selectTreeForParent, expression, ">");
         case LE:
            return this.twoTerm(selectTreeForParent, expression, "<=");
         case GE:
            return this.twoTerm(selectTreeForParent, expression, ">=");
         case NE:
            StringBuffer notEqualSQL = new StringBuffer();
            if (this.doEQonSubQuerySelectBean(selectTreeForParent, expression, notEqualSQL, false)) {
               return notEqualSQL.toString();
            } else if (this.doEQonBean(selectTreeForParent, expression, notEqualSQL, false)) {
               return notEqualSQL.toString();
            } else if (this.doEQonBooleanLiteral(selectTreeForParent, expression, notEqualSQL, false)) {
               return notEqualSQL.toString();
            }

            return this.twoTerm(selectTreeForParent, expression, "<>");
         case LIKE:
            return this.doLike(selectTreeForParent, expression);
         case BETWEEN:
            return this.doBetween(selectTreeForParent, expression, false);
         // The IN list form is "(<x> IN ( a, b, c))". It is reached only after the subquery and
         // remote-finder forms decline.
         case IN:
            StringBuffer inSQL = new StringBuffer();
            if (this.doEQonSubQuerySelectBean(selectTreeForParent, expression, inSQL, true, true)) {
               return inSQL.toString();
            } else if (this.doINonSubQuery(selectTreeForParent, expression, inSQL)) {
               return inSQL.toString();
            } else if (this.doINonRemoteFinder(selectTreeForParent, expression, inSQL)) {
               return inSQL.toString();
            } else if (expression.terms != null) {
               int last = expression.terms.size();
               if (last <= 0) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(3, txtFmt.expressionWrongNumberOfTerms("IN", Integer.toString(last)));
               } else if (expression.term1 == null) {
                  EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
                  throw new IllegalExpressionException(3, txtFmt.expressionNullTerm("IN", "1"));
               } else {
                  inSQL.append("(");
                  inSQL.append(this.toSQL(selectTreeForParent, expression.term1)).append(" IN ( ");

                  for(int i = 0; i < last; ++i) {
                     inSQL.append(this.toSQL(selectTreeForParent, (Expression)expression.terms.elementAt(i)));
                     if (i < last - 1) {
                        inSQL.append(", ");
                     } else {
                        inSQL.append(")");
                     }
                  }

                  inSQL.append(")");
                  return inSQL.toString();
               }
            } else {
               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(3, txtFmt.expressionRequiresX("IN", "Vector"));
            }
         case NULL:
            return " NULL ";
         case ID:
            return this.getIdentifier(selectTreeForParent, expression.getSval());
         case STRING:
            // The literal's text goes through escapedQuotesToString and is then wrapped in single
            // quotes. The buffer is only presized from the raw length.
            String expressionMain = expression.getSval();
            String processed = ToStringUtils.escapedQuotesToString(expressionMain);
            StringBuffer quotedExpression = (new StringBuffer(expressionMain.length() + 2)).append('\'').append(processed).append('\'');
            return quotedExpression.toString();
         case INTEGER:
            return Long.toString(expression.getIval());
         // A float literal is written exactly as it appeared in the query text.
         case FLOAT:
            return expression.getSval();
         case MINUS:
            return this.minus(selectTreeForParent, expression);
         case PLUS:
            return this.plus(selectTreeForParent, expression);
         case TIMES:
            return this.times(selectTreeForParent, expression);
         case DIV:
            return this.div(selectTreeForParent, expression);
         case VARIABLE:
            return this.getVariable(expression);
         // The WHERE keyword is not added here. The caller supplies it where needed, and the
         // finished condition is handed to doPostWhere.
         case WHERE:
            String whereClause = this.where(selectTreeForParent, expression);
            this.doPostWhere(selectTreeForParent, whereClause);
            return whereClause;
         case FROM:
            return this.from(selectTreeForParent, expression);
         case CORR_IMPLIED:
            return this.corr(expression, true);
         case CORR:
            return this.corr(expression, false);
         case ROOT:
            return this.root(selectTreeForParent, expression);
         case SELECT:
            return this.select(selectTreeForParent, expression);
         case ORDERBY:
            return this.orderby(selectTreeForParent, expression);
         case AS:
            return this.as(selectTreeForParent, expression);
         case ISEMPTY:
            return this.doISEMPTY(selectTreeForParent, expression, true);
         case ISNOTEMPTY:
            return this.doISEMPTY(selectTreeForParent, expression, false);
         case SUBQUERY:
            return this.subquery(selectTreeForParent, expression);
         case MIN:
         case MAX:
         case AVG:
         case SUM:
         case COUNT:
            return this.twoTermAggregate(selectTreeForParent, expression);
         case CONCAT:
            return this.concat(selectTreeForParent, expression);
         case SUBSTRING:
            return this.substring(selectTreeForParent, expression);
         case LOCATE:
            return this.locate(selectTreeForParent, expression);
         case LENGTH:
            return this.length(selectTreeForParent, expression);
         case ABS:
            return this.abs(selectTreeForParent, expression);
         case SQRT:
            return this.sqrt(selectTreeForParent, expression);
         case SELECT_HINT:
            return this.doSelectHint(expression);
         case MEMBER:
            return this.doMember(selectTreeForParent, expression, true);
         case NOTMEMBER:
            return this.doMember(selectTreeForParent, expression, false);
         case GROUPBY:
            return this.group_by(selectTreeForParent, expression);
         case UPPER:
            return this.upper(selectTreeForParent, expression);
         case LOWER:
            return this.lower(selectTreeForParent, expression);
         case NOTBETWEEN:
            return this.doBetween(selectTreeForParent, expression, true);
         default:
            throw new IllegalExpressionException(2, expression.type() > TYPE_NAMES.length - 1 ? "UNKNOWN TOKEN " + expression.type() : TYPE_NAMES[expression.type()]);
      }
   }

   /**
    * When one side is a path, the largest literal found on the other side is checked against the
    * field's integral type first. For example, o.qty = 40000 with a short qty field fails before
    * any SQL is written. The result is "(<a> op <b>)".
    */
   private String twoTerm(QueryNode selectTree, Expression expression, String op) throws IllegalExpressionException {
      long maxVal = 0L;
      if (expression.term1.type == ID) {
         long nodeMax = this.parseNode(expression.term2, maxVal);
         this.verifyExpressionType(expression.term1, nodeMax);
      } else if (expression.term2.type == ID) {
         long nodeMax = this.parseNode(expression.term1, maxVal);
         this.verifyExpressionType(expression.term2, nodeMax);
      }

      return "(" + this.toSQL(selectTree, expression.term1) + " " + op + " " + this.toSQL(selectTree, expression.term2) + ")";
   }

   /**
    * For example, COUNT(*) gives "COUNT(*)", and MAX(DISTINCT o.price) gives "MAX(DISTINCT <col>)
    * ". Any other type reaching this method is an internal error.
    */
   private String twoTermAggregate(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      StringBuffer sql = new StringBuffer();
      switch (expression.type()) {
         case MIN:
            sql.append("MIN(");
            break;
         case MAX:
            sql.append("MAX(");
            break;
         case AVG:
            sql.append("AVG(");
            break;
         case SUM:
            sql.append("SUM(");
            break;
         case COUNT:
            sql.append("COUNT(");
            break;
         default:
            throw new IllegalExpressionException(2, expression.type() > TYPE_NAMES.length - 1 ? " twoTermAggregate: CAN'T PROCESS TOKEN " + expression.type() : TYPE_NAMES[expression.type()]);
      }

      // A second term must be ALL or DISTINCT. COUNT over the STAR term is written as COUNT(*).
      if (expression.termCount == 2) {
         switch (expression.term2.type()) {
            case ALL:
               sql.append("ALL ");
               break;
            case DISTINCT:
               sql.append("DISTINCT ");
               break;
            default:
               throw new IllegalExpressionException(2, expression.term2.type() > TYPE_NAMES.length - 1 ? " twoTermAggregate: CAN'T PROCESS MODIFIER TOKEN " + expression.term2.type() : TYPE_NAMES[expression.term2.type()]);
         }
      }

      if (expression.type == COUNT && expression.term1.type == STAR) {
         sql.append("*)");
         return sql.toString();
      } else {
         sql.append(this.toSQL(selectTree, expression.term1));
         sql.append(") ");
         return sql.toString();
      }
   }

   private String upper(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      this.requireTerm(expression, 1);
      this.verifyStringExpressionTerm(expression, 1);
      StringBuffer sql = new StringBuffer();
      sql.append("UPPER( ").append(this.toSQL(selectTree, expression.term1));
      // Same handling as in lower(): for database type 4, a parameter argument gets "||''"
      // appended inside UPPER.
      if (this.rdbmsBean.getDatabaseType() == 4 && expression.term1.type() == VARIABLE) {
         sql.append("||''");
      }

      sql.append(" ) ");
      return sql.toString();
   }

   /**
    * Picks term 1, 2 or 3 and rethrows a type failure as IllegalExpressionException, naming the
    * function and the argument number.
    */
   private void verifyArithmeticExpressionTerm(Expression expression, int termNbr) throws IllegalExpressionException {
      Expression term = null;
      switch (termNbr) {
         case 1:
            term = expression.term1;
            break;
         case 2:
            term = expression.term2;
            break;
         case 3:
            term = expression.term3;
            break;
         default:
            throw new IllegalExpressionException(3, TYPE_NAMES[expression.type()] + " error attempt to verifyArithmeticExpressionTerm " + "on term number " + termNbr);
      }

      try {
         this.verifyArithmeticExpressionType(term);
      } catch (RDBMSException e) {
         throw new IllegalExpressionException(3, TYPE_NAMES[expression.type()] + " function argument " + termNbr + " is of the wrong type: " + e.toString());
      }
   }

   /**
    * A null term is accepted. Otherwise the term must be a path, numeric literal, parameter,
    * arithmetic operator, or LENGTH, LOCATE, ABS or SQRT.
    */
   private void verifyArithmeticExpressionType(Expression e) throws RDBMSException {
      if (e != null && e.type() != ID && e.type() != INTEGER && e.type() != FLOAT && e.type() != TIMES && e.type() != DIV && e.type() != PLUS && e.type() != MINUS && e.type() != VARIABLE && e.type() != LENGTH && e.type() != LOCATE && e.type() != ABS && e.type() != SQRT) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new RDBMSException(TYPE_NAMES[e.type()] + "  " + txtFmt.finderInvalidArithExpression());
      }
   }

   /**
    * The field name is the text after the first dot of the expression's string form, looked up on
    * this expander's own bean. For example, "o.qty" yields "qty", and "o.c.qty" yields "c.qty".
    * Nothing is checked when no field class is found.
    */
   private void verifyExpressionType(Expression corrExpr, long maxIval) throws IllegalExpressionException {
      String fType = null;
      String idStr = corrExpr.toString();
      int nix = idStr.indexOf(".");
      if (nix != -1) {
         String fieldName = idStr.substring(nix + 1, idStr.length());
         if (fieldName != null) {
            CMPBeanDescriptor bDescriptor = this.rdbmsBean.getCMPBeanDescriptor();
            Class fieldClass = bDescriptor.getFieldClass(fieldName);
            if (fieldClass != null) {
               fType = fieldClass.getName();
               // int, short and their wrappers must hold maxIval within the 32-bit range, and
               // short and Short must also fit in 16 bits. For example, 40000 passes for int but
               // fails for short.
               if ((maxIval <= 2147483647L && maxIval >= -2147483648L || !fType.equals("short") && !fType.equals("int") && !fType.equals("java.lang.Short") && !fType.equals("java.lang.Integer")) && (maxIval <= 32767L && maxIval >= -32768L || !fType.equals("short") && !fType.equals("java.lang.Short"))) {
                  return;
               }

               EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
               throw new IllegalExpressionException(2, txtFmt.finderDetectedIntegerOverflow(Long.toString(maxIval), this.finder.getName(), this.rdbmsBean.getEjbName(), fieldName, fType));
            }
         }
      }
   }

   private void verifyStringExpressionTerm(Expression expression, int termNbr) throws IllegalExpressionException {
      Expression term = null;
      switch (termNbr) {
         case 1:
            term = expression.term1;
            break;
         case 2:
            term = expression.term2;
            break;
         case 3:
            term = expression.term3;
            break;
         default:
            throw new IllegalExpressionException(3, TYPE_NAMES[expression.type()] + " error attempt to verifyStringExpressionTerm " + "on term number " + termNbr);
      }

      try {
         this.verifyStringExpressionType(term);
      } catch (RDBMSException e) {
         throw new IllegalExpressionException(3, TYPE_NAMES[expression.type()] + " function argument " + termNbr + " is of the wrong type: " + e.toString());
      }
   }

   /**
    * A null term is accepted. Otherwise only paths, string literals, parameters and CONCAT,
    * SUBSTRING, UPPER or LOWER count as string expressions.
    */
   private void verifyStringExpressionType(Expression e) throws RDBMSException {
      if (e != null && e.type() != ID && e.type() != STRING && e.type() != VARIABLE && e.type() != CONCAT && e.type() != SUBSTRING && e.type() != UPPER && e.type() != LOWER) {
         EJBTextTextFormatter txtFmt = new EJBTextTextFormatter();
         throw new RDBMSException(TYPE_NAMES[e.type()] + "  " + txtFmt.finderInvalidStringExpression());
      }
   }

   /**
    * Returns the condition only. The WHERE keyword is never written here.
    */
   private String where(QueryNode selectTree, Expression expression) throws IllegalExpressionException {
      String whereClause = this.toSQL(selectTree, expression.term1);
      return whereClause;
   }
}
