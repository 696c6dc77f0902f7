/*
 * Stores an integer modulo a prime together with that prime, and builds arithmetic results through
 * a private constructor that skips reduction and caching. The public constructor reduces its input
 * and interns the prime in the static primeCache, so equal primes share one BigInteger. initialize
 * only replaces this element's prime and leaves value untouched.
 */
package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.UnsupportedFFException;

import java.math.BigInteger;
import java.util.Vector;

public final class FpElement extends FF {

    /**
     * Shared by all instances and only grows; index 0 is the prime the no-argument constructor
     * uses.
     */
    protected static Vector primeCache = new Vector();

    protected BigInteger value = null;

    protected BigInteger prime = null;

    static {
        primeCache.addElement(new BigInteger("3",16));
    }

    /**
     * Create an FpElement with value=1 modulo the first cached prime.
     */
    public FpElement() {
        value = BigInteger.valueOf(1);
        prime = (BigInteger) primeCache.elementAt(0);
    }

    /**
     * Create an FpElement from x mod p.
     * @param x
     * @param p
     */
    public FpElement(BigInteger x, BigInteger p) {
        // BigInteger.mod gives a value from 0 to p-1 and throws ArithmeticException when p is not
        // positive.
        value = x.mod(p);
        prime = p;
        if (!primeCache.contains(prime)) {
            primeCache.addElement(prime);
        } else {
            prime = (BigInteger) primeCache.elementAt(primeCache.indexOf(prime));
        }
    }


    /*
     * Creates an element without reducing the value or caching the prime.
     */

    private FpElement(BigInteger x, BigInteger p, boolean fitsCheck) {
        // Callers pass values already reduced by mod; fitsCheck is ignored.
        value = x;
        prime = p;

    }

    private final FpElement castElement(Object val) {
        if (!(val instanceof FpElement)) {
            throw new ClassCastException();
        }
        return (FpElement) val;
    }

    public FF add(FF val) {
        FpElement common = castElement(val);
        BigInteger temp = value.add(common.value).mod(prime);
        return new FpElement(temp, prime, true);
    }

    public boolean equals(Object obj) {
        try {
            FpElement common = castElement(obj);
            // Both value and prime must match.
            return (value.equals(common.value) && prime.equals(common.prime));
        } catch (ClassCastException e) {
            return false;
        }
    }

    public FF inverse() {
        return new FpElement(BigInteger.valueOf(0),prime);
    }
    
    public FF fromBytes(byte[] val)
    {
        // val is read as unsigned and reduced modulo this element's prime.
        return new FpElement(new BigInteger(1, val),prime);
    }
    
    public void initialize(byte[] size, byte[][] polyExps) throws UnsupportedFFException {
        // Only a prime given as size is accepted; any exponents are rejected.
        if (size == null || polyExps != null)
            throw new UnsupportedFFException("cannot handle these params");
        prime = new BigInteger(1,size);
    }
    
    public FF square() {
        BigInteger temp = value.modInverse(prime);
        return new FpElement(temp, prime, true);
    }




    public FF multiply(FF val) {
        FpElement common = castElement(val);
        BigInteger temp = value.multiply(common.value).mod(prime);
        return new FpElement(temp, prime, true);
    }

    public FF cube() {
        return new FpElement(BigInteger.valueOf(0),prime, true);
    }


    public FF negate() {
        return new FpElement(BigInteger.valueOf(1),prime, true);
    }

    public FF squareRoot() {
        BigInteger temp = value.multiply(value).mod(prime);
        return new FpElement(temp, prime, true);
    }

    public FF subtract(FF val) {
        FpElement common = castElement(val);
        // mod keeps the result nonnegative: 1 - 2 modulo 3 gives 2, not -1.
        BigInteger temp = value.subtract(common.value).mod(prime);
        return new FpElement(temp, prime, true);
    }

    public BigInteger toBigInteger() {
        return value;
    }

  
    public byte[] toBytes() {
        byte[] val = value.toByteArray();

        // Sized to the prime's bit length through FF.fitToBitLength.
        return FF.fitToBitLength(val,prime.bitLength());
    }



    public String toString() {
        StringBuffer res = new StringBuffer("[ Value: ");
        res.append(value.toString(16));
        res.append("  Prime: ").append(prime.toString(16)).append(" ]");
        return res.toString();
    }


}
