/*
 * Starts the cluster supplied by constructor or setter through ClusterMBean.start, then shows a
 * list of the active domain's TaskRuntimeMBeans. A missing cluster or any exception from start
 * yields an ErrorAction instead.
 */
package weblogic.management.console.actions.operation;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.utils.MBeans;

public final class DoStartClusterAction
extends RequestableActionSupport
{
  private static final Action FORWARD = new ForwardAction("/domain/StartClusterList.jsp");

  private ClusterMBean mCluster = null;

  public DoStartClusterAction()
  {
  }

  public DoStartClusterAction(ClusterMBean cluster)
  {
    setCluster(cluster);
  }

  public ClusterMBean getCluster()
  {
    return mCluster;
  }

  public Action perform(ActionContext context)
  {
    if (mCluster == null)
    {
      return new ErrorAction("No cluster specified.");
    }

    try
    {
      mCluster.start();
    }
    catch (Exception ex)
    {
      return new ErrorAction(ex);
    }

    // The TaskRuntimeMBean Class is looked up on the first successful perform and cached in the
    // static field for every later call.
    return new ListMBeansAction(
      MBeans.getActiveDomain(), 
      taskRuntimeMBeanClass != null ?
      taskRuntimeMBeanClass :
      (taskRuntimeMBeanClass = loadClass("weblogic.management.runtime.TaskRuntimeMBean")));
  }

  public void setCluster(ClusterMBean cluster)
  {
    mCluster = cluster;
  }

  /**
   * Lazily filled cache shared by all instances; null until first needed.
   */
  static Class taskRuntimeMBeanClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError with the same message so
   * the lookup fits inside an expression.
   */
  static Class loadClass(String forName) { try { return Class.forName(forName); }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
