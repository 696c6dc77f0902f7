package weblogic.security;

/**
 * A cipher that encrypts and decrypts with the same secret key, one block at a time.
 */
public abstract class SymmetricCipher extends Cipher {

    public SymmetricCipher() throws CoderException {
        super();
    }

    /** Makes a new random key of numBits bits (or bytes, for stream ciphers) and uses it. */
    public abstract void generateKey(RandomBitsSource src, int numBits);

    public void generateKeys(RandomBitsSource src, int numBits) {
        generateKey(src, numBits);
    }

    /** Uses the key both ways. */
    public void setKey(Key key) {
        setEncryptionKey(key);
        setDecryptionKey(key);
    }
}
