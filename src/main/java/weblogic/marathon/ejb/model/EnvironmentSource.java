package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeListener;

/**
 *  The part of an object that holds a collection of environment
 *  entries. Also the part that listeners listen to when entries are
 *  added and removed.
 */
public interface EnvironmentSource {
  /**
   * Event names for entries added, removed or changed, for listeners registered through this
   * interface.
   */
  public static final String ENTRY_ADDED = "entryAdded"; //$NON-NLS-1$
  public static final String ENTRY_REMOVED = "entryRemoved"; //$NON-NLS-1$
  public static final String ENTRY_CHANGED = "entryChanged"; //$NON-NLS-1$

  public void addEnvironmentEntry(EnvironmentCMBean entry);
  public void addPropertyChangeListener(PropertyChangeListener listener);
  public EnvironmentCMBean[] getEnvironmentEntries();
  public void removeEnvironmentEntry(EnvironmentCMBean entry);
  public void removePropertyChangeListener(PropertyChangeListener listener);
}
