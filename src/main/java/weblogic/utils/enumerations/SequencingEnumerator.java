/*
 * Chains several enumerations end to end and serves each in turn; cur marks the one being read,
 * tail counts the filled slots, and the array grows by five when full.
 */
package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class SequencingEnumerator implements Enumeration {
	private static final int SIZE_UNIT = 5;

	private Enumeration[] enums;
	private int cur = 0;
	private int tail = 0;

	public SequencingEnumerator() {
		this.enums = new Enumeration[SIZE_UNIT];
	}

	public SequencingEnumerator(Enumeration[] enums) {
		this.enums = enums;
		this.tail = enums.length;
	}

	public synchronized void addEnumeration(Enumeration enumeration) {
		try {
			enums[tail] = enumeration;
			tail++;
		} catch (ArrayIndexOutOfBoundsException e) {
			int oldLength = enums.length;
			Enumeration[] newEnums = new Enumeration[oldLength+SIZE_UNIT];
			System.arraycopy(enums,0,newEnums,0,oldLength);
			newEnums[tail++] = enumeration;
			enums = newEnums;
		}
	}

	public boolean hasMoreElements() {
		if (cur >= tail)
			return false;
		// An exhausted enumeration is skipped by advancing cur and recursing, so empty ones in the
		// middle are passed over.
		return (enums[cur].hasMoreElements() || (++cur < tail && hasMoreElements()));
	}

	public Object nextElement() {
		if (cur >= tail)
			throw new NoSuchElementException();
		try {
			return enums[cur].nextElement();
		} catch (NoSuchElementException e) {
			if (++cur < tail)
				return (nextElement());
			else
				throw new NoSuchElementException();
		}
	}
}
