/*
 * Signs and checks ECDSA over a 20-byte digest that the caller has already computed. update stores
 * that digest, and sign or verify hands it to an ECDSA CryptoTransform set up by initSign or
 * initVerify. sign re-encodes the transform's r and s output as a DER SEQUENCE of two INTEGERs,
 * and verify turns a DER signature back into equal-width r and s halves before checking it. Both
 * init methods set the process-wide hash type in SystemConfig to 18 and leave it set.
 */
package com.zalmerix.tls.provider.sig;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.spec.ECPrivateKeySpec;
import com.zalmerix.ecc.spec.ECPublicKeySpec;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;
import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.Signature;
import com.zalmerix.tls.provider.spec.ECCpresso_ECPrivateKey;
import com.zalmerix.tls.provider.spec.ECCpresso_ECPublicKey;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;

import javax.security.cert.CertificateParsingException;

import weblogic.security.utils.SSLSetup;

/**
 * Stores the initialized transform and the digest to sign or verify
 */
public final class ECCpresso_ECDSASignature extends Signature {

    CryptoTransform ecdsa = null;
    /**
     * Copy of the last 20 bytes passed to update; sign and verify read it, so update must come
     * before either of them.
     */
    byte[] digest;

    public ECCpresso_ECDSASignature() throws ClassNotFoundException {
	super();
        ecdsa = (CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, "ECDSA");

    }

    public void initSign(PrivateKey privateKey, SecureRandom random) throws InvalidKeyException {

        if( !(privateKey instanceof ECCpresso_ECPrivateKey))
            throw new InvalidKeyException(Resources.getMessage("96"));
        ECCpresso_ECPrivateKey key = (ECCpresso_ECPrivateKey) privateKey;
        ECPrivateKeySpec ecKey = key.getKey();

        // Set before the transform is fetched, so the new instance is obtained under this hash
        // setting.
        SystemConfig.getConfig().setHashType(18);

        ecdsa = (CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, "ECDSA");

        // Mode 1 marks signing; initVerify passes 2 with no random source.
        ecdsa.init(1, new Object[] {ecKey}, random);
    }

    public void initVerify(PublicKey publicKey) throws InvalidKeyException {
        if( !(publicKey instanceof ECCpresso_ECPublicKey))
            throw new InvalidKeyException(Resources.getMessage("80"));
        ECCpresso_ECPublicKey key = (ECCpresso_ECPublicKey) publicKey;
        ECPublicKeySpec ecKey = key.getKey();

        SystemConfig.getConfig().setHashType(18);

        ecdsa = (CryptoTransform)CryptoManager.getInstance(CryptoTransform.TYPE, "ECDSA");

        Object[] params = new Object[] {ecKey};
        ecdsa.init(2, params, null);
    }

    public byte[] sign() throws SignatureException {
        // Signs exactly the 20 stored digest bytes in one finishing call; the result is r followed
        // by s in equal halves.
        byte[] r_s = ecdsa.transform(digest, 0, 20, true);

        int mid = r_s.length / 2;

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

        // s is trimmed like r but never steps back before mid; s bytes 00 90, for example, move i
        // back to mid, giving s_length 20 with a leading zero and s_pad 0.
        i = mid;
        // Leading zeros
        while(r_s[i] == 0)
            i++;
        // Keep one zero byte if the next byte has its sign bit set
        if((i > mid) && (r_s[i] & 0x80) != 0)
            i--;

        int s_start = i;
        int s_length = r_s.length - s_start;
        // Prepend a zero byte if the sign bit is set
        int s_pad = ((r_s[s_start] & 0x80) != 0) ? 1 : 0;

        // Zero-filled on creation, so any pad byte needs no write, and the single-byte lengths
        // assume contents under 128 bytes.
        byte[] sign = new byte[2 + 2 + r_pad + r_length + 2 + s_pad + s_length];

        sign[0] = 0x30;
        sign[1] = (byte)(2 + 2 + r_pad + r_length + s_pad + s_length);
        sign[2] = 0x02;
        sign[3] = (byte)(r_pad + r_length);
        System.arraycopy(r_s, mid-r_length, sign, 4 + r_pad, r_length);
        sign[4 + r_pad + r_length] = 0x02;
        sign[4 + r_pad + r_length + 1] = (byte)(s_pad + s_length);
        System.arraycopy(r_s, r_s.length-s_length, sign, 4 + r_pad + r_length + 2 + s_pad, s_length);

	return sign;
    }

    /**
     * The stored digest is fed without finishing, then the transform checks sig; a DER-encoded sig
     * is first rewritten as raw r and s.
     */
    public boolean verify(byte[] sig) throws SignatureException {
	// Feed the stored digest to the transform
	ecdsa.transform(digest, 0, digest.length, false);

        if(sig != null)
        {
            // A leading 0x30 is taken as a DER SEQUENCE; any other first byte sends sig to the
            // transform as raw r and s.
            if(sig[0] == 0x30)
            {
                try {
                    com.zalmerix.security.pkix.Signature signature = new com.zalmerix.security.pkix.Signature();
                    signature.decode(sig);

                    byte[] r = signature.getR().toByteArray();
                    byte[] s = signature.getS().toByteArray();
                    // Each half is as wide as the longer of r and s and at least 21 bytes; a
                    // 20-byte r and a 21-byte s give a 42-byte array with r at offset 1 and s at
                    // offset 21.
                    int maxLen = (r.length > s.length) ? r.length : s.length;
                    if(maxLen < 21)
                        maxLen = 21;
                    sig = new byte[2*maxLen];
                    System.arraycopy(r, 0, sig, maxLen-r.length, r.length);
                    System.arraycopy(s, 0, sig, 2*maxLen-s.length, s.length);
                } catch(CertificateParsingException ex) {
                    // On a decoding failure the exception is only logged when debugging is on, and
                    // the unchanged sig is verified as it came.
                    if(SSLSetup.getDebugEaten())
                        SSLSetup.debug(3, ex, "........... Eating Exception ..........");
                    }
            }
        }

	return ecdsa.verify(sig, 0, sig.length);
    }

    public void update(byte b) throws SignatureException {
	update(new byte[] { b } );
    }

    public void update(byte[] b) throws SignatureException {
	update(b, 0, b.length);
    }

    public void update(byte[] b, int offset, int length) throws SignatureException {

        // Each call must supply one whole 20-byte digest, so the single-byte update always throws,
        // and each call replaces the earlier digest.
        if(length != 20)
            throw new SignatureException(Resources.getMessage("74"));

        digest = new byte[20];
        System.arraycopy(b, offset, digest, 0, 20);
    }

    public String toString() {
	return "";
    }

}
