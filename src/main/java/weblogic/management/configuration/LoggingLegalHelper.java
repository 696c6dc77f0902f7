package weblogic.management.configuration;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LoggingLegalHelper {

    /**
     * Returns whether <code>newTime</code> can be parsed with the date
     * format <code>pattern</code> in the default locale.
     */
    public static boolean isLogStartTimeValid(String pattern, String newTime)  {

	// An invalid pattern throws IllegalArgumentException here; it is not caught below.
	DateFormat dateFormat =   new SimpleDateFormat(pattern,Locale.getDefault());

	try {
	    // Only a prefix must parse, so trailing text is accepted. The default leniency also lets
	    // out-of-range fields such as 25:00 through.
	    dateFormat.parse(newTime);
	    return true;
	} catch( ParseException e) {

	    return false;

	}

    }



}
