/*
 * Produces and checks DSA signatures by driving a DSA CryptoTransform. initSign or initVerify
 * loads the domain parameters and key into a freshly fetched transform, update streams message
 * bytes into it, and sign or verify finishes it. The transform yields r and s as one block split
 * in equal halves; sign wraps that block as a DER SEQUENCE of two INTEGERs, and verify unwraps it
 * back into 20-byte halves. Both init methods save the process-wide hash type from SystemConfig
 * and overwrite it, and sign and verify put the saved value back. An init must therefore be
 * followed by sign or verify for the caller's setting to return.
 */
package com.zalmerix.tls.provider.sig;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;
import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.Signature;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

/**
 * DSA signature built on a DSA CryptoTransform.
 */
public final class ECCpresso_DSA extends Signature {

    /**
     * The only mode values the constructor accepts; RAW makes the init methods set hash type 18,
     * and SHA1 makes them set 17.
     */
    public static int RAW = 1;
    public static int SHA1 = 2;

    /**
     * Replaced by a new instance on every initSign or initVerify, so each run starts on a fresh
     * transform.
     */
    CryptoTransform dsa = null;
    private int mode = 0;
    /**
     * Hash type read from SystemConfig at init time and written back by sign and verify.
     */
    private int storedECCHashMode = 0;
    /**
     * Set only by initSign; initVerify passes whatever it holds, possibly null, to the transform.
     */
    private SecureRandom secureRandom = null;
    private BigInteger p;
    private BigInteger q;
    private BigInteger g;

    public ECCpresso_DSA(int mode) throws SignatureException, ClassNotFoundException {
	super();
        if(mode != RAW && mode != SHA1)
            throw new SignatureException(Resources.getMessage("193"));
        this.mode = mode;
        dsa = (CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, "DSA");

    }

    public void initSign(PrivateKey privateKey, SecureRandom random) throws InvalidKeyException {
	if( !(privateKey instanceof DSAPrivateKey))
	    throw new InvalidKeyException(Resources.getMessage("194"));
	DSAPrivateKey key = (DSAPrivateKey) privateKey;
	DSAParams params = key.getParams();
	p = params.getP();
	q = params.getQ();
	g = params.getG();
	secureRandom = random;

        // Saved before being overwritten so that sign can restore the caller's setting.
        storedECCHashMode = SystemConfig.getConfig().getHashType();
        if(mode == RAW)
            SystemConfig.getConfig().setHashType(18);
        else
            SystemConfig.getConfig().setHashType(17);

        // The hash type is changed before this fetch, so the new transform is obtained while the
        // chosen setting is in force.
        dsa = (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE, "DSA");

        // Key material goes in as big-endian two's-complement arrays in the order p, q, g, x;
        // toByteArray adds a leading zero byte when a value's top bit is set.
        Object[] dsaKey =  new Object[4];
        dsaKey[0] = p.toByteArray();
        dsaKey[1] = q.toByteArray();
        dsaKey[2] = g.toByteArray();
        dsaKey[3] = key.getX().toByteArray();

        // Mode 1 is used for signing; initVerify passes 2 with y in the fourth slot.
        dsa.init(1, dsaKey, secureRandom);
    }

    public void initVerify(PublicKey publicKey) throws InvalidKeyException {
	if( !(publicKey instanceof DSAPublicKey) )
	    throw new InvalidKeyException(Resources.getMessage("94"));
	DSAPublicKey key = (DSAPublicKey) publicKey;
	DSAParams params = key.getParams();
	p = params.getP();
	q = params.getQ();
	g = params.getG();

        storedECCHashMode = SystemConfig.getConfig().getHashType();

        if(mode == RAW)
            SystemConfig.getConfig().setHashType(18);
        else
            SystemConfig.getConfig().setHashType(17);

        dsa = (CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, "DSA");

        Object[] dsaKey =  new Object[4];
        dsaKey[0] = p.toByteArray();
        dsaKey[1] = q.toByteArray();
        dsaKey[2] = g.toByteArray();
        dsaKey[3] = key.getY().toByteArray();

        dsa.init(2, dsaKey, secureRandom);
    }

    /**
     * Finishing the transform returns r followed by s, each half of the array, so an odd length
     * cannot be split and is rejected.
     */
    public byte[] sign() throws SignatureException {
	byte[] r_s = dsa.transform(null, 0, 0, true);
	int mid = r_s.length / 2;

	if ((r_s.length % 2) != 0)
	    throw new SignatureException(Resources.getMessage("195"));

        // Example for r in a 40-byte block starting 00 00 85: i stops at 2, the sign bit of 0x85
        // moves it back to 1, so r_start is 1, r_length is 19 and r_pad is 0.
        int i = 0;

        // Leading zeros
        while(r_s[i] == 0)
            i++;
        // Keep one zero byte if the next byte has its sign bit set
        if((i > 0) && (r_s[i] & 0x80) != 0)
            i--;

        int r_start = i;
        int r_length = mid - r_start;
        // Prepend a zero byte if the sign bit is set
        int r_pad = ((r_s[r_start] & 0x80) != 0) ? 1 : 0;

        // s is trimmed from the midpoint without stepping back to a zero byte, so a high first
        // byte gets its leading zero from s_pad instead.
        i = mid;
        // Leading zeros
        while(r_s[i] == 0)
            i++;

        int s_start = i;
        int s_length = r_s.length - s_start;
        // Prepend a zero byte if the sign bit is set
        int s_pad = ((r_s[s_start] & 0x80) != 0) ? 1 : 0;

        // New arrays are zero-filled, so a pad byte ahead of r or s needs no explicit write.
        byte[] sign = new byte[2 + 2 + r_pad + r_length + 2 + s_pad + s_length];

        sign[0] = 0x30;
        // Lengths are single DER short-form bytes, which holds while the contents stay under 128
        // bytes; a 40-byte block gives at most 46.
        sign[1] = (byte)(2 + 2 + r_pad + r_length + s_pad + s_length);
        sign[2] = 0x02;
        sign[3] = (byte)(r_pad + r_length);
        // mid - r_length equals r_start, so the copy takes r from its first kept byte.
        System.arraycopy(r_s, mid-r_length, sign, 4 + r_pad, r_length);
        sign[4 + r_pad + r_length] = 0x02;
        sign[4 + r_pad + r_length + 1] = (byte)(s_pad + s_length);
        System.arraycopy(r_s, r_s.length-s_length, sign, 4 + r_pad + r_length + 2 + s_pad, s_length);

        // Restores the hash type saved by initSign.
        SystemConfig.getConfig().setHashType(storedECCHashMode);
	return sign;
    }

    public boolean verify(byte[] signature) throws SignatureException {
	// The transform takes r and s each left-padded to 20 bytes, back to back.
	byte[] r_s = new byte[40];

        int k;

        try {
        // Finishes hashing the bytes given to update before the signature is checked.
        dsa.transform(null, 0, 0, true);

        int i = 0;

        // SEQUENCE tag
        checkAvailable(signature, i, 2);
        if(signature[i++] != 0x30)
            throw new SignatureException(Resources.getMessage("5"));
        // "r" & "s" length, not used
        i++;

        // INTEGER tag
        checkAvailable(signature, i, 2);
        // Only the SEQUENCE tag is checked; its length byte is skipped, and each INTEGER length is
        // bounds-checked by itself.
        if(signature[i++] != 0x02)
            throw new SignatureException(Resources.getMessage("5"));

        // Extract "r" from signature
        byte r_length = signature[i++];
        // The length is a signed byte, so a value of 0x80 or more is negative and rejected here,
        // as is one that runs past the array.
        checkAvailable(signature, i, r_length);

        // A short r is right-aligned behind zeros; r_length 19, for example, leaves index 0 zero
        // and fills 1 to 19.
        if(r_length < 20)
        {
            int leadingZeros = 20-r_length;
            for(k = 0; k < leadingZeros; k++)
                r_s[k] = 0x00;
            System.arraycopy(signature, i, r_s, leadingZeros, r_length);
            i += r_length;
        }
        else
        {
            // A longer r may carry only zero bytes beyond 20; r_length 21, for example, requires
            // signature[i] to be 0 and copies the next 20 bytes.
            checkLeadingZeros(signature, i, r_length - 20);
            i += (r_length - 20);
            System.arraycopy(signature, i, r_s, 0, 20);
            i += 20;
        }

        // INTEGER tag
        checkAvailable(signature, i, 2);
        if(signature[i++] != 0x02)
            throw new SignatureException(Resources.getMessage("5"));

        // Extract "s" from signature
        byte s_length = signature[i++];
        checkAvailable(signature, i, s_length);

        if(s_length < 20)
        {
            int leadingZeros = 20-s_length;
            for(k = 0; k < leadingZeros; k++)
                r_s[20+k] = 0x00;
            // s is aligned the same way into indexes 20 to 39; i is not advanced afterwards
            // because no later field is read.
            System.arraycopy(signature, i, r_s, 20 + leadingZeros, s_length);
        }
        else
        {
            checkLeadingZeros(signature, i, s_length - 20);
            i += (s_length-20);
            System.arraycopy(signature, i, r_s, 20, 20);
        }

	boolean res = dsa.verify(r_s, 0, r_s.length);
	return res;
        } finally {
            // Runs on success and on every exception, so the hash type is restored even when the
            // signature is malformed.
            SystemConfig.getConfig().setHashType(storedECCHashMode);
        }
    }

    /**
     * Comparing offset with data.length - length avoids the int overflow that offset + length
     * could reach.
     */
    private static void checkAvailable(byte[] data, int offset, int length) throws SignatureException {
        if(length < 0 || offset < 0 || offset > data.length - length)
            throw new SignatureException(Resources.getMessage("5"));
    }

    /**
     * Throws if any of the count bytes from offset is non-zero; a count of zero or less checks
     * nothing.
     */
    private static void checkLeadingZeros(byte[] data, int offset, int count) throws SignatureException {
        for(int k = 0; k < count; k++)
            if(data[offset + k] != 0)
                throw new SignatureException(Resources.getMessage("5"));
    }

    public void update(byte b) throws SignatureException {
	update(new byte[] { b } );
    }

    public void update(byte[] b) throws SignatureException {
	update(b, 0, b.length);
    }

    /**
     * Every update form ends here and feeds bytes to the transform without finishing it.
     */
    public void update(byte[] b, int offset, int length) throws SignatureException {
	dsa.transform(b, offset, length, false);
    }

    public String toString() {
	return "";
    }

}
