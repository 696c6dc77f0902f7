package weblogic.entitlement.predicate;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 *  A class that holds the information that describes a predicate argument
 *  A predicate argument has the following:<br>
 *  <ul>
 *  <li> the argument name
 *  <li> a description of the argument
 *  <li> the Java class of the argument
 *  <li> whether or not the argument is required
 *  <li> the default value of the argument
 *  </ul>
 */

public class DefaultPredicateArgument implements PredicateArgument {

    private String mName;
    private Class mType;
    private String mDescription;
    private Object mDefValue;
    private boolean mRequired;
    /**
     * Nulls are accepted until setAllowNull(false) is called.
     */
    private boolean mAllowNull = true;

    /**
     *  Constructor for DefaultPredicateArgument
     *  @param  name the name of the predicate argument as a String
     *  @param  type the type of the predicate as the fully qualified name
     *               of the class as a String
     *  @param  description the description of the predicate argument as a String
     *  @param  required true if the value of the argument is required
     *                   false if the value of the argument is optional
     *  @param  defValue the default value as an instance of the class defined
     *                   by type or null
     *  @exception Class {@link ClassNotFoundException}
     */

    public DefaultPredicateArgument(String name, String type,
            String description, boolean required, Object defValue )
        throws ClassNotFoundException {

        mName        = name;
        // The type is resolved once here; an unknown class name makes construction fail.
        mType        = Class.forName(type);
        mDescription = description;
        mRequired    = required;
        mDefValue    = defValue;
    }

    /**
     *  Constructor that defaults the default value to null
     *  @exception Class {@link ClassNotFoundException}
     */

    public DefaultPredicateArgument(String name, String type,
            String description, boolean required)
        throws ClassNotFoundException {
        this(name, type, description, required, null);
    }

    /**
     *  Constructor that defaults the required attribute to true
     *  and the default value to null.
     *  @exception Class {@link ClassNotFoundException}
     */

    public DefaultPredicateArgument(String name, String type,
            String description)
        throws ClassNotFoundException {
        this(name, type, description, true);
    }

    /**
     * Cached on first use by stringToValue; an unsynchronized lazy set is harmless because every
     * thread stores the same Class.
     */
    static Class stringClass;

    /**
     * Turns the checked exception into an Error, for class names that must always be present.
     */
    static Class classForName(String cname) {
        try { return Class.forName(cname); }
        catch( ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage()); }
    }

    /**
     * See {@link #stringToValue} and {@link #validateValue}
     * @return the defaultValue
     */
    public Object getDefaultValue() {
        return mDefValue;
    }

    /**
     * See {@link PredicateArgument#getDescription()}.
     * @return the descriptionValue
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * See {@link PredicateArgument#getName()}.
     * @return the nameValue
     */
    public String getName() {
        return mName;
    }

    /**
     * See {@link PredicateArgument#getType()}.
     * @return the typeValue
     */
    public String getType() {
        return mType.getName();
    }

    public boolean isNullAllowed() {
        return mAllowNull;
    }

    /**
     * See {@link PredicateArgument#isRequired()}.
     * @return the isRequired
     */
    public boolean isRequired() {
        return mRequired;
    }

    /**
     * See {@link PredicateArgument#isValidValue(String)}.
     */

    public boolean isValidValue( String value ) {
        // A value counts as valid only if it converts from text and then passes validateValue.
        try {
            Object val = stringToValue(value);
            validateValue(val);
            return true;
        } catch( IllegalPredicateArgumentException  invpae ) {
            return false;
        }
    }

    // default convertor uses String.valueOf()
    public String valueToString( Object value )
        throws IllegalPredicateArgumentException {
        return String.valueOf(value);
    }

    /**
       * See {@link PredicateArgument#stringToValue(String)}.
       * Uses java reflection to create a new object from
       * the string passed in.  Any argument type must have
       * a String constructor.  If there was a value
       * specified it will return an object using the String
       * constructor of the value's type; a null value
       * gives null.
       */

    public Object stringToValue(String value) throws IllegalPredicateArgumentException {
        if(mType.equals("java.lang.String")) {
            return value;
        }
        else {
            // Null text converts to null for every non-String type.
            if(value==null) {
                return null;
            }
            Class[] types  = new Class[1];
            Object[] params= new Object[1];
            types[0]  = stringClass!=null?stringClass:(stringClass= classForName( "java.lang.String"));
            params[0] = value;
            try {
                // The argument type needs a public constructor taking one String, for example
                // Integer("42") gives 42.
                Constructor constructor = mType.getConstructor(types);
                return constructor.newInstance(params);
            }
            catch (InvocationTargetException ite) {
                // Reports the message from the constructor's own failure, such as a
                // NumberFormatException, rather than the reflection wrapper.
                Throwable exc = ite.getTargetException();
                throw new IllegalPredicateArgumentException
                    ( "Cannot instantiate predicate argument\n" + (exc == null ? ite.getMessage()
                                                                              : exc.getMessage()));
            }
            catch (Exception iaee) {
                // A missing constructor or failed access surfaces as an unchecked
                // IllegalArgumentException, not as the checked predicate exception.
                throw new IllegalArgumentException(iaee.getMessage());
            }
        }
    }

    public void setAllowNull(boolean b) {
        mAllowNull = b;
    }

    /**
     * Validates the specified value.
     * See {@link PredicateArgument#isValidValue( String )}.
     */
    public void validateValue( Object value )
        throws IllegalPredicateArgumentException {
        // Null is judged only by the allow-null flag, never by the type.
        if(value==null) {
            if(!isNullAllowed()) {
                throw new IllegalPredicateArgumentException("null value is not allowed");
            }
        }
        else if( !mType.isAssignableFrom(value.getClass()) ) {
            throw new IllegalPredicateArgumentException("illegal value type");
        }
    }
}
