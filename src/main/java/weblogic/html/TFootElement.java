package weblogic.html;

/**
 * Groups rows that describe a table footer (<b>TFOOT</b>).
 */
public final class TFootElement extends MultiPartElement
{
	/**
	 * A TFootElement has a one to many relationship with the TableRowElement. 
	 * Only instances of the TableRowElement class can be contained within the 
	 * TFootElement.<p>
	 *
	 * @param row Any row specifier
	 * @see weblogic.html.TableRowElement
	 */
	public TFootElement addElement(TableRowElement row)
	{
		// Rows are added in order and written in that order.
		this.addMultiElement(row);
		
		return this;
	}
	
	/**
	 * @return "TFOOT"
	 */
	protected String getHtmlCode()
	{
		return "TFOOT";
	}
	
	/**
	 * Use this block's origin as a reference point.
	 */
	public TFootElement setAlign(AlignType align)
	{
		this.setElementAttribute("align", align);
		return this;
	}
	
	/**
	 * Alignment character.
	 */
	public TFootElement setCharAlign(String character)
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
	public TFootElement setCharOffset(int charoffset)
	{
		this.setQuotedAttribute("charoff", String.valueOf(charoffset));
		return this;
	}
	
	/**
	 * Convenience method.
	 */
	public TFootElement setCharOffset(String character, int offset)
	{
		// Sets align, char and charoff in one call.
		this.setCharAlign(character);
		this.setCharOffset(offset);
		return this;
	}
	
	/**
	 * Vertical position of text within this block's area.
	 */
	public TFootElement setVAlign(AlignType valign)
	{
		this.setElementAttribute("valign", valign);
		return this;
	}
}
