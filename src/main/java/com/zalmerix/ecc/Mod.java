package com.zalmerix.ecc;

import java.math.BigInteger;

/**
 * This class represents elements of modular arithmetic.
 */

public abstract class Mod
{
    public abstract Mod add(Mod x1);

    public abstract Mod fromBigInteger(BigInteger i);

    public abstract Mod negate();

    public abstract Mod fromBytes(byte[] data);

    /**
     * Throwing UnsupportedModException here makes the factory try the next implementation.
     */
    public abstract void initialize(byte[] params) throws UnsupportedModException;

    public abstract Mod inverse();

    public abstract Mod subtract(Mod x1);

    public abstract Mod square();

    public abstract Mod squareRoot();

    public abstract Mod multiply(Mod x1);

    public abstract BigInteger toBigInteger();

    public abstract byte[] toBytes();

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
        // The bit length is rounded up to whole bytes; for example 255 bits gives 32 bytes.
        int stop = (bitLength + 7) / 8;
        byte[] newData = new byte[stop];
        // Truncation drops the most significant bytes; padding adds leading zeros.
        if (stop < data.length)
            System.arraycopy(data, data.length - stop, newData, 0, stop);
        else
            System.arraycopy(data, 0, newData, stop - data.length, data.length);
        return newData;
    }

    public abstract Mod cube();
}
