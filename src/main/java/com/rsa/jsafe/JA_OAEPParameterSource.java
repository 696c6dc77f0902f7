package com.rsa.jsafe;

/**
 * This is the interface for OAEPParameterSource objects.
 * Sometimes the RSA/OAEP encoding parameter includes
 * application-specific metadata that a verifier must know in order to perform the RSA/OAEP decoding operation.
 * This interface is used to digest metadata into this encoding parameter.
 */
public interface JA_OAEPParameterSource extends Cloneable, java.io.Serializable
{
    /**
     * Set instantiation parameters, if any
     * If  <i>params</i> is null or empty, then no instantiation parameters are
     * used.
     * @param params the instantiation parameters.
     * @exception JSAFE_InvalidParameterException if the parameters
     * are not valid for this parameter source.
     */
    public void setInstantiationParameters (int[] params)
           throws JSAFE_InvalidParameterException;

    /**
     * return the instantiation parameters.
     * @return the instantiation parameter ID
     */

    public int[] getInstantiationParameters();

    /**
     * Set custom parameters for this object.
     * Only has an effect for OAEP parameter sources that use custom params - otherwise silently ignored.
     * @param params the byte array to use
     * @param offset offset into params at which the parameters begin
     * @param len the length of the parameters
     */
    public void setOAEPParameters (byte[] params, int offset, int len);

    /**
     * get the custom parameters
     * @return the parameters, or null of none set
     */
    public byte[] getOAEPParameters();

    /**
     * The RSA/OAEP scheme uses an input parameter (called "params") whose value is byte oriented.
     * Before this parameter is used, it is usually compressed using a collision-resistant
     * hashing algorithm. This method calculates the hash of the OAEP parameters and
     * places the hash in-line in data.
     * @param digester the digest object to use
     * @param pl the parameter bytes
     * @param pl_ofs offset into pl
     * @param data the byte array to which the hash data will be appended
     * @param ofs offset from which to append to data
     * @param len the expected length of the hash.
     * @exception JSAFE_PaddingException if the hash data is larger than <i>len</i>.
     */
    public void digestParams (JA_AlgaeDigest digester, byte[] pl, int pl_ofs, byte[] data, int ofs, int len) throws JSAFE_PaddingException;
    /**
     * Has slightly different functionality to digestParams().
     * This method checks whether the digested data equals that passed in.
     * @param digester the digest object to use
     * @param pl the parameter bytes
     * @param pl_ofs offset into pl
     * @param data the byte array holding the hash data to compare against
     * @param ofs offset into data
     * @param len the expected length of the hash.
     * @return true when the digested parameters exactly equal the data provided, false
     * otherwise.
     */
    public boolean digestParamsAndCompare (JA_AlgaeDigest digester, byte[] pl, int pl_ofs, byte[] data, int ofs, int len);


    /**
     * Returns the string identifier for this parameter source.
     * @return the ParameterSource string
     */
    public String getAlgorithm();

    /**
     * Return a clone of this object
     * @return a copy of this object
     * @exception java.lang.CloneNotSupportedException if the object cannot be cloned
     */
    public Object clone() throws java.lang.CloneNotSupportedException;
}
