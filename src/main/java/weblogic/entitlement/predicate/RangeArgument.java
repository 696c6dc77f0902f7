package weblogic.entitlement.predicate;

/**
 *  Ranges have a minimum (optional) and a maximum (optional) value.
 *  When validating a value, it should reside within the minimum and
 *  maximum values.  Otherwise, validation fails and an
 *  IllegalPredicateArgumentException is thrown. The range argument
 *  works with classes that implement the Comparable interface.
 *  @see DefaultRangeArgument
 *  @see RangeArgument
 */

public interface RangeArgument  extends PredicateArgument {

    /**
     *  Returns the maximum allowed value.  If there is no maximum,
     *  this method will return null.  When the maximum value is not
     *  null, then when validating an argument, its value must be
     *  less than or equal to it.
     */
    public Comparable getMaxValue();
    /**
     *  Returns the minimum allowed value.  If there is no minimum,
     *  this method will return null.  When the minimum value is not
     *  null, then when validating an argument, its value must be
     *  greater than or equal to it.
     */
    public Comparable getMinValue();
}
