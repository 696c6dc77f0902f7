package weblogic.marathon.web.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The Base Weblogic CM Bean
 */
public class BaseWebCMBean {

    /**
     * Listeners receive this bean as the event source.
     */
    protected PropertyChangeSupport pcs = new PropertyChangeSupport(this);


    protected BaseWebCMBean() {
    }


    /**
     * Add property change listener
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        pcs.addPropertyChangeListener(pcl);
    }


    /**
     * Check for a change in the string
     */
    protected boolean checkChange(String field, String old, String s) {
        // Fires only when the values differ under comp. Setting the current value again fires
        // nothing; the result tells whether an event was fired.
        if (! comp(old, s)) {
            fireChange(field, old, s);
            return true;
        }
        return false;
    }


    /**
     * Check for a change in the string array
     */
    protected boolean checkChange(String field, String[] old, String[] s) {
        if (! comp(old, s)) {
            fireChange(field, old, s);
            return true;
        }
        return false;
    }


    /**
     * Compare two strings, taking nulls
     */
    protected boolean comp(String s1, String s2) {
        // The identity check also makes two nulls equal.
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null) {
            return false;
        }
        return s1.equals(s2);
    }


    /**
     * Compare two string arrays
     */
    protected boolean comp(String[] s1, String[] s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null) {
            return false;
        }
        if (s1.length != s2.length) {
            return false;
        }
        for (int i = 0; i < s1.length; i++) {
            // A null element in s1 throws NullPointerException; a null element in s2 only gives
            // false.
            if (! s1[i].equals(s2[i])) {
                return false;
            }
        }
        return true;
    }


    /**
     * Fire a property changed event.
     */
    protected void fireChange(String field, Object old, Object s) {
        // PropertyChangeSupport compares old and new with equals, which for arrays means identity.
        // The element-wise comp check is what keeps equal arrays from firing.
        pcs.firePropertyChange(field, old, s);
    }


    /**
     * Remove property change listener
     */
    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        pcs.removePropertyChangeListener(pcl);
    }
}
