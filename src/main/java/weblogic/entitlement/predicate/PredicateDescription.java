package weblogic.entitlement.predicate;

import java.io.Serializable;

/**
 *  This interface provides methods to describe a predicate.
 *  A predicate is described by its class name, a display name and a
 *  description.
 *  Predicates can have 0 or more arguments.  The <code>getArgumentCount</code>
 *  and <code>getArgument</code> methods can be used to get the description
 *  information for each argument
 */

public interface PredicateDescription extends Serializable {

    /**
     * Index runs from 0 to getArgumentCount()-1.
     */
    public PredicateArgument getArgument(int index);
    /**
     * Zero when the predicate takes no arguments.
     */
    public int getArgumentCount();
    /**
     * The fully qualified name of the predicate class.
     */
    public String getClassName();
    public String getDescription();
    /**
     * A name for display, which may equal the class name.
     */
    public String getDisplayName();
}
