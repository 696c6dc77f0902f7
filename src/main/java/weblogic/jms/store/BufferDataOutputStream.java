package weblogic.jms.store;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.OutputStream;

import weblogic.jms.common.ObjectIOBypass;

/**
 * An ObjectOutput that writes into a growing byte array. buf holds the bytes and size() their
 * count; reposition moves the write position, so a header can be written in front of a body after
 * the body. Objects are written through the store's ObjectIOBypass.
 */
public class BufferDataOutputStream implements ObjectOutput {
  public byte[] buf;
  private int pos;
  private int count;
  private final ObjectIOBypass bypass;
  private boolean isJMSStoreOutputStream;
  private final DataOutputStream data = new DataOutputStream(new OutputStream() {
    public void write(int b) {
      put(b);
    }

    public void write(byte[] b, int off, int len) {
      put(b, off, len);
    }
  });

  public BufferDataOutputStream(ObjectIOBypass bypass, int capacity) {
    this.bypass = bypass;
    buf = new byte[Math.max(capacity, 16)];
  }

  private void ensure(int needed) {
    if (needed > buf.length) {
      byte[] grown = new byte[Math.max(needed, buf.length * 2)];
      System.arraycopy(buf, 0, grown, 0, count);
      buf = grown;
    }
  }

  private void put(int b) {
    ensure(pos + 1);
    buf[pos++] = (byte) b;
    if (pos > count) count = pos;
  }

  private void put(byte[] b, int off, int len) {
    ensure(pos + len);
    System.arraycopy(b, off, buf, pos, len);
    pos += len;
    if (pos > count) count = pos;
  }

  /** The number of bytes written, up to the furthest position reached since the last reposition. */
  public int size() {
    return count;
  }

  /** Moves the write position; bytes after it no longer count. */
  public void reposition(int position) {
    ensure(position);
    pos = position;
    count = position;
  }

  /** Marks this stream as writing to a persistent store rather than to a peer. */
  public void setIsJMSStoreOutputStream() {
    isJMSStoreOutputStream = true;
  }

  public boolean isJMSStoreOutputStream() {
    return isJMSStoreOutputStream;
  }

  public void writeObject(Object obj) throws IOException {
    bypass.writeObject(this, obj);
  }

  public void write(int b) { put(b); }
  public void write(byte[] b) { put(b, 0, b.length); }
  public void write(byte[] b, int off, int len) { put(b, off, len); }
  public void writeBoolean(boolean v) throws IOException { data.writeBoolean(v); }
  public void writeByte(int v) throws IOException { data.writeByte(v); }
  public void writeShort(int v) throws IOException { data.writeShort(v); }
  public void writeChar(int v) throws IOException { data.writeChar(v); }
  public void writeInt(int v) throws IOException { data.writeInt(v); }
  public void writeLong(long v) throws IOException { data.writeLong(v); }
  public void writeFloat(float v) throws IOException { data.writeFloat(v); }
  public void writeDouble(double v) throws IOException { data.writeDouble(v); }
  public void writeBytes(String s) throws IOException { data.writeBytes(s); }
  public void writeChars(String s) throws IOException { data.writeChars(s); }
  public void writeUTF(String s) throws IOException { data.writeUTF(s); }
  public void flush() {
  }
  public void close() {
  }
}
