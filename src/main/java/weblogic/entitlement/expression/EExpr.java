package weblogic.entitlement.expression;

import java.io.Serializable;

/**
 * A parsed entitlement expression: users (Usr), groups (Grp), roles (Rol) and predicates (?class)
 * joined by & (and) and | (or). Its string form is the expression it was parsed from, normalized.
 */
public abstract class EExpr implements Serializable {

    public abstract boolean evaluate(Context context) throws AdjudicationException;

    /** Both sides must hold; the right side is not evaluated when the left does not hold. */
    public static final class And extends EExpr {
        private final EExpr left;
        private final EExpr right;

        public And(EExpr left, EExpr right) {
            this.left = left;
            this.right = right;
        }

        public boolean evaluate(Context context) throws AdjudicationException {
            return left.evaluate(context) && right.evaluate(context);
        }

        public String toString() {
            return "{" + left + "&" + right + "}";
        }
    }

    /** Either side must hold; the right side is not evaluated when the left holds. */
    public static final class Or extends EExpr {
        private final EExpr left;
        private final EExpr right;

        public Or(EExpr left, EExpr right) {
            this.left = left;
            this.right = right;
        }

        public boolean evaluate(Context context) throws AdjudicationException {
            return left.evaluate(context) || right.evaluate(context);
        }

        public String toString() {
            return "{" + left + "|" + right + "}";
        }
    }
}
