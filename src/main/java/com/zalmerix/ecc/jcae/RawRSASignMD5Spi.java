/*
 * Sets up the shared RSA signature core for MD5 with the flag false; 16 is the byte length of an
 * MD5 digest.
 */
package com.zalmerix.ecc.jcae;

/**
 * RSA Signature implementation.
 */
public final class RawRSASignMD5Spi extends RSASignCoreSpi {

    public RawRSASignMD5Spi()  {
        super(false, "MD5", 16);
    }
}
