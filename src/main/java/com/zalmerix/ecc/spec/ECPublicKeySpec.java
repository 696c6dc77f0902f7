package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.codec.CryptoCodec;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.interfaces.PointParams;
import com.zalmerix.ecc.scheme.CurveList;

public class ECPublicKeySpec implements ECPublicKey { 
    private PointParams point;
    private ECParams params;
    private int codecType;
    private int pointFormat;
    private transient CryptoCodec codec = null; 
    /**
     * Decodes a public key and builds its point on whichever curve wins the name check below.
     */
    public ECPublicKeySpec(int codecType, int pointFormat, ECParams params, byte[] in, int inOff, int inLen) {
        this.point = null;
        this.params = null;
        this.codecType = codecType;
        this.pointFormat = pointFormat;
        this.params = params;
        String curveName = null;
        if (this.params != null) curveName = this.params.getOID();
        // 2: decode
        getCodec().init(2, (curveName == null)?null:new Object[] {curveName});
        Object[] result = getCodec().codecToObject(in, inOff, inLen,  true);
        // The encoded curve name decides the params, as in the private key spec; explicit
        // ECParameters are rejected.
        String name = (String)result[1];
        if (name.equals("ECParameters"))
            throw new IllegalArgumentException("cannot decode full params");
        // blend the curves
        if (name.equals("ImplicitlyCA") || (curveName == null) || !name.equals(curveName)) {
            this.params = CurveList.byName(name);
        }
        byte[] w = (byte[])result[2];
        // The point is built with the possibly replaced params, so it always lies on the curve
        // this key reports.
        point = new com.zalmerix.ecc.spec.PointSpec(w, 0, w.length, this.params);
    }
    public ECPublicKeySpec(int codecType, int pointFormat, PointParams point, ECParams params) {
        this.codecType = codecType;
        this.pointFormat = pointFormat;
        // Only point is checked here; params may be null, and then equals and toString throw.
        if (point == null)
            throw new IllegalArgumentException("parameters cannot be null.");
        this.point = point;
        this.params = params;
    }
    private CryptoCodec getCodec() {
        if (codec == null)
            codec = CryptoCodec.getInstance("ECPublicKey", codecType);
        return codec;
    }
    public boolean equals(Object o) {
        boolean ret = false;
        if (o instanceof ECPublicKeySpec) {
            ECPublicKeySpec key = (ECPublicKeySpec)o;
            // Both the point and the curve must match; equals on a key built with null params
            // throws a NullPointerException.
            ret = point.equals(key.getPoint()) &&
                    params.equals(key.getECParams());
        }
        return ret;
    }
    /**
     * Returns the algorithm associated with this key, in this case
     * the algorithm is always <i>ECPublicKey</i>.
     * @return Returns <i>ECPublicKey</i>.
     */
    public String getAlgorithm() {
        return new String("ECPublicKey");
    }
    /**
     * Returns the elliptic curve Domain Parameters associated with
     * this ECPublicKey.
     * @return returns an ECParams object that describes the underlying
     * elliptic curve domain parameters.
     * @see ECParams
     */
    public ECParams getECParams() {
        return params;
    }
    /**
     * Returns the encoded representation of this ECPublicKey.
     * @return Returns the encoded version of the underlying ECPublicKey
     * typically in ASN.1 DER format.
     */
    public byte[] getEncoded() {
        // The point is encoded in the format chosen at construction before the codec wraps it.
        byte[] point = this.point.getEncoded(this.pointFormat);
        String curveName = null;
        if (params != null) curveName = this.params.getOID();
        // 1: encode
        getCodec().init(1, (curveName == null)?null:new Object[] {curveName});
        Object[] result = getCodec().codecToObject(point, 0, point.length,  true);
        return (byte[])result[1];
    }
    /**
     * Returns the format associated with the encoded ECPublicKey.
     * @return Returns the format as a string such as X.509 or
     * PKCS#8.
     */
    public String getFormat() {
        return getCodec().getFormat();
    }
    /**
     * Returns the public point of this key.
     * @return The PointParams object holding the public point.
     * @see PointParams
     */
    public PointParams getPoint() {
        return point;
    }
    /**
     * Returns the x values associated with the 
     * underlying ECPublicKey
     * @return A byte array containing the representation of the
     * underlying point x value.
     * @see java.math.BigInteger
     */
    public byte[] getX() {
        return point.getX();
    }
    /**
     * Returns the y values associated with the 
     * underlying ECPublicKey
     * @return A byte array containing the representation of the
     * underlying point y value.
     * @see java.math.BigInteger
     */
    public byte[] getY() {
    
        return point.getY();
    }
    /**
     * Generates the following string sequence as required by
     * Object.toString(). 
     * [ key: point params: params ] 
     */
    public String toString() {
        return new StringBuffer("[ key: ").
                                  append(point.toString()).
                                  append(" params: ").
                                  append(params.toString()).
                                  append(" ] ").toString();
    }
}
