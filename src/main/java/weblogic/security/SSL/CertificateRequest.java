package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import weblogic.security.Utils;
import weblogic.security.X500Name;

/**
 * A CertificateRequest message for the SSLHandshakeProtocol.
 *
 */
final class CertificateRequest extends HandshakeMessage {

  public static final int rsa_sign = 1,
                          dss_sign = 2,
                          rsa_fixed_dh = 3,
                          dss_fixed_dh = 4,
                          rsa_ephemeral_dh = 5,
                          dss_epehemeral_dh = 6,
			  fortezza_dms = 20;
  public byte[] certTypes;
  public X500Name[] CAs;

  /**
   * Public constructor meant to be called by input().
   */
  public CertificateRequest() {
  }


  /**
   * Public constructor with full initialization.
   *
   * @param types  the certificate types
   * @param cas    the certificate authorities
   */
  public CertificateRequest(byte[] types, X500Name[] cas) {
    certTypes = types;
    CAs = cas;
  }


  /**
   * Public constructor with full initialization, but with a single
   * certificate type.
   *
   * @param cas    the certificate authorities
   */
  public CertificateRequest(X500Name[] cas) {
    certTypes = new byte[1];
    certTypes[0] = rsa_sign;
    CAs = cas;
  }


  int CAsLength() {
    int len = 0;

    for (int i = 0; i < CAs.length; i++)
      len += nameLength(CAs[i]);
    return len;
  }


  /**
   * Reconstruct a message of this type from the given input stream.
   *
   * @param in  the input stream
   * @exception IOException  Some I/O error occurred
   */
  public void input(InputStream in) throws IOException {
    Utils.input24bit(in);
    certTypes = new byte[Utils.inputByte(in) & 0xff];
    Utils.inputByteArray(certTypes, in);
    Vector v = new Vector();
    
    for (int i = Utils.inputShort(in) & 0xffff; i > 0; ) {
      int len = Utils.inputShort(in) & 0xffff;
      i -= 2 + len;
      v.addElement(inputX500Name(in, len));
    }
    CAs = new X500Name[v.size()];
    v.copyInto(CAs);
  }


  X500Name inputX500Name(InputStream in, int len) throws IOException {
    byte[] b = new byte[len];

    Utils.inputByteArray(b, in);
    X500Name n = new X500Name();

    n.input(new ByteArrayInputStream(b));
    return n;
  }


  /**
   * Return the wire length of this packet.
   *
   * @return the wire length of this packet
   */
  public int length() {
    return 3 +                // length
           1 +                // certTypes.length
           certTypes.length +
           2 +                // CAs.length
           CAsLength();
  }


  int nameLength(X500Name n) {
    return 2 + n.length();
  }


  /**
   * Serialize this message to a stream.
   *
   * @param out  the output stream
   * @exception IOException  Some I/O error occurred
   */
  public void output(OutputStream out) throws IOException {
    Utils.output24bit(length() - 3, out);
    out.write(certTypes.length);
    out.write(certTypes);
    Utils.output((short) CAsLength(), out);
    for (int i = 0; i < CAs.length; i++)
      outputX500Name(CAs[i], out);
  }


  void outputX500Name(X500Name n, OutputStream out) throws IOException {
    short len = (short) n.length();

    Utils.output(len, out);
    n.output(out);
  }


  /**
   * Human-readable representation.
   *
   * @return  human-readable representation
   */
  public String toString() {
    String[] types = {
      "",
      "rsa_sign",
      "dss_sign",
      "rsa_fixed_dh",
      "dss_fixed_dh",
      "rsa_ephemeral_dh",
      "dss_epehemeral_dh",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "fortezza_dms"
    };
    StringBuffer sb = new StringBuffer();

    sb.append(new StringBuffer("certTypes = {")
              .append(typeName(types, certTypes[0])).toString());
    for (int i = 1; i < certTypes.length; i++)
      sb.append(new StringBuffer(", ")
                .append(typeName(types, certTypes[i])).toString());
    sb.append("}, CAs = \n");
    for (int i = 0; i < CAs.length; i++)
      sb.append(new StringBuffer(String.valueOf(CAs[i])).append(";\n").toString());
    return sb.toString();
  }


  private static String typeName(String[] types, byte t) {
    return (t >= 0 && t < types.length) ? types[t] : String.valueOf(t);
  }

}
