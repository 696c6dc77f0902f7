package weblogic.html;

/**
 * This HTML <code>TEXTFLOW</code> element.
 */
public final class TextFlowElement
  extends SinglePartElement
{
  /**
   * Creates a text flow element that will print has body with the string
   * inside.
   * @param body The string to print inside the text flow.
   */
  public TextFlowElement(String body)
  {
    // A string body is wrapped in a StringElement before being stored.
    setText(body);
  }

  /**
   * Creates a text flow element that will print has body with the HTML
   * element inside.
   * @param element The HTML element inside of the text flow.
   */
  public TextFlowElement(HtmlElement element)
  {
    setText(element);
  }

  /**                  
   * Returns the HTML tag name.
   * @return The tag name for this element.
   */
  protected String getHtmlCode()
  {
    return "TEXTFLOW";
  }
        
  /**
   * @return True if a body should be output for this element is printed.
   */
  protected boolean printBody()
  {
    // The body, start and end tags are always printed for TEXTFLOW.
    return true; 
  }

  /**
   * Returns true
   * @return True if a line break should be output after this element
   * is printed.
   */
  protected boolean printCR()
  {
    return true;
  }

  /**
   * This is always true.
   * @return True.
   */
  protected boolean printEndingTag()
  {
    return true;
  }

  /**
   * Set body.
   * @param body Text to be put into the text flow.
   * @return Same object with this new attribute.
   */
  public TextFlowElement setText(String body)
  {
    // Delegates to the HtmlElement overload, so both setters replace the single body.
    setText(new StringElement(body));
    return this;
  }

  /**
   * Set body.
   * @param body HtmlElement to be put into the text flow.
   * @return Same object with this new attribute.
   */
  public TextFlowElement setText(HtmlElement body)
  {
    setElement(body);

    return this;
  }
}
