package weblogic.socket;

import java.io.IOException;

/**
 * A connection attempt failed in a way that trying again will not mend (the peer refused it).
 */
public class UnrecoverableConnectException extends IOException {
    public UnrecoverableConnectException(String msg) {
        super(msg);
    }
}
