package weblogic.management.console.utils;

/**
 * Marks objects whose values may be formatted once, when the catalog is built, instead of on
 * every display.
 */
public interface Preformatted {

  /**
   * @return true if this object's values should be pre-formatted at catalog build time.
   */
  public boolean isPreformatted();
}
