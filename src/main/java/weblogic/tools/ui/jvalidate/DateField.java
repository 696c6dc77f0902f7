/*
 * A Swing text field that holds a java.util.Date, shown through a DateFormat and changed by
 * keyboard shortcuts that step the year, month, day, hour, minute or second up or down. Each
 * shortcut is bound by name to a shared TextAction. That action finds the focused DateField and
 * calls one of its nudge methods, which reads the current value into the field's Calendar, adds a
 * signed step and stores the result through setValue. Step sizes come from a Hashtable keyed by
 * Calendar field numbers. When no table is set on the instance, the class-wide default table is
 * used.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

public class DateField extends TypedField  {

    /**
     * Scratch calendar for date arithmetic; nudgeField reloads it from the current value before
     * every add, so its own state never carries over between nudges.
     */
    protected Calendar calendar;

    /**
     * Shared fallback step table used by every instance without its own increment object: Integer
     * Calendar field numbers map to Integer steps, plus the DEFAULT_INCREMENT_FIELD string key.
     * Writes made through determineIncrementInfo() land here when no instance table exists.
     */
    protected static Hashtable defaultIncrementInfo;

    /**
     * The per-instance stroke fields start equal to the strokes in defaultBindings; the matching
     * setters replace them and rebind the action.
     */
    private KeyStroke yearUpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK);
    private KeyStroke yearDownStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK);

    private KeyStroke monthUpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_MASK);
    private KeyStroke monthDownStroke = KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK);

    private KeyStroke dayUpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK);
    private KeyStroke dayDownStroke = KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK);

    private KeyStroke hourUpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK);
    private KeyStroke hourDownStroke = KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK);

    private KeyStroke minuteUpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK);
    private KeyStroke minuteDownStroke = KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK);

    private KeyStroke secondUpStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
    private KeyStroke secondDownStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK);

    /**
     * String key kept in the same table as the Integer field keys; its value is the Calendar field
     * that nudge(int) steps.
     */
    public final static String DEFAULT_INCREMENT_FIELD = "default-increment-field";

    /**
     * These names are the link between defaultBindings and the TextAction subclasses, which pass
     * them to their superclass as the action name; loadKeymap pairs a stroke with an action only
     * when both use the same string.
     */
    public final static String incrementYearAction  = "increment-year";
    public final static String decrementYearAction  = "decrement-year";
    public final static String incrementMonthAction = "increment-month";
    public final static String decrementMonthAction = "decrement-month";
    public final static String incrementDayAction   = "increment-day";
    public final static String decrementDayAction   = "decrement-day";
    public final static String incrementHourAction  = "increment-hour";
    public final static String decrementHourAction  = "decrement-hour";
    public final static String incrementMinuteAction = "increment-minute";
    public final static String decrementMinuteAction = "decrement-minute";
    public final static String incrementSecondAction = "increment-second";
    public final static String decrementSecondAction = "decrement-second";
    

    static {
	// Every field steps by 1 by default, and nudge(int) steps the year unless reconfigured.
	Integer defaultIncrement = new Integer(1);
	Integer defaultFieldIncrement = new Integer(Calendar.YEAR);

	defaultIncrementInfo = new Hashtable();

	defaultIncrementInfo.put(new Integer(Calendar.YEAR),   defaultIncrement);
	defaultIncrementInfo.put(new Integer(Calendar.MONTH),  defaultIncrement);
	defaultIncrementInfo.put(new Integer(Calendar.DATE),   defaultIncrement);
	defaultIncrementInfo.put(new Integer(Calendar.HOUR),   defaultIncrement);
	defaultIncrementInfo.put(new Integer(Calendar.MINUTE), defaultIncrement);
	defaultIncrementInfo.put(new Integer(Calendar.SECOND), defaultIncrement);

	defaultIncrementInfo.put(DEFAULT_INCREMENT_FIELD, defaultFieldIncrement);
    }

    /**
     * Ctrl plus a letter steps forward and Ctrl+Shift plus the same letter steps back; the minute
     * uses N because M is taken by the month.
     */
    static final KeyBinding[] defaultBindings = {
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK), incrementYearAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK), decrementYearAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_MASK), incrementMonthAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK), decrementMonthAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK), incrementDayAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK), decrementDayAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK), incrementHourAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK), decrementHourAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK), incrementMinuteAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK), decrementMinuteAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK), incrementSecondAction),
	new KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK), decrementSecondAction),
    };



    /**
     * Starts at the current time, shown as two-digit month, two-digit day and four-digit year
     * separated by slashes.
     */
    public DateField() {
	this(new Date(), new SimpleDateFormat("MM/dd/yyyy"));
    }

    public DateField(int columns) {
	this();
	setColumns(columns);
    }

    /**
     * The value is first set to the current time by this(), and only then is the given text
     * applied.
     */
    public DateField(String str) {
	this();
	setText(str);
    }

    public DateField(String str, int columns) {
	this();
	setColumns(columns);
	setText(str);
    }

    public DateField(DateFormat format) {
	this(new Date(), format);
    }

    public DateField(Date date) {
	this(date,  new SimpleDateFormat("MM/dd/yyyy"));
    }

    /**
     * The format is set before the value so the first value can be rendered with it.
     */
    public DateField(Date date, DateFormat format) {
	super();
	setFormat(format);
	// A vetoed initial value is ignored, so construction still completes. A null date is not
	// caught here: setValue rejects it with IllegalArgumentException.
	try {
	    setValue(date);
	} catch (PropertyVetoException ex) {
	}
	// Created after setValue, so the calendar starts on the same date that was accepted as the
	// value.
	calendar = Calendar.getInstance();
	calendar.setTime(date);
	// Binds the static stroke-to-name table against this field's action list, which includes the
	// twelve date actions added by getActions.
	JTextComponent.loadKeymap(getKeymap(), defaultBindings, getActions());
    }

    /**
     * Picks the instance table when one is set, otherwise the shared static table. Callers that
     * put into the result can therefore change the defaults of every field without its own table.
     */
    public Hashtable determineIncrementInfo() {
        Hashtable result = getIncrementInfo();
	if (result == null) {
	    result = defaultIncrementInfo;
	}
	return result;

    }

    /**
     * Appends the twelve date-step actions to the inherited text actions so that their names can
     * be resolved by loadKeymap.
     */
    public Action[] getActions() {
        return TextAction.augmentList(super.getActions(), defaultActions);
    }

    /**
     * A missing value yields a fresh current-time Date. That Date is returned only and is not
     * stored as the field's value.
     */
    public Date getDate()  {
	Date date = (Date)getValue();
	if (date == null) {
	    date = new Date();
        }
	return date;
    }

    public KeyStroke getDayDownStroke() {
        return dayDownStroke;
    }

    public int getDayIncrement() {
	return getFieldIncrement(Calendar.DATE);
    }

    public KeyStroke getDayUpStroke() {
        return dayUpStroke;
    }

    /**
     * Unlike nudge(int), this has no fallback: a table without the DEFAULT_INCREMENT_FIELD key
     * makes the cast result null and intValue throws NullPointerException.
     */
    public int getDefaultIncrementField()  {

        return  ((Integer)determineIncrementInfo().get(DEFAULT_INCREMENT_FIELD)).intValue();
    }

    /**
     * The key must be present: an instance table lacking field f gives null and a
     * NullPointerException. nudgeField instead falls back to a step of 1.
     */
    protected int getFieldIncrement(int f) {
        return ((Integer)determineIncrementInfo().get(new Integer(f))).intValue();
    }

    public KeyStroke getHourDownStroke() {
        return hourDownStroke;
    }

    public int getHourIncrement() {
	return getFieldIncrement(Calendar.HOUR);
    }

    public KeyStroke getHourUpStroke() {
        return hourUpStroke;
    }

    /**
     * Expects the inherited increment object to be a Hashtable laid out like defaultIncrementInfo;
     * null means "use the defaults".
     */
    public Hashtable getIncrementInfo() {
        return (Hashtable)getIncrementObject();
    }

    public KeyStroke getMinuteDownStroke() {
        return minuteDownStroke;
    }

    public int getMinuteIncrement() {
	return getFieldIncrement(Calendar.MINUTE);
    }

    public KeyStroke getMinuteUpStroke() {
        return minuteUpStroke;
    }

    public KeyStroke getMonthDownStroke() {
        return monthDownStroke;
    }

    public int getMonthIncrement() {
	return getFieldIncrement(Calendar.MONTH);
    }

    public KeyStroke getMonthUpStroke() {
        return monthUpStroke;
    }

    public KeyStroke getSecondDownStroke() {
        return secondDownStroke;
    }

    public int getSecondIncrement() {
	return getFieldIncrement(Calendar.SECOND);
    }

    public KeyStroke getSecondUpStroke() {
        return secondUpStroke;
    }

    public KeyStroke getYearDownStroke() {
        return yearDownStroke;
    }

    public int getYearIncrement() {
	return getFieldIncrement(Calendar.YEAR);
    }

    public KeyStroke getYearUpStroke() {
        return yearUpStroke;
    }

    /**
     * Steps whichever field the table names under DEFAULT_INCREMENT_FIELD, defaulting to YEAR when
     * that key is absent.
     */
    public void nudge(int direction) {
	Hashtable incrementInfo = determineIncrementInfo();
	Integer defaultFieldInt = (Integer)incrementInfo.get(DEFAULT_INCREMENT_FIELD);
	int field = Calendar.YEAR;
  	if (defaultFieldInt != null) {
  	    field = defaultFieldInt.intValue();
        }

         nudgeField(field, direction);
    }

    public void nudgeDay(int direction) {
        nudgeField(Calendar.DATE, direction);
    }

    /**
     * The actual step is direction times the configured increment. For example, a direction of -1
     * with a month increment of 3 moves the date back three months.
     */
    private void nudgeField(int field, int direction) {
	Date date = (Date)getValue();
	// With no value there is nothing to step from, so the call does nothing rather than starting
	// from the current time.
	if (date == null) {
	    return;
	}

	Hashtable incrementInfo = determineIncrementInfo();

        Integer incrementInt = (Integer)incrementInfo.get(new Integer(field));
        // A field missing from the table steps by 1, so partial tables are tolerated here.
        int increment = 1;
        if (incrementInt != null) {
            increment = incrementInt.intValue();
        }

	// The calendar is reset from the stored value so that the step applies to what is currently
	// held, not to whatever the calendar last saw.
	calendar.setTime(date);
	// Calendar.add carries into larger fields and clamps the day. From 01/31/2001, adding 1 month
	// gives 02/28/2001. From 12/15/2000, adding 13 months gives 01/15/2002. Adding 1 hour at 23:30
	// moves to 00:30 on the next day.
	calendar.add(field, direction * increment);

	// A vetoed step is dropped silently and the previous value stays.
	try {
	    setValue(calendar.getTime());
	} catch (PropertyVetoException ex) {
	}

    }

    public void nudgeHour(int direction) {
        nudgeField(Calendar.HOUR, direction);
    }

    public void nudgeMinute(int direction) {
        nudgeField(Calendar.MINUTE, direction);
    }

    public void nudgeMonth(int direction) {
        nudgeField(Calendar.MONTH, direction);
    }

    public void nudgeSecond(int direction) {
        nudgeField(Calendar.SECOND, direction);
    }

    public void nudgeYear(int direction) {
        nudgeField(Calendar.YEAR, direction);
    }

    /**
     * Calls the superclass setValue directly, which skips this class's type-checking override and
     * so avoids calling back into it.
     */
    public void setDate(Date date) throws PropertyVetoException {
	super.setValue(date);
    }


    /**
     * Each stroke setter follows the same sequence. It replaces the stored stroke, rebinds a fresh
     * action instance to it, then notifies listeners under the field name. The equals call
     * requires a non-null stroke, and an equal stroke causes no rebinding and no event.
     */
    public void setDayDownStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(dayDownStroke)) {
	    KeyStroke oldKeyStroke = dayDownStroke;
	    dayDownStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new DecrementDayAction());
	    firePropertyChange("dayDownStroke", oldKeyStroke, newKeyStroke);
	}
    }

    public void setDayIncrement(int increment) {
	setFieldIncrement(Calendar.DATE, increment);
    }

    public void setDayUpStroke(KeyStroke newKeyStroke) {

        if (!newKeyStroke.equals(dayUpStroke)) {
	    KeyStroke oldKeyStroke = dayUpStroke;
	    dayUpStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new IncrementDayAction());
	    firePropertyChange("dayUpStroke", oldKeyStroke, newKeyStroke);
	}
    }

    /**
     * Without an instance table, this changes the default field for every DateField that relies on
     * the shared table.
     */
    public void setDefaultIncrementField(int field) {
        determineIncrementInfo().put(DEFAULT_INCREMENT_FIELD, new Integer(field));
    }

    /**
     * Same sharing rule as setDefaultIncrementField: with no instance table, the new step applies
     * to all fields using the defaults.
     */
    protected void setFieldIncrement(int f, int increment) {
	determineIncrementInfo().put(new Integer(f), new Integer(increment));
    }

    public void setHourDownStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(hourDownStroke)) {
	    KeyStroke oldKeyStroke = hourDownStroke;
	    hourDownStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new DecrementHourAction());
	    firePropertyChange("hourDownStroke", oldKeyStroke, newKeyStroke);
	}
    }

    public void setHourIncrement(int increment) {
	setFieldIncrement(Calendar.HOUR, increment);
    }

    public void setHourUpStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(hourUpStroke)) {
	    KeyStroke oldKeyStroke = hourUpStroke;
	    hourUpStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new IncrementHourAction());
	    firePropertyChange("hourUpStroke", oldKeyStroke, newKeyStroke);
	}
    }

    /**
     * Supplying a table gives this field its own steps and isolates it from the shared defaults.
     * The table should contain every field key read through getFieldIncrement and the
     * DEFAULT_INCREMENT_FIELD key.
     */
    public void setIncrementInfo(Hashtable incrementInfo) {
         setIncrementObject(incrementInfo);
    }

    public void setMinuteDownStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(minuteDownStroke)) {
	    KeyStroke oldKeyStroke = minuteDownStroke;
	    minuteDownStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new DecrementMinuteAction());
	    firePropertyChange("minuteDownStroke", oldKeyStroke, newKeyStroke);
	}
    }

    public void setMinuteIncrement(int increment) {
	setFieldIncrement(Calendar.MINUTE, increment);
    }

    public void setMinuteUpStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(minuteUpStroke)) {
	    KeyStroke oldKeyStroke = minuteUpStroke;
	    minuteUpStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new IncrementMinuteAction());
	    firePropertyChange("minuteUpStroke", oldKeyStroke, newKeyStroke);
	}
    }

    public void setMonthDownStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(monthDownStroke)) {
	    KeyStroke oldKeyStroke = monthDownStroke;
	    monthDownStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new DecrementMonthAction());
	    firePropertyChange("monthDownStroke", oldKeyStroke, newKeyStroke);
	}
    }

    public void setMonthIncrement(int increment) {
	setFieldIncrement(Calendar.MONTH, increment);
    }

    public void setMonthUpStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(monthUpStroke)) {
	    KeyStroke oldKeyStroke = monthUpStroke;
	    monthUpStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new IncrementMonthAction());
	    firePropertyChange("monthUpStroke", oldKeyStroke, newKeyStroke);
	}
    }

    public void setSecondDownStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(secondDownStroke)) {
	    KeyStroke oldKeyStroke = secondDownStroke;
	    secondDownStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new DecrementSecondAction());
	    firePropertyChange("secondDownStroke", oldKeyStroke, newKeyStroke);
	}
    }

    public void setSecondIncrement(int increment) {
	setFieldIncrement(Calendar.SECOND, increment);
    }

    public void setSecondUpStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(secondUpStroke)) {
	    KeyStroke oldKeyStroke = secondUpStroke;
	    secondUpStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new IncrementSecondAction());
	    firePropertyChange("secondUpStroke", oldKeyStroke, newKeyStroke);
	}
    }

    /**
     * Only Date values are accepted; null or any other type throws IllegalArgumentException before
     * any veto check can run.
     */
    public void setValue(Object value) throws PropertyVetoException {
	if (value == null || !(value instanceof Date)){
	    throw new IllegalArgumentException();
	}

	setDate((Date)value);
    }

    /**
     * Reads the inherited value field directly to get the previous value for the change event.
     * newValue must be non-null because equals is called on it.
     */
    public void setValueRaw(Object newValue) throws PropertyVetoException {

        Object oldValue   = value;

        // Storing an equal Date is a no-op, so "date" listeners are notified only on a real
        // change.
        if (!newValue.equals(oldValue)) {
	    super.setValueRaw(newValue);
 	    firePropertyChange("date", oldValue, newValue);
        }
    }

    public void setYearDownStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(yearDownStroke)) {
	    KeyStroke oldKeyStroke = yearDownStroke;
	    yearDownStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new DecrementYearAction());
	    firePropertyChange("yearDownStroke", oldKeyStroke, newKeyStroke);
	}
    }

    public void setYearIncrement(int increment) {
	setFieldIncrement(Calendar.YEAR, increment);
    }

    public void setYearUpStroke(KeyStroke newKeyStroke) {
        if (!newKeyStroke.equals(yearUpStroke)) {
	    KeyStroke oldKeyStroke = yearUpStroke;
	    yearUpStroke = newKeyStroke;
	    setStrokeForAction(newKeyStroke, new IncrementYearAction());
	    firePropertyChange("yearUpStroke", oldKeyStroke, newKeyStroke);
	}
    }

    /**
     * One shared instance of each action serves every DateField; the target is resolved at event
     * time from focus, not fixed when the action is created.
     */
    private final static Action[] defaultActions = {
        new IncrementYearAction(),
        new DecrementYearAction(),
        new IncrementMonthAction(),
        new DecrementMonthAction(),
        new IncrementDayAction(),
        new DecrementDayAction(),
        new IncrementHourAction(),
        new DecrementHourAction(),
        new IncrementMinuteAction(),
        new DecrementMinuteAction(),
        new IncrementSecondAction(),
        new DecrementSecondAction()
    };

    /**
     * Each action class pairs one name constant with one nudge call and a direction, so an
     * increment class and its decrement class differ only in those two things.
     */
    static class IncrementYearAction extends TextAction {

	IncrementYearAction() {
	    super(DateField.incrementYearAction);
	}

        public void actionPerformed(ActionEvent e) {
	    // TextAction returns the text component that has focus. The cast assumes that component is
	    // a DateField, which holds when the stroke came from a DateField keymap.
	    DateField target = (DateField)getFocusedComponent();
	    // With no focused text component, the keystroke is ignored.
	    if (target != null) {
	        target.nudgeYear(UP);
	    }
        }
    }

    static class DecrementYearAction extends TextAction {

	DecrementYearAction() {
	    super(DateField.decrementYearAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeYear(DOWN);
	    }
        }
    }

    static class IncrementMonthAction extends TextAction {

	IncrementMonthAction() {
	    super(DateField.incrementMonthAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeMonth(UP);
	    }
        }
    }

    static class DecrementMonthAction extends TextAction {

	DecrementMonthAction() {
	    super(DateField.decrementMonthAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeMonth(DOWN);
	    }
        }
    }

    /**
     * Day steps use Calendar.DATE, so they cross month and year boundaries; for example,
     * 12/31/2000 plus one day is 01/01/2001.
     */
    static class IncrementDayAction extends TextAction {

	IncrementDayAction() {
	    super(DateField.incrementDayAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeDay(UP);
	    }
        }
    }

    static class DecrementDayAction extends TextAction {

	DecrementDayAction() {
	    super(DateField.decrementDayAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeDay(DOWN);
	    }
        }
    }

    /**
     * Hour steps use Calendar.HOUR; Calendar.add still moves whole hours and carries into the
     * date. With the default MM/dd/yyyy format, the change may not appear in the displayed text.
     */
    static class IncrementHourAction extends TextAction {

	IncrementHourAction() {
	    super(DateField.incrementHourAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeHour(UP);
	    }
        }
    }

    static class DecrementHourAction extends TextAction {

	DecrementHourAction() {
	    super(DateField.decrementHourAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeHour(DOWN);
	    }
        }
    }

    static class IncrementMinuteAction extends TextAction {

	IncrementMinuteAction() {
	    super(DateField.incrementMinuteAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeMinute(UP);
	    }
        }
    }

    static class DecrementMinuteAction extends TextAction {

	DecrementMinuteAction() {
	    super(DateField.decrementMinuteAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeMinute(DOWN);
	    }
        }
    }

    static class IncrementSecondAction extends TextAction {

	IncrementSecondAction() {
	    super(DateField.incrementSecondAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeSecond(UP);
	    }
        }
    }

    /**
     * The last of the twelve actions; adding a new step field needs a constant, a binding, an
     * action pair, a stroke pair and a table entry, all kept in step.
     */
    static class DecrementSecondAction extends TextAction {

	DecrementSecondAction() {
	    super(DateField.decrementSecondAction);
	}

        public void actionPerformed(ActionEvent e) {
	    DateField target = (DateField)getFocusedComponent();
	    if (target != null) {
	        target.nudgeSecond(DOWN);
	    }
        }
    }

}
