package weblogic.entitlement.expression;

/** An expression could not be evaluated (a predicate failed on the values of its context). */
public class AdjudicationException extends Exception {

    public AdjudicationException(String msg) {
        super(msg);
    }
}
