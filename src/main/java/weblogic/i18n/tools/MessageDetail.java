package weblogic.i18n.tools;

/**
 * The detail text of a log message (the &lt;messagedetail&gt; element of a catalog).
 */
public final class MessageDetail extends CData {

  public MessageDetail() {}

  public MessageDetail(String cdata) {
    setCdata(cdata);
  }
}
