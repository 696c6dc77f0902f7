package com.zalmerix.ecc.interfaces;

/**
 * A private key in elliptic curve cryptography (ECC).
 * 
 */
public interface ECPrivateKey extends ECKey{

    /**
     * Gets the private value s associated with this key.
	 *
     * @return the private value associated with this key.
     */
	public byte[] getExp();
}
