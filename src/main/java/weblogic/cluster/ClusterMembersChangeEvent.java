package weblogic.cluster;

import java.util.EventObject;

/**
 * A member joined (action 0) or left (action 1) the cluster.
 */
public final class ClusterMembersChangeEvent extends EventObject {
    public static final int ADD = 0;
    public static final int REMOVE = 1;

    private final int action;
    private final ClusterMemberInfo info;

    ClusterMembersChangeEvent(Object source, int action, ClusterMemberInfo info) {
        super(source);
        this.action = action;
        this.info = info;
    }

    public int getAction() {
        return action;
    }

    public ClusterMemberInfo getClusterMemberInfo() {
        return info;
    }
}
