package weblogic.utils;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * An unchecked exception that carries the exception it was made from.
 */
public class NestedRuntimeException extends RuntimeException implements NestedThrowable {

  private static final long serialVersionUID = 1L;

  private Throwable nested;

  public NestedRuntimeException() {
    super();
  }

  public NestedRuntimeException(String msg) {
    super(msg);
  }

  public NestedRuntimeException(Throwable nested) {
    super(nested == null ? null : nested.toString());
    this.nested = nested;
  }

  public NestedRuntimeException(String msg, Throwable nested) {
    super(msg);
    this.nested = nested;
  }

  public Throwable getNested() {
    return nested;
  }

  public Throwable getNestedException() {
    return nested;
  }

  public String toString() {
    return Util.toString(this);
  }

  public void printStackTrace(PrintStream ps) {
    Util.printStackTrace(this, ps);
  }

  public void printStackTrace(PrintWriter pw) {
    Util.printStackTrace(this, pw);
  }

  public String superToString() {
    return super.toString();
  }

  public void superPrintStackTrace(PrintStream ps) {
    super.printStackTrace(ps);
  }

  public void superPrintStackTrace(PrintWriter pw) {
    super.printStackTrace(pw);
  }
}
