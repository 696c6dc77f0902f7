package weblogic.i18n.tools;

/**
 * A message of a message catalog: its id, when it last changed (and a hash that tells whether
 * it changed since), and its body; written back as XML.
 */
public abstract class BasicMessage {

  protected String messageid;
  protected String datelastchanged;
  protected String datehash;
  protected MessageBody messageBody;
  protected String comment;

  /** The value of an attribute of the message; null when it has none. */
  public String get(String attrName) {
    if (attrName.equals("messageid")) return messageid;
    if (attrName.equals("datelastchanged")) return datelastchanged;
    if (attrName.equals("datehash")) return datehash;
    return null;
  }

  /** Sets an attribute of the message from the catalog. */
  public abstract void set(String attrName, String value);

  public abstract String toXML();

  public String getMessageId() {
    return messageid;
  }

  public String getDateLastChanged() {
    return datelastchanged;
  }

  public MessageBody getMessageBody() {
    return messageBody;
  }

  public void addMessageBody(MessageBody body) {
    messageBody = body;
  }

  /** A comment written before the message. */
  public void setComment(String comment) {
    this.comment = comment;
  }

  protected void addCommentToXML(StringBuffer b) {
    if (comment != null && comment.length() > 0) {
      b.append("<!-- ").append(comment.replace("--", "- -")).append(" -->\n");
    }
  }

  protected void startXML(StringBuffer b, String element) {
    b.append('<').append(element);
  }

  protected void addAttributeToXML(StringBuffer b, String name, String value) {
    b.append("\n   ").append(name).append("=\"").append(escape(value)).append('"');
  }

  protected void endAttributeToXML(StringBuffer b) {
    b.append(">\n");
  }

  protected void addSubElementToXML(StringBuffer b, String element, String cdata) {
    b.append("   <").append(element).append(">\n      <![CDATA[")
      .append(cdata == null ? "" : cdata.replace("]]>", "]]]]><![CDATA[>"))
      .append("]]>\n   </").append(element).append(">\n");
  }

  protected void endXML(StringBuffer b, String element) {
    b.append("</").append(element).append(">\n");
  }

  private static String escape(String s) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
      case '<': sb.append("&lt;"); break;
      case '&': sb.append("&amp;"); break;
      case '"': sb.append("&quot;"); break;
      default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
