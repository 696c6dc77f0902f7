package weblogic.xml.process;

/**
 * Functions the generated processors use on an element's context.
 */
public final class Functions {

  private Functions() {}

  /** The text of the element, without the blanks around it. */
  public static String value(ProcessingContext ctx) {
    return ctx.getValue();
  }
}
