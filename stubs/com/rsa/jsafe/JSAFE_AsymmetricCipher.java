// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// an asymmetric cipher, handed on to the JDK's Cipher. Only raw RSA ("RSA/NoPad", the JDK's
// RSA/ECB/NoPadding) is offered; every device name maps to the JDK's implementation ("Java").
// An update writes the result right-aligned into the bytes that remain in the output buffer.
package com.rsa.jsafe;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;

public class JSAFE_AsymmetricCipher {

    private Cipher cipher;

    public static JSAFE_AsymmetricCipher getInstance(String transformation, String device)
        throws JSAFE_UnimplementedException {
        if (!transformation.equalsIgnoreCase("RSA/NoPad")) {
            throw new JSAFE_UnimplementedException("Cipher " + transformation + " is not available");
        }
        return new JSAFE_AsymmetricCipher();
    }

    public String[] getDeviceList() {
        return new String[] { "Java" };
    }

    public String getDevice() {
        return "Java";
    }

    public void encryptInit(JSAFE_PublicKey key, Object random) throws JSAFE_InvalidKeyException {
        init(Cipher.ENCRYPT_MODE, key.toJava());
    }

    public void decryptInit(JSAFE_PrivateKey key) throws JSAFE_InvalidKeyException {
        init(Cipher.DECRYPT_MODE, key.toJava());
    }

    private void init(int mode, Key key) throws JSAFE_InvalidKeyException {
        try {
            cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(mode, key);
        } catch (GeneralSecurityException e) {
            throw new JSAFE_InvalidKeyException(e.toString());
        }
    }

    public int encryptUpdate(byte[] in, int off, int len, byte[] out, int outOff) throws JSAFE_Exception {
        return run(in, off, len, out, outOff);
    }

    public int decryptUpdate(byte[] in, int off, int len, byte[] out, int outOff) throws JSAFE_Exception {
        return run(in, off, len, out, outOff);
    }

    private int run(byte[] in, int off, int len, byte[] out, int outOff) throws JSAFE_Exception {
        if (cipher == null) throw new JSAFE_InvalidUseException("The cipher was not initialized");
        byte[] r;
        try {
            r = cipher.doFinal(in, off, len);
        } catch (GeneralSecurityException e) {
            throw new JSAFE_InputException(e.toString());
        }
        int start = 0;
        while (start < r.length - 1 && r[start] == 0) start++;
        int n = r.length - start;
        int room = out.length - outOff;
        if (n > room) throw new JSAFE_InputException("Output buffer too small: " + room + " < " + n);
        for (int i = outOff; i < out.length - n; i++) out[i] = 0;
        System.arraycopy(r, start, out, out.length - n, n);
        return room;
    }
}
