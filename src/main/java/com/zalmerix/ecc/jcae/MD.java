/*
 * Adapts a CryptoTransform, looked up by algorithm name, to the JCA MessageDigestSpi contract.
 * Updates feed bytes into the transform as non-final chunks. A digest call makes one final
 * transform with no new input and then resets the transform, so the next message starts fresh. The
 * transform is the only state, and it is first initialised at construction.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.security.DigestException;
import java.security.MessageDigestSpi;

abstract class MD extends MessageDigestSpi {

    /**
     * Crypto transforms.
     */
    private CryptoTransform transform;

    /**
     * Super constructor.
     * @param md name of the algo
     */
    protected MD(final String md) {
        // initialize the crytpo transform
        this.transform = (CryptoTransform) CryptoManager.getInstance(
                CryptoTransform.TYPE, md);

        // initilize it
        this.engineReset();
    }

    protected final byte[] engineDigest() {
        // A final call with an empty input range returns the hash of every byte fed since the last
        // reset.
        final byte[] digest = this.transform.transform(null, 0, 0, true);
        this.engineReset();
        return digest;
    }

    protected final int engineDigest(
        final byte[] buf, 
        final int ofs, 
        final int len)
        throws DigestException {
        // sanity check
        if (len < this.engineGetDigestLength()) {
            // The transform writes a whole digest, so a destination shorter than the digest length
            // is refused before anything is written.
            throw new DigestException("no partial digest.");
        }

        // make the calculation
        final int l = this.transform.transform(null, 0, 0, buf, ofs, true);

        // reset
        this.engineReset();

        // done
        return l;
    }

    protected final int engineGetDigestLength() {
        // The output size of a final call on zero new bytes serves as the digest length.
        return this.transform.outputSize(0, true);
    }

    protected final void engineReset() {
        // The constructor and both digest methods use this call, mode 5 with no parameters and no
        // RNG, to start a new message.
        this.transform.init(5, null, null);
    }

    protected final void engineUpdate(final byte b) {
        // A single byte is wrapped in a one-element array because the transform takes array
        // ranges.
        final byte[] b2 = new byte[1];
        b2[0] = b;
        this.transform.transform(b2, 0, 1, false);
    }

    protected final void engineUpdate(
        final byte[] beta, 
        final int gamma, 
        final int delta) {
        this.transform.transform(beta, gamma, delta, false);
    }
}
