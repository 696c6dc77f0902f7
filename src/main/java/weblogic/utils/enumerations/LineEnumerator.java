/*
 * Reads an input stream one line at a time through the peeking base class; read failures are
 * wrapped to pass the Enumeration interface and unwrapped by nextLine.
 */
package weblogic.utils.enumerations;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Line Enumerator
 *
 * This enumerator is used to easily traverse a stream
 * line by line.
 *
 */
public class LineEnumerator extends PeekingEnumerator {
	private DataInputStream dis;

	public LineEnumerator(InputStream in) {
		dis = new DataInputStream(in);
	}

	public String nextLine() throws IOException {
		try {
			return (String)nextElement();
		} catch (EnumerationException e) {
			throw (IOException)e.getRealException();
		}
	}

	public Object nextObject() {
		try {
			String line = dis.readLine();
			// A null line means end of stream, reported as END.
			if (line != null)
				return line;
			else
				return END;
		} catch (IOException e) {
			throw new EnumerationException(e);
		}
	}
}
