package weblogic.html;

/**
 * Target window names.
 * <ul>
 * <li>_blank</li>
 * <li>_self</li>
 * <li>_parent</li>
 * <li>_top</li>
 * </ul>
 * @see MarkupElement
 */
public final class WindowName
  extends MarkupElement
{
  /**
   * Creates a WindowName object.
   * @param text A command to insert in the tags.
   */
  public WindowName(String text)
  {
    // The text is the value written into the attribute.
    super(text);
  }

  /**
   * These shared instances are public and not final, so they can be reassigned.
   */
  public static WindowName blank = new WindowName("_blank"); 
  
  public static WindowName self = new WindowName("_self");

  public static WindowName parent = new WindowName("_parent"); 

  public static WindowName top = new WindowName("_top"); 
}
