package weblogic.tools.ui;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that hands what is written to it on as text, line by line, to write(String)
 * (to show it in a window), and also to an underlying stream if one is given. At most maxChars
 * characters are handed on at once; longer text is cut to its last maxChars.
 */
public abstract class GUIPrintStream extends OutputStream {

  private final OutputStream out;
  private final StringBuffer line = new StringBuffer();
  private int maxChars = Integer.MAX_VALUE;

  public GUIPrintStream(OutputStream out) {
    this.out = out;
  }

  public void setMaxChars(int maxChars) {
    this.maxChars = maxChars;
  }

  public synchronized void write(int b) throws IOException {
    if (out != null)
      out.write(b);
    line.append((char) (b & 0xff));
    if (b == '\n')
      flushLine();
  }

  public synchronized void flush() throws IOException {
    if (out != null)
      out.flush();
    flushLine();
  }

  private void flushLine() {
    if (line.length() == 0)
      return;
    String s = line.toString();
    line.setLength(0);
    if (s.length() > maxChars)
      s = s.substring(s.length() - maxChars);
    write(s);
  }

  /** Shows the text. */
  protected abstract void write(String s);
}
