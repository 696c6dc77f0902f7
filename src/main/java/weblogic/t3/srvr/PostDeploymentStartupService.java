package weblogic.t3.srvr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.management.configuration.StartupClassMBean;
import weblogic.server.FailedStateCallback;
import weblogic.server.ServerLifecycleException;
import weblogic.utils.Debug;

/**
 * PostDeploymentStartupService is specific startup service,
 * which should be started after ALL applications are deployed.
 * This service is responsible of starting startupclasses that have
 * loadBeforApplicationDeployment == false
 */
public final class PostDeploymentStartupService extends StartupClassService {

  /**
   * Filled by initialize and emptied by resume.
   */
  private ArrayList toBeRunAfterAppDeployments = new ArrayList();

  public PostDeploymentStartupService() {
    super();
  }

  public void initialize(FailedStateCallback p) throws ServerLifecycleException {
    // All startup classes, sorted
    List startUpClasses = this.getSortedStartupClassDeploymentList();

    // Keep only the ones that are not loaded before app deployment or activation
    for (Iterator it = startUpClasses.iterator(); it.hasNext();) {
      StartupClassMBean mb = (StartupClassMBean) it.next();
      // Keeps only classes that load neither before deployment nor before activation, in the
      // sorted order.
      if ((!mb.getLoadBeforeAppDeployments()) && (!mb.getLoadBeforeAppActivation()) && (!mb.getLoadBeforeAppDeployments())) {
        toBeRunAfterAppDeployments.add(mb);
      }
    }
  }


  public void resume() throws ServerLifecycleException {
    if (debug.isEnabled()) Debug.say("StartupClassService: invoking startupclass LoadBeforeAppDeployed=false");
    for (int i = 0; i < toBeRunAfterAppDeployments.size(); i++) {
      invokeStartupClass((StartupClassMBean) toBeRunAfterAppDeployments.get(i));
    }
    // Cleared after running, so a later resume does not run the same classes twice.
    toBeRunAfterAppDeployments.clear();
  }


}
