package com.zalmerix.ecc;

/**
 * This class creates field elements out of byte arrays.
 * The arithmetic operations are not defined.
 */

public final class FFFactory extends Factory
{
	/**
	 * Inverses a point.
	 *
	 * @return the inverse of the point (1 / point).
	 */

	public final FF inverse()
	{
		if (implementation == null)
			throw new IllegalStateException("factory not initialized.");
		// Calls inverse on the prototype instance that the factory selected.
		return ((FF)implementation).inverse();
	}

	/**
	 * Converts a binary representation into a field element.
	 *
	 * @param data the binary representation.
     * @return a field element.
     */

	public final FF fromBytes(byte[] data)
	{
		if (implementation == null)
			throw new IllegalStateException("factory not initialized.");
		return ((FF)implementation).fromBytes(data);
	}

    /**
     * Returns a field element factory for the given type.
     *
     * @param type the type of the field element.
     * @return the field element factory.
     * @exception com.zalmerix.ecc.NoSuchECTypeException no such field type.
     */

    public final static FFFactory forType(String type)
        throws NoSuchECTypeException
    {
        return new FFFactory(type);
    }

    /**
     * Configures the factory.
     *
     * @param data the binary representation.
     * @param base the different part of the representation.
     * @throws com.zalmerix.ecc.ECException a lower layer exception.
     */

    public final void setParameters(byte[] data, byte[][] base)
        throws ECException
    {
        // The values live on the factory only while configure runs and are cleared afterwards.
        params = data;
        basis = base;
        selectImplementation();
        params = null;
        basis = null;
    }

    /**
     * Constructs a factory that looks up the implementations for the given field type.
     * @param type the field type.
	 * @exception com.zalmerix.ecc.NoSuchECTypeException no implementation found.
     */

	protected FFFactory(String type) throws NoSuchECTypeException
	{
		// The repository key is "FF." plus the type.
		super("FF." + type);
	}

    /**
     * Configures the factory.
     *
     * @throws com.zalmerix.ecc.ECException a lower layer error occured.
     */

    protected void configure() throws ECException
    {
        ((FF)implementation).initialize(params, basis);
    }
}
