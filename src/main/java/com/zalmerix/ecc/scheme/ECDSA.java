/*
 * Signs or verifies using curve points and arithmetic modulo the point order. Input fed through
 * transform goes into a SHA-1 digest, or is kept as a ready-made hash when hashType is 18. The
 * final signing call takes a fresh key pair from KEYGEN as the per-signature nonce, builds r and
 * s, and encodes them with the signature codec. Verification uses transform to feed the message
 * and then verify to decode r and s and compare x-coordinates. init must come before both, and
 * truncateHash finalizes the digest.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.ECPoint;
import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.FFFactory;
import com.zalmerix.ecc.FiniteFieldElement;
import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECKey;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;

import java.util.Random;

public final class ECDSA extends ECTransform {
    /**
     * 17 hashes the fed input; 18 takes the input as the hash itself.
     */
    private int hashType;
    private CryptoCodec signatureCodec;
    private ECKey signingKey;
    /**
     * Arithmetic is modulo the point order n, not the field prime.
     */
    private FFFactory fieldFactory;
    private CryptoTransform hashTransform;
    private byte[] hashValue;
    private ECPoint publicPoint;
    /**
     * Set in init to the point that ECFactory.getInfinity returns; ECKeyGen multiplies that same
     * point by a scalar to form public keys.
     */
    private ECPoint basePoint;
    public ECDSA() {
        super("ECDSA");
        hashType = SystemConfig.getConfig().getHashType();
        hashTransform = (CryptoTransform) CryptoManager.getInstance(
                CryptoTransform.TYPE, "SHA-1");
        signatureCodec = CryptoCodec.getInstance("ECDSA", format);
    }

    /**
     * Bit length of an unsigned big-endian value, skipping leading zero bytes. Example: {0x00,
     * 0x01, 0x80} skips one byte and adds 8 for the last byte; the top set bit of 0x01 adds 1,
     * giving 9. All zeros gives 0.
     */
    private static int bitLength2(byte[] b) {
        if (b == null) {
            throw new IllegalArgumentException("array is null");
        }
        int bitlen = 0;
        int bytelen = 0;
        for (; bytelen < b.length; bytelen++) {
            if (b[bytelen] != 0) {
                break;
            }
        }
        if (bytelen == b.length) {
            return bitlen;
        }
        bitlen += 8 * (b.length - bytelen - 1);
        for (int k = 7; k >= 0; k--) {
            if (((b[bytelen] >>> k) & 1) == 1) {
                bitlen += (k + 1);
                return bitlen;
            }
        }
        return bitlen;
    }

    private byte[] truncateHash() {
        if (hashType == 17) {
            hashValue = hashTransform.transform(null, 0, 0, true);
        }
        if (this.conformance == 16)
        {
            // Example: a 150-bit order gives cutlen 11, so byte 0 is zeroed and byte 1 is masked
            // with 0x1F, clearing 11 leading bits. Orders above 160 bits give cutlen below 1 and
            // leave the hash unchanged.
            int cutlen = 160 - bitLength2(signingKey.getECParams().getPointOrder()) + 1;
            if (cutlen >= 1) {
                int i;
                for (i = 0; i < cutlen / 8; i++) {
                    hashValue[i] = 0;
                }
                if (cutlen % 8 != 0) {
                    hashValue[i] &= (1 << (8 - cutlen % 8)) - 1;
                }
            }
        }

        return hashValue;
    }

    public void init(int mode, Object[] params, Random rnd)
            throws IllegalArgumentException {
        boolean ok = false;

        // Clears any previous key and points before the new parameters are checked.
        reset();
        super.init(mode, params, rnd);
        if (params != null) {
            // Signing requires a Random, which is passed on to KEYGEN for the nonce.
            if (mode == 1 && rnd != null) {
                ok = true;
            } else if (mode == 2) {
                ok = true;
            }
        }
        if (!ok) {
            reset();
            throw new IllegalArgumentException("wrong params");
        }
        hashTransform.init(5, null, rnd);
        // params[0] is a private key when signing and a public key when verifying.
        signingKey = (ECKey) params[0];
        try {
            ECFactory ecf = ECFactory.fromParams(signingKey.getECParams());
            fieldFactory = FFFactory.forType("FP");
            fieldFactory.setParameters(signingKey.getECParams().getPointOrder(), null);
            basePoint = ecf.getInfinity();
            if (mode == 2) {
                ECPublicKey pk = (ECPublicKey) signingKey;
                publicPoint = ecf.decodePoint(pk.getX(), pk.getY());
            }
        } catch (ECException e) {
            reset();
            throw new IllegalStateException("cannot do ec operations.");
        }
    }

    public boolean isVerifiable() {
        return true;
    }

    public int outputSize(int inLen, boolean padding)
            throws IllegalStateException {
        if (mode != 1 && mode != 2) {
            throw new IllegalStateException("wrong mode");
        }
        // Verifying produces no output bytes.
        if (!padding || (mode == 2 && padding)) {
            return 0;
        }
        // Example: a 256-bit order gives len 32, so 64 bytes for format 10 and 73 for format 11.
        int len = (bitLength2(signingKey.getECParams().getPointOrder()) + 7) / 8;
        if (format == 10) {
            return len * 2;
        } else if (format == 11) {
            return len * 2 + 9;
        } else {
            return 0;
        }
    }

    public void reset() {
        super.reset();
        signingKey = null;
        fieldFactory = null;
        hashTransform.reset();
        basePoint = null;
        publicPoint = null;
    }

    public int transform(byte[] inBuf, int inOff, int inLen, byte[] outBuf,
            int outPosition, boolean lastBlock)
            throws IllegalArgumentException, IllegalStateException {
        ECPoint krp = null;
        FiniteFieldElement k = null;

        if (mode != 1
                && mode != 2) {
            throw new IllegalStateException("wrong mode");
        }

        if (inBuf != null)
        {
            if (hashType == 18)
            {
                // Each call replaces hashValue, so with this hash type only the last chunk counts.
                hashValue = new byte[inLen];
                System.arraycopy(inBuf, inOff, hashValue, 0, inLen);
            }
            else
            {
                hashTransform.transform(inBuf, inOff, inLen, false);
            }
        }

        // Only the last signing call produces a signature; in verify mode the data is just
        // collected for verify.
        if (!lastBlock || mode == 2) {
            return 0;
        } else {
            FiniteFieldElement e = fieldFactory.fromBytes(truncateHash());
            try {
                // kk[0] is the nonce k as a private key and kk[1] is its point, in the order
                // ECKeyGen returns them.
                CryptoTransform keyGen = (CryptoTransform) CryptoManager
                        .getInstance(CryptoTransform.TYPE, "KEYGEN");
                keyGen.init(5, new Object[] {signingKey.getECParams() }, rnd);
                Object[] kk = (Object[]) keyGen.transformToObject(null, 0, 0,
                        true);
                FFFactory ff = FFFactory
                        .forType("FP");
                ff.setParameters(
                        signingKey.getECParams().getPointOrder(), null);
                k = ff.fromBytes(((ECPrivateKey) kk[0]).getExp());
                krp = ECFactory.fromParams(signingKey.getECParams()).decodePoint(
                    ((ECPublicKey) kk[1]).getX(), ((ECPublicKey) kk[1]).getY());
            } catch (ECException ece) {
                reset();
                throw new IllegalStateException("cannot do ec operations.");
            }
            // r is the x-coordinate of the nonce point, reduced modulo the order.
            FiniteFieldElement r = fieldFactory.fromBytes(krp.getX().toBytes());
            FiniteFieldElement d = fieldFactory.fromBytes(((ECPrivateKey) signingKey).getExp());
            // fieldFactory and ff both take every product here modulo the point order.
            FiniteFieldElement s = k.square().multiply(d.multiply(r).add(e));

            byte[] rBytes = r.toBytes();
            byte[] sBytes = s.toBytes();
            // The codec takes r first, then s with the last flag, and returns the encoding in
            // element 1.
            signatureCodec.init(1, null);
            signatureCodec.codecToObject(rBytes, 0, rBytes.length, false);
            Object[] os = signatureCodec.codecToObject(sBytes, 0, sBytes.length, true);

            byte[] sibuf = (byte[]) os[1];

            if(outBuf.length - outPosition < sibuf.length)
            {
                throw new IllegalArgumentException("output buffer too short.");
            }

            System.arraycopy(sibuf, 0, outBuf, outPosition, sibuf.length);
            return sibuf.length;
        }
    }

    public boolean verify(byte[] signature, int sigOff, int sigLen) {
        if (mode != 2) {
            throw new IllegalStateException("wrong mode.");
        }
        byte[] rArr;
        byte[] sArr;

        signatureCodec.init(2, null);
        // Element 1 of the decoded result is r and element 2 is s.
        Object[] ros = signatureCodec.codecToObject(signature, sigOff, sigLen, true);
        rArr = (byte[]) ros[1];
        sArr = (byte[]) ros[2];

        FiniteFieldElement e = fieldFactory.fromBytes(truncateHash());
        FiniteFieldElement r = fieldFactory.fromBytes(rArr);
        FiniteFieldElement w = fieldFactory.fromBytes(sArr).square();
        FiniteFieldElement u1 = e.multiply(w);
        FiniteFieldElement u2 = r.multiply(w);

        // Computes basePoint*u1 + publicPoint*u2 in one call; the signature holds when the
        // x-coordinate of that point, modulo the order, equals r.
        ECPoint krp = basePoint.multiplyAndAdd(u1.toBigInteger(), publicPoint,
                u2.toBigInteger());

        return fieldFactory.fromBytes(krp.getX().toBytes()).equals(r);
    }
}
