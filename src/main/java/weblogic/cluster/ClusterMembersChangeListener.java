package weblogic.cluster;

import java.util.EventListener;

/**
 * Told when members join or leave the cluster.
 */
public interface ClusterMembersChangeListener extends EventListener {
    void clusterMembersChanged(ClusterMembersChangeEvent event);
}
