package weblogic.security.internal.encryption;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import weblogic.security.Salt;

/**
 * Makes encryption services whose secret key is kept encrypted under a password: the secret
 * (triple DES) key is random, and is stored encrypted with a key derived from the password and a
 * salt (PBE with SHA-1 and triple DES).
 */
public final class JSafeEncryptionServiceFactory {

    private static final String PBE = "PBEWithSHA1AndDESede";
    private static final int ITERATIONS = 5;

    /** A new random secret key, encrypted under the password and salt. */
    public byte[] createEncryptedSecretKey(byte[] salt, String password) {
        return pbe(Cipher.ENCRYPT_MODE, salt, password, Salt.getRandomBytes(24));
    }

    /** The service using the secret key that createEncryptedSecretKey made with this password. */
    public EncryptionService getEncryptionService(byte[] salt, String password, byte[] encryptedSecretKey) {
        return new TripleDESService(new SecretKeySpec(pbe(Cipher.DECRYPT_MODE, salt, password,
                                                          encryptedSecretKey), "DESede"));
    }

    private static byte[] pbe(int mode, byte[] salt, String password, byte[] data) {
        try {
            byte[] s = new byte[8];
            for (int i = 0; i < s.length; i++) {
                s[i] = salt[i % salt.length];
            }
            SecretKey key = SecretKeyFactory.getInstance(PBE).generateSecret(new PBEKeySpec(password.toCharArray()));
            Cipher c = Cipher.getInstance(PBE);
            c.init(mode, key, new PBEParameterSpec(s, ITERATIONS));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new EncryptionServiceException("Cannot " + (mode == Cipher.ENCRYPT_MODE ? "make" : "read")
                                                 + " the secret key", e);
        }
    }

    /** Triple DES in CBC mode; each message carries its own random IV in front. */
    private static final class TripleDESService implements EncryptionService {
        private final SecretKeySpec key;

        TripleDESService(SecretKeySpec key) {
            this.key = key;
        }

        public byte[] encryptBytes(byte[] clear) {
            try {
                byte[] iv = Salt.getRandomBytes(8);
                Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
                c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
                byte[] body = c.doFinal(clear);
                byte[] out = new byte[8 + body.length];
                System.arraycopy(iv, 0, out, 0, 8);
                System.arraycopy(body, 0, out, 8, body.length);
                return out;
            } catch (GeneralSecurityException e) {
                throw new EncryptionServiceException("Cannot encrypt", e);
            }
        }

        public byte[] decryptBytes(byte[] encrypted) {
            try {
                Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encrypted, 0, 8));
                return c.doFinal(encrypted, 8, encrypted.length - 8);
            } catch (GeneralSecurityException e) {
                throw new EncryptionServiceException("Cannot decrypt", e);
            } catch (IllegalArgumentException e) {
                throw new EncryptionServiceException("Cannot decrypt", e);
            }
        }
    }
}
