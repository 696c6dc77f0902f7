/*
 * A CryptoTransform that hashes its input with a MessageDigest chosen by name and, on finish,
 * yields the first 16 bytes of the digest. init and reset both clear the hash, so each run starts
 * from empty input.
 */
package com.zalmerix.tls.provider.sig;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.tls.provider.MessageDigest;

import java.util.Random;

import weblogic.security.utils.SSLSetup;

public class ECCpresso_RSASignature_MDxTransform extends CryptoTransform {

    MessageDigest hash;

    public ECCpresso_RSASignature_MDxTransform(String h) {
        super(h);
        // If the digest cannot be obtained, the exception is only logged when debugging is on, and
        // hash stays null.
        try {
            hash = MessageDigest.getInstance(h);
        } catch(Exception ex) {
            if(SSLSetup.getDebugEaten())
                SSLSetup.debug(3, ex, "........... Eating Exception ..........");
        }

    }

        public void reset() {
        super.reset();
                hash.reset();
        }

    public void init(int mode, Object[] keys, Random r) throws IllegalArgumentException {
        super.init(mode, keys, r);
        hash.reset();
    }

    public int transform(byte[] in, int inOffset, int inLen, byte[] out, int outOffset, boolean finish) throws IllegalArgumentException, IllegalStateException {
        if(inLen > 0)
            hash.update(in, inOffset, inLen);

        if(finish) {
            byte[] digest = hash.digest();

            // Copies 16 bytes to the start of out, matching what outputSize reports.
            System.arraycopy(digest, 0, out, 0, 16);
            return 16;
        }

        return 0;
    }

    public int outputSize(int length, boolean finish) throws IllegalStateException {
        return 16;
    }

}
