package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.UnsupportedFFException;

import java.math.BigInteger;

/**
 * The <tt>F2mElement</tt> class represents an element within
 * F2m polynomial field GF(2^m).
 */
public class F2mElement extends FF {
    protected BigInteger value = null;
    protected BigInteger reductor = null;

    /**
     * Constructor.
     */
    public F2mElement()  {
        value = BigInteger.valueOf(0);
        reductor = BigInteger.valueOf(0);
    }

    /**
     * Constructor.
     *
     * @param value operand value.
     * @param reductor reductor value.
     */
    public F2mElement(BigInteger value, BigInteger reductor)  {
         int i, valueBits, reductorBits;
         BigInteger redp;
         this.value = value;
         this.reductor = reductor;
         valueBits = this.value.bitLength();
         reductorBits = this.reductor.bitLength();
         if(reductorBits == 0)
         {
             this.value = BigInteger.valueOf(0L);
             return;
         }
         if(valueBits < reductorBits)
             return;
         redp = this.reductor.shiftLeft(valueBits - reductorBits);
         for(i = valueBits; i >= reductorBits; i--)
         {
             if(this.value.testBit(i - 1))
                 this.value = this.value.xor(redp);
             redp = redp.shiftRight(1);
         }

    }

    /**
     * Adds two modular finite field elements.
     *
     * @param other the first finite field element.
     *
     * @return the resulting finite field element.
     */
    public FF add(FF other) {
        F2mElement ffe = checkType(other);
        BigInteger sum = value.xor(ffe.value);

        return new F2mElement(sum, reductor);
    }

    /**
     * Determines if the value <i>other</i> is equal to this object.
     *
     *
     * @return this.toBigInteger().equals(other.toBigInteger()).
     */
    public boolean equals(Object other) {
        try {
            F2mElement ffe = checkType(other);
            return (value.equals(ffe.value));
        } catch (ClassCastException cce) {
            return false;
        }
    }

    /**
     * Returns the zero element of this field.
     *
     * @return zero with this element's reductor.
     */
    public FF inverse() {
        return new F2mElement(BigInteger.valueOf(0L), reductor);
    }

    /**
     * Multiplies two finite field elements, reduced by the reductor.
     *
     * @param other operand.
     *
     * @return the resulting finite field element.
     */
    public FF multiply(FF other) {
        F2mElement ffe = checkType(other);
        BigInteger r0;
        BigInteger r1;
        int n = value.bitLength();
        r0 = BigInteger.valueOf(0L);
        r1 = ffe.value;
        for(int i = 0; i < n; i++)
        {
            if(value.testBit(i))
                r0 = r0.xor(r1);
            r1 = r1.shiftLeft(1);
        }
        return new F2mElement(r0, reductor);
    }

    /**
     * Computes the multiplicative inverse of this element with the
     * binary extended Euclidean algorithm.
     *
     * @return 1 / <i>this</i>, or zero when no inverse is found.
     */
    public FF square() {
        int c1, c2;
        BigInteger u1, u3, A1, B1, ZERO, ONE;
        ZERO = BigInteger.valueOf(0L);
        ONE = BigInteger.valueOf(1L);
        u1 = reductor;
        u3 = value;
        A1 = ZERO;
        B1 = ONE;
        if(reductor.compareTo(ZERO) == 0)
            return new F2mElement(ZERO, ZERO);
        if(value.compareTo(ZERO) == 0 || value.compareTo(ONE) == 0)
            return new F2mElement(value, reductor);
        c1 = u1.bitLength();
        for(c2 = u3.bitLength(); u3.compareTo(ZERO) != 0 && u1.compareTo(ZERO) != 0;)
        {
            if(u3.compareTo(ONE) == 0)
                return new F2mElement(B1, reductor);
            if(u1.compareTo(ONE) == 0)
                return new F2mElement(A1, reductor);
            if(c1 >= c2)
            {
                u1 = u1.xor(u3.shiftLeft(c1 - c2));
                A1 = A1.xor(B1.shiftLeft(c1 - c2));
                c1 = u1.bitLength();
                continue;
            }
            u3 = u3.xor(u1.shiftLeft(c2 - c1));
            B1 = B1.xor(A1.shiftLeft(c2 - c1));
            c2 = u3.bitLength();
        }

        return new F2mElement(ZERO, reductor);
    }

    /**
     * Multiplies this element by itself.
     *
     * @return <i>this</i> * <i>this</i>.
     */
    public FF squareRoot() {
        return this.multiply(this);
    }

    /**
     * Returns the one element of this field.
     *
     * @return one with this element's reductor.
     */
    public FF negate() {
        return new F2mElement(BigInteger.ONE,reductor);
    }

    /**
     * Returns the zero element of this field.
     *
     * @return zero with this element's reductor.
     */
    public FF cube() {
        return new F2mElement(BigInteger.ZERO,reductor);
    }

    /**
     * Subtracts two modular finite field elements.
     *
     * @param other the first element to subtract from.
     *
     * @return the resulting finite field element.
     */
    public FF subtract(FF other) {
        return add(other);
    }

    /**
     * Returns the value of this object as big integer.
     *
     * @return the value of the element as big integer.
     */
    public BigInteger toBigInteger() {
        return value;
    }

    /**
     * Returns an octet string from a F2m field element.
     *
     * @return an octet string.
     */
    public byte[] toBytes() {
        return fitToBitLength(value.toByteArray(), reductor.bitLength());
    }

    /**
     * Returns a finite field element from a raw key.
     *
     * @param raw the raw representation of the key.
     *
     * @return the finite field element.
     */
    public FF fromBytes(byte[] raw) {
        BigInteger val = new BigInteger(1, raw);

        return new F2mElement(val,reductor);
    }

    /**
     * Use instead of cast check for method arguments.
     *
     * @param other the object to check.
     *
     * @return this object as a finite field element, when possible.
     *
     * @throws ClassCastException when other is not a finite field element.
     */
    protected F2mElement checkType(Object other) {
        if (!(other instanceof F2mElement)) {
            throw new ClassCastException("incompatible class");
        }
        F2mElement ffe = (F2mElement)other;

        return ffe;
    }

    /**
     * Initializes this field.
     *
     * @param rawsize field size (in bits) in octet string type.
     * @param kdibases bit positions of the reduction polynomial's middle terms.
     *
     * @throws UnsupportedFFException thrown if no bases are given.
     */
    public void initialize(byte[] rawsize, byte[][] kdibases)
        throws UnsupportedFFException {
        BigInteger size = null;
        BigInteger[] bases = null;

        if (rawsize != null) {
            size = new BigInteger(1,rawsize);
        } else {
            throw new NullPointerException("size cannot be null.");
        }

        if (kdibases != null) {
            bases = new BigInteger[kdibases.length];
            for (int i = 0; i < kdibases.length; i++) {
                bases[i] = new BigInteger(1, kdibases[i]);
            }
        }

        if (bases == null) {
            throw new UnsupportedFFException("Gaussian basis not supported.");
        }

        BigInteger redp = BigInteger.valueOf(1L).shiftLeft(size.intValue()).setBit(0);
        for(int i = 0; i < bases.length; i++)
            redp = redp.setBit(bases[i].intValue());

        reductor = redp;
    }

    public String toString()  {
        StringBuffer sb = new StringBuffer();

        sb.append("[ value: ").append(value.toString(16)).append("  reductor: ").
           append(reductor.toString(16)).append(" ]");

        return sb.toString();
    }
}
