package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.FFFactory;
import com.zalmerix.ecc.NoSuchECTypeException;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.F2mParams;
import com.zalmerix.ecc.interfaces.FpParams;
import com.zalmerix.ecc.interfaces.PointParams;

/**
 *         <p>This class represents an elliptic curve point. The field
 *         type is taken from the ECParams; it is the user's
 *         responsibility to provide an ECParams object whose type
 *         matches the data given. A mismatch shows itself in the
 *         form of ClassCastExceptions.
 *         </p>
 */

public class PointSpec implements PointParams {

    private FF affineX, affineY; // x and y coordinates
    private ECParams curveParams; // params for the curve

    /** ctor. Takes x & y as bigendian byte arrays */
    public PointSpec( byte[] x, byte[] y, ECParams params ) {
        // The field factory is built from curveParams, so the params must be assigned before
        // createFactory is called.
        curveParams = params;
        // assumes curveParams is already set up.
        FFFactory field = createFactory();
        affineX = field.fromBytes( x );
        affineY = field.fromBytes( y );
    }

    /**
     * Ctor. Takes point in compressed or uncompressed form and decodes
     * to x & y coords.
     */
    public PointSpec( byte[] point, int offset, int len, ECParams params ) {
        // The encoded form must be non-null; decodePoint checks the curve equation and throws
        // IllegalArgumentException if the point is not on the curve.
        if ( point==null ) throw new IllegalArgumentException( "encoded form cannot be null." );
        curveParams = params;
        decodePoint( point, offset, len );
    }

    /** overrides Object.equals. */
    public boolean equals( Object o ) {
        // Only the coordinates are compared; two points with equal X and Y are equal even if they
        // hold different ECParams objects.
        if ( o instanceof PointSpec ) {
            PointSpec otherPoint = (PointSpec)o;
            return affineX.equals( otherPoint.affineX ) && affineY.equals( otherPoint.affineY );
        } else return false;
    }

    /** Decodes an encoded point on the same curve.
     * @see com.zalmerix.ecc.interfaces.PointParams#getDecoded(byte[],
     * int, int) */
    public PointParams getDecoded( byte[] input, int offset, int len ) {
        if ( input==null ) throw new NullPointerException( "input is null." );
        // The decoded point reuses this point's curve parameters, so the input must be encoded for
        // the same curve.
        return new PointSpec( input, offset, len, curveParams );
    }

    public byte[] getEncoded( int type ) {
        // type 2 is compressed (X only), type 6 is uncompressed with the
        // Y parity in the first byte, anything else is uncompressed.
        int len = (curveParams.getSize() + 7) >>> 3; // byte length of one coordinate
        if ( type != 2 ) {
            len <<= 1;
        }
        len++; // +1 for the format byte
        byte[] result = new byte[len];
        // set the format byte
        if ( type == 2 ) {
            // The low bit of the format byte carries the parity from isYOdd, which decodePoint
            // reads back as "bit".
            result[0] = (byte)(isYOdd()?3:2);
        } else if ( type == 6 ) {
            result[0] = (byte)(isYOdd()?7:6);
        } else result[0] = 4;
        byte[] coord = affineX.toBytes();
        System.arraycopy( coord, 0, result, 1, coord.length );
        if ( type != 2 ) {
            coord = affineY.toBytes();
            // Y is written directly after X. This relies on X having the same byte length as Y.
            System.arraycopy( coord, 0, result, 1+coord.length, coord.length );
        }
        return result;
    }

    /** Creates an FFFactory object from curveParams. */
    private FFFactory createFactory() {
        FFFactory result;
        byte[] prime = null;
        byte[][] poly = null;
        try {
            if ( curveParams instanceof FpParams ) {
                // Fp fields are configured from the prime alone; poly stays null.
                result = FFFactory.a( "FP" );
                prime = ((FpParams)curveParams).getPrime();
            } else if ( curveParams instanceof F2mParams ) {
                result = FFFactory.a( "F2M" );
                // convert the size & poly params to big-endian bytes.
                int t = curveParams.getSize();
                // The F2m field size is passed as a 4-byte big-endian integer. For example, 163
                // becomes 00 00 00 A3.
                prime = new byte[]{
                                   (byte)(t>>>24),
                                   (byte)(t>>>16),
                                   (byte)(t>>>8),
                                   (byte)(t)
                };
                // Each basis exponent is encoded the same 4-byte way. A null basis leaves poly
                // null.
                int[] temp = ((F2mParams)curveParams).getBasis();
                if ( temp != null ) {
                    poly = new byte[temp.length][];
                    for ( int i = 0; i < temp.length; i++ ) {
                        t = temp[i];
                        poly[i] = new byte[]{
                                             (byte)(t>>>24),
                                             (byte)(t>>>16),
                                             (byte)(t>>>8),
                                             (byte)(t)
                        };
                    } // for
                } // if poly != null
            } else throw new NoSuchECTypeException( "unknown ec type." );
            result.setParameters( prime, poly );
        } catch ( Exception e ) {
            // Every failure, including an unknown parameter type, is reported as
            // IllegalArgumentException.
            throw new IllegalArgumentException( "no math classes." );
        }
        return result;
    }

    public byte[] getX() {
        return affineX.toBytes();
    }

    public byte[] getY() {
        return affineY.toBytes();
    }

    /**
     * Converts a big-endian byte array into an int array holding the
     * least significant 32 bits first. <B>SIDE EFFECT</B> the
     * output array is zero'd out first.
     */
    private void bytesToInts( byte[] in, int[] out ) {
        int i = 0;
        // The whole output array is cleared so words above the input's length read as zero.
        for ( int k = 0; k < out.length; k++ ) {
            out[k] = 0;
        }
        int j;
        // Four bytes at a time are taken from the end of the input into out[i]. This stops while 1
        // to 4 bytes remain at in[0..j].
        for ( j = in.length-1; j >= 4; ) {
            out[i] = ((int)in[j--]) & 0xFF;
            out[i] ^= (((int)in[j--]) & 0xFF) << 8;
            out[i] ^= (((int)in[j--]) & 0xFF) << 16;
            out[i] ^= (((int)in[j--]) & 0xFF) << 24;
            i++;
        }
        // The remaining bytes are folded in most significant first via fall-through. A 5-byte
        // input gives out[0] = bytes 1..4 and out[1] = in[0]. Empty input leaves j = -1 and
        // matches no case. out needs at least (in.length+3)/4 entries.
        switch ( j ) {
        case 3:
            out[i] = ((int)in[j-3]) & 0xFF;
        case 2:
            out[i] = (out[i] << 8) ^ (((int)in[j-2]) & 0xFF);
        case 1:
            out[i] = (out[i] << 8) ^ (((int)in[j-1]) & 0xFF);
        case 0:
            out[i] = (out[i] << 8) ^ (((int)in[j]) & 0xFF);
        }
    }

    /**
     * Solves z^2 + z = field in F2m by summing the repeated
     * fourth powers. Returns null if the sum is not a solution.
     */
    private FF sqrtF2m( FF field ) {
        // The loop adds one term per step of 2 up to the field size. The result is accepted only
        // if it passes the check on the final lines.
        FF sum = field;

        FF value = field;
        for ( int k = 2; k < curveParams.getSize(); k += 2 ) {
            value = value.squareRoot().squareRoot();
            sum = sum.add( value );
        }
        if ( sum.squareRoot().add( sum ).equals( field ) ) {
            return sum;
        } else return null;
    } // sqrtF2m

    /**
     * Derives a new candidate element from field by stepping a shift
     * register over its bytes. Used by sqrtFp.
     */
    private FF mulByX( FF field ) {
        // The element must encode to at least 4 bytes, since the lowest 4 are read
        // unconditionally.
        byte[] array = field.toBytes();

        // start at the least significant int
        int temp = ((int)array[array.length-4]) &0xFF;
        temp = ((temp << 8) ^ (((int)array[array.length-3]) & 0xFF));
        temp = ((temp << 8) ^ (((int)array[array.length-2]) & 0xFF));
        temp = ((temp << 8) ^ (((int)array[array.length-1]) & 0xFF));

        // A zero low word would make the register below stay at zero, so it is replaced by a fixed
        // non-zero seed.
        if ( temp == 0 ) temp = 0x55555555;

        int t2;
        int index = array.length;
        // The register steps once per 4-byte group from the least significant end, overwriting
        // that group. The next step depends on the previous output.
        while ( index >= 4 ) {
            if ( (temp & 0x80000000 ) != 0 ) {
                t2 = (temp << 1) ^ 0xD75834BB;
            } else t2 = (temp << 1);
            array[index-1] = (byte)t2;
            array[index-2] = (byte)(t2 >>> 8);
            array[index-3] = (byte)(t2 >>> 16);
            array[index-4] = (byte)(t2 >>> 24);
            index -= 4;
            temp = t2;
        } // while
        if ( (temp & 0x80000000 ) != 0 ) {
            t2 = (temp << 1) ^ 0xD75834BB;
        } else t2 = (temp << 1);
        // Leftover high bytes (fewer than 4) are filled from one final step, least significant
        // first, via fall-through.
        switch ( index ) {
        case 3:	array[index--] = (byte)t2;
        t2 >>>= 8;
        case 2: array[index--] = (byte)t2;
        t2 >>>= 8;
        case 1: array[index--] = (byte)t2;
        t2 >>>= 8;
        case 0: array[index] = (byte)t2;
        }
        return field.fromBytes( array );
    } // mulByX

    /**
     * Writes an int array, least significant 32 bits first, into
     * the output as a big-endian byte array.
     */
    private void intsToBytes( int[] in, byte[] out ) {
        int i = 0;
        int j;
        // This is the inverse of bytesToInts. out is filled from its end, 4 bytes per int, then
        // the leftover 1 to 4 high bytes come from the next int.
        for ( j = out.length-1; j >= 4; ) {
            out[j--] = (byte)(in[i]);
            out[j--] = (byte)(in[i] >>> 8);
            out[j--] = (byte)(in[i] >>> 16);
            out[j--] = (byte)(in[i] >>> 24);
            i++;
        }
        int temp = in[i];
        switch ( j ) {
        case 3:	out[j--] = (byte)(temp);
        temp >>>= 8;
        case 2: out[j--] = (byte)(temp);
        temp >>>= 8;
        case 1:
            out[j--] = (byte)(temp);
            temp >>>= 8;
        case 0:
            out[j--] = (byte)(temp);
        }
    }

    /**
     * Decodes a point given in compressed (0x02/0x03), uncompressed
     * (0x04) or uncompressed-with-parity (0x06/0x07) form. For
     * compressed points Y is recovered from X. Every decoded point is
     * checked against the curve equation; an invalid point throws.
     */
    private void decodePoint( byte[] encoded, int offset, int max ) {
        if ( encoded == null ) {
            throw new IllegalArgumentException( "null input." );
        }
        // 0: compressed, 1: uncompressed, 2: uncompressed with parity
        int form;
        // The first byte selects the form. Any other value is rejected before the length is
        // computed.
        switch ( encoded[offset] ) {
        case 0x02:
        case 0x03:
            form = 0;
            break;
        case 0x04:
            form = 1;
            break;
        case 0x06:
        case 0x07:
            form = 2;
            break;
        default:
            form = -1;
        }
        if ( form == -1 )
            throw new IllegalArgumentException( "wrong pt compression format" );
        // For compressed and parity forms, the low bit of the format byte selects which of the two
        // Y candidates is used.
        int bit = encoded[offset] & 1;
        // This is the required total length including the format byte. For size 163 it is 22 bytes
        // compressed and 43 otherwise; max must be at least this.
        int len = (((curveParams.getSize() + 7) >>> 3) +
                   ((form==0)?0:
                    ((curveParams.getSize()+7)>>>3)))+1;
        // +1 for the format byte
        if ( len > max ) {
            throw new IllegalArgumentException( "insufficient input length." );
        }
        len = (curveParams.getSize() + 7) >>> 3; // byte len of X
        // The offset now points at X; Y, when present, starts len bytes later.
        offset++;
        byte[] temp = new byte[len];

        System.arraycopy( encoded, offset, temp, 0, len );
        // create the FF in copy with params setup correctly.
        affineX = createFactory().fromBytes( temp );

        // now let's do the y coord
        if ( form == 0 ) {
            FF Y, XplusA, Y2;
            boolean valid = true;
            if ( curveParams instanceof FpParams ) {
                FF x2 = affineX.squareRoot();
                XplusA = x2.add( x2.fromBytes( curveParams.getA() )).multiply( affineX );
                Y2 = XplusA.add( XplusA.fromBytes( curveParams.getB() ));

                Y = sqrtFp( Y2 );
                // There is no root for the computed right-hand side, so X is not on the curve.
                if ( Y == null ) throw new IllegalArgumentException( "bad Fp point." );

                byte[] field = Y.toBytes();
                // The candidate is kept when its last-byte parity matches the bit from the format
                // byte; otherwise the other candidate is derived from it.
                if ( bit == (((int)field[field.length-1])&1)) {
                    affineY = Y;
                } else {
                    affineY = Y.cube().subtract( Y );
                }

                Y = affineY.squareRoot();
                // The chosen Y is rechecked against the right-hand side before the point is
                // accepted.
                valid = Y.equals( Y2 );
            } else { // F2m
                FF x = affineX.squareRoot();
                FF z = null;
                try {
                    // A failure here is reported as a bad point rather than propagating the
                    // runtime exception.
                    z = x.square();
                } catch ( RuntimeException re ) {
                    throw new IllegalArgumentException( "bad F2m point." );
                }
                FF B = z.multiply( z.fromBytes( curveParams.getB() ));
                XplusA = B.add( B.fromBytes( curveParams.getA() ) ).add( affineX );

                Y = sqrtF2m( XplusA );
                if ( Y == null ) throw new IllegalArgumentException( "bad F2m point." );
                byte[] field = Y.toBytes();
                // In F2m the parity is compared on the solution of the reduced equation, before it
                // is scaled by X below.
                if ( bit != (((int)field[field.length-1]&1))) {
                    affineY = Y.add( Y.negate() );
                } else {
                    affineY = Y;
                }
                // check that the chosen Y is possible for the given X.
                z = XplusA.multiply( x );
                affineY = affineY.multiply( affineX );
                XplusA = affineX.add( affineY );
                XplusA = XplusA.multiply( affineY );
                valid = XplusA.equals( z );
            }
            if ( !valid ) throw new IllegalArgumentException( "invalid point." );
        } else {
            // y is all that is left, offset already appropriately - len is byte len of X;
            byte[] temp2 = new byte[len];
            // Y is read from directly after X, at the offset already advanced past the format
            // byte.
            System.arraycopy( encoded, offset+len, temp2, 0, len );
            affineY = affineX.fromBytes( temp2 );
            // check that the given X and Y satisfy the curve equation.
            FF x2 = affineX.squareRoot();
            FF rhs, lhs;
            if ( curveParams instanceof FpParams ) {
                rhs = x2.add( x2.fromBytes( curveParams.getA() )).multiply( affineX ).add( x2.fromBytes( curveParams.getB() ));
                lhs = affineY.squareRoot();
            } else { // F2m
                rhs = affineX.add( x2.fromBytes( curveParams.getA() )).multiply( x2 ).add( x2.fromBytes( curveParams.getB() ));
                lhs = affineX.add( affineY ).multiply( affineY );
            }
            // Both explicit forms are accepted only if the curve equation holds; the parity byte
            // of form 6/7 is not compared with Y.
            if ( !lhs.equals( rhs ) ) throw new IllegalArgumentException( "invalid point." );
        } // form == 0
    } // decodePoint

    /**
     * Square root in Fp. The method depends on the prime: one
     * exponentiation for p = 3 mod 4, up to two for p = 5 mod 8, and
     * otherwise a search over candidates from mulByX using an
     * exponentiation in a quadratic extension. Returns null when the
     * input has no root.
     */
    private FF sqrtFp( FF input ) {
        FF negxTwo = input.negate().add( input.negate() );
        FF xDouble = negxTwo.add( negxTwo );
        byte[] field = ((FpParams)curveParams).getPrime();
        // The prime is held as ints, least significant first, so shorts[0]&3 and shorts[0]&7 are
        // its low bits.
        int[] shorts = new int[(field.length+3)/4];
        byte[] temp;
        int i, k;
        k = shorts.length;
        bytesToInts( field, shorts );
        if ( (shorts[0]&3) == 3 ) {
            for ( i = 0; i < k-1; i++ ) {
                // A multi-word right shift by 2. In Java, << -2 shifts by 30, because only the low
                // 5 bits of the distance are used. For p = 23, 23&3 == 3 and the shifted value is
                // 5.
                shorts[i] = (shorts[i]>>>2)^(shorts[i+1]<<-2);
            }
            shorts[i] >>>= 2;
            intsToBytes( shorts, field );
            temp = input.negate().add( input.fromBytes( field )).toBytes();
            bytesToInts( temp, shorts );
            FF value = input.negate();
            for ( i = curveParams.getSize()-2; i >= 0; i-- ) {
                value = value.squareRoot();
                if ( (shorts[i/32]&(1<<(i%32))) != 0 ) {
                    value = value.multiply( input );
                }
            }
            // Any returned value is checked against the input. A failed check means the input has
            // no root, so null is returned.
            if ( !value.squareRoot().equals( input )) {
                // input is a non-residue.
                return null;
            }
            return value;
        } else if ( (shorts[0]&7) == 5 ) {
            for ( i = 0; i < k-1; i++ ) {
                // This is the same multi-word shift by 3, with << -3 meaning << 29. For p = 13,
                // 13&7 == 5 and the shifted value is 1.
                shorts[i] = (shorts[i]>>>3)|(shorts[i+1]<<-3);
            }
            shorts[i] >>>= 3;
            intsToBytes( shorts, field );
            temp = input.negate().add( input.fromBytes( field )).toBytes();
            bytesToInts( temp, shorts );
            FF value = input.negate();

            for ( i = curveParams.getSize()-4; i >= 0; i-- ) {
                value = value.squareRoot();
                if ( (shorts[i/32]&(1<<(i%32))) != 0 ) {
                    value = value.multiply( input );
                }
            }
            // The first candidate failed, so a second correction is tried before giving up.
            if ( !value.squareRoot().equals( input )) {
                FF temp2 = input.negate();

                intsToBytes( shorts, temp );
                temp = input.fromBytes( temp ).subtract( temp2 ).toBytes();
                bytesToInts( temp, shorts );
                for ( i = curveParams.getSize()-4; i >= 0; i-- ) {
                    temp2 = temp2.squareRoot();
                    if ( (shorts[i/32]&(1<<(i%32))) != 0 ) {
                        temp2 = temp2.multiply( xDouble );
                    }
                }
                value = value.multiply( temp2.multiply( negxTwo ) );
                if ( !value.squareRoot().equals( input )) {
                    return null;
                } else return value;
            } else {
                return value;
            }
        } else {
            for ( i = 0; i < k-1; i++ ) {
                // This is a one-bit multi-word shift, with << -1 meaning << 31.
                shorts[i] >>>= 1;
                shorts[i] |= (shorts[i+1]<<-1);
            }
            shorts[i] >>>= 1;
            intsToBytes( shorts, field );
            temp = input.negate().add( input.fromBytes( field )).toBytes();
            bytesToInts( temp, shorts );
            int discrete = 0;
            FF candidate = input;
            FF check;
            do {
                // Each pass derives a fresh candidate from the previous one, so the loop tries a
                // different candidate every time.
                candidate = mulByX( candidate );
                // result + coeff * w in the extension, starting from its unit
                FF coeff = input.cube();
                FF result = input.negate();
                for ( i = curveParams.getSize()-1; i >= 0; i-- ) {
                    FF nextCoeff = result.multiply( negxTwo ).add( coeff.multiply( candidate ) ).multiply( coeff );
                    FF coeffSquared = coeff.squareRoot();
                    coeff = nextCoeff;
                    FF product = coeffSquared.multiply( input );
                    result = result.squareRoot().subtract( product );
                    if ( (shorts[i/32]&(1<<(i%32))) != 0 ) {
                        FF shifted = coeff.multiply( candidate ).add( result );
                        FF scaled = coeff.multiply( input );
                        result = input.cube().subtract( scaled );
                        coeff = shifted;
                    }
                }
                check = result.squareRoot();
                if ( check.equals( input )) {
                    return result;
                }
                // The root-existence test runs only on the first failed pass. A non-residue
                // returns null here instead of looping without end.
                if ( discrete == 0 ) {
                    // once only: test whether the input has a root at all
                    discrete = 1;
                    FF unit = input.negate();
                    intsToBytes( shorts, temp );
                    byte[] exponent = input.fromBytes( temp ).subtract( unit ).toBytes();
                    bytesToInts( exponent, shorts );
                    FF power = input;
                    for ( i = curveParams.getSize()-3; i >= 0; i-- ) {
                        power = power.squareRoot();
                        if ( (shorts[i/32]&(1<<(i%32))) != 0 ) {
                            power = power.multiply( input );
                        }
                    }
                    // shorts is restored to the exponent used by the main loop before the next
                    // candidate is tried.
                    intsToBytes( shorts, exponent );
                    temp = input.fromBytes( exponent ).add( unit ).toBytes();
                    bytesToInts( temp, shorts );
                    if ( !power.equals( input.negate() )) {
                        return null;
                    }
                }
            } while ( !check.equals( input ));
            return null;
        }
    } // sqrtFp

    public String toString() {
        return new StringBuffer( "[ X: " ).append( affineX.toString()).append( " Y: " ).append( affineY.toString()).append( " ] " ).toString();
    }

    /** Works for both F2m and Fp. */
    private boolean isYOdd() {
        byte[] temp;
        if ( curveParams instanceof FpParams ) {
            temp = affineY.toBytes();
        } else { // F2m
            // For F2m this case returns false before any parity is computed from the coordinates.
            if ( affineX.equals( affineX.cube())) {
                return false;
            }
            temp = affineX.square().
                   multiply( affineY ).toBytes ();
        }
        // For Fp, the parity is the low bit of Y's last byte, matching what decodePoint compares.
        return (temp[temp.length-1]&1) == 1;
    }

}
