package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.interfaces.F2mParams;
import com.zalmerix.ecc.util.Conversion;

/**
 * Binary-field curve parameters plus a reduction basis: k1 only for a trinomial, k1-k3 for a
 * pentanomial, and -1 in a slot that is not used.
 */
public class F2mParameterSpec extends FFParameterSpec implements F2mParams {
    /**
     * -1 in a slot marks it as unused; basisType and getBasis rely on this.
     */
    private int basisK1, basisK2, basisK3;
    /**
     * Defines an actual specification of a F2m parameter
     * object. An F2m object defines the parameters required
     * by the elliptic curve domain parameters as part of the
     * ECC algorithm.
     * @param a        The value associated with curve coeff.
     * @param b        The value associated with curve coeff.
     * @param seed     The value associated with the seed.
     * @param bx       The value associated with the base point (x axis)
     * @param by       The value associated with the base point (y axis)
     * @param order    The value associated with the base point order.
     * @param cofactor The value associated with the cofactor value.
     * @param size     The value associated with the size of the underlying
     *                  curve.
     * @param basis The basis values: one for a trinomial, three for a
     *              pentanomial basis, or null.
     * @param name The IEEE domain parameter name, if any, such as a ANSI alias.
     * @param oid The IEEE domain parameter OID associated with the
     *            domain parameters.
     */
    public F2mParameterSpec(byte[] a, byte[] b, byte[] seed, byte[] bx,
                            byte[] by, byte[] order, int cofactor, int size,
                            int[] basis, String name, String oid) {
        this(a, b, seed, bx, by, order, cofactor, size,
             -1, -1, -1, name, oid);
        // map the basis
        if (basis != null) {
            // k2 and k3 stay at -1, so basisType reports a trinomial.
            if (basis.length == 1) { // trinomial
                basisK1 = basis[0];
            } else if (basis.length == 3) { // pentanomial
                basisK1 = basis[0];
                basisK2 = basis[1];
                basisK3 = basis[2];
            }
            else throw new IllegalArgumentException("basis not recognized");
        }
    }
    /**
     * Defines and actual specification value of a F2m parameter
     * for an F2m curve without a basis.
     * object. An F2m object defines the parameters required
     * by the Eliptic curve domain parameters as part of the
     * ECC algorithm.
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
    public F2mParameterSpec(byte[] a, byte[] b, byte[] seed, byte[] bx,
                            byte[] by, byte[] order, int cofactor, int size,
                            String name, String oid) {
        this(a, b, seed, bx, by, order, cofactor, size, -1, -1, -1, name, oid);
    }
    /**
     * Defines and actual specification value of a F2m parameter
     * for an F2m curve using a trinomial basis.
     * object. An F2m object defines the parameters required
     * by the Eliptic curve domain parameters as part of the
     * ECC algorithm.
     * @param a        The value associated with curve coeff.
     * @param b        The value associated with curve coeff.
     * @param seed     The value associated with the seed.
     * @param bx       The value associated with the base point (x axis)
     * @param by       The value associated with the base point (y axis)
     * @param order    The value associated with the base point order.
     * @param cofactor The value associated with the cofactor value.
     * @param size     The value associated with the size of the underlying
     *                  curve.
     * @param k1 The k1 basis value (13) for example in x^233 + x^13 + 1
     * @param name The IEEE domain parameter name, if any, such as a ANSI alias.
     * @param oid The IEEE domain parameter OID associated with the
     *            domain parameters.
     */
    public F2mParameterSpec(byte[] a, byte[] b, byte[] seed, byte[] bx,
                            byte[] by, byte[] order, int cofactor, int size,
                            int k1, String name, String oid) {
        this(a, b, seed, bx, by, order, cofactor, size,
             k1, -1, -1, name, oid);
    }
    /**
     * Defines and actual specification value of a F2m parameter
     * for an F2m curve with an explicit basis.
     * object. An F2m object defines the parameters required
     * by the Eliptic curve domain parameters as part of the
     * ECC algorithm.
     * @param a        The value associated with curve coeff.
     * @param b        The value associated with curve coeff.
     * @param seed     The value associated with the seed.
     * @param bx       The value associated with the base point (x axis)
     * @param by       The value associated with the base point (y axis)
     * @param order    The value associated with the base point order.
     * @param cofactor The value associated with the cofactor value.
     * @param size     The value associated with the size of the underlying
     *                  curve.
     * @param k1 The k1 basis.
     * @param k2 the k2 basis.
     * @param k3 The k3 basis. (if it is trinomial, only k1 is set, k2 and
     *                          k3 have to eb set to -1).
     * @param name The IEEE domain parameter name, if any, such as a ANSI alias.
     * @param oid The IEEE domain parameter OID associated with the
     *            domain parameters.
     */
    public F2mParameterSpec(byte[] a, byte[] b, byte[] seed, byte[] bx,
                            byte[] by, byte[] order, int cofactor, int size,
                            int k1, int k2, int k3, String name, String oid) {
        super(a, b, seed, bx, by, order, cofactor, size, name, oid);
        basisK1 = k1;
        basisK2 = k2;
        basisK3 = k3;
    }
    /**
     * returns the basis type associated with this specification.
     * @return returns 0 for no basis, 1 for a trinomial and 2 for a
     * pentanomial basis.
     */
    public int basisType() {
        // Only k1 and k2 are checked; a k1 that is set with k2 at -1 counts as a trinomial
        // whatever k3 holds.
        return ((basisK1 == -1)?0:
                (basisK2 == -1)?1:
                2);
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
        if (o instanceof F2mParameterSpec) {
            F2mParameterSpec spec = (F2mParameterSpec)o;
            // The non-short-circuit & works because every operand is a plain boolean with no side
            // effects.
            ret = super.equals(o) & (getSize() == spec.getSize()) &
                    (basisK1 == spec.basisK1) &
                    (basisK2 == spec.basisK2) &
                    (basisK3 == spec.basisK3);
        }
        return ret;
    }
    /**
     * Return the basis. (useful to see what basis is used
     * on the curve.
     * @return An array of length 3 is returned for a pentanomal
     * basis, an array of length 1 is returned for a trinomial
     * basis and null is returned if no basis is set.
     */
    public int[] getBasis() {
        // The lengths of the returned arrays follow basisType: none, one value or three values.
        switch (basisType()) {
            case 0: return null;
            case 1: 
                return new int[] { basisK1 };
            default:
                return new int[] { basisK1, basisK2, basisK3 };
        }
    }
    public String toString() {
        // The unused basis values print as NULL.
        return new StringBuffer("[ FieldType: ").append("F2m").
                                  append(" curveAtA: ").
                                  append(Conversion.OS2Hex(a, 8)).
                                  append(" curveAtB: ").
                                  append(Conversion.OS2Hex(b, 8)).
                                  append(" seed: ").
                                  append((seed == null)?
                                         "NULL":
                                         Conversion.OS2Hex(seed, 8)).
                                  append(" baseAtX: ").
                                  append(Conversion.OS2Hex(GPatX, 8)).
                                  append(" baseAtY: ").
                                  append(Conversion.OS2Hex(GPatY, 8)).
                                  append(" order: ").
                                  append(Conversion.OS2Hex(po, 8)).
                                  append(" cf: ").append(Integer.toString(cf)).
                                  append(" size: ").append(Integer.toString(getSize())).
                                  append(" basis: ").
                                  append(" k: ").
                                  append((basisK1 == -1)?"NULL ":
                                         Integer.toString(basisK1)).
                                  append(" k2: ").
                                  append((basisK2 == -1)?"NULL ":
                                         Integer.toString(basisK2)).
                                  append(" k3: ").
                                  append((basisK3 == -1)?"NULL ":
                                         Integer.toString(basisK3)).
                                  append(" ]").toString();
    }
}
