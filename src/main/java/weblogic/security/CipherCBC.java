/*
 * Wraps a block cipher in cipher block chaining. Before encryption, each plaintext block is XORed
 * with the IV, and the resulting ciphertext becomes the IV for the next block. On decryption, each
 * block is XORed with the IV after deciphering, and the incoming ciphertext becomes the next IV.
 * The IV array is updated in place on every call, so blocks must be processed in stream order and
 * the result depends on all earlier calls.
 */
package weblogic.security;

public class CipherCBC extends SymmetricCipher {
	protected SymmetricCipher cipher;
	protected byte[] IV;

	/**
	 * Leaves cipher unset, so setCipher and an IV are needed before any other method is used.
	 */
	public CipherCBC()
			throws CoderException {
	}

	public CipherCBC(SymmetricCipher c)
			throws CoderException {
		cipher = c;
	}

	public CipherCBC(SymmetricCipher c, byte[] iv)
			throws CoderException {
		cipher = c;
		IV = iv;
		if (IV.length != cipher.blockSize()) {
			throw new CoderException("IV length is not equal to block size");
		}
	}

	public String algName() {
		return new StringBuffer().append(cipher.algName()).append("-CBC").toString();
	}

	public int blockSize() {
		return cipher.blockSize();
	}

	public void decryptOp(byte[] input, int inOff, byte[] output, int outOff)
			throws CipherException {
		cipher.decryptOp(input, inOff, output, outOff);
		for (int i = 0; i < IV.length; i++) {
			output[(outOff + i)] =(byte) (output[(outOff + i)] ^ IV[i]);
		}
		// The ciphertext block is saved only after it has been used, so that it can chain into the
		// next block.
		System.arraycopy(input, inOff, IV, 0, IV.length);
	}

	public void encryptOp(byte[] input, int inOff, byte[] output, int outOff)
			throws CipherException {
		// XORs the plaintext into the IV array itself, so the array passed to the constructor or
		// to setIV is overwritten as blocks are processed.
		for (int i = 0; i < IV.length; i++) {
			IV[i] = (byte) (input[(inOff + i)] ^ IV[i]);
		}
		cipher.encryptOp(IV, 0, output, outOff);
		System.arraycopy(output, outOff, IV, 0, IV.length);
	}

	public void generateKey(RandomBitsSource src, int numBits) {
		cipher.generateKey(src, numBits);
		// Generates a fresh random IV sized to the wrapped cipher's block as part of generating a
		// key.
		IV = new byte[cipher.blockSize()];
		src.randomBytes(IV);
	}

	public SymmetricCipher getCipher() {
		return cipher;
	}

	/**
	 * Returns the live chaining array, so its contents reflect the last block processed, not the
	 * starting IV.
	 */
	public byte[] getIV() {
		return IV;
	}

	public void initialize(RandomBitsSource src, int blockSize) {
	}

	public void setCipher(SymmetricCipher c) {
		cipher = c;
	}

	public void setIV(byte[] iv)
			throws CipherException {
		IV = iv;
		if (cipher.blockSize() != IV.length)
			throw new CipherException("IV length is not equal to block size");
	}

	public void setKey(Key key) {
		super.setKey(key);
		cipher.setKey(key);
	}

	public String toString() {
		return new StringBuffer().append("CBC(").append(cipher).append(", IV = ").append(Utils.toHexString(IV)).append(")").toString();
	}
}
