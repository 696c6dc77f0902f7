package com.zalmerix.ecc.jcae;

/**
 * The SpiCipher class for the ARC4Cipher.
 *
 */
final public class ARC4Spi extends ECCipher{

    /**
     * Construct a ARC4Spi.
     */
    public ARC4Spi(){
        // Registered in the Zalmerix provider as Cipher.ARC4.
        super("ARC4", 1, true);
    }
}
