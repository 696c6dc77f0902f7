package weblogic.servlet.jsp;

/**
 * A compiled page that can tell whether any of the resources it was built from has changed, so
 * the container reloads it.
 */
public interface StaleIndicator {
   boolean _isStale();
}
