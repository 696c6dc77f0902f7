package weblogic.utils.io;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * The writer that XML documents are written with: a PrintWriter that encodes in the
 * document's encoding (UTF-8 unless told otherwise).
 */
public class XMLWriter extends PrintWriter {

  public XMLWriter(OutputStream out) {
    super(new OutputStreamWriter(out, java.nio.charset.StandardCharsets.UTF_8));
  }

  public XMLWriter(OutputStream out, String encoding) throws UnsupportedEncodingException {
    super(new OutputStreamWriter(out, encoding == null ? "UTF-8" : encoding));
  }

  public XMLWriter(Writer out) {
    super(out);
  }
}
