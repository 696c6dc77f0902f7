package weblogic.security.SSL;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Utils;

/**
 * A Certificate message for the SSLHandshakeProtocol.
 *
 */
final class Certificate extends HandshakeMessage {

  public int len = 0;
  public byte[] content = new byte[len];


  /**
   * Public constructor.
   */
  public Certificate() {
  }


  /**
   * Reconstruct a message of this type from the given input stream.
   *
   * @param in  the input stream
   * @exception IOException  Some I/O error occurred
   */
  public void input(InputStream in) throws IOException {
    len = Utils.input24bit(in);
    content = new byte[len];
    new DataInputStream(in).readFully(content);
  }


  /**
   * Return the wire length of this packet.
   *
   * @return the wire length of this packet
   */
  public int length() {
    return 3 +   // length
           len;  // content
  }


  /**
   * Serialize this message to a stream.
   *
   * @param out  the output stream
   * @exception IOException  Some I/O error occurred
   */
  public void output(OutputStream out) throws IOException {
    Utils.output24bit(len, out);
    out.write(content);
  }


  /**
   * Human-readable representation.
   *
   * @return  human-readable representation
   */
  public String toString() {
    return new StringBuffer("Length = ").append(len).toString();
  }

}
