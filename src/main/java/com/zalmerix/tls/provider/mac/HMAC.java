package com.zalmerix.tls.provider.mac;

import com.zalmerix.tls.provider.Mac;
import com.zalmerix.tls.provider.MessageDigest;

import java.security.Key;

/**
 * This class implements the TLS keyed Hashing for Message Authentication
 * scheme (HMAC) for use with a message digest of type MD5 or SHA1.  It
 * is defined in RFC 2104.
 *
 * The input to or output from HMAC may be a byte array or a single byte
 * and is in the same format as the input to underlying message digest
 */
public final class HMAC extends Mac
{
    /**
     * RFC 2104 inner and outer pad bytes, XORed into every byte of the block-sized key.
     */
    private static final byte ipadByte = (byte) 0X36;
    private static final byte opadByte = (byte) 0X5C;

    private byte[] ipad;
    private byte[] opad;
    /**
     * The inner pad is fed before the first data byte of each message; doFinal and reset set this
     * back so the next message starts with it again.
     */
    private boolean firstPad = true;
    private int blockLength;
    private MessageDigest digest;

    /**
     *   Create an HMAC instance and initialize it with a message digest and
     *   block length associated with that message digest as parameters.
     *   @param digest a pre-initialized instance of a message digest
     */
    public HMAC(MessageDigest digest, int blockLength)
    {
        this.digest = digest;
        this.blockLength = blockLength;
    }

    /**
     * Get the length of the HMAC, which is the length of the digest computed by
     * the underlying MessageDigest.  For example, if the HMAC is based on an
     * instance of MD5, the length is 16.
     */
    public final int getMacLength()
    {
        return digest.getDigestLength();
    }

   /**
    * Initialize the digest with a secret key that is used to generate the
    * inner and outer padding bytes
    */
    public final void init(Key key)
    {
        byte[] keyBytes = key.getEncoded();
        digest.reset();
        this.ipad = new byte[blockLength];
        this.opad = new byte[blockLength];
        // Keys longer than one block are replaced by their digest, e.g. a 100-byte key with a
        // 64-byte block becomes 16 bytes under MD5.
        if (keyBytes.length > blockLength)
        {
            keyBytes = digest.digest(keyBytes);
        }
        // Bytes past the key length stay zero, so short keys are zero-padded to blockLength before
        // the XOR.
        System.arraycopy(keyBytes, 0, ipad, 0, keyBytes.length);
        System.arraycopy(keyBytes, 0, opad, 0, keyBytes.length);
        for (int i=0; i<blockLength; i++)
        {
            ipad[i]  ^= HMAC.ipadByte;
            opad[i]  ^= HMAC.opadByte;
        }
    }

    /**
     * Update the digest using the specified byte.
     *   @param input input byte to update the digest.
     */
    public final void update(byte input)
    {
        if(firstPad)
        {
            digest.update(ipad);
            firstPad = false;
        }
        digest.update(input);
    }


    /**
     * Update the digest with the bytes in input buffer, starting at a specified
     * offset and for the specified length of data.
     * @param input buffer
     * @param offset in the buffer to start updating the digest
     * @param length in bytes to use for digest update
     */
    public final void update(byte[] input, int offset, int length)
    {
        if(firstPad)
        {
            digest.update(ipad);
            firstPad = false;
        }
        digest.update(input, offset, length);
    }


    /**
     * Update the digest with the bytes in input buffer starting at offset 0 for
     * the entire length of the buffer.
     * @param input buffer to use for updating the digest
     */
    public final void update(byte[] input)
    {
        if(firstPad)
        {
            digest.update(ipad);
            firstPad = false;
        }
        digest.update(input);
    }


    /**
     * Update the HMAC instance using the bytes remaining in the buffer
     * and after, calculate the final digest.  The padded key is not cleared
     * after calling this method so the same key can be used to init this
     * instance.
     * @param input byte buffer used to update the digest
     * @return byte buffer containing HMAC digest
     */
    public final byte[] doFinal(byte[] input)
    {
        update(input);
        return doFinal();
    }

    /**
     * Calculate the final HMAC digest
     * @return byte buffer containing HMAC digest
     */
    public final byte[] doFinal()
    {
        if(firstPad)
        {
            digest.update(ipad);
        }
        firstPad = true;
        // Inner hash H(ipad || message) first; the outer hash is then H(opad || inner).
        byte[] tmp=digest.digest();
        digest.update(opad);
        return digest.digest(tmp);
    }


    /**
     * Reset all the data in this HMAC instance leaving it ready for the next
     * update to its digest.
     */
    public final void reset()
    {
        firstPad = true;
        digest.reset();
    }
}
