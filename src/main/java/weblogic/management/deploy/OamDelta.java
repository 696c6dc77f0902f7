package weblogic.management.deploy;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.management.InstanceNotFoundException;

import weblogic.drs.DataIdentifier;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.Version;
import weblogic.management.Admin;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * A change of the applications' configuration from one version to the next, sent by the master
 * deployer to the slave deployers of its scope, with the deployment task that made it.
 */
public class OamDelta implements DeltaDescriptor {

  private static final long serialVersionUID = 5513786417307092246L;

  private final Version from;
  private final Version to;
  private final List items = new ArrayList();
  private DeploymentTaskRuntimeMBean credentials;

  public OamDelta(Version from, Version to) {
    this.from = from;
    this.to = to;
  }

  public Version fromVersion() {
    return from;
  }

  public Version toVersion() {
    return to;
  }

  public DataIdentifier getDataIdentifier() {
    return to.getDataIdentifier();
  }

  public void addDeltaItemDescriptor(OamItemDescriptor item) {
    items.add(item);
  }

  public List getDeltaItemDescriptors() {
    return items;
  }

  /** The deployment task this delta carries out. */
  public void setDeltaCredentials(DeploymentTaskRuntimeMBean task) {
    this.credentials = task;
  }

  public DeploymentTaskRuntimeMBean getCredentials() {
    return credentials;
  }

  /**
   * Sent to another server, the delta carries the task as a proxy of its MBean on this server,
   * whose calls come back here.
   */
  private Object writeReplace() throws ObjectStreamException {
    if (credentials == null || Proxy.isProxyClass(credentials.getClass())) return this;
    OamDelta sent = new OamDelta(from, to);
    sent.items.addAll(items);
    try {
      sent.credentials = (DeploymentTaskRuntimeMBean)
        Admin.getInstance().getMBeanHome().getMBean(credentials.getObjectName());
    } catch (InstanceNotFoundException e) {
      throw new InvalidObjectException("The deployment task of " + this + " is not registered");
    }
    return sent;
  }

  public String toString() {
    return "OamDelta[" + from + " -> " + to + ", " + items + "]";
  }
}
