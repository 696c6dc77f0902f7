package weblogic.drs;

import java.io.Serializable;

/**
 * Why an update failed on one server.
 */
public class FailureDescription implements Serializable {
    private final String server;
    private final Exception reason;

    public FailureDescription(String server, Exception reason) {
        this.server = server;
        this.reason = reason;
    }

    public String getServer() {
        return server;
    }

    public Exception getReason() {
        return reason;
    }

    public String toString() {
        return server + ": " + reason;
    }
}
