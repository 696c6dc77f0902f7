package weblogic.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.ASN1.ASN1Header;
import weblogic.security.ASN1.ASN1Utils;

/** Password based encryption using passwords. This is a subset of the
 * functionality specified by PKCS5.
 * 
* 
*/
public final class PKCS5 implements Streamable {

    /** MD2/1.2.840.113549.1.5.1 */
    public static final int MD2_DES = 0;

    /** MD5/1.2.840.113549.1.5.3 */
    public static final int MD5_DES = 1;
    protected byte[] passwd;
    protected byte[] salt;
    protected int count;
    protected int mode;

    /** Create a PKCS5 algorithm object
    */
    public PKCS5() {
        mode = MD5_DES;
    }

    /** Create a PKCS5 object, specifying <code>MD5_DES</code> as the mode.
    *
    * @param password The password used to generate the key.
    * @param theSalt The salt for this password.
    * @param n Number of iterations to use when generating keys.
    * @see weblogic.security.PKCS5.MD5_DES
    */
    public PKCS5(byte[] password, byte[] theSalt, int n) {
        this(password, theSalt, n, MD5_DES);
    }

    /** Create a PKCS5 object, with a specified mode.
    *
    * @param password The password used to generate the key.
    * @param theSalt The salt for this password.
    * @param n Number of iterations to use when generating keys.
    * @param mode The mode of algorithm.
    * @see weblogic.security.PKCS5.MD5_DES
    * @see weblogic.security.PKCS5.MD2_DES
    */
    public PKCS5(byte[] password, byte[] theSalt, int n, int mode0) {
        passwd = password;
        salt = theSalt;
        count = n;
        mode = mode0;
    }

    /** Decrypts the ciphertext using the specified cipher algorithm.
    *
    * @param ciphertext The result of a previous encrypt.
    * @return The decrypted cleartext.
    * @exception CipherException Cipher exceptions occur when a problem
    * happen during encryption or decryption, such as an invalid
    * data-size error.
    */
    public byte[] decrypt(byte[] ciphertext) throws CipherException {
        if ((ciphertext.length % 8) != 0) {
            throw new CipherException(new StringBuffer("Data length ").append(
                    ciphertext.length).append(" is not a multiple of 8").toString());
        }

        MessageDigest m0 = (mode == MD5_DES) ? WLMessageDigest.getInstance("MD5")
                : WLMessageDigest.getInstance("MD2");
        m0.update(passwd);
        m0.update(salt);

        byte[] digest = m0.digest();

        for (int i = 0; i < (count - 1); i++) {
            m0.reset();
            m0.update(digest);
            digest = m0.digest();
        }

        byte[] keyBytes = new byte[8];
        byte[] ivecBytes = new byte[8];

        System.arraycopy(digest, 0, keyBytes, 0, 8);
        System.arraycopy(digest, 8, ivecBytes, 0, 8);

        byte[] ptext = new byte[0];

        try {
            CipherCBC c = new CipherCBC(new DES(), ivecBytes);
            c.setKey(new Key(keyBytes));
            ptext = c.decrypt(ciphertext);
        } catch (CoderException e) {
            ;
        }

        int j = ptext[ptext.length - 1] & 255;

        if ((j < 1) || (j > 8)) {
            throw new CipherException(new StringBuffer("Invalid padding length ").append(
                    j).toString());
        }

        for (int i = ptext.length - j; i < ptext.length; i++) {
            if (ptext[i] != j) {
                throw new CipherException("Invalid padding string");
            }
        }

        byte[] t = new byte[ptext.length - j];
        System.arraycopy(ptext, 0, t, 0, t.length);

        return t;
    }

    /** Encrypts using the specified cipher algorithm.
    *
    * @param cleartext The cleartext to be encrypted.
    * @return The encrypted cipherbytes.
    */
    public byte[] encrypt(byte[] cleartext) {
        MessageDigest m0 = (mode == MD5_DES) ? WLMessageDigest.getInstance("MD5")
                : WLMessageDigest.getInstance("MD2");
        m0.update(passwd);
        m0.update(salt);

        byte[] digest = m0.digest();

        for (int i = 0; i < (count - 1); i++) {
            m0.reset();
            m0.update(digest);
            digest = m0.digest();
        }

        byte[] keyBytes = new byte[8];
        byte[] ivecBytes = new byte[8];

        System.arraycopy(digest, 0, keyBytes, 0, 8);
        System.arraycopy(digest, 8, ivecBytes, 0, 8);

        int i = cleartext.length;

        byte[] pad = new byte[8 - (i % 8)];
        Utils.setArray(pad, (byte) pad.length);

        byte[] ptext = new byte[cleartext.length + pad.length];
        System.arraycopy(cleartext, 0, ptext, 0, cleartext.length);
        System.arraycopy(pad, 0, ptext, cleartext.length, pad.length);

        try {
            CipherCBC c = new CipherCBC(new DES(), ivecBytes);
            c.setKey(new Key(keyBytes));

            return c.encrypt(ptext);
        } catch (CoderException e) {
            ;
        }

        return new byte[0];
    }

    /** Returns the length of an encrypted block, given a, possibly unpadded,
     * cleartext bytelength passed into it.
     * @param n  Length of the cleartext, in bytes.
     * @return The number of bytes in the encrypted block.
     */
    public int encryptedLength(int n) {
        return (n + 8) - (n % 8);
    }

    /** Gets  the number of iterations used by this object when generating keys.
    */
    public int getCount() {
        return count;
    }

    /** Get the mode used when creating this object.
    * @return The mode of encryption.
    * @see weblogic.security.PKCS5.MD5_DES
    * @see weblogic.security.PKCS5.MD2_DES
    */
    public int getMode() {
        return mode;
    }

    /** Get the MODE ID of the current mode.
     */
    public int[] getModeID() {
        int[] i = {1, 2, 840, 113549, 1, 5, 1};

        if (mode == MD5_DES) {
            i[i.length - 1] = 3;
        }

        return i;
    }

    /** Gets the password used to generate keys.
      */
    public byte[] getPassword() {
        return passwd;
    }

    /** Gets the salt value used to recreate keys.
    */
    public byte[] getSalt() {
        return salt;
    }

    public void input(InputStream is) throws IOException {
        ASN1Header h = new ASN1Header();
        h.input(is);

        h.input(is);
        salt = ASN1Utils.inputASN1OctetString(h, is);

        h.input(is);
        count = ASN1Utils.inputASN1Integer(h, is).intValue();
    }

    public int length() {
        ASN1Header saltHeader = ASN1Utils.octetStringHeader(salt);
        ASN1Header countHeader = ASN1Utils.integerHeader(count);

        return ASN1Utils.structHeader(saltHeader.totalLength() +
            countHeader.totalLength()).totalLength();
    }

    public void output(OutputStream os) throws IOException {
        ASN1Header saltHeader = ASN1Utils.octetStringHeader(salt);
        ASN1Header countHeader = ASN1Utils.integerHeader(count);
        ASN1Header h = ASN1Utils.structHeader(saltHeader.totalLength() +
                countHeader.totalLength());

        h.output(os);
        saltHeader.output(os);
        os.write(salt);
        countHeader.output(os);
        ASN1Utils.outputASN1Integer(count, os);
    }

    /** Sets the number of iterations to use when generating keys.
    */
    public void setCount(int n) {
        count = n;
    }

    /** Sets the mode for the encryption.
    * @param md Mode
    * @see weblogic.security.PKCS5.MD5_DES
    * @see weblogic.security.PKCS5.MD2_DES
    */
    public void setMode(int md) {
        mode = md;
    }

    /** Sets the mode for the encryption.
    * @param oid is an ASN.1 ID
    */
    public void setMode(int[] oid) throws CipherException {
        if (!ASN1Utils.isPrefix(ASN1Utils.pkcsID, oid)) {
            throw new CipherException("Unknown PKCS5 algorithm");
        }

        if (oid[ASN1Utils.pkcsID.length] != 5) {
            throw new CipherException("Unknown PKCS5 algorithm");
        }

        switch (oid[ASN1Utils.pkcsID.length + 1]) {
        case 1: {
                mode = MD2_DES;
                break;
            }

        case 3: {
                mode = MD5_DES;
                break;
            }

        default: {
                throw new CipherException("Unknown PKCS5 algorithm");
            }
        }
    }

    /** Set the password used for this object.
    */
    public void setPassword(String p) {
        if (p != null) {
            passwd = new byte[p.length()];
            p.getBytes(0, p.length(), passwd, 0);
        } else {
            passwd = new byte[1];
        }
    }

    /** Set the password used for this object.
    */
    public void setPassword(byte[] b) {
        passwd = b;
    }

    /** Set the salt used for this object.
    */
    public void setSalt(byte[] s) {
        salt = s;
    }
}
