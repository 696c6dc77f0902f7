package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.interfaces.FpParams;
import com.zalmerix.ecc.util.Conversion;

/**
 * Defines and actual specification value of a Fp parameter
 * object. A Fp object defines the parameters required
 * by the Elliptic ourve domain parameters as part of the
 * ECC algorithm.
 */
public class FpParameterSpec extends FFParameterSpec implements FpParams {
    private byte[] prime;
    /**
     * Defines and actual specification value of a Fp parameter
     * object. A Fp object defines the parameters required
     * by the Elliptic curve domain parameters as part of the
     * ECC algorithm.
     * @param a        The value associated with curve coeff.
     * @param b        The value associated with curve coeff.
     * @param seed     The value associated with the seed.
     * @param bx       The value associated with the base point (x axis)
     * @param by       The value associated with the base point (y axis)
     * @param order    The value associated with the base point order.
     * @param cofactor The value associated with the cofactor value.
     * @param prime     The field prime; its bit length gives the size of
     *                  the underlying curve.
     * @param name The IEEE domain parameter name, if any, such as a ANSI alias.
     * @param oid The IEEE domain parameter OID associated with the
     *            domain parameters.
     */
    public FpParameterSpec(byte[] a, byte[] b, byte[] seed, byte[] bx,
                            byte[] by, byte[] order, int cofactor, byte[] prime,
                            String name, String oid)  {
            // The field size comes from the prime's bit length, so the coefficients and base point
            // are sized from the prime.
            super(a, b, seed, bx, by, order, cofactor, bitLength(prime),
                  name, oid);
            // The prime is stored at the same byte width as the other field elements.
            this.prime = copy(prime, 0, prime.length, (getSize()+7)/Byte.SIZE);
    }
    // number of significant bits in a big-endian byte array
    private static int bitLength(byte[] src) {
        if (src == null)
            throw new IllegalArgumentException("array is null");
        int lowIdx1 = 0;
        while (lowIdx1 < src.length && src[lowIdx1] == 0) lowIdx1 += 1;
        if (lowIdx1 == src.length) return 0;
        int bits = (src.length-lowIdx1-1)*Byte.SIZE;
        int bit = Byte.SIZE-1;
        do {
            if (((src[lowIdx1] >>> bit)&0x01) == 1) {
                bits += bit+1;
                break;
            }
        } while (--bit >= 0);
        return bits;
    }
    /**
     * Compares two specification instances, seeing that all
     * components are the same as the src.
     * @param src The specification to compare with "this"
     * @return Returns true if all the components that make-up
     * the specification are the same.
     */
    public boolean equals(Object o) {
        boolean ret =  false;
        if (o instanceof FpParameterSpec)
            ret = super.equals(o) && same(prime, ((FpParameterSpec)o).prime);
        return ret;
    }
    /**
     * Returns the Prime associated with the underlying Elliptic curve 
     * domain parameters.
     * @return Returns the prime as a binary vector.
     * @see ECParams
     */
    public byte[] getPrime() {
        return copy(prime, 0, prime.length, -1);
    }
    public String toString() {
        return new StringBuffer("[ FieldType: Fp").
                                  append(" Prime: ").
                                  append(Conversion.OS2Hex(prime, 8)).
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
                                  append(" cf: ").append(cf).
                                  append(" ]").toString();
    }
}
