/*
 * Computes a keyed MD5 authentication code over t followed by d, and checks a supplied code by
 * recomputing it; each call builds its own digest.
 */
package weblogic.security;

/**
 * MD5 based keyed message authentication code.
 */
public class HMAC {

    public HMAC() {
    }

    public static byte[] digest(byte d[], byte k[], byte t[]) {
        MessageDigest md = WLMessageDigest.getInstance("MD5");
        byte b1[] = new byte[64];
        byte b2[] = new byte[64];
        // Keys over 64 bytes are hashed down to 16 bytes; shorter keys are zero-padded by the new
        // arrays.
        if (k.length > 64) {
            md.reset();
            md.update(k);
            k = md.digest();
        }
        System.arraycopy(k, 0, b1, 0, k.length);
        System.arraycopy(k, 0, b2, 0, k.length);
        for (int i = 0; i < 64; i++) {
            b1[i] ^= 0x36;
            b2[i] ^= 0x5c;
        }
        md.reset();
        md.update(b1);
        // The inner hash takes t before d, so the order matters.
        md.update(t);
        md.update(d);
        byte b3[] = md.digest();
        md.reset();
        md.update(b2);
        md.update(b3);
        return md.digest();
    }

    public static boolean verify(byte mac[], byte d[], byte k[], byte t[]) {
        byte digest[] = digest(d, k, t);
        return MessageDigestUtils.isEqual(digest, mac);
    }
}
