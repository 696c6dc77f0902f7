/*
 * Signs and verifies with the Nyberg-Rueppel scheme over the curve of an EC key. init prepares a
 * field modulo the point order n and, for verifying (mode 2), checks the public point. transform
 * hashes the message data, or keeps it raw when hashType is 18. On the final signing call (mode
 * 1), it draws a fresh ephemeral key pair, computes r = x + e and s = k − d·r modulo n, and
 * encodes them with the ECDSA codec. verify decodes r and s, combines them with the public point,
 * and compares against r; truncatedDigest supplies e to both paths.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.FFFactory;
import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECKey;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;

import java.math.BigInteger;
import java.util.Random;

/**
 * ECNR implementation.
 * @see com.zalmerix.ecc.scheme.ECTransform
 */
public final class ECNR extends ECTransform {

    private CryptoCodec codec;
    private ECKey key;
    private FFFactory ffFactory;
    private CryptoTransform hash;
    /**
     * Read once from the system config at construction: 17 means message bytes are hashed, and 18
     * means the input itself is used as the digest.
     */
    private int hashType = SystemConfig.getConfig().getHashType();
    private byte[] digest;
    private ECA infinity;
    private ECA publicPoint;

    /**
     * Constructor.
     */
    public ECNR() {
        super("ECNR");
        // initialize hash function for signing.
        hash = (CryptoTransform) CryptoManager.
            getInstance(CryptoTransform.TYPE, "SHA-1");
        codec = CryptoCodec.getInstance("ECDSA", format);
    }

    /**
     * Get bit length for an array of bytes.
     *
     * @param byteArray  The number in big endian byte array.
     * @return  The bit length.
     * @exception IllegalArgumentException  On failure.
     */
    private static int bitLength3(byte[] byteArray)
        throws IllegalArgumentException {
        if (byteArray == null) {
            throw new IllegalArgumentException("array is null");
        }
        // Skips leading zero bytes; an empty or all-zero array has bit length 0.
        int offset = 0;
        for(; offset < byteArray.length; offset++) {
            if (byteArray[offset] != 0x00) {
                break;
            }
        }
        if (offset == byteArray.length) {
            return(0);
        }
        // Counts the full bytes after the first nonzero one, plus the position of its highest set
        // bit: for {0x00, 0x01, 0x00}, offset is 1, giving 8 + 1 = 9.
        int bitLength = ((byteArray.length - offset - 1) * 8);
        int subPos = 7;
        while(true) {
            // get a values bit
            if (((byteArray[offset] >>> subPos) & 0x1) == 0x1) {
                bitLength += (subPos) + 1;
                break;
            }
            if (--subPos < 0) {
                break;
            }
        }
        return(bitLength);
    }

    /**
     * Produce the bitlength truncated digest.
     */
    private byte[] truncatedDigest() {
        // Finishes the hash only for hashType 17; with 18, digest already holds the copied input.
        if (hashType == 17) {
            digest = hash.transform(null, 0, 0, true);
        }
        if (conformance == 16) {
            // lenDiff is the number of leading bits of the 20-byte digest to clear. A 155-bit
            // order gives 160 − 155 + 1 = 6, so no whole byte is zeroed and digest[0] is masked
            // with 0x03. An order of 161 bits or more gives lenDiff ≤ 0, and nothing is truncated.
            int lenDiff = 8 * 20 - bitLength3(key.getECParams().getPointOrder())+1;
            if (lenDiff >= 1) {
                int i=0;
                for(; i<lenDiff/8; i++) {
                    digest[i] = 0;
                }
                if ((lenDiff%8) != 0) {
                    digest[i] &= ((1<<(8-(lenDiff%8))) - 1);
                }
            }
        }
        return(digest);
    }
    //
    // Override ECTransform.
    //

    /* inherit doc */
    public void init(int mode, Object[] params, Random rnd)
        throws IllegalArgumentException {
        reset();
        super.init(mode, params, rnd);
        // The export check in super.init runs before these checks; signing needs rnd for the
        // ephemeral key, while verifying does not.
        if (params == null ||
            !((mode == 1 &&
               rnd != null) || (mode == 2))) {
            reset();
            throw new IllegalArgumentException("wrong params");
        }
        hash.init(5, null, rnd);
        key = ((ECKey) params[0]);
        try {
            ECFactory fact = ECFactory.fromParams(key.getECParams());

            ffFactory = FFFactory.forType("FP");
            // r and s are computed in this field modulo the point order n.
            ffFactory.setParameters(key.getECParams().getPointOrder(), null);

            infinity = fact.getInfinity();
            if (mode == 2) {
                // Verifying requires the key to be an ECPublicKey whose point is not infinity and
                // whose order divides n.
                ECPublicKey aPU = (ECPublicKey) key;
                publicPoint = fact.decodePoint(aPU.getX(), aPU.getY());
                BigInteger order = new BigInteger(1, key.getECParams().getPointOrder());
                if (publicPoint.equals(infinity) ||
                    !publicPoint.multiply(order).equals(infinity)) {
                    reset();
                    throw new IllegalArgumentException("invalid key.");
                }
            }
        } catch (ECException e) {
            reset();
            throw new IllegalStateException("cannot do ec operations.");
        }
    }

    /* inherit doc */
    public boolean isVerifiable() {
        return true;
    }

    /* inherit doc */
    public int outputSize(int inLen, boolean finish)
        throws IllegalStateException {
        if (!(mode == 1 ||
              mode == 2))
            throw new IllegalStateException("wrong mode");
        // Only the final signing call produces output; partial updates and verify mode write
        // nothing.
        if (!finish || (finish && mode == 2)) {
            return(0);
        }
        // Two integers r and s, each rounded up to whole bytes: a 163-bit order gives 21·2 = 42
        // bytes, and format 11 adds 9 for 51.
        int bitLen = bitLength3(key.getECParams().getPointOrder());
        /* octet length rounded up */
        int rEtc = (7+bitLen)/8*2;
        if (format == 10) {
            return(rEtc);
        } else if (format == 11) {
            return(rEtc+9);
        } else {
            return(0);
        }
    }

    /**
     * Override that we conform to the specification of CryptoTransform.reset().
     */
    public void reset() {
        super.reset();
        key = null;
        ffFactory = null;
        hash.reset();
        infinity = null;
        publicPoint = null;
    }

    /* inherit doc */
    public int transform(byte[] a, int aOffset, int aLength, byte[] b,
                         int bOffset, boolean finish)
        throws IllegalArgumentException, IllegalStateException {

        FF e = null;
        FF dU = null;

        if (!(mode == 1 ||
              mode == 2))
            throw new IllegalStateException("wrong mode");

        if (a != null) {
            // With hashType 18, each chunk replaces digest with a copy of that chunk alone.
            if (hashType == 18) {
                digest = new byte[aLength];
                System.arraycopy(a, aOffset, digest, 0, aLength);
            } else {
                hash.transform(a, aOffset, aLength, false);
            }
        }

        if (!finish || (finish && mode == 2))
            return(0);

        e = ffFactory.fromBytes(truncatedDigest());

        CryptoTransform factF;
        ECA kFPUP;
        FF kFPR;

        try {
            // A new ephemeral pair is generated for each signature: kFKP[0] supplies k, and
            // kFKP[1] the point whose x-coordinate goes into r.
            factF = (CryptoTransform) CryptoManager.
                getInstance(CryptoTransform.TYPE, "KEYGEN");
            factF.init(5,
                new Object[]{key.getECParams()}, rnd);
            Object[] kFKP = (Object[]) factF.transformToObject(null,
                0, 0, true);
            FFFactory tmpFact = FFFactory.forType("FP");
            tmpFact.setParameters(key.getECParams().getPointOrder(), null);
            kFPR = tmpFact.fromBytes(
                ((ECPrivateKey) kFKP[0]).getExp());
            ECFactory fact =
                ECFactory.fromParams(key.getECParams());
            kFPUP = fact.decodePoint(((ECPublicKey) kFKP[1]).getX(),
                ((ECPublicKey) kFKP[1]).getY());
        } catch (ECException f) {
            reset();
            throw new IllegalStateException("cannot do ec operations.");
        }

        // r = x + e mod n, with the x-coordinate first mapped into the field.
        FF r = ffFactory.fromBytes(
            kFPUP.getX().toBytes()).add(e);
        // s = k − d·r mod n.
        FF s =
            kFPR.subtract(ffFactory.fromBytes(
                ((ECPrivateKey) key).getExp()).multiply(r));

        byte[] r_bytes = r.toBytes();
        byte[] s_bytes = s.toBytes();

        // In encoding mode, r is fed non-final, then s with finish, and element 1 of the returned
        // array is the encoded signature.
        codec.init(1, null);
        codec.codecToObject(r_bytes,0,r_bytes.length, false);

        Object[] sig = codec.codecToObject(s_bytes,0,s_bytes.length,true);
        byte[] sig_encoded = (byte[])sig[1];
        if (b.length-bOffset < sig_encoded.length)
            throw new IllegalArgumentException("output buffer too short.");
        System.arraycopy(sig_encoded, 0, b, bOffset, sig_encoded.length);
        return(sig_encoded.length);
    }


    /* inherit doc */
    public boolean verify(byte[] sig, int sigOffset, int sigLength) {

        FF e = null;
        FF r = null;
        FF s = null;

        if (mode != 2)
            throw new IllegalStateException("wrong mode.");

        codec.init(2, null);

        Object[] sigOBJS =
            codec.codecToObject(sig,sigOffset,
                sigLength,true);

        // The decoder returns r at index 1 and s at index 2.
        byte[] r_bytes = (byte[])sigOBJS[1];
        byte[] s_bytes = (byte[])sigOBJS[2];

        e = ffFactory.fromBytes(truncatedDigest());
        r = ffFactory.fromBytes(r_bytes);
        s = ffFactory.fromBytes(s_bytes);

        // Combines s and r with the public point through multiplyAndAdd; a valid signature makes
        // this point's x-coordinate plus e equal r modulo n.
        ECA P = infinity.multiplyAndAdd(s.toBigInteger(),
            publicPoint, r.toBigInteger());
        return(ffFactory.fromBytes(P.getX().toBytes()).add(e).equals(r));
    }
}
