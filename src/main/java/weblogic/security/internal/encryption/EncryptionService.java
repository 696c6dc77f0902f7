package weblogic.security.internal.encryption;

/** Encrypts and decrypts data with one secret key (a domain's, or the node manager's). */
public interface EncryptionService {
    byte[] encryptBytes(byte[] clear) throws EncryptionServiceException;

    byte[] decryptBytes(byte[] encrypted) throws EncryptionServiceException;
}
