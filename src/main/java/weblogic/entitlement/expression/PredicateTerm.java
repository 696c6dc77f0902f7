package weblogic.entitlement.expression;

import weblogic.entitlement.predicate.Predicate;

/** ?class(args): holds when the predicate, made from its class and arguments, holds. */
public final class PredicateTerm extends EExpr {

    private final Predicate predicate;
    private final String className;
    private final String[] args;

    public PredicateTerm(Predicate predicate, String className, String[] args) {
        this.predicate = predicate;
        this.className = className;
        this.args = args;
    }

    public boolean evaluate(Context context) throws AdjudicationException {
        return predicate.evaluate(context);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("?").append(className).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(weblogic.entitlement.parser.Parser.escape(args[i]));
        }
        return sb.append(')').toString();
    }
}
