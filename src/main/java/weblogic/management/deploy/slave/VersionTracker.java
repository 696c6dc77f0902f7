package weblogic.management.deploy.slave;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import weblogic.management.deploy.OamVersion;
import weblogic.management.runtime.DeploymentTaskRuntimeMBean;

/**
 * What the slave deployer knows of each version it was sent: the task, its state (3 prepared,
 * 4 cancelled, 5 committed, 6 failed; 0 when unknown) and the stream it is staging files from.
 * The active version is the highest committed one.
 */
public class VersionTracker {

  private static final int COMMITTED = 5;

  private static final class Entry {
    DeploymentTaskRuntimeMBean task;
    int state;
    InputStream staging;
  }

  private final Map entries = new HashMap();
  private final OamVersion active = new OamVersion();

  private Entry entry(OamVersion v, boolean create) {
    Integer key = new Integer(v.getVersionNumber());
    Entry e = (Entry) entries.get(key);
    if (e == null && create) {
      e = new Entry();
      entries.put(key, e);
    }
    return e;
  }

  public synchronized void addTask(OamVersion v, DeploymentTaskRuntimeMBean task) {
    entry(v, true).task = task;
  }

  public synchronized DeploymentTaskRuntimeMBean getTaskForVersion(OamVersion v) {
    Entry e = entry(v, false);
    return e == null ? null : e.task;
  }

  public synchronized int getState(OamVersion v) {
    Entry e = entry(v, false);
    return e == null ? 0 : e.state;
  }

  public synchronized void setState(OamVersion v, int state) {
    entry(v, true).state = state;
    if (state == COMMITTED && v.getVersionNumber() > active.getVersionNumber()) {
      active.setVersionNumber(v.getVersionNumber());
    }
  }

  /** The stream files of the version are being staged from; null when staging is done. */
  public synchronized void setStaging(OamVersion v, InputStream in) {
    entry(v, true).staging = in;
  }

  /**
   * Stops the staging of the version, if any, by closing its stream; returns the state the
   * version had.
   */
  public synchronized int cancelIfStaging(OamVersion v) {
    Entry e = entry(v, false);
    if (e == null) return 0;
    if (e.staging != null) {
      try {
        e.staging.close();
      } catch (IOException ignore) {
        // the stream is given up either way
      }
      e.staging = null;
    }
    return e.state;
  }

  /** A copy of the highest committed version. */
  public synchronized OamVersion getActiveVersion() {
    OamVersion v = new OamVersion();
    v.setVersionNumber(active.getVersionNumber());
    return v;
  }
}
