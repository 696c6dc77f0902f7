/*
 * Holds an RSA private key with its CRT values and reads and writes it as one ASN.1 sequence of
 * nine INTEGERs: version, n, e, d, p, q, dp, dq, qInv. input() and output() use that same order,
 * so they must be changed together. length() repeats output()'s header arithmetic to report the
 * full encoded size without writing anything, and RSAPrivateKeyPKCS8 relies on it to size its
 * wrapper. The modulus and d live in RSAKey's modulus and exponent fields.
 */
package weblogic.security;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import weblogic.math.Bignum;
import weblogic.security.ASN1.ASN1Header;
import weblogic.security.ASN1.ASN1Utils;

public class RSAPrivateKey extends RSAKey 
  implements Streamable
{
  protected Bignum publicExponent; // e

  /**
   * Only the eight-argument constructor and input() assign these CRT values; the other
   * constructors here leave them null.
   */
  protected Bignum prime1; // p
  protected Bignum prime2; // q
  protected Bignum exponent1; // d (mod p-1)
  protected Bignum exponent2; // d (mod q-1)
  protected Bignum coefficient; // q^-1 (mod p)

  public RSAPrivateKey()  { super(); }
  public RSAPrivateKey(File file) 
      throws FileNotFoundException, IOException
  { super(); Utils.inputFile(this, file); }
  public RSAPrivateKey(InputStream is) 
      throws IOException
  { super(); input(is); }
  public RSAPrivateKey(Bignum n, Bignum d)
  { super(n, d); }

  /**
   * Stores the CRT values before setModulusExponent takes n and d; the inherited exponent field
   * holds d, so e needs its own field.
   */
  public RSAPrivateKey(Bignum n, Bignum e, Bignum d, Bignum p, Bignum q,
		       Bignum dp, Bignum dq, Bignum qInv) {
    publicExponent = e;
    prime1 = p;
    prime2 = q;
    exponent1 = dp;
    exponent2 = dq;
    coefficient = qInv;
    setModulusExponent(n, d);
  }

  public RSAPrivateKey(Entity entity, Date expires)
  { super(entity, expires); }

  public RSAPrivateKey(byte[] data) 
  { super(data); }

  public RSAPrivateKey(byte[] data, Entity entity, Date expires) 
  { super(data, entity, expires); }

  public Bignum getPublicExponent() { return publicExponent; }

  /**
   * Each INTEGER is stored by its position, so the stream must hold the elements in exactly the
   * order output() writes them; a missing or extra element shifts every later field.
   */
  public void input(InputStream en) throws IOException {
    ASN1Header header = new ASN1Header();

    // Consumes only the outer sequence header, not its body, so the reads below step through the
    // sequence's contents.
    header.input(en);

    header.input(en);
    // The version number is read and discarded without any check.
    ASN1Utils.inputASN1Integer(header, en); // version

    header.input(en);
    modulus = ASN1Utils.inputASN1Integer(header, en); // n

    header.input(en);
    publicExponent = ASN1Utils.inputASN1Integer(header, en); // e

    header.input(en);
    exponent = ASN1Utils.inputASN1Integer(header, en); // d

    header.input(en);
    prime1 = ASN1Utils.inputASN1Integer(header, en); // p

    header.input(en);
    prime2 = ASN1Utils.inputASN1Integer(header, en); // q

    header.input(en);
    exponent1 = ASN1Utils.inputASN1Integer(header, en); // dp

    header.input(en);
    exponent2 = ASN1Utils.inputASN1Integer(header, en); // dq

    header.input(en);
    coefficient = ASN1Utils.inputASN1Integer(header, en); // qInv
  }

  public boolean isPublic() { return false; }

  /**
   * Builds the same headers as output() but writes nothing; their sum is the outer sequence body,
   * and structHeader(...).totalLength() adds that sequence's own header to give the whole encoding
   * size.
   */
  public int length() {
    ASN1Header version = ASN1Utils.integerHeader(0);
    ASN1Header n = ASN1Utils.integerHeader(modulus);
    ASN1Header e = ASN1Utils.integerHeader(publicExponent);
    ASN1Header d = ASN1Utils.integerHeader(exponent);
    ASN1Header p = ASN1Utils.integerHeader(prime1);
    ASN1Header q = ASN1Utils.integerHeader(prime2);
    ASN1Header dp = ASN1Utils.integerHeader(exponent1);
    ASN1Header dq = ASN1Utils.integerHeader(exponent2);
    ASN1Header qInv = ASN1Utils.integerHeader(coefficient);
    int length = version.totalLength() + n.totalLength() 
      + e.totalLength() + d.totalLength()
      + p.totalLength() + q.totalLength()
      + dp.totalLength() + dq.totalLength()
      + qInv.totalLength();
    return ASN1Utils.structHeader(length).totalLength();
  }

  public void output(OutputStream en) throws IOException {
    ASN1Header version = ASN1Utils.integerHeader(0);
    ASN1Header n = ASN1Utils.integerHeader(modulus);
    ASN1Header e = ASN1Utils.integerHeader(publicExponent);
    ASN1Header d = ASN1Utils.integerHeader(exponent);
    ASN1Header p = ASN1Utils.integerHeader(prime1);
    ASN1Header q = ASN1Utils.integerHeader(prime2);
    ASN1Header dp = ASN1Utils.integerHeader(exponent1);
    ASN1Header dq = ASN1Utils.integerHeader(exponent2);
    ASN1Header qInv = ASN1Utils.integerHeader(coefficient);
    int length = version.totalLength() + n.totalLength() 
      + e.totalLength() + d.totalLength()
      + p.totalLength() + q.totalLength()
      + dp.totalLength() + dq.totalLength()
      + qInv.totalLength();
    // The outer header needs the summed body length, which is why every integer header is built
    // before anything is written.
    ASN1Utils.structHeader(length).output(en);
  

    version.output(en); // version
    // Version is always written as 0.
    ASN1Utils.outputASN1Integer(0, en);

    n.output(en);
    ASN1Utils.outputASN1Integer(modulus, en);

    e.output(en);
    ASN1Utils.outputASN1Integer(publicExponent, en);

    d.output(en);
    ASN1Utils.outputASN1Integer(exponent, en);

    p.output(en);
    ASN1Utils.outputASN1Integer(prime1, en);

    q.output(en);
    ASN1Utils.outputASN1Integer(prime2, en);

    dp.output(en);
    ASN1Utils.outputASN1Integer(exponent1, en);

    dq.output(en);
    ASN1Utils.outputASN1Integer(exponent2, en);

    qInv.output(en);
    ASN1Utils.outputASN1Integer(coefficient, en);
  }
}
