package weblogic.connector.common.internal;

import java.util.Date;

import weblogic.utils.StackTraceUtils;

/**
 * What the connector pool keeps about one slot: the managed connection allocated in it, the
 * factory of its handles, its runtime MBean, when it was made and last used, whether it is
 * borrowed and where it was borrowed from (for leak and idle reports).
 */
final class ResourceInfo {

  private Object allocated;
  private ResourceFactory resourceFactory;
  private Object connectionRMBean;
  private long created;
  private long lastUsage;
  private boolean borrowed;
  private String allocationCallStack;

  ResourceInfo() {
  }

  /** The same connection with its usage state (borrowed, last use, call stack) started afresh. */
  ResourceInfo makeCopy() {
    ResourceInfo ri = new ResourceInfo();
    ri.allocated = allocated;
    ri.resourceFactory = resourceFactory;
    ri.connectionRMBean = connectionRMBean;
    ri.created = created;
    return ri;
  }

  Object getAllocated() {
    return allocated;
  }

  /** A connection put in the slot counts as made now; null empties the slot. */
  void setAllocated(Object mc) {
    allocated = mc;
    created = mc == null ? 0 : System.currentTimeMillis();
  }

  boolean getBorrowed() {
    return borrowed;
  }

  /** Borrowing records the time and the caller's stack. */
  void setBorrowed(boolean value) {
    borrowed = value;
    if (value) {
      lastUsage = System.currentTimeMillis();
      allocationCallStack = StackTraceUtils.throwable2StackTrace(new Exception("Connection allocated at:"));
    }
  }

  ResourceFactory getResourceFactory() {
    return resourceFactory;
  }

  void setResourceFactory(ResourceFactory rf) {
    resourceFactory = rf;
  }

  Object getConnectionRMBean() {
    return connectionRMBean;
  }

  void setConnectionRMBean(Object mbean) {
    connectionRMBean = mbean;
  }

  long getCreated() {
    return created;
  }

  long getLastUsage() {
    return lastUsage;
  }

  void setLastUsage(long time) {
    lastUsage = time;
  }

  String getLastUsageString() {
    return lastUsage == 0 ? "never" : new Date(lastUsage).toString();
  }

  String getAllocationCallStack() {
    return allocationCallStack == null ? "" : allocationCallStack;
  }
}
