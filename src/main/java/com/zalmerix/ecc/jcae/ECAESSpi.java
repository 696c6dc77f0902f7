package com.zalmerix.ecc.jcae;

/**
 * The following class defines the Elliptic Curve Augmented Encryption
 * Scheme (ECAES) as a Cipher.
 */
public final class ECAESSpi extends ECCipher {

    /**
     * Constructor.
     */
    public ECAESSpi() {
        // Two init slots, one for the key and one for optional shared info. Keys are passed
        // unencoded.
        super("ECAES", 2, false);
    }
}
