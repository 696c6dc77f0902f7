package com.zalmerix.ecc.jcae;

public final class HmacSha1Spi extends HMACSpi {

    /**
     * JCA constructor.
     */
	public HmacSha1Spi() {
		// call super type
		super("SHA-1");
	}

}
