package weblogic.management.descriptors.weblogic;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <stateful-session-descriptor> element of a descriptor, held as a bean.
 */
public class StatefulSessionDescriptorMBeanImpl extends XMLElementMBeanDelegate implements StatefulSessionDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "stateful-session-cache", "setStatefulSessionCache", "weblogic.management.descriptors.weblogic.StatefulSessionCacheMBeanImpl",
    "stateful-session-clustering", "setStatefulSessionClustering", "weblogic.management.descriptors.weblogic.StatefulSessionClusteringMBeanImpl",
    "allow-concurrent-calls", "setAllowConcurrentCalls", null,
    "allow-remove-during-tx", "setAllowRemoveDuringTx", null,
    "persistent-store-dir", "setPersistentStoreDir", null,
  };

  private StatefulSessionCacheMBean statefulSessionCache;
  private StatefulSessionClusteringMBean statefulSessionClustering;
  private boolean allowConcurrentCalls;
  private boolean allowRemoveDuringTx;
  private String persistentStoreDir;

  public StatefulSessionDescriptorMBeanImpl() {
  }

  public StatefulSessionCacheMBean getStatefulSessionCache() {
    return statefulSessionCache;
  }

  public void setStatefulSessionCache(StatefulSessionCacheMBean value) {
    StatefulSessionCacheMBean old = statefulSessionCache;
    statefulSessionCache = value;
    checkChange("statefulSessionCache", old, statefulSessionCache);
  }

  public StatefulSessionClusteringMBean getStatefulSessionClustering() {
    return statefulSessionClustering;
  }

  public void setStatefulSessionClustering(StatefulSessionClusteringMBean value) {
    StatefulSessionClusteringMBean old = statefulSessionClustering;
    statefulSessionClustering = value;
    checkChange("statefulSessionClustering", old, statefulSessionClustering);
  }

  public boolean getAllowConcurrentCalls() {
    return allowConcurrentCalls;
  }

  public void setAllowConcurrentCalls(boolean value) {
    boolean old = allowConcurrentCalls;
    allowConcurrentCalls = value;
    checkChange("allowConcurrentCalls", old, allowConcurrentCalls);
  }

  public boolean getAllowRemoveDuringTx() {
    return allowRemoveDuringTx;
  }

  public void setAllowRemoveDuringTx(boolean value) {
    boolean old = allowRemoveDuringTx;
    allowRemoveDuringTx = value;
    checkChange("allowRemoveDuringTx", old, allowRemoveDuringTx);
  }

  public String getPersistentStoreDir() {
    return persistentStoreDir;
  }

  public void setPersistentStoreDir(String value) {
    String old = persistentStoreDir;
    persistentStoreDir = value;
    checkChange("persistentStoreDir", old, persistentStoreDir);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (statefulSessionCache != null) {
      statefulSessionCache.setParent(this);
      statefulSessionCache.register();
    }
    if (statefulSessionClustering != null) {
      statefulSessionClustering.setParent(this);
      statefulSessionClustering.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "stateful-session-descriptor");
    indent += 2;
    child(buf, indent, "stateful-session-cache", statefulSessionCache);
    child(buf, indent, "stateful-session-clustering", statefulSessionClustering);
    element(buf, indent, "allow-concurrent-calls", getAllowConcurrentCalls() ? "True" : "False");
    element(buf, indent, "allow-remove-during-tx", getAllowRemoveDuringTx() ? "True" : "False");
    element(buf, indent, "persistent-store-dir", getPersistentStoreDir());
    close(buf, indent - 2, "stateful-session-descriptor");
    return buf.toString();
  }
}
