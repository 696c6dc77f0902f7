package weblogic.management.internal.xml;

import weblogic.management.configuration.ConfigurationException;

/**
 * As a ConfigurationException, it is caught by any handler for that type.
 */
public final class ConfigurationParsingException
  extends ConfigurationException {

    private static final long serialVersionUID = 8224479766397515539L;

    public ConfigurationParsingException(String message) {
        super(message);
    }

    public ConfigurationParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigurationParsingException(Throwable cause) {
	super(cause);
    }
}
