package weblogic.management.runtime;

/**
 * The move of a migratable target; it may wait for the operator when the source or destination server is down.
 */
public interface MigrationTaskRuntimeMBean extends TaskRuntimeMBean {
  int getStatusCode();
  void continueWithSourceServerDown(boolean serverDown);
  void continueWithDestinationServerDown(boolean serverDown);
}
