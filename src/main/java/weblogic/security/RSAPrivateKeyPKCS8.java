/*
 * Wraps the RSA private key in a password-encrypted container. The inherited RSA sequence is
 * placed inside a plaintext structure (version 0, an algorithm identifier with an OID and NULL),
 * the pkcs5 helper encrypts it, and the result is written as a sequence holding the pkcs5 mode OID
 * with its parameters, then an OCTET STRING of ciphertext. input() undoes these steps in reverse
 * and hands the decrypted bytes to RSAPrivateKey.input(). The password must be on pkcs5 before
 * input() or output() runs; the constructors that take a password set it first.
 */
package weblogic.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.ASN1.ASN1Header;
import weblogic.security.ASN1.ASN1Utils;

public class RSAPrivateKeyPKCS8 extends RSAPrivateKey
  implements Streamable
{
  /**
   * Holds the password, salt, count and mode shared by input(), output() and length().
   */
  protected PKCS5 pkcs5 = new PKCS5();

  public RSAPrivateKeyPKCS8() { this((RandomBitsSource)null); }
  public RSAPrivateKeyPKCS8(String pw, File file) 
      throws FileNotFoundException, IOException
  { pkcs5.setPassword(pw); Utils.inputFile(this, file); }
  public RSAPrivateKeyPKCS8(String pw, InputStream is) 
      throws IOException
  { pkcs5.setPassword(pw); input(is); }
  public RSAPrivateKeyPKCS8(RSAPrivateKey key)
  { this(key, null); }

  /**
   * Copies the key's field references, so both objects share the same Bignum values.
   */
  public RSAPrivateKeyPKCS8(RSAPrivateKey key, RandomBitsSource rbs) {
    this(rbs);
    modulus = key.modulus;
    exponent = key.exponent;
    publicExponent = key.publicExponent;
    prime1 = key.prime1;
    prime2 = key.prime2;
    exponent1 = key.exponent1;
    exponent2 = key.exponent2;
    coefficient = key.coefficient;
  }
  /**
   * With a source, the count is set to 100 and an 8-byte random salt is drawn; with null, pkcs5
   * keeps whatever settings it starts with.
   */
  public RSAPrivateKeyPKCS8(RandomBitsSource rbs) { 
    super(); 
    if(rbs != null) {
      pkcs5.setCount(100);
      byte[] salt = new byte[8];
      rbs.randomBytes(salt);
      pkcs5.setSalt(salt);
    }
  }
  public RSAPrivateKeyPKCS8(byte[] pw, File file) 
      throws FileNotFoundException, IOException
  { pkcs5.setPassword(pw); Utils.inputFile(this, file); }
  public RSAPrivateKeyPKCS8(byte[] pw, InputStream is) 
      throws IOException
  { pkcs5.setPassword(pw); input(is); }

  /**
   * Returns a plain RSAPrivateKey that shares these Bignum references but has none of the
   * encryption settings.
   */
  public RSAPrivateKey getKey() {
    RSAPrivateKey key = new RSAPrivateKey();
    key.modulus = modulus;
    key.exponent = exponent;
    key.publicExponent = publicExponent;
    key.prime1 = prime1;
    key.prime2 = prime2;
    key.exponent1 = exponent1;
    key.exponent2 = exponent2;
    key.coefficient = coefficient;
    return key;
  }

  public void input(InputStream is) throws IOException {
    ASN1Header header = new ASN1Header();

    header.input(is);

    header.input(is);

    header.input(is);

    try {
      // The mode comes from the OID before pkcs5.input() reads the parameters that follow it; a
      // CipherException here, as with decrypt below, becomes an IOException.
      pkcs5.setMode(ASN1Utils.inputASN1ObjectID(header, is));
    } catch(CipherException ce) {
      throw new IOException(ce.toString());
    }
    pkcs5.input(is);

    header.input(is);
    byte[] encrypted = ASN1Utils.inputASN1OctetString(header, is);
    byte[] pkcs8;
    try {
      pkcs8 = pkcs5.decrypt(encrypted);
    } catch(CipherException ce) {
      throw new IOException(ce.toString());
    }
    InputStream p8is = new ByteArrayInputStream(pkcs8);
    // Reads the enclosing sequence header of the decrypted bytes; the version after it is skipped
    // unchecked.
    header.input(p8is);

    header.input(p8is);
    header.skipBody(p8is); // version

    // algorithm identifier
    header.input(p8is);

    header.input(p8is);
    int[] oid = ASN1Utils.inputASN1ObjectID(header, p8is);
    // Accepts only an OID that begins with pkcsID and continues with arcs 1 and 1; anything else
    // is rejected before the key bytes are read.
    if((!ASN1Utils.isPrefix(ASN1Utils.pkcsID, oid)) ||
       (oid[ASN1Utils.pkcsID.length] != 1) ||
       (oid[ASN1Utils.pkcsID.length + 1] != 1))
      throw new IOException("Unknown private key algorithm");

    header.input(p8is);
    // Skips the algorithm parameters, leaving the stream at the RSA key sequence.
    header.skipBody(p8is);
    super.input(p8is);
  }

  public int length() {
    ASN1Header version = ASN1Utils.integerHeader(0);
    ASN1Header modID = ASN1Utils.objectIDHeader(new int[]{1, 2, 840, 113549, 1, 1, 1});
    ASN1Header nlH = ASN1Utils.nullHeader();
    ASN1Header algID = ASN1Utils.structHeader(modID.totalLength() + nlH.totalLength());
    int inner = ASN1Utils.structHeader(version.totalLength() 
			       +algID.totalLength() 
			       +super.length()).totalLength();
    int encryptedLength = pkcs5.encryptedLength(inner);
    ASN1Header pkcs5ID = ASN1Utils.structHeader(ASN1Utils.objectIDHeader(pkcs5.getModeID()).totalLength()
				    + pkcs5.length());
    // Built from the predicted ciphertext length, since length() does not encrypt; output() sizes
    // from the real ciphertext, so encryptedLength must agree with encrypt.
    ASN1Header inherentOct = new ASN1Header(4, 0, 0, encryptedLength);
    return ASN1Utils.structHeader(pkcs5ID.totalLength() + inherentOct.totalLength()).totalLength();
  }

  public void output(OutputStream os) throws IOException {
    ASN1Header version = ASN1Utils.integerHeader(0);
    int[] rID = {1, 2, 840, 113549, 1, 1, 1};
    ASN1Header modID = ASN1Utils.objectIDHeader(rID);
    ASN1Header nlH = ASN1Utils.nullHeader();
    ASN1Header algID = ASN1Utils.structHeader(modID.totalLength() + nlH.totalLength());
    // The plaintext is assembled in memory because it must be encrypted before the outer headers
    // can be sized.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ASN1Utils.structHeader(version.totalLength() 
			   +algID.totalLength() 
			   +super.length()).output(baos);
    version.output(baos);
    ASN1Utils.outputASN1Integer(0, baos);
    algID.output(baos);
    modID.output(baos);
    ASN1Utils.outputASN1ObjectID(rID, baos);
    nlH.output(baos);
    super.output(baos);
    byte[] pkcs8 = baos.toByteArray();
    byte[] encrypted = pkcs5.encrypt(pkcs8);
    ASN1Header pkcs5ID = ASN1Utils.objectIDHeader(pkcs5.getModeID());
    ASN1Header pkcs5Alg = ASN1Utils.structHeader(pkcs5ID.totalLength() + pkcs5.length());
    ASN1Header inherentOct = ASN1Utils.octetStringHeader(encrypted);
    ASN1Utils.structHeader(pkcs5Alg.totalLength() + inherentOct.totalLength()).output(os);
    pkcs5Alg.output(os);
    pkcs5ID.output(os);
    ASN1Utils.outputASN1ObjectID(pkcs5.getModeID(), os);
    pkcs5.output(os);
    inherentOct.output(os);
    os.write(encrypted);
  }

  /**
   * Sets the password pkcs5 uses, for objects built without one, before output() runs.
   */
  public void setPassword(String pw) {
    pkcs5.setPassword(pw);
  }

  public void setPassword(byte[] pw) {
    pkcs5.setPassword(pw);
  }
}
