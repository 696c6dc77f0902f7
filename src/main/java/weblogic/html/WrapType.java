package weblogic.html;

/**
 * Text area wrap types.
 * <ul>
 * <li>OFF</li>
 * <li>VIRTUAL</li>
 * <li>PHYSICAL</li>
 * </ul>
 * @see MarkupElement
 */
public final class WrapType
  extends MarkupElement
{
  /**
   * Creates a WrapType object.
   * @param text A command to insert in the tags.
   */
  public WrapType(String text)
  {
    // The text is the value written into the wrap attribute.
    super(text);
  }

  /**
   * The wrap off enum.
   */
  public static WrapType off = new WrapType("OFF");

  /**
   * The wrap virtual enum.
   */
  public static WrapType virtual = new WrapType("VIRTUAL");

  /**
   * The wrap physical enum.
   */
  public static WrapType physical = new WrapType("PHYSICAL");
}
