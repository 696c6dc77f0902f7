package com.zalmerix.ecc.jcae;

public final class RSASignMD5Spi extends RSASignCoreSpi {

    /**
     * Default constructor.
     */
	public RSASignMD5Spi() {
		// call super and set algorithm MD5
		super(true, "MD5", 16);
	}
}
