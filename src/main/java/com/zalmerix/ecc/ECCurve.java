/*
 * Holds the two curve coefficients as field elements and the order as a BigInteger, exposing each
 * through a getter.
 */
package com.zalmerix.ecc;

import java.math.BigInteger;

public final class ECCurve
{
  public ECCurve(FF aD, FF aE, BigInteger aBigInteger) {
    a = aD;
    b = aE;
    q = aBigInteger;
  }

  /**
   * Compares only the two coefficients, so curves with equal a and b but different orders count as
   * the same curve.
   */
  public final boolean sameCurve(ECCurve x) {
    return a.equals(x.a) && b.equals(x.b);
  }

  public FF getCoefA() {
    return a;
  }

  public FF getCoefB() {
    return b;
  }

  public BigInteger getOrder() {
    return q;
  }

  private FF a = null;

  private FF b = null;

  private BigInteger q = null;

  public String toString()
  {
    return new StringBuffer("[A: ").append(a.toString()).append(" B: ").append(b.toString()).append(" ]").toString();
  }
}
