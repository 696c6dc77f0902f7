/*
 * Performs Diffie-Hellman key agreement through a CryptoTransform from CryptoManager. engineInit
 * stores the local prime and private value, and engineDoPhase checks and stores the peer's public
 * value. Once all three config slots are filled, engineGenerateSecret runs the transform and
 * resets it. The config is not cleared, so the secret can be generated again from the same inputs.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyAgreementSpi;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

public final class DHKeyAgreementSpi extends KeyAgreementSpi {

    private CryptoTransform transform;
    /**
     * Slot 0 holds prime p, slot 1 the peer's public value y, and slot 2 the private value x, each
     * as bytes from BigInteger.toByteArray.
     */
    private Object[] config; 

    public DHKeyAgreementSpi() {
	this.transform = (CryptoTransform)
	    CryptoManager.getInstance(CryptoTransform.TYPE, "DH");
	this.config = new Object[3];
    }
    
    protected Key engineDoPhase(Key key,
				boolean lastPhase)
	throws InvalidKeyException, IllegalStateException {

	if (!(key instanceof DHPublicKey)) {
	    throw new InvalidKeyException("incompatible public key.");
	}
	DHPublicKey dhkey = (DHPublicKey)key;
	BigInteger y = dhkey.getY();
	// The prime from engineInit takes priority, and the peer key's own p is used only before init.
	// The check then requires 1 < y < p-1: with p = 23, y = 1 and y = 22 are rejected, while 2
	// through 21 pass.
	BigInteger p = (config[0] != null)
	    ? new BigInteger((byte[]) config[0])
	    : (dhkey.getParams() != null ? dhkey.getParams().getP() : null);
	if (y == null || p == null ||
	    y.compareTo(BigInteger.ONE) <= 0 ||
	    y.compareTo(p.subtract(BigInteger.ONE)) >= 0) {
	    throw new InvalidKeyException("invalid public key.");
	}
	config[1] = y.toByteArray();
	// lastPhase is not consulted and no intermediate key is returned, so one call completes the
	// exchange.
	return null;
    }
    
    protected byte[] engineGenerateSecret()
	throws IllegalStateException {

	byte[] secret;
	if (isReady()) {
	    transform.init(6, config, null);
	    secret = transform.transform(null, 0, 0, true);
	    // prepare for reuse
	    transform.reset();
	} else {
	    throw new IllegalStateException();
	}
	return secret;
    }

    protected SecretKey engineGenerateSecret(String algorithm)
	throws IllegalStateException, NoSuchAlgorithmException,
	       InvalidKeyException{
	throw new IllegalStateException("not supported");
    }
    
    protected int engineGenerateSecret(byte[] sharedSecret,
				       int offset)
	throws IllegalStateException, ShortBufferException {

	if (isReady()) {
	    transform.init(6, config, null);
	    // The transform is initialized before the size check because the secret's length comes
	    // from its outputSize.
	    int length = transform.outputSize(0, true);
	    if (sharedSecret == null ||
		(sharedSecret.length - offset < length)) {
		throw new ShortBufferException();
	    }
	    transform.transform(null, 0, 0, sharedSecret, offset, true);
	
	    // prepare for reuse
	    transform.reset();
	    return length;
	} else {
	    throw new IllegalStateException();
	}
    }
    
    protected void engineInit(Key key,
			      SecureRandom random)
	throws InvalidKeyException {

	if (!(key instanceof DHPrivateKey)) {
	    throw new InvalidKeyException("incompatible private key");
	}

	config[0] = ((DHPrivateKey)key).getParams().getP().toByteArray();
	config[2] = ((DHPrivateKey)key).getX().toByteArray();
    }

    protected void engineInit(Key key,
			      AlgorithmParameterSpec params,
			      SecureRandom random)
	throws InvalidKeyException, InvalidAlgorithmParameterException {

	engineInit(key, random);
    }

    private boolean isReady() {
	return !((config[0] == null) ||
		 (config[1] == null) ||
		 (config[2] == null));
    }
}
