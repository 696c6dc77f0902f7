package weblogic.logging;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18ntools.L10nLookup;
import weblogic.kernel.Kernel;

/**
 * Loggable class with an ID and an array of arguments to satisfy the message
 * fields
 */
public class Loggable
{
	private static final String MISSING_MSG = "Unable to log undefined message, id=";

	private String id;
	private Object[] args;
	private String loc;
	private boolean missing = false;
	
	public Loggable(String id, Object[] args) {
		this.id = id;
		this.args = args;
        // The stored property has the form "<prefix>:<value>". Everything after the first colon is
        // kept, and if there is no colon the whole string is kept because indexOf returns -1.
        this.loc = L10nLookup.getL10n().getProperty(id);
        if (loc != null) {
            this.loc = this.loc.substring(this.loc.indexOf(":") + 1);
        }
		else {
			// An id with no property does not throw; both getMessage and log report it as
			// undefined instead.
			missing = true;
		}
	}
	
	public String getId() {
		return id;
	}

	/**
	 * Return the formatted message based on the id and args pulled from the message
	 * localizer and formatted for the default locale. If the message id is not found,
	 * then an error message is returned that lists the id.
	 */
	public String getMessage() {
		return getMessage(Locale.getDefault());
	}
	
	
	/**
	 * Return the formatted message based on the id and args pulled from the message
	 * localizer and formatted for the given locale. If the message id is not found, 
	 * then an error message is returned that lists the id.
	 */
	public String getMessage(Locale loc) {
		if (!missing) {
			return MessageFormat.format(
				L10nLookup.getL10n().getLocalizer(id, loc).getBody(id), args);
		}
		else {
			// For example, an undefined id "X1" gives "Unable to log undefined message, id=X1".
			return MISSING_MSG + id;
		}
	}

    public String log() {
    	if (!missing) {
			// The value taken after the colon is passed as the third argument to
			// MessageLogger.log.
			MessageLogger.log(id, args, loc);
		}
		else {
			Kernel.getLogManager().log(
				Logger.ERROR, "Unknown", MISSING_MSG + id);
		}
		
		return id;
    }

}
