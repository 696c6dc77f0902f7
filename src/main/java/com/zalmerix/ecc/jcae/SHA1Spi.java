/*
 * Provides a SHA-1 message digest by passing the algorithm name to the MD base class.
 */
package com.zalmerix.ecc.jcae;

/**
 * SHA Digest implementation.
 */
public final class SHA1Spi extends MD {

    public SHA1Spi()  {
        super("SHA-1");
    }

}
