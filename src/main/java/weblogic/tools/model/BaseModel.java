package weblogic.tools.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import weblogic.tools.ui.Cleanable;

/**
 * This is a base class for models.
 * It manages the property change support object and maintains a list
 * of the property change listeners added to this model.
 *
 */

public class BaseModel implements Cleanable
{
	/**
	 * The property change support object.
	 */
	protected PropertyChangeSupport changeSupport = 
		new PropertyChangeSupport(this);
	/**
	 * The list of listeners for property changes.
	 */
	private Collection listeners = new ArrayList();

	/**
	 * Adds a <code>PropertyChangeListener</code> to the change support list.
	 *
	 * @param listener The listener to add to the list.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		// A null changeSupport means listeners are neither registered nor recorded.
		if (changeSupport != null) {
			changeSupport.addPropertyChangeListener(listener);
			// The list mirrors the registrations so that cleanup can detach every listener it
			// added.
			listeners.add(listener);
		}
	}

	/**
	 * Returns whether or not two arrays are equal.
	 *
	 * @param a1 An array.
	 * @param a2 Another array.
	 * @return Whether or not the contents of the two arrays are equal.
	 */
	private boolean areArraysEqual(Object[] a1, Object[] a2)
	{
		// Elements are compared by equals in order; two null elements are equal.
		boolean equal = a1.length == a2.length;
		if (equal) {
			for (int i=0; i<a2.length && equal; i++) {
				equal = a2[i] == null ? a1[i] == null : a2[i].equals(a1[i]);
			}
		}
		return equal;
	}

	/**
	 * Cleans up any resources used by this model.
	 * Any registered listeners are removed as well.
	 */
	public void cleanup()
	{
		// Each listener is removed from changeSupport before the list is cleared; a listener added
		// twice is removed once per entry.
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			PropertyChangeListener listener =
				(PropertyChangeListener) iterator.next();
			changeSupport.removePropertyChangeListener(listener);
		}
		listeners.clear();
	}

	/**
	 * Propagates property change events to listeners.
	 *
	 * @param fieldName The name of the field that changed.
	 * @param oldValue The previous value of the field.
	 * @param newValue The new value of the field.
	 */
	public void firePropertyChange(String fieldName,
								   Object oldValue, 
								   Object newValue)
	{
		// No event is fired when both values are null.
		if (changeSupport != null && (oldValue != null || newValue != null)) {
			boolean propagate = true;
			// Two object arrays with equal contents count as no change and fire nothing; any other pair
			// goes to changeSupport, which drops it itself if the values are equal.
			if (oldValue != null && newValue != null) {
				if (oldValue instanceof Object[] &&
					newValue instanceof Object[]) {
					// Primitive arrays are not compared here and are passed on.
					propagate =
						!areArraysEqual((Object[])oldValue,
										(Object[])newValue);
				}
			}
			if (propagate) {
				changeSupport.firePropertyChange(fieldName, oldValue, newValue);
			}
		}
	}

	/**
	 * Removes a <code>PropertyChangeListener</code> from the change
	 * support list.  Removing a listener that is not on the list has
	 * no effect.
	 *
	 * @param listener The listener to be removed.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		if (changeSupport != null) {
			changeSupport.removePropertyChangeListener(listener);
			listeners.remove(listener);
		}
	}
}
