package weblogic.management.deploy;

import java.util.ArrayList;
import java.util.List;

import weblogic.drs.DataIdentifier;
import weblogic.drs.DeltaDescriptor;
import weblogic.drs.Version;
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

  public String toString() {
    return "OamDelta[" + from + " -> " + to + ", " + items + "]";
  }
}
