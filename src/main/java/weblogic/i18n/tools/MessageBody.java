package weblogic.i18n.tools;

/**
 *
 * C L A S S   MessageBody
 *
 */
public final class MessageBody extends CData {

  /**
   *
   * C O N S T R U C T O R     MessageBody
   * 
   */
  public MessageBody() {
  }

  /**
   *
   * C O N S T R U C T O R     MessageBody
   * 
   */
  public MessageBody(String  s_) {
    // The given string becomes the character data of the body.
    setCdata(s_);
  }

}
