package weblogic.security.SSL;

import java.io.IOException;

import weblogic.security.CipherException;
import weblogic.security.MessageDigest;
import weblogic.security.MessageDigestUtils;
import weblogic.security.SymmetricCipher;
import weblogic.security.Utils;
import weblogic.security.WLMessageDigest;

/**
 * A record in plain text: its content type and fragment. Made from a received ciphertext record,
 * it is decrypted with the connection's read cipher and its MAC checked.
 */
final class SSLPlaintext {

    /** The largest fragment of a record. */
    static final int MAX_FRAGMENT = 16384;

    public ContentType type;
    public byte[] fragment;

    public SSLPlaintext(int type, byte[] data) {
        this(type, data, 0, data.length);
    }

    public SSLPlaintext(int type, byte[] data, int offset, int length) {
        this.type = new ContentType(type);
        fragment = new byte[length];
        System.arraycopy(data, offset, fragment, 0, length);
    }

    /** Decrypts a record read on the connection of state; the record's sequence number is already counted. */
    public SSLPlaintext(SSLCiphertext c) throws IOException {
        SSLState state = c.state;
        type = c.type;
        byte[] plain = crypt(state.readCipher, c.fragment, false);
        int bs = state.readCipher.blockSize();
        int len = plain.length;
        if (bs > 1) {
            if (len == 0) throw new IOException("Empty block cipher record");
            int pad = plain[len - 1] & 0xff;
            if (pad >= bs || pad + 1 > len) throw new IOException("Bad record padding " + pad);
            len -= pad + 1;
        }
        int macLen = CipherSpec.hashSize[state.readMACalg];
        if (len < macLen) throw new IOException("Record shorter than its MAC");
        len -= macLen;
        fragment = new byte[len];
        System.arraycopy(plain, 0, fragment, 0, len);
        if (macLen > 0) {
            byte[] mac = new byte[macLen];
            System.arraycopy(plain, len, mac, 0, macLen);
            byte[] expected = mac(state.readMACalg, state.readMACsecret, state.inSeqNum - 1,
                                  type.type, fragment);
            if (!MessageDigestUtils.isEqual(mac, expected)) {
                IOException x = new IOException("Bad record MAC");
                x.initCause(new BadMACException("Bad record MAC"));
                throw x;
            }
        }
    }

    /**
     * The SSL 3.0 MAC of a fragment: hash(secret + pad_2 + hash(secret + pad_1 + seq_num + type +
     * length + fragment)); empty for the null MAC.
     */
    static byte[] mac(int alg, byte[] secret, long seqNum, int type, byte[] fragment) {
        if (alg == CipherSpec.NULL) return new byte[0];
        String name = alg == CipherSpec.MD5 ? "MD5" : "SHA";
        MessageDigest inner = WLMessageDigest.getInstance(name);
        inner.update(secret);
        inner.update(CipherSpec.pad1[alg]);
        MessageDigestUtils.update(inner, seqNum);
        inner.update((byte) type);
        MessageDigestUtils.update(inner, (short) fragment.length);
        inner.update(fragment);
        MessageDigest outer = WLMessageDigest.getInstance(name);
        outer.update(secret);
        outer.update(CipherSpec.pad2[alg]);
        outer.update(inner.digest());
        return outer.digest();
    }

    /** Runs the cipher over data: a stream cipher over the whole, a block cipher block by block. */
    static byte[] crypt(SymmetricCipher cipher, byte[] data, boolean encrypt) throws IOException {
        int bs = Math.max(1, cipher.blockSize());
        if (data.length % bs != 0) throw new IOException("Record is not a multiple of the block size");
        byte[] out = new byte[data.length];
        try {
            if (bs == 1) {
                return encrypt ? cipher.encrypt(data, 0, data.length, true)
                               : cipher.decrypt(data, 0, data.length, false);
            }
            for (int i = 0; i < data.length; i += bs) {
                if (encrypt) cipher.encryptOp(data, i, out, i); else cipher.decryptOp(data, i, out, i);
            }
        } catch (CipherException e) {
            throw new IOException(e.toString());
        }
        return out;
    }

    public String toString() {
        return "type = " + type + ", length = " + fragment.length;
    }
}
