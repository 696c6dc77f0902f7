/*
 * Abstract padding scheme with pad for a block length and unpad, both of which may throw
 * CipherException.
 */
package weblogic.security;

public abstract class Padding {
    public abstract String algName();

    public abstract byte[] pad(byte[] plaintext, int blockLength) throws CipherException;

    public abstract byte[] unpad(byte[] text) throws CipherException;
}
