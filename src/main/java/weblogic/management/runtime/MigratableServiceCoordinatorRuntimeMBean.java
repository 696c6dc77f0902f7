package weblogic.management.runtime;

import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;

/**
 * Moves migratable targets from one server of a cluster to another.
 */
public interface MigratableServiceCoordinatorRuntimeMBean extends RuntimeMBean {
  MigrationTaskRuntimeMBean startMigrateTask(MigratableTargetMBean target, ServerMBean destination, boolean jta) throws Exception;
}
