/*
 * Supplies random bytes from a FastSecureRandom loaded once for the class or, if that load fails,
 * from a 16-byte pool mixed with MD5. The seed overloads hash the pool together with new input;
 * randomByte hashes the pool with a rising counter. The alternate is static and shared by every
 * instance.
 */
package weblogic.security;

import java.util.Date;

/**
 * Implementation (MD5 based) of a RandomBitsSource.  
 */
public final class MD5RandomBitsSource extends RandomBitsSource {
    private static RandomBytes alternate = null;
    byte[] pool = new byte[16];
    int count = 0;

    static {
        try {
            String fallbackRG = "weblogic.security.FastSecureRandom";
            // Loaded by name, so any failure, including a missing class, is caught and leaves
            // alternate null.
            Object testRG = Class.forName(fallbackRG).newInstance();
            alternate = ((RandomBytes) testRG);
        } catch (Throwable t) {
            System.out.println("Exception while trying to get alternate RandomByte: " +
                t);
            System.out.println("This is OK in Applets");
        }
    }

    public MD5RandomBitsSource() {
    }

    public synchronized byte randomByte() {
        if (alternate != null) {
            return alternate.getRandomByte();
        }

        MessageDigest md = WLMessageDigest.getInstance("MD5");
        md.update(pool);
        MessageDigestUtils.update(md, count++);

        // The counter makes successive bytes differ without changing the pool; only the first of
        // the 16 digest bytes is used.
        return md.digest()[0];
    }

    public synchronized byte[] randomBytes(byte[] b) {
        if (alternate != null) {
            return alternate.getRandomBytes(b);
        }

        return super.randomBytes(b);
    }

    public synchronized void seed() {
        if (alternate != null) {
            // With the alternate present, this seeding is skipped, but the object and byte
            // overloads still update the pool.
            return;
        }

        seed(new Date());

        SpinnerRandomBitsSource spinner = new SpinnerRandomBitsSource();
        byte[] temp = new byte[1];

        for (int i = 0; i < 128; i++) {
            temp[0] = spinner.randomByte();
            seed(temp);
        }
    }

    public synchronized void seed(Object o) {
        MessageDigest md = WLMessageDigest.getInstance("MD5");
        md.update(pool);
        MessageDigestUtils.update(md, o.hashCode());
        MessageDigestUtils.update(md, o.toString());
        pool = md.digest();
    }

    public synchronized void seed(byte[] b) {
        MessageDigest md = WLMessageDigest.getInstance("MD5");
        md.update(pool);
        md.update(b);
        pool = md.digest();
    }
}
