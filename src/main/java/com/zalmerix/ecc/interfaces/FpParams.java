package com.zalmerix.ecc.interfaces;

/**
 * The interface provides the parameters of an elliptic curve cryptosystem over prime field Fp.
 * 
 */
public interface FpParams extends ECParams{

	/**
	 * Get the prime Fp of field Fq.
	 * 
	 * @return the prime Fp bytes.
	 */
	public byte[] getPrime();
}
