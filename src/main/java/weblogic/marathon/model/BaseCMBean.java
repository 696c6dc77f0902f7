/*
 * A base model bean that either fires property changes at once or queues them, depending on an
 * auto-commit flag; commit replays the queue in the order events arrived. cancelExecution raises a
 * cancel flag, and inform sends progress text to an optional ProgressListener. It also has static
 * and instance helpers for security-role lookup, empty-string conversion and array removal.
 */
package weblogic.marathon.model;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBean;
import weblogic.management.descriptors.weblogic.SecurityRoleAssignmentMBeanImpl;
import weblogic.tools.model.BaseModel;
import weblogic.tools.ui.progress.ProgressListener;
import weblogic.tools.ui.progress.ProgressProducer;

public class BaseCMBean extends BaseModel implements
        IBaseCMBean, ProgressProducer {

  /**
   * Once set by cancelExecution it stays true; nothing in this class clears it.
   */
  protected boolean executionCancelled = false;
  /**
   * Static, so a single flag governs every instance.
   */
  private static boolean m_isAutoCommit = true;
  /**
   * Per-instance queue in arrival order, filled only when auto-commit is off; commit reads it
   * without removing entries.
   */
  private List m_pendingChanges = new LinkedList();

  protected ProgressListener m_listener;

  public void cancelExecution() {
        executionCancelled = true;
    }
    
  /**
   * Replays each queued event through BaseModel's firePropertyChange; with auto-commit on, nothing
   * was queued and nothing happens.
   */
  public void commit(Object key) {
        if (!m_isAutoCommit) {
            Iterator it = m_pendingChanges.iterator();
            while (it.hasNext()) {
                ChangeEvent ce = (ChangeEvent) it.next();
                super.firePropertyChange(ce.getProperty(), ce.getOldValue(),
                        ce.getNewValue());
            }
        }
    }

  /**
   * Only the exact empty string becomes null; null and " " are returned as they are.
   */
  public String convertString(String value) {
        if ("".equals(value)) {
            return null;
        } else {
            return value;
        }
    }

  /**
   * Returns the first assignment whose role name equals roleName exactly, with case counted. If
   * none matches and create is true, a new assignment carrying that name is returned but not added
   * to the bean's array; otherwise the result is null.
   */
  public static SecurityRoleAssignmentMBean findRoleAssignment(String roleName,
                                                                 boolean create, EJBDescriptorMBean bean) {

      SecurityRoleAssignmentMBean[] asses = bean.getWeblogicEJBJarMBean().getSecurityRoleAssignments();
        SecurityRoleAssignmentMBean a = null;
        for (int i = 0; i < asses.length; i++) {
            if (asses[i].getRoleName().equals(roleName)) {
                a = asses[i];
                break;
            }
        }

        if (a == null && create) {
            a = new SecurityRoleAssignmentMBeanImpl();
            a.setRoleName(roleName);
        }

        return a;
    }

  /**
   * Unpacks the event into name, old value and new value, so the source of the passed event is not
   * carried forward.
   */
  public void firePropertyChange(PropertyChangeEvent e) {
        if (m_isAutoCommit) {
            super.firePropertyChange(e.getPropertyName(), e.getOldValue(),
                    e.getNewValue());
        } else {
            ChangeEvent ce = new ChangeEvent(e.getPropertyName(), e.getOldValue(), e.getNewValue());

            m_pendingChanges.add(ce);
        }
    }

  public void firePropertyChange(String property, Object oldValue,
                                 Object newValue) {
        if (m_isAutoCommit) {
            super.firePropertyChange(property, oldValue, newValue);
        } else {
            ChangeEvent ce = new ChangeEvent(property, oldValue, newValue);

            m_pendingChanges.add(ce);
        }
    }

  /**
   * @return   the m_listener
   */
  public ProgressListener getProgressListener() {
        return m_listener;
    }

  protected void inform(String msg) {
        if (m_listener != null) {
            m_listener.update(msg);
        }
    }

  /**
   * @return   the m_isAutoCommit
   */
  public boolean isAutoCommit() {
        return m_isAutoCommit;
    }

  private static final void printDebugMessage(final String msg) {
        System.out.println("[BaseCMBean] " + msg);
    }

  /**
   * Removes only the first element equal to o by equals and returns a new Object[] array. If o is
   * absent, the original array is returned. For example, [a, b, a] without a gives [b, a].
   */
  protected Object[] removeObjectFromArray(Object o, Object[] origArray) {
        Object[] newArray = origArray;
        ArrayList list = new ArrayList(Arrays.asList(origArray));
        int index = list.indexOf(o);
        if (index > -1) {
            list.remove(index);
            newArray = list.toArray();
        }

        return newArray;
    }

  /**
   * @param listener   the listener to set
   */
  public void setProgressListener(ProgressListener listener) {
        m_listener = listener;
    }
}
