/*
 * Wraps a native RC4 stream cipher. Each init call first finishes any open context through
 * clearSensitiveData, then asks a native method for a new context held as a byte array in
 * algoObject, and every update and final call passes that array back to native code. Calls must
 * run init, then any number of updates, then final. The encrypting and decrypting flags record
 * which context is open, so the next init or clearSensitiveData can finish it. Key wrapping and
 * cloning are refused, and instantiation parameters are ignored.
 */
package COM.rsa.Native;

import COM.rsa.jsafe.JA_AlgaeStreamCipher;
import COM.rsa.jsafe.JA_FeedbackMode;
import COM.rsa.jsafe.JA_RC4BER;
import COM.rsa.jsafe.JA_SymmetricPaddingScheme;
import COM.rsa.jsafe.JSAFE_IVException;
import COM.rsa.jsafe.JSAFE_InputException;
import COM.rsa.jsafe.JSAFE_InvalidKeyException;
import COM.rsa.jsafe.JSAFE_InvalidParameterException;
import COM.rsa.jsafe.JSAFE_InvalidUseException;
import COM.rsa.jsafe.JSAFE_Key;
import COM.rsa.jsafe.JSAFE_PaddingException;
import COM.rsa.jsafe.JSAFE_PrivateKey;
import COM.rsa.jsafe.JSAFE_PublicKey;
import COM.rsa.jsafe.JSAFE_SecretKey;
import COM.rsa.jsafe.JSAFE_UnimplementedException;

import java.security.SecureRandom;

/**
 * RC4 Stream Cipher.
 */

public class JN_RC4 implements JA_AlgaeStreamCipher {

    // Instance variables.

    private JSAFE_SecretKey secretKey;
    /**
     * Opaque native context from the last init call. It is replaced on each init and shared by the
     * encrypt and decrypt paths, so one instance holds only one operation at a time.
     */
    private byte[] algoObject; // native context
    /**
     * Set true by init and false by the matching final; clearSensitiveData reads both flags to
     * know whether a native context still needs finishing.
     */
    private boolean encrypting;
    private boolean decrypting;


    // Public methods.

    // ---------------------------------------------------

    // Implementation of Algae Interface Methods

    public void setAlgorithmBER(byte[] ber, int ofs)
    	throws JSAFE_UnimplementedException 
    {

    }

    public byte[] getDERAlgorithmID()
    	throws JSAFE_UnimplementedException
    {
    	return JA_RC4BER.getDERAlgorithmID();
    }
    // block sizes
    
    public int getBlockSize() {
        return 1;
    }
      	
    public int getOutputBufferSize(int inlen) {
        int blkSize = getBlockSize();
	// With a block size of 1, input 0 yields 1 and any other length n yields (n/1)*1 = n, so 10
	// gives 10.
	if ( inlen == 0 ) return blkSize;
	return ((inlen/blkSize) * blkSize);
    }
      	

    // allow export

    public byte[] getSecretKeyData() {
        // secretKey is set only by the SecureRandom overload of encryptInit; the other init paths
        // leave it as it was.
        return secretKey.getSecretKeyData();
    }


    // ---------------------------------------------------

    // Implementation of JA_AlgaeStreamCipher

    public boolean canWrapKey(boolean pub) {
        // Keys are never wrapped here; the four wrap and unwrap methods below all throw
        // JSAFE_InvalidUseException.
        return false;
    }

    public byte[] wrapKey(
        JSAFE_Key key, boolean wrapPointer, JA_FeedbackMode feedbackMode,
        JA_SymmetricPaddingScheme padMode)
            throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException("Cannot wrap key.");
    }
  	
    public JSAFE_PrivateKey unwrapPrivateKey(
        byte[] wrappedPrivateKey, int ofs, int len,
        JA_FeedbackMode feedbackMode, JA_SymmetricPaddingScheme padMode)
            throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException("Cannot unwrap key.");
    }
  	
    public JSAFE_PublicKey unwrapPublicKey(
        byte[] wrappedPublicKey, int ofs, int len,
        JA_FeedbackMode feedbackMode, JA_SymmetricPaddingScheme padMode)
            throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException("Cannot unwrap key.");
    }
  	
    public JSAFE_SecretKey unwrapSecretKey(
        byte[] wrappedSecretKey, int ofs, int len, boolean wrappedMacKey,
        JA_FeedbackMode feedbackMode, JA_SymmetricPaddingScheme padMode)
            throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException("Cannot unwrap key.");
    }
  	

    // ---------------------------------------------------

    public void encryptInit(JSAFE_SecretKey key, byte[] iv)
            throws JSAFE_InvalidKeyException {
        // The IV is ignored, and this path does not store the key for getSecretKeyData.
        encryptInit(key);
    }
      	
    public void encryptInit(JSAFE_SecretKey key, SecureRandom random)
            throws JSAFE_InvalidKeyException {

        // store key data for anybody who asks
        this.secretKey = key;

	encryptInit(key);
    }
      	
    public native byte[] NativeEncryptInit( JSAFE_SecretKey key )
        throws JSAFE_InvalidKeyException;

    public void encryptInit(JSAFE_SecretKey key)
            throws JSAFE_InvalidKeyException {
        // Finishes any context still open from an earlier init before algoObject is overwritten.
        clearSensitiveData();
	algoObject = NativeEncryptInit( key );
        encrypting = true;
    }

    public native int NativeEncryptUpdate( byte[] ctx,
    	byte[] inBuf, int inIndex, int inLen, byte[] outBuf, int outIndex );

    public int encryptUpdate(byte[] inBuf, int inIndex, int inLen,
                        byte[] outBuf, int outIndex) { 
	return NativeEncryptUpdate( algoObject, inBuf, inIndex, inLen, outBuf, outIndex );
    }
  	
    public byte[] encryptUpdate(byte[] inBuf, int inIndex, int inLen)
            throws JSAFE_InvalidUseException, JSAFE_IVException {
        // A stream cipher gives one output byte per input byte, so inLen bytes suffice; the count
        // returned by the native update is not checked.
        byte[] outBuf = new byte[inLen];
        encryptUpdate(inBuf, inIndex, inLen, outBuf, 0);
        return outBuf;
    }

    public native int NativeEncryptFinal( byte[] ctx,
    	byte[] outBuf, int outIndex );

    public int encryptFinal(byte[] outBuf, int outIndex) {
	// encrypting is cleared only after the native final returns, so if it throws the flag stays
	// set and the next init or clearSensitiveData tries to finish again.
	int len = NativeEncryptFinal( algoObject, outBuf, outIndex );
	encrypting = false;
	return len;
    }
  
    public byte[] encryptFinal() {
	// Final output goes to a 16-byte scratch buffer and is then trimmed to the length the native
	// call reports; a length above 16 would make arraycopy throw.
	byte[] scratch = new byte[16];
  	byte[] outBuf = null;
	int outIndex = 0;
	int len = encryptFinal( scratch, outIndex );
	outBuf = new byte[len];
	System.arraycopy(  scratch, 0, outBuf, 0, len );
        return outBuf;
    }

    public int encryptFinal(byte[] outBuf)
            throws JSAFE_InvalidUseException, JSAFE_InputException,
            JSAFE_IVException, JSAFE_PaddingException {
        return encryptFinal(outBuf, 0);
    }
  

     
    public native byte[] NativeDecryptInit( JSAFE_SecretKey key )
    	throws JSAFE_InvalidKeyException;
 


    public void decryptInit( JSAFE_SecretKey key)
            throws JSAFE_InvalidKeyException {

        clearSensitiveData();
	algoObject = NativeDecryptInit( key );
        decrypting = true;
	
    }

    public void decryptInit(JSAFE_SecretKey key, SecureRandom random)
            throws JSAFE_InvalidKeyException {

	// Unlike the encrypt overload with a SecureRandom, this one does not store the key in
	// secretKey.
	decryptInit( key );
    }


    public native int NativeDecryptUpdate( byte[] ctx, 
    	byte[] inBuf, int inIndex, int inLen, byte[] outBuf, int outIndex);

    public int decryptUpdate(byte[] inBuf, int inIndex, int inLen,
                        byte[] outBuf, int outIndex) {

        // Same contract as encryptUpdate: it returns whatever count the native call reports for
        // bytes written at outIndex.
        return NativeDecryptUpdate( algoObject, inBuf, inIndex, inLen, 
		outBuf, outIndex);
    	
    }

    public native int NativeDecryptFinal( byte[] ctx,
    	byte[] outBuf, int outIndex );

    public int decryptFinal(byte[] outBuf, int outIndex) {
	int len = NativeDecryptFinal( algoObject, outBuf, outIndex );
	decrypting = false;
	return len;
    }
  
    // Finishes the native context; no output is produced.
    public byte[] decryptFinal() {
	// Goes through decryptFinal(byte[], int) so the decrypting flag is cleared and
	// clearSensitiveData will not try to finish this context again.
	decryptFinal( null, 0 );
	return null;
    }
  	
    // Services

    public Object clone() throws CloneNotSupportedException {
        // Cloning always fails, so a context held in algoObject is never shared between two
        // instances.
        throw new CloneNotSupportedException();
    }

    public void setInstantiationParameters(int[] ip) 
    	throws JSAFE_InvalidParameterException {
    }

    public int[] getInstantiationParameters() {
        // No instantiation parameters are taken, which matches setInstantiationParameters ignoring
        // its argument.
        return new int[0];
    }

    public String getAlgorithm() {
        return "RC4";
    }

    public void clearSensitiveData() {
        // The encrypt context is finished through encryptFinal(), which discards its output; the
        // decrypt context is finished through decryptFinal().
        if (encrypting == true) {
            encryptFinal();
        }
        if (decrypting == true) {
            decryptFinal();
        }
        decrypting = false;
        encrypting = false;
    }

    // ---------------------------------------------------

    // Security

    public void obfuscate() {
    }

    public void deobfuscate() {
    }

    public void init(String file) {
    }

}



// end of file JN_RC4.java
