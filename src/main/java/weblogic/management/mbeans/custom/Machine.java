package weblogic.management.mbeans.custom;

import weblogic.management.ManagementException;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.runtime.NodeManagerRuntimeMBean;
import weblogic.nodemanager.NodeManagerRuntime;

/**
 * The Machine MBean: finds the runtime MBean through which the admin server sends the machine's
 * node manager its commands.
 */
public class Machine extends ConfigurationMBeanImpl {

  private transient NodeManagerRuntime nodeManagerRuntime;

  public Machine(String type) {
    super(type);
  }

  /**
   * The NodeManagerRuntime of this machine, named after it, made on the first lookup; null when
   * the machine has no node manager.
   */
  public synchronized NodeManagerRuntimeMBean lookupNodeManagerRuntime() throws ManagementException {
    if (((MachineMBean) mbean).getNodeManager() == null) return null;
    if (nodeManagerRuntime == null) nodeManagerRuntime = new NodeManagerRuntime(getName());
    return nodeManagerRuntime;
  }
}
