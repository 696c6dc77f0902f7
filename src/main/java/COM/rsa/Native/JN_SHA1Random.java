package COM.rsa.Native;

import COM.rsa.jsafe.JG_DigestRandom;
import COM.rsa.jsafe.JSAFE_InvalidParameterException;

/**
 * SHA1Random pseudo-random number generator.
 *
 * @see JG_DigestRandom
 */

public class JN_SHA1Random extends JG_DigestRandom {

    // Instance variables.

    /**
     * Odd constant passed to the digest-based generator.
     */
    private static final byte[] oddConstant = 
    {
    		(byte)(0xda), (byte)(0x39), (byte)(0xa3), (byte)(0xee), 
    		(byte)(0x5e), (byte)(0x6b), (byte)(0x4b), (byte)(0x0d), 
    		(byte)(0x32), (byte)(0x55), (byte)(0xbf), (byte)(0xef), 
    		(byte)(0x95), (byte)(0x60), (byte)(0x18), (byte)(0x90), 
    		(byte)(0xaf), (byte)(0xd8), (byte)(0x07), (byte)(0x09)
    };


    // Constructors.

    /**
     * Default constructor.
     */
    public JN_SHA1Random()
	throws JSAFE_InvalidParameterException {

	super();
	// The 20-byte output length matches JN_SHA1.getDigestSize and the length of oddConstant.
	setDigestInfo(new JN_SHA1(), 20, oddConstant );
        return;
    }

    /**
     * Constructor taking instantiation parameters; none are accepted.
     */

    public JN_SHA1Random(int[] params)
	throws JSAFE_InvalidParameterException {

	// Null or empty is accepted; any entries are rejected.
	if ( params != null && params.length != 0 ) throw 
	    new JSAFE_InvalidParameterException(
	    	"Wrong Number of Arguments: expected none");

	// Same setup as the default constructor.
	setDigestInfo(new JN_SHA1(), 20, oddConstant );
        return;
    }

    // Public methods.

    // Service methods.

    /**
     * Returns the name of this algorithm.
     *
     * @return "SHA1Random".
     */
    public String getAlgorithm() {
        return "SHA1Random";
    }
  
    public Object clone() throws CloneNotSupportedException {
	throw new CloneNotSupportedException("Cloning not supported in Native");
    }


    public void clearSensitiveData() {
	super.clearSensitiveData();
    }

    /**
     * Clears the generator state when the object is collected.
     */
    protected void finalize() {
	clearSensitiveData();
    }

}



// end of file JN_SHA1Random.java
