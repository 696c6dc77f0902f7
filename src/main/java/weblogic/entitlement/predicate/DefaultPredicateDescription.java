/*
 * Holds a fixed description of a predicate: a class name, a display name, a description text and
 * an ordered array of argument descriptions that callers read back by index.
 */
package weblogic.entitlement.predicate;

/**
 *  The default implementation of the PredicateDescription interface.
 */

public class DefaultPredicateDescription implements PredicateDescription {

    private String mType;
    private String mName;
    private String mDescription;
    private PredicateArgument[] mArguments;

    /**
     *  The class name is used as both the type and the display name;
     *  the predicate has no arguments.
     */

    public DefaultPredicateDescription(String cname, String description) {
        this(cname, description, null);
    }

    public DefaultPredicateDescription(String type, String name, String description, PredicateArgument[] args) {
        mType        = type;
        mName        = name;
        mDescription = description;
        // Copies the caller's array, so later changes to that array do not alter this description;
        // a null array gives zero arguments, and the copy is shallow, sharing the argument
        // objects.
        mArguments   = new PredicateArgument[args==null?0:args.length];
        if(mArguments.length>0) {
            System.arraycopy(args, 0, mArguments, 0, args.length);
        }
    }

    public DefaultPredicateDescription(String cname, String description, PredicateArgument[] args) {
        this(cname, cname, description, args);
    }

    /**
     * Valid indexes run from 0 to getArgumentCount()-1; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public PredicateArgument getArgument(int index) {
        return mArguments[index];
    }

    public int getArgumentCount() {
        return mArguments.length;
    }
    public String getClassName() {
        return mType;
    }
    public String getDescription() {
        return mDescription;
    }

    public String getDisplayName() {
        return mName;
    }
}
