package weblogic.html;

/**
 * <code>SpacerElement<code> represents the SPACER element of HTML.
 * Using this object you can create white space in a SPACER element.
 * This is only useful with Netscape.
 */
public final class SpacerElement extends SinglePartElement
{
	/**
	 *  Creates a SPACER element with the specified size
	 */
	public SpacerElement(int size)
	{
		// Only SIZE is set. TYPE is left out.
		setSize(size);
	}


	public SpacerElement(AlignType align, int width, int height)
	{
		// This form always sets TYPE to block before applying alignment and dimensions.
		setType(SpacerType.block);
		setAlign(align);
		setWidth(width);
		setHeight(height);
	}


	public SpacerElement(SpacerType type, int size)
	{
		setType(type);
		setSize(size);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "SPACER"; }


	/**
	 *	printBody
	 */
	protected boolean printBody()
	{ return false; }


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return false; }


	/**
	 *	printEndingTag
	 */
	protected boolean printEndingTag()
	{ return false; }


	/**
	 *	setAlign
	 */
	public SpacerElement setAlign(AlignType align)
	{
		setElementAttribute("ALIGN", align);
		return this;
	}


	/**
	 *	setHeight
	 */
	public SpacerElement setHeight(int height)
	{
		setElementAttribute("HEIGHT", height);
		return this;
	}


	/**
	 *	Set size
	 */
	public SpacerElement setSize(int size)
	{
		setElementAttribute("SIZE", size);
		return this;
	}


	/**
	 *	Set type of SPACER object ( vertical, horizontal )
	 */
	public SpacerElement setType(SpacerType type)
	{
		// A null type throws NullPointerException here.
		setElementAttribute("TYPE", type.getType());
		return this;
	}


	/**
	 *	setWidth
	 */
	public SpacerElement setWidth(int width)
	{
		setElementAttribute("WIDTH", width);
		return this;
	}

}
