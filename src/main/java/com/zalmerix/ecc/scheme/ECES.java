/*
 * Encrypts by XORing data with KDF output keyed from an ECDH secret, and places an ephemeral
 * public point in front of the ciphertext. For encryption, init generates the ephemeral key pair
 * and derives the keys, and the first transform call writes the encoded point before the
 * ciphertext. For decryption, the point is read from the first input bytes, possibly over several
 * calls, and keys are derived once it is complete. ephemeralLength and keysDerived carry that
 * progress between calls, and ECAES builds on kdfTransform, ephemeralLength and sharedSecret.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.interfaces.ECKey;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.spec.ECPublicKeySpec;
import com.zalmerix.ecc.spec.SharedInfoParameterSpec;
import com.zalmerix.ecc.system.CryptoManager;

import java.util.Random;

public class ECES extends ECTransform {
    private ECPrivateKey privateKey = null;
    /**
     * Encoded ephemeral point: written out on encryption, assembled from input on decryption.
     */
    private byte[] ephemeralPoint = null;
    protected CryptoTransform kdfTransform = null;
    /**
     * False until the encryption prefix has been written or the decryption point has been fully
     * read.
     */
    private boolean keysDerived = false;
    /**
     * On encryption, the prefix bytes still to emit. On decryption, a negative compressed-point
     * length until the first byte is seen, then the point bytes still to read.
     */
    protected int ephemeralLength = 0;
    private Boolean cofactorFlag = null;
    private byte[] sharedInfo = null;
    protected byte[] sharedSecret = null;

    public ECES() {
        this("ECES");
    }

    protected ECES(String id) {
        super(id);
        kdfTransform = (CryptoTransform) CryptoManager.getInstance(
                CryptoTransform.TYPE, "KDF");
    }

    public boolean hasInterData() {
        return true;
    }

    public void init(int mode, Object[] params, Random rnd)
            throws IllegalArgumentException {
        if ((mode != 3 && mode != 4)
                || (params == null) || (rnd == null)) {
            throw new IllegalArgumentException("wrong params");
        }
        reset();
        super.init(mode, params, rnd);
        // With two parameters the second is a cofactor flag or shared info. With three, shared
        // info comes before the flag, and a null entry keeps the default.
        if ((params.length == 2) && (params[1] != null)) {
            if (params[1] instanceof Boolean) {
                cofactorFlag = new Boolean(((Boolean) params[1]).booleanValue());
            } else {
                sharedInfo = ((SharedInfoParameterSpec) params[1])
                        .getSharedInfo(0);
            }
        } else if (params.length == 3) {
            if (params[1] != null) {
                sharedInfo = ((SharedInfoParameterSpec) params[1])
                        .getSharedInfo(0);
            }
            if (params[2] != null) {
                cofactorFlag = new Boolean(((Boolean) params[2]).booleanValue());
            }
        }
        if (mode == 3) {
            ECKey pubKey = (ECPublicKey) params[0];
            try {
                CryptoTransform keyGen = (CryptoTransform) CryptoManager
                        .getInstance(CryptoTransform.TYPE, "KEYGEN");
                keyGen.init(5, new Object[] {pubKey.getECParams() }, rnd);
                Object[] kk = (Object[]) keyGen.transformToObject(null, 0, 0,
                        true);
                // The point is encoded with this instance's ptCompression, so the prefix length
                // follows that setting.
                ephemeralPoint = ((ECPublicKey) kk[1]).getPoint().getEncoded(
                        this.ptCompression);
                ephemeralLength = ephemeralPoint.length;
                // kk[0] is the ephemeral private key; it is paired with the recipient's public
                // key.
                deriveKeys(kk[0], pubKey);
            } catch (Exception e) {
                reset();
                throw new IllegalArgumentException("error in computation");
            }
        } else if (mode == 4) {
            privateKey = (ECPrivateKey) params[0];
            // Example for a 256-bit curve: (256+7)/8 + 1 = 33, stored as -33 until transform sees
            // the first byte.
            ephemeralLength = -((privateKey.getECParams().getSize() + 7) / 8 + 1);
        }
    }

    private void deriveKeys(Object priv, Object pub) {
        CryptoTransform ecdh = (CryptoTransform) CryptoManager.getInstance(
                CryptoTransform.TYPE, "ECDH");
        // The cofactor flag is passed through, so null leaves the choice to ECDH.
        ecdh.init(6, new Object[] {priv, pub, cofactorFlag}, rnd);
        sharedSecret = ecdh.transform(null, 0, 0, true);

        Object[] prms;
        // The KDF input layout depends on conformance, and sharedInfo is used only when
        // conformance is not 16.
        if(this.conformance == 16)
        {
            prms = new Object[] {null, sharedSecret, new byte[] { 0x00, 0x00, 0x00, 0x00 },
                new Boolean(true) };

        }
        else
        {
            prms = new Object[] {sharedSecret, sharedInfo, null, new Boolean(true) };
        }

        kdfTransform.init(5, prms, rnd);
    }

    public int outputSize(int inLen, boolean padding)
            throws IllegalStateException {
        if (mode != 3 && mode != 4) {
            throw new IllegalStateException("wrong mode");
        }
        // Once the prefix is handled, each input byte maps to exactly one output byte.
        if (keysDerived) {
            return inLen;
        }
        if (mode == 3) {
            return ephemeralLength + inLen;
        } else {
            // While the first byte is unknown, the shorter length is assumed: 100 bytes on a
            // 256-bit curve gives 100 - 33 = 67. Later, the point bytes still to read are
            // subtracted instead.
            int out = ephemeralLength > 0 ? inLen - ephemeralLength
                    : inLen + ephemeralLength;
            return out > 0 ? out : 0;
        }
    }

    public void reset() {
        super.reset();
        privateKey = null;
        ephemeralPoint = null;
        keysDerived = false;
        ephemeralLength = 0;
        kdfTransform.reset();
        sharedInfo = null;
        sharedSecret = null;
        cofactorFlag = null;
    }

    public int transform(byte[] inBuf, int inOff, int inLen, byte[] outBuf,
            int outPosition, boolean lastBlock)
            throws IllegalArgumentException, IllegalStateException {
        if ((inBuf == null) || (inOff + inLen > inBuf.length)) {
            throw new IllegalArgumentException("wrong params");
        }
        if (inBuf == outBuf) {
            throw new IllegalArgumentException("in == out");
        }
        if (mode == 4 && !keysDerived) {
            if (ephemeralLength < 0) {
                // A leading byte above 3 selects the longer length: -33 + (-33 + 1) = -65, negated
                // to 65. Otherwise the length is 33.
                if (inBuf[inOff] > 3) {
                    ephemeralLength += ephemeralLength + 1;
                }
                ephemeralLength = -ephemeralLength;
            }
            if (ephemeralPoint == null) {
                ephemeralPoint = new byte[ephemeralLength];
            }
            int el = inLen;
            if (el >= ephemeralLength) {
                el = ephemeralLength;
            }
            // The target offset advances as ephemeralLength falls, so a point split across calls
            // is filled in order.
            System
                    .arraycopy(inBuf, inOff, ephemeralPoint,
                            ephemeralPoint.length - ephemeralLength, el);
            ephemeralLength -= el;
            inOff += el;
            inLen -= el;
            if (ephemeralLength == 0) {
                ECPublicKey pk = new ECPublicKeySpec(format, ptCompression, privateKey.getECParams().getPoint()
                        .getDecoded(ephemeralPoint, 0, ephemeralPoint.length), privateKey.getECParams());
                // The decoded point is re-encoded with this side's compression setting.
                ephemeralPoint = pk.getPoint().getEncoded(this.ptCompression);
                deriveKeys(privateKey, pk);
                keysDerived = true;
            }
        }

        // A call consumed entirely by point bytes returns 0 without needing an output buffer.
        if (inLen == 0) {
            return 0;
        }

        if (outBuf == null) {
            throw new IllegalArgumentException("no output buffer");
        }
        int ovOffset = 0;
        // Only true on the first encryption call, so the prefix is written once and counted in the
        // return value.
        if (!keysDerived) {
            System.arraycopy(ephemeralPoint, 0, outBuf, outPosition,
                    ephemeralLength);
            ovOffset += ephemeralLength;
            outPosition += ephemeralLength;
            ephemeralLength = 0;
            keysDerived = true;
        }
        if (inLen > outBuf.length - outPosition) {
            throw new IllegalArgumentException("buffer too short.");
        }

        // One keystream byte is drawn per input byte; ECAES draws its MAC key from the same KDF
        // afterwards.
        byte[] keystream = kdfTransform.transform(null, inOff, inLen, lastBlock);
        ovOffset += keystream.length;

        for (int idx = inOff, pos = 0; idx < inOff + inLen; outPosition++, idx++, pos++)
        {
            outBuf[outPosition] = (byte)(inBuf[idx] ^ keystream[pos]);
        }
        // Point bytes read on decryption are not counted in the return value; the prefix written
        // on encryption is.
        return ovOffset;
    }
}
