/*
 * Chains three block ciphers of equal block size as encrypt-decrypt-encrypt. Each block is
 * encrypted by the first cipher, decrypted by the second and encrypted by the third, and
 * decryption applies the inverse steps in reverse order. setKey splits one key into three equal
 * parts, one for each cipher. buf1 and buf2 are scratch blocks owned by the instance and reused by
 * every block operation.
 */
package weblogic.security;

public class Cipher3EDE extends SymmetricCipher {
	protected SymmetricCipher cipher1;
	protected SymmetricCipher cipher2;
	protected SymmetricCipher cipher3;
	protected byte[] buf1;
	protected byte[] buf2;

	public Cipher3EDE(SymmetricCipher c1, SymmetricCipher c2, SymmetricCipher c3)
			throws CoderException {
		cipher1 = c1;
		cipher2 = c2;
		cipher3 = c3;
		// The scratch buffers and blockSize() both assume a single block size shared by all three
		// ciphers, so a mismatch is rejected here.
		if ((cipher1.blockSize() != cipher2.blockSize()) || (cipher2.blockSize() != cipher3.blockSize())) {
			throw new CipherException(new StringBuffer().append("Ciphers have different block sizes: ").append(cipher1).append(", ").append(cipher2).append(", ").append(cipher3).toString());
		}

		buf1 = new byte[cipher1.blockSize()];
		buf2 = new byte[cipher1.blockSize()];
	}

	public String algName() {
		return new StringBuffer().append(cipher1.algName()).append("-3EDE").toString();
	}

	public int blockSize() {
		return cipher1.blockSize();
	}

	public void decryptOp(byte[] input, int inOff, byte[] output, int outOff)
			throws CipherException {
		// These steps exactly undo encryptOp: the third cipher is undone first and the first
		// cipher last.
		cipher3.decryptOp(input, inOff, buf1, 0);
		cipher2.encryptOp(buf1, 0, buf2, 0);
		cipher1.decryptOp(buf2, 0, output, outOff);
	}

	public void encryptOp(byte[] input, int inOff, byte[] output, int outOff)
			throws CipherException {
		cipher1.encryptOp(input, inOff, buf1, 0);
		cipher2.decryptOp(buf1, 0, buf2, 0);
		cipher3.encryptOp(buf2, 0, output, outOff);
	}

	public void generateKey(RandomBitsSource src, int numBits) {
		cipher1.generateKey(src, numBits);
		cipher2.generateKey(src, numBits);
		cipher3.generateKey(src, numBits);
	}

	public void initialize(RandomBitsSource src, int blockSize)
			throws CipherException {
		// Any call made while a superclass constructor is running sees cipher1 as null, because
		// fields are assigned only after super() returns, so the delegation is skipped then.
		if (cipher1 != null) {
			cipher1.initialize(src, blockSize);
			cipher2.initialize(src, blockSize);
			cipher3.initialize(src, blockSize);
		}
	}

	public void setKey(Key key) {
		super.setKey(key);
		byte[] keyBytes = key.keyBytes;
		// Each cipher gets one third of the key bytes. For example, 24 bytes give three 8-byte
		// parts at offsets 0, 8 and 16. With 25 bytes each part is still 8 bytes and the final
		// byte is unused.
		byte[] keyBytes1 = new byte[keyBytes.length / 3];
		byte[] keyBytes2 = new byte[keyBytes1.length];
		byte[] keyBytes3 = new byte[keyBytes1.length];
		System.arraycopy(keyBytes, 0, keyBytes1, 0, keyBytes1.length);
		System.arraycopy(keyBytes, keyBytes1.length, keyBytes2, 0, keyBytes1.length);
		System.arraycopy(keyBytes, 2 * keyBytes1.length, keyBytes3, 0, keyBytes1.length);
		cipher1.setKey(new Key(keyBytes1));
		cipher2.setKey(new Key(keyBytes2));
		cipher3.setKey(new Key(keyBytes3));
	}

	public String toString() {
		return new StringBuffer().append("3EDE(").append(cipher1).append(", ").append(cipher2).append(", ").append(cipher3).append(")").toString();
	}
}
