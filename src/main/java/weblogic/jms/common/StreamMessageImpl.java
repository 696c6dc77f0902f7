package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotReadableException;
import javax.jms.StreamMessage;

/**
 * A message whose body is a sequence of primitive, string and byte-array values, written in order
 * and read back in the same order after reset.
 */
public final class StreamMessageImpl extends MessageImpl implements StreamMessage {
  private ArrayList values = new ArrayList();
  private int position = -1;

  public StreamMessageImpl() {
  }

  public StreamMessageImpl(StreamMessage src, Destination dest, Destination replyTo)
    throws JMSException {
    super(src, dest, replyTo);
    src.reset();
    try {
      for (;;) values.add(src.readObject());
    } catch (MessageEOFException end) {
    }
  }

  private Object next(Class to) throws JMSException {
    if (position < 0) throw new MessageNotReadableException("message is being written; call reset");
    if (position >= values.size()) throw new MessageEOFException("end of message body");
    Object v = MapMessageImpl.convert(values.get(position), to);
    position++;
    return v;
  }

  private void add(Object v) throws JMSException {
    checkWrite();
    values.add(v);
  }

  public void reset() {
    bodyReadOnly = true;
    position = 0;
  }

  public void clearBody() throws JMSException {
    super.clearBody();
    values = new ArrayList();
    position = -1;
  }

  public boolean readBoolean() throws JMSException { return ((Boolean) next(Boolean.class)).booleanValue(); }
  public byte readByte() throws JMSException { return ((Byte) next(Byte.class)).byteValue(); }
  public short readShort() throws JMSException { return ((Short) next(Short.class)).shortValue(); }
  public char readChar() throws JMSException { return ((Character) next(Character.class)).charValue(); }
  public int readInt() throws JMSException { return ((Integer) next(Integer.class)).intValue(); }
  public long readLong() throws JMSException { return ((Long) next(Long.class)).longValue(); }
  public float readFloat() throws JMSException { return ((Float) next(Float.class)).floatValue(); }
  public double readDouble() throws JMSException { return ((Double) next(Double.class)).doubleValue(); }
  public String readString() throws JMSException { return (String) next(String.class); }

  public int readBytes(byte[] b) throws JMSException {
    byte[] v = (byte[]) next(byte[].class);
    if (v == null) return -1;
    int n = Math.min(b.length, v.length);
    System.arraycopy(v, 0, b, 0, n);
    return n;
  }

  public Object readObject() throws JMSException {
    return next(Object.class);
  }

  public void writeBoolean(boolean v) throws JMSException { add(Boolean.valueOf(v)); }
  public void writeByte(byte v) throws JMSException { add(new Byte(v)); }
  public void writeShort(short v) throws JMSException { add(new Short(v)); }
  public void writeChar(char v) throws JMSException { add(new Character(v)); }
  public void writeInt(int v) throws JMSException { add(new Integer(v)); }
  public void writeLong(long v) throws JMSException { add(new Long(v)); }
  public void writeFloat(float v) throws JMSException { add(new Float(v)); }
  public void writeDouble(double v) throws JMSException { add(new Double(v)); }
  public void writeString(String v) throws JMSException { add(v); }
  public void writeBytes(byte[] v) throws JMSException { add(v == null ? null : v.clone()); }

  public void writeBytes(byte[] v, int off, int len) throws JMSException {
    byte[] b = new byte[len];
    System.arraycopy(v, off, b, 0, len);
    add(b);
  }

  public void writeObject(Object v) throws JMSException {
    if (v != null && !(v instanceof Number || v instanceof Boolean || v instanceof Character
                       || v instanceof String || v instanceof byte[])) {
      throw new MessageFormatException("cannot write a " + v.getClass().getName());
    }
    add(v);
  }

  /** Each value counts as eight bytes. */
  public long getPayloadSize() {
    return 8L * values.size();
  }

  protected void writeBody(ObjectOutput out) throws IOException {
    out.writeInt(values.size());
    for (int i = 0; i < values.size(); i++) writeValue(out, values.get(i));
  }

  protected void readBody(ObjectInput in) throws IOException {
    values = new ArrayList();
    for (int n = in.readInt(); n > 0; n--) values.add(readValue(in));
    position = -1;
  }
}
