package weblogic.utils.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bytes of a list of Chunks, from an offset in the first one.
 */
public class ChunkedInputStream extends InputStream {

  protected Chunk head;
  protected int pos;

  public ChunkedInputStream(Chunk head, int offset) {
    this.head = head;
    this.pos = offset;
    skipEmpty();
  }

  private void skipEmpty() {
    while (head != null && pos >= head.end && head.next != null) {
      pos -= head.end;
      head = head.next;
    }
  }

  public int read() throws IOException {
    skipEmpty();
    if (head == null || pos >= head.end) return -1;
    return head.buf[pos++] & 0xff;
  }

  public int read(byte[] b, int off, int len) throws IOException {
    if (len == 0) return 0;
    int n = 0;
    while (n < len) {
      skipEmpty();
      if (head == null || pos >= head.end) break;
      int k = Math.min(len - n, head.end - pos);
      System.arraycopy(head.buf, pos, b, off + n, k);
      pos += k;
      n += k;
    }
    return n == 0 ? -1 : n;
  }

  public long skip(long n) throws IOException {
    long done = 0;
    while (done < n) {
      skipEmpty();
      if (head == null || pos >= head.end) break;
      int k = (int) Math.min(n - done, head.end - pos);
      pos += k;
      done += k;
    }
    return done;
  }

  /** The number of bytes left. */
  public int available() {
    int n = head == null ? 0 : head.end - pos;
    for (Chunk c = head == null ? null : head.next; c != null; c = c.next) n += c.end;
    return n;
  }

  /** The byte i places ahead, not taken; -1 past the end. */
  public int peek(int i) {
    Chunk c = head;
    int p = pos + i;
    while (c != null && p >= c.end) {
      p -= c.end;
      c = c.next;
    }
    return c == null ? -1 : c.buf[p] & 0xff;
  }
}
