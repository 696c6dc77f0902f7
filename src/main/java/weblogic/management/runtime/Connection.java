package weblogic.management.runtime;

/**
 * A client connection that a server holds open.
 */
public interface Connection {
}
