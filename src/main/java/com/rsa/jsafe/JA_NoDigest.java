package com.rsa.jsafe;

/**
 * Use this class if you do not need a proper digest.
 * All digest operations are no-ops and produce no output.
 */
public class JA_NoDigest extends JSAFE_Object implements JA_AlgaeDigest, Cloneable, java.io.Serializable
{
    /**
     * Standard constructor. No instantiation params are processed by this digest.
     */
    public JA_NoDigest ()
    {
    }

    /**
     * Constructor which sets the supplied instantiation parameters.
     * This object may have no instantiation parameters.
     * The parameter, if supplied, must be zero length.
     *
     * @param params the instantiation parameters, if any
     * @exception JSAFE_InvalidParameterException if any parameters are supplied.
     */
    JA_NoDigest (int[] params) throws JSAFE_InvalidParameterException
    {
        // Routing through the setter means invalid parameters are rejected at construction.
        setInstantiationParameters (params);
    }

    /**
     * Set instantiation parameters, if any.
     * This digest takes none: params must be null or of zero length.
     *
     * @param params the instantiation parameters
     * @exception JSAFE_InvalidParameterException If params is not null
     *   and not empty
     */
    public void setInstantiationParameters (int[] params) throws JSAFE_InvalidParameterException
    {
        // A null array and an empty array are both accepted as "no parameters"; any element at all
        // is rejected.
        if (params != null && params.length != 0)
            throw new JSAFE_InvalidParameterException ("Wrong Number of parameters: expected none.");
    }

    /**
     * Return the instantiation parameter of the algorithm.
     * Will always be an array of zero length.
     *
     * @return the instantiation parameter, if any
     */
    public int[] getInstantiationParameters ()
    {
        // A fresh empty array is returned on every call, never null, so callers may index its
        // length safely even though the setter accepts null.
        return new int[0];
    }

    /**
     * A string that indicates the name of this object.
     * @return the name of this algorithm
     */
    public String getAlgorithm()
    {
        return "NoDigest";
    }

    /**
     * A no-op that exists for interface conformance
     * @param encoding ignored
     * @param length ignored
     */
    public void setAlgorithmBER (byte[] encoding, int length)
    {
    }
    /**
     * A no-op that exists for interface conformance
     * @return null
     */
    public byte[] getDERAlgorithmID()
    {
        // There is no algorithm identifier to encode, so callers must handle a null result.
        return null;
    }

    /**
     * Returns the block size of the algorithm, for padding purposes.
     * Zero for this digest.
     * @return zero
     */
    public int getBlockSize()
    {
        return 0;
    }
    /**
     * Returns the default block size of the algorithm, for padding purposes.
     * Zero for this digest.
     * @return zero
     */
    public int getPadSize()
    {
        return 0;
    }

    /**
     * Returns the digest size of the algorithm, in bytes
     * Zero for this digest.
     * @return zero
     */
    public int getDigestSize()
    {
        // A zero digest size means users of this object reserve no output space for the digest.
        return 0;
    }

    /**
     * Returns the maximum size in bytes that the digest output will be after encoding
     * using derEncode(). Zero for this digest.
     * @return zero
     */
    public int getEncodedDigestSize()
    {
        return 0;
    }

    /**
     * a no-op that exists for interface conformance
     */
    public void digestInit()
    {
    }
    /**
     * a no-op that exists for interface conformance
     * @param message ignored
     * @param messageOffset ignored
     * @param len ignored
     */
    public void digestUpdate (byte[] message, int messageOffset, int len)
    {
    }

    /**
     * Finalize the digest operation.
     * Writes nothing and exits with length zero.
     *
     * @param digestFinal a byte array to hold the digest
     * @param digestFinalOffset offset within digestFinal to place the digest
     * @return zero
     */
    public int digestFinal (byte[] digestFinal, int digestFinalOffset)
    {
        // Nothing is written to digestFinal, so any existing bytes at digestFinalOffset stay as
        // they were.
        return 0;
    }

    /**
     * Encode a value into the given output.
     * Does nothing and exits with length zero
     *
     * @param value the value to encode
     * @param inOffset offset into value
     * @param result the output array
     * @param offset the offset within the output array at which to place the result
     * @return the length of the result
     */
    public int derEncode (byte[] value, int inOffset, byte[] result, int offset)
    {
        // Nothing is written to result; the zero return tells the caller no encoded bytes were
        // produced.
        return 0;
    }

    /**
     * Returns a deep copy of the current object.
     * The returned object is exactly the same as this one.
     * Nothing to do here.
     *
     * @return a copy of this object
     * @exception java.lang.CloneNotSupportedException never thrown
     */
    public Object clone() throws java.lang.CloneNotSupportedException
    {
        // The class holds no state, so a fresh instance is an exact copy and no exception can
        // arise.
        return new JA_NoDigest ();
    }

    /**
     * Explicitly clear any internal sensitive data.
     * A no-op
     */
    public void clearSensitiveData ()
    {
    }

}
