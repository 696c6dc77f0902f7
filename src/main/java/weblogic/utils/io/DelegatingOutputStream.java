package weblogic.utils.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that writes to another one, which can be swapped (so that a pooled object
 * stream can write to a new sink).
 */
public class DelegatingOutputStream extends FilterOutputStream {

  public DelegatingOutputStream(OutputStream out) {
    super(out);
  }

  public void setDelegate(OutputStream out) {
    this.out = out;
  }

  public OutputStream getDelegate() {
    return out;
  }

  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
  }
}
