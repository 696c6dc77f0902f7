package weblogic.management.utils;

import weblogic.management.ManagementException;

/**
 * A password does not meet the rules set for it.
 */
public class InvalidPasswordException extends ManagementException {

  private static final long serialVersionUID = -2346658382271144351L;

  public InvalidPasswordException(String message) {
    super(message);
  }
}
