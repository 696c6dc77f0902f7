package weblogic.html;

/**
 * Represents a cell or value header within a table element.
 * Contains an element within itself.
 * <br>
 */
public final class TableHeadingElement extends TableDataElement
{
	public TableHeadingElement()
	{
		super();
	}

	/**
	 * Constructs a new TableHeadingElement from a String.
	 * @param value content
	 */
	public TableHeadingElement(String value)
	{
		super(value);
	}
	
	/**
	 * Constructs a new TableHeadingElement from an HtmlElement
	 * @param element content
	 * @see weblogic.html.HtmlElement
	 */
	public TableHeadingElement(HtmlElement element)
	{
		super(element);
	}
	
	/**
	 * @return "TH"
	 */
	protected String getHtmlCode()
	{
		// Only the tag differs from TableDataElement; cell contents and attributes work the same
		// way.
		return "TH";
	}

	/**
	 * Since table data is local, don't return new line
	 * @return false
	 */
	protected boolean printCR()
	{
		// Heading cells stay on the same line as their row, just like data cells.
		return false;
	}
}
