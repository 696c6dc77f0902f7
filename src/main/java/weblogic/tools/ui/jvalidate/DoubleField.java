/*
 * Holds a Double value in a TypedField. The constructors set the format and the increment (0.1 by
 * default) and then store the initial value. setValue, setDouble and setDoubleValue funnel every
 * write through round before handing it to TypedField, and setValueRaw fires a "double" change
 * only when the stored value really changes. nudge steps the value by the increment times a count.
 */
package weblogic.tools.ui.jvalidate;

import java.beans.PropertyVetoException;
import java.text.NumberFormat;

public class DoubleField extends TypedField {

    /**
     * Zero disables rounding; any other value snaps the fractional part to a multiple of it.
     */
    private double roundingFactor = 0.0;

    private static final double DEFAULT_INCREMENT_AMOUNT = 0.1;



  public DoubleField() {
	this(new Double(0.0), NumberFormat.getInstance(), DEFAULT_INCREMENT_AMOUNT);
    }


  public DoubleField(double value) {
	this(new Double(value), NumberFormat.getInstance(), DEFAULT_INCREMENT_AMOUNT);
    }


  public DoubleField(double value, double increment) {
	this(new Double(value), NumberFormat.getInstance(), increment);
    }


  public DoubleField(int columns) {
	this();
	setColumns(columns);
    }


  protected DoubleField(Double value, NumberFormat format, double increment) {
	super();
	setFormat(format);
	setIncrement(increment);
	// A veto on the initial value is ignored, leaving whatever value TypedField started with.
	try {
	    setDoubleValue(value);
	} catch (PropertyVetoException exc) {
	}
    }


  public DoubleField(String value) {
	this();
	setText(value);
    }


  public DoubleField(String value, int columns) {
	this();
	setColumns(columns);
	setText(value);
    }


  public DoubleField(String value, NumberFormat format) {
	this();
	setFormat(format);
	setText(value);
    }


  public double  getDouble() {
	return getDoubleValue().doubleValue();
    }



  /**
   * A null value reads as 0.0, and each call returns a new Double.
   */
  public Double getDoubleValue() {
	Number number = (Number)getValue();
	if (number == null) {
	    number = new Double(0.0);
	}

	return new Double(number.doubleValue());
    }



  public double getIncrement() {

	double result = DEFAULT_INCREMENT_AMOUNT;

	// A null increment object falls back to 0.1.
	Double inc = (Double)getIncrementObject();

	if (inc != null)
	    result = inc.doubleValue();

	return result;
    }



  public double getRoundingFactor() {
	return roundingFactor;
    }



  /**
   * Example: value 1.0, increment 0.1 and amount -3 set about 0.7, which is then rounded. A null
   * value does nothing, and a veto is swallowed.
   */
  public void nudge(int amount) {
	Number number = (Number) getValue();

	if (number != null) {
	    double d = number.doubleValue();
	    double nudgeValue = getIncrement() * amount;

	    d += nudgeValue;

	    try {
		setDouble(d);
	    } catch (PropertyVetoException exc) {
	    }


	}
    }



  public double round(double v) {
	/** This routine rounds v to the nearest increment of roundingFactor.  If roundingFactor is 0, then this routine does nothing.
	    */

	double result = v;    /* default */

	if (roundingFactor == 0.0)
	    return result;

	// Only the fraction above floor(v) is snapped, so 2.3 splits into 2 and about 0.3; for a
	// negative value, -1.3 splits into -2 and about 0.7.
	double i = Math.floor(v);
	double frac = v - i;

	double closestMatch = frac;
	long   closestMultiplier = 0;

	// For a factor of 0.25, max is 4 and the candidates are 0, 0.25, 0.5 and 0.75; 2.3 is closest
	// to 0.25 and becomes 2.25.
	long max = Math.round(1.0/roundingFactor);

	for (long j = 0;  j < max;  j++) {
	    double candidate = j*roundingFactor;
	    double diff = Math.abs(frac - candidate);

	    // Because of <=, a tie goes to the larger multiple: 2.375 with a factor of 0.25 ties
	    // between 0.25 and 0.5 and gives 2.5.
	    if (diff <= closestMatch) {
		closestMatch = diff;
		closestMultiplier = j;
	    }
	}

	result = i + roundingFactor*closestMultiplier;

	return result;
    }



  public void setDouble(double value) throws PropertyVetoException {
	setDoubleValue(new Double(value));
    }

  public void setDoubleValue(Double v) throws PropertyVetoException {

	double rounded = round(v.doubleValue());

	super.setValue(new Double(rounded));
    }



  public void setIncrement(double incrementAmount) {

	setIncrementObject(new Double(incrementAmount));
    }



  public void setRoundingFactor(double r) {

	// Setting an equal factor fires no event, and changing it does not re-round the value already
	// stored.
	if (r != roundingFactor) {
	    double old = roundingFactor;
	    roundingFactor = r;
	    firePropertyChange("roundingFactor", new Double(old), new Double(r));
	}
    }



  public void setValue(Object newValue) throws PropertyVetoException {
	/** This version only allows number objects for values */

	if (newValue == null || !(newValue instanceof Number))
	    throw new IllegalArgumentException();

	double value = ((Number)newValue).doubleValue();

	// A non-Number argument throws IllegalArgumentException; an Integer 3 is stored as 3.0 after
	// rounding.
	setDouble(value);
    }


  public void setValueRaw(Object newValue) throws PropertyVetoException {
	    /* Nothing happens if the new object equals the current value
	       (according to its 'equals' method); otherwise the value is
	       set and a 'double' property change event is fired.
	       */

	Object oldValue = value;

	// An equal value returns early, so no "double" event is fired.
	if (newValue.equals(oldValue))
	    return;

	super.setValueRaw(newValue);

	firePropertyChange("double", oldValue, newValue);
    }



}
