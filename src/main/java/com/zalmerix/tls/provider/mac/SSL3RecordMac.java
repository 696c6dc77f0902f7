package com.zalmerix.tls.provider.mac;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.CryptoLabels;
import com.zalmerix.tls.provider.Mac;
import com.zalmerix.tls.provider.MessageDigest;

import java.security.Key;

/**
 * This class implements the SSL 3.0 variation of the HMAC algorithm used
 * for record MACs.
 *
 * The input to or output from HMAC_SSL3 may be a byte array or a single byte
 * and is in the same format as the input to underlying message digest
 */
public final class SSL3RecordMac extends Mac implements CryptoLabels
{
    private byte[] keyBytes;
    private byte[] ipad;
    private byte[] opad;
    private boolean firstPad = true;
    private MessageDigest digest;

    /**
     *   Create an HMAC_SSL3 instance and initialize it with a SSL3.0 message
     *   digest parameter.
     */
    public SSL3RecordMac(MessageDigest digest)
    {
        this.digest = digest;
    }

    /**
     * Get the length of the HMAC_SSL3, which is the length of the digest computed by
     * the underlying MessageDigest.  For example, if the HMAC_SSL3 is based on an
     * instance of SSL3 MD5, the length is 16.
     */
    public final int getMacLength()
    {
        return digest.getDigestLength();
    }

   /**
    * Initialize the digest with a secret key and select the
    * inner and outer padding bytes for the digest algorithm
    */
    public final void init(Key key)
    {
        this.keyBytes = key.getEncoded();
        digest.reset();
        // Pad constants depend on the digest; only MD5 and SHA-1 names are accepted, anything else
        // throws.
        String digestAlgo = digest.getAlgorithm();
        if(digestAlgo.equalsIgnoreCase("MD5") )
        {
            this.ipad = CryptoLabels.SSL3_IPAD_MD5;
            this.opad = CryptoLabels.SSL3_OPAD_MD5;
        }
        else if( digestAlgo.equalsIgnoreCase("SHA") || digestAlgo.equalsIgnoreCase("SHA-1") )
        {
            this.ipad = CryptoLabels.SSL3_IPAD_SHA;
            this.opad = CryptoLabels.SSL3_OPAD_SHA;
        }
        else
            throw new IllegalStateException( Resources.getMessage( "111" ) );
    }

    /**
     * Update the digest using the specified byte.
     *   @param input input byte to update the digest.
     */
    public final void update(byte input)
    {
        // Single bytes go through the array path so the key and pad are prefixed exactly once.
        update(new byte[]{input});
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
            // SSL 3.0 inner hash is H(key || pad1 || data), the key itself rather than a key XORed
            // into a pad.
            digest.update(keyBytes);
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
        update(input, 0, input.length);
    }


    /**
     * Update the HMAC_SSL3 instance using the bytes remaining in the buffer
     * and after, calculate the final digest.  The key is not cleared
     * after calling this method so the same key can be used to init this
     * instance.
     * @see #doFinal()
     */
    public final byte[] doFinal(byte[] input)
    {
        update(input);
        return doFinal();
    }

    /**
     * Calculate the final HMAC_SSL3 digest
     * @return byte buffer containing HMAC digest
     */
    public final byte[] doFinal()
    {
        if(firstPad)
        {
            digest.update(keyBytes);
            digest.update(ipad);
        }
        firstPad = true;
        // Outer hash is H(key || pad2 || inner) over the completed inner hash.
        byte[] tmp=digest.digest();
        digest.update(this.keyBytes);
        digest.update(opad);
        return digest.digest(tmp);
    }


    /**
     * Reset all the data in this HMAC_SSL3 instance leaving it ready for the next
     * update to its digest.
     */
    public final void reset()
    {
        firstPad = true;
        digest.reset();
    }
}
