package weblogic.management.descriptors;

/**
 * A descriptor that does not hold to its document type: the parser's complaint is kept as the
 * nested exception.
 */
public class DescriptorValidationException extends Exception {
  private static final long serialVersionUID = 1L;

  public DescriptorValidationException(String message) {
    super(message);
  }

  public DescriptorValidationException(Exception nested) {
    super(nested == null ? null : nested.getMessage(), nested);
  }
}
