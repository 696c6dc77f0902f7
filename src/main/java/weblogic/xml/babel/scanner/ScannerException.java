package weblogic.xml.babel.scanner;

/**
 * The input could not be read as XML characters and tokens (bad character, markup cut off).
 */
public class ScannerException extends Exception {

  private static final long serialVersionUID = 1L;

  private final int line;
  private final int column;

  public ScannerException(String msg, int line, int column) {
    super(msg + " (line " + line + ", column " + column + ")");
    this.line = line;
    this.column = column;
  }

  public int getLine() {
    return line;
  }

  public int getColumn() {
    return column;
  }
}
