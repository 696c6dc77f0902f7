/*
 * Configuration failure type built on NestedError; its three constructors pass a message, a
 * message with a cause, or only a cause on to it.
 */
package weblogic.management.configuration;

/**
 * <b>ConfigurationError</b> signals errors related to configuration
 *
 */

public final class ConfigurationError extends weblogic.utils.NestedError {
    private static final long serialVersionUID = -3034774634846232555L;

	public ConfigurationError (String s) {
		super(s);
	}
	
	public ConfigurationError (String s, Throwable cause) {
		super(s, cause);
	}
	public ConfigurationError(Throwable t) {
		super(t);
	}

}
