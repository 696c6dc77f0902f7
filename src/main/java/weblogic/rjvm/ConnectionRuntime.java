package weblogic.rjvm;

import java.io.Serializable;

import weblogic.management.runtime.Connection;

/**
 * A connection of this server to a remote JVM, as the server's runtime lists them.
 */
public final class ConnectionRuntime implements Connection, Serializable {

    private final JVMID remote;

    private ConnectionRuntime(JVMID remote) {
        this.remote = remote;
    }

    /** One entry per remote JVM connected now. */
    public static Connection[] getConnections() {
        JVMID[] ids = RJVMManager.getRJVMManager().getConnectedIDs();
        Connection[] c = new Connection[ids.length];
        for (int i = 0; i < ids.length; i++) c[i] = new ConnectionRuntime(ids[i]);
        return c;
    }

    public String toString() {
        return "Connection to " + remote;
    }
}
