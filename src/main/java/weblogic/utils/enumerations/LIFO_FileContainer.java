package weblogic.utils.enumerations;

import java.io.File;
import java.util.EmptyStackException;
import java.util.Stack;

/**
 * LIFO implementation of the FileContainer interface
 * - simplest, most efficient implementation
 * - made package protected, as a FileEnumeration should serve this
 * purpose
 *
 */
class LIFO_FileContainer implements FileContainer {
	Stack stack;

	public LIFO_FileContainer() {
		stack = new Stack();
	}
	/**
	 * Pop order makes this last-in first-out, giving the depth-first walk.
	 */
	public File next() throws EmptyFileContainerException {
		try {
			return (File) stack.pop();
		} catch (EmptyStackException se) {
			throw new EmptyFileContainerException();
		}
	}

	public void push(File f) {
		stack.push(f);
	}
}
