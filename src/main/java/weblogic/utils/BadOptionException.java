package weblogic.utils;

/**
 * A command line option is not one the command declares, or is used in a way it does not allow.
 */
public class BadOptionException extends Exception {

  private static final long serialVersionUID = 1L;

  public BadOptionException(String msg) {
    super(msg);
  }
}
