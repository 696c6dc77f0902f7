package weblogic.utils;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * A throwable that carries another one, the cause it was made from, and prints that cause
 * after its own trace.
 */
public interface NestedThrowable {

  /** The throwable this one was made from, or null. */
  Throwable getNested();

  /** Throwable's own toString, without the nested one. */
  String superToString();

  /** Throwable's own printStackTrace, without the nested one. */
  void superPrintStackTrace(PrintStream ps);

  /** Throwable's own printStackTrace, without the nested one. */
  void superPrintStackTrace(PrintWriter pw);

  /**
   * Printing and text shared by the nested throwables.
   */
  final class Util {

    private Util() {}

    /** The throwable's text, then the nested one's on a new line. */
    public static String toString(NestedThrowable nt) {
      Throwable nested = nt.getNested();
      if (nested == null) return nt.superToString();
      return nt.superToString() + PlatformConstants.EOL + " - with nested exception:" +
        PlatformConstants.EOL + "[" + nested.toString() + "]";
    }

    /** The throwable's trace, then the nested one's. */
    public static void printStackTrace(NestedThrowable nt, PrintStream ps) {
      Throwable nested = nt.getNested();
      if (nested != null) {
        nested.printStackTrace(ps);
        ps.println("--------------- nested within: ------------------");
      }
      nt.superPrintStackTrace(ps);
    }

    /** The throwable's trace, then the nested one's. */
    public static void printStackTrace(NestedThrowable nt, PrintWriter pw) {
      Throwable nested = nt.getNested();
      if (nested != null) {
        nested.printStackTrace(pw);
        pw.println("--------------- nested within: ------------------");
      }
      nt.superPrintStackTrace(pw);
    }
  }
}
