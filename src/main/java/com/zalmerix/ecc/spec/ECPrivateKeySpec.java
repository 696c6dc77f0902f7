package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.scheme.CurveList;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;

/**
 * Implements the actual ECPrivate Key and provides methods
 * that allow the underlying ECPrivate Key to be manipulated.
 */
public class ECPrivateKeySpec implements ECPrivateKey {
    private byte[] keyBytes;
    private ECParams params;
    private int codecType;
    private transient CryptoCodec codec = null; 
    /**
     * Decodes a key; the curve named in the encoding replaces the given params unless it matches
     * their OID.
     */
    public ECPrivateKeySpec(int codecType, ECParams params, byte[] in, int inOff, int inLen) {
        this.codecType = codecType;
        this.params = params;
        String curveName = null;
        if (this.params != null) curveName = this.params.getOID();
        // 2: decode
        getCodec().init(2, (curveName == null)?null:new Object[] {curveName});
        Object[] result = getCodec().codecToObject(in, inOff, inLen,  true);
        keyBytes = (byte[])result[2];
        // A null name here fails with a NullPointerException; full explicit parameters cannot be
        // mapped to a curve and are rejected.
        String name = (String)result[1];
        if (name.equals("ECParameters"))
            throw new IllegalArgumentException("cannot decode full params");
        // blend the curves
        if (name.equals("ImplicitlyCA") || (curveName == null) || !name.equals(curveName)) {
            this.params = CurveList.byName(name);
        }
    }
    /**
     * Stores the scalar as a fixed-width big-endian array that is as long as the point order.
     */
    public ECPrivateKeySpec(int codecType, BigInteger key, ECParams params) {
        // left-pad the key to the length of the point order
        this.codecType = codecType;
        this.params = params;
        byte[] tmp = key.toByteArray();
        int idx = 0;
        while (idx < tmp.length && tmp[idx] == 0) idx++;
        keyBytes = new byte[params.getPointOrder().length];
        // Turns negative, and arraycopy throws, if the key has more significant bytes than the
        // order.
        int off = keyBytes.length-(tmp.length-idx);
        System.arraycopy(tmp, idx, keyBytes, off, tmp.length-idx);
    }
    private CryptoCodec getCodec() {
        if (codec == null)
            codec = CryptoCodec.getInstance("ECPrivateKey", codecType);
        return codec;
    }
    /**
     * Keys count as equal if their curves match and their values match after leading zeros are
     * ignored, so key bytes of different widths can still compare equal.
     */
    public boolean equals(Object o) {
        boolean ret = true;
        if (o instanceof ECPrivateKeySpec) {
            ECPrivateKeySpec key = (ECPrivateKeySpec)o;
             // equal curves?
            if (params.equals(key.getECParams())) {
                // skip leading zero bytes
                int lowIdx1 = 0;
                while (lowIdx1 < keyBytes.length && keyBytes[lowIdx1] == 0) lowIdx1 += 1;
                int lowIdx2 = 0;
                while (lowIdx2 < key.keyBytes.length && key.keyBytes[lowIdx2] == 0) lowIdx2 += 1;
                // The lengths of the significant bytes must agree before the bytes are compared
                // from the end.
                if ((keyBytes.length-lowIdx1) != (key.keyBytes.length-lowIdx2))
                    return false; // bail 
                lowIdx1 = keyBytes.length-lowIdx1;
                while (lowIdx1-- > 0 && ret) {
                    ret = (keyBytes[keyBytes.length-(lowIdx1+1)] ==
                           key.keyBytes[key.keyBytes.length-(lowIdx1+1)]);
                }
            } else ret = false;
        } else ret = false;
        return ret;
    }
    /**
     * Returns the algorithm associated with this key, in this case
     * the algorithm is always <i>ECPrivateKey</i>.
     * @return Returns <i>ECPrivateKey</i>.
     */
    public String getAlgorithm() {
        return new String("ECPrivateKey");
    }
    /**
     * Returns the elliptic curve Domain Parameters associated with
     * this ECPrivateKey.
     * @return returns an ECParams object that describes the underlying
     * elliptic curve domain parameters.
     * @see ECParams
     */
    public ECParams getECParams() {
        // A key without params reports the ImplicitlyCA curve, and that value is stored for later
        // calls.
        if (params == null)
            params = CurveList.byName("ImplicitlyCA");
        return params;
    }
    /**
     * Returns the encoded representation of this ECPrivateKey.
     * @return Returns the encoded version of the underlying ECPrivateKey
     * typically in ASN.1 DER format.
     */
    public byte[] getEncoded() {
        String curveName = null;
        if (params != null) curveName = this.params.getOID();
        // 1: encode
        getCodec().init(1, (curveName == null)?null:new Object[] {curveName});
        Object[] result = getCodec().codecToObject(keyBytes, 0, keyBytes.length,  true);
        return (byte[])result[1];
    }
    /**
     * Returns the exp representation associated with the 
     * underlying ECPrivateKey
     * @return A byte array containing the representation of the
     * underlying exp.
     * @see java.math.BigInteger
     */
    public byte[] getExp() {
        // A copy is returned so callers cannot change the stored key.
        byte[] exp = new byte[keyBytes.length];
        System.arraycopy(keyBytes, 0, exp, 0, exp.length);
        return exp;
    }
    /**
     * Returns the format associated with the encoded ECPrivateKey.
     * @return Returns the format as a string such as X.509 or
     * PKCS#8.
     */
    public String getFormat() {
        return getCodec().getFormat();
    }
    public String toString() {
        return new StringBuffer("[ key: ").
                                  append("<hidden>").
                                  append(" curve: ").
                                  append(params.toString()).
                                  append(" ] ").toString();
    }
}
