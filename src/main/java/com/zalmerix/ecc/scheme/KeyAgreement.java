package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

/**
 * KeyAgreement Abstract Class.
 *
 * @see com.zalmerix.ecc.scheme.ECTransform
 */
public abstract class KeyAgreement extends ECTransform {

    /**
     * This is the common interface to all key agreements.
     */

    protected byte[] sharedSecret;
    protected byte[] sharedInfo;

    // generic KDF
    protected CryptoTransform kdf;

    /**
     * Constructor.
     */
    protected KeyAgreement(String algoName) {

        super(algoName);
        kdf = (CryptoTransform)
            CryptoManager.getInstance(CryptoTransform.TYPE, "KDF");
    }

    //
    // Override ECTransform.
    //

    /* inherit doc */
    public void init(int mode, Object[] params, Random rnd)
        throws IllegalArgumentException {
        super.init(mode, params, rnd);
    }

    /* inherit doc */
    public int outputSize(int inLen, boolean finish)
        throws IllegalStateException {
        if (mode == 6) {
            return sharedSecret.length;
        } else if (mode == 7) {
            return inLen;
        } else {
            throw new IllegalStateException("wrong mode: " + mode);
        }
    }

    /* inherit doc */
    public void reset() {
        super.reset();
        sharedSecret = null;
        sharedInfo = null;
        kdf.reset();
    }

    /* inherit doc */
    public int transform(byte[] a, int aOffset, int aLength, byte[] b,
                         int bOffset, boolean finish)
        throws IllegalArgumentException, IllegalStateException {
        int len = 0;
        if (mode == 6) {
            // raw shared secret
            System.arraycopy(sharedSecret, 0, b, bOffset, sharedSecret.length);
            len = sharedSecret.length;
        } else if (mode == 7) {
            // key derived from the shared secret
            if (kdf.getMode() == 0) {
                // not set to anything yet
                Object[] kdfInitArgs;
                if (conformance == 16)
                    kdfInitArgs = new Object[] {sharedSecret, sharedInfo, null, new Boolean(false)};
                else
                    kdfInitArgs = new Object[] {sharedSecret, sharedInfo, null, new Boolean(true)};

                kdf.init(5, kdfInitArgs, rnd);
            } // else continue from the current mode
            kdf.transform(null, 0, 0, b, bOffset, finish);
            len = b.length-bOffset;
        } else {
            throw new IllegalStateException("wrong mode: " + mode);
        }
        return len;
    }
}
