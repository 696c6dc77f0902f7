package com.zalmerix.tls.provider.mac;

import com.zalmerix.tls.provider.Mac;

import java.security.Key;

/**
 * This class implements a NULL for use
 * with no MAC algorithm defined.
 */
public final class NullMac extends Mac
{
    /**
     * Creates a new NullMac instance.
     */
    public NullMac()
    {
    }

    /**
     * Get the length of the MAC, which is always 0.
     */
    public final int getMacLength()
    {
        // A null MAC adds no bytes to a record.
        return 0;
    }

   /**
    * Does nothing; no key is used.
    */
    public final void init(Key key)
    {
    }

    /**
     * Ignores the specified byte.
     *   @param input input byte
     */
    public final void update(byte input)
    {
    }


    /**
     * Ignores the bytes in the input buffer.
     * @param input buffer
     * @param offset in the buffer
     * @param length in bytes
     */
    public final void update(byte[] input, int offset, int length)
    {
    }


    /**
     * Ignores the bytes in the input buffer.
     * @param input buffer
     */
    public final void update(byte[] input)
    {
    }

    /**
     * Calculate the final NULL MAC
     * @return empty byte array
     */
    public final byte[] doFinal()
    {
        return new byte[0];
    }


    /**
     * Perform no action which leaves the instance ready for the next
     * update to its digest.
     */
    public final void reset()
    {
    }

    /**
     * Returns this instance, as it holds no state.
     * @return this instance
     */
    public final Object clone()
    {
        // With no state to copy, sharing one instance is equivalent to a copy.
        return this;
    }
}
