package weblogic.jms.store;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;

import weblogic.jms.common.ObjectIOBypass;

/**
 * An ObjectInput over a byte array: buf holds the bytes, pos the read position and setCount the
 * number of valid bytes. A store can also scan it for the magic number that starts each of its
 * records, looking only at positions aligned to the record alignment. Objects are read through the
 * store's ObjectIOBypass.
 */
public class BufferDataInputStream implements ObjectInput {
  public byte[] buf;
  public int pos;
  private int count;
  private final ObjectIOBypass bypass;
  private long magic;
  private int alignment = 1;
  private final DataInputStream data = new DataInputStream(new InputStream() {
    public int read() {
      return pos < count ? buf[pos++] & 0xff : -1;
    }

    public int read(byte[] b, int off, int len) {
      if (len == 0) return 0;
      if (pos >= count) return -1;
      int n = Math.min(len, count - pos);
      System.arraycopy(buf, pos, b, off, n);
      pos += n;
      return n;
    }
  });

  public BufferDataInputStream(ObjectIOBypass bypass, int capacity) {
    this.bypass = bypass;
    buf = new byte[capacity];
  }

  /** Reads the given bytes, all of which are valid. */
  public BufferDataInputStream(ObjectIOBypass bypass, byte[] bytes) {
    this.bypass = bypass;
    buf = bytes;
    count = bytes.length;
  }

  /** Back to the start of the buffer. */
  public void reset() {
    pos = 0;
  }

  public void setCount(int count) {
    this.count = count;
  }

  /** Makes buf hold at least capacity bytes; its contents are not kept. */
  public void ensureCapacity(int capacity) {
    if (buf.length < capacity) buf = new byte[capacity];
  }

  /** Gives buf exactly this capacity, releasing a larger one; its contents are not kept. */
  public void resizeCapacity(int capacity) {
    if (buf.length != capacity) buf = new byte[capacity];
    pos = 0;
    count = 0;
  }

  public void setMagic(long magic, int alignment) {
    this.magic = magic;
    this.alignment = alignment;
  }

  /**
   * Moves pos to the next aligned position, from pos on, where the magic number stands and returns
   * true; when there is none, moves pos to the end of the valid bytes and returns false.
   */
  public boolean scanForMagic() {
    int p = (pos + alignment - 1) / alignment * alignment;
    for (; p + 8 <= count; p += alignment) {
      long v = 0;
      for (int i = 0; i < 8; i++) v = (v << 8) | (buf[p + i] & 0xff);
      if (v == magic) {
        pos = p;
        return true;
      }
    }
    pos = count;
    return false;
  }

  public Object readObject() throws IOException, ClassNotFoundException {
    return bypass.readObject(this);
  }

  public int available() {
    return count - pos;
  }

  public int read() throws IOException { return data.read(); }
  public int read(byte[] b) throws IOException { return data.read(b); }
  public int read(byte[] b, int off, int len) throws IOException { return data.read(b, off, len); }
  public long skip(long n) {
    int k = (int) Math.max(0, Math.min(n, count - pos));
    pos += k;
    return k;
  }
  public int skipBytes(int n) { return (int) skip(n); }
  public void readFully(byte[] b) throws IOException { data.readFully(b); }
  public void readFully(byte[] b, int off, int len) throws IOException { data.readFully(b, off, len); }
  public boolean readBoolean() throws IOException { return data.readBoolean(); }
  public byte readByte() throws IOException { return data.readByte(); }
  public int readUnsignedByte() throws IOException { return data.readUnsignedByte(); }
  public short readShort() throws IOException { return data.readShort(); }
  public int readUnsignedShort() throws IOException { return data.readUnsignedShort(); }
  public char readChar() throws IOException { return data.readChar(); }
  public int readInt() throws IOException { return data.readInt(); }
  public long readLong() throws IOException { return data.readLong(); }
  public float readFloat() throws IOException { return data.readFloat(); }
  public double readDouble() throws IOException { return data.readDouble(); }
  public String readUTF() throws IOException { return data.readUTF(); }
  public String readLine() throws IOException {
    throw new EOFException("readLine is not supported");
  }
  public void close() {
  }
}
