package weblogic.marathon.model;

import java.beans.PropertyChangeEvent;

/**
 * The change event of EJBJarCMBean.setEnablePerformanceSettings: its text is the summary of the
 * settings it changed in each bean.
 */
class EJBJarCMBeanClosure extends PropertyChangeEvent {

  private final StringBuffer buffer;

  EJBJarCMBeanClosure(StringBuffer buffer, Object source, String property, Object oldValue,
                      Object newValue) {
    super(source, property, oldValue, newValue);
    this.buffer = buffer;
  }

  public String toString() {
    return buffer.toString();
  }
}
