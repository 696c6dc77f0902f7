/*
 * Wraps a JA_AlgaeDigest and enforces call order: digestInit must come before digestUpdate and
 * digestFinal, and objectState tracks where the caller is. The output sizes are read once in the
 * constructor, while the algorithm name, BER/DER identifiers and encoding come from the inner
 * digest. After digestFinal the state is DIGEST_FINAL, so further updates or finals throw until
 * digestInit is called again.
 */
package com.rsa.jsafe;

import java.io.Serializable;

public final class JG_Digest extends JSAFE_MessageDigest
    implements Cloneable, Serializable {

    private JA_AlgaeDigest            algaeDigest;
    private int                       outputSize;
    private int                       encodedOutputSize;
    /**
     * Holds one of the constants below; only DIGEST_INIT and DIGEST_UPDATE allow digestUpdate or
     * digestFinal.
     */
    private int                        objectState;

    private final static int NOT_INITIALIZED = 1;
    private final static int DIGEST_INIT     = 2;
    private final static int DIGEST_UPDATE   = 3;
    private final static int DIGEST_FINAL    = 4;

    JG_Digest (JA_AlgaeDigest algaeDigestObject) {
        super();
        this.algaeDigest = algaeDigestObject;
        this.outputSize = algaeDigestObject.getDigestSize();
        this.encodedOutputSize = algaeDigestObject.getEncodedDigestSize();
        this.objectState = NOT_INITIALIZED;
    }

    /**
     * Used only by clone, which sets every field itself.
     */
    private JG_Digest () {
        super();
    }
    
    void setAlgorithmBER (byte[] ber, int offset) {
        algaeDigest.setAlgorithmBER(ber, offset);
    }

    public byte[] getDERAlgorithmID () {
        return algaeDigest.getDERAlgorithmID();
    }

    public String getAlgorithm () {
        return algaeDigest.getAlgorithm();
    }

    public int getDigestSize () {
        return outputSize;
    }

    public int getEncodedDigestSize () {
        return encodedOutputSize;
    }

    public Object clone () throws CloneNotSupportedException {
        JG_Digest o     = new JG_Digest();
        if (algaeDigest != null) {
            // Cloning the inner digest lets the copy carry on a partial hash without changing this
            // object's running state.
            o.algaeDigest = (JA_AlgaeDigest)this.algaeDigest.clone();
        }
        o.outputSize = this.outputSize;
        o.encodedOutputSize = this.encodedOutputSize;
        o.objectState = this.objectState;
        o.setJSAFELevelValues(this);
        return o;
    }
    
    public void digestInit () {
        algaeDigest.digestInit();
        objectState = DIGEST_INIT;
    }

    public void digestUpdate (byte[] input, int offset, int length)
      throws JSAFE_InvalidUseException {

        switch (objectState) {
        case DIGEST_INIT:
        case DIGEST_UPDATE:
            algaeDigest.digestUpdate(input, offset, length);
            objectState = DIGEST_UPDATE;
            break;
        // Reached, for example, by digestUpdate after digestFinal or before any digestInit.
        default:
            throw new JSAFE_InvalidUseException("Object not initialized.");
        }
    }

    public int digestFinal (byte[] output, int offset)
      throws JSAFE_InvalidUseException {

        int retval;

        switch (objectState) {
        case DIGEST_INIT:
        case DIGEST_UPDATE:
            // The return value is whatever count the inner digest reports when it finishes.
            retval = algaeDigest.digestFinal(output, offset);
            objectState = DIGEST_FINAL;
            break;
        default:
            throw new JSAFE_InvalidUseException("Object not initialized.");
        }
        return retval;
    }

    public int derEncode (byte[] input, int inputOffset, byte[] output,
                          int outputOffset) {
        return algaeDigest.derEncode(input, inputOffset, output, outputOffset);
    }

    public void clearSensitiveData () {
        super.clearSensitiveData();
        if (algaeDigest != null)
            algaeDigest.clearSensitiveData();
        // Going back to NOT_INITIALIZED means a fresh digestInit is required before the object is
        // used again.
        objectState = NOT_INITIALIZED ;
    }

    protected void finalize () {
        this.clearSensitiveData();
    }
}
