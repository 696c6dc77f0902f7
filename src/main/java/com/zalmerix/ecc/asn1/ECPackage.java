package com.zalmerix.ecc.asn1;

/**
 * Common elements for this package
 *
 */
public interface ECPackage {

    /**
     * Shared flag for explicit tagging in this package.
     */
    boolean EXPLICIT = true;
}
