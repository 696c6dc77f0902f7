package weblogic.rmi.server;

/**
 * A method of a remote object, as a skeleton lists them.
 */
public class Operation {
    private final String operation;

    public Operation(String op) {
        this.operation = op;
    }

    public String getOperation() {
        return operation;
    }

    public String toString() {
        return operation;
    }
}
