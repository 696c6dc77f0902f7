package weblogic.management.deploy;

import weblogic.drs.DataIdentifier;
import weblogic.drs.Version;

/**
 * A version of the applications' configuration that the master deployer sends to the slave
 * deployers through data replication: one number, counted up with each deployment task.
 */
public class OamVersion implements Version {

  private static final long serialVersionUID = -1908347711251093372L;

  private static final String DATA_ID = "Applications";

  private int versionNumber;

  public OamVersion() {
  }

  public int getVersionNumber() {
    return versionNumber;
  }

  public void setVersionNumber(int versionNumber) {
    this.versionNumber = versionNumber;
  }

  public DataIdentifier getDataIdentifier() {
    return DataIdentifier.getDataIdentifier(DATA_ID);
  }

  public int compareTo(Object o) {
    int other = ((OamVersion) o).versionNumber;
    return versionNumber < other ? -1 : (versionNumber == other ? 0 : 1);
  }

  public boolean equals(Object o) {
    return o instanceof OamVersion && ((OamVersion) o).versionNumber == versionNumber;
  }

  public int hashCode() {
    return versionNumber;
  }

  public String toString() {
    return "OamVersion " + versionNumber;
  }
}
