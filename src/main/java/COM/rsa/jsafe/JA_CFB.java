/*
 * Implements cipher feedback mode with a segment of bitLength bits, 64 by default, over a register
 * the size of the IV. Each step encrypts the register with the block cipher's forward direction
 * and XORs the first bitLength/8 bytes of that keystream with the input. It then shifts the
 * register left and appends the resulting ciphertext bytes. Encryption and decryption share this
 * logic through updateBlock and differ only in where the fed-back ciphertext comes from. setIV
 * allocates the register on its first call and later calls refill it in place, while
 * clearSensitiveData zeroes and drops it.
 */
package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

final class JA_CFB
	extends JA_FeedbackMode
	implements Cloneable, Serializable
{

	private byte[] initializationVector;
	private byte[] cipherVector;
	private byte[] tempVector;
	private int ivLength;
	/**
	 * Segment size in bits; getBlockSize and every block step work in bitLength/8 bytes.
	 */
	private int bitLength;

	JA_CFB()
	{
		bitLength = 64;
	}

	JA_CFB(int[] params) throws JSAFE_InvalidParameterException
	{
		bitLength = 64;
		setInstantiationParameters(params);
	}

	void setInstantiationParameters(int[] params)
		throws JSAFE_InvalidParameterException
	{
		// A null or empty array keeps the 64-bit default.
		if ((params == null) || (params.length == 0))
			return;
		if (params.length != 1)
			throw new JSAFE_InvalidParameterException(new StringBuffer("Incorrect Number of Algorithm Parameters: ").append(params.length).append(" : expected one.").toString());
		bitLength = params[0];
		// Integer division drops any remainder: 12 gives 12/8*8 = 8, which differs from 12, so it
		// is rejected, while 24 passes.
		if (bitLength / 8 * 8 != bitLength)
			throw new JSAFE_InvalidParameterException("CFB can only be used in bit lengths that are multiples of eight.");
	}

	/**
	 * Uses the 64-bit default and, unlike setIV, does not compare it with blockSize; initVecBits
	 * must hold offset + blockSize bytes.
	 */
	JA_CFB(byte[] initVecBits, int offset, int blockSize)
	{
		bitLength = 64;
		initializationVector = new byte[blockSize];
		cipherVector = new byte[blockSize];
		tempVector = new byte[blockSize];
		for (int i = 0; i < blockSize; i++)
		{
			initializationVector[i] = (cipherVector[i] = initVecBits[offset++]);
		}
		ivLength = blockSize;
	}

	public String getFeedbackMode()
	{
		return "CFB";
	}

	public int getIVSize(int blockSize)
	{
		return blockSize;
	}

	public void setIV(byte[] iv, int offset, int blockSize)
		throws JSAFE_IVException
	{
		// Checked on every setIV, including the first.
		if (blockSize < (bitLength >> 3))
			throw new JSAFE_IVException("The bit length must be smaller than the block size");
		// Once a length is set, later IVs must match it and are copied into the existing arrays
		// rather than new ones.
		if (ivLength != 0)
		{
			if (blockSize != ivLength)
				throw new JSAFE_IVException("Incorrect IV Length");
			for (int i = 0; i < blockSize; i++)
			{
				initializationVector[i] = (cipherVector[i] = iv[offset++]);
			}
			return;
		}
		initializationVector = new byte[blockSize];
		cipherVector = new byte[blockSize];
		tempVector = new byte[blockSize];
		for (int i = 0; i < blockSize; i++)
		{
			initializationVector[i] = (cipherVector[i] = iv[offset++]);
		}
		ivLength = blockSize;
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

	public int getBlockSize()
	{
		// Reports the segment size in bytes, for example 8 for the 64-bit default, not the
		// cipher's block size.
		return bitLength / 8;
	}

	void encryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random)
		throws JSAFE_InvalidKeyException
	{
		cipher.encryptInit(key, random);
	}

	// CFB uses the block cipher's forward direction for decryption as well.
	void decryptInit(JA_AlgaeBlockCipher cipher, JSAFE_SecretKey key, SecureRandom random)
		throws JSAFE_InvalidKeyException
	{
		cipher.encryptInit(key, random);
	}

	public Object clone() throws CloneNotSupportedException
	{
		// The no-argument constructor sets 64 bits, which is then replaced by this object's
		// bitLength; the arrays are copied so the clone's register changes independently.
		JA_CFB newObj = new JA_CFB();
		if (initializationVector != null)
			newObj.initializationVector = initializationVector.clone();
		if (cipherVector != null)
			newObj.cipherVector = cipherVector.clone();
		if (tempVector != null)
			newObj.tempVector = tempVector.clone();
		newObj.ivLength = ivLength;
		newObj.bitLength = bitLength;
		return newObj;
	}

	int encryptBlock(JA_AlgaeBlockCipher cip, byte[] inputBuffer, int inputOffset, byte[] outputBuffer, int outputOffset)
	{
		// The ciphertext just written to outputBuffer is also the feedback source, so the same
		// buffer and offset are passed twice.
		return updateBlock(cip, inputBuffer, inputOffset, outputBuffer, outputOffset, outputBuffer, outputOffset);
	}

	/**
	 * tempBuffer receives the XOR result and temp2Buffer supplies the bytes fed back into the
	 * register; the return value is the number of bytes processed.
	 */
	int updateBlock(JA_AlgaeBlockCipher cip, byte[] inputBuffer, int inputOffset, byte[] tempBuffer, int tempOffset, byte[] temp2Buffer, int temp2Offset)
	{
		cip.encryptBlock(cipherVector, 0, tempVector, 0);
		int tempOfs = tempOffset;
		int byteCount = bitLength >> 3;
		for (int i = 0; i < byteCount; i++)
		{
			tempBuffer[(i + tempOfs)] = ((byte) (inputBuffer[(i + inputOffset)] ^ tempVector[i]));
		}
		// Shift the feedback register and append the ciphertext bytes.
		System.arraycopy(cipherVector, byteCount, cipherVector, 0, cipherVector.length - byteCount);
		// Example with a 16-byte IV and 64-bit segments: bytes 8 to 15 move to 0 to 7, and the 8
		// new ciphertext bytes fill 8 to 15.
		System.arraycopy(temp2Buffer, temp2Offset, cipherVector, cipherVector.length - byteCount, byteCount);
		return byteCount;
	}

	int decryptBlock(JA_AlgaeBlockCipher cip, byte[] inputBuffer, int inputOffset, byte[] outputBuffer, int outputOffset)
	{
		// The ciphertext is copied first so that decrypting in place still feeds it back into the
		// register.
		byte[] feedback = new byte[bitLength >> 3];
		System.arraycopy(inputBuffer, inputOffset, feedback, 0, feedback.length);
		return updateBlock(cip, inputBuffer, inputOffset, outputBuffer, outputOffset, feedback, 0);
	}

	public void clearSensitiveData()
	{
		super.clearSensitiveData();
		// Each array is zeroed and then dropped, so the next setIV allocates fresh arrays and,
		// with ivLength reset to 0, accepts any length; bitLength is kept.
		if (initializationVector != null)
		{
			for (int i = 0; i < initializationVector.length; i++)
			{
				initializationVector[i] = 0;
			}
		}
		initializationVector = null;
		if (cipherVector != null)
		{
			for (int i = 0; i < cipherVector.length; i++)
			{
				cipherVector[i] = 0;
			}
		}
		cipherVector = null;
		if (tempVector != null)
		{
			for (int i = 0; i < tempVector.length; i++)
			{
				tempVector[i] = 0;
			}
		}
		tempVector = null;
		ivLength = 0;
	}

	protected void finalize()
	{
		clearSensitiveData();
	}

}
