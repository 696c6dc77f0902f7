package weblogic.security.internal.encryption;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/**
 * Encrypts strings (passwords in configuration files) into the form "{3DES}base64", and decrypts
 * that form; a string not in that form is clear text and is returned as it is.
 */
public final class ClearOrEncryptedService {

    private static final String PREFIX = "{3DES}";

    private final EncryptionService service;

    public ClearOrEncryptedService(EncryptionService service) {
        this.service = service;
    }

    public static boolean isEncrypted(String s) {
        return s != null && s.startsWith(PREFIX);
    }

    public String encrypt(String clear) {
        if (clear == null || isEncrypted(clear)) {
            return clear;
        }
        try {
            return PREFIX + Base64.getEncoder().encodeToString(service.encryptBytes(clear.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public String decrypt(String s) {
        if (!isEncrypted(s)) {
            return s;
        }
        try {
            return new String(service.decryptBytes(Base64.getDecoder().decode(s.substring(PREFIX.length()))), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        } catch (IllegalArgumentException e) {
            throw new EncryptionServiceException("Not an encrypted value", e);
        }
    }
}
