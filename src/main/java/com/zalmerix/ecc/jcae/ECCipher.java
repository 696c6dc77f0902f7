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

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.security.spec.SharedInfoParameterSpec;

/**
 * The following class is the base for the elliptic curve ciphers such as
 * the Elliptic Curve Augmented Encryption Scheme (ECAES).
 */

class ECCipher extends CipherSpi {

    // a reference to the transformation object we will use.
    private CryptoTransform transform;
    /**
     * Reused on every init. Slot 0 always gets the key, but slot 1 is set only when shared info is
     * given, and is cleared otherwise.
     */
    private Object[] initArgs;
    /**
     * When true, keys are passed as getEncoded() bytes and their class is not checked.
     */
    private boolean encodeKeys;

    /**
     * Constructor.
     */
    protected ECCipher(String transformationName, int initArgsSize,
        boolean encodeKeys) {
        // get the correct transform
        transform = (CryptoTransform)CryptoManager.getInstance(
            CryptoTransform.TYPE, transformationName);
        initArgs = new Object[initArgsSize];
        this.encodeKeys = encodeKeys;
    }


    /**
     * Processes the whole message in one call, then resets the transform.
     */
    protected final byte[] engineDoFinal(byte[] input, int inputOffset,
        int inputLen) throws IllegalBlockSizeException, BadPaddingException {


        checkInitialized();
        byte[] output
            = transform.transform(input, inputOffset, inputLen, true);

        // This is handy so they don't have to call reset.
        transform.reset();
        return output;
    }

    protected final int engineDoFinal(byte[] input, int inputOffset,
        int inputLen, byte[] output, int outputOffset)
        throws ShortBufferException, IllegalBlockSizeException,
               BadPaddingException {


        checkInitialized();
        // Size is checked before transforming, so ShortBufferException leaves the transform
        // untouched. For example, a 100-byte buffer at offset 10 has 90 bytes free, so it fails if
        // the final output size is 97.
        if (output.length - outputOffset <
            transform.outputSize(inputLen, true)) {
            throw new ShortBufferException();
        }


        int numBytes
            = transform.transform(input, inputOffset, inputLen, output,
                                  outputOffset, true);

        // This is handy so they don't have to call reset.
        transform.reset();

        return numBytes;
    }

    /**
     * The reported block size is the transform's input size.
     */
    protected final int engineGetBlockSize() {
        return transform.inputSize();
    }

    protected final byte[] engineGetIV() {
        return null;
    }

    /**
     * Uses the non-final output size, while engineDoFinal checks against the final one.
     */
    protected final int engineGetOutputSize(int inputLen) {
       return transform.outputSize(inputLen, false);
    }

    protected final AlgorithmParameters engineGetParameters() {
        return null;
    }

    /**
     * The AlgorithmParameters argument is ignored. Shared info can only arrive through an
     * AlgorithmParameterSpec.
     */
    protected final void engineInit(int opmode, Key key,
        AlgorithmParameters params, SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        engineInit(opmode, key, random);
    }

    protected final void engineInit(int opmode, Key key, SecureRandom random)
        throws InvalidKeyException {
        try {
            engineInit(opmode, key, (AlgorithmParameterSpec)null, random);
        } catch (InvalidAlgorithmParameterException iape) {
            // this should never happen with a null spec.
        }
    }


    /**
     * Only ENCRYPT_MODE (public key) and DECRYPT_MODE (private key) are accepted. Wrap and unwrap
     * modes leave keyType at 0 and throw IllegalArgumentException.
     */
    protected final void engineInit(int opmode, Key key,
                              AlgorithmParameterSpec params,
                              SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {


        int keyType = 0; // dummy value
        if (opmode == Cipher.ENCRYPT_MODE) {
            if (encodeKeys || key instanceof ECPublicKey) {
                keyType = 3; // public-key mode
            } else {
                throw new InvalidKeyException("must be an ECPublicKey.");
            }
        }

         if (opmode == Cipher.DECRYPT_MODE) {
            if (encodeKeys || key instanceof ECPrivateKey) {
               keyType = 4; // private-key mode
            } else {
                throw new InvalidKeyException("must be an ECPrivateKey.");
            }
        }

        if (keyType == 0) {
            throw new IllegalArgumentException("wrong mode.");
        }


        // he wants the key encoded.
        if (encodeKeys) {
            initArgs[0] = key.getEncoded();

        } else {
            // gotta be specific, but at least he didn't ask for the encoding
            // so we can keep the speed.
            initArgs[0] = key;
        }


        // this looks goofy, but what we are really trying to do is support
        // different algorithms using this class structure.
        if ((initArgs.length > 1) &&
            (params instanceof SharedInfoParameterSpec)) {
            // Shared info applies only when the transform takes a second argument. The JCE spec is
            // copied into the library's own spec type.
            SharedInfoParameterSpec shared = (SharedInfoParameterSpec)params;
            initArgs[1] = new com.zalmerix.ecc.spec.SharedInfoParameterSpec(shared.getSharedInfo());
        } else if (initArgs.length > 1) {
            initArgs[1] = null;
        }

        transform.init(keyType, initArgs, random);
    }


    protected final void engineSetMode(String mode)
        throws NoSuchAlgorithmException {
        // do nothing
    }

    protected final void engineSetPadding(String padding)
        throws NoSuchPaddingException {
        // do nothing
    }

    /**
     * A non-incremental transform throws even before initialisation, because that check comes
     * first.
     */
    protected final byte[] engineUpdate(byte[] in, int inOffset, int inLen) {
        if (!transform.isIncremental()) {
            throw new IllegalStateException("not stream cipher.");
        }
        checkInitialized();
        // Empty, null or out-of-range input returns null instead of throwing.
        if (inLen <= 0 || in == null || (in.length - inOffset < inLen))
            return null;

        return transform.transform(in, inOffset, inLen, false);
    }

    protected final int engineUpdate(byte[] in, int inOffset, int inLen,
        byte[] out, int outOffset) throws ShortBufferException {
        if (!transform.isIncremental()) {
            throw new IllegalStateException("not stream cipher.");
        }
        checkInitialized();
        // Empty, null or out-of-range input returns 0 instead of throwing.
        if (in == null || inLen <= 0 || (in.length - inOffset < inLen))
            return 0;
        // The same array for input and output is refused even when the ranges do not overlap.
        if (in == out) {
            throw new IllegalArgumentException("input == output.");
        }
        if (out == null || (out.length - outOffset <
            transform.outputSize(inLen, false))) {
            throw new ShortBufferException();
        }

            return transform.transform(in, inOffset, inLen, out, outOffset,
                                   false);
    }


    /**
     * Checks whether the transform is initialized with a key or not. This
     * prevents methods on the transform from being called before the init.
     * @throws IllegalStateException If the mode is 0.
     */
    private void checkInitialized() {
        if (transform.getMode() == 0)
            throw new IllegalStateException("not initialized.");
    }
}
