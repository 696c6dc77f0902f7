package weblogic.entitlement.predicate;

import java.io.Serializable;

import weblogic.entitlement.expression.AdjudicationException;
import weblogic.entitlement.expression.Context;

/**
 * Interface for a predicate.  A predicate is initialized with its
 * string arguments, describes itself and its arguments, and is
 * evaluated against a context.
 */

public interface Predicate extends Serializable {
    /**
     * Name of the context property that holds the subject.
     */
    public static final String SUBJECT_PROPERTY = "weblogic.entitlement.predicate.Predicate.subject";
    /**
     * Returns true when the predicate holds for the given context.
     */
    public boolean evaluate(Context context) throws AdjudicationException;
    /**
     * Describes the predicate and its arguments for tools that configure it.
     */
    public PredicateDescription getDescription();
    /**
     * Receives the arguments as text, in the order given by the description.
     */
    public void init(String[] args) throws IllegalPredicateArgumentException;
}
