/*
 * Supplies the MD2 name to the shared digest adapter.
 */
package com.zalmerix.ecc.jcae;

public final class MD2Spi extends MD {
    
    /**
     * Default constructor.
     */
    public MD2Spi() {
        super("MD2");
    }
}
