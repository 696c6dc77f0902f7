package com.zalmerix.ecc.jcae;

public final class RSASignMD2Spi extends RSASignCoreSpi {

    /**
     * Default constructor.
     */
	public RSASignMD2Spi() {
		// call super and set algorithm MD2
		super(true, "MD2", 16);
	}
}
