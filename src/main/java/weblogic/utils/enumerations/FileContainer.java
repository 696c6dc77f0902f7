package weblogic.utils.enumerations;

import java.io.File;

/**
 * A FileContainer is an objects that abstracts the File retrieval
 * and placement.  The push and next methods should not be
 * synchronized.  Synchronization must be deal with in the involved
 * FileEnumeration, especially in the case of a rapidly changing
 * directory tree
 */
interface FileContainer {
	/**
	 * Throws EmptyFileContainerException when empty, which FileEnumeration takes as the end of the
	 * walk.
	 */
	File next() throws EmptyFileContainerException;
	/**
	 * Callers depend on the order: a stack for depth-first, a queue for breadth-first.
	 */
	void push(File f);
}
