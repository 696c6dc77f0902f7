package weblogic.management.utils;

import weblogic.management.ManagementException;

/**
 * An item to be made exists already.
 */
public class AlreadyExistsException extends ManagementException {

  private static final long serialVersionUID = 4181846383733653405L;

  public AlreadyExistsException(String message) {
    super(message);
  }
}
