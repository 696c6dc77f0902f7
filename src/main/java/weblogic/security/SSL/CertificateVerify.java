package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.CipherException;
import weblogic.security.CoderException;
import weblogic.security.MessageDigest;
import weblogic.security.MessageDigestUtils;
import weblogic.security.RSApkcs1;
import weblogic.security.Utils;
import weblogic.security.WLMessageDigest;
import weblogic.utils.Hex;

/**
 * A CertificateVerify message for the SSLHandshakeProtocol.
 *
 */
final class CertificateVerify extends HandshakeMessage {

  SSLState state;
  MessageDigest md5;
  MessageDigest sha;
  MessageDigest mdein;


  /**
   * Public constructor
   *
   * @param state the SSLState of the entire SSL session
   */
  public CertificateVerify(SSLState state) {
    this.state = state;
    byte[] md5_pad_1 = new byte[48], md5_pad_2 = new byte[48];
    Utils.setArray(md5_pad_1, (byte) 0x36);
    Utils.setArray(md5_pad_2, (byte) 0x5c);
    // inner hash over the handshake messages, master secret and pad_1
    MessageDigest inner = (MessageDigest) this.state.md5Handshake.clone();
    md5 = WLMessageDigest.getInstance("MD5");
    inner.update(this.state.masterSecret);
    inner.update(md5_pad_1);
    md5.update(this.state.masterSecret);
    md5.update(md5_pad_2);
    md5.update(inner.digest());

    byte[] sha_pad_1 = new byte[40], sha_pad_2 = new byte[40];
    Utils.setArray(sha_pad_1, (byte) 0x36);
    Utils.setArray(sha_pad_2, (byte) 0x5c);
    inner = (MessageDigest)this.state.shaHandshake.clone();
    sha = WLMessageDigest.getInstance("SHA");
    inner.update(this.state.masterSecret);
    inner.update(sha_pad_1);
    sha.update(this.state.masterSecret);
    sha.update(sha_pad_2);
    sha.update(inner.digest());
  }


  /**
   * Reconstruct a message of this type from the given input stream.
   *
   * @param in  the input stream
   * @exception IOException  Some I/O error occurred
   */
  public void input(InputStream in) throws IOException {
    Utils.input24bit(in);
    int len = Utils.inputShort(in) & 0xffff;
    byte[] signature = new byte[len];
    Utils.inputByteArray(signature, in);
    try {
      RSApkcs1 rsa = new RSApkcs1();
      rsa.setDecryptionKey(state.clientCert.getPublicKey());
      byte[] decrypted = rsa.decrypt(signature);
      ByteArrayInputStream bais = new ByteArrayInputStream(decrypted);
      byte[] md5h = new byte[16];
      byte[] sha1h = new byte[20];
      Utils.inputByteArray(md5h, bais);
      Utils.inputByteArray(sha1h, bais);
      byte[] md5Computed = md5.digest();
      byte[] shaComputed = sha.digest();
      if (!MessageDigestUtils.isEqual(md5Computed, md5h) ||
	  !MessageDigestUtils.isEqual(shaComputed, sha1h)) {
	// If signatures do not match throw an exception
	System.out.println("CertificateVerify signature error____________________________");
	System.out.println(
	  new StringBuffer(" our computed md5 is\n")
	    .append(Hex.dump(md5Computed)).toString());
	System.out.println(
	  new StringBuffer(" the actual is\n")
	    .append(Hex.dump(md5h)).toString());
	throw new CipherException("Invalid signature");
      } else {
	if (SSLState.debug) {
	  SSLState.println("Valid client signature");
	}
      }
    } catch (CoderException e) {
      if (SSLState.debug) {
	e.printStackTrace();
      }
      state.socket.sendAlert(Alert.fatal, Alert.handshake_failure);
      IOException ioe = new IOException(e.toString());
      state.socket.abort(ioe);
      throw ioe;
    }
  }


  /**
   * Return the wire length of this packet.
   *
   * @returns the wire length of this packet
   */
  public int length() {
    return 3 +                                   // length
           2 +                                   // signature.length
           state.clientCert.getPublicKey().modulusLength();
  }


  /**
   * Serialize this message to a stream.
   *
   * @param out  the output stream
   * @exception IOException  Some I/O error occurred
   */
  public void output(OutputStream out) throws IOException {
    try {
      RSApkcs1 rsa = new RSApkcs1();
      rsa.setEncryptionKey(state.clientCert.getPrivateKey());
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      baos.write(md5.digest());
      baos.write(sha.digest());
      byte[] toEncrypt = baos.toByteArray();
      byte[] encrypted = rsa.encrypt(toEncrypt);
      Utils.output24bit(length() - 3, out);
      Utils.output((short) encrypted.length, out);
      out.write(encrypted);
    } catch (CoderException e) {
      throw new IOException(e.toString());
    }
  }


  /**
   * Human-readable representation.
   *
   * @returns human-readable representation
   */
  public String toString() {
    return new StringBuffer("MD5 = ").append(md5).append(", SHA = ")
				 .append(sha).toString();
  }

}
