/*
 * Converts between Calendar field constants stored as Integer values and six text tags for a bean
 * property editor. getTags supplies the choice list, and both getAsText and setAsText fall back to
 * YEAR for anything they do not recognise.
 */
package weblogic.tools.ui.jvalidate;

import java.beans.PropertyEditorSupport;
import java.util.Calendar;

public class DateIncrementInfoEditor extends PropertyEditorSupport {

    public String getAsText() {

	Integer i = (Integer)getValue();

	// The fallback means an Integer holding any other Calendar constant is shown as "YEAR".
	String result = "YEAR";

	switch (i.intValue()) {
	case Calendar.YEAR:
	    result = "YEAR";
	    break;
	case Calendar.MONTH:
	    result = "MONTH";
	    break;
	case Calendar.DAY_OF_MONTH:
	    result = "DAY";
	    break;
	case Calendar.HOUR:
	    result = "HOUR";
	    break;
	case Calendar.MINUTE:
	    result = "MINUTE";
	    break;
	case Calendar.SECOND:
	    result = "SECOND";
	    break;
	}

	return result;
    }



  public String[] getTags() {
	/** See the documentation for java.beans.PropertyEditorSupport */

	String[] result = { "YEAR", "MONTH", "DAY", "HOUR", "MINUTE", "SECOND" };

	return result;
    }



  public void setAsText(String newValue) throws IllegalArgumentException {
	/** See the documentation for java.beans.PropertyEditorSupport */

	int result = Calendar.YEAR;

	// The matching is exact and case-sensitive. "DAY" maps to DAY_OF_MONTH and "HOUR" to
	// Calendar.HOUR, the 12-hour field, while any unknown text stays at Calendar.YEAR.
	if (newValue.equals("YEAR"))
	    result = Calendar.YEAR;
	else if (newValue.equals("MONTH"))
	    result = Calendar.MONTH;
	else if (newValue.equals("DAY"))
	    result = Calendar.DAY_OF_MONTH;
	else if (newValue.equals("HOUR"))
	    result = Calendar.HOUR;
	else if (newValue.equals("MINUTE"))
	    result = Calendar.MINUTE;
	else if (newValue.equals("SECOND"))
	    result = Calendar.SECOND;


	setValue(new Integer(result));
    }
}
