package com.zalmerix.ecc.provider;

import static org.junit.Assert.assertEquals;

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
}
