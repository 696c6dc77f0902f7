package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.RandomBitsSource;
import weblogic.security.Streamable;
import weblogic.security.Utils;

/** The 32-byte random of a hello: the time in seconds followed by 28 random bytes. */
final class Random implements Streamable {

    public byte[] bytes = new byte[32];

    /** An empty random, filled by input(). */
    public Random() {
    }

    public Random(RandomBitsSource rng) {
        System.arraycopy(Utils.wordToBytes((int) (System.currentTimeMillis() / 1000)), 0, bytes, 0, 4);
        byte[] r = new byte[28];
        rng.randomBytes(r);
        System.arraycopy(r, 0, bytes, 4, 28);
    }

    public void input(InputStream in) throws IOException {
        Utils.inputByteArray(bytes, in);
    }

    public int length() {
        return 32;
    }

    public void output(OutputStream out) throws IOException {
        out.write(bytes);
    }

    public String toString() {
        return Utils.toHexString(bytes);
    }
}
