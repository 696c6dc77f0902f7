/*
 * Implements cipher block chaining over a JA_AlgaeBlockCipher passed in on each call, so this
 * class holds only the chaining state. Block steps rely on setIV or the three-argument constructor
 * to allocate the registers and set ivLength, the number of bytes each step XORs. Encryption
 * chains through xorVector, which starts as a copy of the IV. Decryption alternates between
 * xorVector and cipherVector so the previous ciphertext block survives. clone deep-copies this
 * state and clearSensitiveData resets it.
 */
package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

final class JA_CBC
	extends JA_FeedbackMode
	implements Cloneable, Serializable
{

	/**
	 * Copy of the IV kept for getIV; the working registers are separate arrays, so block steps
	 * never alter it.
	 */
	private byte[] initializationVector;
	private byte[] xorVector;
	private byte[] cipherVector;
	private byte[] availableVector;
	private byte[] otherVector;
	/**
	 * True when cipherVector is the buffer that will receive the next incoming ciphertext block
	 * during decryption.
	 */
	private boolean cipherAvailable = true;
	private int ivLength;

	JA_CBC()
	{
	}

	JA_CBC(int[] params) throws JSAFE_InvalidParameterException
	{
		setInstantiationParameters(params);
	}

	/**
	 * Reads blockSize bytes starting at offset, so initVecBits must hold at least offset +
	 * blockSize bytes.
	 */
	JA_CBC(byte[] initVecBits, int offset, int blockSize)
	{
		byte[] initVec = new byte[blockSize];
		byte[] xor = new byte[blockSize];
		byte[] cipher = new byte[blockSize];
		for (int i = 0; i < blockSize; i++)
		{
			initVec[i] = (xor[i] = initVecBits[offset++]);
		}
		initializationVector = initVec;
		xorVector = xor;
		cipherVector = cipher;
		ivLength = blockSize;
	}

	public int getBlockSize()
	{
		return -1;
	}

	public String getFeedbackMode()
	{
		return "CBC";
	}

	public int getIVSize(int blockSize)
	{
		return blockSize;
	}

	public void setIV(byte[] iv, int ofs, int len) throws JSAFE_IVException
	{
		// The length is enforced only once one is set; after the no-argument constructor or
		// clearSensitiveData any length is accepted.
		if ((ivLength != 0) && (len != ivLength))
			throw new JSAFE_IVException("Incorrect IV Length");
		// Resetting the flag makes the next decryptBlock XOR with the new IV held in xorVector.
		cipherAvailable = true;
		byte[] initVec = new byte[len];
		byte[] xor = new byte[len];
		byte[] cipher = new byte[len];
		for (int i = 0; i < len; i++)
		{
			initVec[i] = (xor[i] = iv[ofs++]);
		}
		initializationVector = initVec;
		xorVector = xor;
		cipherVector = cipher;
		ivLength = len;
	}

	public int getIVLength()
	{
		return ivLength;
	}

	public byte[] getIV()
	{
		if (ivLength == 0)
			return null;
		byte[] ivClone = new byte[ivLength];
		for (int i = 0; i < ivLength; i++)
			ivClone[i] = initializationVector[i];
		return ivClone;
	}

	void encryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random)
		throws JSAFE_InvalidKeyException
	{
		cipher.encryptInit(key, random);
	}

	void decryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random)
		throws JSAFE_InvalidKeyException
	{
		cipher.decryptInit(key, random);
	}

	/**
	 * The alias fields get their own copies, which is harmless because decryptBlock reassigns them
	 * before use; cipherAvailable is copied so the clone continues decryption at the same phase.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		JA_CBC newObj = new JA_CBC();
		if (initializationVector != null)
			newObj.initializationVector = initializationVector.clone();
		if (xorVector != null)
			newObj.xorVector = xorVector.clone();
		if (cipherVector != null)
			newObj.cipherVector = cipherVector.clone();
		if (availableVector != null)
			newObj.availableVector = availableVector.clone();
		if (otherVector != null)
			newObj.otherVector = otherVector.clone();
		newObj.cipherAvailable = cipherAvailable;
		newObj.ivLength = ivLength;
		return newObj;
	}

	/**
	 * Example with an 8-byte IV: xorVector becomes IV ^ P1 and is encrypted to C1 in outputBuffer,
	 * then C1 is copied back so the next block is XORed with C1; the block cipher's return value
	 * is passed through.
	 */
	int encryptBlock(JA_AlgaeBlockCipher cip, byte[] inputBuffer, int inputOffset, byte[] outputBuffer, int outputOffset)
	{
		for (int i = 0; i < ivLength; i++)
		{
			xorVector[i] ^= inputBuffer[(i + inputOffset)];
		}
		int returnValue = cip.encryptBlock(xorVector, 0, outputBuffer, outputOffset);
		for (int i = 0; i < ivLength; i++)
		{
			xorVector[i] = outputBuffer[(i + outputOffset)];
		}
		return returnValue;
	}

	/**
	 * Trace: the first call, with the flag true, stores C1 in cipherVector and XORs the decrypted
	 * block with xorVector, which holds the IV; the second call stores C2 in xorVector and XORs
	 * with C1 from cipherVector.
	 */
	int decryptBlock(JA_AlgaeBlockCipher cip, byte[] inputBuffer, int inputOffset, byte[] outputBuffer, int outputOffset)
	{
		// Alternate between two buffers so the previous ciphertext block is
		// kept while the current one is saved (allows in-place decryption).
		if (cipherAvailable)
		{
			availableVector = cipherVector;
			otherVector = xorVector;
		}
		else
		{
			availableVector = xorVector;
			otherVector = cipherVector;
		}
		cipherAvailable = !cipherAvailable;
		for (int i = 0; i < ivLength; i++)
		{
			// The ciphertext is saved before decryption because outputBuffer may be the same array
			// as inputBuffer.
			availableVector[i] = inputBuffer[(i + inputOffset)];
		}
		int returnValue = cip.decryptBlock(inputBuffer, inputOffset, outputBuffer, outputOffset);
		for (int i = 0; i < ivLength; i++)
		{
			outputBuffer[(i + outputOffset)] = ((byte) (outputBuffer[(i + outputOffset)] ^ otherVector[i]));
		}
		return returnValue;
	}

	public void clearSensitiveData()
	{
		JSAFE_Obfuscator.overwrite(initializationVector);
		JSAFE_Obfuscator.overwrite(xorVector);
		JSAFE_Obfuscator.overwrite(cipherVector);
		// With ivLength at 0, getIV returns null and the next setIV accepts any length and
		// allocates new arrays.
		ivLength = 0;
		cipherAvailable = true;
	}

	protected void finalize()
	{
		clearSensitiveData();
	}

}
