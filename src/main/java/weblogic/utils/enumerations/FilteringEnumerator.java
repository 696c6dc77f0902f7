package weblogic.utils.enumerations;

import java.util.Enumeration;

/**
 * An Enumerator that filters out objects in a wrapped Enumeration.
 * A subclass must implement the abstract method accept(Object).
 */
public abstract class FilteringEnumerator extends PeekingEnumerator {
		Enumeration enum_;

		/**
		 * @param enum_ : cannot be null
		 */
		public FilteringEnumerator(Enumeration enum_) {
				this.enum_ = enum_;
		}

		/**
		 * If returns true, the Object will be returned by the enumerator.
		 */
		public abstract boolean accept(Object ob);

		/**
		 * Reads ahead until accept passes, so the wrapped enumeration may be advanced past
		 * rejected elements before the caller asks.
		 */
		public final Object nextObject() {
				while (enum_.hasMoreElements()) {
						Object ob = enum_.nextElement();
						if (accept(ob)) return ob;
				}
				return END;
		}
}
