/*
 * Selects the TDES mode of the DESSpi cipher base by passing that name to its constructor.
 */
package com.zalmerix.ecc.jcae;

/**
 * TDES implementation. 
 */
public final class TDESCipherSpi extends DESSpi {

    public TDESCipherSpi()  {
        super("TDES");
    }
}
