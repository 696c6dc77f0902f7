package COM.rsa.jsafe;

import java.io.Serializable;

/**
 * Digest-based random generator using SHA-1 with a 20-byte digest size.
 */
class JA_SHA1Random extends JG_DigestRandom implements Cloneable, Serializable {
    private static final byte[] JA_SHA1RandomRC2Value = {-38, 57, -93, -18, 94, 107, 75, 13, 50, 85, -65, -17, -107, 96, 24, -112, -81, -40, 7, 9};

    JA_SHA1Random() throws JSAFE_InvalidParameterException {
        //set up the SHA-1 digest information
        setDigestInfo(new JA_SHA1(), 20, JA_SHA1RandomRC2Value);
    }

    /**
     * A non-empty argument array is rejected, while a null or empty array is accepted and treated
     * like the no-argument constructor.
     */
    JA_SHA1Random(int[] argsIn) throws JSAFE_InvalidParameterException {
        //check the length of the arguments
        if (argsIn != null && argsIn.length != 0) {
            throw (new JSAFE_InvalidParameterException("Wrong Number of Arguments: expected none"));
        }

        //set up the SHA-1 digest information
        setDigestInfo(new JA_SHA1(), 20, JA_SHA1RandomRC2Value);
    }

    public String getAlgorithm() {
        return "SHA1Random";
    }

    /**
     * Builds a fresh instance and copies the generator state into it, instead of relying on
     * Object.clone.
     */
    public Object clone() throws CloneNotSupportedException {
        //create a new instance
        JA_SHA1Random retObj = null;
        try {
            retObj = new JA_SHA1Random();
        } catch (JSAFE_InvalidParameterException jspe) {
            throw new CloneNotSupportedException("Could not clone.");
        }

        //set the values in the new class from the old ones
        retObj.setDigestRandomValues(this);

        return (Object) retObj;
    }

    public void clearSensitiveData() {
        //wipe out the superclass array values
        super.clearSensitiveData();
    }

    /**
     * Clears the sensitive state when the object is collected.
     */
    protected void finalize() {
        clearSensitiveData();
    }
}
