package weblogic.html;

/**
 * Groups the rows that describe the table headings (<b>THEAD</b>).
 */
public final class THeadElement extends MultiPartElement
{
	/**
	 * A THeadElement has a one to many relationship with the TableRowElement. 
	 * Only instances of the TableRowElement class can be contained within
	 * the THeadElement.
	 *
	 * @param row Any row specifier
	 * @see weblogic.html.TableRowElement
	 */
	public THeadElement addElement(TableRowElement row)
	{
		// Rows are added in order and written in that order.
		this.addMultiElement(row);
		
		return this;
	}
	
	/**
	 * @return "THEAD"
	 */
	protected String getHtmlCode()
	{
		return "THEAD";
	}
	
	/**
	 * Use this block's origin as a reference point.
	 */
	public THeadElement setAlign(AlignType align)
	{
		this.setElementAttribute("align", align);
		return this;
	}

	/**
	 * Alignment character.
	 */
	public THeadElement setCharAlign(String character)
	{
		// Char alignment only works together with align="char", so both attributes are always set
		// as a pair.
		this.setQuotedAttribute("align", "char");
		this.setQuotedAttribute("char", character);
		return this;
	}
	
	/**
	 * Alignment offset of the first occurrence of a specified character.
	 */
	public THeadElement setCharOffset(int charoffset)
	{
		this.setQuotedAttribute("charoff", String.valueOf(charoffset));
		return this;
	}
	
	/**
	 * Convenience method.
	 */
	public THeadElement setCharOffset(String character, int offset)
	{
		// Sets align, char and charoff in one call.
		this.setCharAlign(character);
		this.setCharOffset(offset);
		return this;
	}
	
	/**
	 * Vertical position of content within this block's area.
	 */
	public THeadElement setVAlign(AlignType valign)
	{
		this.setElementAttribute("valign", valign);
		return this;
	}
}
