package weblogic.utils.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An input stream that reads from another one, which can be swapped (so that a pooled object
 * stream can read from a new source).
 */
public class DelegatingInputStream extends FilterInputStream {

  public DelegatingInputStream(InputStream in) {
    super(in);
  }

  public void setDelegate(InputStream in) {
    this.in = in;
  }

  public InputStream getDelegate() {
    return in;
  }
}
