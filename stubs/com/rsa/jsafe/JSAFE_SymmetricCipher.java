// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a symmetric cipher, handed on to the JDK's Cipher. Only the stream cipher RC4 (the JDK's
// ARCFOUR) is offered; every device name maps to the JDK's implementation ("Java").
package com.rsa.jsafe;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Runs RC4 through the JDK's ARCFOUR Cipher. Each init call builds a fresh Cipher from the bytes
 * of the key, and every update streams straight into the caller's buffer, so output length equals
 * input length. An update before any init throws JSAFE_InvalidUseException.
 */
public class JSAFE_SymmetricCipher {

    private final String algorithm;
    private Cipher cipher;

    private JSAFE_SymmetricCipher(String algorithm) {
        this.algorithm = algorithm;
    }

    public static JSAFE_SymmetricCipher getInstance(String algorithm, String device)
        throws JSAFE_UnimplementedException {
        if (!algorithm.equalsIgnoreCase("RC4")) {
            throw new JSAFE_UnimplementedException("Cipher " + algorithm + " is not available");
        }
        return new JSAFE_SymmetricCipher("ARCFOUR");
    }

    public String getDevice() {
        return "Java";
    }

    public JSAFE_SecretKey getBlankKey() {
        return new JSAFE_SecretKey(algorithm);
    }

    public int getOutputBufferSize(int inputLen) {
        return inputLen;
    }

    public void encryptInit(JSAFE_SecretKey key) throws JSAFE_InvalidKeyException {
        init(Cipher.ENCRYPT_MODE, key);
    }

    public void decryptInit(JSAFE_SecretKey key) throws JSAFE_InvalidKeyException {
        init(Cipher.DECRYPT_MODE, key);
    }

    private void init(int mode, JSAFE_SecretKey key) throws JSAFE_InvalidKeyException {
        try {
            cipher = Cipher.getInstance(algorithm);
            cipher.init(mode, new SecretKeySpec(key.getSecretKeyData(), algorithm));
        } catch (GeneralSecurityException e) {
            throw new JSAFE_InvalidKeyException(e.toString());
        }
    }

    public int encryptUpdate(byte[] in, int off, int len, byte[] out, int outOff) throws JSAFE_InvalidUseException {
        return update(in, off, len, out, outOff);
    }

    public int decryptUpdate(byte[] in, int off, int len, byte[] out, int outOff) throws JSAFE_InvalidUseException {
        return update(in, off, len, out, outOff);
    }

    private int update(byte[] in, int off, int len, byte[] out, int outOff) throws JSAFE_InvalidUseException {
        if (cipher == null) throw new JSAFE_InvalidUseException("The cipher was not initialized");
        try {
            return cipher.update(in, off, len, out, outOff);
        } catch (GeneralSecurityException e) {
            throw new JSAFE_InvalidUseException(e.toString());
        }
    }
}
