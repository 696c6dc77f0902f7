package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.UnsupportedFFException;

import java.math.BigInteger;

/**
 * This class implements a finite field element for package internal use only.
 * This class implements arithmetic operations over the prime field GF(p),
 * with values stored as little-endian arrays of 32-bit words.
 */
public final class FpIntElement extends FFIntElement {

    /** Precomputed value congruent to 2^(32 * (polyWords.length + 1)) mod p, used for reduction. */
    private int[] reducer;

    private static final long UINT_MASK = 0xFFFFFFFFL;

    /**
     * Empty constructor.
     */
    public FpIntElement() {
    }

    /**
     * Constructor.
     *
     * @param fieldDegree the bit length of the prime
     * @param wordArray   the underlying field element
     * @param polyWords   the prime p as a word array
     * @param reducer     the precomputed reduction value
     */
    public FpIntElement(int fieldDegree, int[] wordArray, int[] polyWords, int[] reducer) {
        super(fieldDegree, wordArray);

        // polyWords and reducer are shared by reference among all elements of one field, so no
        // element may modify them.
        this.polyWords = polyWords;
        this.reducer = reducer;
    }

    /**
     * Returns <code>ff</code> as an <code>FpIntElement</code>.
     */
    protected FpIntElement asFpIntElement(Object ff) {
        // Only another FpIntElement has the word layout and field parameters this arithmetic
        // expects.
        if (!(ff instanceof FpIntElement)) {
            throw new ClassCastException("incompatible class");
        }

        return (FpIntElement) ff;
    }

    /**
     * Returns the sum of this finite field element and <code>ff</code>.
     *
     * @param ff the finite field element to add to this one
     * @return the result of addition
     */
    public FF add(FF ff) {
        // Both operands are taken to be already reduced, that is below p, so their sum is below 2p
        // and at most one subtraction of p is needed.
        int[] w1 = words;
        int[] w2 = asFpIntElement(ff).words;
        int[] sum;

        // The longer array is put first so that the second loop only has to carry into the
        // remaining words of one operand.
        if (w1.length < w2.length) {
            int[] temp = w1;
            w1 = w2;
            w2 = temp;
        }

        /*
         * Length of sum is one bigger, in case carry occurs.
         */
        sum = new int[w1.length + 1];

        long carry = 0;
        int i = 0;

        for (; i < w2.length; i++) {
            // Words are masked to unsigned values in a long, so word + word + carry fits without
            // overflow; the low 32 bits are the word and the rest is the carry.
            carry += (w1[i] & UINT_MASK) + (w2[i] & UINT_MASK);
            sum[i] = (int) carry;
            carry >>>= 32;
        }

        for (; i < w1.length; i++) {
            carry += (w1[i] & UINT_MASK);
            sum[i] = (int) carry;
            carry >>>= 32;
        }

        // subtract p if the sum is at least p
        long pAtI = 0;

        // Scans from the top word down while sum equals p. It stops at the first differing word,
        // or at i < 0 when sum equals p exactly.
        for (i = polyWords.length - 1; i >= 0 && (sum[i] & UINT_MASK) ==
            (pAtI = (polyWords[i] & UINT_MASK)); i--)
            ;

        // A carry out of the top word, sum equal to p, or a larger word at the first difference
        // all mean sum >= p.
        if (carry != 0 || i < 0 || (sum[i] & UINT_MASK) > pAtI) {
            carry = 0;

            for (i = 0; i < polyWords.length; i++) {
                // Borrows go negative, so the arithmetic shift on the next line keeps the sign and
                // the borrow is carried as -1.
                carry += (sum[i] & UINT_MASK) - (polyWords[i] & UINT_MASK);
                sum[i] = (int) carry;
                carry >>= 32;
            }
        }

        // After at most one subtraction of p the value fits in polyWords.length words, so the
        // extra carry word is dropped.
        int[] result = new int[polyWords.length];
        System.arraycopy(sum, 0, result, 0, polyWords.length);

        return new FpIntElement(degree, result, polyWords, reducer);
    }

    /**
     * Adds word array <code>src1</code> to word array <code>src2</code> and
     * stores the result in <code>dst</code>.
     *
     * @param src1 the first source word array
     * @param src2 the second source word array
     * @param dst  the destination word array for the result
     * @return true if a carry is left over and <code>dst</code> is as long as the longer source
     */
    private static boolean addWithCarry(int[] src1, int[] src2, int[] dst) {
        // Returns true only when dst is exactly as long as the longer source and a carry is left
        // over. A longer dst has room for a carry but is not given it, so callers use a dst at
        // least one word larger.
        int[] ssrc;
        int[] lsrc;
        boolean exactFit;
        long carry = 0;
        long mask = 0xFFFFFFFFL;
        if (src1.length < src2.length) {
            ssrc = src1;
            lsrc = src2;
        } else {
            ssrc = src2;
            lsrc = src1;
        }
        // dst must hold at least every word of the longer source.
        if (dst.length < lsrc.length) {
            throw new IllegalArgumentException();
        }
        if (dst.length == lsrc.length) {
            exactFit = true;
        } else {
            exactFit = false;
        }
        int i = 0;
        for (; i < ssrc.length; i++) {
            carry += (lsrc[i] & mask) + (ssrc[i] & mask);
            dst[i] = (int) carry;
            carry >>>= 32;
        }

        for (; i < lsrc.length; i++) {
            carry += (lsrc[i] & mask);
            // Always true here, because dst is at least as long as lsrc; the check only guards the
            // store.
            if (i < dst.length) {
                dst[i] = (int) carry;
            }
            carry >>>= 32;
        }

        if (exactFit) {
            return (carry != 0);
        }
        return false;
    }

    /**
     * Adds <code>length</code> words of both sources at the given offsets into
     * <code>dst</code>; returns true if a carry is left over.
     */
    private static boolean addArraysWithCarry(int[] src1,
                                              int src1Offset,
                                              int[] src2,
                                              int src2Offset,
                                              int length,
                                              int[] dst,
                                              int dstOffset) {
        // No bounds are checked, so every offset plus length must fit inside its array.
        long carry = 0;
        long mask = 0xFFFFFFFFL;
        for (int i = 0; i < length; i++) {
            carry += (src1[src1Offset + i] & mask) + (src2[src2Offset + i]
                & mask);
            dst[dstOffset + i] = (int) carry;
            carry >>>= 32;
        }
        return (carry != 0);
    }

    /**
     * Returns the bit length of a byte array, excluding leading zeros.
     */
    private static int bitLengthOf(byte[] bytes) {
        // Leading zero bytes are skipped. For example {0x00, 0x05} gives 0 full bytes plus 3 bits
        // of 0x05, so 3; an all-zero array gives 0.
        if (bytes == null) {
            throw new IllegalArgumentException("array is null");
        }
        int ndx = 0;
        for (; ndx < bytes.length && bytes[ndx] == 0; ndx++) ;
        if (ndx == bytes.length) {
            return 0;
        }
        int bitLength = (bytes.length - ndx - 1) * 8;
        int i = 7;
        do {
            if (((bytes[ndx] >>> i) & 0x01) == 1) {
                bitLength += (i + 1);
                break;
            }
        }
        while (--i >= 0);
        return bitLength;
    }

    /**
     * Determines whether this object is equal to another.
     *
     * @param ff the finite field element to compare with
     * @return true if the objects are equal, false otherwise
     */
    public boolean equals(Object ff) {
        if (!(ff instanceof FpIntElement)) {
            return false;
        }
        // Compares words from the top of this element's array down, indexing the other array at
        // the same positions.
        int[] w1 = words;
        int[] w2 = ((FpIntElement) ff).words;

        for (int i = (w1.length - 1); i >= 0; i--) {
            if (w1[i] != w2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the zero element of this field.
     *
     * @return the zero element
     */
    public FF inverse() {
        // cube() builds an all-zero element of polyWords.length words.
        return cube();
    }

    /**
     * Creates a field element from a byte array, reduced mod p.
     *
     * @param bytes the big-endian value of the element
     * @return a new finite field element
     */
    public FF fromBytes(byte[] bytes) {
        // toWords may give more words than p has, so the value is reduced first and then cut to
        // p's width.
        int[] temp = toWords(bytes);

        reduce(temp);

        // After reduce, only the low polyWords.length words can be non-zero, so cutting off the
        // rest loses nothing.
        if (temp.length > polyWords.length) {
            int[] trunc = new int[polyWords.length];
            System.arraycopy(temp, 0, trunc, 0, trunc.length);
            temp = trunc;
        }

        return new FpIntElement(degree, temp, polyWords, reducer);
    }

    /**
     * Initializes this finite field with the prime p; no further parameters
     * are accepted.
     */
    public void initialize(byte[] prime, byte[][] extraParams) throws
        UnsupportedFFException {
        // Only a prime is accepted; any extra parameter array is rejected, even an empty one.
        if (prime == null) {
            throw new UnsupportedFFException("prime cannot be null.");
        }
        if (extraParams != null) {
            throw new UnsupportedFFException("param must be null.");
        }

        degree = bitLengthOf(prime);
        polyWords = toWords(prime);

        // reducer = ((2^(32 * (polyWords.length + 1)) - 1) mod p) + 1
        int r[] = new int[polyWords.length + 1];
        int i = 0;
        while (i < r.length) {
            r[i++] = 0xffffffff;
        }
        // An all-ones value of n+1 words equals 2^(32*(n+1)) - 1, so it fits in n+1 words where
        // 2^(32*(n+1)) itself would not.
        r = modReduce(r);

        // Adding 1 to (2^k - 1) mod p gives 2^k mod p, or p itself when the remainder is p - 1;
        // either value is congruent to 2^k.
        addWithCarry(new int[]{1}, r, r);
        reducer = r;
    }

    /**
     * Returns the multiplicative inverse of this finite field element.
     *
     * @return the inverse of this field element
     * @throws IllegalArgumentException if this element is zero or not invertible
     */
    public FF square() {
        // Computes the multiplicative inverse. Zero is found by scanning for a non-zero word and
        // is rejected before the loop begins.
        int index = words.length - 1;
        for (; index >= 0 && words[index] == 0; index--) ;
        if (index < 0) {
            throw new IllegalArgumentException(
                "Zero does not have an inverse");
        }

        // Binary extended Euclidean algorithm starting with u = p and v = this.

        int sLen = polyWords.length + 1;
        // u and v get one extra word so the half-steps and subtractions have headroom for carries.
        int uLen = polyWords.length + 1;
        int[] u = new int[uLen];
        System.arraycopy(polyWords, 0, u, 0, polyWords.length);

        int[] p = new int[sLen];
        System.arraycopy(polyWords, 0, p, 0, polyWords.length);
        int vLen = words.length + 1;
        int[] v = new int[vLen];
        System.arraycopy(words, 0, v, 0, words.length);

        // hNegated and gNegated mark h and g as holding a negated value
        boolean hNegated = false;
        boolean gNegated = false;
        // g and h are kept as magnitudes below about 2p with sign flags. Throughout the loop
        // g*this ≡ -u or u and h*this ≡ v (mod p), with the sign depending on the flags; h starts
        // at 1 because v starts as this.
        int[] g = new int[sLen];
        int[] h = new int[sLen];
        h[0] = 1;
        int u0;
        int shift;

        while (true) {
            if ((u[0] & 1) == 0) {

                // u is even: u = u/2^shift, g = g/2^shift mod p

                shift = 0;
                // The shift is capped at 31. Java uses a shift count mod 32, so a 32-bit shift
                // would leave the word unchanged.
                while ((u[0] & 1) == 0 && shift < 0x1f) {
                    u[0] = u[0] >>> 1;
                    shift++;
                }

                if (u.length > 1) {
                    // The shift count is taken mod 32, so << -shift acts as << (32 - shift). It
                    // moves the low bits of the next word into the top of this one.
                    u[0] = u[0] ^ (u[1] << (-shift));
                }

                for (int i = 1; i < u.length - 1; i++) {
                    u[i] = (u[i] >>> shift) ^ (u[i + 1] << (-shift));
                }

                u[u.length - 1] = u[u.length - 1] >>> shift;

                // Each halving of u must be matched by halving g mod p. An odd g is first made
                // even by adding or subtracting p, whichever fits its sign flag.
                while (shift-- > 0) {
                    if ((g[0] & 1) == 0) {

                        // g is even g = g/2

                    } else if (gNegated) {

                        // g is odd
                        // g = (g+p)/2
                        addWithCarry(g, p, g);

                    } else {
                        // For a positive odd g, p - g is used and the sign flag flips. This keeps
                        // the magnitude below p without needing a wider add.
                        gNegated = subtractInto(g, p, g);
                    }

                    // g = g/2

                    for (int i = 0; i < g.length - 1; i++) {
                        // << -1 acts as << 31 and carries the lowest bit of the next word into the
                        // top bit.
                        g[i] = (g[i] >>> 1) ^ (g[i + 1] << (-1));
                    }

                    g[g.length - 1] = g[g.length - 1] >>> 1;

                }

            } else {
                // u is odd

                while ((v[0] & 1) == 0) {

                    // v is even: v = v/2^shift, h = h/2^shift mod p

                    shift = 0;
                    while ((v[0] & 1) == 0 && shift < 0x1f) {
                        v[0] = v[0] >>> 1;
                        shift++;
                    }

                    if (v.length > 1) {
                        v[0] = v[0] ^ (v[1] << (-shift));
                    }

                    for (int i = 1; i < v.length - 1; i++) {
                        v[i] = (v[i] >>> shift) ^ (v[i + 1] << (-shift));
                    }

                    v[v.length - 1] = v[v.length - 1] >>> shift;

                    while (shift-- > 0) {
                        if ((h[0] & 1) == 0) {

                            // h is even h = h/2

                        } else if (hNegated) {

                            // h is odd
                            // h = (h+p)/2
                            addWithCarry(h, p, h);

                        } else {
                            hNegated = subtractInto(h, p, h);
                        }

                        // h = h/2

                        for (int i = 0; i < h.length - 1; i++) {
                            h[i] = (h[i] >>> 1) ^ (h[i + 1] << (-1));
                        }

                        h[h.length - 1] = h[h.length - 1] >>> 1;
                    }
                }

                u0 = u.length - 1;
                // Finds the highest word where u and v differ to decide which one is larger; if
                // all are equal, u0 stops at 0.
                while (u0 > 0 && u[u0] == v[u0]) {
                    u0--;
                }

                if ((u[u0] & UINT_MASK) < (v[u0] & UINT_MASK)) {

                    // u < v: v = v - u, h = h - g
                    subtractInto(v, u, v);

                    if (!hNegated) {
                        if (!gNegated) {
                            hNegated = subtractInto(h, g, h);
                        } else {
                            addWithCarry(h, g, h);
                        }
                    } else if (!gNegated) {
                        addWithCarry(h, g, h);
                    } else {
                        hNegated = subtractInto(g, h, h);
                    }

                } else {

                    // u >= v: u = u - v, g = g - h
                    subtractInto(u, v, u);

                    if (!gNegated) {
                        if (!hNegated) {
                            gNegated = subtractInto(g, h, g);
                        } else {
                            addWithCarry(g, h, g);
                        }
                    } else if (!hNegated) {
                        addWithCarry(g, h, g);
                    } else {
                        gNegated = subtractInto(h, g, g);
                    }
                }

                // If u = 0

                u0 = 0;

                // The loop ends once u reaches 0; v then holds gcd(p, this), which must be 1 for
                // an inverse to exist.
                while (u0 < u.length && u[u0] == 0) {
                    u0++;
                }

                boolean uNonZero = (u0 != u.length);
                if (!uNonZero) {

                    // if v=1

                    int v0 = v.length - 1;

                    while (v0 >= 0 && v[v0] == 0) {
                        v0--;
                    }

                    if (v0 != 0 || v[v0] != 1) {
                        throw new IllegalArgumentException(
                            "element not invertible");
                    }

                    // return h

                    while (hNegated) {
                        hNegated = subtractInto(p, h, h);
                    }

                    v0 = polyWords.length - 1;

                    // h may still be at least p, so it is compared with p from the top word down
                    // and reduced only when it is not already below p.
                    while (v0 >= 0 && h[v0] == polyWords[v0]) {
                        v0--;
                    }

                    int[] tempResult;
                    if (h[polyWords.length] == 0 && v0 >= 0 &&
                        (h[v0] & UINT_MASK) < (polyWords[v0] & UINT_MASK)) {
                        tempResult = new int[polyWords.length];
                        System.arraycopy(h, 0, tempResult, 0,
                            tempResult.length);
                    } else {
                        tempResult = modReduce(h);
                    }

                    return new FpIntElement(degree, tempResult, polyWords,
                        reducer);
                }
            }
        }
    }

    /**
     * Returns the product of this finite field element and <code>ff</code>.
     *
     * @param ff the finite field element to multiply with this element.
     * @return the product
     */
    public FF multiply(FF ff) {
        // Interleaved Montgomery-free reduction: the product is built from the top word of the
        // multiplier downwards, and after each step the top word is folded back down with reducer.
        // Working space stays at 2n words.
        final int[] mval = new int[polyWords.length << 1];
        final int[] thisValue = words;
        final int[] otherValue = asFpIntElement(ff).words;
        final int[] treduce = new int[polyWords.length + 1];

        int m = otherValue.length - 1;
        int t = mval.length - 1;
        int i = t - thisValue.length;

        scalarMultiplyAdd(otherValue[m], thisValue, 0, thisValue.length, mval,
            i);

        m--;
        boolean reduceCarry;
        boolean productCarry;

        while (m >= 0) {
            // The top word w at position t stands for w * 2^(32*(n+1)) relative to position i, so
            // it becomes w * reducer added at position i.
            scalarMultiplyAdd(mval[t], reducer, 0, reducer.length, treduce, 0);

            mval[t] = 0;
            t--;
            i--;

            reduceCarry = addArraysWithCarry(mval, i, treduce, 0, treduce.length, mval,
                i);
            // A carry out of the (n+1)-word window is worth 2^(32*(n+1)), which is congruent to
            // reducer, so it is added back as reducer.
            if (reduceCarry) {
                reduceCarry = addArraysWithCarry(mval, i, reducer, 0, reducer.length,
                    mval, i);
            }

            while (reduceCarry) {
                // When a carry remains, the word just above the window is incremented. Only if
                // that word wraps to 0 does reducer have to be added again.
                mval[i + reducer.length]++;
                if (mval[i + reducer.length] == 0) {
                    reduceCarry = addArraysWithCarry(mval, i, reducer, 0,
                        reducer.length, mval, i);
                } else {
                    reduceCarry = false;
                }
            }

            scalarMultiplyAdd(otherValue[m], thisValue, 0, thisValue.length,
                treduce, 0);

            productCarry = addArraysWithCarry(mval, i, treduce, 0, treduce.length, mval,
                i);
            if (productCarry) {
                productCarry = addArraysWithCarry(mval, i, reducer, 0, reducer.length,
                    mval, i);
            }

            while (productCarry) {
                mval[i + reducer.length]++;
                if (mval[i + reducer.length] == 0) {
                    productCarry = addArraysWithCarry(mval, i, reducer, 0,
                        reducer.length, mval, i);
                } else {
                    productCarry = false;
                }
            }
            m--;
        }

        // Only the low n+1 words remain after the last fold, and modReduce brings them below p.
        System.arraycopy(mval, 0, treduce, 0, treduce.length);

        int[] result = modReduce(treduce);

        return new FpIntElement(degree, result, polyWords, reducer);
    }

    /**
     * Multiplies word array <code>value</code> of length <code>len</code>
     * by the unsigned word <code>mult</code> and
     * stores the result of length <code>len+1</code> in <code>result</code>.
     *
     * @param mult   the word to multiply with
     * @param value  the word array to be multiplied
     * @param len    the number of words to be multiplied, capped at the length of <code>value</code>
     * @param result the destination for the result
     */
    private static void scalarMultiply(int mult, int[] value, int len,
                                       int[] result) {
        long carry = 0;
        long m = mult & UINT_MASK;
        // len is capped at value.length, and result must hold len+1 words because the final carry
        // is always stored.
        if (len > value.length) {
            len = value.length;
        }
        int i = 0;

        for (; i < len; i++) {
            carry += m * (value[i] & UINT_MASK);
            result[i] = (int) carry;
            carry >>>= 32;
        }

        result[i] = (int) carry;
    }

    /**
     * Multiplies <code>len</code> words of <code>src</code> starting at
     * <code>srcOffset</code> by the unsigned word <code>mult</code> and
     * stores the result of length <code>len+1</code> in <code>dst</code>
     * starting at <code>dstOffset</code>.
     *
     * @param mult the word to multiply with
     * @param src  the word array to be multiplied
     * @param len  the number of words to be multiplied
     * @param dst  the destination for the result
     */
    private static void scalarMultiplyAdd(int mult, int[] src, int srcOffset,
                                          int len, int[] dst, int dstOffset) {
        long carry = 0;
        long m = mult & UINT_MASK;
        int i = 0;

        for (; i < len; i++) {
            carry += m * (src[srcOffset + i] & UINT_MASK);
            dst[dstOffset + i] = (int) carry;
            carry >>>= 32;
        }
        // dst must have room for len+1 words from dstOffset, because the last carry is stored even
        // when it is 0.
        dst[dstOffset + i] = (int) carry;
    }

    /**
     * Returns the multiplicative identity (one) of this field.
     *
     * @return the element one
     */
    public FF negate() {
        // Builds the element one: word 0 is 1 and every higher word is 0.
        int[] value = new int[polyWords.length];
        value[0] = 1;
        return new FpIntElement(degree, value, polyWords, reducer);
    }

    /**
     * Reduces the word array mod p in place.
     *
     * @param value the word array to reduce mod p
     */
    private void reduce(int[] value) {
        // STEP 1: determine actual length

        int actualLength = value.length - 1;
        // An all-zero value, or one shorter than p, is already reduced and is left as it is.
        for (; actualLength >= 0 && value[actualLength] == 0; actualLength--) ;
        if (actualLength == -1) {
            return;
        }

        // STEP 2: values shorter than p, or of p's length and below p, are already reduced

        if (actualLength < (polyWords.length - 1)) {
            return;
        }
        if (actualLength == polyWords.length - 1) {
            int pIdx = polyWords.length - 1;

            for (; actualLength >= 0 && value[actualLength] ==
                polyWords[pIdx]; actualLength--, pIdx--)
                ;

            // A value equal to p reduces to zero.
            if (actualLength == -1) {
                for (int i = 0; i < value.length; ) {
                    value[i++] = 0;
                }
                return;
            } else if ((value[actualLength] & UINT_MASK) < (polyWords[pIdx] &
                UINT_MASK)) {
                return; // value < p
            }
        }
        // STEP 3: fold the words above polyWords.length into the lower words using reducer

        int[] mval = new int[polyWords.length + 1];
        boolean carry;

        // Each word above position n is multiplied by reducer and added n+1 words lower. The high
        // end shrinks by one word per pass until n+1 words remain.
        for (; actualLength > polyWords.length; actualLength--) {
            scalarMultiply(value[actualLength], reducer, reducer.length, mval);
            value[actualLength] = 0;

            int idx = actualLength - mval.length;

            carry = addArraysWithCarry(value, idx, mval, 0, mval.length, value,
                idx);

            if (carry) {
                int[] extra = reducer;
                // A carry is folded back as reducer, padded to n+1 words when it is shorter, and
                // repeated until no carry remains.
                if (reducer.length != polyWords.length + 1) {
                    extra = new int[polyWords.length + 1];
                    System.arraycopy(reducer, 0, extra, 0, reducer.length);
                }

                carry = addArraysWithCarry(value, idx, extra, 0, extra.length,
                    value, idx);

                while (carry) {
                    carry = addArraysWithCarry(value, idx, extra, 0, extra.length,
                        value, idx);
                }
            }
        }

        // Copies at most n+1 low words for the final reduction; all higher words are now zero.
        if (value.length < mval.length) {
            System.arraycopy(value, 0, mval, 0, value.length);
        } else {
            System.arraycopy(value, 0, mval, 0, mval.length);
        }

        int[] tmp1 = modReduce(mval);
        System.arraycopy(tmp1, 0, value, 0, tmp1.length);
    }

    /**
     * Reduce word array mod p.
     *
     * @param value word array to be reduced mod p; only the lowest
     *              polyWords.length + 1 words are used
     * @return an array reduced mod p
     */
    private int[] modReduce(int[] value) {
        // acc has two extra words so the quotient-times-p product and the borrow both fit.
        int[] acc = new int[polyWords.length + 2];

        int[] temp = new int[polyWords.length + 2];

        System.arraycopy(value, 0, acc, 0, polyWords.length);
        if (value.length > polyWords.length) {
            acc[polyWords.length] = value[polyWords.length];
        }

        long q_estimate = 0;

        // divisor for estimating the quotient from the top words
        long prime = (polyWords[polyWords.length - 1] & UINT_MASK) + 1L;

        long curQuotient = (acc[polyWords.length - 1] & UINT_MASK);

        int j = polyWords.length - 1;
        if (acc[polyWords.length] == 0) {
            // top word is zero, compare acc and polyWords
            for (j = polyWords.length - 1; j >= 0 && acc[j] == polyWords[j]; j--)
                ;
            if (j >= 0 && (acc[j] & UINT_MASK) < (polyWords[j] & UINT_MASK)) {
                // acc < p, done
                j = -1;
            }
        }

        while (j >= 0) {
            q_estimate = 0;

            // The top two words of acc form the dividend for the quotient estimate.
            curQuotient = (curQuotient ^ ((acc[polyWords.length] & UINT_MASK) <<
                32));

            // A dividend with the top bit set is negative as a signed long, so it is halved before
            // the division and the result is doubled. This may underestimate by one, which the
            // loop later makes up.
            if (curQuotient < 0) {
                q_estimate = (curQuotient >>> 1) / prime << 1;
            } else {
                q_estimate = (curQuotient) / prime; // signed long division
            }

            // A zero estimate is raised to 1 so that each pass removes at least one p.
            if (q_estimate == 0) {
                q_estimate = 1;
            }

            // An estimate wider than 32 bits is multiplied in two halves. The high half's product
            // is shifted up one word and then added to the low half's product.
            if ((q_estimate >>> (32)) != 0) {
                int[] br = new int[polyWords.length + 2];

                scalarMultiply((int) (q_estimate >>> (32)), polyWords,
                    polyWords.length, br);

                // shift the product up by one word
                for (int i = br.length - 1; i > 0; i--) {
                    br[i] = br[i - 1];
                }
                br[0] = 0;
                scalarMultiply((int) q_estimate, polyWords,
                    polyWords.length, temp);

                addWithCarry(br, temp, temp);
            } else {
                scalarMultiply((int) q_estimate, polyWords,
                    polyWords.length, temp);

            }

            // acc = |acc - q_estimate * p|
            subtractInto(acc, temp, acc);
            curQuotient = (acc[polyWords.length - 1] & UINT_MASK);

            if (acc[polyWords.length] == 0) {
                // top word is zero, compare acc and polyWords
                for (j = polyWords.length - 1; j >= 0 && acc[j] == polyWords[j]; j--)
                    ;
                if (j >= 0 && (acc[j] & UINT_MASK) < (polyWords[j] & UINT_MASK)) {
                    // acc < p, done
                    j = -1;
                }
            }
        }

        int[] result = new int[polyWords.length];
        System.arraycopy(acc, 0, result, 0, result.length);

        return result;

    }

    /**
     * Returns the square of this finite field element.
     *
     * @return the square of this field element
     */
    public FF squareRoot() {
        return multiply(this);
    }

    /**
     * Returns the difference between this finite field element and <code>ff</code>.
     *
     * @param ff the finite field element to subtract from this one
     * @return the result of the subtraction
     */
    public FF subtract(FF ff) {
        int[] result = new int[polyWords.length];
        int[] w2 = asFpIntElement(ff).words;

        int i = words.length - 1;
        for (; i >= 0 && words[i] == w2[i]; i--) ;
        if (i < 0) {
            return new FpIntElement(degree, result, polyWords, reducer);
        }

        int[] big;
        int[] small;
        // When this < ff, the code computes ff - this and then p minus that, which equals this -
        // ff mod p.
        if ((words[i] & UINT_MASK) < (w2[i] & UINT_MASK)) {
            big = w2;
            small = words;
            i = -1;
        } else {
            big = words;
            small = w2;
        }

        long borrow = 0;
        int j = 0;
        for (; j < big.length; j++) {
            borrow += (big[j] & UINT_MASK) - (small[j] & UINT_MASK);
            result[j] = (int) borrow;
            // Sets the borrow to -1 when the subtraction wrapped below zero, otherwise to 0.
            borrow = (borrow & ~UINT_MASK) != 0 ? -1 : 0;
        }
        if (i < 0) {
            borrow = 0;
            for (j = 0; j < polyWords.length; j++) {
                borrow += (polyWords[j] & UINT_MASK) - (result[j] & UINT_MASK);
                result[j] = (int) borrow;
                borrow = (borrow & ~UINT_MASK) != 0 ? -1 : 0;
            }
        }

        return new FpIntElement(degree, result, polyWords, reducer);
    }

    /**
     * Both arrays are scanned using ssrc.length, so lsrc must be at least as long. dst gets the
     * magnitude and the result is true when lsrc was larger.
     */
    private static boolean subtractInto(int[] ssrc, int[] lsrc, int[] dst) {
        // dst = |ssrc - lsrc|; returns true if lsrc was the larger one

        int i = ssrc.length - 1;
        for (; i >= 0 && ssrc[i] == lsrc[i]; i--) ;
        if (i < 0) {
            for (i = 0; i < dst.length; ) {
                dst[i++] = 0;
            }
            return false;
        }

        int[] big;
        int[] small;

        if ((ssrc[i] & UINT_MASK) < (lsrc[i] & UINT_MASK)) {
            big = lsrc;
            small = ssrc;
            i = -1;
        } else {
            big = ssrc;
            small = lsrc;
        }

        long borrow = 0;

        for (int j = 0; j < big.length; j++) {
            borrow += (big[j] & UINT_MASK) - (small[j] & UINT_MASK);
            dst[j] = (int) borrow;
            // The arithmetic shift carries a borrow of -1 into the next word.
            borrow >>= 32;
        }

        return (i < 0);
    }

    /**
     * Converts this finite field element to a java.math.BigInteger
     *
     * @return the integer representation of this finite field element
     */
    public BigInteger toBigInteger() {
        // Sign 1 makes the big-endian bytes read as a non-negative value.
        return new BigInteger(1, toBytes());
    }

    /**
     * Converts an int array <code>words</code> to a byte array in big endian byte order.
     *
     * @param words the int array to be converted to a byte array
     * @return the byte array in big endian byte order
     */
    private byte[] toBytes(int[] words) {
        // The most significant word comes first, high byte first. For example {0x01020304} gives
        // {1, 2, 3, 4}.
        byte[] result = new byte[words.length << 2];
        int index = 0;
        int i = words.length - 1;

        for (; i >= 0; i--) {
            result[index++] = (byte) (words[i] >>> 24);
            result[index++] = (byte) (words[i] >>> 16);
            result[index++] = (byte) (words[i] >>> 8);
            result[index++] = (byte) (words[i] & 0xFF);
        }
        return result;
    }

    /**
     * Returns the zero element of this field.
     *
     * @return the zero element
     */
    public FF cube() {
        // Returns the zero element of polyWords.length words.
        int[] result = new int[polyWords.length];
        return new FpIntElement(degree, result, polyWords, reducer);
    }
}
