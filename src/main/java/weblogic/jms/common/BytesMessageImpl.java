package weblogic.jms.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotReadableException;

/**
 * A message whose body is a stream of bytes, written while the message is being built and read
 * after reset (or once received).
 */
public final class BytesMessageImpl extends MessageImpl implements BytesMessage {
  private ByteArrayOutputStream written = new ByteArrayOutputStream();
  private DataOutputStream out = new DataOutputStream(written);
  private byte[] body;
  private DataInputStream in;

  public BytesMessageImpl() {
  }

  public BytesMessageImpl(BytesMessage src, Destination dest, Destination replyTo)
    throws JMSException {
    super(src, dest, replyTo);
    src.reset();
    byte[] b = new byte[(int) src.getBodyLength()];
    src.readBytes(b);
    writeBytes(b);
  }

  private byte[] bytes() {
    return body != null ? body : written.toByteArray();
  }

  private DataOutputStream out() throws JMSException {
    checkWrite();
    return out;
  }

  private DataInputStream in() throws JMSException {
    if (in == null) throw new MessageNotReadableException("message is being written; call reset");
    return in;
  }

  private static JMSException fail(IOException e) {
    if (e instanceof EOFException) return new MessageEOFException("end of message body");
    return new MessageFormatException(e.toString());
  }

  public void reset() {
    body = bytes();
    bodyReadOnly = true;
    in = new DataInputStream(new ByteArrayInputStream(body));
  }

  public void clearBody() throws JMSException {
    super.clearBody();
    body = null;
    in = null;
    written = new ByteArrayOutputStream();
    out = new DataOutputStream(written);
  }

  public long getBodyLength() throws JMSException {
    in();
    return body.length;
  }

  public boolean readBoolean() throws JMSException { try { return in().readBoolean(); } catch (IOException e) { throw fail(e); } }
  public byte readByte() throws JMSException { try { return in().readByte(); } catch (IOException e) { throw fail(e); } }
  public int readUnsignedByte() throws JMSException { try { return in().readUnsignedByte(); } catch (IOException e) { throw fail(e); } }
  public short readShort() throws JMSException { try { return in().readShort(); } catch (IOException e) { throw fail(e); } }
  public int readUnsignedShort() throws JMSException { try { return in().readUnsignedShort(); } catch (IOException e) { throw fail(e); } }
  public char readChar() throws JMSException { try { return in().readChar(); } catch (IOException e) { throw fail(e); } }
  public int readInt() throws JMSException { try { return in().readInt(); } catch (IOException e) { throw fail(e); } }
  public long readLong() throws JMSException { try { return in().readLong(); } catch (IOException e) { throw fail(e); } }
  public float readFloat() throws JMSException { try { return in().readFloat(); } catch (IOException e) { throw fail(e); } }
  public double readDouble() throws JMSException { try { return in().readDouble(); } catch (IOException e) { throw fail(e); } }
  public String readUTF() throws JMSException { try { return in().readUTF(); } catch (IOException e) { throw fail(e); } }

  public int readBytes(byte[] b) throws JMSException {
    return readBytes(b, b.length);
  }

  public int readBytes(byte[] b, int length) throws JMSException {
    try {
      int n = in().read(b, 0, length);
      return n;
    } catch (IOException e) {
      throw fail(e);
    }
  }

  public void writeBoolean(boolean v) throws JMSException { try { out().writeBoolean(v); } catch (IOException e) { throw fail(e); } }
  public void writeByte(byte v) throws JMSException { try { out().writeByte(v); } catch (IOException e) { throw fail(e); } }
  public void writeShort(short v) throws JMSException { try { out().writeShort(v); } catch (IOException e) { throw fail(e); } }
  public void writeChar(char v) throws JMSException { try { out().writeChar(v); } catch (IOException e) { throw fail(e); } }
  public void writeInt(int v) throws JMSException { try { out().writeInt(v); } catch (IOException e) { throw fail(e); } }
  public void writeLong(long v) throws JMSException { try { out().writeLong(v); } catch (IOException e) { throw fail(e); } }
  public void writeFloat(float v) throws JMSException { try { out().writeFloat(v); } catch (IOException e) { throw fail(e); } }
  public void writeDouble(double v) throws JMSException { try { out().writeDouble(v); } catch (IOException e) { throw fail(e); } }
  public void writeUTF(String v) throws JMSException { try { out().writeUTF(v); } catch (IOException e) { throw fail(e); } }
  public void writeBytes(byte[] v) throws JMSException { writeBytes(v, 0, v.length); }
  public void writeBytes(byte[] v, int off, int len) throws JMSException { try { out().write(v, off, len); } catch (IOException e) { throw fail(e); } }

  public void writeObject(Object v) throws JMSException {
    if (v instanceof Boolean) writeBoolean(((Boolean) v).booleanValue());
    else if (v instanceof Byte) writeByte(((Byte) v).byteValue());
    else if (v instanceof Short) writeShort(((Short) v).shortValue());
    else if (v instanceof Character) writeChar(((Character) v).charValue());
    else if (v instanceof Integer) writeInt(((Integer) v).intValue());
    else if (v instanceof Long) writeLong(((Long) v).longValue());
    else if (v instanceof Float) writeFloat(((Float) v).floatValue());
    else if (v instanceof Double) writeDouble(((Double) v).doubleValue());
    else if (v instanceof String) writeUTF((String) v);
    else if (v instanceof byte[]) writeBytes((byte[]) v);
    else throw new MessageFormatException("cannot write " + (v == null ? "null" : v.getClass().getName()));
  }

  public long getPayloadSize() {
    return bytes().length;
  }

  protected void writeBody(ObjectOutput o) throws IOException {
    byte[] b = bytes();
    o.writeInt(b.length);
    o.write(b);
  }

  protected void readBody(ObjectInput i) throws IOException {
    byte[] b = new byte[i.readInt()];
    i.readFully(b);
    written = new ByteArrayOutputStream();
    out = new DataOutputStream(written);
    written.write(b, 0, b.length);
  }
}
