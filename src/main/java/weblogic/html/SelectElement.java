package weblogic.html;

import java.sql.SQLException;

import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.DataSetException;
import weblogic.db.jdbc.Record;

/**
 *  SelectElement is used to create a HTML Pop-Up menu
 *  Menu choices are defined as Option elements.
 *  @see OptionElement
 */
public final class SelectElement extends MultiPartElement
{
	/**
	 *	Constructor for the SelectElement object
	 *	@param name is the name reported to the server in the form
	 */
	public SelectElement(String name)
	{
		setName(name);
	}


	/**
	 *	Constructor for the SelectElement object
	 *	@param name is the name reported to the server in the form
	 *	@param results DataSet from JDBC object containing either the
	 *	selected item or both the value and option display test for the
	 *	select menu.
	 */
	public SelectElement(String name, DataSet results) throws SQLException,
			DataSetException
	{
		this(name);
		// One column supplies both text and value. Two or more supply text from column 1 and value
		// from column 2, and any further columns are ignored. With no columns, no options are
		// added.
		int numColumns = results.schema().numberOfColumns();
		int numRows = results.size();
		Record next;
		for (int i = 0; i < numRows; i++)
		{
			next = results.getRecord(i);
			if (numColumns == 1)
				addElement(next.getValue(1).toString());
			if (numColumns > 1)
				addElement(next.getValue(1).toString(),
						next.getValue(2).toString());
		}
	}


	/**
	 *	Adds a Option Element with the identical selected text to the pop-up
	 *	menu
	 *	@param    text Text displayed to user in both the menu and in value
	 *	@return   this object
	 */
	public SelectElement addElement(String text)
	{
		// The text doubles as the value submitted with the form.
		addElement(new OptionElement(text));
		return this;
	}


	/**
	 *	Adds a Option Element with the selected text to the pop-up menu
	 *	@param    text Text diplayed to user in menu.
	 *	@param    value Text submitted back with the form.
	 *	@return   this object
	 */
	public SelectElement addElement(String text, String value)
	{
		addElement(new OptionElement(text, value));
		return this;
	}


	/**
	 *	Inserts specified item into pop-up menu.
	 *	@param    option		Option element to be added to pop-up menu.
	 *	@return   this object
	 */
	public SelectElement addElement(OptionElement option)
	{
		addMultiElement(option);
		return this;
	}


	/**
	 *	Returns the Option item at the specified index.
	 *	@param    index		Index of item to be returned.
	 *	@return   OptionElement Option item.
	 */
	public OptionElement getElementAt(int index)
	{
		// The cast holds because this class only adds OptionElement parts.
		return (OptionElement)getMultiElementAt(index);
	}


	/**
	 *	getHtmlCode
	 */
	protected String getHtmlCode()
	{ return "SELECT"; }


	/**
	 *	Returns true if this select menu contains the specified text.
	 */
	public boolean hasElementbyText(String text)
	{
		int i;
		// A null text throws NullPointerException. The scan stops at the first match.
		int numElements = getNumElements();
		for (i = 0; i < numElements; i++)
			if (text.equals(
					getElementAt(i).getText()))
				return true;
		return false;
	}


	/**
	 *	Returns true if this select menu contains the specified value.
	 */
	public boolean hasElementbyValue(String value)
	{
		int i;
		// Compares against getValue, which returns "" for an option without VALUE, so "" matches
		// such options.
		int numElements = getNumElements();
		for (i = 0; i < numElements; i++)
			if (value.equals(
					getElementAt(i).getValue()))

				return true;
		return false;
	}


	/**
	 *	printCR
	 */
	protected boolean printCR()
	{ return true; }


	/**
	 *	Sets menu item with specified text as the default selected item.
	 *	@param    text  Name of OPTION element to be selected in this menu.
	 *	@return   this object
	 */
	public SelectElement selectElementByText(String text)
	{
		int i;
		int numElements = getNumElements();
		// Only the first match is marked. Options already selected stay selected, and no match
		// leaves the menu unchanged.
		for (i = 0; i < numElements; i++)
			if (text.equals(
					getElementAt(i).getText()))
			{
				getElementAt(i).setSelected(true);
				return this;
			}
		return this;
	}


	/**
	 *	Sets menu option with specified value as the default user's
	 *	selection.
	 *	@param    value  Value of option to be selected in this menu.
	 *	@return   this object
	 */
	public SelectElement selectElementByValue(String value)
	{
		int i;
		int numElements = getNumElements();
		// Same rule as selectElementByText, but matched by value.
		for (i = 0; i < numElements; i++)
			if (value.equals(
					getElementAt(i).getValue()))
			{
				getElementAt(i).setSelected(true);
				return this;
			}
		return this;
	}


	/**
	 *	Enables user to select multiple menu items.  Most GUI browsers will use
	 *	a scrolling list format.
	 *	@return   this object
	 */
	public SelectElement setMultipleSelect()
	{
		// Both setMultipleSelect() and setSingleSelect() route through setMultipleSelect(boolean).
		setMultipleSelect(true);
		return this;
	}


	/**
	 *	Determines if multiple items can be selected by the user.  If set to
	 *	true then user can select many items otherwise only allowed to select
	 *	one item from pop up menu.
	 *	@return   this object
	 */
	public SelectElement setMultipleSelect(boolean flag)
	{
		setBooleanAttribute("multiple", flag);
		return this;
	}


	/**
	 *	Name of this menu.  The associated value will be reported when form
	 *	is submitted back to the servlet.
	 */
	public SelectElement setName(String name)
	{
		setQuotedAttribute("name", name);
		return this;
	}


	/**
	 *	Specifies JavaScript code to be run if menu selection changed to
	 *	inactive status
	 *	@return   this object
	 */
	public SelectElement setOnBlur(String script)
	{
		setQuotedAttribute("onblur", script);
		return this;
	}


	/**
	 *	Specifies JavaScript code to be run if the menu selection is
	 *	changed
	 *	@return   this object
	 */
	public SelectElement setOnChange(String script)
	{
		setQuotedAttribute("onchange", script);
		return this;
	}


	/**
	 *	Specifies JavaScript code to be run if the menu receives the
	 *	focus
	 *	@return   this object
	 */
	public SelectElement setOnFocus(String script)
	{
		setQuotedAttribute("onfocus", script);
		return this;
	}


	/**
	 *	Enables user to select only one menu item.  Most GUI browsers will use
	 *	a pop-up menu format.
	 *	@return   this object
	 */
	public SelectElement setSingleSelect()
	{
		setMultipleSelect(false);
		return this;
	}


	/**
	 *	Sets size of visible selected items.  If set greater than 1, then
	 *	popup menu will turn into a scrolling list.
	 *	@return   this object
	 */
	public SelectElement setSize(int size)
	{
		// Written unquoted and unchecked. Values above 1 turn the pop-up into a scrolling list.
		setElementAttribute("size", size);
		return this;
	}


	/**
	 *	Positions an integer argument of this current element in the tabbing
	 *	order for the current document.
	 */
	public SelectElement setTabindex(int index)
	{
		// Written as a quoted string, the same form the String overload uses.
		setQuotedAttribute("tabindex", String.valueOf(index));
		return this;
	}


	/**
	 *	Positions an string argument of this current element in the tabbing
	 *	order for the current document.
	 */
	public SelectElement setTabindex(String index)
	{
		setQuotedAttribute("tabindex", index);
		return this;
	}

}
