package weblogic.cluster;

import java.io.IOException;

/**
 * Sends group messages to the other members of the cluster.
 */
public final class MulticastSession {
    private final ClusterService service;

    MulticastSession(ClusterService service) {
        this.service = service;
    }

    public void send(GroupMessage message) throws IOException {
        service.send(new GroupMessage[] { message });
    }
}
