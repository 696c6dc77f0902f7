/*
 * Sets up the shared RSA signature core for SHA-1 with the flag false; 20 is the byte length of a
 * SHA-1 digest.
 */
package com.zalmerix.ecc.jcae;

/**
 * RSA Signature implementation.
 */
public final class RawRSASignSHA1Spi extends RSASignCoreSpi {

    public RawRSASignSHA1Spi()  {
        super(false, "SHA-1", 20);
    }
}
