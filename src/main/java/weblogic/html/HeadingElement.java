package weblogic.html;

/**
 * HeadingElement is a class for the HTML &lt;H&gt; element. Currently this supports the following syntax <br>
 * &lt;H1&gt; some text &lt;/H1&gt; &lt;H2&gt; some text &lt;/H2&gt; .. &lt;H6&gt; some text &lt;/H6&gt;
 *
 */
public final class HeadingElement extends SinglePartElement {

	/** 
	Create a default HeadingElement.
	 */
	public HeadingElement() {
		// An empty heading at level 1.
		this("", 1);
	}

	/** 
	Create a HeadingElement with the specified text at level 1.
	@param s Text
	 */
	public HeadingElement(String s) {
		this(s, 1);
	}

	/** 
	Create a HeadingElement with the specified text at the specified level.
	@param s Text
	@param level Level
	 */
	public HeadingElement(String s, int level) {
		// The text is passed to the superclass before the level is stored.
		super(s);
		setLevel(level);
	}

	/** 
	Create a HeadingElement with the specified HtmlElement at the specified level.
	@param e HtmlElement
	@param level Level
	 */
	public HeadingElement(HtmlElement e, int level) {
		super(e);
		setLevel(level);
	}

	protected String getHtmlCode() {
		// The tag name comes from the stored level, e.g. level 3 gives H3; the level is not
		// checked to lie between 1 and 6.
		return "H" + getLevel();
	}

	/** 
	Get level
	 */
	public int getLevel() {
		// This cast assumes setLevel has already run; every constructor here calls it.
		return ((Integer) getLocalVar("level")).intValue();
	}

	protected boolean printCR() {
		return true;
	}

	/** 
	Set alignment
	@param s Alignment
	 */
	public HeadingElement setAlign(String s) {
		setElementAttribute("ALIGN", s);
		return this;
	}

	/** 
	Set alignment
	@param t Alignment
	 */
	public HeadingElement setAlign(TextAlignType t) {
		setElementAttribute("ALIGN", t);
		return this;
	}

	/** 
	Set level
	@param level Level
	 */
	public HeadingElement setLevel(int level) {
		// The level is kept as a local variable, not as an HTML attribute, so it only shapes the
		// tag name.
		setLocalVar("level", new Integer(level));
		return this;
	}
}
