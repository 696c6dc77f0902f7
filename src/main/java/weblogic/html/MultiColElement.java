package weblogic.html;

/**
 *  <code>MultiColElement<code> represents the MULTICOL element of HTML.
 *  Using this object you can split up contents inside a cell into multiple,
 *  even columns.  This is only useful with Netscape.
 */
public final class MultiColElement extends SinglePartElement
{
	/**
	 *  Creates a MULTICOL element which contains the specified HtmlElement.
	 *  <br>
	 *  Note: The MULTICOL element is only supported by Netscape Navigator.
	 *  @param cols number of columns separated by the MULTICOL element.
	 *  @param element contents defined by an HtmlElement.
	 */
	public MultiColElement(int cols, int gutter, int width, HtmlElement element)
	{
		// Width and gutter are written as given. Only the column count is adjusted.
		setCols(cols); 
		setWidth(width);
		setGutter(gutter);
		setContents(element);
	}


	/**
	 *  Creates a MULTICOL element which contains the specified HtmlElement.
	 *  <br>
	 *  Note: The MULTICOL element is only supported by Netscape Navigator.
	 *  @param cols number of columns separated by the MULTICOL element.
	 *  @param element contents defined by an HtmlElement.
	 */
	public MultiColElement(int cols, HtmlElement element)
	{
		// This form sets no WIDTH or GUTTER attribute.
		setCols(cols);
		setContents(element);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "MULTICOL"; }


	/**
	 *	printBody
	 */
	protected boolean printBody()
	{ return true; }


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
	 *  Number of columns in which to display the MULTICOL.
	 */
	public MultiColElement setCols(int cols)
	{
		// Zero or negative counts become 1, e.g. setCols(0) or setCols(-3) emits COLS=1, so the
		// element always asks for at least one column.
		if (cols <= 0) cols = 1;
		setElementAttribute("COLS", cols);
		return this;
	}


	/**
	 *  Sets the HtmlElement contents of the MULTICOL.
	 */
	public MultiColElement setContents(HtmlElement element)
	{
		setElement(element);
		return this;
	}


	/**
	 *  Sets the gutter space in pixels between columns in the MULTICOL.
	 */
	public MultiColElement setGutter(int gutter)
	{
		setElementAttribute("GUTTER", gutter);
		return this;
	}


	/**
	 *  Sets the width in pixels of the MULTICOL.
	 */
	public MultiColElement setWidth(int width)
	{
		setElementAttribute("WIDTH", width);
		return this;
	}

}
