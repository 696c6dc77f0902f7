package weblogic.security;

/**
 * Random bits from timing: each byte is the low bits of how many times a loop spins while the
 * clock ticks over, which varies with the scheduler and the machine's load. Slow, so it is used
 * to seed faster generators.
 */
public class SpinnerRandomBitsSource extends RandomBitsSource {

    public byte randomByte() {
        int b = 0;
        for (int i = 0; i < 8; i++) {
            long t = System.currentTimeMillis();
            int spins = 0;
            while (System.currentTimeMillis() == t) spins++;
            b = (b << 1) | (spins & 1);
        }
        return (byte) b;
    }

    /** The timing cannot be seeded; a seed is ignored. */
    public void seed(byte[] seed) {
    }
}
