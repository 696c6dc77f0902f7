/*
 * Holds an Integer value in a TypedField. The protected constructor switches the format to parse
 * integers only, sets the increment (1 by default) and stores the initial value. setValue
 * truncates any Number to int before setInteger and setIntegerValue hand it to TypedField.
 * setValueRaw fires an "integer" change only when the value really changes.
 */
package weblogic.tools.ui.jvalidate;

import java.beans.PropertyVetoException;
import java.text.NumberFormat;

public class IntegerField extends TypedField {

    private static final int DEFAULT_INCREMENT_AMOUNT = 1;



  public IntegerField() {
	this(new Integer(0), NumberFormat.getInstance(), DEFAULT_INCREMENT_AMOUNT);
    } 


  public IntegerField(int value, int incrementAmount) {
	this(new Integer(value), NumberFormat.getInstance(), incrementAmount);
    }


  public IntegerField(Integer value) {
	this(value, NumberFormat.getInstance(), DEFAULT_INCREMENT_AMOUNT);
    }


  protected IntegerField(Integer value, NumberFormat f, int inc) {
	super();
	// A null format skips the integer-only switch and is passed to setFormat unchanged.
	if (f != null)
	    f.setParseIntegerOnly(true);
	setFormat(f);
	setIncrement(inc);
	// A veto on the initial value is ignored.
	try {
	    setIntegerValue(value);
	} catch (PropertyVetoException exc) {
	}
    }


  public IntegerField(String value) {
	this();
	setText(value);
    }


  public IntegerField(String value, int columns) {
	this();
	setColumns(columns);
	setText(value);
    }


  public IntegerField(String value, NumberFormat format) {
	this();
	setFormat(format);
	setText(value);
    }


  public int getIncrement() {

	int result = DEFAULT_INCREMENT_AMOUNT;

	// A null increment object falls back to 1.
	Integer inc = (Integer)getIncrementObject();

	if (inc != null)
	    result = inc.intValue();

	return result;
    }


  public int getInteger() {

	return getIntegerValue().intValue();
    }


  public Integer getIntegerValue() {
	Number number = (Number)getValue();

	// A null value reads as 0.
	if (number == null)
	    number = new Integer(0);

	return new Integer(number.intValue());
    }



  /**
   * Example: value 10, increment 5 and amount -2 set 0. A null value does nothing, and an int sum
   * past the range wraps.
   */
  public void nudge(int amount) {
	Number number = (Number) getValue();

	if (number != null) {
	    int n = number.intValue();
	    int nudgeValue = getIncrement() * amount;

	    n += nudgeValue;

	    try {
		setInteger(n);
	    } catch (PropertyVetoException exc) {
	    }
	}
    }



  public void setIncrement(int value) {

	setIncrementObject(new Integer(value));
    }



  public void setInteger(int value) throws PropertyVetoException {
	setIntegerValue(new Integer(value));
    }


  public void setIntegerValue(Integer value) throws PropertyVetoException {
	// Unlike DoubleField, no rounding is applied before the value goes to TypedField.
	super.setValue(value);
    }


  public void setValue(Object newValue) throws PropertyVetoException {
	/** Only allow Number objects to be set */

	if (newValue == null || !(newValue instanceof Number)) {
	    throw new IllegalArgumentException();
	}

	// intValue truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
	int value = ((Number)newValue).intValue();    /* unbox */

	setInteger(value);
    }


  public void setValueRaw(Object newValue) throws PropertyVetoException {
	    /* Nothing happens if the new object equals the current value
	       (according to its 'equals' method); otherwise the value is
	       set and an 'integer' property change event is fired.
	       */

	Object oldValue = value;

	// An equal value returns early, so no "integer" event is fired.
	if (newValue.equals(oldValue))
	    return;

	super.setValueRaw(newValue);

	firePropertyChange("integer", oldValue, newValue);
    }



}
