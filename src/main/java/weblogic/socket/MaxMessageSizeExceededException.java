package weblogic.socket;

import java.io.IOException;

/**
 * A message grew past the largest size its channel allows for the protocol.
 */
public class MaxMessageSizeExceededException extends IOException {
    public MaxMessageSizeExceededException(int size, int maxSize, String protocol) {
        super("Incoming message of size " + size + " bytes exceeds the configured maximum of "
            + maxSize + " bytes for protocol " + protocol);
    }
}
