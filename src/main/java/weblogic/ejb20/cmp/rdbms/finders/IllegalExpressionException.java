package weblogic.ejb20.cmp.rdbms.finders;

/**
 * An EJB QL query that can't be turned into SQL. The error type tells where it was found:
 * 1 a clause or path that is not allowed, 2 an operator on the wrong kind of operand, 3 a tree
 * that is malformed or refers to what the beans don't have.
 */
public class IllegalExpressionException extends Exception {
   private final int errorType;

   public IllegalExpressionException(int errorType, String message) {
      super(message);
      this.errorType = errorType;
   }

   public int getErrorType() {
      return errorType;
   }
}
