package com.zalmerix.ecc;

/**
 * This class supplies modulus arithmetic.
 */

public final class ModFactory extends Factory
{
    /**
     * Negates a point.
     *
     * @return the negated point.
     */

    public final Mod negate()
    {
        if (implementation == null)
            throw new IllegalStateException("factory not initialized.");
        return ((Mod)implementation).negate();
    }

    /**
     * Converts a binary representation into a point.
     *
     * @param data the binary representation.
     * @return a field element.
     */

    public final Mod fromBytes(byte[] data)
    {
        if (implementation == null)
            throw new IllegalStateException("factory not initialized.");
        return ((Mod)implementation).fromBytes(data);
    }

    /**
     * Returns a modulus factory for the given modulus.
     *
     * @param data the modulus of the field.
     * @return the modulus factory.
     * @throws com.zalmerix.ecc.UnsupportedModException no implementation supports these parameters.
     */

    public final static ModFactory forModulus(byte[] data)
        throws UnsupportedModException
    {
        ModFactory mf = null;
        try {
            mf = new ModFactory(data);
        } catch (ECException ece) {
            ece.printStackTrace();
            // The cause is wrapped so callers see only UnsupportedModException, and the original
            // message is kept.
            throw new UnsupportedModException(ece.getMessage());
        }
        return mf;
    }

    /**
     * Configures the factory.
     *
     * @param data the new modulus.
     * @throws com.zalmerix.ecc.ECException a lower layer exception.
     */

    public final void setModulus(byte[] data)
        throws ECException
    {
        // The modulus lives in params only during selection and is cleared afterwards.
        params = data;
        selectImplementation();
        params = null;
    }

    /**
     * Default constructor. The mod factory selects an implementation that works with
     * the parameters set. If no such implementation is found then an exception is thrown.
     *
     * @param size the modulus.
     * @throws com.zalmerix.ecc.ECException no implementation found.
     */

    protected ModFactory(byte[] size) throws ECException
    {
        super("MOD");
        // The modulus is applied in the constructor, so every factory from forModulus is already
        // configured.
        setModulus(size);
    }

    /**
     * Configures the factory.
     *
     * @throws com.zalmerix.ecc.ECException a lower layer error occured.
     */

    protected void configure() throws ECException
    {
        ((Mod)implementation).initialize(params);
    }
}
