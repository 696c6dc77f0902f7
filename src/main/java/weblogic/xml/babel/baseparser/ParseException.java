package weblogic.xml.babel.baseparser;

/**
 * The tokens of the input do not make a well-formed document (tags that do not nest, an
 * undeclared prefix, a second root element).
 */
public class ParseException extends Exception {

  private static final long serialVersionUID = 1L;

  private final int line;
  private final int column;

  public ParseException(String msg, int line, int column) {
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
