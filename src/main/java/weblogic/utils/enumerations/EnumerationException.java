package weblogic.utils.enumerations;

/**
 * Wraps an exception thrown inside the nextElement() method of an Enumeration. <p>
 *
 * The Enumeration interface doesn't allow exceptions to be thrown by its
 * nextElement() method, forcing an extra layer on top of handling exceptions
 * by hasMoreElements(), see #nextObject(). <p>
 */

public class EnumerationException extends RuntimeException {
	private Exception realException;

	public EnumerationException() {
		super();
	}

	/**
	 * The cause is kept only in realException and is not passed to super, so getCause() does not
	 * return it.
	 */
	public EnumerationException(Exception e) {
		super();
		this.realException = e;
	}

	public EnumerationException(String s) {
		super(s);
	}

	public EnumerationException(String s, Exception e) {
		super(s);
		this.realException = e;
	}

	public Exception getRealException() {
		return realException;
	}

	public String toString() {
		if (realException == null)
			return super.toString();
		// With a wrapped exception the text becomes, for example, "EnumerationException:
		// <java.io.IOException: x>".
		return super.toString() + ": <" + realException.toString() + ">";
	}
}
