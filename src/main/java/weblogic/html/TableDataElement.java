package weblogic.html;

import java.awt.Color;

/**
 * This is a cell or value within a table element.
 * Contains an element within itself.
 * <br>
 */
public class TableDataElement extends SinglePartElement
{
	/**
	 * The content of this cell as a StringElement.
	 */
	protected StringElement contents;
	
	/**
	 * The class also holds onto the original HtmlElement.
	 */
	protected HtmlElement  val = null;

	/**
	 * Initializes contents to the empty String ""
	 */
	public TableDataElement()
	{
		// The chained constructor leaves val as an empty StringElement; contents is then replaced
		// with a new empty element.
		this("");
		this.contents = new StringElement("");
	}

	/**
	 * Constructs a new TableDataElement from a String.
	 * @param value content
	 */
	public TableDataElement(String value)
	{
		setElement(value);
		contents = new StringElement(value);
		this.val = new StringElement(value);
	}
	
	/**
	 * Constructs a new TableDataElement from an HtmlElement.
	 * @param element content
	 */
	public TableDataElement(HtmlElement element)
	{
		setElement(element);
		// Snapshots the element's text now; later changes to element are not seen in contents, but
		// val still refers to it.
		contents = new StringElement(element);
		this.val = element;
	}
	
	/**
	 * Returns the content of this cell as a StringElement.
	 */
	public StringElement getContents()
	{
		return contents;
	}
	
	/**
	 * @return "TD"
	 */
	protected String getHtmlCode()
	{
		return "TD";
	}
	
	/**
	 * Returns the HtmlElement that this object holds.
	 */
	public HtmlElement getHtmlElement()
	{
		return this.val;
	}
	
	/**
	 * Since table data is local, don't return new line
	 */
	protected boolean  printCR()
	{
		return false;
	}

	/**
	 * Aligment of text within this cell. Please see AlignType
	 * @param align alignment
	 */
	public TableDataElement setAlign(AlignType align)
	{
		this.setElementAttribute("ALIGN", align);
		return this;
	}

	/**
	 * URI for background photo
	 * @param URI background image location
	 */
	public TableDataElement setBackground(String URI)
	{
		this.setElementAttribute("BACKGROUND", URI);
		return this;
	}
	
	/**
	 * Converts the RGB value of the color to a "#rrggbb" hex string
	 * and sets it as the background color.
	 * @see java.awt.Color#getRGB()
	 */
	public TableDataElement setBgColor(Color color)
	{
		// The mask drops the alpha byte; zero padding follows, so for example blue 0x0000FF
		// becomes "#0000ff".
		String hexcode = Integer.toString(color.getRGB() & 0x00FFFFFF, 16);
				
		// Integer.toString leaves out leading zeros, so pad to exactly six digits.
		while (hexcode.length() < 6)
			hexcode = "0" + hexcode;
		
		return this.setBgColor('#' + hexcode);
	}
	
	/**
	 * Doesn't check string entered, it is up to the developer to
	 * make sure that correct coloration values are chosen.
	 *
	 * @param color for the background of this tableDataElement
	 */
	public TableDataElement setBgColor(String color)
	{
		this.setElementAttribute("BGCOLOR", color);
		return this;
	}
	
	/**
	 * Support this quantity of vertical columns
	 */
	public TableDataElement setColSpan(int colspan)
	{
		this.setElementAttribute("COLSPAN", colspan);
		return this;
	}
	
	/**
	 * Hint at row height
	 */
	public TableDataElement setHeight(int height)
	{
		this.setElementAttribute("HEIGHT", height);
		return this;
	}
	
	/**
	 * Suppress word wrapping - generally not recommended!
	 */
	public TableDataElement setNoWrap(boolean nowrap)
	{
		this.setBooleanAttribute("NOWRAP", nowrap);
		return this;
	}

	/**
	 * Support this quantity of horizontal rows
	 */
	public TableDataElement setRowSpan(int rowspan)
	{
		this.setElementAttribute("ROWSPAN", rowspan);
		return this;
	}

	/**
	 * Vertical positioning of text within this cell
	 */
	public TableDataElement setVAlign(AlignType valign)
	{
		this.setElementAttribute("VALIGN", valign);
		return this;
	}

	/**
	 * Hint at column width
	 */
	public TableDataElement setWidth(String width)
	{
		this.setElementAttribute("WIDTH", width);
		return this;
	}
}
