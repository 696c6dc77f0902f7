package COM.rsa.jsafe;

import java.io.Serializable;

/**
 *  Implementation of the "NoDigest" Algae object. The NoDigest
 *  algorithm is used when no digest is desired. Because it conforms
 *  to JA_AlgaeDigest (and extends JSAFE_Object), it can be used
 *  just as an actual digest implementation can be used.
 *  All digest methods are null implementations.
 *
 * @see JA_AlgaeDigest
 * @see JSAFE_Object
 *
 **/
public class JA_NoDigest extends JSAFE_Object implements JA_AlgaeDigest, Cloneable, Serializable {

    /**
     *  Null-args constructor. Creates an instance of a NoDigest object.
     *
     **/
    //Constructors.
    public JA_NoDigest() { }


    /**
     *  Constructor taking instantiation parameters, which must be empty.
     *
     * @param params Not used.
     *
     * @exception JSAFE_InvalidParameterException if params is non-empty
     *
     **/
    JA_NoDigest(int[] params) throws JSAFE_InvalidParameterException {
        // NoDigest expects no parameters
        setInstantiationParameters(params);
    }

    /**
     *  Sets the NoDigest algorithm parameters
     *  (required/used by certain implementations).
     *
     * @param parms not used
     *
     * @exception JSAFE_InvalidParameterException If not empty parms array is given
     *
     **/
    public void setInstantiationParameters(int []parms) throws JSAFE_InvalidParameterException {
        // NoDigest does not use parameters, so the following check really
        // only validates that nothing has been provided
        if ((parms != null) && (parms.length != 0)) {
            // A null or zero-length array is accepted; anything else fails, since NoDigest takes
            // no parameters.
            throw new JSAFE_InvalidParameterException("Wrong Number of parameters: expected none.");
        }
    }

    /**
     *  Get the parameters used when this NoDigest was last instantiated.
     *
     * @return an empty array
     *
     **/
    //Gets this object's Algorithm Parameters.
    public int [] getInstantiationParameters() {
        // A new empty array is returned on every call, never null.
        return (new int[0]);
    }

    /**
     *  Returns a String representing this Algae object specific Algorithm.
     *
     * @return    String name of no digest "NoDigest".
     *
     **/
    //Returns the name of the algorithm.
    public String getAlgorithm() {
        return "NoDigest";
    }

    //these methods are null-implemenations that do absolutely nothing.

    /**
     *  Sets digest algorithm parameters for PKCS standards.
     *  Unused in NoDigest.
     *
     * @param ID      not used
     * @param BERsize not used.
     *
     **/
    public void setAlgorithmBER(byte[] ID, int BERsize) {
    }

    /**
     *  Returns the byte array of the Distinguished Encoding Rules
     *  encoded algorithm identification (ID). Null implementation.
     *
     * @return null (no Non-null value may be returned by this implementation)
     *
     **/
    public byte [] getDERAlgorithmID() {
        // Callers that build a DER-encoded digest structure must handle null here, since NoDigest
        // has no algorithm identifier.
        return null;
    }

    /**
     *  Returns digest's input block size, not used.
     *
     * @return 0 for input block size in bytes.
     *
     **/
    public int getBlockSize() {
        // Block size and digest size are both 0, so any length computed from them adds nothing for
        // NoDigest.
        return 0;
    }

    /**
     *  Returns digest size, not used.
     *
     * @return 0 value for digest size in bytes.
     *
     **/
    public int getDigestSize() {
        return 0;
    }

    /**
     *  Returns encoded digest size for DER type encodings, not used.
     *
     * @return 0 for encoded digest size length in bytes.
     *
     **/
    public int getEncodedDigestSize() {
        return 0;
    }

    /**
     *  Initializes the internal digest state, not used.
     *
     **/
    public void digestInit() {
    }

    /**
     *  Updates internal digest with byte data, not used.
     *
     * @param buf    not used
     * @param offset not used
     * @param len    not used
     *
     **/
    public void digestUpdate(byte [] buf, int offset, int len){
    }

    /**
     *  Completes the digest and places the final result in the given
     *  input byte array at the given offset. Not used.
     *
     * @param buf    not used
     * @param offset not used
     *
     * @return 0
     *
     **/
    public int digestFinal(byte [] buf, int offset) {
        // Nothing is written to buf; the 0 tells the caller that no digest bytes were produced.
        return 0;
    }

    /**
     *  Used to DER encode the result of a digest into the format
     *  of that digest for some Applications. Not used.
     *
     * @param inDigest   not used
     * @param inOffset   not used
     * @param outEncoded not used
     * @param outOff     not used
     *
     * @return 0
     *
     **/
    public int derEncode(byte[] inDigest, int inOffset, byte[] outEncoded, int outOff) {
        // No encoded bytes are written to outEncoded.
        return 0;
    }

    /**
     *  Returns a copy of itself.
     *
     * @return a new instance of JA_NoDigest
     *
     * @throws CloneNotSupportedException this method will never throw this exception
     *
     **/
    public Object clone() throws CloneNotSupportedException {
        // NoDigest holds no state, so a fresh instance is a full copy.
        return new JA_NoDigest();
    }// end clone

    /**
     *  Clears all intermediate digest states and secret information from the internal
     *  variables of this object. Not used.
     *
     **/
    public void clearSensitiveData() {
    }
} // end class JA_NoDigest
