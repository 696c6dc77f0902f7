/*
 * Buffers reads from a wrapped stream. count is the number of valid bytes in buffer and position
 * the next unread one; every read drains the buffer before fill() pulls more.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.InputStream;

public class BufferedFilterInputStream extends InputStream
{
	protected InputStream input    = null;
	protected byte        buffer[] = null;
	protected int         count    = 0;
	protected int         position = 0;

	public BufferedFilterInputStream(InputStream in)
	{
		this(in, 4096);
	}

	public BufferedFilterInputStream(InputStream in, int bufferSize)
	{
		input = in;
		buffer = new byte[bufferSize];
	}

	public synchronized int available() throws IOException
	{
		// Refills only when the buffer is empty and the wrapped stream reports bytes.
		if (position >= count && input.available() > 0) fill();
		// Math.max keeps the result at zero once count holds -1 at end of stream.
		return Math.max(count - position, 0);
	}

	public void close() throws IOException
	{
		input.close();
	}

	protected void fill() throws IOException
	{
		if (position >= count) {
			position = 0;
			count    = 0;
			// Asks only for what the wrapped stream reports as available, but at least one byte,
			// so a read waits for one byte instead of a full buffer. At end of stream count
			// becomes -1, which read() reports as -1.
			int avail = Math.min(input.available(), buffer.length);
			avail = Math.max(avail, 1);
			count = input.read(buffer, position, avail);
		}
	}

	public synchronized int read() throws IOException
	{
		if (position >= count) {
			fill();
			if (position >= count) return -1;
		}
		return buffer[position++] & 0xff;
	}

	public synchronized int read(byte b[], int offset, int length) throws IOException
	{
		if (position >= count) fill();

		if (position < count) {
			int avail = count - position;
			// Returns only what is already buffered, possibly fewer bytes than asked, and does not
			// read the wrapped stream again in the same call.
			if (length > avail) length = avail;

			System.arraycopy(buffer, position, b, offset, length);
			position += length;

			return length;
		}
		return -1;
	}

	// Stops when enough bytes were skipped or at end of stream.
	public synchronized long skip(long n) throws IOException
	{
		long total = 0;
		int cnt;

		while (total < n) {
			if (position >= count) fill();
			if(count <= position)
				break;
			cnt = count - position;
			// The cast cannot overflow, since the value is below cnt, which fits in an int.
			if (cnt > n - total) cnt = (int) (n - total);
			position += cnt;
			total += cnt;
		}
		return total;
	}
}
