package weblogic.marathon;

/**
 * Property names shared within the marathon package.
 */
public interface Properties {

    /** Bound property indicating that a change in the tree
      * has occurred.
      */
    public static final String PROP_TREE_MODIFIED = "TreeModified";
}
