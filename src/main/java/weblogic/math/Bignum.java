package weblogic.math;

import java.math.BigInteger;

/**
 * An arbitrarily large integer as the crypto code reads and writes it: from big-endian bytes,
 * to the bytes of an ASN.1 INTEGER (two's complement, a zero sign byte in front when the top bit
 * is set) or to its magnitude alone.
 */
public final class Bignum {

  private final BigInteger value;

  /** Zero. */
  public Bignum() {
    value = BigInteger.ZERO;
  }

  public Bignum(long v) {
    value = BigInteger.valueOf(v);
  }

  /** The number whose magnitude the big-endian bytes are. */
  public Bignum(byte[] bytes) {
    this(bytes, true);
  }

  /**
   * The number of the big-endian bytes: their magnitude when unsigned, else their two's
   * complement value.
   */
  public Bignum(byte[] bytes, boolean unsigned) {
    if (bytes.length == 0) {
      value = BigInteger.ZERO;
    } else {
      value = unsigned ? new BigInteger(1, bytes) : new BigInteger(bytes);
    }
  }

  /** The number as a BigInteger. */
  public BigInteger getValue() {
    return value;
  }

  /** The low 32 bits of the number, as an int (an ASN.1 count or version). */
  public int intValue() {
    return value.intValue();
  }

  /** The bytes of the number in two's complement, fewest first-to-last (an ASN.1 INTEGER body). */
  public byte[] toBytes() {
    return value.toByteArray();
  }

  /** The magnitude of the number in the fewest big-endian bytes (at least one). */
  public byte[] unsignedBytes() {
    byte[] b = value.abs().toByteArray();
    if (b.length > 1 && b[0] == 0) {
      byte[] c = new byte[b.length - 1];
      System.arraycopy(b, 1, c, 0, c.length);
      return c;
    }
    return b;
  }

  public boolean equals(Object o) {
    return o instanceof Bignum && ((Bignum) o).value.equals(value);
  }

  public int hashCode() {
    return value.hashCode();
  }

  /** The number in hexadecimal. */
  public String toString() {
    return value.toString(16);
  }
}
