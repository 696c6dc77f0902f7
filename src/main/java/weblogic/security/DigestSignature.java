package weblogic.security;

/** <code>DigestSignature</code> represents a signature object that is 
 * made using a message digest and cipher. 
 * 
 * @see java.security.Signature
 */
public final class DigestSignature extends Signature {
    protected MessageDigest messageDigest;

    /** Creates a new signature from a message digest. These are often used
     * to produce the digest that will be encrypted using 
     * <code>public-key encryption<code>.
     *
     * @anonymous creates a DigestSignature object using the 
     * specified <code>MessageDigest</code>.
     */
    public DigestSignature(MessageDigest d) {
        messageDigest = d;
    }

    /** Creates a signature from an existing document and signature.
     * 
     * @param d the message digest that was used 
     * @param c the cipher that was used
     * @param e the signing entity
     * @param doc the signed document
     * @param sig the signature bytes
     */
    public DigestSignature(MessageDigest d,
            Cipher c,
            Entity e,
            byte[] doc,
            byte[] sig) {
        super(c, e, doc, sig);

        messageDigest = d;
    }

    /** Creates a new signature from a message digest and cipher and signs
    * the given document.
    *
    * @param d The message digest to use
    * @param c The cipher to use
    * @param doc The byte stream to sign.
    * @exception CipherException Cipher exceptions occur when a problem 
    * happen during encryption or decryption, such as an invalid 
    * data-size error.
    */
    public DigestSignature(MessageDigest d, Cipher c, byte[] doc) throws CipherException {
        messageDigest = d;
        cipher = c;
        document = doc;

        sign();
    }

    public String algName() {
        return new StringBuffer(String.valueOf(cipher.algName())).append("_with_").append(messageDigest.getAlgorithm()).toString();
    }

    /** Get the current message digest
     *
     * @return The digest of this stream.
     */
    public MessageDigest getMessageDigest() {
        return messageDigest;
    }

    public void setMessageDigest(MessageDigest d) {
        messageDigest = d;
    }

    /** Signs a byte stream. The entire stream must be signed in one call to 
     * the <code>sign()</code> operation.
    *
    * @return The signature block
    * @exception CipherException Cipher exceptions occur when a problem 
    * happen during encryption or decryption, such as an invalid 
    * data-size error.
    */
    public byte[] sign() throws CipherException {
        messageDigest.reset();
        messageDigest.update(document);
        signatureBytes = cipher.encrypt(messageDigest.digest());

        return signatureBytes;
    }

    /** Verifies whether the current signature is valid for the entity.
    *
    * @return Whether the signature is valid for the entity specified.
    * @exception CipherException Cipher exceptions occur when a problem 
    * happen during encryption or decryption, such as an invalid 
    * data-size error.
    */
    public boolean verify() throws CipherException {
        messageDigest.reset();
        messageDigest.update(document);

        return Signature.equals(cipher.decrypt(signatureBytes), messageDigest.digest());
    }
}
