package weblogic.xml.babel.baseparser;

/**
 * A piece of a document as the base parser hands it out: its kind (type, one of the constants)
 * and its raw name (the tag or target name as written; empty for text).
 */
public abstract class Element {

  public static final int START_ELEMENT = 0;
  public static final int COMMENT = 1;
  public static final int DOCTYPE = 2;
  public static final int END_ELEMENT = 3;
  public static final int PROCESSING_INSTRUCTION = 4;
  public static final int CHAR_DATA = 5;
  public static final int SPACE = 7;

  public final int type;
  protected final String rawName;
  protected int line;
  protected int column;

  protected Element(int type, String rawName) {
    this.type = type;
    this.rawName = rawName;
  }

  public String getRawName() {
    return rawName;
  }

  public int getLine() {
    return line;
  }

  public int getColumn() {
    return column;
  }
}
