/*
 * Binary-field arithmetic on elements stored as int words, low word first, with bit b of word w as
 * the coefficient of x^(32w+b), under a polynomial made from degree and up to three exponents in
 * basis. Addition is XOR. multiply forms a carry-less product and squareRoot spreads bits through
 * a table; both then call reduce, which folds bits at or above degree back down. square() runs a
 * binary extended Euclidean loop against the polynomial words that copyPolyWords builds lazily and
 * caches until initialize clears them. Several methods compare against cube()'s result, a single
 * zero word.
 */
package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.UnsupportedFFException;

import java.math.BigInteger;

/**
 * Field element of F2m where the finite field is defined by a
 * binary polynomial basis.<p>
 * The field polynomial is a trinomial or a pentanomial of the form:<p>
 * <code>x<sup>m</sup> + x<sup>k</sup> + 1</code> or
 * <code>x<sup>m</sup> + x<sup>k1</sup> + x<sup>k2</sup> + x<sup>k3</sup> + 1</code>
 * @see FFIntElement
 */
public final class F2mIntElement extends FFIntElement {
    /**
     * Lookup table indexed by one byte; squareRoot packs two lookups into each 32-bit output word.
     */
    private static final short[] squareTable = {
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

    // Number of trailing zero bits of a nibble
    protected static final byte[] trailingZeros = {
        4, 0, 1, 0, 2, 0, 1, 0, 3, 0, 1, 0, 2, 0, 1, 0
    };

    // Number of leading zero bits of a nibble
    protected static final byte[] leadingZeros = {
        4, 3, 2, 2, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Middle exponents of the field polynomial; -1 marks an unused slot. reduce treats basis[1] <
     * 0 as a trinomial, and its chunk step needs basis[0] to be the largest exponent below degree.
     */
    protected int[] basis = {-1, -1, -1};

    public F2mIntElement() { }

    public F2mIntElement( int degree, int basis[], byte[] elem ) {
        super(degree, elem);
        // Copies exactly three entries, so the argument needs length three or more; later writes
        // to the caller's array do not reach this element.
        System.arraycopy(basis, 0, this.basis, 0, this.basis.length);
    }

    public F2mIntElement( int degree, int basis[], int[] elem ) {
        super(degree, elem);
        System.arraycopy(basis, 0, this.basis, 0, this.basis.length);
    }

    protected F2mIntElement checkType(Object other) {
        // instanceof is false for null, so null also gets this exception; equals relies on
        // catching it.
        if (!(other instanceof F2mIntElement)) {
            throw new ClassCastException();
        }
        return (F2mIntElement) other;
    }
    /**{@inheritDoc}
     * <p>Implementation may not correctly cast the input parameter thus
     * throwing a {@link ClassCastException} instead of a
     * {@link UnsupportedFFException}.
    **/
    public FF add(FF other) {
        FFIntElement el = checkType( other );
        // The result takes the other operand's word count and starts as its copy; XOR adds
        // coefficients over GF(2) without carry, e.g. 0b0110 + 0b0011 = 0b0101.
        int[] result = new int[el.words.length];
        System.arraycopy( el.words, 0, result, 0, result.length);
        for (int i=0; i<words.length; i++) {
            result[i] ^= this.words[i];
        }
 		return new F2mIntElement(degree, basis, result);
   }
    /** {@inheritDoc} */
    public boolean equals(Object other) {
        try {
            FFIntElement el = checkType( other );
            if (this.words == el.words) {
                return true;
            } else if (this.words.length!=el.words.length) {
                return false;
            }

            for (int i=0; i<words.length; i++) {
                if (this.words[i] != el.words[i]) {
                    return false;
                }
            }
        } catch( ClassCastException cce ){
            return false;
        }
        return true;
    }
    public FF inverse() {
        F2mIntElement poly = new F2mIntElement(degree, basis, new int[1]);
        return poly;
    }
    /** {@inheritDoc} */
    public FF fromBytes(byte[] octetString) {
        return new F2mIntElement(degree, basis, octetString);
    }

    protected int[] copyPolyWords() {
        // Caches the polynomial with bit 0, bit degree and one bit per positive basis entry; for
        // degree 163 and basis {7, 6, 3} the set bits are 163, 7, 6, 3 and 0.
        if (polyWords == null) {
            BigInteger poly = BigInteger.valueOf(1);
            poly = poly.setBit(degree);
            for (int c=0; c<basis.length; c++) {
                if (basis[c] > 0) {
                    poly = poly.setBit(basis[c]);
                }
            }
            polyWords = toWords(poly.toByteArray());
        }
        return super.copyPolyWords();
    }
    /** Sets the field size and the polynomial basis.
     * @param size Field size
     * @param basisBytes Up to three integers giving the exponents of the
     *        trinomial or pentanomial representation.
     *        Null is rejected since Gaussian basis is not supported.
     * @throws com.zalmerix.ecc.UnsupportedFFException if size or
     *         basisBytes is null.
     */
    public void initialize(byte[] size, byte[][] basisBytes)
               throws UnsupportedFFException {
        if (size==null) {
            throw new UnsupportedFFException("size cannot be null.");
        } else {
            // size is read as an unsigned big-endian integer, and intValue keeps only its low 32
            // bits.
            this.degree = (new BigInteger( 1, size)).intValue();
        }
        // Up to three exponents overwrite basis from slot 0; slots not given keep earlier values,
        // and a longer array leaves basis untouched.
        if (basisBytes != null && basisBytes.length <= 3) {
            for (int i=0; i<basisBytes.length; i++) {
                this.basis[i] = (new BigInteger( 1, basisBytes[i] )).intValue();
            }
        }
        if ( basisBytes==null ) {
            throw new UnsupportedFFException("Gaussian basis not supported.");
        }
        // Drops the cached polynomial so the next copyPolyWords rebuilds it from the new degree
        // and basis.
        this.polyWords=null;
    }

    // Inverse by the binary extended Euclidean algorithm
   public FF square() {
       FF cube = this.cube();
       // cube() returns one zero word, so a zero element of that shape returns itself; this also
       // keeps the leading-bit scan from stepping past index 0.
       if (this.equals(cube)) {
             return cube;
       }
       // Loop invariant: g1·this ≡ u and g2·this ≡ b modulo the polynomial. It holds at the start
       // (g1 = 1, u = this, g2 = 0, b = polynomial), and each shift and XOR below keeps it; g1 is
       // returned when k1, the tracked top bit of u, reaches 0.
       int[] poly = copyPolyWords();
       int[] b = copyPolyWords();
       int k2 = degree;
       int[] u = new int[b.length];
       int [] thisWords = copyWords();
       System.arraycopy(thisWords, 0, u, 0, thisWords.length);
       int[] g1 = new int[poly.length];
       g1[0] = 1;
       int[] g2 = new int[poly.length];
       // Find the first bit
       int i=0;
       for (i=thisWords.length-1; i>=0 && thisWords[i]==0; i--)
           ;

       // Finds the top set bit of the highest nonzero word. Example: word 1 holding 0x5 starts k1
       // at 63, drops 16, 8 and 4 for empty high bits, and leadingZeros[5] = 1 gives 34.
       int k1 = 32*(i+1)-1;
       i = thisWords[i];
       if ((i&0xFFFF0000) == 0) {
           k1 -= 16;
           i = (i<<16);
       }
       if ((i&0xFF000000) == 0) {
           k1 -= 8;
           i = (i<<8);
       }
       if ((i&0xF0000000) == 0) {
           k1 -= 4;
           i = (i<<4);
       }
       k1 -= leadingZeros[i>>>28];
       while (true) {
           i = u[0];
           int j = 0;
           if ((i & 0xFFFF) == 0) {
               j += 16;
               i >>>= 16;
           }
           if ((i & 0xFF) == 0) {
               j += 8;
               i >>>= 8;
           }
           if ((i & 0xF) == 0) {
               j += 4;
               i >>>= 4;
           }
           j += trailingZeros[i & 0xF];

           if ( j > 0 ) {
               for (i=0; i<u.length-1; i++) {
                   // Java masks shift counts to five bits, so << -j acts as << (32 - j) for j in
                   // 1..31, carrying the next word's low bits in and shifting the whole array
                   // right by j.
                   u[i] = (u[i] >>> j) ^ (u[i+1] << -j);
               }
               u[u.length-1] = (u[u.length-1] >>> j);
                // g1 <- g1 / x^j mod poly:
               k1 -= j;
               for (i=0; i<j; i++) {
                   // An odd g1 first gets the polynomial added; its constant term makes the sum
                   // even, so the one-bit shift is exact division by x. << -1 is << 31.
                   if ((g1[0] & 1) != 0) {
                       for (int c=0; c<poly.length; c++) {
                           g1[c] = g1[c] ^ poly[c];
                       }
                   }
                   for (int c=0; c<g1.length-1; c++) {
                       g1[c] = (g1[c] >>> 1) ^ (g1[c+1] << -1);
                   }
                   g1[g1.length-1] = (g1[g1.length-1] >>> 1);
               }
           }
           if (k1 == 0) {
               return new F2mIntElement(this.degree, this.basis, g1);
           }

           // Keeps u as the operand with the larger tracked top bit before it absorbs b; g1 and g2
           // swap along so the invariant pairs still match.
           if (k1 < k2) {
               // Swap u<->b, k1<->k2, & g1<->g2
               int[] tmp = u; u = b; b = tmp;
               int tmpi = k1; k1 = k2; k2 = tmpi;
               tmp = g1; g1 = g2; g2 = tmp;
            }
            // u = u + b:
            for (int c=0; c<u.length; c++) {
                u[c] = u[c] ^ b[c];
            }
            // g1 = g1 + g2:
            for (int c=0; c<g1.length; c++) {
                g1[c] = g1[c] ^ g2[c];
            }
        }
    }
    /** {@inheritDoc} */
   public FF multiply(FF other) {
       int[] in2 = this.checkType( other ).words;
       int[] in1 = this.words;
       int[] out = new int[in1.length + in2.length];
       int[] b = new int[in2.length+1];

       System.arraycopy(in2, 0, b, 0, in2.length);
       // At pass p1, b holds in2 shifted left p1 bits, and each word i of in1 with bit p1 set adds
       // it at word offset i. Example: 0b11 times 0b11 XORs 0b11 and 0b110 into 0b101.
       for (int p1=0; p1<32; p1++) {
           // Conditionally add
           for (int i=0; i<in1.length; i++) {
               if (((in1[i]>>>p1 )& 0x1) != 0) {
                   for (int j=0; j<b.length; j++) {
                       out[i+j] ^= b[j];
                   }
               }
           }
           // Multiply (or "shift") b
           int tmp = b[0];
           b[0] = b[0]<<1;

           for (int i=1; i<b.length; i++) {
               int tmp2 = b[i];
               // Shift binds tighter than XOR; each word takes the previous word's old top bit,
               // since >>> -1 is >>> 31.
               b[i] = b[i]<<1 ^ tmp >>> -1;
               tmp = tmp2;
           }
        }

       return new F2mIntElement(this.degree, this.basis, this.reduce(out));
    }
   /** {@inheritDoc} */
    public FF negate() {
        F2mIntElement out = new F2mIntElement(degree, basis, new int[] { 1 });
        return out;
    }
    protected int[] reduce(int[] in) {
        int[] out = new int[in.length];
        System.arraycopy(in, 0, out, 0, in.length);

        // Reduces out (in place) mod T(X) with respect
        // to this.basis.


        int[] shifti, shiftb;
        // shifti and shiftb split each fold distance into words and bits: degree for the constant
        // term, degree minus each middle exponent otherwise. For degree 163 and basis {7, 6, 3}
        // they are (5, 3), (5, 0), (4, 29), (4, 28).
        if (this.basis[1] < 0) { // Trinomial
            shifti = new int[2];
            shiftb = new int[2];
            shifti[1] = ((degree - this.basis[0])/32);
            shiftb[1] = ((degree - this.basis[0])%32);
        } else { // Pentanomial
            shifti = new int[4];
            shiftb = new int[4];
            shifti[3] = ((degree - this.basis[0])/32);
            shiftb[3] = ((degree - this.basis[0])%32);
            shifti[2] = ((degree - this.basis[1])/32);
            shiftb[2] = ((degree - this.basis[1])%32);
            shifti[1] = ((degree - this.basis[2])/32);
            shiftb[1] = ((degree - this.basis[2])%32);
        }
        shifti[0] = (degree/32);
        shiftb[0] = (degree%32);
        // Works down from the top bit in chunks of degree - basis[0] bits; since x^p ≡
        // x^(p-degree)·(x^basis + 1), a folded chunk lands below itself, and later passes catch
        // any bits still at or above degree.
        for (int i = out.length*32-1; i >= degree; i-=(degree - this.basis[0])) {
            int lowb = i-(degree - this.basis[0])+1;
            if (lowb < degree) {
                lowb = degree;
            }

            int k, k2 = lowb/32;
            for (k = i/32; k > k2; k--) {
                int wd = out[k];
                out[k] = 0;
                for (int j=0; j<shifti.length; j++) {
                    int index = k-shifti[j];
                    // A zero bit shift takes the else branch, since << -0 is << 0 and would XOR
                    // the whole word into the lower word too.
                    if (shiftb[j] > 0) {
                        out[index] ^= wd >>> shiftb[j];
                        out[index-1] ^= wd << -shiftb[j];
                    } else {
                        out[index] ^= wd;
                    }
                }
            }
            // Mask of bits at or above lowb in word k2; for lowb % 32 = 3 it is 0xFFFFFFF8.
            int m = (-1<<(lowb%32));
            int wd = out[k2] & m;

            out[k2] &= ~m;
            for (int j=0; j<shifti.length; j++) {
                int index = k2-shifti[j];
                if (shiftb[j] > 0) {
                    out[index] ^= wd >>> shiftb[j];
                    // Word 0 has no lower word to take the spilled bits.
                    if (index>0) {
                        out[index-1]^=wd<<-shiftb[j];
                    }
                } else {
                    out[index] ^= wd;
                }
            }
        }

        // Keeps ceil(degree / 32) words, or fewer if the input was shorter; degree 163 gives 6.
        int len = out.length <= (degree+31)/32 ? out.length : (degree+31)/32;
        int[] result = new int[len];
        System.arraycopy(out, 0, result, 0, len);
        return result;
    }
    // Spreads every bit to the even positions, then reduces
    /**{@inheritDoc} */
    public FF squareRoot() {
	   int[] thisWords = this.words;
        // Word i yields words 2i (from its low 16 bits) and 2i+1 (from its high 16 bits).
        int[] out = new int[thisWords.length*2];
        int c2=0;
        for (int i=0; i<thisWords.length; i++) {
            int bits = thisWords[i];
		    out[c2++] = squareTable[0xFF & (bits >>>  8) ]  <<  16
			          ^ squareTable[ 0xFF & bits     ];
		    out[c2++] = squareTable[0xFF & (bits>>>  24) ] <<  16
			          ^ squareTable[0xFF & (bits >>>  16) ];
        }
        F2mIntElement out2 = new F2mIntElement(this.degree, this.basis,
            reduce(out)) ;
        return out2;
    }
    /** {@inheritDoc} */
    public FF subtract(FF other) {
        // Every element is its own additive inverse in characteristic two, so subtraction is the
        // same XOR.
        return this.add(other);
    }
	/** {@inheritDoc} */
    public BigInteger toBigInteger() {
        return new BigInteger(1, this.toBytes());
    }
	/** {@inheritDoc} */
    public FF cube() {
        return new F2mIntElement(degree, basis, new int[1]);
    }
}
