// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the toolkit's random number generator, on the JDK's SecureRandom. Generators of the toolkit
// (JG_ChainDigestRandom) override seeding and generation.
package COM.rsa.jsafe;

import java.security.SecureRandom;

public class JSAFE_SecureRandom extends SecureRandom implements Cloneable {

    private String device = "Java";

    public String getAlgorithm() {
        return "SecureRandom";
    }

    public String getDevice() {
        return device;
    }

    /** Seeds from the JDK's seed generator. */
    public synchronized void autoseed() {
        seed(generateSeed(20));
    }

    public synchronized void seed(byte[] input) {
        setSeed(input);
    }

    public synchronized void generateRandomBytes(byte[] output, int offset, int length) {
        byte[] b = new byte[length];
        nextBytes(b);
        System.arraycopy(b, 0, output, offset, length);
    }

    public byte[] generateRandomBytes(int length) {
        byte[] b = new byte[length];
        generateRandomBytes(b, 0, length);
        return b;
    }

    public short nextShort() {
        byte[] b = generateRandomBytes(2);
        return (short) (((b[0] & 0xff) << 8) | (b[1] & 0xff));
    }

    public int nextInt() {
        byte[] b = generateRandomBytes(4);
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    public long nextLong() {
        return ((long) nextInt() << 32) | (nextInt() & 0xffffffffL);
    }

    /** Takes over the toolkit-level values (the device) of the generator copied. */
    void setSecureRandomValues(JSAFE_SecureRandom other) {
        this.device = other.device;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void clearSensitiveData() {
    }

    /** The state that serialization carries: a seed drawn from this generator. */
    public byte[] serializeRandom() {
        return generateRandomBytes(20);
    }

    /** A generator of the algorithm given, seeded with the state serializeRandom gave. */
    public static JSAFE_SecureRandom deserializeRandom(String algorithm, byte[] state) {
        JSAFE_SecureRandom random = new JSAFE_SecureRandom();
        random.seed(state);
        return random;
    }
}
