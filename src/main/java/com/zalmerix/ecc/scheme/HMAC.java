/*
 * Computes a keyed hash in mode 5. init turns the key in params[1] into inner and outer pads for
 * the digest named by params[0]. transform streams the inner pad and the message into the digest,
 * and the final call hashes the outer pad followed by that inner result. After each final call,
 * the digest is re-initialized and the pad flag cleared, so the same key can authenticate another
 * message.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

/**
 * HMAC implementation.
 *
 * @see  com.zalmerix.ecc.scheme.CryptoTransform
 */
public final class HMAC extends CryptoTransform {

    private boolean internalPadProcessed;
    private CryptoTransform digest;
    private byte[] innerPad;
    private byte[] outerPad;

    /**
     * Constructor.
     */
    public HMAC() {
        super("HMAC");
    }

    //
    // Override CryptoTransform.
    //

    /* inherit doc */
    public void init(int mode, Object[] params, Random rnd)
        throws IllegalArgumentException {
        reset();
        try {
            super.init(mode, params, rnd);
            digest = (CryptoTransform)
                CryptoManager.getInstance(CryptoTransform.TYPE, (String) params[0]);
            digest.init(5, null, rnd);

            int size = digest.inputSize();
            byte[] pword = (byte[]) params[1];
            // Keys longer than the digest's input block are hashed first, and the digest is
            // re-initialized because that call finished it.
            if (pword.length > size) {
                pword = digest.transform(pword, 0, pword.length, true);
                digest.init(5, null, rnd);
            }
            // Shorter keys are zero-padded to the block size; a key of exactly the block size is
            // used as is.
            byte[] pwordPad = new byte[size];
            System.arraycopy(pword, 0, pwordPad, 0, pword.length);

            innerPad = new byte[size];
            outerPad = new byte[size];
            for(int i = 0; i < innerPad.length; i++) {
                innerPad[i] = (byte) (0x36 ^ pwordPad[i]);
                outerPad[i] = (byte) (0x5C ^ pwordPad[i]);
            }
        } catch (Exception e) {
            reset();
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /* inherit doc */
    public int outputSize(int inputLength, boolean isFinal)
        throws IllegalStateException {
        if (!(mode == 5)) {
            throw new IllegalStateException("wrong mode");
        }
        return digest.outputSize(inputLength, isFinal);
    }

    /* inherit doc */
    public void reset() {
        super.reset();
        digest = null;
        innerPad = null;
        outerPad = null;
        internalPadProcessed = false;
    }

    /* inherit doc */
    public int transform(byte[] input, int inputOffset, int inputLength,
                         byte[] output, int outputOffset, boolean isFinal)
        throws IllegalArgumentException, IllegalStateException {
        if (!(mode == 5)) {
            throw new IllegalStateException("wrong mode");
        }

        // The inner pad is hashed once per message, ahead of the first data chunk.
        if (!internalPadProcessed) {
            digest.transform(innerPad, 0, innerPad.length, false);
            internalPadProcessed = true;
        }

        if (input != null) {
            digest.transform(input, inputOffset, inputLength, false);
        }

        if (!isFinal) {
            return 0;
        }

        // Takes the inner result first, then runs a fresh digest over the outer pad and the inner
        // result.
        byte[] l1Output = digest.transform(null, 0, 0, true);
        digest.init(5, null, rnd);
        digest.transform(outerPad, 0, outerPad.length, false);
        int outLen = digest.transform(l1Output, 0, l1Output.length,
                                      output, outputOffset, true);
        digest.reset();
        // get ready to run it again
        digest.init(5, null, rnd);
        internalPadProcessed = false;
        return outLen;
    }
}
