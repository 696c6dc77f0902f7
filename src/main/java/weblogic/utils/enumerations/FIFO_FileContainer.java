package weblogic.utils.enumerations;

import java.io.File;
import java.util.Vector;

/**
 * FIFO implementation of the FileContainer interface
 * - simplest, probably least efficient implementation
 * - made package protected, as a FileEnumeration should serve this
 * purpose
 *
 */
class FIFO_FileContainer implements FileContainer {
	Vector vec;

	public FIFO_FileContainer() {
		vec = new Vector();
	}
	public File next() throws EmptyFileContainerException {
		// Only next() locks the vector; the read and the removal of the head must happen together
		// so two callers never get the same file.
		synchronized (vec) {
			try {
				Object f = vec.elementAt(0);
				vec.removeElementAt(0);
				return (File) f;
			} catch (ArrayIndexOutOfBoundsException ae) {
				// Reading index 0 of an empty vector is how emptiness is detected.
				throw new EmptyFileContainerException();
			}
		}
	}

	public void push(File f) {
		vec.addElement(f);
	}
}
