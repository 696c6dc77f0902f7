package weblogic.management.console.tags.deprecated;

/**
 * Implemented by Tags that are fully responsible for their body being
 * displayed.
 * 
 */
public interface BodyTag {
  /**
   * Sets the JavaScript onunload handler.
   * @param jsEvent JavaScript event to handle. 
   */
  public void onunload(String jsEvent);
}
