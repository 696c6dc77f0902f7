/*
 * Reads from the wrapped stream in whole blocks, transforms each block with the coder's encodeOp
 * or decodeOp depending on the mode, and hands out the result one byte at a time from buf. count
 * is the position of the next unread byte in buf and equals the block size when buf is used up,
 * which is the condition that triggers the next fetch. The two-argument constructor starts in
 * decode mode. The one-argument form leaves coder unset until setCoder is called.
 */
package weblogic.security;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CoderInputStream extends FilterInputStream {
	public static final int DECODE_MODE = 0;
	public static final int ENCODE_MODE = 1;
	protected int mode;
	protected Coder coder;
	protected byte[] buf;
	protected int count;

	public CoderInputStream(InputStream in) {
		super(in);
	}

	public CoderInputStream(InputStream in, Coder coder) {
		super(in);
		this.coder = coder;
		buf = new byte[this.coder.blockSize()];
		count = this.coder.blockSize();
		mode = 0;
	}

	public synchronized int available()
			throws IOException {
		int bs = coder.blockSize();
		// Counts the bytes still buffered plus whole blocks waiting in the source. With a block
		// size of 8, count 3 and 13 source bytes available, the result is 5 + 8 = 13.
		return bs - count + (in.available() / bs) * bs;
	}

	public Coder getCoder() {
		return coder;
	}

	public int getMode() {
		return mode;
	}

	public synchronized int read()
			throws IOException {
		if (count < coder.blockSize()) {
			return buf[(count++)] & 0xFF;
		}
		byte[] i = new byte[coder.blockSize()];
		for (int index = 0; index < coder.blockSize(); index++) {
			int b = in.read();
			// If the source ends partway through a block, the bytes already read for that block
			// are dropped and end-of-stream is reported.
			if (b == -1){
				return -1;
			}
			i[index] =(byte) b;
		}

		try {
			if (mode == 1) {
				buf = coder.encodeOp(i);
			} else {
				buf = coder.decodeOp(i);
			}
			count = 0;
		} catch (CoderException e) {
			throw new IOException(e.toString());
		}

		// The next byte is counted from the array returned by the coder, so that array is expected
		// to be one block long.
		return buf[(count++)] & 0xFF;
	}

	/**
	 * Built on the single-byte read and stops at end-of-stream. It returns -1 whenever no byte was
	 * copied, including when len is 0.
	 */
	public int read(byte[] b, int off, int len)
			throws IOException {
		int i;
		for (i = 0; i < len; i++) {
			int c = read();
			if (c == -1){
				break;
			}
			b[off + i] =(byte) c;
		}

		if (i == 0)
			return -1;
		return i;
	}

	public void setCoder(Coder c) {
		coder = c;
		buf = new byte[coder.blockSize()];
		// mark the buffer as consumed so the next read fetches a fresh block
		count = coder.blockSize();
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
