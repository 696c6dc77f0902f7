/*
 * Declares an empty final class that cannot be subclassed.
 */
package weblogic.connector;

public final class ConnectorEnabler {
}
