/*
 * The contract for change-tracking model beans: adding and removing listeners, firing property
 * changes, committing and asking whether auto-commit is on, on top of Cleanable.
 */
package weblogic.marathon.model;

import java.beans.PropertyChangeListener;

import weblogic.tools.ui.Cleanable;

public interface IBaseCMBean extends Cleanable {

  public abstract void addPropertyChangeListener(
      PropertyChangeListener pcl);

  public abstract void commit(Object key);

  public abstract void firePropertyChange(String property, Object oldValue,
                                     Object newValue);

  public abstract boolean isAutoCommit();

  public abstract void removePropertyChangeListener(
      PropertyChangeListener pcl);
}
