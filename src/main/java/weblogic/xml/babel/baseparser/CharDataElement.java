package weblogic.xml.babel.baseparser;

/**
 * Text of the document (entity and character references replaced, CDATA sections as they are).
 */
public class CharDataElement extends Element {

  protected final char[] chars;

  public CharDataElement(char[] chars) {
    this(CHAR_DATA, chars);
  }

  protected CharDataElement(int type, char[] chars) {
    super(type, "");
    this.chars = chars;
  }

  public char[] getChars() {
    return chars;
  }

  public String getContent() {
    return new String(chars);
  }

  public String toString() {
    return getContent();
  }
}
