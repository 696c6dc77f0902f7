/*
 * Gathers written bytes into a block buffer. When the buffer fills, the block is passed through
 * the coder's encodeOp (the default mode) or decodeOp, and the result is written to the wrapped
 * stream. count is the number of buffered bytes and must be 0 at a block boundary. The
 * one-argument constructor leaves coder and buf unset until setCoder is called.
 */
package weblogic.security;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CoderOutputStream extends FilterOutputStream {
	public static final int DECODE_MODE = 0;
	public static final int ENCODE_MODE = 1;
	protected int mode;
	protected Coder coder;
	protected byte[] buf;
	protected int count;

	public CoderOutputStream(OutputStream out) {
		super(out);
	}

	public CoderOutputStream(OutputStream out, Coder c) {
		super(out);
		this.coder = c;
		buf = new byte[coder.blockSize()];
		count = 0;
		mode = 1;
	}

	public synchronized void flush()
			throws IOException {
		// A partly filled block cannot be emitted, so flush fails until the data written is a
		// whole number of blocks. FilterOutputStream.close calls flush, so the same rule applies
		// on close.
		if (count != 0) {
			throw new IOException("Data length not multiple of block size");
		}
		out.flush();
	}

	public Coder getCoder() {
		return coder;
	}

	public int getMode() {
		return mode;
	}

	public void setCoder(Coder c) {
		coder = c;
		buf = new byte[coder.blockSize()];
		count = 0;
	}

	public void setMode(int m) {
		mode = m;
	}

	public synchronized void write(int b)
			throws IOException {
		buf[(count++)] =(byte)b;
		try {
			if (count == coder.blockSize()) {
				// count is reset before the coder runs, so if coding fails the block is discarded
				// rather than retried.
				count = 0;
				if (mode == 1)
					out.write(coder.encodeOp(buf));
				else {
					out.write(coder.decodeOp(buf));
				}
			}
		} catch (IOException e) {
			throw e;
		} catch (CoderException e) {
			throw new IOException(e.toString());
		}
	}

	public void write(byte[] b, int off, int len)
			throws IOException {
		// Each byte goes through write(int), so blocks can straddle calls. With a block size of 8,
		// writing 5 bytes and then 3 emits one coded block during the second call.
		for (int index = off; index < off + len; index++)
			write(b[index]);
	}
}
