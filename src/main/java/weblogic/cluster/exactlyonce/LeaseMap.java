package weblogic.cluster.exactlyonce;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The leases that the leader grants, by name; sent with each leader heartbeat.
 */
final class LeaseMap extends HashMap implements Serializable {
}
