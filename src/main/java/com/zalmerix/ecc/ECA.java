package com.zalmerix.ecc;

import java.math.BigInteger;

/**
 * Base class for elliptic curve point arithmetic implementations.
 */
public abstract class ECA {
    protected FFFactory ffFactory = null;

    /**
     * Sets up the field element factory; the curve values are handled by subclasses.
     */
    public void initialize(byte[] fX, byte[] fY, byte[] fA, byte[] fB, byte[] fSize, byte[][] fBase, String fType) throws ECException {
        // The field factory is created fresh on every call, so a repeated initialize replaces any
        // earlier field configuration.
        ffFactory = FFFactory.forType(fType);
        // Throws ECException if no field implementation accepts the size and basis; ffFactory then
        // already holds the new, unconfigured factory.
        ffFactory.setParameters(fSize, fBase);
    }

    public abstract ECA add(ECA P);

    public abstract ECA decodePoint(byte[] x, byte[] y);

    public abstract ECA doublePoint();

    public abstract ECA getInfinity();

    public abstract FF getX();

    public abstract FF getY();

    public abstract ECA multiply(BigInteger k);

    public abstract ECA multiplyAndAdd(BigInteger k, ECA P, BigInteger l);

    public abstract ECA negate();

    public abstract ECA subtract(ECA P);

    public abstract ECA toAffine();
}
