package weblogic.utils.enumerations;

/**
 * A file container has no file left to give.
 */
public class EmptyFileContainerException extends Exception {

  private static final long serialVersionUID = 1L;

  public EmptyFileContainerException() {
    super("No more files");
  }
}
