package weblogic.html;

/**
 * This HTML <code>VAR</code> (variable) element.
 */
public final class VariableElement
  extends SinglePartElement
{
  /**
   * Creates a blank VAR element.
   */
  public VariableElement()
  {
    // An empty body gives a VAR element with no text.
    super("");
  }

  /**
   * Creates a variable element that will print has body with the string
   * inside.
   * @param body The string to print inside the variable.
   */
  public VariableElement(String body)
  {
    super(body);
  }

  /**
   * Creates a variable element that will print has body with the HTML element
   * inside.
   * @param element The HTML element inside of the variable.
   */
  public VariableElement(HtmlElement element)
  {
    super(element);
  }

  /**
   * Returns <code>VAR</code>.
   * @return The tag name for this element.
   */
  protected String getHtmlCode()
  {
    // Tag name used when the element is printed.
    return "VAR";
  }
}
