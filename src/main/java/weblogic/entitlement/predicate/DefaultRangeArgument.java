package weblogic.entitlement.predicate;

/**
 *  The default implementation of the RangeArgument interface.
 *  If a value is less than min or greater than max
 *  then an IllegalPredicateArgumentException is thrown.
 *  This class uses the Comparable interface to test
 *  whether a value is within the range.  Note, that the
 *  default value does not need to be within the range but
 *  it is validated to be so.  If it is not then an
 *  IllegalPredicateArgumentException is thrown.
 *  @see RangeArgument
 *  @see IllegalPredicateArgumentException
 */

public class DefaultRangeArgument
    extends DefaultPredicateArgument implements RangeArgument {

    private Comparable minValue;
    private Comparable maxValue;

    /**
     *  See super class docs for {@link DefaultPredicateArgument} for
     *  the common arguments; <code>min</code> and <code>max</code>
     *  bound the allowed values.
     */
    public DefaultRangeArgument( String name, String type,
		     	         String description,
			         boolean required, Object defaultValue,
                                 Comparable min, Comparable max )
        throws IllegalPredicateArgumentException, ClassNotFoundException {

        super(name, type, description, required, defaultValue);
        // The bounds are set before the default is checked so the default is tested against them.
        setMinValue( min );
        setMaxValue( max );
        // A null default is not range checked.
        if ( defaultValue != null ) {
            this.validateValue( defaultValue );
        }
    }

    /**
     * See {@link RangeArgument#getMaxValue()}
     */
    public Comparable getMaxValue() {
        return maxValue;
    }
    /**
     * See {@link RangeArgument#getMinValue()}
     */
    public Comparable getMinValue() {
        return minValue;
    }

    /**
     * Sets the maximum allowed value, or null for none.
     */
    public void setMaxValue( Comparable c ) {
        this.maxValue = c;
    }
    /**
     * Sets the minimum allowed value, or null for none.
     */
    public void setMinValue( Comparable c ) {
        this.minValue = c;
    }

    /**
     * See {@link PredicateArgument#validateValue( Object )}
     */
    public void validateValue( Object val )
        throws IllegalPredicateArgumentException {

        super.validateValue( val );

        // Both bounds are inclusive; a value equal to min or max passes. A null bound means no
        // limit on that side.
        if ( (minValue != null) && (minValue.compareTo( val ) > 0) ) {
            throw new IllegalPredicateArgumentException("value is less than minimum allowed");
        }
        // The value must be of a type the bounds can compare with, or compareTo throws
        // ClassCastException.
        if ( (maxValue != null) && (maxValue.compareTo( val ) < 0) ) {
            throw new IllegalPredicateArgumentException("value is greater than maximum allowed");
        }

     }
}
