/*
 * Provides an Enumeration that has no elements and can be externalized; no data is read or
 * written, so only the class itself travels.
 */
package weblogic.utils.enumerations;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An enumeration that never has any elements.
 */
public class EmptyEnumerator implements Enumeration, Externalizable {
	public boolean hasMoreElements() {
		return false;
	}

	public Object nextElement() {
		throw new NoSuchElementException();
	}

	/**
	 * Reads nothing because writeExternal writes nothing; the two must stay in step.
	 */
	public void readExternal(ObjectInput input)
		throws IOException, ClassNotFoundException
	{
	}

	public void writeExternal(ObjectOutput output)
		throws IOException
	{
	}
}
