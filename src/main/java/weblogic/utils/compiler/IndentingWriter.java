package weblogic.utils.compiler;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Indents generated Java source by its braces: each line is written without its own leading
 * blanks, behind indent blanks for each brace open at its start (a line that starts by closing
 * a brace is indented one level less).
 */
public class IndentingWriter extends FilterWriter {

  private final int indent;
  private int level;
  private boolean lineStart = true;

  public IndentingWriter(Writer out, int indent) {
    super(out);
    this.indent = indent;
  }

  public void write(int c) throws IOException {
    char ch = (char) c;
    if (lineStart) {
      if (ch == ' ' || ch == '\t') return;
      if (ch != '\n' && ch != '\r') {
        int lvl = ch == '}' ? Math.max(level - 1, 0) : level;
        for (int i = 0; i < lvl * indent; i++) out.write(' ');
      }
      lineStart = false;
    }
    if (ch == '{') {
      level++;
    } else if (ch == '}') {
      if (level > 0) level--;
    }
    out.write(c);
    if (ch == '\n') lineStart = true;
  }

  public void write(char[] cbuf, int off, int len) throws IOException {
    for (int i = 0; i < len; i++) write(cbuf[off + i]);
  }

  public void write(String s, int off, int len) throws IOException {
    for (int i = 0; i < len; i++) write(s.charAt(off + i));
  }
}
