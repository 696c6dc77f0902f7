package com.zalmerix.ecc.jcae;

/**
 * The SpiCipher class for the DESCipher.
 *
 */
final public class DESCipherSpi extends DESSpi{

    /**
     * Registered in the Zalmerix provider as "Cipher.DES//NOPADDING".
     */
    public DESCipherSpi(){
        super("DES");
    }
}
