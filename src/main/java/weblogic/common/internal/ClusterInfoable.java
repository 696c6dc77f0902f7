package weblogic.common.internal;

/**
 * A stream that knows the cluster information of the server that wrote it.
 */
public interface ClusterInfoable {

  /** The writer's cluster information; null when not known. */
  ClusterInfo getClusterInfo();
}
