package weblogic.utils.enumerations;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * An Enumerator that takes a Vector
 */
public class VectorEnumerator implements Enumeration, Serializable {
	private Vector vector;
	private int idx;

	public VectorEnumerator(Vector vector ) {
	    this.vector = vector;
	    this.idx = 0;
	}

	public boolean hasMoreElements() {
		// Checked against the current size, so elements added to the vector while enumerating are
		// also returned.
		return idx < vector.size();
	}

	public Object nextElement() {
		try {
			// idx advances even on failure, like ArrayEnumerator, so which() after an out-of-range
			// call exceeds the last index.
			return vector.elementAt(idx++);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new NoSuchElementException();
		}
	}

	/**
	 * Return the index of the last element returned from vector.
	 *
	 * @exception
	 *		throws ArrayIndexOutOfBoundsException
	 *			when no elements have been retrieved.
	 */
	public int which() {
		// Before any element is taken there is no last index, hence the exception.
		if (idx == 0)
			throw new ArrayIndexOutOfBoundsException();
		return idx - 1;
	}
}
