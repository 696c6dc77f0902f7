package COM.rsa.jsafe;

import java.io.Serializable;

/**
 *  The interface for specifying P, a parameter source,
 *  in PKCS #1 v2.0 (Optimal Asymmetric Encryption Padding (OAEP))
 *  operations.
 *
 **/
public interface JA_OAEPParameterSource extends Cloneable, Serializable {

    /**
     *  Set algorithm parameters (required/used by certain implementations).
     *
     * @param parameters a int [] of the algorithm instantiation parameters
     *
     * @exception JSAFE_InvalidParameterException if the given parameters are of the wrong number or type.
     *
     **/
    void setInstantiationParameters(int[] parameters) throws JSAFE_InvalidParameterException;

    /**
     *  Get the parameters used when this OAEPParameterSource was last instantiated.
     *
     * @return a int [] of the algorithm instantiation parameters
     *
     **/
    int[] getInstantiationParameters();



    /**
     *  Set the label's value.
     *
     * @param l array containing the optional OAEP label
     * @param labelOffset offset within the byte array where the optional label begins
     * @param labelLen length of the label in bytes
     *
     **/
    void setOAEPParameters(byte[] l, int labelOffset, int labelLen);

    /**
     *  Get a byte array with the current OAEP label's value.
     *
     * @return the OAEP parameters
     *
     **/
    byte[] getOAEPParameters();

    /**
     *  Digest the parameters, for instance to compare to a value obtained during padding.
     *
     * @param digest digest algorithm to use to perform the hashing
     * @param parameterValue byte array with the octet string (octet array) of parameter values to compare
     * @param parameterValueOffset offset within the parameterValue array from which the parameters are found
     * @param destination byte array in which the output (digest) is placed
     * @param destinationOffset offset within destination array where the hash output should be placed
     * @param destinationLen length in bytes of the expected digest
     *
     * @exception JSAFE_PaddingException thrown if there is a problem getting the parameter value
     *
     **/
    void digestParams(JA_AlgaeDigest digest, byte[] parameterValue, int parameterValueOffset, byte[] destination, int destinationOffset, int destinationLen) throws JSAFE_PaddingException;


    /**
     *  Digest the parameters and compare the result to the byte array passed in.
     *
     * @param digest digest algorithm to run on the parameters for comparison
     * @param parameterValue byte array with the parameter value to check
     * @param parameterValueOffset offset of the parameter value in the provided byte array
     * @param check byte array with the value to check against
     * @param checkOffset offset within the check array to the output (digest) to check against
     * @param checkLen length in bytes of the check given in the check array
     *
     * @return true if the two value (one given and one derived) match, false otherwise
     *
     **/
    boolean digestParamsAndCompare(JA_AlgaeDigest digest, byte[] parameterValue, int parameterValueOffset, byte[] check, int checkOffset, int checkLen);

    /**
     *  Return the name of the algorithm a String.
     *
     * @return the name of the algorithm
     *
     **/
    String getAlgorithm();

    /**
     *  Return a copy of this JA_OAEPParameterSource.
     *
     * @return a copy of this JA_OAEPParameterSource
     *
     * @exception CloneNotSupportedException the clone method is not supported by this object
     *
     **/
    Object clone() throws CloneNotSupportedException;
}    //end of JA_OAEPParameterSource
