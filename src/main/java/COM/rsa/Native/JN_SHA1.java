package COM.rsa.Native;

import COM.rsa.jsafe.JA_AlgID;
import COM.rsa.jsafe.JA_AlgaeDigest;
import COM.rsa.jsafe.JA_MGFUnderlyingAlgorithm;
import COM.rsa.jsafe.JA_OAEPDigest;

/**
 * SHA1 digest algorithm
 */

public class JN_SHA1 implements JA_AlgaeDigest,
                                   JA_OAEPDigest,
                                   JA_MGFUnderlyingAlgorithm
{

    /** Prefix for encoding SHA1 digests as per PKCS#1 */
    private static final byte[] ENCODE_PREFIX =
    {
        (byte) 0x30,    // SEQUENCE
        (byte) 0x21,    // length of 33

        (byte) 0x30,    // SEQUENCE
        (byte) 0x09,    // tag + length of 9 for OID
        (byte) 0x06,    // OID
        (byte) 0x05,    // length of OID
        (byte) 0x2B,    // 1.3 == 40 * 1 + 3   == 0x2b
        (byte) 0x0E,    // 1.3.14 == 0x0e
        (byte) 0x03,    // 1.3.14.3 == 0x03
        (byte) 0x02,    // 1.3.14.3.2 == 0x02
        (byte) 0x1A,    // 1.3.14.3.2.26 == 0x1a

        (byte) 0x05,    // NULL
        (byte) 0x00,    // len == 0

        (byte) 0x04,    // OCTET STRING
        (byte) 0x14     // len == 20
    };

    /**
     * Native context created by digestInit; digestInit must run before any update or final call.
     */
    private byte[] algoObject;

    private native byte[] NativeDigestInit(); 
    
    private native void NativeDigestUpdate( byte[] ctx, 
	byte[] inBuf, int ofs, int len );

    private native byte[] NativeDigestFinal( byte[] ctx );

    /** Starts a new native digest context. */
    public void digestInit() {
	algoObject = NativeDigestInit();
    }

    public void digestUpdate(byte[] inBuf, int inOfs, int inLen) {
	NativeDigestUpdate( algoObject, inBuf, inOfs, inLen );
    }

    public byte[] digestFinal() {
	return NativeDigestFinal( algoObject );	
    }

    public int digestFinal(byte[] outBuf, int outOfs) {
	// The whole 20-byte digest is copied, so outBuf needs 20 bytes from outOfs.
	byte[] digest = NativeDigestFinal( algoObject );
        System.arraycopy(digest, 0, outBuf, outOfs, digest.length);
        return digest.length;
    }

    /**
     * Get the block size of the SHA1 algorithm, 64 bytes.
     * @return the block size that this digest algorithm expects.
     */
    public int getBlockSize() {
	return 64;
    }

    /**
     * Get the size of output digests from this algorithm, 20 bytes.
     * @return the size of output digests from this algorithm.
     */
    public int getDigestSize()  {
        return 20;
    }

    /**
     * Set the instantiation parameters for this algorithm.  This algorithm has no parameters,
     * so this function does nothing.
     */
    public void setInstantiationParameters(int[] iParams_) { }

    /**
     * Get the instantiation parameters for this algorithm.  This algorithm has no parameters,
     * so this function always returns an empty array.
     * @return an empty array.
     */
    public int[] getInstantiationParameters() { return new int[0]; }

    /**
     * Set the BER representation of the Algorithm for this algorithm.  This algorithm cannot
     * be instantiated with BER, so this function does nothing.
     */
    public void setAlgorithmBER(byte[] ber, int ofs) { }

    /**
     * Writes the 15-byte prefix and then 20 digest bytes, 35 in all. destination needs 35 bytes
     * from destinationOffset, and alreadyDigested needs 20 bytes from digestOffset.
     */
    public int derEncode( byte[] alreadyDigested, int digestOffset,
                           byte[] destination, int destinationOffset )
    {
        // 15 + 20 = 35, which matches the outer SEQUENCE length of 33 plus its 2-byte header.
        int totalLength = ENCODE_PREFIX.length + SHA1_OUTPUT_SIZE;
        int i;

        // copy everything from prefix
        for (i=0; i < ENCODE_PREFIX.length; i++)
        {
            destination[ destinationOffset ++ ] = ENCODE_PREFIX[ i ];
        }

        // now keep going for digest
        while (i < totalLength)
        {
            destination[ destinationOffset ++ ] = alreadyDigested[ digestOffset ++ ];
            i++;
        }

        return totalLength;
    }

    public byte[] getDERAlgorithmID() {

	byte[] tmpDER = null;

	// Any encoding failure yields null rather than an exception.
	try {
    	    tmpDER = JA_AlgID.derEncodeAlgID( "SHA1",
		35,
		37,
		null /* derEncodedParams */, 
		0 /* paramsOffset */, 0 /*paramsLen*/ );
	} catch (Exception e) {
	    return null;
	}

	return tmpDER;
    }


    public String getAlgorithm() {
        return "SHA1";
    }
  
    public Object clone() throws CloneNotSupportedException {
	throw new CloneNotSupportedException();
    }


    /**
     * Returns the length of a DER-encoded digest: the encoding prefix plus the digest.
     */
    public int getEncodedDigestSize() {
        // 20 + 15 = 35 bytes, the same length that derEncode writes.
        return SHA1_OUTPUT_SIZE + ENCODE_PREFIX.length;
    }

    /**
     * Clear all sensitive data from the algorithm.
     */
    public void clearSensitiveData() { }

    /** Length of a SHA1 digest in bytes. */
    private static final int SHA1_OUTPUT_SIZE = 20;

}



// end of file JN_SHA1.java
