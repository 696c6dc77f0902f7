package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.RandomBitsSource;
import weblogic.security.Utils;

/**
 * A ClientHello message for the SSLHandshakeProtocol.
 *
 */
final class ClientHello extends HandshakeMessage {

  public ProtocolVersion version = new ProtocolVersion();
  public Random random;
  public SessionID sessionID;
  public short[] cipherSuites;
  public byte[] compressionMethods;


  /**
   * Public constructor.
   */
  public ClientHello() {
    random = new Random();
    sessionID = new SessionID();
    cipherSuites = new short[0];
    compressionMethods = new byte[0];
  }


  /**
   * Public construtor
   *
   * @param ciphers the list of supported cipher suites
   * @param r       the source of randomness for this connection
   * @param id      the SessionID for this connection
   */
  public ClientHello(short[] ciphers, RandomBitsSource r, SessionID id) {
    random = new Random(r);
    if (id == null) {
      sessionID = new SessionID();
    } else {
      sessionID = id;
    }

    cipherSuites = new short[ciphers.length];
    System.arraycopy(ciphers, 0, cipherSuites, 0, ciphers.length);

    compressionMethods = new byte[1];
    compressionMethods[0] = 0; // No compression
  }


  /**
   * Reconstruct a message of this type from the given input stream.
   *
   * @param in  the input stream
   * @exception IOException  Some I/O error occurred
   */
  public void input(InputStream in) throws IOException {
    int len = Utils.input24bit(in);
    byte[] b = new byte[len];
    Utils.inputByteArray(b, in);

    ByteArrayInputStream bais = new ByteArrayInputStream(b);
    version.input(bais);
    random.input(bais);
    sessionID.input(bais);

    len = Utils.inputShort(bais) & 0xffff;

    cipherSuites = new short[len / 2];
    for (int i = 0; i < cipherSuites.length; i++) {
      cipherSuites[i] = Utils.inputShort(bais);
    }

    len = Utils.inputByte(bais) & 0xff;
    compressionMethods = new byte[len];
    for (int i = 0; i < compressionMethods.length; i++) {
      compressionMethods[i] = Utils.inputByte(bais);
    }
  }


  /**
   * Return the wire length of this packet.
   *
   * @return the wire length of this packet
   */
  public int length() {
    return 3 +                  // length
           version.length() +
           random.length() +
           sessionID.length() +
           2 + (2*cipherSuites.length) +
           1 + compressionMethods.length;
  }


  /**
   * Serialize this message to a stream.
   *
   * @param out  the output stream
   * @exception IOException  Some I/O error occurred
   */
  public void output(OutputStream out) throws IOException {
    Utils.output24bit(length() - 3, out);
    version.output(out);
    random.output(out);
    sessionID.output(out);

    Utils.output((short) (cipherSuites.length * 2), out);
    for (int i = 0; i < cipherSuites.length; i++) {
      Utils.output(cipherSuites[i], out);
    }
    out.write(compressionMethods.length);
    out.write(compressionMethods);
  }


  /**
   * Human-readable representation.
   *
   * @return  human-readable representation
   */
  public String toString() {
    String str = new StringBuffer("Version = ").append(version)
                                               .append(", random = ")
                                               .append(random)
                                               .append(", sessionID = ")
                                               .append(sessionID)
                                               .append(", cipherSuites = ")
                                               .append(cipherSuites.length)
                                               .append(" {")
                                               .toString();
    for (int i = 0; i < cipherSuites.length; i++) {
      String tmpStr = new StringBuffer(str)
                              .append(Integer.toString(cipherSuites[i], 16))
                              .toString();
      if (i < (cipherSuites.length - 1)) {
        str = new StringBuffer(tmpStr).append(", ").toString();
      } else {
        str = new StringBuffer(tmpStr).append("}, ").toString();
      }
    }

    if (cipherSuites.length == 0) {
      str = new StringBuffer(str).append("}, ").toString();
    }
    str = new StringBuffer(str).append("compressionMethods = ")
                                    .append(compressionMethods.length)
                                    .append(" {")
                                    .toString();
    for (int i = 0; i < compressionMethods.length; i++) {
      String tmpStr = new StringBuffer(str)
                              .append(Integer.toString(compressionMethods[i], 16))
                              .toString();
      if (i < (compressionMethods.length - 1)) {
        str = new StringBuffer(tmpStr).append(", ").toString();
      } else {
        str = new StringBuffer(tmpStr).append("}").toString();
      }
    }

    if (compressionMethods.length == 0) {
      str = new StringBuffer(str).append("}").toString();
    }
    return str;
  }

}
