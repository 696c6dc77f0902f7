package com.zalmerix.ecc;

import java.math.BigInteger;

/**
 * This class represents finite field elements.
 */


public abstract class FF
{
    public abstract FF add(FF x1);

    public abstract FF inverse();

    public abstract FF fromBytes(byte[] data);

    /**
     * Throws UnsupportedFFException when this class cannot handle the size and basis, which makes
     * the factory try the next one.
     */
    public abstract void initialize(byte[] params, byte[][] base) throws UnsupportedFFException;

    public abstract FF square();

    public abstract FF multiply(FF x1);

    public abstract FF negate();

    public abstract FF squareRoot();

    public abstract FF subtract(FF x1);

    public abstract BigInteger toBigInteger();

    public abstract byte[] toBytes();

    public abstract FF cube();

    /**
     * This method either removes the most significant bytes or pads
     * with leading zero bytes so that the data matches the
     * bit length requested.
     * @param data the input data.
     * @param bitLength the requested bit length.
     * @return the transformed data.
     */

    public static byte[] fitToBitLength(byte[] data, int bitLength)
    {
        // The bit length is rounded up to whole bytes; for example 163 bits gives 21 bytes.
        int stop = (bitLength + 7) / 8;
        byte[] newData = new byte[stop];
        // Longer input keeps its low-order bytes; shorter input is left-padded with zeros, so the
        // value is kept.
        if (stop < data.length)
            System.arraycopy(data, data.length - stop, newData, 0, stop);
        else
            System.arraycopy(data, 0, newData, stop - data.length, data.length);
        return newData;
    }
}
