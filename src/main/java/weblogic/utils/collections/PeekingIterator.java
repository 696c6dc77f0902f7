package weblogic.utils.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Utility class for creating a peek-able Iterator which makes it possible to
 * determine if the last element in an Enumeration has been retrieved without
 * creating a lookahead mechanism for the underlying Enumeration.
 *
 */
public abstract class PeekingIterator implements Iterator
{
	/**
	 * Class constructor
	 */
	public PeekingIterator()
	{
	}
		
	/**
	 * Determine whether or not the iterator has more elements.
	 */
	public boolean hasNext()
	{
		// RETRIEVED means nothing is buffered, so one element is fetched ahead; repeated hasNext
		// calls fetch nothing more.
		if (next == RETRIEVED)
			next = nextObject();
		return (next != END);
	}
		
	/**
	 * Retrieve the next object from the iterator.
	 * 
	 * @throws NoSuchElementException if there are no more elements in the 
	 * Iterator.
	 */
	public Object next()
	{
		// After END the subclass is not asked again, so nextObject is never called past the end.
		if (next == END)
			throw new NoSuchElementException();

		if (next == RETRIEVED)
			next = nextObject();
		if (next == END)
			throw new NoSuchElementException();

		Object obj = next;
		// Marks the buffered element as handed out, so the next call fetches a new one.
		next = RETRIEVED;
		return obj;
	}
		
    /**
     * Remove an element using the Iterator. This will throw an unsupported 
     * operation exception because in a general PeekingIterator there is no way
     * to distinguish elements removed from unreturned elements.
     */
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
		
	/**
	 * The nextObject() method retrieves the next element in the iterator.  If the
	 * iteration has ended then "END" object should be returned.
	 * 
	 * @return Object  the next object in the iteration
	 */
	protected abstract Object nextObject();

	//
	// Members
	//
	protected static final Object END = new Object();
	/**
	 * Private sentinels compared by identity, so no element a subclass returns can be taken for
	 * them.
	 */
	private static final Object RETRIEVED = new Object();
	private Object next = RETRIEVED;
}
