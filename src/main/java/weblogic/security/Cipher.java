/*
 * Builds whole-message encryption on top of an abstract single-block cipher. encrypt and decrypt
 * copy the requested slice, apply or check padding, and then call encryptOp or decryptOp once per
 * block at matching offsets in an output array of the same length. The key setters keep each Key
 * together with its raw bytes so that eraseKeys can zero those bytes, and finalize does the same.
 * decodeOp and encodeOp map the Coder block interface onto these cipher operations.
 */
package weblogic.security;

public abstract class Cipher extends Coder {
	protected Key encryptionKey;
	protected Key decryptionKey;
	protected byte[] encryptionKeyBytes;
	protected byte[] decryptionKeyBytes;
	protected Padding padding = null;

	/**
	 * Coder's constructor has already called initialize() at this point, so initialize(src,
	 * blockSize) runs more than once during construction, each time before subclass fields are
	 * assigned.
	 */
	public Cipher()
			throws CoderException {
		initialize();
	}

	public abstract int blockSize();

	/**
	 * The Coder block interface routes through the single-array ops, which encrypt or decrypt
	 * exactly one block at offset 0.
	 */
	public byte[] decodeOp(byte[] input)
			throws CipherException {
		return decryptOp(input);
	}

	public byte[] decrypt(byte[] input)
			throws CipherException {
		return decrypt(input, 0, input.length);
	}

	public byte[] decrypt(byte[] input, int start, int length)
			throws CipherException {
		return decrypt(input, start, length, false);
	}

	/**
	 * unpad is off by default, while encrypt pads by default, so decrypt(encrypt(x)) returns the
	 * padded data unless unpad is passed as true. With a block size of 8, a length of 20 throws; a
	 * length of 16 makes two decryptOp calls, at offsets 0 and 8.
	 */
	public byte[] decrypt(byte[] input, int start, int length, boolean unpad)
			throws CipherException {
		byte[] i = new byte[length];
		int bs = blockSize();
		System.arraycopy(input, start, i, 0, length);
		if (i.length % bs != 0) {
			throw new CipherException("Data size is not a multiple of block size");
		}
		byte[] o = new byte[i.length];
		for (int ii = 0; ii < i.length; ii += bs){
			decryptOp(i, ii, o, ii);
		}
		if (unpad){
			return unpad(o);
		}
		return o;
	}

	public byte[] decrypt(byte[] input, boolean unpad)
			throws CipherException {
		return decrypt(input, 0, input.length, unpad);
	}

	public byte[] decryptOp(byte[] input)
			throws CipherException {
		byte[] o = new byte[input.length];
		decryptOp(input, 0, o, 0);
		return o;
	}

	public abstract void decryptOp(byte[] input, int inOff, byte[] output, int outOff)
			throws CipherException;

	public byte[] encodeOp(byte[] input)
			throws CipherException {
		return encryptOp(input);
	}

	public byte[] encrypt(byte[] input)
			throws CipherException {
		return encrypt(input, 0, input.length);
	}

	public byte[] encrypt(byte[] input, int start, int length)
			throws CipherException {
		return encrypt(input, start, length, false);
	}

	/**
	 * The flag is inverted compared with decrypt: true means do not pad. In that case the slice
	 * must already be a whole number of blocks. Otherwise pad() decides both the length and
	 * whether the call fails.
	 */
	public byte[] encrypt(byte[] input, int start, int length, boolean noPad)
			throws CipherException {
		byte[] i = new byte[length];
		int bs = blockSize();
		System.arraycopy(input, start, i, 0, length);
		if (!noPad) {
			i = pad(i);
		} else if (i.length % bs != 0) {
			throw new CipherException("Data size is not a multiple of block size");
		}

		byte[] o = new byte[i.length];
		for (int ii = 0; ii < i.length; ii += bs){
			encryptOp(i, ii, o, ii);
		}

		return o;
	}

	public byte[] encrypt(byte[] input, boolean noPad)
			throws CipherException {
		return encrypt(input, 0, input.length, noPad);
	}

	public byte[] encryptOp(byte[] input)
			throws CipherException {
		byte[] o = new byte[input.length];
		encryptOp(input, 0, o, 0);
		return o;
	}

	public abstract void encryptOp(byte[] input, int inOff, byte[] output, int outOff)
			throws CipherException;

	/**
	 * Only the cached byte arrays are overwritten with zeros. The Key objects stay referenced.
	 */
	public void eraseKeys() {
		if (encryptionKeyBytes != null) {
			for (int i = 0; i < encryptionKeyBytes.length; i++) {
				encryptionKeyBytes[i] = 0;
			}
		}
		if (decryptionKeyBytes != null) {
			for (int j = 0; j < decryptionKeyBytes.length; j++) {
				decryptionKeyBytes[j] = 0;
			}
		}
	}

	/**
	 * Called by the garbage collector before the object is reclaimed, so the key bytes are zeroed
	 * even if the caller never calls eraseKeys.
	 */
	protected void finalize() {
		eraseKeys();
	}

	public abstract void generateKeys(RandomBitsSource src, int numBits);

	public Key getDecryptionKey() {
		return decryptionKey;
	}

	public Key getEncryptionKey() {
		return encryptionKey;
	}

	public Padding getPadding() {
		return padding;
	}

	public void initialize()
			throws CipherException {
		initialize(null, 0);
	}

	public abstract void initialize(RandomBitsSource src, int blockSize)
			throws CipherException;

	/**
	 * Without a Padding, the data must already be block-aligned. With a block size of 8, 16 bytes
	 * are returned as they are and 10 bytes throw.
	 */
	public byte[] pad(byte[] input)
			throws CipherException {
		if (padding != null) {
			return padding.pad(input, blockSize());
		}
		if (input.length % blockSize() == 0) {
			return input;
		}
		throw new CipherException("Data size is not a multiple of block size");
	}

	/**
	 * The identity check skips refetching the bytes when the same Key is set again. A null k is
	 * ignored only if no key is set yet; otherwise getBytes fails on it.
	 */
	public void setDecryptionKey(Key k) {
		if (decryptionKey != k) {
			decryptionKey = k;
			decryptionKeyBytes = k.getBytes();
		}
	}

	public void setEncryptionKey(Key k) {
		if (encryptionKey != k) {
			encryptionKey = k;
			encryptionKeyBytes = k.getBytes();
		}
	}

	public void setPadding(Padding p) {
		padding = p;
	}

	public byte[] unpad(byte[] input)
			throws CipherException {
		if (padding != null) {
			return padding.unpad(input);
		}
		if (input.length % blockSize() == 0) {
			return input;
		}
		throw new CipherException("Data size is not a multiple of block size");
	}
}
