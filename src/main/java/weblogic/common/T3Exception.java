package weblogic.common;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

import weblogic.utils.NestedThrowable;

/**
 * A request to the server's services failed. An IOException, as the T3 connection code throws
 * it where only I/O failures are declared.
 */
public class T3Exception extends IOException implements NestedThrowable {

  private static final long serialVersionUID = 1L;

  private Throwable nested;

  public T3Exception() {
    super();
  }

  public T3Exception(String msg) {
    super(msg);
  }

  public T3Exception(String msg, Throwable nested) {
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
