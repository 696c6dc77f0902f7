/*
 * Supplies the MD5 name to the shared digest adapter.
 */
package com.zalmerix.ecc.jcae;

public final class MD5Spi extends MD {

    /**
     * Default constructor.
     */
    public MD5Spi() {
        super("MD5");
    }
}
