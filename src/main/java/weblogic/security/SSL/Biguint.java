package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.math.Bignum;
import weblogic.security.RandomBitsSource;
import weblogic.security.Streamable;
import weblogic.security.Utils;

/**
 * A class used for wrapping bignums in the SSLHandshake protocol.
 *
 */
public final class Biguint implements Streamable{

  public Bignum val;

  /**
   * creates a null bignum
   */
  public Biguint() {
    val = new Bignum();
  }

  /**
   * creates a Biguint of value val
   */
  public Biguint(int val) {
    this.val = new Bignum(val);
  }

  /**
   * creates a Biguint from a bignum
   */
  public Biguint(Bignum val) {
    this.val = val;
  }


  /**
   * deserializes this object from given stream
   * @param in the InputStream to read from
   * @exception IOException read() throws this
   */
  public void input(InputStream in) throws IOException {
    byte[] bytes = new byte[Utils.inputShort(in) & 0xffff];
    Utils.inputByteArray(bytes, in);

    val = new Bignum(bytes, true);
  }

  /**
   * computes the length in <B>bytes</B> of this object when it is serialized
   */
  public int length() {
    return 2 + val.toBytes().length;
  }

  /**
   * initializes value to be a random Biguint
   */
  public void makeRandom(RandomBitsSource src, int size) {
    val = src.randomBignum(size);
  }

  /**
   * serializes this object to the given stream
   * @param out the OutputStream to write to
   * @exception IOException write throws this
   */
  public void output(OutputStream out) throws IOException {
    byte[] bytes = val.toBytes();

    Utils.output((short)bytes.length, out);
    out.write(bytes);
  }

  /**
   * converts this object to a byte array
   */
  public byte[] toByteArray() {
    return val.toBytes();
  }

  /**
   * converts this object to a human readable string
   */
  public String toString() {
    return val.toString();
  }

}
