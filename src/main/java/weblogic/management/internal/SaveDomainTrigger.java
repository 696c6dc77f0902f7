package weblogic.management.internal;

import weblogic.management.Admin;
import weblogic.management.AdminServer;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.time.common.Schedulable;
import weblogic.time.common.Triggerable;

/**
 * Saves the domain's configuration to its repository when it changed since the last save; run
 * now and then by the admin server and once more at shutdown. Every change counts up the
 * configuration level.
 */
public final class SaveDomainTrigger implements Triggerable {

  private static int configLevel = 0;

  private final MBeanHome adminHome;
  private int savedLevel = 0;

  public SaveDomainTrigger(MBeanHome adminHome) {
    this.adminHome = adminHome;
  }

  public static synchronized void incrementConfigLevel() {
    configLevel++;
  }

  private static synchronized int getConfigLevel() {
    return configLevel;
  }

  public synchronized void trigger(Schedulable schedulable) {
    int level = getConfigLevel();
    if (level == savedLevel) return;
    try {
      RepositoryMBean repository = (RepositoryMBean)
        adminHome.getMBean(AdminServer.REPOSITORY_DEFAULT_NAME, "Repository", "weblogic");
      repository.saveDomain(Admin.getInstance().getDomainName());
      savedLevel = level;
    } catch (Exception e) {
      ManagementLogger.logInternalError(getClass().getName(), "trigger", e);
    }
  }
}
