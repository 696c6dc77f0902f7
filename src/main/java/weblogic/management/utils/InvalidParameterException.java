package weblogic.management.utils;

import weblogic.management.ManagementException;

/**
 * An argument that the operation can't take.
 */
public class InvalidParameterException extends ManagementException {

  private static final long serialVersionUID = 90152200392977433L;

  public InvalidParameterException(String message) {
    super(message);
  }
}
