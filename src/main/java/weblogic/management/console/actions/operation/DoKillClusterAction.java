/*
 * Issues ClusterMBean.kill for the cluster supplied by constructor or setter, then shows a list of
 * the active domain's TaskRuntimeMBeans. A missing cluster or any exception from kill yields an
 * ErrorAction instead of the list.
 */
package weblogic.management.console.actions.operation;

import java.util.Map;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.mbean.ListMBeansAction;
import weblogic.management.console.utils.MBeans;

public final class DoKillClusterAction
extends RequestableActionSupport
{
  private static final Action FORWARD = new ForwardAction("/domain/KillClusterList.jsp");
  private ClusterMBean mCluster = null;
  private Map mKillLogs = null;

  public DoKillClusterAction() 
  {
  }

  /**
   * Delegates to setCluster so both ways of supplying the cluster go through one path.
   */
  public DoKillClusterAction(ClusterMBean cluster)
  {
    setCluster(cluster);
  }

  public ClusterMBean getCluster()
  {
    return mCluster;
  }

  public Map getKillLogs()
  {
    return mKillLogs;
  }

  public Action perform(ActionContext context)
  {
    if (mCluster == null)
    {
      return new ErrorAction("No cluster specified.");
    }

    try
    {
      mCluster.kill();
    }
    catch (Exception ex)
    {
      return new ErrorAction(ex);
    }

    // The TaskRuntimeMBean Class is loaded on the first successful perform and kept in the static
    // field; later calls reuse the cached value.
    return new ListMBeansAction(MBeans.getActiveDomain(), 
                                taskRuntimeMBeanClass != null ?
                                    taskRuntimeMBeanClass :
                                    (taskRuntimeMBeanClass = loadClass("weblogic.management.runtime.TaskRuntimeMBean")));
  }

  public void setCluster(ClusterMBean cluster)
  {
    mCluster = cluster;
  }

  public void setKillLogs(Map logFiles)
  {
    mKillLogs = logFiles;
  }

  /**
   * Lazily filled cache shared by all instances; null until first needed.
   */
  static Class taskRuntimeMBeanClass;

  /**
   * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, keeping its
   * message, so the lookup can sit inside an expression.
   */
  static Class loadClass(String forName) { try { return Class.forName(forName); }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
