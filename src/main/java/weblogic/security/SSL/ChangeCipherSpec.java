package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Streamable;
import weblogic.security.Utils;

/**
 * The ChangeCipherSpec message from the SSLChangeCipherProtocol.
 *
 */
final class ChangeCipherSpec implements Streamable {

  /**
   * Public constructor
   */
  public ChangeCipherSpec() {
  }


  /**
   * Reconstruct a message of this type from the given input stream.
   *
   * @param in  the input stream
   * @exception IOException  Some I/O error occurred
   */
  public void input(InputStream in) throws IOException {
    Utils.inputByte(in);
  }


  /**
   * Return the wire length of this packet.
   *
   * @return the wire length of this packet
   */
  public int length() {
    return 1;
  }


  /**
   * Serialize this message to a stream.
   *
   * @param out  the output stream
   * @exception IOException  Some I/O error occurred
   */
  public void output(OutputStream out) throws IOException {
    out.write(1);
  }

}
