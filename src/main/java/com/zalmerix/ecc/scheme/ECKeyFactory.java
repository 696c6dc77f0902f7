/*
 * Turns encoded key bytes into a public or private key spec for given curve parameters. init picks
 * the key kind from a Class object and stores the ECParams, and transformToObject then builds the
 * spec. The byte-output transform and outputSize return 0.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.spec.ECPrivateKeySpec;
import com.zalmerix.ecc.spec.ECPublicKeySpec;

import java.util.Random;

public final class ECKeyFactory extends ECTransform {
    private boolean isPublic;
    private ECParams params;
    /**
     * Loaded by name when the class initializes; if either interface is missing, initialization
     * fails with IllegalStateException.
     */
    private static final Class publicKeyClass;
    private static final Class privateKeyClass;

    static {
        try {
            publicKeyClass = Class
                    .forName("com.zalmerix.ecc.interfaces.ECPublicKey");
            privateKeyClass = Class
                    .forName("com.zalmerix.ecc.interfaces.ECPrivateKey");
        } catch (ClassNotFoundException cnfe) {
            throw new IllegalStateException();
        }
    }

    public ECKeyFactory() {
        super("ECKeyFactory");
    }

    public void init(int mode, Object[] params, Random rnd)
            throws IllegalArgumentException {
        boolean ok = false;

        reset();
        super.init(mode, params, rnd);
        // Expects {ECPublicKey class or ECPrivateKey class, ECParams}; any other class or params
        // type fails after reset.
        if ((mode == 5)
                && (params != null) && (params.length == 2)) {
            ok = true;
            if (params[0].equals(publicKeyClass)) {
                isPublic = true;
            } else if (!params[0].equals(privateKeyClass)) {
                ok = false;
            }
            if (params[1] instanceof ECParams) {
                this.params = (ECParams) params[1];
            } else {
                ok = false;
            }
        }
        if (!ok) {
            reset();
            throw new IllegalArgumentException("wrong params");
        }
    }

    /**
     * A key is built in a single transformToObject call rather than from chunks.
     */
    public boolean isIncremental() {
        return false;
    }

    public int outputSize(int inLen, boolean padding)
            throws IllegalStateException {
        return 0;
    }

    public void reset() {
        super.reset();
        params = null;
        isPublic = false;
    }

    public int transform(byte[] inBuf, int inOff, int inLen, byte[] outBuf,
            int outPosition, boolean lastBlock)
            throws IllegalArgumentException, IllegalStateException {
        return 0;
    }

    public Object transformToObject(byte[] inBuf, int inOff, int inLen,
            boolean lastBlock) throws IllegalArgumentException,
            IllegalStateException {
        if (mode != 5) {
            throw new IllegalStateException("wrong mode");
        }
        byte[] bytes = new byte[inLen];
        System.arraycopy(inBuf, inOff, bytes, 0, inLen);
        // The spec receives the caller's buffer with offset and length, along with the format, and
        // for public keys the point compression setting.
        return isPublic ? new ECPublicKeySpec(format, ptCompression, params, inBuf,
                inOff, inLen)
                : (Object) new ECPrivateKeySpec(format, params, inBuf, inOff, inLen);
    }
}
