package com.zalmerix.ecc.codec;

/**
 * A Raw encoding codec for Elliptic Curve public keys.
 * 
 */

public final class ECPubKeyRaw extends ECKeyRawCodec{
	
	protected void initResult(int i)
	{
		super.initResult(i);
		// Set after the super call, which may replace the array, so the tag is not lost.
		this.result[0]="ECPublicKey";
		return;
	}
}
