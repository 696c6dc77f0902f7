package weblogic.common.internal;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream whose target can be set anew, so that a pooled object stream writes to the
 * next message's stream.
 */
public class ResetableOutputStream extends FilterOutputStream {

  public ResetableOutputStream(OutputStream out) {
    super(out);
  }

  public void setOutputStream(OutputStream out) {
    this.out = out;
  }

  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
  }
}
