package com.zalmerix.ecc.jcae;

public final class RSASignSHA1Spi extends RSASignCoreSpi {

    /**
     * Default constructor.
     */
	public RSASignSHA1Spi() {
		// call super and set algorithm SHA1
		super(true, "SHA-1", 20);
	}
}
