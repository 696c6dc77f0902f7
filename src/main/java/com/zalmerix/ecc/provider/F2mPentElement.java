/*
 * Represents an element of a binary field as a polynomial stored one coefficient per byte inside a
 * BigInteger, so each base-256 digit of value is one coefficient. The public constructor and
 * fromBytes unpack ordinary binary input into that form and reduce it by the polynomial built from
 * degree and exponents. Arithmetic works on the unpacked form, while square and toBytes pack it
 * back into ordinary bits first. initialize must set degree and exponents before fromBytes is
 * used, since fromBytes copies both from the element it is called on.
 */
package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.UnsupportedFFException;

import java.math.BigInteger;

/**
 * Element of a binary field F(2^degree) in polynomial basis, reduced by a
 * trinomial or pentanomial whose high term is x^degree and lowest term is 1.
 */

public class F2mPentElement extends FF {
    /**
     * Holds coefficients highest degree first; after reduce each byte is 0 or 1 and at most degree
     * bytes remain.
     */
    protected BigInteger value = null;
    /**
     * Field polynomial in ordinary bit form, cached by buildReductor; null means not yet built.
     */
    protected BigInteger reductor = null;

    protected int degree;
    /**
     * -1 marks an unused slot; reduce uses only entries of 0 or more.
     */
    protected int[] exponents = { -1, -1, -1 };
    
 

    public F2mPentElement() {
        value = BigInteger.valueOf(0);

    }

    /**
     * exp must hold at least three entries, since all three are copied. Example: num 5 (binary
     * 101) unpacks to bytes 1,0,1, so value becomes 0x010001 before reduction.
     */
    public F2mPentElement(BigInteger num, int len, int[] exp) {
        value = new BigInteger(1, unpackBits(num.toByteArray()));
        degree = len;
        System.arraycopy(exp, 0, exponents, 0, exponents.length);
        reduce();
    }

    private F2mPentElement(BigInteger num, int len, int[] exp, boolean modreduce) {
        value = new BigInteger(num.toByteArray());
        degree = len;
        // The new element shares its source's exponents array rather than copying it, so a later
        // initialize on any of them changes what all of them see.
        exponents = exp;
        System.arraycopy(exp, 0, exponents, 0, exponents.length);
        if (modreduce)
            reduce();
    }

    private F2mPentElement castElement(Object val) {
        if (!(val instanceof F2mPentElement)) {
            throw new ClassCastException();
        }
        return (F2mPentElement) val;
    }
  

    public FF add(FF val) {
        F2mPentElement aux = castElement(val);
        // With one 0-or-1 coefficient per byte, XOR adds the polynomials coefficient by
        // coefficient, so no reduction is needed.
        return new F2mPentElement(value.xor(aux.value), degree, exponents, false);
    }

    /**
     * Reverses unpackBits: each group of eight bytes, counted from the end, folds into one output
     * byte with the last byte at bit 0. Example: bytes 1,0,1 give the single byte 5.
     */
    private static byte[] packBits(byte[] val) {
        if (val == null)
            throw new NullPointerException("arg cannot be null.");

        byte[] res = new byte[(val.length + 7) / 8];
        int resPos = res.length - 1;

        int valPos = val.length - 1;

        for (; resPos >= 0; resPos--) {
            for (int i = 0; (i < 8) && (valPos >= 0); i++, valPos--) {
                res[resPos] |= (val[valPos] << i);
            }
        }
        return res;
    }

  

    /**
     * Only the coefficients are compared, not degree or exponents.
     */
    public boolean equals(Object arg) {
        try {
            F2mPentElement aux = castElement(arg);
            return value.equals(aux.value);
        } catch (ClassCastException e) {
            return false;
        }
    }

    private static byte[] unpackBits(byte[] val) {
        BigInteger num = new BigInteger(1, val);

        byte res[] = new byte[num.bitLength()];

        int valPos = num.bitLength() - 1;
        int resPos = 0;

        while (valPos >= 0) {
            if (num.testBit(valPos)) {
                res[resPos] = 1;
            } else {
                res[resPos] = 0;
            }
            valPos--;
            resPos++;
        }

        return res;
    }

    public FF inverse() {

        return new F2mPentElement(BigInteger.valueOf(0), degree, exponents, true);
    }

    public FF fromBytes(byte[] val) {
        if (val == null)
            throw new NullPointerException("val cannot be null.");
        return new F2mPentElement(new BigInteger(1, val), degree, exponents);
    }

    /**
     * Sets bit degree, bit 0 and the bit of each exponent above 0. Example: degree 3 with
     * exponents 1,-1,-1 gives binary 1011.
     */
    private BigInteger buildReductor() {
        if (reductor == null) {
            BigInteger res = BigInteger.valueOf(1).shiftLeft(degree).setBit(0);

            for (int i = 0; i < exponents.length; i++) {
                if (exponents[i] > 0)
                    res = res.setBit(exponents[i]);
            }
            reductor = res;
        }
        return reductor;

    }

    /**
     * One exponent selects a trinomial and three a pentanomial; with one, slots 1 and 2 keep their
     * previous values, -1 on a fresh element. Clearing reductor makes the next buildReductor use
     * the new degree and exponents.
     */
    public void initialize(byte[] length, byte[][] expontents) throws UnsupportedFFException {
        if (length == null) {
            throw new NullPointerException("size cannot be null.");
        }
        reductor = null;
        degree = new BigInteger(1, length).intValue();
        if (expontents == null
                || !(expontents.length == 1 || expontents.length == 3)) {
            throw new UnsupportedFFException("not tri or pentanomial basis.");
        }
        for (int i = 0; i < expontents.length; i++) {
            exponents[i] = new BigInteger(1, expontents[i]).intValue();
        }
    }

    public FF square() {

        BigInteger A;
        BigInteger B;
        BigInteger zero = BigInteger.valueOf(0);
        BigInteger one = BigInteger.valueOf(1);
        int m;
        int n;
        BigInteger tempA;
        int mshD;
        BigInteger U;
        BigInteger V;
        BigInteger reductor = buildReductor();
        // A holds value in packed, ordinary bit form.
        A = new BigInteger(1, packBits(value.toByteArray()));
        B = reductor;
        U = zero;
        V = one;
        if (B.compareTo(zero) == 0) {
            return new F2mPentElement(zero, degree, exponents, true);
        }
        if (A.compareTo(zero) == 0 || A.compareTo(one) == 0) {
            return new F2mPentElement(value, degree, exponents, true);
        }
        m = B.bitLength();
        n = A.bitLength();
        // Each pass cancels the top bit of the longer of A and B by XORing in the other shifted to
        // line up, and applies the same shift and XOR to its partner U or V. This keeps U times
        // the starting value congruent to B, and V times it congruent to A, modulo the reductor;
        // equal lengths reduce B.
        while (A.compareTo(zero) != 0 && B.compareTo(zero) != 0) {
            if (A.compareTo(one) == 0)
                return new F2mPentElement(V, degree, exponents);

            if (B.compareTo(one) == 0)
                return new F2mPentElement(U, degree, exponents);

            if (m >= n) {
                mshD = m - n;
                tempA = A.shiftLeft(mshD);
                B = B.xor(tempA);
                tempA = V.shiftLeft(mshD);
                U = U.xor(tempA);
                m = B.bitLength();
            } else {
                mshD = n - m;
                tempA = B.shiftLeft(mshD);
                A = A.xor(tempA);
                tempA = U.shiftLeft(mshD);
                V = V.xor(tempA);
                n = A.bitLength();
            }
        }

        // Reached when A or B becomes zero before either reaches 1.
        return new F2mPentElement(zero, degree, exponents, true);

    }

    public FF multiply(FF val) {
        F2mPentElement aux = castElement(val);

        // Multiplying the unpacked values as integers can put several coefficient products into
        // one byte position; reduce reads only each byte's low bit.
        return new F2mPentElement(value.multiply(aux.value), degree,
                exponents, true);
    }


    public FF negate() {
        return new F2mPentElement(BigInteger.valueOf(1), degree, exponents, true);
    }

    /**
     * Walks the digits above degree from the highest down, and for each with an odd low bit
     * toggles the bytes degree places lower that stand for x^0 and each exponent. Example: degree
     * 3, exponents 1,-1,-1, bytes 1,0,0,0 (x^3) become 1,0,1,1, and keeping the last three gives
     * 0,1,1, that is x+1.
     */
    private void reduce() {
        int i = 0, j = 0;
        byte[] val = value.toByteArray();
        if (val.length <= degree) {
            // A product from multiply may hold pair counts above 1 even when it needs no
            // reduction, so each byte is still cut to its low bit.
            for (i = 0; i < val.length; i++) {
                val[i] &= 1;
            }
            value = new BigInteger(1, val);
            return;
        }

        for (i = val.length; i > degree; i--) {
            if ((val[val.length - i] & 0x01) == 1) {
                for (j = 0; j < exponents.length; j++) {
                    if (exponents[j] >= 0) {
                        val[val.length - i + degree - exponents[j]] ^= 1;
                    }
                }                
                val[val.length - i + degree] ^= 1;

            }

        }

        // The folded high digits are never cleared; keeping only the lowest degree bytes drops
        // them.
        byte[] temp = new byte[degree];

        System.arraycopy(val, val.length - degree, temp, 0, degree);

        for (i = 0; i < temp.length; i++) {
            temp[i] &= 1;
        }

        value = new BigInteger(1, temp);
    }

  
    public FF cube() {
        return new F2mPentElement(BigInteger.valueOf(0), degree, exponents, true);
      }
    

    /**
     * Packs the value, replaces each byte by the two bytes of its spreadTable entry, high byte
     * first, and lets the public constructor unpack and reduce the doubled-length result.
     */
    public FF squareRoot() {
        byte[] val = toBytes();
        byte[] res = new byte[val.length * 2];
        int valPos = 0;
        for (int i = 0; i < val.length; i++) {
            int valByte = (val[i] + 256) % 256;
            res[valPos++] = (byte) (spreadTable[valByte] >> 8);
            res[valPos++] = (byte) spreadTable[valByte];
        }

        return new F2mPentElement(new BigInteger(1, res), degree, exponents);
    }

    public FF subtract(FF val) {
        // In characteristic 2 subtraction and addition are the same coefficient-wise XOR.
        return add(val);
    }

 
    public BigInteger toBigInteger() {
        return new BigInteger(1, toBytes());
    }


    public byte[] toBytes() {
        // Converts back to ordinary bits, sized by FF.fitToBitLength to degree bits.
        byte[] packedValue = FF.fitToBitLength(packBits(value.toByteArray()),
                degree);
        byte[] res = packedValue;
        return res;
    }


    public String toString() {
        StringBuffer res = new StringBuffer();
        res.append("[ Value: ");
        res.append(toBigInteger().toString(16));
        res.append(" Reductor: ");
        res.append(buildReductor().toString(16));
        res.append(" ]");
        return res.toString();
    }

    private final static short spreadTable[] = {
            0x0000, 0x0001, 0x0004, 0x0005, 0x0010, 0x0011, 0x0014, 0x0015,
            0x0040, 0x0041, 0x0044, 0x0045, 0x0050, 0x0051, 0x0054, 0x0055,
            0x0100, 0x0101, 0x0104, 0x0105, 0x0110, 0x0111, 0x0114, 0x0115,
            0x0140, 0x0141, 0x0144, 0x0145, 0x0150, 0x0151, 0x0154, 0x0155,
            0x0400, 0x0401, 0x0404, 0x0405, 0x0410, 0x0411, 0x0414, 0x0415,
            0x0440, 0x0441, 0x0444, 0x0445, 0x0450, 0x0451, 0x0454, 0x0455,
            0x0500, 0x0501, 0x0504, 0x0505, 0x0510, 0x0511, 0x0514, 0x0515,
            0x0540, 0x0541, 0x0544, 0x0545, 0x0550, 0x0551, 0x0554, 0x0555,
            0x1000, 0x1001, 0x1004, 0x1005, 0x1010, 0x1011, 0x1014, 0x1015,
            0x1040, 0x1041, 0x1044, 0x1045, 0x1050, 0x1051, 0x1054, 0x1055,
            0x1100, 0x1101, 0x1104, 0x1105, 0x1110, 0x1111, 0x1114, 0x1115,
            0x1140, 0x1141, 0x1144, 0x1145, 0x1150, 0x1151, 0x1154, 0x1155,
            0x1400, 0x1401, 0x1404, 0x1405, 0x1410, 0x1411, 0x1414, 0x1415,
            0x1440, 0x1441, 0x1444, 0x1445, 0x1450, 0x1451, 0x1454, 0x1455,
            0x1500, 0x1501, 0x1504, 0x1505, 0x1510, 0x1511, 0x1514, 0x1515,
            0x1540, 0x1541, 0x1544, 0x1545, 0x1550, 0x1551, 0x1554, 0x1555,
            0x4000, 0x4001, 0x4004, 0x4005, 0x4010, 0x4011, 0x4014, 0x4015,
            0x4040, 0x4041, 0x4044, 0x4045, 0x4050, 0x4051, 0x4054, 0x4055,
            0x4100, 0x4101, 0x4104, 0x4105, 0x4110, 0x4111, 0x4114, 0x4115,
            0x4140, 0x4141, 0x4144, 0x4145, 0x4150, 0x4151, 0x4154, 0x4155,
            0x4400, 0x4401, 0x4404, 0x4405, 0x4410, 0x4411, 0x4414, 0x4415,
            0x4440, 0x4441, 0x4444, 0x4445, 0x4450, 0x4451, 0x4454, 0x4455,
            0x4500, 0x4501, 0x4504, 0x4505, 0x4510, 0x4511, 0x4514, 0x4515,
            0x4540, 0x4541, 0x4544, 0x4545, 0x4550, 0x4551, 0x4554, 0x4555,
            0x5000, 0x5001, 0x5004, 0x5005, 0x5010, 0x5011, 0x5014, 0x5015,
            0x5040, 0x5041, 0x5044, 0x5045, 0x5050, 0x5051, 0x5054, 0x5055,
            0x5100, 0x5101, 0x5104, 0x5105, 0x5110, 0x5111, 0x5114, 0x5115,
            0x5140, 0x5141, 0x5144, 0x5145, 0x5150, 0x5151, 0x5154, 0x5155,
            0x5400, 0x5401, 0x5404, 0x5405, 0x5410, 0x5411, 0x5414, 0x5415,
            0x5440, 0x5441, 0x5444, 0x5445, 0x5450, 0x5451, 0x5454, 0x5455,
            0x5500, 0x5501, 0x5504, 0x5505, 0x5510, 0x5511, 0x5514, 0x5515,
            0x5540, 0x5541, 0x5544, 0x5545, 0x5550, 0x5551, 0x5554, 0x5555
    };
}
