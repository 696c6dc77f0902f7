package weblogic.html;

/**
 * This HTML <code>TITLE</code> element.
 */
public final class TitleElement
  extends SinglePartElement
{
  /**
   * Creates a blank title element.
   */
  public TitleElement()
  {
    // An empty body gives a TITLE with no text.
    super("");
  }

  /**
   * Creates a title with a string body.
   */
  public TitleElement(String body)
  {
    super(body);
  }

  /**
   * Returns <code>TITLE</code>.
   * @return The tag name for this element.
   */
  protected String getHtmlCode()
  {
    return "TITLE";
  }
        
  /**
   * @return True if a body should be output for this element is printed.
   */
  protected boolean printBody()
  {
    // Title always prints its body and closing tag, even when the body is empty.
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
}
