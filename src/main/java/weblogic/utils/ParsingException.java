package weblogic.utils;

/**
 * Text could not be parsed.
 */
public class ParsingException extends NestedException {

  private static final long serialVersionUID = 1L;

  public ParsingException(String msg) {
    super(msg);
  }

  public ParsingException(String msg, Throwable nested) {
    super(msg, nested);
  }
}
