/*
 * Chooses and configures an implementation object for a type key. The constructor fetches the
 * ordered class-name list from Repository, and selectImplementation tries candidates until a
 * subclass's configure call succeeds. Subclasses must set params and basis before calling
 * selectImplementation, because configure reads them.
 */
package com.zalmerix.ecc;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This is the base class for factories that pick a working implementation
 * from the repository.
 */

public abstract class Factory
{
    private Vector implementations;

    private Vector instances = new Vector();

    /**
     * Index of the next class name to load; it moves forward only past classes that fail to load
     * or configure.
     */
    private int nextIndex = -1;

    protected Object implementation;

    protected byte[] params;

    protected byte[][] basis;

    protected Factory(String type)
        throws NoSuchECTypeException
    {
        implementations = Repository.findImplementations(type);
        nextIndex = 0;
    }

    /**
     * Tries the already created instances first, then instantiates the
     * remaining implementation classes until one accepts the parameters.
     */
    protected final void selectImplementation() throws ECException
    {
        // Cached instances are reconfigured first, and an ECException moves on to the next one, so
        // one instance can serve several parameter sets.
        Enumeration e = instances.elements();
        while (e.hasMoreElements()) {
            try {
                implementation = e.nextElement();
                configure();
                break;
            } catch (ECException ume) {
                implementation = null;
            }
        }
        while (implementation == null &&
               nextIndex < implementations.size()) {
            try {
                implementation =
                    Class.forName((String)implementations.elementAt(nextIndex)).newInstance();
                // The instance is cached before configure, so a class that loads but rejects these
                // parameters is kept and retried on later calls.
                instances.addElement(implementation);
                configure();
                break;
            } catch (ECException ume) {
                implementation = null;
            } catch (Exception ex) {
                implementation = null;
            }
            nextIndex++;
        }
        if (implementation == null)
            throw new ECException("cannot handle parameters.");
    }

    protected abstract void configure() throws ECException;
}
