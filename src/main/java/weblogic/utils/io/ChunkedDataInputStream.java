package weblogic.utils.io;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads data (as DataInput does) from a list of Chunks, as a message arrives from the network.
 */
public class ChunkedDataInputStream extends InputStream implements DataInput {

  private Chunk chunk;
  private int off;
  private int pos;

  public ChunkedDataInputStream() {}

  public ChunkedDataInputStream(Chunk head, int offset) {
    init(head, offset);
  }

  /** Starts reading the chunks anew, at offset in the first one. */
  public void init(Chunk head, int offset) {
    chunk = head;
    off = offset;
    pos = 0;
  }

  /** The number of bytes read since init. */
  public final int pos() {
    return pos;
  }

  private boolean advance() {
    while (chunk != null && off >= chunk.end) {
      off -= chunk.end;
      chunk = chunk.next;
    }
    return chunk != null;
  }

  public int read() throws IOException {
    if (!advance()) return -1;
    pos++;
    return chunk.buf[off++] & 0xff;
  }

  public int read(byte[] b, int o, int len) throws IOException {
    if (len == 0) return 0;
    int n = 0;
    while (n < len && advance()) {
      int k = Math.min(len - n, chunk.end - off);
      System.arraycopy(chunk.buf, off, b, o + n, k);
      off += k;
      n += k;
    }
    pos += n;
    return n == 0 ? -1 : n;
  }

  public long skip(long n) throws IOException {
    long done = 0;
    while (done < n && advance()) {
      int k = (int) Math.min(n - done, chunk.end - off);
      off += k;
      done += k;
    }
    pos += (int) done;
    return done;
  }

  public int available() {
    if (chunk == null) return 0;
    int n = chunk.end - off;
    for (Chunk c = chunk.next; c != null; c = c.next) n += c.end;
    return Math.max(n, 0);
  }

  private int readByteOrEOF() throws IOException {
    int b = read();
    if (b < 0) throw new EOFException();
    return b;
  }

  public void readFully(byte[] b) throws IOException {
    readFully(b, 0, b.length);
  }

  public void readFully(byte[] b, int o, int len) throws IOException {
    while (len > 0) {
      int n = read(b, o, len);
      if (n < 0) throw new EOFException();
      o += n;
      len -= n;
    }
  }

  public int skipBytes(int n) throws IOException {
    return (int) skip(n);
  }

  public boolean readBoolean() throws IOException {
    return readByteOrEOF() != 0;
  }

  public byte readByte() throws IOException {
    return (byte) readByteOrEOF();
  }

  public int readUnsignedByte() throws IOException {
    return readByteOrEOF();
  }

  public short readShort() throws IOException {
    return (short) readUnsignedShort();
  }

  public int readUnsignedShort() throws IOException {
    return (readByteOrEOF() << 8) | readByteOrEOF();
  }

  public char readChar() throws IOException {
    return (char) readUnsignedShort();
  }

  public int readInt() throws IOException {
    return (readByteOrEOF() << 24) | (readByteOrEOF() << 16) | (readByteOrEOF() << 8)
      | readByteOrEOF();
  }

  public long readLong() throws IOException {
    return ((long) readInt() << 32) | (readInt() & 0xffffffffL);
  }

  public float readFloat() throws IOException {
    return Float.intBitsToFloat(readInt());
  }

  public double readDouble() throws IOException {
    return Double.longBitsToDouble(readLong());
  }

  /** A line of bytes up to '\n' (or "\r\n"), without it; null at the end. */
  public String readLine() throws IOException {
    StringBuffer sb = new StringBuffer();
    int c = read();
    if (c < 0) return null;
    while (c >= 0 && c != '\n') {
      if (c != '\r') sb.append((char) c);
      c = read();
    }
    return sb.toString();
  }

  public String readUTF() throws IOException {
    return DataInputStream.readUTF(this);
  }

  /** A length written by ChunkedDataOutputStream.writeLength. */
  public int readLength() throws IOException {
    int b = readByteOrEOF();
    return b < 0xff ? b : readInt();
  }
}
