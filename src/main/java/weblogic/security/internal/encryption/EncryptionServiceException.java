package weblogic.security.internal.encryption;

/** Data could not be encrypted or decrypted (a wrong key, damaged data). */
public class EncryptionServiceException extends RuntimeException {
    public EncryptionServiceException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
