package weblogic.drs.internal;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The current versions of the data items that a master holds, sent to the slaves at each
 * heartbeat so that they can tell when they are behind.
 */
public class HeartbeatMessage implements Serializable {
    private final ArrayList items;

    public HeartbeatMessage(ArrayList versions) {
        this.items = versions;
    }

    /** The master's Versions, one per data item. */
    public ArrayList getItems() {
        return items;
    }

    public String toString() {
        return "Heartbeat" + items;
    }
}
