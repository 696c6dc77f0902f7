package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A trivial implementation of an Enumeration that can "Peek" ahead.
 * The only thing a subclass needs to implement is
 * <code>protected Object nextObject()</code>.
 */
public abstract class PeekingEnumerator implements Enumeration {
		/**
		 * Private sentinels compared by identity, so any real element, including null, can be
		 * returned.
		 */
		protected static final Object END = new Object();
		/**
		 * RETRIEVED means nothing is buffered and nextObject must be called for the next value.
		 */
		private static final Object RETRIEVED = new Object();
		private Object next = RETRIEVED;

		public synchronized boolean hasMoreElements(){
				if (next == RETRIEVED) {
						next = nextObject();
				}
				return (next != END);
		}

		public synchronized Object nextElement(){
				// Once END is seen it stays, so nextObject is never called again after exhaustion.
				if (next == END) throw new NoSuchElementException();
				if (next == RETRIEVED) {
						next = nextObject();
				}
				if (next == END) throw new NoSuchElementException();
				Object object = next;
				next = RETRIEVED;
				return object;
		}

		/**
		 * @return PeekingEnumerator.END when the underlying enumeration is
		 * exhausted.
		 */
		protected abstract Object nextObject();
}
