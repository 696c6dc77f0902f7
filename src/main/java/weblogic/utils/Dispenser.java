/*
 * Holds an AbstractFactory and a size set through setup. As written, full always reports false,
 * getInstance hands out null and returnInstance keeps nothing.
 */
package weblogic.utils;

/**
 * Dispenser of objects of a certain type.
 *
 * @see		weblogic.utils.AbstractFactory
 */

public class Dispenser
{
    private AbstractFactory factory;
    private int size;

    public Dispenser()
    {
    }

    public Dispenser(AbstractFactory factory, int size)
    {
	setup(factory, size);
    }

    public Dispenser(AbstractFactory factory, int size, int max)
	throws InstantiationException
    {
	// The stored size becomes max; the loop then runs size times, each pass getting an instance
	// and handing it straight back.
	this(factory, max);
	for(int i = 0; i < size; i++)
	    returnInstance(getInstance());
    }

    public synchronized boolean full()
    {
	return false;
    }

    public synchronized Object getInstance()
	throws InstantiationException
    {
	return null;
    }

    public synchronized void returnInstance(Object instance)
	throws InstantiationException
    {
    }

    public void setup(AbstractFactory factory, int size)
    {
	this.size = size;
	this.factory = factory;
    }
}
