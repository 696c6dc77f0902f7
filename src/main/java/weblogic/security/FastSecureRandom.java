package weblogic.security;

import java.security.SecureRandom;

/**
 * FastSecureRandom provides a fast random number generator. It's
 * the one that's used as an alternate random byte generator.
 */
public final class FastSecureRandom extends SecureRandom implements RandomBytes {
    
    private static final long serialVersionUID = 2045621419267355754L;

    public FastSecureRandom() {
        super(new byte[0]);
        long k = System.currentTimeMillis();
        super.setSeed(k);
        long j = 0;
        // count spins until the clock ticks over
        while (System.currentTimeMillis() == k) j++;
        super.setSeed(j);
        super.setSeed(Runtime.getRuntime().freeMemory());
        super.setSeed(SecureRandom.getSeed(32));
    }

    public FastSecureRandom(int w) {
        super(new SpinnerRandomBitsSource().randomBytes(new byte[w]));
    }

    public byte getRandomByte() {
        return (byte) next(8);
    }

    public byte[] getRandomBytes(int q) {
        return getRandomBytes(new byte[q]);
    }

    public byte[] getRandomBytes(byte b[]) {
        this.nextBytes(b);
        return b;
    }
}
