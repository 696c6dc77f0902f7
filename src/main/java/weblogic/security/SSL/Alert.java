package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Streamable;
import weblogic.security.Utils;

/**
 * The Alert packet used in the SSLHandshakeProtocol.
 *
 */
final class Alert implements Streamable {

  public static final int warning = 1,
			  fatal = 2;
  public static final int close_notify = 0,
			  unexpected_message = 10,
			  bad_record_mac = 20,
			  decompression_failure = 30,
			  handshake_failure = 40,
			  no_certificate = 41,
			  bad_certificate = 42,
			  unsupported_certificate = 43,
			  certificate_revoked = 44,
			  certificate_expired = 45,
			  certificate_unknown = 46,
			  illegal_parameter = 47;
  public int level, description;


  /**
   * Public constructor meant to be called by input().
   */
  public Alert() {
  }


  /**
   * Public constructor with full initialization.
   *
   * @param l  the alert level
   * @param d  the alert code
   */
  public Alert(int l, int d) {
    level = l;
    description = d;
  }


  /**
   * Reconstruct a message of this type from the given input stream.
   *
   * @param in  the input stream
   * @exception IOException  Some I/O error occurred
   */
  public void input(InputStream in) throws IOException {
    level = Utils.inputByte(in);
    description = Utils.inputByte(in);
  }


  /**
   * Return the wire length of this packet.
   *
   * @return the wire length of this packet
   */
  public int length() {
    return 1 +  // level
           1;   // description
  }


  /**
   * Serialize this message to a stream.
   *
   * @param out  the output stream
   * @exception IOException  Some I/O error occurred
   */
  public void output(OutputStream out) throws IOException {
    out.write(level);
    out.write(description);
  }


  /**
   * Human-readable representation.
   *
   * @return  human-readable representation
   */
  public String toString() {
    String l, d;

    switch (level) {
    case warning:
      l = "warning";
      break;
    case fatal:
      l = "fatal";
      break;
    default:
      l = "unknown";
      break;
    }

    switch (description) {
    case close_notify:
      d = "close_notify";
      break;
    case unexpected_message:
      d = "unexpected_message";
      break;
    case decompression_failure:
      d = "decompression_failure";
      break;
    case bad_record_mac:
      d = "bad_record_mac";
      break;
    case handshake_failure:
      d = "handshake_failure";
      break;
    case no_certificate:
      d = "no_certificate";
      break;
    case bad_certificate:
      d = "bad_certificate";
      break;
    case unsupported_certificate:
      d = "unsupported_certificate";
      break;
    case certificate_revoked:
      d = "certificate_revoked";
      break;
    case certificate_expired:
      d = "certificate_expired";
      break;
    case certificate_unknown:
      d = "certificate_unknown";
      break;
    case illegal_parameter:
      d = "illegal_parameter";
      break;
    default:
      d = "unknown";
      break;
    }

    return new StringBuffer(l).append(" ").append(d).toString();
  }

}
