package weblogic.utils.io;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes data (as DataOutput does) into a list of Chunks, which a message then sends. The write
 * position can be moved back to fill in what was skipped (a length known only later).
 */
public class ChunkedDataOutputStream extends OutputStream implements DataOutput {

  private Chunk head;
  private Chunk cur;
  private int curStart;
  private int pos;
  private int size;
  private DataOutputStream utf;

  public ChunkedDataOutputStream() {
    reset();
  }

  /** Starts over with empty chunks. */
  public void reset() {
    head = cur = Chunk.getChunk();
    curStart = 0;
    pos = 0;
    size = 0;
  }

  /** The chunks written (size() bytes of data). */
  public Chunk getChunks() {
    return head;
  }

  public int size() {
    return size;
  }

  /** The position the next byte is written at. */
  public int getPosition() {
    return pos;
  }

  /** Moves the write position (to no further than what was written). */
  public void setPosition(int p) {
    if (p < 0 || p > size) throw new IndexOutOfBoundsException("Position " + p + " of " + size);
    if (p < curStart) {
      cur = head;
      curStart = 0;
    }
    while (p - curStart > cur.buf.length || (p - curStart == cur.buf.length && cur.next != null)) {
      curStart += cur.buf.length;
      cur = cur.next;
    }
    pos = p;
  }

  /** Leaves n bytes (zeros unless written before) to be filled in later. */
  public void skip(int n) throws IOException {
    for (int i = 0; i < n; i++) {
      if (pos < size) setPosition(pos + 1);
      else write(0);
    }
  }

  public void write(int b) throws IOException {
    int i = pos - curStart;
    if (i == cur.buf.length) {
      if (cur.next == null) cur.next = Chunk.getChunk();
      curStart += cur.buf.length;
      cur = cur.next;
      i = 0;
    }
    cur.buf[i] = (byte) b;
    if (i + 1 > cur.end) cur.end = i + 1;
    pos++;
    if (pos > size) size = pos;
  }

  public void write(byte[] b, int off, int len) throws IOException {
    for (int i = 0; i < len; i++) write(b[off + i]);
  }

  public void writeBoolean(boolean v) throws IOException {
    write(v ? 1 : 0);
  }

  public void writeByte(int v) throws IOException {
    write(v);
  }

  public void writeShort(int v) throws IOException {
    write(v >>> 8);
    write(v);
  }

  public void writeChar(int v) throws IOException {
    writeShort(v);
  }

  public void writeInt(int v) throws IOException {
    write(v >>> 24);
    write(v >>> 16);
    write(v >>> 8);
    write(v);
  }

  public void writeLong(long v) throws IOException {
    writeInt((int) (v >>> 32));
    writeInt((int) v);
  }

  public void writeFloat(float v) throws IOException {
    writeInt(Float.floatToIntBits(v));
  }

  public void writeDouble(double v) throws IOException {
    writeLong(Double.doubleToLongBits(v));
  }

  public void writeBytes(String s) throws IOException {
    for (int i = 0; i < s.length(); i++) write(s.charAt(i));
  }

  public void writeChars(String s) throws IOException {
    for (int i = 0; i < s.length(); i++) writeChar(s.charAt(i));
  }

  public void writeUTF(String s) throws IOException {
    if (utf == null) utf = new DataOutputStream(this);
    utf.writeUTF(s);
  }

  /** Writes a length in one byte when it is below 255, else 0xff and an int. */
  public void writeLength(int length) throws IOException {
    if (length >= 0 && length < 0xff) {
      write(length);
    } else {
      write(0xff);
      writeInt(length);
    }
  }
}
