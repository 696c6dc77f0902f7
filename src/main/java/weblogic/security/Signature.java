package weblogic.security;

/**
 * A signature of a document by a signer: the signature bytes are made with the cipher (the
 * signer's private key) and checked with it (the public key).
 */
public abstract class Signature {

    protected Cipher cipher;
    protected Entity signer;
    protected byte[] document;
    protected byte[] signatureBytes;

    public Signature() {
    }

    public Signature(Cipher c, Entity e, byte[] doc, byte[] sig) {
        cipher = c;
        signer = e;
        document = doc;
        signatureBytes = sig;
    }

    public abstract String algName();

    /** Signs the document; returns the signature bytes. */
    public abstract byte[] sign() throws CipherException;

    /** True when the signature bytes belong to the document. */
    public abstract boolean verify() throws AuthenticationException, CipherException;

    /** Byte-wise equality; two nulls are equal. */
    public static boolean equals(byte[] a, byte[] b) {
        return java.util.Arrays.equals(a, b);
    }
}
