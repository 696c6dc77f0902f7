package weblogic.utils.compiler;

/**
 * A code generator's outputs were not of the kind it must give.
 */
public class BadOutputException extends CodeGenerationException {

  private static final long serialVersionUID = 1L;

  public BadOutputException(String msg) {
    super(msg);
  }
}
