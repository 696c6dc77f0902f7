/*
 * Input stream that keeps at most one pushed-back byte in its own field, with -1 meaning empty,
 * and returns that byte before reading from the wrapped stream.
 */
package weblogic.platform;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

class WLPushbackInputStream extends PushbackInputStream {
  protected int pushBackWL = -1;

  public WLPushbackInputStream(InputStream in) {
    super(in);
  }

  public int available() throws IOException {
    if (pushBackWL == -1) {
      return in.available();
    } else {
      return (in.available() + 1);
    }
  }

  public int read() throws IOException {
    int val;
    if (pushBackWL != -1) {
      val = pushBackWL;
      pushBackWL = -1;
    } else {
      val = in.read();
    }
    return val;
  }


  public int read(byte[] b, int off, int len)
    throws IOException
  {
    if (pushBackWL != -1) {
      if (len == 0) {
        return 0;
      } else {
        // Only the held byte is returned, even when len is larger; the next call reads from the
        // wrapped stream.
        b[off] = (byte) pushBackWL;
        pushBackWL = -1;
        return 1;
      }
    } else {
      return in.read(b, off, len);
    }
  }

  public void unread(int ch) throws IOException {
    // A second unread before the held value is read fails, and unreading -1 leaves nothing held.
    if (pushBackWL != -1) {
      throw new IOException
        ("Attempt to unread more than one character!");
    }
    pushBackWL = ch;
  }
}
