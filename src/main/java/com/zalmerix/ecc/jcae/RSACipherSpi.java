/*
 * Implements RSA encryption and decryption for javax.crypto.Cipher on top of the library's RSA
 * CryptoTransform. When a key is loaded, loadKey turns the padding and mode strings into transform
 * parameters: a public key selects an encode scheme and a CRT private key selects a decode scheme.
 * Update calls only append input to a buffer sized by the transform's input size. doFinal runs one
 * final transform over the whole buffer, then re-initialises the transform with the same mode,
 * parameters and RNG and clears the buffer so the cipher can be reused.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.rsa.RSAPrivateKey;
import com.zalmerix.ecc.scheme.CryptoTransform;
import com.zalmerix.ecc.system.CryptoManager;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class RSACipherSpi extends CipherSpi {

    /**
     * Crypto transform to perform the rsa encryption/decryption.
     */
    private CryptoTransform transform = 
        (CryptoTransform) CryptoManager.getInstance(
        CryptoTransform.TYPE, "RSA");

    /**
     * Parameters.
     */
    private Object[] params = new Object[3];

    /**
     * RNG.
     */
    private SecureRandom random;
    
    /**
     * Cipher mode 
     */
    private int mode;

    /**
     * Hash mode 
     */
    private String hashMode;

    /**
     * Padding type.
     */
    private String padding = "PKCS1";

    /**
     * Buffer.
     */
    private byte[] buffer;

    /**
     * Buffer length.
     */
    private int bufferLength;

    /**
     * Appends the last chunk to the buffered bytes and transforms them in one final call. If the
     * transform throws, only this call's length is rolled back, so data buffered by earlier
     * updates stays in place, and the failure surfaces as BadPaddingException.
     */
    protected final byte[] engineDoFinal(
        final byte[] input, 
        final int offset,
        final int length)
        throws IllegalBlockSizeException, BadPaddingException {
        // check if initialized
        checkInitialized();

        // initialize
        if (length > (this.buffer.length - this.bufferLength)) {
            // Example: a 128-byte buffer that already holds 100 bytes has 28 bytes free, so a
            // 40-byte final chunk is rejected before any copy.
            throw new IllegalBlockSizeException("too big.");
        }
        // A zero length skips the copy, so input may be null when only buffered data is to be
        // processed.
        if (length > 0) {
            System.arraycopy(input, offset, buffer, this.bufferLength, length);
        }
        this.bufferLength += length;

        // let's do the real work
        try {
            final byte[] b = this.transform.transform(
                buffer, 0, this.bufferLength, true);
            // Re-initialising with the stored mode, parameters and RNG readies the transform for
            // another message under the same key.
            this.transform.init(this.mode, this.params, this.random);
            this.bufferLength = 0;
            return b;
        }
        catch (RuntimeException e) {
            this.bufferLength -= length;
            throw new BadPaddingException(e.getMessage());
        }
    }

    /**
     * Follows the same flow as the array-returning variant but writes into the caller's array. The
     * output space check runs before the input is copied, so a ShortBufferException leaves the
     * buffered state unchanged.
     */
    protected final int engineDoFinal(
        final byte[] input, 
        final int offset, 
        final int length, 
        final byte[] output, 
        final int outputOffset) 
        throws ShortBufferException, IllegalBlockSizeException, 
        BadPaddingException {
        // check if initialized
        checkInitialized();

        // check length
        if (length > (this.buffer.length - this.bufferLength)) {
            throw new IllegalBlockSizeException("too big.");
        }

        // sanity check
        final int neededLength = this.transform.outputSize(
            this.bufferLength + length, true);
        // The required size is computed for the buffered bytes plus this chunk, as a final call.
        if ((output.length - outputOffset) < neededLength) {
            throw new ShortBufferException();
        }

        // initialize values
        if (length > 0) {
            System.arraycopy(input, offset, buffer, this.bufferLength, length);
        }
        this.bufferLength += length;

        // let's do the real work
        try {
            final int l = this.transform.transform(buffer, 0, 
                this.bufferLength, output, outputOffset, true);
            this.transform.init(this.mode, this.params, this.random);
            this.bufferLength = 0;
            return l;
        }
        catch (RuntimeException e) {
            this.bufferLength -= length;
            throw new BadPaddingException(e.getMessage());
        }
    }

    protected final int engineGetBlockSize() {
        // The block size is the transform's input size captured when the key was loaded; it is
        // zero before any key is loaded.
        return (this.buffer == null) ? 0 : this.buffer.length;
    }

    protected final byte[] engineGetIV() {
        return null;
    }

    protected final int engineGetOutputSize(
        final int inputLen) {
        return this.transform.outputSize(inputLen, false);
    }

    protected final AlgorithmParameters engineGetParameters() {
        // rsa does not have parameters
        return null;
    }

    protected final void engineInit(
    	final int opmode, 
    	final Key key,
        final AlgorithmParameters params, 
        final SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        // AlgorithmParameters are not examined; initialisation goes through the key-only path.
        this.engineInit(opmode, key, random);
    }

    protected final void engineInit(
    	final int opmode, 
    	final Key key, 
    	final SecureRandom random)
        throws InvalidKeyException {
        try {
            // The null is cast so the call resolves to the AlgorithmParameterSpec overload; a
            // parameter exception from that overload is rethrown unchecked.
            this.engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        }
        catch (InvalidAlgorithmParameterException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    protected final void engineInit(
        final int opmode, 
        final Key key,
        final AlgorithmParameterSpec params, 
        final SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        // check what key this is
        if (!(key instanceof RSAPrivateCrtKey) &&
                !(key instanceof RSAPublicKey)) {
            // Only a CRT private key or an RSA public key can be loaded. loadKey then picks the
            // direction from the key type.
            throw new InvalidKeyException("wrong key.");
        }

        // copy the rng
        this.random = random;

        // load the key
        loadKey(key);
    }

    /**
     * The mode string is stored as the hash name that loadKey places, together with MGF1, in
     * parameter slot 2. The accepted names are PKCS1, MD2, MD5, SHA-1 and RAW.
     */
    protected final void engineSetMode(final String mode)
            throws NoSuchAlgorithmException {
        // set mode
        this.hashMode = mode;

        // only these modes are supported
        if (mode.equals("PKCS1") || mode.equals("MD2") || mode.equals("MD5")
        		|| mode.equals("SHA-1") || mode.equals("RAW")) {
        	return;
        }
		throw new NoSuchAlgorithmException("mode not supported: " + mode);
    }

    /**
     * The padding is read only when a key is loaded, so it must be set before init. PKCS1 is the
     * default.
     */
    protected final void engineSetPadding(final String padding)
            throws NoSuchPaddingException {
        // set padding
        this.padding = padding;

        // currently only supported padding
        if (padding.equals("PKCS1") || padding.equals("OAEP")
        		|| padding.equals("NOPADDING")) {
        	return;
        }
		throw new NoSuchPaddingException("padding not supported: " + padding);
    }

    /**
     * Buffers input without producing output. Empty, null or out-of-range input is ignored. Input
     * larger than the remaining buffer space is refused.
     */
    protected final byte[] engineUpdate(
        final byte[] input, 
        final int offset,
        final int length) {
        // check if we are initialized
        this.checkInitialized();

        // validate input
        if ((length <= 0) || (input == null)
                || ((input.length - offset) < length)) {
            return null;
        }

        // let's process it
        if (length > (this.buffer.length - this.bufferLength)) {
            // The exception is unchecked because this CipherSpi method declares no checked
            // exceptions.
            throw new IllegalArgumentException("too big.");
        }
        System.arraycopy(
        	input, offset, this.buffer, this.bufferLength, length);
        this.bufferLength += length;
        return null;
    }

    /**
     * Output appears only at doFinal, so this buffers the input, reports zero bytes written and
     * leaves the output array untouched.
     */
    protected final int engineUpdate(
    	final byte[] input, 
    	final int inputOffset,
        final int inputLen, 
        final byte[] output,
        final int outputOffset) throws ShortBufferException {
        // buffer the input
        this.engineUpdate(input, inputOffset, inputLen);

        // nothing is written before the final call
        return 0;
    }

    // private methods

    private void loadKey(final Key key) throws InvalidKeyException {
    	// load parameter
    	this.params[2] = new Object[] {this.hashMode, "MGF1"};

    	// check instances
        if (key instanceof RSAPrivateCrtKey) {
            // set mode
            if (this.padding.equals("PKCS1")) {
                // Slot 0 holds the library key, slot 1 the scheme name and slot 2 the hash name
                // paired with MGF1. For a private key, PKCS1 and OAEP map to their decode schemes,
                // and any other padding (NOPADDING) maps to raw exponentiation.
                this.params[1] = "EME-PKCS1-v1_5-Decode";
            }
            else if (this.padding.equals("OAEP")) {
                this.params[1] = "EME-OAEP-Decode";
            }
            else {
                this.params[1] = "RawExpRsa";
            }

            // extract the key
            final RSAPrivateCrtKey rsaKey = (RSAPrivateCrtKey) key;
            // All eight CRT components are copied from the JCA key into the library's own private
            // key type.
            this.params[0] = new RSAPrivateKey(
                rsaKey.getModulus(),
                rsaKey.getPublicExponent(),
                rsaKey.getPrivateExponent(),
                rsaKey.getPrimeP(), 
                rsaKey.getPrimeQ(), 
                rsaKey.getPrimeExponentP(),
                rsaKey.getPrimeExponentQ(), 
                rsaKey.getCrtCoefficient());

            // set mode
            this.mode = 4;
        }
        else if (key instanceof RSAPublicKey) {
            // set mode
            if (this.padding.equals("PKCS1")) {
                this.params[1] = "EME-PKCS1-v1_5-Encode";
            }
            else if (this.padding.equals("OAEP")) {
                this.params[1] = "EME-OAEP-Encode";
            }
            else {
                this.params[1] = "RawExpRsa";
            }

            // extract the key
            final RSAPublicKey rsaKey = (RSAPublicKey) key;
            // For a public key, only the modulus and public exponent are copied into the library's
            // public key type; padding maps to the encode schemes in the same way.
            this.params[0] = new com.zalmerix.ecc.rsa.RSAPublicKey(
                rsaKey.getModulus(), rsaKey.getPublicExponent());

            // set instance
            this.mode = 3;
        }

        // initialize the crypto transform
        try {
            // A failure during transform initialisation is reported as InvalidKeyException.
            this.transform.init(this.mode, this.params, this.random);
        }
        catch (RuntimeException e) {
            throw new InvalidKeyException(e.getMessage());
        }

        // initialize the buffers
        this.buffer = new byte[this.transform.inputSize()];
        // The buffer is sized after init because the input size depends on the key and scheme just
        // loaded; bytes buffered under an earlier key are dropped.
        this.bufferLength = 0;
    }

    private void checkInitialized() {
        // A transform mode of 0 counts as not initialised, so update and doFinal fail before any
        // key is loaded.
        if (this.transform.getMode() == 0) {
            throw new IllegalStateException("not initialized.");
        }
    }
}
