package weblogic.management.console.extensibility.internal;

/**
 * The extensions could not be reached or asked.
 */
public class ExtensibilityException extends Exception {

  public ExtensibilityException(String message) {
    super(message);
  }
}
