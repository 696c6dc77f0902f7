package weblogic.rjvm;

import java.util.StringTokenizer;

import weblogic.common.internal.PeerInfo;
import weblogic.common.internal.PeerInfoable;
import weblogic.security.MD5RandomBitsSource;
import weblogic.security.RandomBitsSource;
import weblogic.version;

/**
 * This JVM seen as one of the JVMs it talks to: its JVMID, its version for peers, and the
 * random source seeded once for the JVM. It never goes away while it runs, so the listeners
 * it is given are never told of its departure.
 */
public final class LocalRJVM implements RJVM, PeerInfoable {

    private static final LocalRJVM theOne = new LocalRJVM();

    private MD5RandomBitsSource random;
    private PeerInfo peerInfo;

    private LocalRJVM() {}

    public static LocalRJVM getLocalRJVM() {
        return theOne;
    }

    public JVMID getID() {
        return JVMID.localID();
    }

    public void addPeerGoneListener(PeerGoneListener listener) {
    }

    public void removePeerGoneListener(PeerGoneListener listener) {
    }

    /** The version of this JVM, from the release string ("6.1.0.0": major, minor, sp, patch). */
    public synchronized PeerInfo getPeerInfo() {
        if (peerInfo == null) {
            int[] v = new int[4];
            StringTokenizer st = new StringTokenizer(version.getReleaseBuildVersion(), ".");
            for (int i = 0; i < v.length && st.hasMoreTokens(); i++) {
                v[i] = Integer.parseInt(st.nextToken());
            }
            peerInfo = new PeerInfo(v[0], v[1], v[2], v[3], false);
        }
        return peerInfo;
    }

    /** The JVM's random source, seeded on first use. */
    public synchronized RandomBitsSource getSecureRandom() {
        if (random == null) {
            random = new MD5RandomBitsSource();
            random.seed();
        }
        return random;
    }
}
