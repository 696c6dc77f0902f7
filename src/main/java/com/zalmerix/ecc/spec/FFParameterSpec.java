package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.PointParams;

/**
 * Defines and actual specification value of a FF parameter
 * object. A FF object defines the parameters required
 * by the ECC Algorithm, namely: the curve paramters (from
 * y^2 == x^3 + Ax + B), the seed, the base point
 * (a point on the curve), the points order, the 
 * cofactor, and the size of the field.
 */
public abstract class FFParameterSpec implements ECParams {
    /**
     * Field size in bits; a, b and the base point coordinates are stored at (size+7)/8 bytes each.
     */
    protected int size;
    protected byte[] a;
    protected byte[] b;
    protected byte[] seed;
    protected byte[] GPatX;
    protected byte[] GPatY;
    protected byte[] po;
    protected int cf;
    protected String curveName;
    protected String curveOID;
    /**
     * Defines and actual specification value of a FF parameter
     * object. A FF object defines the parameters required
     * by the ECC Algorithm, namely: the curve paramters (from
     * y^2 == x^3 + Ax + B), the seed, the base point
     * (a point on the curve), the points order, the 
     * cofactor, and the size of the field.
     * @param a        The value associated with curve coeff.
     * @param b        The value associated with curve coeff.
     * @param seed     The value associated with the seed.
     * @param bx       The value associated with the base point (x axis)
     * @param by       The value associated with the base point (y axis)
     * @param order    The value associated with the base point order.
     * @param cofactor The value associated with the cofactor value.
     * @param size     The value associated with the size of the underlying
     *                  curve.
     * @param name The IEEE domain parameter name, if any, such as a ANSI alias.
     * @param oid The IEEE domain parameter OID associated with the
     *            domain parameters.
     */
    protected FFParameterSpec(byte[] a, byte[] b, byte[] seed, byte[] bx,
                            byte[] by, byte[] order, int cofactor, int size,
                            String name, String oid) {
        // Only the seed may be null, and a missing seed stays null.
        if ((a == null) || (b == null) || (bx == null) || (by == null) || (order == null))
            throw new NullPointerException("parameter(s) cannot be null!");
        this.size = size;
        // Rounds the bit size up to whole bytes; for example, 233 bits gives 30 bytes.
        int sizeInBytes = (size+7)/Byte.SIZE;
        // enforce length of initializers
        this.a = copy(a, 0, a.length, sizeInBytes);
        this.b = copy(b, 0, b.length, sizeInBytes);
        // The seed and order are stored at their own significant length, with no fixed width.
        if (seed != null) this.seed = copy(seed, 0, seed.length, -1);
        this.GPatX = copy(bx, 0, bx.length, sizeInBytes);
        this.GPatY = copy(by, 0, by.length, sizeInBytes);
        this.po = copy(order, 0, order.length, -1);
        this.cf = cofactor;
        this.curveName = name;
        this.curveOID = oid;
    }
    /**
     * Strips leading zeros, then right-aligns the value in dstLen bytes, or in its significant
     * length when dstLen is -1; it throws if the value does not fit.
     */
    protected final byte[] copy(byte[] src, int offset, int len, int dstLen) {
        if ((src == null) || (src.length-offset < len))
            throw new IllegalArgumentException("parameter(s) relating to input buffer invalid");
        int tmpLen = len;
        while (len > 0 && src[offset] == 0) {
            offset++;
            len--;
        }
        // An all-zero input keeps its original length rather than being padded or shortened to
        // dstLen.
        if (len == 0) return new byte[tmpLen];
        if (dstLen == -1) dstLen = len;
        if (len > dstLen)
            throw new IllegalArgumentException("output buffer is too small.");
        byte[] ret = new byte[dstLen];
        System.arraycopy(src, offset, ret, ret.length-len, len);
        return ret;
    }
    /**
     * Compares two specification instances, seeing that all
     * components are the same as the src.
     * @param src The specification to compare with "this"
     * @return Returns true if all the components that make-up
     * the specification are the same.
     */
    public boolean equals(Object o) {
        boolean ret = false;
        if (o instanceof FFParameterSpec) {
            FFParameterSpec spec = (FFParameterSpec)o;
            // The seed, name and OID are not compared, so curves that differ only in these fields
            // are equal.
            ret = ((size == spec.size) && (cf == spec.cf));
            ret = ret && (same(a, spec.a) &&
                    same(b, spec.b) &&
                    same(GPatX, spec.GPatX) &&
                    same(GPatY, spec.GPatY) &&
                    same(po, spec.po));
        }
        return ret;
    }
    public int hashCode() {
        int h = 31 * size + cf;
        h = 31 * h + significantHash(a);
        h = 31 * h + significantHash(b);
        h = 31 * h + significantHash(GPatX);
        h = 31 * h + significantHash(GPatY);
        h = 31 * h + significantHash(po);
        return h;
    }
    private static int significantHash(byte[] v) {
        int h = 0;
        if (v == null) return h;
        int i = 0;
        while (i < v.length && v[i] == 0) i++;
        for (; i < v.length; i++) h = 31 * h + v[i];
        return h;
    }
    /**
     * Returns the coefficient A (from y^2 == x^3 + Ax + B)
     * associated with the underlying Elliptic curve domain
     * parameters.
     * @return A binary vector of the coefficient contained
     * in this domain parameter object.
     * @see ECParams
     */
    public byte[] getA() {
        // The getters return fresh copies so the stored parameters cannot be changed from outside.
        return copy(a, 0, a.length, -1);
    }
    /**
     * Returns the coefficient B (from y^2 == x^3 + Ax + B)
     * associated with the underlying Elliptic curve domain
     * parameters.
     * @return A binary vector of the coefficient contained
     * in this domain parameter object.
     * @see ECParams
     */
    public byte[] getB() {
        return copy(b, 0, b.length, -1);
    }
    /**
     * Returns the cofactor associated with the underlying Elliptic
     * curve domain parameters.
     * @return An int object containing the value
     * of the cofactor associated.
     * @see ECParams
     */
    public int getCofactor() {
        return cf;
    }
    /**
     * Returns the name of the domain parameters, if any.
     * Falls back to the OID and then to "ImplicitlyCA".
     * @return The ECParams curve (domain) name.
     */
    public String getName() {
        // The lookup order is name, then OID, then ImplicitlyCA, so this never returns null.
        String name = null;
        if (curveName == null) {
            name = getOID();
            if (name == null) name = "ImplicitlyCA";
        } else name = new String(curveName);
        return name;
    }
    /**
     * Returns the ASN.1 OID associated with the
     * domain parameters.
     * @return The curve (domain) OID associated
     * or null.
     */
    public String getOID() {
        if (curveOID == null) return null;
        return new String(curveOID);
    }
    /**
     * Returns the underlying base point of the Elliptic Curve
     * domain parameters
     * @return The base point contained in this
     * domain parameter object.
     * @see ECParams
     */
    public PointParams getPoint() {
        return new PointSpec(this.GPatX, this.GPatY, this);
    }
    /**
     * Returns the order of the underlying base point of the Elliptic
     * Curve domain parameters
     * @return A binary vector of the base point order contained in this
     * domain parameter object.
     * @see ECParams
     */
    public byte[] getPointOrder() {
        return copy(po, 0, po.length, -1);
    }
    /**
     * Returns the seed associated with the underlying Elliptic curve domain
     * parameters.
     * @return A binary vector of the seed contained
     * in this domain parameter object, or null.
     * @see ECParams
     */
    public byte[] getSeed() {
        if (seed != null)
            return copy(seed, 0, seed.length, -1);
        return null;
    }
    /**
     * Returns the size of the field typically used to represent the Elliptic
     * Curve Domain parameters.
     * @return Returns an int containing the size of the underlying
     * field for the associated domain parameters.
     */
    public int getSize() {
        return size;
    }
    /**
     * Compares values as big-endian integers and ignores leading zeros; it throws on null rather
     * than returning false.
     */
    protected final boolean same(byte[] src1, byte[] src2) {
        if ((src1 == null) || (src2 == null))
            throw new IllegalArgumentException("null array(s)");
        int lowIdx1 = 0;
        while (lowIdx1 < src1.length && src1[lowIdx1] == 0) lowIdx1 += 1;
        int lowIdx2 = 0;
        while (lowIdx2 < src2.length && src2[lowIdx2] == 0) lowIdx2 += 1;
        if ((src1.length-lowIdx1) != (src2.length-lowIdx2))
            return false; // bail 
        boolean ret = true;
        lowIdx1 = src1.length-lowIdx1;
        // Compares the significant bytes from the least significant end.
        while (lowIdx1-- > 0 && ret)
            ret = (src1[src1.length-(lowIdx1+1)] ==
                   src2[src2.length-(lowIdx1+1)]);
        return ret;
    }
}
