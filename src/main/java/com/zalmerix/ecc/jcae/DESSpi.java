/*
 * Implements a DES-family Cipher over a CryptoTransform from CryptoManager, for the algorithm name
 * a subclass passes in. engineSetMode and engineSetPadding validate the transformation first.
 * engineInit then checks the key and IV, fills the shared config array and initializes the
 * transform, and update and doFinal feed data through it. Each doFinal re-initializes the
 * transform with the same config, key and IV, so the cipher can be reused without another init.
 * Update calls are allowed only when the transform reports itself incremental.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

class DESSpi extends CipherSpi {
    private CryptoTransform transform;
    /**
     * Passed to the transform on every init. Slot 0 is the algorithm/mode string, slot 1 holds two
     * flags, slot 2 is the key (one byte array for DES, three 8-byte arrays otherwise), and slot 3
     * is the IV for non-ECB modes.
     */
    private Object[] config;
    /**
     * Mode code handed to transform.init: 3 for encryption, 4 for decryption. It is kept so that
     * doFinal can re-initialize.
     */
    private int cipherMode;
    private SecureRandom random;
    private String mode;
    private String algorithm;

    protected DESSpi(String algorithm) {
        this.algorithm = algorithm;
	this.transform =
	    (CryptoTransform) CryptoManager.getInstance(CryptoTransform.TYPE,
							"DES");
	this.config = new Object[4];
    }
    
    protected final byte[]
	engineDoFinal(byte[] in, int offset, int length)
	throws IllegalBlockSizeException, BadPaddingException
    {
	byte[] result;

	checkInitialized();
	result = transform.transform(in, offset, length, true);
	// reinitializeCipher
	transform.init(cipherMode, config, random);
	
	return result;
    }
    
    protected final int
	engineDoFinal(byte[] in, int offset, int length,
		      byte[] out, int out_off)
	throws ShortBufferException, IllegalBlockSizeException,
	       BadPaddingException {

	checkInitialized();
	
	// The output buffer is checked against the final output size before anything is written, so a
	// short buffer leaves the state unchanged.
	if (out.length - out_off < transform.outputSize(length, true)) {
	    throw new ShortBufferException();
	}

	int resultLength = transform.transform(in, offset, length,
					       out, out_off, true);
	// reinitializeCipher
	transform.init(cipherMode, config, random);

	return resultLength;
    }
    
    protected final int engineGetBlockSize() {
	return transform.inputSize();
    }
    
    /**
     * Returns the IV stored by init, which stays null until a non-ECB init has stored one.
     */
    protected final byte[] engineGetIV() {
	return (byte[]) config[3];
    }
    
    protected final int engineGetOutputSize(int inputLen) {
	return transform.outputSize(inputLen, false);
    }
    
    protected final AlgorithmParameters engineGetParameters() {
	return null; // not supported.
    }
    
    protected final void engineInit(int opmode, Key key,
				    AlgorithmParameters params,
				    SecureRandom random)
	throws InvalidKeyException, InvalidAlgorithmParameterException {
	AlgorithmParameterSpec spec = null;
	if (params != null) {
	    try {
		// Only an IV spec is taken from the parameters. A failure to extract it is rethrown as
		// InvalidAlgorithmParameterException.
		spec = params.getParameterSpec(IvParameterSpec.class);
	    } catch (InvalidParameterSpecException ipse) {
		throw new InvalidAlgorithmParameterException(ipse.getMessage());
	    }
	}
	engineInit(opmode, key, spec, random);
    }
    
    protected final void engineInit(int opmode, Key key,
				    SecureRandom random)
	throws InvalidKeyException {

	try {
	    engineInit(opmode, key, (AlgorithmParameterSpec)null, random);
	} catch (InvalidAlgorithmParameterException iape) {
	    throw new IllegalArgumentException(iape.getMessage());
	}
    }
    
    protected final void engineInit(int opmode, Key key,
				    AlgorithmParameterSpec params,
				    SecureRandom random)
	throws InvalidKeyException, InvalidAlgorithmParameterException {

	// The key must be a SecretKey whose algorithm is "DES", even for 24-byte keys, matching
	// DESKeyGenSpi, which labels triple-length keys "DES" as well.
	if (!(key instanceof SecretKey) ||
	    !key.getAlgorithm().equals("DES")) {
	    throw new InvalidKeyException("wrong key");
	}
	byte[] enckey = key.getEncoded();
	
	// verify length
	if (algorithm.equals("DES")) {
	    if (enckey.length != 8) {
		throw new InvalidKeyException("Incorrect length");
	    }
	} else {
	    if (enckey.length != 24) {
		throw new InvalidKeyException("incorrect length.");
	    }
	}
	
	// check for bad keys
	if (algorithm.equals("DES")) {
	    config[2] = enckey;
	    if (!DESKeySpec.isParityAdjusted(enckey, 0) ||
		DESKeySpec.isWeak(enckey, 0)) {
		throw new InvalidKeyException("bad key");
	    }
	} else {
	    // multi-key variants: reorganize keys and check for weak and parity.
	    byte[][] multikeys = new byte[3][8];
	    
	    System.arraycopy(enckey, 0, multikeys[0], 0, 8);
	    System.arraycopy(enckey, 8, multikeys[1], 0, 8);
	    System.arraycopy(enckey, 16, multikeys[2], 0, 8);
	    config[2] = multikeys;
	    
	    if (!DESKeySpec.isParityAdjusted(multikeys[0], 0) ||
		DESKeySpec.isWeak(multikeys[0], 0)) {
		throw new InvalidKeyException("bad keys");
	    }
	    if (algorithm.equals("TDES") &&!(
		DESKeySpec.isParityAdjusted(multikeys[1], 0) &&
		!DESKeySpec.isWeak(multikeys[1], 0) &&
		DESKeySpec.isParityAdjusted(multikeys[2], 0) &&
		!DESKeySpec.isWeak(multikeys[2], 0))) {
		throw new InvalidKeyException("bad keys");
	    }
	}
	
	// verify IV
	if (!(mode.equals("ECB")) &&
	    !(params instanceof IvParameterSpec)) {
	    throw new InvalidAlgorithmParameterException("need IV");
	}
	
	if (!(mode.equals("ECB"))) {
	    config[3] = ((IvParameterSpec)params).getIV();
	}

	// set random
	this.random = random;
	
	// For example, algorithm TDES with mode CBC gives "TDES/CBC".
	config[0] = algorithm + "/" + mode; // set mode
	config[1] = new boolean[] { true, true };
	
	if (opmode == Cipher.ENCRYPT_MODE) {
	    cipherMode = 3;
	} else if (opmode == Cipher.DECRYPT_MODE) {
	    cipherMode = 4;
	} else {
	    throw new IllegalArgumentException("opmode wrong.");
	}

	transform.init(cipherMode, config, this.random);
    }
    
    protected final void engineSetMode(String mode)
	throws NoSuchAlgorithmException {

      this.mode = mode;
      if (!this.mode.equals("ECB") &&
	  !this.mode.equals("CBC") &&
	  !this.mode.equals("OFB64") &&
	  !this.mode.equals("CFB64"))
	throw new NoSuchAlgorithmException("mode not supported: " + mode);
    }
    
    protected final void engineSetPadding(String padding)
	throws NoSuchPaddingException {
      if (!padding.equalsIgnoreCase("NOPADDING"))
	throw new NoSuchPaddingException("padding not supported: " +
					 padding);
    }

    protected final byte[] engineUpdate(byte[] in, int off,
					int len) {

	// This check runs before the initialization check, so a non-incremental transform reports "not
	// stream cipher." even when it is uninitialized.
	if (!transform.isIncremental()) {
	    throw new IllegalStateException("not stream cipher.");
	}
	checkInitialized();
	
	byte result[];
	// Empty, null or out-of-range input returns null instead of throwing, and the transform is not
	// called.
	if (len <= 0 || in == null || in.length - off < len) {
	    result = null;
	} else {
	    result = transform.transform(in, off, len, false);
	}
	return result;
    }

    protected final int engineUpdate(byte[] in, int in_off,
				     int in_len, byte[] out,
				     int out_off)
	throws ShortBufferException {

	if (!transform.isIncremental()) {
	     throw new IllegalStateException("not stream cipher.");
	}
	checkInitialized();

	if (in == null || in_len <= 0 ||
	    in.length - in_off < in_len) {
	    return 0;
	}

	// Using the same array for input and output is rejected outright, even when the ranges do not
	// overlap.
	if (in == out) {
	    throw new IllegalArgumentException("input == output.");
	}
	
	if (out == null || out.length - out_off < transform.outputSize(in_len, false)) {
	    throw new ShortBufferException();
	}
	
	return transform.transform(in, in_off, in_len, out, out_off,
				   false);
    }

    private void checkInitialized() {
	// A mode of 0 from the transform is taken to mean that no init has run yet.
	if (transform.getMode() == 0) {
	     throw new IllegalStateException("not initialized.");
	}
    }
}
