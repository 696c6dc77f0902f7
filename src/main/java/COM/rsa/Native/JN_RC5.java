/*
 * Configures a native RC5 block cipher from three instantiation parameters (version, word size in
 * bits, rounds) held in params inherited from JN_Native. setInstantiationParameters validates them
 * and derives blockSize. encryptInit or decryptInit turns them into a native parameter blob and
 * opens a native context in encryptionObject. Parameters must be set before either init or
 * getDERAlgorithmID.
 */
package COM.rsa.Native;

import COM.rsa.jsafe.JA_AlgaeBlockCipher;
import COM.rsa.jsafe.JA_FeedbackMode;
import COM.rsa.jsafe.JA_RC5BER;
import COM.rsa.jsafe.JA_SymmetricPaddingScheme;
import COM.rsa.jsafe.JSAFE_InvalidKeyException;
import COM.rsa.jsafe.JSAFE_InvalidParameterException;
import COM.rsa.jsafe.JSAFE_SecretKey;
import COM.rsa.jsafe.JSAFE_UnimplementedException;

import java.security.SecureRandom;

/**
 * RC5 Block Cipher.
 */

public class JN_RC5 extends JN_Native
                    implements JA_AlgaeBlockCipher {

    // Instance variables.

    int[] DEFAULTPARAMS = { 16, 32, 12};


    // Constructors.

    /**
     * Class constructor.
     * Creates a default instance of JN_RC5 with
     * words of 32 bits and using twelve rounds.
     */
    public JN_RC5() {

        super("rc5",8);
    
	try {
	    // The defaults of version 16, 32-bit words and 12 rounds pass every check below and give
	    // blockSize 2*(32/8) = 8.
	    setInstantiationParameters(DEFAULTPARAMS);
	}
	catch (JSAFE_InvalidParameterException ipe) {
	    System.err.println("You have found an error in JSafe.  Please report " +
		"this stack trace to RSA Data Security support.");
	    ipe.printStackTrace();
	}
    }

    /**
     * Class constructor.
     * Creates an instance of JN_RC5 with the given parameters.
     * @param params an array of instantiation parameters.
     */

    public JN_RC5(int[] params)
	throws JSAFE_InvalidParameterException {

	super("rc5",8,params);
    }


    // Public methods.

    // Crypto

    public void encryptInit(JSAFE_SecretKey sk, SecureRandom r)  
    	throws JSAFE_InvalidKeyException {

	// Initialization needs parameters set first; the SecureRandom argument is not used.
	if ( params == null || params.length == 0 ) 
	    throw new JSAFE_InvalidKeyException("Parameters not set");

	byte[] bparams = JN_Params.makeRC5Params(params);
	String alg = algorithm;
	// With 64-bit words, _64 is appended to the algorithm name given to native code; 32-bit words
	// use the name unchanged.
	if ( params[1] == 64 )
	    alg = algorithm + "_64";
        encryptionObject = NativeEncryptInit( sk, alg, blockSize, bparams );
        return;

    }

    public void decryptInit(JSAFE_SecretKey sk, SecureRandom r)  
    	throws JSAFE_InvalidKeyException {

	if ( params == null || params.length == 0 ) 
	    throw new JSAFE_InvalidKeyException("Parameters not set");

	byte[] bparams = JN_Params.makeRC5Params(params);
	String alg = algorithm;
	if ( params[1] == 64 )
	    alg = algorithm + "_64";
        // The result is stored in the same encryptionObject field as the encrypt context, so a
        // decrypt init replaces any encrypt context.
        encryptionObject = NativeDecryptInit( sk, alg, blockSize, bparams );
        return;
    }

    // Services

    public void setInstantiationParameters(int[] ip) 
    	throws JSAFE_InvalidParameterException {
        
	// A null or empty array leaves the current parameters and blockSize unchanged.
	if ( ip == null || ip.length == 0 ) return;
	if ( ip.length != 3 ) 
                throw new JSAFE_InvalidParameterException(
                        "Incorrect number of parameters: expected 3.");
        setInstantiationParameters(ip[0], ip[1], ip[2]);
	// params is stored only after all checks pass, and the caller's array itself is kept, not a
	// copy.
	params = ip;
    }

    void setInstantiationParameters(int ver, int wordSize, int rounds)
        throws JSAFE_InvalidParameterException
    {
        if ( ver != 16 )
            throw new JSAFE_InvalidParameterException("Incorrect Version Number for RC5");
	// Rounds must lie in 0..255, version must be exactly 16, and the word size must be 32 or 64.
	if ( rounds < 0 || rounds >255 )
	    throw new JSAFE_InvalidParameterException("Incorrect Number of Rounds for RC5");
	if ( wordSize != 32 && wordSize != 64 )
	    throw new JSAFE_InvalidParameterException("Incorrect Word Size for RC5");
	// A block is two words: 32-bit words give 2*(32/8) = 8 bytes, and 64-bit words give 16.
	blockSize=2*(wordSize/8);
    }


    public int[] getInstantiationParameters() {

	// Returns the stored array itself, so changes by the caller reach this object.
	return params;
    }


    // Algae Methods

    public byte[] setAlgorithmBER( byte[] ber, int ofs )
    	throws JSAFE_UnimplementedException
    {
	return JA_RC5BER.setAlgorithmBER( this, ber, ofs );
    }


    public byte[] getDERAlgorithmID( JA_FeedbackMode feedbackMode, 
    	JA_SymmetricPaddingScheme paddingMode)
    	throws JSAFE_UnimplementedException
    {
	// Reads params[0], params[1] and params[2] directly, so params must already hold three
	// entries.
	return JA_RC5BER.getDERAlgorithmID( this.params[0], this.params[1], 
		this.params[2], feedbackMode, paddingMode );
    }


    public String getAlgorithm() {
        return "RC5";
    }



}



// end of file JN_RC5.java
