package weblogic.management.internal;

import java.io.PrintWriter;
import java.io.StringWriter;

import weblogic.utils.Debug;

/**
 * Debug traces of the management side; callers check their debug category first.
 */
public final class TraceHelper {

  private TraceHelper() {
  }

  /** Writes the parts one after another as one trace line. */
  public static void trace(String message, Object... parts) {
    StringBuffer sb = new StringBuffer(String.valueOf(message));
    for (int i = 0; i < parts.length; i++) sb.append(parts[i]);
    Debug.say(sb.toString());
  }

  /** Writes the message and the stack trace of t. */
  public static void trace(String message, Throwable t) {
    StringWriter sw = new StringWriter();
    if (t != null) t.printStackTrace(new PrintWriter(sw));
    Debug.say(message + ": " + sw);
  }
}
