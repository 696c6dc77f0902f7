package weblogic.jdbc.mssqlserver4;

/**
 * Encrypt or decrypt data by XOR'ing the data with an encryption key and the
 * previous plaintext byte.
 */
public final class XorCryptographer extends Cryptographer {

	private byte key[] = null; // encryption key
	private int count = 0; // which byte in key to use
	private byte last_byte = (byte) 0xE3; // previous plaintext byte, chained into the next

	/**
	 * Construct an XorCryptographer object with a default encryption key.
	 */
	public XorCryptographer() {
		this("XOR_KEY_PLACEHOLDER");
	}

	/**
	 * Construct an XorCryptographer object with a custom encryption key.
	 * @param new_key key to use for encrypting/decrypting data
	 */
	public XorCryptographer(String new_key) {
		super();

		key = new byte[new_key.length()];
		new_key.getBytes(0, key.length, key, 0);
	}

	/**
	 * Decrypt an array of bytes.
	 * @param data array of bytes to decrypt in place
	 * @param off the offset in the byte[] to start the decryption at
	 * @param len the length of the byte[] to decrypt
	 */
	public void decrypt(byte[] data, int off, int len) {
		int i;
		int end; // ending point of decryption

		end = off + len;
		for (i = off; i < end; i++) {
			data[i] = (byte) (data[i] ^ (last_byte ^ key[(count++) % key.length]));
			last_byte = data[i];
		}
	}

	/**
	 * Encrypt an array of bytes.
	 * @param data array of bytes to encrypt in place
	 * @param off the offset in the byte[] to start the encryption at
	 * @param len the length of the byte[] to encrypt
	 */
	public void encrypt(byte[] data, int off, int len) {
		int i;
		int end; // ending point of encryption
		byte temp; // temporary storage of the plaintext byte

		end = off + len;
		for (i = off; i < end; i++) {
			temp = data[i];
			data[i] = (byte) (data[i] ^ (key[(count++) % key.length] ^ last_byte));
			last_byte = temp;
		}
	}
}
