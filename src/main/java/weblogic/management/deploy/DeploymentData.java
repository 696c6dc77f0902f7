package weblogic.management.deploy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import weblogic.management.deploy.internal.DeployHelper;

/**
 * What a deployment request carries to the admin server's deployer besides the application: the
 * files to deploy (null for all), the targets with the modules meant for each (none for all),
 * whether given files are to be deleted, the time-out and whether a cluster must take it whole.
 */
public class DeploymentData implements Serializable {

  private static final long serialVersionUID = -6372510392845376720L;

  private final String[] files;
  /** target name -> List of module names, in the order the targets were added */
  private final Map targets = new LinkedHashMap();
  private boolean delete;
  private int timeOut;
  private boolean clusterConstraints;
  private boolean actionFromDeployer;

  public DeploymentData(String[] files) {
    this.files = files;
  }

  public String[] getFiles() {
    return files;
  }

  public void addTarget(String target, String module) {
    addTarget(target, module == null ? null : new String[] {module});
  }

  public void addTarget(String target, String[] modules) {
    List list = (List) targets.get(target);
    if (list == null) {
      list = new ArrayList();
      targets.put(target, list);
    }
    for (int i = 0; modules != null && i < modules.length; i++) {
      if (modules[i] != null && !list.contains(modules[i])) list.add(modules[i]);
    }
  }

  public String[] getTargets() {
    return (String[]) targets.keySet().toArray(new String[targets.size()]);
  }

  /** The modules meant for the target; null when the target takes them all. */
  public String[] getModulesForTarget(String target) {
    List list = (List) targets.get(target);
    return list == null || list.isEmpty() ? null : (String[]) list.toArray(new String[list.size()]);
  }

  /** The modules named for any target; null when no target names modules. */
  public String[] getModules() {
    List all = new ArrayList();
    for (Iterator i = targets.values().iterator(); i.hasNext(); ) {
      for (Iterator j = ((List) i.next()).iterator(); j.hasNext(); ) {
        Object module = j.next();
        if (!all.contains(module)) all.add(module);
      }
    }
    return all.isEmpty() ? null : (String[]) all.toArray(new String[all.size()]);
  }

  /** 1 cluster, 2 server, 3 virtual host, 0 unknown: looked up on the admin server. */
  public int getTargetType(String target) {
    return DeployHelper.getTypeForTarget(target);
  }

  public boolean getDelete() {
    return delete;
  }

  public void setDelete(boolean delete) {
    this.delete = delete;
  }

  /** Milliseconds to wait for the task; 0 waits without end. */
  public int getTimeOut() {
    return timeOut;
  }

  public void setTimeOut(int timeOut) {
    this.timeOut = timeOut;
  }

  public boolean getClusterConstraints() {
    return clusterConstraints;
  }

  public void setClusterConstraints(boolean clusterConstraints) {
    this.clusterConstraints = clusterConstraints;
  }

  public boolean isActionFromDeployer() {
    return actionFromDeployer;
  }

  public void setActionFromDeployer(boolean actionFromDeployer) {
    this.actionFromDeployer = actionFromDeployer;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("DeploymentData[targets=").append(targets);
    if (files != null) {
      sb.append(", files=");
      for (int i = 0; i < files.length; i++) sb.append(i == 0 ? "" : ",").append(files[i]);
    }
    return sb.append(", delete=").append(delete).append(", timeOut=").append(timeOut)
             .append(']').toString();
  }
}
