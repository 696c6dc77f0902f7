/*
 * Sets up the shared RSA signature core for MD2 with the flag false; 16 is the byte length of an
 * MD2 digest.
 */
package com.zalmerix.ecc.jcae;

/**
 * RSA Signature implementation.
 */
public final class RawRSASignMD2Spi extends RSASignCoreSpi {

    public RawRSASignMD2Spi()  {
        super(false, "MD2", 16);
    }
}
