package weblogic.jndi.internal;

/**
 * The root of an application's own naming tree (its java:comp and the like), apart from the
 * server's tree.
 */
public final class ApplicationNamingNode extends BasicNamingNode {

    /** The root node; the name is the root's separator ("/"). */
    public ApplicationNamingNode(String name) {
        super();
    }
}
