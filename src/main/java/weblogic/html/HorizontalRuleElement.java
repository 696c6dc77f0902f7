package weblogic.html;

/**
 * HorizontalRuleElement is a class for the HTML &lt;HR&gt; element.
 *
 */
public final class HorizontalRuleElement extends SinglePartElement {

	protected String getHtmlCode() {
		return "HR";
	}

	protected boolean printCR() {
		return true;
	}

	/**
	 * HR is an empty element, so no closing tag is printed.
	 */
	protected boolean printEndingTag() {
		return false;
	}

	/** 
	Set alignment
	@param a Alignment
	 */
	public HorizontalRuleElement setAlign(AlignType a) {
		setElementAttribute("ALIGN", a);
		return this;
	}

	/** 
	Disable shading of the HorizontalRuleElement
	 */
	public HorizontalRuleElement setNoshade() {
		setBooleanAttribute("NOSHADE");
		return this;
	}

	/** 
	Set HorizontalRuleElement size
	@param size HorizontalRuleElement size
	 */
	public HorizontalRuleElement setSize(int size) {
		// The int is written as its decimal string inside quotes.
		setQuotedAttribute("SIZE", String.valueOf(size));
		return this;
	}

	/** 
	Set HorizontalRuleElement size
	@param size HorizontalRuleElement size
	 */
	public HorizontalRuleElement setSize(String size) {
		setQuotedAttribute("SIZE", size);
		return this;
	}

	/** 
	Set HorizontalRuleElement width
	@param width HorizontalRuleElement width
	 */
	public HorizontalRuleElement setWidth(String width) {
		setQuotedAttribute("WIDTH", width);
		return this;
	}
}
