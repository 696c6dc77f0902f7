package weblogic.management.internal;

import java.security.PrivilegedAction;

import javax.management.ObjectName;

/**
 * Runs DynamicMBeanImpl.unprotectedUpdateDeployments under the kernel identity; returns the
 * exception it threw, or null.
 */
final class DynamicMBeanImplClosure implements PrivilegedAction {

  private final ObjectName[] newValue;
  private final ObjectName[] oldValue;
  private final DynamicMBeanImpl mbean;
  private final boolean isWebVirtual;

  DynamicMBeanImplClosure(ObjectName[] newValue, ObjectName[] oldValue, DynamicMBeanImpl mbean,
                          boolean isWebVirtual) {
    this.newValue = newValue;
    this.oldValue = oldValue;
    this.mbean = mbean;
    this.isWebVirtual = isWebVirtual;
  }

  public Object run() {
    try {
      mbean.unprotectedUpdateDeployments(oldValue, newValue, isWebVirtual);
      return null;
    } catch (Exception e) {
      return e;
    }
  }
}
