package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.InputStream;

/**
 * Widens each byte of an underlying InputStream into two bytes: a zero byte
 * followed by the original byte.
 */
public final class UnicodeInputStream extends InputStream {

	private InputStream in = null;

	private int buffer = -1;

	public UnicodeInputStream(InputStream in) {
		super();

		this.in = in;
	}

	/**
	 * Returns the number of bytes that can be read without blocking: two per
	 * available underlying byte, plus one if a byte is buffered.
	 */
	public int available() throws IOException {
		return in.available() * 2 + (buffer != -1 ? 1 : 0); // get second byte
	}

	/**
	 * Read and return the next byte.
	 * @exception java.io.IOException if the underlying InputStream throws an
	 * IOException
	 */
	public int read() throws IOException {
		int chr;

		if (buffer != -1) // send buffered character
		{
			chr = buffer;
			buffer = -1;
			return chr;
		}

		buffer = in.read();
		if (buffer == -1) {
			return -1;
		} else {
			return 0;
		}
	}
}
