/*
 * Runs deploy, redeploy or undeploy through the deployer runtime, for either a whole application
 * or a single component. It then redirects to a follow-up action or to the deploy tab of the
 * affected bean. When an application is set, it takes precedence over the component. Component
 * targets come from an explicit target if one is set; otherwise they come from the component's
 * configuration or from the deployer's list of active targets.
 */
package weblogic.management.console.actions.mbean;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.deploy.DeployerRuntime;
import weblogic.management.deploy.DeploymentData;
import weblogic.management.runtime.DeployerRuntimeMBean;

public class DeployerAction extends RequestableActionSupport
{
  private static final boolean VERBOSE = false;

  /**
   * Accepted values for mActionType, enforced by setActionType. perform switches on their literal
   * values 0, 1 and 2.
   */
  public static final int DEPLOY = 0;
  public static final int REDEPLOY = 1;
  public static final int UNDEPLOY = 2;
  private RequestableAction mNextAction = null;
  private ConfigurationMBean mTarget;
  private ComponentMBean mComponent;
  private ApplicationMBean mApplication;
  private int mActionType;

  /**
   * Obtained once when the instance is built and then used for every deployer call.
   */
  private DeployerRuntimeMBean deployer = DeployerRuntime.getDeployerRuntime();

  public DeployerAction()
  {
  }

  public DeployerAction(ApplicationMBean application, int actionType)
  {
    setApplication(application);
    setActionType(actionType);
  }
    
  public DeployerAction(ComponentMBean component, int actionType)
  {
    setComponent(component);
    setActionType(actionType);
  }
    
  /**
   * With an explicit target, getTargets returns only that target and skips both the configured and
   * the active target lookups.
   */
  public DeployerAction(ComponentMBean component, int actionType, TargetMBean target)
  {
    setTarget(target);
    setComponent(component);
    setActionType(actionType);
  }
    
  public DeployerAction(WebAppComponentMBean component, int actionType, VirtualHostMBean target)
  {
    setTarget(target);
    setComponent(component);
    setActionType(actionType);
  }
    
  private void addAllFromArray(Collection collection, Object[] array)
  {
    for (int i = 0; i < array.length; ++i) {
      collection.add(array[i]);
    }
  }

  /**
   * Builds deployment data that names the single module on each target. For example, component
   * "web1" with targets s1 and c1 gives s1 -> [web1] and c1 -> [web1]. An empty target array gives
   * data with no targets.
   */
  private DeploymentData createDD(ComponentMBean component, ConfigurationMBean[] targets)
  {
    DeploymentData DD = new DeploymentData(null);

    String[] deploymentNames = new String[] { component.getName() };

    for (int i = 0; i < targets.length; ++i) {
      DD.addTarget(targets[i].getName(), deploymentNames);
    }

    return DD;
  }

  public int getActionType()
  {
    return mActionType;
  }
    
  public ApplicationMBean getApplication()
  {
    return mApplication;
  }
    
  public ComponentMBean getComponent()
  {
    return mComponent;
  }
    
  public RequestableAction getNextAction()
  {
    return mNextAction;
  }
    
  public ConfigurationMBean getTarget()
  {
    return mTarget;
  }

  private ConfigurationMBean[] getTargets(boolean active) {
    // the active targets are only looked up when asked for;
    // otherwise the configured targets minus the active virtual hosts

    if (mTarget != null)
      return new ConfigurationMBean[] { mTarget };

    if (active)
      return deployer.lookupActiveTargetsForComponent(mComponent);

    // Example: configured target s1 and virtual hosts vh1 and vh2, with vh1 active, give s1 and
    // vh2. The HashSet collapses duplicates and leaves the returned order unspecified.
    Set<ConfigurationMBean> allTargets = new HashSet<ConfigurationMBean>();
    addAllFromArray(allTargets, mComponent.getTargets());

    Set<ConfigurationMBean> activeVHosts = new HashSet<ConfigurationMBean>();
    if (mComponent instanceof WebDeploymentMBean) {
      addAllFromArray(activeVHosts, deployer.lookupActiveVirtualHostsFor((WebDeploymentMBean) mComponent));
      addAllFromArray(allTargets, ((WebDeploymentMBean) mComponent).getVirtualHosts());
    }

    for (Iterator it = allTargets.iterator();
         it.hasNext();)
    {
      if (activeVHosts.contains(it.next())) {
        it.remove();
      }
    }

    ConfigurationMBean[] unified = new ConfigurationMBean[allTargets.size()];
    allTargets.toArray(unified);

    return unified;
  }

  /**
   * Any exception from the deployer or bean calls becomes an ErrorAction instead of a redirect.
   */
  public Action perform(ActionContext context)
  {
    try
    {
      if (mApplication != null) {
        // DEPLOY and REDEPLOY both activate the whole application from its path; UNDEPLOY
        // unprepares it by name with no deployment data.
        switch (mActionType) {
        case 0:
        case 1:
          deployer.activate(mApplication.getPath(), mApplication.getName(), null, null, null);
          break;
        case 2:
          deployer.unprepare(mApplication.getName(), null, null);
          break;
        }

        if (mNextAction != null) {
          return new RedirectAction(mNextAction);
        }

        EditMBeanAction action = new EditMBeanAction(mApplication);

        action.setTab("deploy");

        return new RedirectAction(action);
      }

      switch (mActionType) {
      case 0:
      case 1:
        // Deploy and redeploy activate the component's application with data naming only this
        // component, on configured targets that are not already active virtual hosts.
        ConfigurationMBean[] targets = getTargets(false);

        deployer.activate(mComponent.getApplication().getPath(), mComponent.getApplication().getName(), null,
                          createDD(mComponent, targets), null);

        break;
      case 2:

        // Undeploy acts on the targets where the deployer reports the component active, unless an
        // explicit target is set.
        ConfigurationMBean[] targets2 = getTargets(true);

        deployer.unprepare(mComponent.getApplication().getName(), createDD(mComponent, targets2), null);
      }

      // A follow-up action set through setNextAction replaces the default redirect to the
      // component's deploy tab.
      if (mNextAction != null) {
        return new RedirectAction(mNextAction);
      }

      EditMBeanAction action = new EditMBeanAction(mComponent);

      action.setTab("deploy");

      return new RedirectAction(action);
    }
    catch (Exception e)
    {
      return new ErrorAction(e);
    }
  }

  /**
   * Rejects anything but 0, 1 or 2 when the value is set, so perform's switches see only those
   * values. A no-argument instance that is never set keeps the default 0, DEPLOY.
   */
  public void setActionType(int actionType)
  {
    if ((actionType != 0) && (actionType != 1) && (actionType != 2)) {
      throw new IllegalArgumentException("action must be DEPLOY, REDPLOY, or UNDEPLOY");
    }

    mActionType = actionType;
  }

  public void setApplication(ApplicationMBean application)
  {
    if (application == null) {
      throw new IllegalArgumentException("component can't be null.");
    }

    mApplication = application;
  }

  public void setComponent(ComponentMBean component)
  {
    if (component == null) {
      throw new IllegalArgumentException("component can't be null.");
    }

    mComponent = component;
  }

  public void setNextAction(RequestableAction action)
  {
    mNextAction = action;
  }
    
  /**
   * Accepts null, which sends getTargets back to its lookup-based paths.
   */
  public void setTarget(ConfigurationMBean target)
  {
    mTarget = target;
  }
}
