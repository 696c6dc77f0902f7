package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import weblogic.marathon.model.BaseCMBean;

/**
 * Defines a Marathon UI model whose changes are batched together and
 * applied later, via the commit() method
 */
public class DeferredModel extends BaseCMBean
{
    /** Cause any updates to generate PropertyChangeEvents. */
    private boolean m_createEvents = true;

    /**
     * Remembers the changes that have occurred but haven't been
     * committed (to the underlying model) yet. (vector of
     * PropertyChangeEvents)
     */
    private Vector m_pendingChanges = new Vector();

    /**
     * Queues a change for commit. Calls made while commit is applying changes are ignored because
     * m_createEvents is false then, so those changes are not queued again.
     */
    public void addChangeEvent(String propertyName, Object oldValue,
                               Object newValue)
    {
        if (m_createEvents)
        {
            // only add changes if old/new values differ
            if (((oldValue != newValue)) &&
                ((oldValue != null) && (!oldValue.equals(newValue))) ||
                ((newValue != null) && (!newValue.equals(oldValue)) ))
            {
                // The event source is this model, not the commit target.
                PropertyChangeEvent pce =
                    new PropertyChangeEvent(this, propertyName,
                                            oldValue, newValue);
                m_pendingChanges.add(pce);
            }
        }
    }

    /**
     * For each of the pending changes, use reflection to figure out how to
     * invoke the correct "set" method on the target. Once the "set" method
     * has been determined, invoke it
     * @param target the object to set the values on, via reflection
     */
    public void commit(Object target)
    {
        Iterator changes = compressChanges(m_pendingChanges);

        // disable events while making actual changes
        m_createEvents = false;
        try
        {

        // loop over all changes and find/execute set methods
        PropertyChangeEvent pce = null;

        for (Iterator e = changes; e.hasNext(); )
        {
            pce = (PropertyChangeEvent) e.next();

            // The method name is "set" plus the recorded property name. For example, "Description"
            // gives setDescription, so the case must match the target's method.
            Method setMethod = findMethod(target,
                                          "set" + pce.getPropertyName(),
                                          pce.getNewValue());
            Object[] params = new Object[1];
            // Passed as is; Method.invoke unwraps wrappers for primitive parameters, e.g. a
            // Boolean for setX(boolean).
            params[0] = pce.getNewValue();
            try
            {
                setMethod.invoke(target, params);
            }
            catch (IllegalAccessException iae)
            {
                // A failing setter is printed, and the loop continues with the next change.
                iae.printStackTrace();
            }
            catch (InvocationTargetException ite)
            {
                ite.printStackTrace();
            }
        }
        m_pendingChanges.clear();
        }
        finally
        {
        // re-enable events
        m_createEvents = true;
        }
    }

    /**
     * Builds a list that keeps only the latest change of each property, so
     * that redundant changes aren't made. For example, when a description is
     * modified 5 times (one for every key press), only the last value is kept.
     */
    private Iterator compressChanges(Vector changes)
    {
        int size = changes.size();
        HashMap foundSoFar = new HashMap();
        PropertyChangeEvent tmpEvent = null;
        ArrayList resultingChanges = new ArrayList(); // use Arraylist directly for code-clarity

        // Walking backwards keeps the last event per property; inserting at index 0 restores the
        // original order. Example: A=1, B=2, A=3 yields B=2, A=3.
        for (int i = size - 1; i >= 0; i--)
        {
            tmpEvent = (PropertyChangeEvent) changes.elementAt(i);

            // Stored values are the events themselves and never null, so any entry marks the name
            // as seen.
            if (foundSoFar.get(tmpEvent.getPropertyName()) == null)
            {
                resultingChanges.add(0, tmpEvent);
                foundSoFar.put(tmpEvent.getPropertyName(), tmpEvent);
            }
        }

        // return new property list
        return resultingChanges.iterator();
    }

    /**
     * Finds the method that matches the needed set() method, for the
     * value of this
     * @param target The object whose methods are searched.
     * @param methodName The name of the method to return.
     * @param value The value to be set.
     * @return The matching method, as specified by the name/value
     */
    private Method findMethod(Object target, String methodName, Object value)
    {
        Method method = null;
        Method[] methods = null;
        Class[] params = new Class[1];

        if (value != null)
        {
            // Matching is by name only; with overloads, the first of getMethods() is used, and
            // that order is unspecified.
            methods = target.getClass().getMethods();
            for (int i=0; i < methods.length; i++)
            {
                if (methods[i].getName().equals(methodName))
                {
                    return methods[i];
                }
            }
        }
        else
        { // always use the first method found, for null values
            methods = target.getClass().getMethods();
            for (int i=0; i < methods.length; i++)
            {
                if (methods[i].getName().equals(methodName))
                {
                    method = methods[i];
                    break;
                }
            }
        }


        // Null when the target has no public method of that name.
        return method;
    }

    /**
     * Used for printing debug/logging messages
     */
    private static void printDebugMessage(String message)
    {
        System.out.println("[DeferredModel] " + message);
    }

}
