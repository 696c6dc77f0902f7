package weblogic.nodemanager;

/**
 * A node manager command or its setup failed.
 */
public class NodeManagerException extends Exception {
    public NodeManagerException() {
        super();
    }

    public NodeManagerException(String msg) {
        super(msg);
    }
}
