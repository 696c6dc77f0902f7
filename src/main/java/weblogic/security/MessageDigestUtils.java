package weblogic.security;

/**
 * Helpers for comparing digests and feeding primitive values and
 * strings into a message digest.
 */
public class MessageDigestUtils {

    /**
     * This routine will take in two byte arrays and return a boolean
     * as to whether they're the same.
     * @param d1 is a digested message array.
     * @param d2 is a digested message array.
     * @return true if all of the bytes are the same.
     */
    public static boolean isEqual(byte d1[], byte d2[]) {
        if (d1.length != d2.length) return false;
        for (int i = 0; i < d1.length; i++) {
            if (d1[i] != d2[i]) return false;
        }
        return true;
    }

    public static void update(MessageDigest d, int i) {
        d.update(Utils.wordToBytes(i));
    }

    public static void update(MessageDigest d, long l) {
        d.update(Utils.longToBytes(l));
    }

    public static void update(MessageDigest d, String s) {
        char[] c = new char[s.length()];
        byte[] b = new byte[c.length << 1];
        s.getChars(0, c.length, c, 0);
        Utils.charsToBytes(c, b);
        d.update(b);
    }

    public static void update(MessageDigest d, short s) {
        d.update(Utils.shortToBytes(s));
    }

    public static void updateASCII(MessageDigest d, String s) {
        byte[] b = new byte[s.length()];
        s.getBytes(0, b.length, b, 0);
        d.update(b);
    }
}
