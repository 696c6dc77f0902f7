package weblogic.html;

/**
 * FormElement is a class toperform elementary handling of HTML forms. Currently this class supports adding one or
 * more HtmlElements as fields(complete with fieldname, type etc) and returns the form mapped into elements,
 * viz. &lt;FORM&gt; &lt;element 1&gt; &lt;element 2&gt; .. &lt;element n&gt; &lt;/FORM&gt;
 *
 */
public final class FormElement extends MultiPartElement {

	/** 
	Create a FormElement with the specified action and method
	@param action Send form to this URL
	@param method Method
	 */
	public FormElement(String action, String method) {
		// A null encoding type is passed on to setEncType unchanged.
		this(action, method, null);
	}

	/** 
	Create a FormElement with the specified action, method and encoding type
	@param action Send form to this URL
	@param method Method
	@param encType Encoding type
	 */
	public FormElement(String action, String method, String encType) {
		// Attributes are set in the order action, method, enctype; each goes through
		// setQuotedAttribute, and null values are not checked here.
		setAction(action);
		setMethod(method);
		setEncType(encType);
	}

	/** 
	Add element
	@param s Element to be added
	 */
	public FormElement addElement(String s) {
		// The text is wrapped in a StringElement so that it prints as a form child like any other
		// element.
		addMultiElement(new StringElement(s));
		return this;
	}

	/** 
	Add element
	@param e Element to be added
	 */
	public FormElement addElement(HtmlElement e) {
		addMultiElement(e);
		return this;
	}

	/** 
	Get element at specified index
	@param i Array index
	 */
	public HtmlElement getElementAt(int i) {
		// Index rules, and what happens when the index is out of range, are those of
		// getMultiElementAt.
		return getMultiElementAt(i);
	}

	protected String getHtmlCode() {
		return "FORM";
	}

	/**
	 * Returning true asks the base class to print a line break around the FORM tag.
	 */
	protected boolean printCR() {
		return true;
	}

	/** 
	Set action
	@param action Send form to this URL
	 */
	public FormElement setAction(String action) {
		setQuotedAttribute("ACTION", action);
		return this;
	}

	/** 
	Set encoding type
	@param encType Encoding type
	 */
	public FormElement setEncType(String encType) {
		setQuotedAttribute("ENCTYPE", encType);
		return this;
	}

	/** 
	Set method
	@param method Method
	 */
	public FormElement setMethod(String method) {
		setQuotedAttribute("METHOD", method);
		return this;
	}

	/** 
	Set name
	@param name Name
	 */
	public FormElement setName(String name) {
		setQuotedAttribute("NAME", name);
		return this;
	}

	/** 
	Set script to be executed on submit
	@param s Script
	 */
	public FormElement setOnSubmit(String s) {
		setQuotedAttribute("ONSUBMIT", s);
		return this;
	}

	/** 
	Set target
	@param target Target window for viewing response
	 */
	public FormElement setTarget(String target) {
		setQuotedAttribute("TARGET", target);
		return this;
	}

	/** 
	Set target
	@param t Target window for viewing response
	 */
	public FormElement setTarget(WindowName t) {
		// A WindowName target goes through setElementAttribute, not setQuotedAttribute as the
		// String overload does.
		setElementAttribute("TARGET", t);
		return this;
	}
}
