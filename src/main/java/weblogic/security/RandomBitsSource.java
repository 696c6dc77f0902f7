package weblogic.security;

import weblogic.math.Bignum;

public abstract class RandomBitsSource
{
  /**
   * Always returns 0.
   */
  public int entropy() { return 0; }

  /**
   * Generates a random Bignum
   */
  public synchronized Bignum randomBignum(int bits) {
    byte[] b = new byte[(bits - 1)/8 + 1];
    for(int i=0; i<b.length; i++)
      b[i] = randomByte();
    Bignum bn = new Bignum(b);
    return bn;
  }

  /**
   * Abstract method for producing a random byte.
   */
  public abstract byte randomByte();

  /**
   * Randomly fills an array of bytes.
   */
  public synchronized byte[] randomBytes(byte[] buf) {
    for(int i=0; i<buf.length; i++) buf[i] = randomByte();
    return(buf);
  }

  /**
   * Abstract method for seeding the random bit source.
   */
  public abstract void seed(byte[] seed);
}
