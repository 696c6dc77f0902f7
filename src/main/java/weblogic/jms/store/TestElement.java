package weblogic.jms.store;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.zip.Adler32;

/**
 * A record written by TestStoreIOStream: its slot index, a body of random length filled with a
 * running byte sequence, and a checksum of the body that is written with it. The handle and state
 * are what the store keeps beside the record, so they are not written.
 */
public final class TestElement implements Externalizable {
  private int index;
  private byte[] body;
  private long checksum;
  private long handle;
  private int state;

  public TestElement() {
  }

  TestElement(int maxSize, int index, TestStoreIOStream test) {
    this.index = index;
    body = new byte[1 + test.random.nextInt(Math.max(1, maxSize))];
    for (int i = 0; i < body.length; i++) body[i] = test.nextByte++;
    checksum = checksum(body);
    state = Math.abs(++test.nextInt) & 7;
  }

  private static long checksum(byte[] b) {
    Adler32 adler = new Adler32();
    adler.update(b, 0, b.length);
    return adler.getValue() ^ b.length;
  }

  public int getIndex() {
    return index;
  }

  public long getHandle() {
    return handle;
  }

  public void setHandle(long handle) {
    this.handle = handle;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  /** The body must still match the checksum it was written with. */
  public void checkIntegrity() throws IOException {
    if (body == null || checksum(body) != checksum) {
      throw new IOException("Corrupted element " + this);
    }
  }

  /** other must be the same record, and this element's state must be the state the store gave. */
  public void checkEquals(TestElement other, int storedState) throws IOException {
    if (other.index != index || other.checksum != checksum || !Arrays.equals(other.body, body)) {
      throw new IOException("Element mismatch, expected " + this + "\nfound " + other);
    }
    if (storedState != state) {
      throw new IOException("State mismatch, expected " + state + " found " + storedState + " for " + this);
    }
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    out.writeInt(index);
    out.writeInt(body.length);
    out.write(body);
    out.writeLong(checksum);
  }

  public void readExternal(ObjectInput in) throws IOException {
    index = in.readInt();
    body = new byte[in.readInt()];
    in.readFully(body);
    checksum = in.readLong();
  }

  public String toString() {
    return "TestElement[index=" + index + " length=" + (body == null ? -1 : body.length)
        + " state=" + state + " handle=" + Long.toHexString(handle) + "]";
  }
}
