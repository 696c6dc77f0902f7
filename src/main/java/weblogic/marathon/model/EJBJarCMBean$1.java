/*
 * A PropertyChangeEvent whose toString returns the current contents of the supplied StringBuffer,
 * so text appended after construction still shows.
 */
package weblogic.marathon.model;

import java.beans.PropertyChangeEvent;

final class EJBJarCMBean$1 extends PropertyChangeEvent {
    private final StringBuffer log;

    EJBJarCMBean$1(StringBuffer log, Object source, String propertyName, Object oldValue, Object newValue) {
      super(source, propertyName, oldValue, newValue);
      this.log = log;
    }

    public String toString() {
      return log.toString();
    }
}
