package weblogic.management.configuration;

import weblogic.management.ManagementException;

/**
 * An error in the configuration: a value that is not allowed, an MBean that can't be found or
 * made, a config.xml that can't be read.
 */
public class ConfigurationException extends ManagementException {

  private static final long serialVersionUID = 3342947239389138740L;

  public ConfigurationException(String message) {
    super(message);
  }

  public ConfigurationException(Throwable nested) {
    super(nested);
  }

  public ConfigurationException(String message, Throwable nested) {
    super(message, nested);
  }
}
