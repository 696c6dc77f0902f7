package weblogic.security;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

/**
 * The DES block cipher (8 byte blocks, 8 byte keys with parity bits), one block at a time; the
 * block transform is the JDK's DES. Chain it with CipherCBC, or three of them with Cipher3EDE.
 */
public class DES extends SymmetricCipher {

    private javax.crypto.Cipher enc;
    private javax.crypto.Cipher dec;

    public DES() throws CoderException {
        super();
    }

    public String algName() {
        return "DES";
    }

    public int blockSize() {
        return 8;
    }

    public void initialize(RandomBitsSource src, int blockSize) {
    }

    public void generateKey(RandomBitsSource src, int numBits) {
        byte[] k = new byte[8];
        src.randomBytes(k);
        setKey(new Key(k));
    }

    public void setKey(Key key) {
        super.setKey(key);
        if (key.getBytes().length != 8) {
            throw new IllegalArgumentException("A DES key has 8 bytes, not " + key.getBytes().length);
        }
        try {
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "DES");
            enc = javax.crypto.Cipher.getInstance("DES/ECB/NoPadding");
            enc.init(javax.crypto.Cipher.ENCRYPT_MODE, spec);
            dec = javax.crypto.Cipher.getInstance("DES/ECB/NoPadding");
            dec.init(javax.crypto.Cipher.DECRYPT_MODE, spec);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES is not available: " + e);
        }
    }

    public void encryptOp(byte[] input, int inOff, byte[] output, int outOff) throws CipherException {
        run(enc, input, inOff, output, outOff);
    }

    public void decryptOp(byte[] input, int inOff, byte[] output, int outOff) throws CipherException {
        run(dec, input, inOff, output, outOff);
    }

    private static void run(javax.crypto.Cipher c, byte[] input, int inOff, byte[] output, int outOff)
        throws CipherException {
        if (c == null) throw new CipherException("No DES key set");
        try {
            c.update(input, inOff, 8, output, outOff);
        } catch (GeneralSecurityException e) {
            throw new CipherException(e.toString());
        }
    }

    public String toString() {
        return "DES";
    }
}
