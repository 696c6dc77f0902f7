package com.rsa.jsafe;

/**
 * interface intended to be implemented by padding objects
 * that implement OAEP
 */
public interface JA_OAEPPaddingScheme extends JA_AsymmetricPaddingScheme
{
    /**
     * provide the digest, MGF and paramsource object
     * @param dig the digest to use
     * @param mgf the mask generating function to use
     * @param parameterSource the parameter source to use
     */
    public void setOAEPComponents (JA_OAEPDigest dig, JA_MaskGeneratingFunction mgf, JA_OAEPParameterSource parameterSource);

    /**
     * Get the name of the digest
     * @return the digest ID
     */
    public String getDigest();

    /**
     * Get the name of the MGF
     * @return the mgf ID
     */
    public String getMGF();

    /**
     * Get the name of the MGF Algorithm
     * @return the mgf ID
     */
    public String getMGFAlg();

    /**
     * Get the name of the Parameter Source
     * @return the param source ID
     */
    public String getParamSource();

    /**
     * set custom OAEP parameters
     * Useful only for paramsource that accept custom parameters.
     * @param params the byte array containing the OAEP parameters
     * @param offset offset into params of the beginning of the parameters
     * @param len the length of params
     */
    public void setOAEPParameters (byte[] params, int offset, int len);

    /**
     * get the custom parameters for OAEP
     * Useful if parameter source stores custom parameters
     * @return any custom parameters that have been set
     * or null if none.
     */
    public byte[] getOAEPParameters();

}
