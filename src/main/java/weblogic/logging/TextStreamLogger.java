package weblogic.logging;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import weblogic.utils.StackTraceUtils;

/**
 * A logger that writes each event as a line of text to a stream: its fields (time, severity,
 * subsystem, message id, message) each between FIELD_PREFIX and FIELD_SUFFIX
 * ("&lt;Dec 12, 2026 4:33:00 PM UTC&gt; &lt;Info&gt; ..."), then the stack traces of its
 * throwables. A subclass opens the stream (out).
 */
public abstract class TextStreamLogger implements Logger {

  public static final String FIELD_PREFIX = "<";
  public static final String FIELD_SUFFIX = "> ";

  /** The locale of the server's log texts: dates and severity names. */
  public static final Locale myLocale = Locale.getDefault();

  /** The format that leaves the message id out of console lines. */
  public static final String NOID_FORMAT = "noid";

  protected PrintWriter out;
  private boolean withId = true;

  /**
   * Sets the line format: "noid" leaves the message id out; any other ("standard") writes it.
   */
  public void setFormat(String format) {
    withId = !NOID_FORMAT.equalsIgnoreCase(format);
  }

  /** The time as the log writes it (medium date, long time). */
  protected String formatDate(Date d) {
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, myLocale).format(d);
  }

  /** The severity's name as the log writes it. */
  protected String getHeader(int severity) {
    return SeverityI18N.severityNumToString(severity, myLocale);
  }

  public void log(int severity, String subsystem, long time, String message) throws IOException {
    log(severity, subsystem, time, message, null);
  }

  public void log(int severity, String subsystem, long time, String message, Throwable t)
    throws IOException {
    write(null, severity, subsystem, new Date(time), message,
          t == null ? null : new Throwable[] {t});
  }

  public void log(String messageId, int severity, String subsystem, Date time, Object[] args,
                  String message, Throwable[] throwables) throws IOException {
    write(messageId, severity, subsystem, time, message, throwables);
  }

  private void write(String messageId, int severity, String subsystem, Date time,
                     String message, Throwable[] throwables) throws IOException {
    if (out == null) throw new IOException("Logger " + this + " is not open");
    StringBuffer line = new StringBuffer();
    line.append(FIELD_PREFIX).append(formatDate(time)).append(FIELD_SUFFIX);
    line.append(FIELD_PREFIX).append(getHeader(severity)).append(FIELD_SUFFIX);
    line.append(FIELD_PREFIX).append(subsystem).append(FIELD_SUFFIX);
    if (withId && messageId != null) line.append(FIELD_PREFIX).append(messageId).append(FIELD_SUFFIX);
    line.append(FIELD_PREFIX).append(message).append(FIELD_SUFFIX);
    synchronized (out) {
      out.println(line);
      for (int i = 0; throwables != null && i < throwables.length; i++) {
        if (throwables[i] != null) out.print(StackTraceUtils.throwable2StackTrace(throwables[i]));
      }
      out.flush();
    }
  }

  public void flush() {
    if (out != null) out.flush();
  }

  public void close() throws IOException {
    if (out != null) {
      out.close();
      out = null;
    }
  }
}
