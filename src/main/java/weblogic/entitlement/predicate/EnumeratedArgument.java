package weblogic.entitlement.predicate;

import java.util.Collection;

/**
 *  Enumerated arguments have a collection of values (given in the
 *  constructor).  When validating the argument's value, it must
 *  be one of those values or else an IllegalPredicateArgumentException
 *  is thrown.
 *  @see DefaultEnumeratedArgument
 *  @see EnumeratedArgument
 */

public interface EnumeratedArgument extends PredicateArgument {


    /**
     *  Returns a collection of <code>Objects</code> that
     *  are the allowed values for this argument.
     */

    public Collection getAllowedValues();
}
