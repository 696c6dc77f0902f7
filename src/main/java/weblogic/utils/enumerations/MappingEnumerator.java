package weblogic.utils.enumerations;

import java.util.Enumeration;

/**
 * An Enumerator that does a mapping on a wrapped Enumeration.
 * A subclass must implement the abstract method map(Object).
 */
public abstract class MappingEnumerator implements Enumeration {
		protected Enumeration enum_;

		/**
		 * @param enum_ : cannot be null
		 */
		public MappingEnumerator(Enumeration enum_) {
				this.enum_ = enum_;
		}

		public boolean hasMoreElements() {
				return enum_.hasMoreElements();
		}

		protected abstract Object map(Object ob);

		public Object nextElement() {
				// map is applied lazily, once per element taken; a NoSuchElementException from the
				// wrapped enumeration passes through unmapped.
				return map(enum_.nextElement());
		}
}
