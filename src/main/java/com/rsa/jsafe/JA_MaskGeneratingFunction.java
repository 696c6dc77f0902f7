package com.rsa.jsafe;

/**
 * This interface allows algorithms that use a Mask Generating Function (such as RSAOAEP)
 * to access them.
 * The MGF interface supports two methods - one to set MGF specific parameters and one to generate the
 * mask.
 * A note on MGF algorithm IDs:
 * Where they exist, MGFs are usually specified in conjunction with the algorithm they
 * make use of - rather than with their underlying algorithm type. For example, PKCS#1
 * specifies an MGF (called MGF1) which makes use of hashing. The standard does not say
 * e.g. <b>rsaPKCS1MGF1-sha1</b>; the MGF is specified as just <b>MGF1</b> i.e. without
 * any mention of the underlying hash algorithm implied by its name.
 * Mask Generating Functions therefore return their MGF alg as just the algorithm name;
 * in this example <b>MGF1</b>.
 * Underlying algorithms should be specified using the setUnderlyingAlgorithm method of this interface.
 */
public interface JA_MaskGeneratingFunction extends Cloneable, java.io.Serializable
{
    /**
     * Set instantiation parameters, if an algorithm has any.
     * If this is never called (or called with null input) then no instantiation parameters are
     * used.
     * @param params the instantiation parameters or null if none.
     * @exception JSAFE_InvalidParameterException If the parameters are not correct for this algorithm
     */
    public void setInstantiationParameters (int[] params)
           throws JSAFE_InvalidParameterException;
    /**
     * Return an int[] describing the instantiation parameters that have been set on this
     * algorithm object.
     * @return the parameters currently in use, or null if none.
     */
    public int[] getInstantiationParameters();
    /**
     * Set the algorithm to be used inside this Mask Generating Function.
     * For example if this object is being set-up to be used for
     * mask generation from a hash value, this method might be
     * used to set <i>algo</i> to a SHA-1 algorithm.
     * @param algo the underlying algorithm
     * @exception JSAFE_InvalidParameterException If algo is null or is not valid for this MGF.
     */
    public void setUnderlyingAlgorithm(JA_MGFUnderlyingAlgorithm algo)
    throws JSAFE_InvalidParameterException;
    /**
     * Return the name of this Mask Generating Function.
     * @return the name of this algorithm
     */
    public String getAlgorithm();
    /**
     * Return the ID of this MGF.
     * See {@link JA_MaskGeneratingFunction}
     * @return the MGF alg ID
     */
    public String getMGFAlg();
    /**
     * Place a mask of the requested length in the given output.
     * @param in input data
     * @param inOffset offset into in at which the input starts
     * @param inLen length of the input data
     * @param out the output array. The result of this operation is placed in out
     * @param outOffset the offset within the output array at which to place the result
     * @param maskLen the number of bytes of mask data required
     * @exception JSAFE_PaddingException if the MGF object has not been set up correctly.
     */
    public void generateMask(byte [] in, int inOffset, int inLen,
                             byte [] out, int outOffset, int maskLen)
        throws JSAFE_PaddingException;
    /**
     * This method returns a functional "deep" copy of the current object.
     * All data in the original object is still present in the new object.
     * @return a deep copy of this object
     * @exception java.lang.CloneNotSupportedException if the object cannot be cloned
     */
    public Object clone () throws java.lang.CloneNotSupportedException;
}
