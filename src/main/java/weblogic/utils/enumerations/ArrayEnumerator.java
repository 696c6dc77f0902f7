package weblogic.utils.enumerations;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumerator that takes an Array
 */
public class ArrayEnumerator implements Enumeration, Serializable, Cloneable {
	private Object[] array;
	private int idx;

	public ArrayEnumerator(Object[] array) {
	    this.array = array;
	    this.idx = 0;
	}

	/**
	 * A shallow copy: the clone has its own idx but shares the same array, so the two can advance
	 * independently over the same elements.
	 */
	public synchronized Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
		    // should never happen
		    throw new RuntimeException("Contents of enum not cloneable" + e);
		}
	}

	public boolean hasMoreElements() {
		// True while idx is below the length; reading array.length fails with NullPointerException
		// if null was passed to the constructor.
		return idx < array.length ;
	}

	public Object nextElement() {
		try {
			// idx is advanced even when the read fails, so every call past the end keeps raising
			// NoSuchElementException and which() may then report an index past the last element.
			return array[idx++];
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new NoSuchElementException();
		}
	}

	/** 
	 *  Return the index of the last element returned from array.
	 *
	 * @exception
	 *		throws ArrayIndexOutOfBoundsException
	 *			when no elements have been retrieved.
	 */
	public int which() {
		if (idx == 0)
			throw new ArrayIndexOutOfBoundsException();
		return idx - 1;
	}
}
