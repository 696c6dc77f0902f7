package weblogic.cluster;

import weblogic.rjvm.JVMID;

/**
 * A member of the cluster as the local server sees it.
 */
public final class ClusterMemberInfo {
    private final JVMID id;

    ClusterMemberInfo(JVMID id) {
        this.id = id;
    }

    public JVMID jvmid() {
        return id;
    }

    public String toString() {
        return "ClusterMember(" + id + ")";
    }
}
