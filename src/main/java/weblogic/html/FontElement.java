package weblogic.html;

import java.awt.Color;

/**
 * FontElement is a class for the HTML <FONT> element. Currently this supports the following syntax <br>
 * &lt;FONT size=1 color=red&gt; some text &lt;/FONT&gt; The SIZE can be absolute or relative. Absolute values go
 * from 1 to 7. Or use +/- to make them relative to the BASEFONT(<BASEFONT SIZE=5> makes size=0 be 5)
 *
 */
public final class FontElement extends SinglePartElement {

	/** 
	Create a default FontElement (empty)
	 */
	public FontElement() {
		// Passes a null size and null color, so neither SIZE nor COLOR is set; only the empty text
		// body is stored.
		this(null, null, "");
	}

	/** 
	Create a FontElement with specified size and text
	@param sz Font size
	@param s Text
	 */
	public FontElement(int sz, String s) {
		this(sz, null, new StringElement(s));
		
	}

	/** 
	Create a FontElement with specified size, color and text
	@param sz Font size
	@param color Font color
	@param s Text
	 */
	public FontElement(int sz, String color, String s) {
		this(sz, color, new StringElement(s));
	}

	/** 
	Create a FontElement with specified size, color and element
	@param sz Font size
	@param color Font color
	@param e HtmlElement
	 */
	public FontElement(int sz, String color, HtmlElement e) {
		// An int size is turned into its decimal string, so -1 becomes "-1" and a size of 0
		// becomes "0", which is still written, unlike setFontSize(int).
		this(String.valueOf(sz), color, e);
	}

	/** 
	Create a FontElement with specified size and element
	@param sz Font size
	@param e HtmlElement
	 */
	public FontElement(int sz, HtmlElement e) {
		this(sz, null, e);
	}

	/** 
	Create a FontElement with specified text
	@param s Text
	 */
	public FontElement(String s) {
		this(null, null, new StringElement(s));
	}

	/** 
	Create a FontElement with specified size and text
	@param sz Font size
	@param s Text
	 */
	public FontElement(String sz, String s) {
		this(sz, null, new StringElement(s));
	}

	/** 
	Create a FontElement with specified size, color and text
	@param sz Font size
	@param color Font color
	@param s Text
	 */
	public FontElement(String sz, String color, String s) {
		setFontSize(sz);
		setFontColor(color);
		setElement(s);
	}

	/** 
	Create a FontElement with specified size, color and element
	@param sz Font size
	@param color Font color
	@param e HtmlElement
	 */
	public FontElement(String sz, String color, HtmlElement e) {
		setFontSize(sz);
		setFontColor(color);
		setElement(e);
	}

	/** 
	Create a FontElement with specified size and element
	@param sz Font size
	@param e HtmlElement
	 */
	public FontElement(String sz, HtmlElement e) {
		this(sz, null, e);
	}

	protected String getHtmlCode() {
		return "FONT";
	}

	/** 
	Set Font color
	@param c Font color
	 */
	public FontElement setFontColor(Color c) {
		// Masking with 0x00FFFFFF drops the alpha byte so only RGB is written, e.g. pure blue
		// gives "ff" before padding.
		String s = Integer.toString((c.getRGB() & 0x00FFFFFF), 16);

		// Left-pads to six hex digits, so "ff" becomes "0000ff" and the attribute reads "#0000ff".
		while (s.length() < 6) {
			s = "0" + s;
		}
		setQuotedAttribute("COLOR", "#" + s);
		return this;
	}

	/** 
	Set Font color
	@param c Font color
	 */
	public FontElement setFontColor(String c) {

		// A null or empty color leaves any earlier COLOR attribute as it was instead of writing an
		// empty one.
		if (c != null && !c.equals(""))
			setQuotedAttribute("COLOR", c);

		return this;
	}

	/** 
	Set Font face
	@param f Font face
	 */
	public FontElement setFontFace(String f) {
		setQuotedAttribute("FACE", f);
		return this;
	}

	/** 
	Set Font size
	@param fs Font size
	 */
	public FontElement setFontSize(int fs) {

		// Zero means "no size" here, so SIZE is not written; relative sizes such as +1 or -2 still
		// are.
		if (fs != 0)
			setQuotedAttribute("SIZE", String.valueOf(fs));
		return this;
	}

	/** 
	Set Font size
	@param fs Font size
	 */
	public FontElement setFontSize(String fs) {

		// A null or empty size is ignored, leaving any earlier SIZE as it was.
		if (fs == null)
			return this;
		if (!fs.equals(""))
			setQuotedAttribute("SIZE", fs);
		return this;
	}
}
