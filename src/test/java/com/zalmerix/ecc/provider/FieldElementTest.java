package com.zalmerix.ecc.provider;

import static org.junit.Assert.assertEquals;

import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.Mod;
import java.math.BigInteger;
import org.junit.Test;

/**
 * Field and modular arithmetic of the ECC provider, checked against BigInteger.
 */
public class FieldElementTest {

  /** multiply on values mod the P-192 prime gives their product, as BigInteger does. */
  @Test
  public void generalModMultiplyGivesTheProduct() throws Exception {
    BigInteger p = new BigInteger("fffffffffffffffffffffffffffffffeffffffffffffffff", 16);
    BigInteger x = new BigInteger("123456789abcdef0123456789abcdef", 16);
    BigInteger y = new BigInteger("fedcba9876543210fedcba987654321", 16);
    GeneralMod field = new GeneralMod();
    field.initialize(p.toByteArray());
    Mod product = field.fromBytes(x.toByteArray()).multiply(field.fromBytes(y.toByteArray()));
    assertEquals(x.multiply(y).mod(p), product.toBigInteger());
  }

  /** In GF(2^163), (x^2 + x + 1) times itself is x^4 + x^2 + 1, the same as its square. */
  @Test
  public void f2mPentMultiplyOfSmallValuesIsReduced() throws Exception {
    FF field = new F2mPentElement();
    field.initialize(new byte[] {0, 0, 0, (byte)163}, new byte[][] {{7}, {6}, {3}});
    FF a = field.fromBytes(new byte[] {7});
    assertEquals(BigInteger.valueOf(0x15), a.multiply(a).toBigInteger());
    assertEquals(a.squareRoot(), a.multiply(a));
  }
}
