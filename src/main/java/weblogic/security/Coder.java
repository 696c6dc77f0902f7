/*
 * Base class for fixed-block transforms. encode and decode copy the requested slice, reject
 * lengths that are not a multiple of blockSize(), and then pass each block separately through the
 * abstract encodeOp or decodeOp, copying blockSize() bytes of each result into the output. The
 * streams in this package call encodeOp and decodeOp directly, one block at a time.
 */
package weblogic.security;

public abstract class Coder {
	/**
	 * initialize() runs here, before any subclass field has been assigned.
	 */
	public Coder()
			throws CoderException {
		initialize();
	}

	public abstract String algName();

	public abstract int blockSize();

	public byte[] decode(byte[] input)
			throws CoderException {
		return decode(input, 0, input.length);
	}

	/**
	 * An empty slice passes the length check and returns an empty array without calling decodeOp.
	 * With a block size of 8, a length of 24 makes three decodeOp calls.
	 */
	public byte[] decode(byte[] input, int start, int length)
			throws CoderException {
		byte[] i = new byte[length];
		int bs = blockSize();
		byte[] i_blk = new byte[bs];
		byte[] o_blk = new byte[bs];
		System.arraycopy(input, start, i, 0, length);
		if (i.length % bs != 0) {
			throw new CoderException("Data size is not a multiple of block size");
		}
		byte[] o = new byte[i.length];
		// Each block goes through a separate buffer, so decodeOp always receives an array exactly
		// one block long.
		for (int ii = 0; ii < i.length; ii += bs) {
			System.arraycopy(i, ii, i_blk, 0, bs);
			o_blk = decodeOp(i_blk);
			System.arraycopy(o_blk, 0, o, ii, bs);
		}
		return o;
	}

	public abstract byte[] decodeOp(byte[] input)
			throws CoderException;

	public byte[] encode(byte[] input)
			throws CoderException {
		return encode(input, 0, input.length);
	}

	public byte[] encode(byte[] input, int start, int length)
			throws CoderException {
		byte[] i = new byte[length];
		int bs = blockSize();
		byte[] i_blk = new byte[bs];
		byte[] o_blk = new byte[bs];
		System.arraycopy(input, start, i, 0, length);
		if (i.length % bs != 0) {
			throw new CoderException("Data size is not a multiple of block size");
		}
		byte[] o = new byte[i.length];
		for (int ii = 0; ii < i.length; ii += bs) {
			System.arraycopy(i, ii, i_blk, 0, bs);
			o_blk = encodeOp(i_blk);
			System.arraycopy(o_blk, 0, o, ii, bs);
		}

		return o;
	}

	public abstract byte[] encodeOp(byte[] input)
			throws CoderException;

	public abstract void initialize()
			throws CoderException;

	public void setBlockSize(int numBits) {
	}
}
