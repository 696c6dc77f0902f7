package weblogic.management.mbeans.custom;

/**
 * The MigratableTarget MBean: a target that one server of a cluster hosts at a time.
 * Its deployments are kept as DeploymentTarget keeps them.
 */
public class MigratableTarget extends DeploymentTarget {

  public MigratableTarget(String name) {
    super(name);
  }
}
