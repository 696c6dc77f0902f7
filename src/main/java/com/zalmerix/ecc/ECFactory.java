package com.zalmerix.ecc;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.F2mParams;
import com.zalmerix.ecc.interfaces.FpParams;

/**
 * This class creates elliptic curves.
 */

public final class ECFactory extends Factory
{
    private String curveType;

    private byte[] curveX;

    private byte[] curveY;

    private byte[] curveA;

    private byte[] curveB;

	/**
	 * Returns the point at infinity on this curve.
	 *
	 * @return the point at infinity.
	 */

	public ECA getInfinity()
	{
		// The implementation is set only by setParameters, so a factory made only through forType
		// fails here.
		if (implementation == null)
			throw new IllegalStateException("not initialized.");
		// Returns whatever doublePoint gives on the configured implementation; no separate
		// infinity is built here.
		return ((ECA)implementation).doublePoint();
	}

	/**
	 * Decodes a point from its coordinates.
	 *
	 * @param x the x coordinate.
	 * @param y the y coordinate.
     * @return  an ec point.
	 */

	public ECA decodePoint(byte[] x, byte[] y)
	{
		if (implementation == null)
			throw new IllegalStateException("factory not initialized.");
		// Null coordinates are rejected here so the implementation never receives them.
		if (x == null || y == null)
			throw new IllegalArgumentException("params cannot be null.");
		return ((ECA)implementation).decodePoint(x, y);
	}

    /**
     * Creates a new elliptic curve based on the given parameters.
     *
     * @param ep the elliptic curve parameters.
     * @return  elliptic curve factory.
     * @throws com.zalmerix.ecc.ECException a lower layer error occured.
     * @throws com.zalmerix.ecc.NoSuchECTypeException no such field type defined.
     */

    public final static ECFactory fromParams(ECParams ep)
        throws NoSuchECTypeException, ECException
    {
        if (ep == null)
            throw new NullPointerException("param cannot be null");
        ECFactory ec = null;
        if (ep instanceof FpParams) {
            ec = ECFactory.forType("FP");
            // For prime fields the prime bytes become the size parameter and no basis is set.
            ec.params = ((FpParams)ep).getPrime();
        } else if (ep instanceof F2mParams) {
            ec = ECFactory.forType("F2M");
            int m = ep.getSize();
            // The extension degree is encoded big-endian in four bytes; for example m = 163 gives
            // {0, 0, 0, (byte)163}.
            ec.params = new byte[] { (byte)(m >>> 24),
                                     (byte)(m >>> 16),
                                     (byte)(m >>> 8),
                                     (byte)m };
            int[] base = ((F2mParams)ep).getBasis();
            // A null basis leaves basis null, so the field implementation must accept having no
            // basis.
            if (base != null) {
                ec.basis = new byte[base.length][];
                for (int i = 0; i < base.length; i++)
                    ec.basis[i] = new byte[] { (byte)(base[i] >>> 24),
                                               (byte)(base[i] >>> 16),
                                               (byte)(base[i] >>> 8),
                                               (byte)base[i] };
            }
        } else
            throw new NoSuchECTypeException("unknown ec type.");
        ec.curveA = ep.getA();
        ec.curveB = ep.getB();
        ec.curveX = ep.getPoint().getX();
        ec.curveY = ep.getPoint().getY();
        // This copies the fields back onto themselves and then clears them, so none of these
        // values stay on the factory afterwards.
        ec.setParameters(ec.curveX, ec.curveY, ec.curveA, ec.curveB, ec.params, ec.basis);
        return ec;
    }

    /**
     * Returns an ec factory for the specifies type.
     *
     * @param type the eccpresso field type.
     * @return  an ec factory.
     * @throws com.zalmerix.ecc.NoSuchECTypeException no such field type.
     */

    public final static ECFactory forType(String type) throws NoSuchECTypeException
    {
        return new ECFactory(type);
    }

    /**
     * Configures the factory.
     *
     * @param curveX the x coordinate of the generator.
     * @param curveY the y coordinate of the generator.
     * @param curveA the a (weierstrass) parameter of the curve.
     * @param curveB the b (weierstrass) parameter of the curve.
     * @param size the size of the field.
     * @param base the different part of the representation.
     * @throws com.zalmerix.ecc.ECException a lower layer exception occured.
     */

    public final void setParameters(byte[] curveX, byte[] curveY,
        byte[] curveA, byte[] curveB, byte[] size, byte[][] base) throws ECException
    {
        this.curveX = curveX;
        this.curveY = curveY;
        this.curveA = curveA;
        this.curveB = curveB;
        this.params = size;
        this.basis = base;
        // The fields must be set before selection because configure reads them from this object.
        selectImplementation();
        // These are cleared after selection, so they are only valid while selectImplementation
        // runs.
        this.curveA = null;
        this.curveB = null;
        this.curveX = null;
        this.curveY = null;
        params = null;
        basis = null;
    }

    /**
     * Constructs a factory that looks up the implementations for the given field type.
     * @param type the field type.
     * @exception com.zalmerix.ecc.NoSuchECTypeException no implementation found.
     */

	protected ECFactory(String type) throws NoSuchECTypeException
	{
		// The repository key is "ECA." plus the type, so "FP" looks up "ECA.FP".
		super("ECA." + type);
        // Kept for configure, which passes it on so the point class can build its field factory.
        curveType = type;
	}

    /**
     * Configures the factory.
     *
     * @throws com.zalmerix.ecc.ECException a lower layer error occured.
     */

    protected void configure() throws ECException
    {
        ((ECA)implementation).initialize(curveX, curveY, curveA, curveB,
                params, basis, curveType);
    }
}
