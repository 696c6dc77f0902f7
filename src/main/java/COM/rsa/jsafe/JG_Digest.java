package COM.rsa.jsafe;

import java.io.Serializable;

/**
 * Wraps a JA_AlgaeDigest with a state machine so update and final are only allowed after
 * digestInit.
 */
public final class JG_Digest extends JSAFE_MessageDigest implements Cloneable, Serializable {
    //the variables
    private JA_AlgaeDigest algaeDigest; //the digest
    private int outputSize; //the digest's output Size
    private int encodedOutputSize; //the digest's encoded output Size
    private int objectState; //the state of the object

    //some final values
    private final static int NOT_INITIALIZED = 1,
            DIGEST_INIT = 2,
            DIGEST_UPDATE = 3,
            DIGEST_FINAL = 4;

    JG_Digest(JA_AlgaeDigest inDigest) throws JSAFE_InvalidParameterException, JSAFE_InvalidUseException {
        //validate the value of the inputs
        if (inDigest == null) {
            throw (new JSAFE_InvalidParameterException("A necessary object is missing."));
        }

        //store the digest, and find its output size
        algaeDigest = inDigest;
        // Sizes are cached at construction; the clone copies them rather than asking the digest
        // again.
        outputSize = algaeDigest.getDigestSize();
        encodedOutputSize = algaeDigest.getEncodedDigestSize();

        //set the object's initial state
        objectState = NOT_INITIALIZED;
    }

    //constructors
    private JG_Digest() {
        //nothing, since everything will be handled via initializer methods
        //and the cloning operation
    }

    void setAlgorithmBER(byte[] algorithmBER, int off) {
        algaeDigest.setAlgorithmBER(algorithmBER, off);
    }

    public byte[] getDERAlgorithmID() {
        return algaeDigest.getDERAlgorithmID();
    }

    public String getAlgorithm() {
        return algaeDigest.getAlgorithm();
    }

    public int getDigestSize() {
        return outputSize;
    }

    public int getEncodedDigestSize() {
        return encodedOutputSize;
    }

    /**
     * The wrapped digest is cloned so the copy and original can be updated independently; the
     * state is copied too, so a clone mid-stream can continue.
     */
    public Object clone() throws CloneNotSupportedException {
        //create a new instance
        JG_Digest retObj = new JG_Digest();

        //get the value of the digest object
        //and put it in the cloned object
        if (algaeDigest != null) {
            retObj.algaeDigest = (JA_AlgaeDigest) algaeDigest.clone();
        }

        //set the values in the new class from the old ones
        retObj.outputSize = outputSize;
        retObj.encodedOutputSize = encodedOutputSize;
        retObj.objectState = objectState;

        retObj.setJSAFELevelValues(this);

        return (Object) retObj;
    }

    /**
     * Can be called in any state, including after final, to restart the digest.
     */
    public void digestInit() {
        //call the underlying digest's initialization
        //and update the state
        algaeDigest.digestInit();
        objectState = DIGEST_INIT;
    }

    public void digestUpdate(byte[] inBuffer, int inBufOff, int inputLen) throws JSAFE_InvalidUseException {
        switch (objectState) {
            case NOT_INITIALIZED:
            // After digestFinal the object must be reinitialized before more data is accepted.
            case DIGEST_FINAL:
                throw (new JSAFE_InvalidUseException("Object not initialized."));
            case DIGEST_UPDATE:
            case DIGEST_INIT: {
                //call the update on the underlying digest
                algaeDigest.digestUpdate(inBuffer, inBufOff, inputLen);
                objectState = DIGEST_UPDATE;
                break;
            }
            default: {
                throw (new JSAFE_InvalidUseException("Unknown object."));
            }
        }
    }

    public int digestFinal(byte[] outBuffer, int outBufOff) throws JSAFE_InvalidUseException {
        switch (objectState) {
            case NOT_INITIALIZED:
            case DIGEST_FINAL:
                throw (new JSAFE_InvalidUseException("Object not initialized."));
            case DIGEST_UPDATE:
            case DIGEST_INIT: {
                //get output from the algaedigest object
                int retVal = algaeDigest.digestFinal(outBuffer, outBufOff);
                //set the object state to digest final
                objectState = DIGEST_FINAL;
                return retVal;
            }
            default: {
                throw (new JSAFE_InvalidUseException("Unknown object."));
            }
        }
    }

    public int derEncode(byte[] hashValue, int hashValueOffset, byte[] encodedHashValue, int destOffset) {
        //DER encode the hash value into the given array
        return algaeDigest.derEncode(hashValue, hashValueOffset, encodedHashValue, destOffset);
    }

    /**
     * Resets the state, so the object must be reinitialized before further use.
     */
    public void clearSensitiveData() {
        //call the superclass clearSensitiveData() method
        super.clearSensitiveData();

        if (algaeDigest != null) {
            algaeDigest.clearSensitiveData();
        }
        objectState = NOT_INITIALIZED;
    }

    protected void finalize() {
        clearSensitiveData();
    }
}
