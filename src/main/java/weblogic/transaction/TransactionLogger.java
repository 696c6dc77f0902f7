package weblogic.transaction;

/**
 * The server's transaction log: a record stored in it stays there until it is released, which
 * gives its space back.
 */
public interface TransactionLogger {
    /** Returns once the record is in the log. */
    void store(Object record);

    void release(Object record);
}
