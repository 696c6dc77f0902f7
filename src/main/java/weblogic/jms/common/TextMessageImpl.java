package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.TextMessage;

/**
 * A message whose body is a string.
 */
public final class TextMessageImpl extends MessageImpl implements TextMessage {
  private String text;

  public TextMessageImpl() {
  }

  public TextMessageImpl(String text) {
    this.text = text;
  }

  public TextMessageImpl(TextMessage src, Destination dest, Destination replyTo) throws JMSException {
    super(src, dest, replyTo);
    text = src.getText();
  }

  public String getText() {
    return text;
  }

  public void setText(String text) throws JMSException {
    checkWrite();
    this.text = text;
  }

  public void clearBody() throws JMSException {
    super.clearBody();
    text = null;
  }

  public long getPayloadSize() {
    return text == null ? 0 : 2L * text.length();
  }

  protected void writeBody(ObjectOutput out) throws IOException {
    out.writeBoolean(text != null);
    if (text != null) writeLongString(out, text);
  }

  protected void readBody(ObjectInput in) throws IOException {
    text = in.readBoolean() ? readLongString(in) : null;
  }
}
