package weblogic.html;

/**
 * This HTML <code>U</code> element.
 */
public final class UnderlineElement
  extends SinglePartElement
{
  /**
   * Creates a blank underline element.
   */
  public UnderlineElement()
  {
    // An empty body gives a U element with no text.
    super("");
  }

  /**
   * Creates a underline element that will print has body with the string
   * inside.
   * @param body The string to print inside the underline.
   */
  public UnderlineElement(String body)
  {
    super(body);
  }

  /**
   * Creates an under line element that will print has body with the HTML 
   * element
   * inside.
   *
   * @param element The HTML element inside of the underline.
   */
  public UnderlineElement(HtmlElement element)
  {
    super(element);
  }

  /**
   * Returns <code>U</code>.
   * @return The tag name for this element.
   */
  protected String getHtmlCode()
  {
    // Tag name used when the element is printed.
    return "U";
  }
}
