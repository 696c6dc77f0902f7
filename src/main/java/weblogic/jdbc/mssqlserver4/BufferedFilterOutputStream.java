/*
 * Collects written bytes in a buffer and passes them to the wrapped stream whenever the buffer
 * fills or flush() is called; written counts bytes handed on so far.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.OutputStream;

public class BufferedFilterOutputStream extends OutputStream
{
	public		static final int kMaxBufferSize = 8388607;
	protected	OutputStream     output         = null;
	protected	byte             buffer[]       = null;
	protected	int              count          = 0;
	public		int              written        = 0;

	public BufferedFilterOutputStream(OutputStream ostr)
	{
		this(ostr, 4096);
	}

	public BufferedFilterOutputStream(OutputStream ostr, int bufferSize)
	{
		output = ostr;
		// Caps the buffer at kMaxBufferSize bytes.
		if (bufferSize > kMaxBufferSize) bufferSize = kMaxBufferSize;
		buffer = new byte[bufferSize];
	}

	public void close() throws IOException
	{
		// Flushing first keeps buffered bytes from being lost when the stream closes.
		flush();
		output.close();
	}

	public synchronized void flush() throws IOException
	{
		if (count > 0) {
			output.write(buffer, 0, count);
			written += count;
			count = 0;
		}
		output.flush();
	}

	public synchronized void write(int b) throws IOException
	{
		buffer[count++] = (byte) b;
		// A full buffer is sent at once, and flush() also flushes the wrapped stream.
		if (count == buffer.length) flush();
	}

	public void write(byte b[]) throws IOException
	{
		write(b, 0, b.length);
	}

	public synchronized void write(byte b[], int offset, int length) throws IOException
	{
		while (length > 0) {
			// Copies in pieces that fit; with a 4096-byte buffer holding 4000, a 200-byte write
			// copies 96, flushes, then copies 104.
			int avail = Math.min(buffer.length - count, length);
			System.arraycopy(b, offset, buffer, count, avail);
			count += avail;
			offset += avail;
			length -= avail;
			if (count == buffer.length) flush();
		}
	}
}
