package com.zalmerix.ecc.interfaces;

/**
 * The cryptographic key interface with elliptic curve cryptography (ECC) parametors.
 *
 * <p>All EC cryptographic key interfaces must extend this interface.
 *
 */
public interface ECKey{

    /**
     * Returns the standard algorithm name of this key.
     *
     * @return the name of the algorithm associated with this key.
     */
    public String getAlgorithm();
    
    /**
     * Returns the elliptic curve parameters associated with this key.
     *
     * @return the interface with individual ECC parameters.
     */
    public ECParams getECParams();
    
    /**
     * Returns the encoding of this key.
     *
     * @return the encoded key bytes.
     */
    public byte[] getEncoded();
    
    /**
     * Returns the name of the primary encoding format of this key, or null
     * if this key does not support encoding.
     *
     * @return the primary encoding format of this key.
     */
    public String getFormat();
}
