package weblogic.ejb20.cmp.rdbms.finders;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;

/**
 * One item of a SELECT clause: the EJB QL target it names (a range variable or a path), the kind
 * of item (ExpressionTypes: OBJECT, ID, an aggregate, UPPER or LOWER) and, once the FROM clause
 * has been expanded, the bean it selects and its SQL target (a table alias for a bean, alias and
 * column for a field).
 */
public class SelectNode {
   private Expression selectItemExpr;
   private String selectTarget;
   private int selectType;
   private String selectTypeName;
   private String dbmsTarget;
   private RDBMSBean selectBean;
   private RDBMSBean prevBean;
   private Class selectClass;
   private boolean isAggregate;
   private boolean isAggregateDistinct;
   private String cachingElementGroupName;

   public void setSelectItemExpr(Expression e) { selectItemExpr = e; }
   public Expression getSelectItemExpr() { return selectItemExpr; }
   public void setSelectTarget(String s) { selectTarget = s; }
   public String getSelectTarget() { return selectTarget; }
   public void setSelectType(int t) { selectType = t; }
   public int getSelectType() { return selectType; }
   public void setSelectTypeName(String s) { selectTypeName = s; }
   public String getSelectTypeName() { return selectTypeName; }
   public void setDbmsTarget(String s) { dbmsTarget = s; }
   public String getDbmsTarget() { return dbmsTarget; }
   public void setSelectBean(RDBMSBean b) { selectBean = b; }
   public RDBMSBean getSelectBean() { return selectBean; }
   public void setPrevBean(RDBMSBean b) { prevBean = b; }
   public RDBMSBean getPrevBean() { return prevBean; }
   public void setSelectClass(Class c) { selectClass = c; }
   public Class getSelectClass() { return selectClass; }
   public void setIsAggregate(boolean b) { isAggregate = b; }
   public boolean getIsAggregate() { return isAggregate; }
   public void setIsAggregateDistinct(boolean b) { isAggregateDistinct = b; }
   public boolean getIsAggregateDistinct() { return isAggregateDistinct; }
   public void setCachingElementGroupName(String s) { cachingElementGroupName = s; }
   public String getCachingElementGroupName() { return cachingElementGroupName; }

   public String toString() {
      return "[SelectNode " + selectTypeName + " " + selectTarget + " -> " + dbmsTarget + "]";
   }
}
