package weblogic.rjvm;

import java.io.IOException;

/**
 * The remote JVM of a call went away before the call completed.
 */
public class PeerGoneException extends IOException {
    public PeerGoneException(String msg) {
        super(msg);
    }
}
