package COM.rsa.jsafe;

/**
 *  The interface for Optimal Asymmetric Encryption Padding (OAEP) mode
 *  as defined in PKCS #1 v2.0.
 *  Implementations use various hash functions and MGFs in obtaining OAEP padding.
 *
 **/
public interface JA_OAEPPaddingScheme extends JA_AsymmetricPaddingScheme {
    /**
     *  Set algorithm components (required/used by certain implementations).
     *  Each of these components can be left unspecified.
     *
     * @param chosenDigest digest to be used in generating the optimal asymmetric padding
     * @param chosenMGF MGF to be used in generating the optimal asymmetric padding
     * @param chosenParamSource parameter source from which the parameters are generated
     *
     **/
    void setOAEPComponents(JA_OAEPDigest chosenDigest, JA_MaskGeneratingFunction chosenMGF, JA_OAEPParameterSource chosenParamSource);

    /**
     *  Return the name of the digest algorithm in use.
     *
     * @return the name of the digest, "" if none specified
     *
     **/
    String getDigest();

    /**
     *  Return the name of the Mask Generation Function (MGF), with its digest/special algorithm
     * parameters if appropriate, in use in the padding scheme.
     *
     * @return the MGF with special algorithm/digest parameters if appropriate.  "" if none specified.
     *
     **/
    String getMGF();

    /**
     *  Return the name of the Mask Generation Function (MGF)
     *  without its digest/special algorithm
     *  parameters if appropriate, in use in the padding scheme.
     *
     * @return the MGF with no attributes.  "" if none specified.
     *
     **/
    String getMGFAlg();

    /**
     *  Return the name of the parameter source (P), with its digest/special algorithm
     * parameters if appropriate, in use in the padding scheme.
     *
     * @return the name of the P source with special algorithm/digest parameters if appropriate.  "" if none specified.
     *
     **/
    String getParamSource();

    /**
     *  Set the OAEP parameters.
     *
     * @param parameterEncoding byte array with pre-DER-encoded parameters.
     * @param offset offset within the parameterEncoding byte array where the parameters start
     * @param length length of encoded algorithm parameters (in bytes)
     *
     **/
    void setOAEPParameters(byte[] parameterEncoding, int offset, int length);

    /**
     *  Return the OAEP parameters that have been generated or set.
     *
     * @return OAEP parameters encoded according to PKCS #1 OAEP criteria.
     *
     **/
    byte[] getOAEPParameters();
}    //end of JA_OAEPPaddingScheme
