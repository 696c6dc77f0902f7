package weblogic.xml.babel.baseparser;

/**
 * A comment, or the document type declaration (type DOCTYPE), kept as written.
 */
public class Comment extends Element {

  private final String text;

  public Comment(int type, String text) {
    super(type, "");
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
