package weblogic.ejb20.cmp.rdbms.finders;

import java.util.Vector;

/**
 * A node of a parsed EJB QL query. A node has a type (see ExpressionTypes), up to five ordered
 * terms, an optional list of terms (the items of a SELECT, FROM, IN or ORDER BY list) and a
 * string or integer value for identifiers, parameters and literals.
 */
public class Expression implements ExpressionTypes {
   public int type;
   public Expression term1;
   public Expression term2;
   public Expression term3;
   public Expression term4;
   public Expression term5;
   public Vector terms;
   public int termCount;
   private String sval;
   private long ival;
   private int currTerm;

   public Expression(int type) {
      this.type = type;
   }

   public Expression(int type, String sval) {
      this.type = type;
      this.sval = sval;
   }

   public Expression(int type, long ival) {
      this.type = type;
      this.ival = ival;
      this.sval = Long.toString(ival);
   }

   public Expression(int type, Expression t1) {
      this(type);
      add(t1);
   }

   public Expression(int type, Expression t1, Expression t2) {
      this(type);
      add(t1);
      add(t2);
   }

   /** Appends an ordered term, in the first free place of term1..term5. */
   public void add(Expression e) {
      switch (termCount) {
         case 0: term1 = e; break;
         case 1: term2 = e; break;
         case 2: term3 = e; break;
         case 3: term4 = e; break;
         case 4: term5 = e; break;
         default: throw new IllegalStateException(TYPE_NAMES[type] + " takes at most five terms");
      }
      termCount++;
   }

   /** Appends an item of the node's list. */
   public void addListTerm(Expression e) {
      if (terms == null) terms = new Vector();
      terms.addElement(e);
   }

   public int type() {
      return type;
   }

   public String getSval() {
      return sval;
   }

   public long getIval() {
      return ival;
   }

   public int numTerms() {
      return termCount;
   }

   public void resetTermNumber() {
      currTerm = 0;
   }

   public int getCurrTermNumber() {
      return currTerm;
   }

   /** The ordered terms one after another, from term1; null past the last. */
   public Expression getNextTerm() {
      currTerm++;
      switch (currTerm) {
         case 1: return term1;
         case 2: return term2;
         case 3: return term3;
         case 4: return term4;
         case 5: return term5;
         default: return null;
      }
   }

   /** The first ordered term of e that has the given type, or null. */
   public static Expression getExpressionFromTerms(Expression e, int type) {
      Expression[] t = {e.term1, e.term2, e.term3, e.term4, e.term5};
      for (int i = 0; i < e.termCount; i++) {
         if (t[i] != null && t[i].type == type) return t[i];
      }
      return null;
   }

   /** The aggregate (MIN, MAX, AVG, SUM, COUNT) that a subquery's SELECT selects, or null. */
   public static Expression getAggregateExpressionFromSubQuerySelect(Expression select) {
      if (select.terms == null) return null;
      for (int i = 0; i < select.terms.size(); i++) {
         Expression item = (Expression) select.terms.elementAt(i);
         if (item.type >= MIN && item.type <= COUNT) return item;
      }
      return null;
   }

   public String toString() {
      StringBuffer sb = new StringBuffer(TYPE_NAMES[type]);
      if (sval != null) sb.append(" '").append(sval).append("'");
      if (termCount > 0 || terms != null) {
         sb.append("(");
         Expression[] t = {term1, term2, term3, term4, term5};
         for (int i = 0; i < termCount; i++) {
            if (i > 0) sb.append(", ");
            sb.append(t[i]);
         }
         if (terms != null) sb.append(termCount > 0 ? ", " : "").append(terms);
         sb.append(")");
      }
      return sb.toString();
   }
}
