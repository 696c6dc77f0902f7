package weblogic.tools.db;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * A PrintWriter that starts every line with the indent string repeated once per indent level.
 */
public class IndentingPrintWriter extends PrintWriter {
  private final String indent;
  private int level;
  private boolean atLineStart = true;

  public IndentingPrintWriter(Writer out, String indent) {
    super(out);
    this.indent = indent;
  }

  public void pushIndentLevel() {
    level++;
  }

  public void popIndentLevel() {
    if (level > 0) level--;
  }

  public void println() {
    write('\n');
  }

  public void write(String s, int off, int len) {
    for (int i = off; i < off + len; i++) write(s.charAt(i));
  }

  public void write(char[] buf, int off, int len) {
    for (int i = off; i < off + len; i++) write(buf[i]);
  }

  public void write(int c) {
    if (atLineStart && c != '\n' && c != '\r') {
      for (int i = 0; i < level; i++) super.write(indent, 0, indent.length());
      atLineStart = false;
    }
    super.write(c);
    if (c == '\n') atLineStart = true;
  }
}
