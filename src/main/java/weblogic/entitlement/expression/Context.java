package weblogic.entitlement.expression;

/**
 * The values that an expression is evaluated against, by name: the subject (under
 * Predicate.SUBJECT_PROPERTY), the roles it holds (under ROLES) and any values of the request
 * that predicates read.
 */
public interface Context {

    /** The names of the roles the subject holds: a java.util.Collection or a Map keyed by name. */
    String ROLES = "weblogic.entitlement.expression.roles";

    Object getValue(String name);
}
