package weblogic.entitlement.predicate;

import java.io.Serializable;

/**
 *  This interface provides methods to describe an argument to a predicate.
 *  Predicates can have 0 or more arguments.  This interface describes
 *  the details for each argument.
 */

public interface PredicateArgument extends Serializable {

    /**
     * The value used when the argument is not supplied; may be null.
     */
    public Object   getDefaultValue();
    public String   getDescription();
    public String   getName();
    public String   getType();
    public boolean  isRequired();
    public boolean  isValidValue(String val);
    /**
     * Converts text to a value of the argument's type; validateValue then checks that value.
     */
    public Object   stringToValue( String val ) throws IllegalPredicateArgumentException;
    public void     validateValue(Object val) throws IllegalPredicateArgumentException;
    /**
     * The reverse of stringToValue, used to write a value back as text.
     */
    public String   valueToString( Object val ) throws IllegalPredicateArgumentException;
}
