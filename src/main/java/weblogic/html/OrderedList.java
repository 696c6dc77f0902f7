package weblogic.html;

/**
 *  OrderedList is an ordered list HTML element.
 */
public final class OrderedList extends ListElement
{
	/**
	 * Accepted values for the TYPE attribute. setType itself takes any string unchecked.
	 */
	public static final String largeRoman = "I";
	public static final String smallRoman = "i";
	public static final String largeLatin = "A";
	public static final String smallLatin = "a";
	public static final String arabic = "1";



	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "OL"; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }


	/**
	 *	printEndingTag
	 */
	protected boolean printEndingTag()
	{ return true; }


	/**
	 *	Starts a numbered list. You can recast the number used to start
	 *	the list from the default of "1".
	 */
	public OrderedList setStart(int start)
	{
		// Written as given, with no check for zero or negative numbers.
		setElementAttribute("START", start);
		return this;
	}


	/**
	 *  Allows you to specify the type of list item and separators.
	 *  Valid values are shown below:
	 *  <ul>
	 *  <li type=I>Use large Roman numerals.</li>
	 *  <li type=i>Use small Roman numerals.</li>
	 *  <li type=A>Use large alphabetic characters (A, B, C, D, ...).</li>
	 *  <li type=a>Use small alphabetic characters (a, b, c, d, ...).</li>
	 *  <li type=1>Use large numerals (1, 2, 3, ...).</li>
	 *  </ul>
	 */
	public OrderedList setType(String type)
	{
		setElementAttribute("TYPE", type);
		return this;
	}

}
