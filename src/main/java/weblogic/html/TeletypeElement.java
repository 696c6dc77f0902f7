package weblogic.html;

/**
 * This HTML <code>TT</code> (teletype) element.
 */
public final class TeletypeElement
  extends SinglePartElement
{
  /**
   * Creates a blank teletype element.
   */
  public TeletypeElement()
  {
    // An empty body gives a TT element with no text.
    super("");
  }

  /**
   * Creates a teletype element that will print has body with the string
   * inside.
   * @param body The string to print inside the teletype.
   */
  public TeletypeElement(String body)
  {
    super(body);
  }

  /**
   * Creates a teletype element that will print has body with the HTML element
   * inside.
   * @param element The HTML element inside of the teletype.
   */
  public TeletypeElement(HtmlElement element)
  {
    super(element);
  }

  /**
   * Returns <code>TT</code>.
   * @return The tag name for this element.
   */
  protected String getHtmlCode()
  {
    // Tag name used when the element is printed.
    return "TT";
  }
}
