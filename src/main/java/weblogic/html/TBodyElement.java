package weblogic.html;

/**
 * Groups rows within the body of a table (<b>TBODY</b>).
 */
public final class TBodyElement extends MultiPartElement
{
	/**
	 * A TBodyElement has a one to many relationship with the TableRowElement.
	 * Only instances of the TableRowElement class can be contained within the
	 * TBodyElement.<p>
	 *
	 * @param row Any row specifier
	 * @see weblogic.html.TableRowElement
	 */
	public TBodyElement addElement(TableRowElement row)
	{
		// Rows are added in order and written in that order.
		this.addMultiElement(row);
		
		return this;
	}
	
	/**
	 * @return "TBODY"
	 */
	protected String getHtmlCode()
	{
		return "TBODY";
	}
	
	protected boolean printCR()
	{
		return true;
	}
	
	/**
	 * Use this block's origin as a reference point.
	 */
	public TBodyElement setAlign(AlignType align)
	{
		this.setElementAttribute("align", align);
		return this;
	}
	
	/**
	 * Alignment character.
	 */
	public TBodyElement setCharAlign(String character)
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
	public TBodyElement setCharOffset(int charoffset)
	{
		this.setQuotedAttribute("charoff", String.valueOf(charoffset));
		return this;
	}
	
	/**
	 * Convenience method.
	 */
	public TBodyElement setCharOffset(String character, int offset)
	{
		// Sets align, char and charoff in one call.
		this.setCharAlign(character);
		this.setCharOffset(offset);
		return this;
	}
	
	/**
	 * Vertical position of text within this block's area.
	 */
	public TBodyElement setVAlign(AlignType valign)
	{
		this.setElementAttribute("valign", valign);
		return this;
	}
}
