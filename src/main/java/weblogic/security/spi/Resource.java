package weblogic.security.spi;

/**
 * A thing that the realm protects (a server, a URL, an EJB method, ...), named by its type and
 * an ordered list of key/value pairs. Its parent is the same resource with the last value
 * dropped; the root has none.
 */
public interface Resource {
    String getType();

    String[] getKeys();

    String[] getValues();

    Resource getParentResource();
}
