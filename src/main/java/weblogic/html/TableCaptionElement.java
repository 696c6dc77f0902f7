package weblogic.html;

/**
 * Caption block of an HTML table.  Can hold an element within itself.
 * <br>
 */
public final class TableCaptionElement extends SinglePartElement
{
	/**
	 * Default Initializer
	 */
	public TableCaptionElement()
	{
	}
	
	/**
	 * Taking in the content of the final caption as a String.
	 * Applies default_align when it is set.
	 * @param content caption text
	 */
	public TableCaptionElement(String content)
	{
		this(new StringElement(content));

		// The shared default applies only to captions built from a String, and it is read at
		// construction time.
		if (default_align != null) this.setAlign(default_align);
	}
	
	/** 
	 * Taking in the value of the final caption as an HtmlElement
	 * @param element caption content
	 */
	public TableCaptionElement(HtmlElement element)
	{
		this.setElement(element);
	}
	
	/**
	 * @return "CAPTION"
	 */
	protected String getHtmlCode()
	{
		return "CAPTION";
	}
	
	/**
	 * Captions are moved to the next line
	 */
	protected boolean printCR()
	{
		return true;
	}
	
	/**
	 * Alignment of the caption.  Please see AlignType
	 */
	public TableCaptionElement setAlign(AlignType align)
	{
		this.setElementAttribute("ALIGN", align);
		return this;
	}

	/**
	 * Shared by every caption; null means no alignment is set.
	 */
	public static AlignType default_align = null;
}
