package com.rsa.jsafe;

/**
 * Use this object when no padding is required
 */
final class JA_NoPad extends JA_PaddingScheme implements JA_SymmetricPaddingScheme, JA_AsymmetricPaddingScheme, JA_SignaturePaddingScheme, Cloneable, java.io.Serializable
{

    /**
     * Standard constructor.
     * No instantiation parameters are necessary
     */
    JA_NoPad ()
    {
    }

    /**
     * Constructor with instantiation parameters.
     * No instantiation parameters are applicable.
     * @exception JSAFE_InvalidParameterException If params are not valid
     * @param params the instantiation parameters
     */
    JA_NoPad (int[] params) throws JSAFE_InvalidParameterException
    {
        // Delegates validation to the inherited setter, so a bad parameter set fails at
        // construction rather than later.
        setInstantiationParameters (params);
    }

    /**
     * The name of this padding scheme
     * @return the PaddingScheme ID
     */
    public String getPaddingScheme()
    {
        return "NoPad";
    }

    /**
     * Indicate whether this padding scheme is non-deterministic.
     * Always returns false because NoPad is a deterministic padding scheme
     * @return false
     */
    public boolean needRandom()
    {
        // No randomness is used, so performPadding ignores its rand argument and a null source is
        // accepted.
        return false;
    }

    /**
     * Get the length that the padding would add
     * @param unpaddedLen the length of the unpadded data
     * @param blocksize the block size to use. May be -1 to indicate unspecified.
     * @return zero, as no padding is ever added
     */
    public int getPadLength(int unpaddedLen, int blocksize)
    {
        // The pad length is zero whatever the block size, including -1.
        return 0;
    }

    /**
     * Return the maximum number of bytes that may be input.
     * @param blocksize the data block size. May be -1 to indicate unspecified.
     * @return always -1
     */
    public int getMaxInputLen(int blocksize)
    {
        // -1 places no upper bound on input; callers must treat it as "no limit", not as a byte
        // count.
        return -1;
    }

    /**
     * Pad the data in-place.
     * Will throw an exception if any padding is required - ie send a block size argument
     * that is equal to the length of the input.
     *
     * @param data the data to pad. Left unchanged
     * @param offset offset into data of the beginning of the data to be padded
     * @param len the length of the data to be padded
     * @param pad_target_length the block size to pad to, which may be
     *   -1 for unspecified
     * @param header not used
     * @param rand not used
     * @return zero
     * @exception JSAFE_PaddingException if any padding would be required
     */
    public int performPadding (byte[] data, int offset, int len, int pad_target_length, Object header, java.security.SecureRandom rand) throws JSAFE_PaddingException
    {
        // A zero-length input or an unspecified target length (-1) needs no padding, so both
        // succeed without touching data.
        if (len == 0 || pad_target_length == -1)
            return 0;
        else if (len == pad_target_length)
            return 0;
        else
            throw new JSAFE_PaddingException ("The input requires padding, but NoPad was instantiated.");
    }

    /**
     * Strip the padding
     * @param data ignored - left unchanged
     * @param offset ignored
     * @param len the length of the data
     * @param header not used
     * @return the unpadded length, which is <i>len</i>
     * @exception JSAFE_PaddingException never thrown!
     */
    public int performUnpadding (byte[] data, int offset, int len, Object header) throws JSAFE_PaddingException
    {
        // Nothing was added on the way in, so the whole input length is the unpadded length and
        // data is left as it is.
        return len;
    }

    /**
     * Set the internal state of the padding scheme from the given input
     * Has no effect.
     * @param value ignored
     * @param offset ignored
     * @param length ignored
     * @exception JSAFE_UnimplementedException never thrown
     * @exception JSAFE_InvalidParameterException never thrown
     */
    public void setAlgorithmBER (byte[] value, int offset, int length) throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException
    {
    }


    /**
     * No padding encoding exists for this scheme
     * @return null
     */
    public byte[] getPaddingDER()
    {
        // Callers must handle null here, since no encoding exists for this scheme.
        return null;
    }
}
