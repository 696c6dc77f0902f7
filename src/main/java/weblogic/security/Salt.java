package weblogic.security;

import java.security.SecureRandom;

/** Random salt for keys derived from passwords. */
public final class Salt {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Salt() {
    }

    public static byte[] getRandomBytes(int n) {
        byte[] b = new byte[n];
        synchronized (RANDOM) {
            RANDOM.nextBytes(b);
        }
        return b;
    }
}
