package weblogic.html;

/**
 * This element provides a mechanism for including style sheet material
 * within an HTML document.  The type defaults to text/css.
 * <p>
 *
 * The contents are written as-is.
 */
public final class StyleElement extends SinglePartElement
{
	public StyleElement()
	{
		// Only the default constructor sets the text/css type; the other constructors set their
		// own.
		this.setType(MimeType.textCss);
	}
	
	/**
	 * Create using string representation
	 */
	public StyleElement(String type, String content)
	{
		this.setType(type);
		this.setContents(new StringElement(content));
	}
	
	/**
	 * Create using MimeType and HtmlElement
	 */
	public StyleElement(MimeType type, HtmlElement content)
	{
		this.setType(type.toString());
		this.setContents(content);
	}

	/**
	 * @return "STYLE"
	 */
	protected String  getHtmlCode()
	{
		return "STYLE";
	}
	
	protected boolean printBody()
	{
		return true;
	}
	
	protected boolean printCR()      // return true if advanced to next line
	{
		return true;
	}
	
	protected boolean printEndingTag()
	{
		// A closing tag is always written so the style text is bounded.
		return true;  // many tags do not have closing elements
	}

	/**
	 * Workhorse method for <b>Style</b> element.  This is really a pseudo
	 * method and should only be used if you are comfortable with style
	 * definitions.  The String that is passed in will be written as-is.
	 */
	public StyleElement setContents(String style)
	{
		this.setElement(new StringElement(style));
		return this;
	}
	
	/**
	 * Using an HtmlElement as style.  This will be a pre-built or
	 * metamorphosed sequence of HtmlElements.
	 */
	public StyleElement setContents(HtmlElement style)
	{
		this.setElement(style);
		return this;
	}

	/**
	 * Adds style sheet information based on Media type.
	 * See MediaType for details.
	 * @param media media type to set
	 * @param and true is appending; false for replacing MediaType
	 */
	public StyleElement setMedia(MediaType media, boolean and)
	{
		String newmedia = media.toString();
		
		// Choosing all always replaces the list, even when appending is requested, since any other
		// type would be redundant.
		if (media == MediaType.all)
		{
			this.setQuotedAttribute("media", newmedia);
		}
		else if (and)
		{
			String oldmedia = this.getQuotedAttribute("media");
			
			// With no media set yet, appending just sets the single type; otherwise types
			// accumulate as "a, b".
			if (oldmedia.equals(""))
				newmedia = media.toString();
			else
				newmedia = oldmedia + ", " + media.toString();
			
			this.setQuotedAttribute("media", newmedia);
		}
		else // replace media
		{
			this.setQuotedAttribute("media", newmedia);
		}

		return this;
	}

	/**
	 * Matches a Notation name.
	 */
	public StyleElement setNotation(String notation)
	{
		this.setQuotedAttribute("NOTATION", notation);
		return this;
	}
	
	/**
	 * Advisory title for Cascaded Style Sheet.
	 */
	public StyleElement setTitle(String title)
	{
		this.setQuotedAttribute("title", title);
		return this;
	}
	
	/**
	 * Style sheet language.
	 */
	public StyleElement setType(String type)
	{
		this.setQuotedAttribute("type", type);
		return this;
	}
	
	public StyleElement setType(MimeType type)
	{
		this.setQuotedAttribute("type", type.toString());
		return this;
	}
}
