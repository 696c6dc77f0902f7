/*
 * Builds, parses and writes the server key exchange handshake message in one of two forms, chosen
 * by state.currentCS.keyExchange. When it is 2, the body carries Diffie-Hellman values p, g and
 * gx. Otherwise it carries an RSA modulus and exponent followed by a signature. The signature is
 * an RSA PKCS#1 encryption, under state.serverCert's private key, of a 16-byte MD5 digest and a
 * 20-byte SHA digest, each taken over the client random, server random, modulus and exponent in
 * that order. input checks the signature with the certificate's public key, and length and output
 * must agree on the 3-byte length header that input skips.
 */
package weblogic.security.SSL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.math.Bignum;
import weblogic.security.CipherException;
import weblogic.security.CoderException;
import weblogic.security.DiffieHellman;
import weblogic.security.DigestOutputStream;
import weblogic.security.MessageDigest;
import weblogic.security.MessageDigestUtils;
import weblogic.security.NullOutputStream;
import weblogic.security.RSAPrivateKey;
import weblogic.security.RSAPublicKey;
import weblogic.security.RSApkcs1;
import weblogic.security.RandomBitsSource;
import weblogic.security.Utils;
import weblogic.security.WLMessageDigest;

final class ServerKeyExchange extends HandshakeMessage
{
	/**
	 * Shared handshake state: it supplies the chosen cipher suite, both randoms, the server
	 * certificate and the socket used for alerts.
	 */
	SSLState	state;

	public Biguint				p;
	public Biguint				g;
	public Biguint				gx;
	/**
	 * Set only by the first constructor with secret true; preMasterSecret relies on it.
	 */
	public DiffieHellman		dh;
	/**
	 * modulus and exponent hold the RSA public values that are hashed and signed; input in the RSA
	 * form replaces both with fresh objects before reading.
	 */
	public Biguint				modulus;
	public Biguint				exponent;
	public RandomBitsSource 	rbs;
	static byte[]				pBits = new byte[64 + 2];
	    
										// 512-bit DH prime p, preceded by its 2-byte length
	static
	{
		pBits[2] = (byte)0xdb; pBits[3] = (byte)0x1c; 
		pBits[4] = (byte)0x5b; pBits[5] = (byte)0x3e; 
		pBits[6] = (byte)0x6d; pBits[7] = (byte)0x33; 
		pBits[8] = (byte)0x7b; pBits[9] = (byte)0x21; 
		pBits[10] = (byte)0xd0; pBits[11] = (byte)0x20; 
		pBits[12] = (byte)0x58; pBits[13] = (byte)0xc9; 
		pBits[14] = (byte)0x16; pBits[15] = (byte)0x86; 
		pBits[16] = (byte)0x45; pBits[17] = (byte)0x26; 
		pBits[18] = (byte)0x07; pBits[19] = (byte)0x75; 
		pBits[20] = (byte)0xb1; pBits[21] = (byte)0x0c; 
		pBits[22] = (byte)0x7e; pBits[23] = (byte)0x3f; 
		pBits[24] = (byte)0x5d; pBits[25] = (byte)0x5d; 
		pBits[26] = (byte)0x8e; pBits[27] = (byte)0xe4; 
		pBits[28] = (byte)0x1a; pBits[29] = (byte)0x8d;
		pBits[30] = (byte)0xf4; pBits[31] = (byte)0x61; 
		pBits[32] = (byte)0xee; pBits[33] = (byte)0xeb;
		pBits[34] = (byte)0x9c; pBits[35] = (byte)0x28; 
		pBits[36] = (byte)0x38; pBits[37] = (byte)0x87; 
		pBits[38] = (byte)0x83; pBits[39] = (byte)0x5f; 
		pBits[40] = (byte)0x22; pBits[41] = (byte)0xf0; 
		pBits[42] = (byte)0xc8; pBits[43] = (byte)0x96; 
		pBits[44] = (byte)0x65; pBits[45] = (byte)0x3c; 
		pBits[46] = (byte)0xda; pBits[47] = (byte)0x16; 
		pBits[48] = (byte)0xf5; pBits[49] = (byte)0xb5; 
		pBits[50] = (byte)0x69; pBits[51] = (byte)0xe4;
		pBits[52] = (byte)0xda; pBits[53] = (byte)0x66; 
		pBits[54] = (byte)0x59; pBits[55] = (byte)0xf0; 
		pBits[56] = (byte)0x02; pBits[57] = (byte)0x32; 
		pBits[58] = (byte)0x27; pBits[59] = (byte)0xee; 
		pBits[60] = (byte)0x57; pBits[61] = (byte)0x70; 
		pBits[62] = (byte)0x3d; pBits[63] = (byte)0x73; 
		pBits[64] = (byte)0x54; pBits[65] = (byte)0xf7;
		// pBits.length - 2 is 64, and index 0 keeps its default zero, so the two-byte prefix reads
		// 64 and matches the value bytes filled at indices 2 to 65.
		pBits[1] = (byte)(pBits.length - 2);
	}

	public ServerKeyExchange(RandomBitsSource theRBS, boolean secret, SSLState theState)
	{
		state = theState;
		rbs = theRBS;

		// With secret true the instance is a Diffie-Hellman sender with its own exponent; with
		// false it only gets empty numbers for input to fill.
		if (secret)					// DH
		{
			p = new Biguint();
			try
			{
				// Parses the length-prefixed prime from the static table, so every instance built
				// with secret true uses the same p.
				p.input(new ByteArrayInputStream(pBits));
			}
			catch (IOException ioe)
			{
			}
			
			g = new Biguint(2);
            // DiffieHellman draws its private value from rbs, so each instance gets its own x
            // while p and g stay fixed.
            dh = new DiffieHellman(p.val, g.val, rbs); // Compute g**x.
            gx = new Biguint(dh.myValue());
		}
		else
		{

			p = new Biguint();
			g = new Biguint();
			gx = new Biguint();
		}
	}

    /**
     * RSA sender: takes the exportable key from state.params and keeps it in pk, so getPrivateKey
     * is non-null only for instances built here.
     */
    public ServerKeyExchange(SSLState theState) throws IOException
    {
        state = theState;
		rbs = state.rng;

        // Send the exportable RSA key.
        pk = (RSAPrivateKey)state.params.getExportableKey();
        // Only the public half of the exportable key goes on the wire; the signature itself is
        // made with state.serverCert's key, not pk.
        modulus = new Biguint(pk.getModulus());
        exponent = new Biguint(pk.getPublicExponent());
    }

	/**
	 * Concatenates the MD5 digest (bytes 0-15) and the SHA digest (bytes 16-35) into 36 bytes and
	 * encrypts them with the server certificate's private key under PKCS#1. A CoderException
	 * becomes an unchecked AssertionError, so callers only see IOException from hashing.
	 */
	private byte[] getEncryptedDigest() 
		throws IOException
	{
		byte[] digest = new byte[36];
		System.arraycopy(getMD5().digest(), 0, digest, 0, 16);
		System.arraycopy(getSHA().digest(), 0, digest, 16, 20);

		try
		{
			RSApkcs1	apkcs = new RSApkcs1();
			apkcs.setEncryptionKey(state.serverCert.getPrivateKey());
			return apkcs.encrypt(digest);
		}
		catch (CoderException x)
		{
			throw new weblogic.utils.AssertionError(x);
		}
	}

    /**
     * Hashes into a stream that discards its bytes, so only the digest is kept. The field order
     * must match getSHA and verifySignature, or a signature made on one side fails on the other.
     */
    private MessageDigest getMD5()
        throws IOException
    {
        DigestOutputStream dout =
            new DigestOutputStream(new NullOutputStream(), WLMessageDigest.getInstance("MD5"));

        state.clientRandom.output(dout);
        state.serverRandom.output(dout);
        modulus.output(dout);
        exponent.output(dout);
        return dout.getMessageDigest();
    }

    private RSAPrivateKey pk;						// private key.	
    private byte[] encryptedDigest;					// signature received with the RSA parameters

	/**
	 * Returns the exportable key from the second constructor, or null for instances built by the
	 * first.
	 */
	RSAPrivateKey getPrivateKey()
	{
		return pk;
	}

    /**
     * Builds a new key from whatever modulus and exponent hold now, so on the receiving side it
     * reflects the parsed values.
     */
    public RSAPublicKey getPublicKey()
    {
        return new RSAPublicKey(modulus.val, exponent.val);
    }

	private MessageDigest getSHA() 
		throws IOException
	{
        DigestOutputStream dout =
            new DigestOutputStream(new NullOutputStream(), WLMessageDigest.getInstance("SHA"));

        state.clientRandom.output(dout);
        state.serverRandom.output(dout);
        modulus.output(dout);
        exponent.output(dout);
        return dout.getMessageDigest();
    }

	/**
	 * The 24-bit body length is read and dropped, and the body is parsed purely by field order.
	 * Parsing therefore depends on the cipher suite in state matching the one the peer used.
	 */
	public void input(InputStream in) 
		throws IOException
	{
        Utils.input24bit(in);               // Discard the length.

		if (state.currentCS.keyExchange == 2)
		{
			p.input(in);
			g.input(in);
			gx.input(in);
		}
        else                                // Signed RSA parameters.
        {
            modulus = new Biguint();
            exponent = new Biguint();

            modulus.input(in);
            exponent.input(in);

            // The signature carries its own 2-byte length. Keeping it in encryptedDigest lets
            // length and output resend exactly these bytes rather than signing again.
            encryptedDigest = new byte[Utils.inputShort(in)];

            Utils.inputByteArray(encryptedDigest, in);

            // A mismatching or undecodable signature throws here, after modulus and exponent have
            // already been replaced.
            verifySignature(encryptedDigest);       // Made sure we got some good data.
        }
	}

	/**
	 * Counts the 3-byte length header plus the body. For example, in the Diffie-Hellman form, if
	 * p, g and gx report 66, 3 and 66 bytes, the result is 138. On the sending RSA side there is
	 * no stored signature, so this signs afresh and needs state's randoms and server certificate
	 * set.
	 */
	public int length() 
	{
		if (state.currentCS.keyExchange == 2)
		{
			return 3+p.length()+g.length()+gx.length(); 
		}
		try
		{
			byte[] ed = encryptedDigest != null ? encryptedDigest : getEncryptedDigest();
			return 3+modulus.length()+exponent.length()+2+ed.length;
		}
		catch (IOException ioe)
		{
			throw new weblogic.utils.AssertionError(ioe);
		}
	}

	public void output(OutputStream out)
		throws IOException
	{
		if (state.currentCS.keyExchange == 2)
		{
			// length() includes the 3-byte header, so subtracting 3 leaves the body size that
			// input later reads and discards.
			Utils.output24bit(length()-3, out);
			p.output(out);
			g.output(out);
			gx.output(out);
		}
		else
		{
			// a received message is written back with the signature it came with
			byte[] ed = encryptedDigest != null ? encryptedDigest : getEncryptedDigest();
			// Buffering the body gives the exact byte count for the 24-bit header from what was
			// actually written.
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			modulus.output(bout);
			exponent.output(bout);
			Utils.outputShort((short)ed.length, bout);
			bout.write(ed);
			byte[] bits = bout.toByteArray();

			Utils.output24bit(bits.length, out);
			out.write(bits);
		}
	}

	/**
	 * Combines the secret exponent held in dh with the peer's gx from cke to get g**xy, and
	 * returns its byte form. Only instances built with secret true have dh.
	 */
	public byte[] preMasterSecret(ClientKeyExchange cke)
	{
		Bignum gxy = dh.getKey(cke.gx.val);	// compute g**xy
		Biguint biguint = new Biguint(gxy);	// convert it to a Biguint
		byte[] gxyBytes = biguint.toByteArray();
		return gxyBytes;
	}

	public String toString()
	{
		if (state.currentCS.keyExchange == 2)
		{
			return "p = " + p + ", g = " + g + ", gx = " + gx + ", dh = " + dh;
		}
		else
		{
			return "modulus = " + modulus + ", exponent = " + exponent;
		}
	}

	/**
	 * Recomputes both digests in the same order as getMD5 and getSHA and decrypts the signature
	 * with the server certificate's public key. It then compares the first 16 decoded bytes with
	 * MD5 and the next 20 with SHA; any bytes after those 36 are not read.
	 */
	void verifySignature(byte[] encryptedDigest)
		throws IOException
	{
        DigestOutputStream md5out =
            new DigestOutputStream(new NullOutputStream(), WLMessageDigest.getInstance("MD5"));

        state.clientRandom.output(md5out);
        state.serverRandom.output(md5out);
        modulus.output(md5out);
        exponent.output(md5out);

        DigestOutputStream shaout =
            new DigestOutputStream(new NullOutputStream(), WLMessageDigest.getInstance("SHA"));

        state.clientRandom.output(shaout);
        state.serverRandom.output(shaout);
        modulus.output(shaout);
        exponent.output(shaout);
            
        try
        {
            RSApkcs1     apkcs = new RSApkcs1();
            apkcs.setDecryptionKey(state.serverCert.getPublicKey());

            byte[] encodedBlock = apkcs.decrypt(encryptedDigest);
            ByteArrayInputStream bin = new ByteArrayInputStream(encodedBlock);
            byte[] md5hash = new byte[16];
            byte[] shahash = new byte[20];
            Utils.inputByteArray(md5hash, bin);
            Utils.inputByteArray(shahash, bin);

            if (!MessageDigestUtils.isEqual(md5out.getMessageDigest().digest(), md5hash) ||
                !MessageDigestUtils.isEqual(shaout.getMessageDigest().digest(), shahash))
            {
                throw new CipherException("Invalid signature");
            }
        }
        catch (CoderException x)
        {
            // fatal alert, handshake failure
            state.socket.sendAlert(2, 40);
            // A CoderException from decoding sends the alert, aborts the socket with the same
            // exception, and rethrows it so the handshake stops.
            IOException err = new IOException(x.toString());
            state.socket.abort(err);
            throw err;
        }
    }
}
