package weblogic.html;

import java.awt.Color;

/**
 * FrameSetElement is a class for the HTML &lt;FRAMESET&gt; element. Currently this class supports the FRAME
 * element from this it creates a FRAMESET element
 *
 */
public final class FrameSetElement extends MultiPartElement {

	/** 
	Add FrameElement
	@param e FrameElement
	 */
	public FrameSetElement addElement(FrameElement e) {
		addMultiElement(e);
		return this;
	}

	/** 
	Add FrameSetElement
	@param e FrameSetElement
	 */
	public FrameSetElement addElement(FrameSetElement e) {
		addMultiElement(e);
		return this;
	}

	/** 
	Add NoFramesElement
	@param e NoFramesElement
	 */
	public FrameSetElement addElement(NoFramesElement e) {
		addMultiElement(e);
		return this;
	}

	/** 
	Get HtmlElement at specified index
	@param i Index
	 */
	public HtmlElement getElementAt(int i) {
		return getMultiElementAt(i);
	}

	protected String getHtmlCode() {
		return "FRAMESET";
	}

	protected boolean printCR() {
		return true;
	}

	protected boolean printEndingTag() {
		return true;
	}

	/** 
	Set border width
	@param width Border width
	 */
	public FrameSetElement setBorder(int width) {
		// Quotes are added by hand because setElementAttribute does not add them, e.g. width 2
		// gives BORDER="2".
		setElementAttribute("BORDER", "\"" + width + "\"");
		return this;
	}

	/** 
	Set border color
	@param c Border color
	 */
	public FrameSetElement setBorderColor(Color c) {
		// Same six-digit padding as the frame version, but the value is wrapped in quotes here.
		String s = Integer.toString((c.getRGB() & 0x00FFFFFF), 16);
		while (s.length() < 6) {
			s = "0" + s;
		}
		setElementAttribute("BORDERCOLOR", "\"#" + s + "\"");
		return this;
	}

	/** 
	Set border color
	@param borderColor Border color
	 */
	public FrameSetElement setBorderColor(String borderColor) {
		// A null color is written as the text "null" inside the quotes.
		setElementAttribute("BORDERCOLOR", "\"" + borderColor + "\"");
		return this;
	}

	/** Sets a comma separated list of FRAME COLS */
	public FrameSetElement setCols(String cols) {
		setQuotedAttribute("COLS", cols);
		return this;
	}

	/** 
	Set FRAME border
	@param show Whether FRAME border is shown
	 */
	public FrameSetElement setFrameBorder(boolean show) {
		if (show)
			setElementAttribute("FRAMEBORDER", "YES");
		else
			setElementAttribute("FRAMEBORDER", "NO");
		return this;
	}

	/** 
	Set script to be executed on load
	@param s Script
	 */
	public FrameSetElement setOnLoad(String s) {
		setQuotedAttribute("onLoad", s);
		return this;
	}

	/** 
	Set script to be executed on load
	@param e Script
	 */
	public FrameSetElement setOnLoad(ScriptElement e) {

		// The script element's whole toString() output becomes the attribute value.
		setQuotedAttribute("onLoad", e.toString());
		return this;
	}

	/** 
	Set script to be executed on unload
	@param s Script
	 */
	public FrameSetElement setOnUnload(String s) {
		setQuotedAttribute("onUnload", s);
		return this;
	}

	/** 
	Set script to be executed on unload
	@param e Script
	 */
	public FrameSetElement setOnUnload(ScriptElement e) {
		setQuotedAttribute("onUnload", e.toString());
		return this;
	}

	/** Sets a comma separated list of FRAME ROWS */
	public FrameSetElement setRows(String rows) {
		setQuotedAttribute("ROWS", rows);
		return this;
	}

	/**
	 * Public, non-final names of the onLoad and onUnload attributes; setOnLoad and setOnUnload
	 * write their literals and do not read these fields.
	 */
	public static String onLoadScript = "onLoad";
	public static String onUnloadScript = "onUnload";
}
