package weblogic.html;

/**
 * This HTML <code>UL</code> unordered list element.  The bullet style of
 * the entries can be set with setType.
 */
public final class UnorderedList 
  extends ListElement
{                  
  /**
   * Accepted values for setType.
   */
  public static final String disc 		= "DISC";	   
  public static final String circle 	= "CIRCLE";	   
  public static final String square 	= "SQUARE";  

  /**
   * Returns <code>UL</code>.
   * @return The tag name for this element.
   */
  protected String getHtmlCode()
  {
    return "UL";
  }
  
  /**
   * Returns true.
   * 
   * @return True if a carridge return should be output after this element is
   *         printed.
   */
  protected boolean printCR() {
	  return true;
  }

  public UnorderedList setType(String disc)
  {
    // Any string is accepted; nothing restricts it to the three constants above.
    setElementAttribute("TYPE", disc);
    return this;
  }
}
