/*
 * Provides RSA signatures for java.security.Signature by driving the library's RSA transform.
 * Subclasses fix the hash name, the digest length and whether PKCS#1 v1.5 encoding is used.
 * initSign or initVerify fills the key slot and initialises the transform, so one of them must run
 * before any update. Data is fed as non-final transform chunks, and sign or verify makes the final
 * call.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.rsa.RSAPrivateKey;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;

class RSASignCoreSpi extends Signature {
    /**
     * Crytpo transform used by this implementation.
     */
    private CryptoTransform transform;

    /**
     * Slot 0 holds the key, slot 1 the encoding scheme name and slot 2 the hash description. The
     * constructor sets slots 1 and 2, and signing and verifying share them.
     */
    private Object[] params = new Object[3];

    protected RSASignCoreSpi(final boolean PKCS1, 
    	final String hash, final int digestLen) {
        // The algorithm name is RSA/ followed by the hash, for example RSA/SHA-1.
        super("RSA" + '/' + hash);

        if (!PKCS1) {
            params[1] = "RawRSA";
        }
        else {
            params[1] = "EMSA-PKCS1-v1_5-Encode";
        }

        // With hash type 17 configured, only the hash name is passed. Otherwise the transform
        // receives NOHASH together with the hash name and digest length, for example {NOHASH,
        // {SHA-1, 20}}.
        if (SystemConfig.getConfig().getHashType() == 17) {
            params[2] = new Object[] {hash};
        }
		else {
            params[2] = new Object[] {"NOHASH", new Object[] {hash, 
                new Integer(digestLen)}};
        }

        this.transform = (CryptoTransform) CryptoManager.getInstance(
            CryptoTransform.TYPE, "RSA");
    }

    /**
     * Returns the default secure random number generator.
     */
    private SecureRandom getRandom() {
        // if no random number generator is set,
        // the default one is used
        if (appRandom == null) {
            // Created once and stored in the inherited appRandom field, so later signing inits
            // reuse it.
            appRandom = new SecureRandom();
        }

        // returns the app. rng
        return (appRandom);
    }

    protected Object engineGetParameter(String param) {
        // no parameters are need in the RSA algorithm
        return (null);
    }

    protected void engineInitSign(final PrivateKey key) throws InvalidKeyException {
        // Only CRT private keys are accepted because the library key is built from all eight
        // components.
        if (!(key instanceof RSAPrivateCrtKey)) {
			throw new InvalidKeyException("Only support RSAPrivateCrtKey.");
        }
        final RSAPrivateCrtKey rsaKey = (RSAPrivateCrtKey) key;
        final RSAPrivateKey rsaPrivateKey = new RSAPrivateKey(
        	rsaKey.getModulus(), 
        	rsaKey.getPublicExponent(),
            rsaKey.getPrivateExponent(), 
            rsaKey.getPrimeP(), 
            rsaKey.getPrimeQ(),
            rsaKey.getPrimeExponentP(), 
            rsaKey.getPrimeExponentQ(), 
            rsaKey.getCrtCoefficient());
        this.params[0] = rsaPrivateKey;
        // Signing initialises the transform with code 1 and an RNG; verification uses code 2 with
        // no RNG.
        this.transform.init(1, this.params, this.getRandom());
    }

    protected void engineInitVerify(final PublicKey key) throws InvalidKeyException {
        if (!(key instanceof RSAPublicKey)) {
            // Any public key that is not an RSA key is refused here.
            throw new InvalidKeyException("not DSA public key.");
        }
        final RSAPublicKey rsaKey = (RSAPublicKey) key;
        this.params[0] = new com.zalmerix.ecc.rsa.RSAPublicKey(
            rsaKey.getModulus(), rsaKey.getPublicExponent());
        this.transform.init(2, this.params, null);
    }

    protected void engineSetParameter(final String param, final Object value) 
        throws InvalidParameterException {
        // there are no parameters needed in RSA algorithm
        throw new InvalidParameterException("this method is not supported.");
    }

    /**
     * A final call with an empty range returns the signature over all data fed since init.
     */
    protected byte[] engineSign() throws SignatureException {
        // finish up
        return this.transform.transform(null, 0, 0, true);
    }

    protected void engineUpdate(final byte b) throws SignatureException {
        // process one byte
        final byte[] tmp = { b };
        // A single byte is wrapped in an array because the transform takes array ranges.
        this.transform.transform(tmp, 0, 1, false);
    }

    protected void engineUpdate(final byte[] b, final int off, final int len)
            throws SignatureException {
        this.transform.transform(b, off, len, false);
    }

    /**
     * The output of the final call is discarded, and verify then checks the whole signature array
     * against the completed transform. A null sig fails when sig.length is read.
     */
    protected boolean engineVerify(final byte[] sig) throws SignatureException {
        // finish up and verify signature
        this.transform.transform(null, 0, 0, true);
        return this.transform.verify(sig, 0, sig.length);
    }
}
