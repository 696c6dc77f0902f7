package weblogic.entitlement.predicate;

/** A predicate was given an argument that it cannot take. */
public class IllegalPredicateArgumentException extends Exception {

    public IllegalPredicateArgumentException(String msg) {
        super(msg);
    }
}
