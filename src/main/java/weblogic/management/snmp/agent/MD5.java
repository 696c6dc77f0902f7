package weblogic.management.snmp.agent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of the bytes given to update, used to turn an MBean object name into a fixed-length
 * table index. md5final writes the 16 digest bytes and starts a new digest.
 */
public class MD5
{
    private final MessageDigest digest;

    public MD5()
    {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public void update(byte[] bytes)
    {
        digest.update(bytes);
    }

    public void md5final(byte[] hash)
    {
        byte[] d = digest.digest();
        System.arraycopy(d, 0, hash, 0, Math.min(d.length, hash.length));
    }

    /** The bytes as lowercase hex, two digits each: {0x0a, 0xff} gives "0aff". */
    public static String dumpBytes(byte[] bytes)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String h = Integer.toHexString(bytes[i] & 0xff);
            if (h.length() < 2) sb.append('0');
            sb.append(h);
        }
        return sb.toString();
    }
}
