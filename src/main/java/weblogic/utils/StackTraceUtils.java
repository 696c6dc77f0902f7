package weblogic.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stack traces as text.
 */
public final class StackTraceUtils {

  private StackTraceUtils() {}

  /**
   * The stack trace that printStackTrace would print, nested causes included.
   */
  public static String throwable2StackTrace(Throwable t) {
    if (t == null) return "null";
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    t.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }
}
