package weblogic.html;

import java.awt.Color;

/**
 * FrameElement is a class for the HTML &lt;FRAME&gt; element. Currently this class supports the FRAME element of
 * the &lt;FRAMESET&gt; element
 *
 */
public final class FrameElement extends SinglePartElement {

	/** 
	Create a default FrameElement
	 */
	public FrameElement() {
		// The default frame still writes SRC with an empty value.
		this("");
	}

	/** 
	Create a FrameElement with specified source
	@param src Source URL
	 */
	public FrameElement(String src) {
		setSource(src);
	}

	protected String getHtmlCode() {
		return "FRAME";
	}

	/**
	 * A FRAME has no body, so only the tag and its attributes are printed.
	 */
	protected boolean printBody() {
		return false;
	}

	protected boolean printCR() {
		return true;
	}

	protected boolean printEndingTag() {
		return true;
	}

	/** 
	Set border color
	@param c Border color
	 */
	public FrameElement setBorderColor(Color c) {
		// Drops alpha and left-pads to six hex digits, e.g. RGB 0x00ff00 gives "#00ff00".
		String s = Integer.toString((c.getRGB() & 0x00FFFFFF), 16);

		while (s.length() < 6) {
			s = "0" + s;
		}
		// Written unquoted through setElementAttribute, unlike FrameSetElement, which adds the
		// quotes itself.
		setElementAttribute("BORDERCOLOR", "#" + s);
		return this;
	}

	/** 
	Set border color
	@param c Border color
	 */
	public FrameElement setBorderColor(String c) {
		setElementAttribute("BORDERCOLOR", c);
		return this;
	}

	/** 
	Set framme border
	@param show Specify whether frame border is shown
	 */
	public FrameElement setFrameBorder(boolean show) {

		if (show)
			setElementAttribute("FRAMEBORDER", "YES");
		else
			setElementAttribute("FRAMEBORDER", "NO");
		return this;
	}

	/** 
	Set margin height
	@param i Margin height
	 */
	public FrameElement setMarginHeight(int i) {
		setMarginHeight(String.valueOf(i));
		return this;
	}

	/** 
	Set margin height
	@param s Margin height
	 */
	public FrameElement setMarginHeight(String s) {
		setQuotedAttribute("MARGINHEIGHT", s);
		return this;
	}

	/** 
	Set margin width
	@param i Margin width
	 */
	public FrameElement setMarginWidth(int i) {
		setMarginWidth(String.valueOf(i));
		return this;
	}

	/** 
	Set margin width
	@param s Margin width
	 */
	public FrameElement setMarginWidth(String s) {
		setQuotedAttribute("MARGINWIDTH", s);
		return this;
	}

	/** 
	Set name
	@param name Frame name
	 */
	public FrameElement setName(String name) {
		setQuotedAttribute("NAME", name);
		return this;
	}

	/** 
	Set window name
	@param t Window name
	 */
	public FrameElement setName(WindowName t) {
		// The WindowName is stored by its toString() text; a null t throws.
		setQuotedAttribute("NAME", t.toString());
		return this;
	}

	/** 
	Disables resizing
	 */
	public FrameElement setNoResize() {
		setBooleanAttribute("NORESIZE");
		return this;
	}

	/** 
	Set script to be executed after frame loads
	@param s Script
	 */
	public FrameElement setOnLoad(String s) {
		// The attribute name is written in mixed case as onLoad, and the same goes for onUnload
		// below.
		setQuotedAttribute("onLoad", s);
		return this;
	}

	/** 
	Set script to be executed after frame unloads
	@param s Script
	 */
	public FrameElement setOnUnload(String s) {
		setQuotedAttribute("onUnload", s);
		return this;
	}

	/** 
	Set scroll bars
	@param s Scroll bars
	 */
	public FrameElement setScrolling(ScrollType s) {
		setElementAttribute("SCROLLING", s);
		return this;
	}

	/** 
	Set source
	@param src Source URL
	 */
	public FrameElement setSource(String src) {
		setQuotedAttribute("SRC", src);
		return this;
	}

}
