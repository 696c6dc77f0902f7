package weblogic.entitlement.predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 *  The default implementation of the EnumeratedArgument interface.
 *  If the value is not one of the allowedValues then an
 *  IllegalPredicateArgumentException is thrown.  Note, that the default value
 *  does not need to be one of the allowed values but it is validated to be
 *  so.  If it is not then an IllegalPredicateArgumentException is thrown.
 *  @see EnumeratedArgument
 *  @see IllegalPredicateArgumentException
 */

public class DefaultEnumeratedArgument
    extends DefaultPredicateArgument implements EnumeratedArgument {

    /**
     * Holds an unmodifiable copy of the values given to the constructor, so later changes to the
     * caller's collection have no effect.
     */
    List allowedValues;

    /**
     *  See super class docs for {@link DefaultPredicateArgument} for
     *  the common arguments; <code>values</code> holds the allowed values.
     */
    public DefaultEnumeratedArgument(String name, String type,
                                     String description,
                                     boolean required, Object defaultValue,
                                     Collection values)
        throws IllegalPredicateArgumentException, ClassNotFoundException {
        
        // The superclass resolves the type name first, so an unknown class fails with
        // ClassNotFoundException before any value is checked.
        super(name, type, description, required, defaultValue);

        allowedValues = Collections.unmodifiableList(new ArrayList(values));
        // A null default skips the allowed-values check; any other default must be one of the
        // allowed values or construction fails.
        if (defaultValue != null) {
            this.validateValue(defaultValue);
        }
    }

    /**
     * See {@link EnumeratedArgument#getAllowedValues()}
     */
    public Collection getAllowedValues() {
        return allowedValues;
    }

    /**
     *  Validates the specified value.  This method throws
     *  an IllegalPredicateArgumentException if the value is
     *  not one of the allowed values.
     *  See {@link PredicateArgument#validateValue(Object)}
     */ 
    public void validateValue( Object val )
        throws IllegalPredicateArgumentException {

        // Null and type checks run first; a null that passes them still has to appear in the
        // allowed values, because contains(null) decides.
        super.validateValue( val );

        if( !allowedValues.contains(val) ) {
            throw new IllegalPredicateArgumentException("value is not allowed");
        }
    }

}
