package weblogic.utils.collections;

import java.util.Collection;

/**
 * A container that is optimized to supply an object.  Often 
 * pools cleanup objects when they are released.  This can be 
 * expensive.  Implementations of pools should process the cleanup 
 * of objects only when members of the pool are replenished.
 *
 */
public interface Pool extends Collection {
    /** supply the caller with an object.  This object should be in an 
     * initialized state.
     */
    public Object remove();
}
