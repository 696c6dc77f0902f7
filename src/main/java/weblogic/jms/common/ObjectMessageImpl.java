package weblogic.jms.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageFormatException;
import javax.jms.ObjectMessage;

/**
 * A message whose body is a serializable object, held serialized so that the receiver gets a copy.
 */
public final class ObjectMessageImpl extends MessageImpl implements ObjectMessage {
  private byte[] bytes;

  public ObjectMessageImpl() {
  }

  public ObjectMessageImpl(ObjectMessage src, Destination dest, Destination replyTo)
    throws JMSException {
    super(src, dest, replyTo);
    setObject(src.getObject());
  }

  public void setObject(Serializable object) throws JMSException {
    checkWrite();
    if (object == null) {
      bytes = null;
      return;
    }
    try {
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(b);
      out.writeObject(object);
      out.close();
      bytes = b.toByteArray();
    } catch (IOException e) {
      throw new MessageFormatException("cannot serialize " + object.getClass().getName() + ": " + e);
    }
  }

  public Serializable getObject() throws JMSException {
    if (bytes == null) return null;
    try {
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
        protected Class resolveClass(java.io.ObjectStreamClass desc)
          throws IOException, ClassNotFoundException {
          ClassLoader cl = Thread.currentThread().getContextClassLoader();
          return cl == null ? super.resolveClass(desc) : Class.forName(desc.getName(), false, cl);
        }
      };
      return (Serializable) in.readObject();
    } catch (Exception e) {
      throw new weblogic.jms.common.JMSException("cannot read the object of " + this, e);
    }
  }

  public void clearBody() throws JMSException {
    super.clearBody();
    bytes = null;
  }

  public long getPayloadSize() {
    return bytes == null ? 0 : bytes.length;
  }

  protected void writeBody(ObjectOutput out) throws IOException {
    out.writeInt(bytes == null ? -1 : bytes.length);
    if (bytes != null) out.write(bytes);
  }

  protected void readBody(ObjectInput in) throws IOException {
    int n = in.readInt();
    bytes = n < 0 ? null : new byte[n];
    if (bytes != null) in.readFully(bytes);
  }
}
