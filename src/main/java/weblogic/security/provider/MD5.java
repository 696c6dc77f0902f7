package weblogic.security.provider;

import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_MessageDigest;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import weblogic.kernel.Kernel;
import weblogic.management.configuration.KernelMBean;
import weblogic.security.MessageDigest;

/**
 * <p><code>MD5</code> is a class to provide an implementation of a Message
 *     Digest which uses the MD5 algorithm.</p>
 *
 */
public final class MD5 extends MessageDigest
{
	private JSAFE_MessageDigest md = null;

	// kernel configuration, used to pick the digest acceleration
	private KernelMBean config = null;

	// the string used to describe which JSAFE implementation we've selected
	private String acceleration; 

	/**
         * Constructs an instance of this class.
   	 */
	public MD5() 
	{
        	super("MD5");
		config = Kernel.getConfig();
        try {
            // A configured acceleration is used only on a server with both a kernel config and an
            // SSL config; otherwise the Java implementation is chosen.
            if (Kernel.isServer() && (config != null) &&
				(config.getSSL()) != null) {    
				acceleration = config.getSSL().getMDAcceleration();
                md = JSAFE_MessageDigest.getInstance("MD5",acceleration);
            } else {
            	acceleration = "Java/Java";
                md = JSAFE_MessageDigest.getInstance("MD5",acceleration);
            }
            // The digest must be initialized before the first update, or update and digest would
            // misuse it.
            md.digestInit();
        } catch (JSAFE_UnimplementedException e) {
            // Any failure to build the digest is rethrown unchecked, so a constructed MD5 always
            // holds an initialized digest.
            throw new weblogic.utils.AssertionError(e);
        } catch (Exception e) { 
            throw new weblogic.utils.AssertionError(e);
        }
	}

	public MD5(JSAFE_MessageDigest md) 
	{
		super("MD5");
		try {
            // The digest is cloned so the new instance and the source can keep hashing separately
            // without sharing running state.
            this.md = (JSAFE_MessageDigest) md.clone();
		} catch (CloneNotSupportedException e) {
            throw new weblogic.utils.AssertionError(e);
		}
	}

	/**
  	 * Returns a copy of the MD5 message digest.
 	 * 
 	 * @return a copy of the MD5 message digest.
   	 */
	public Object clone() 
	{
		// The copy carries the bytes hashed so far, so both can be finished independently.
		return new MD5(md);
	}

	/**
  	 * Returns the MD5 digest.
 	 * 
 	 * @return MD5 digest.
   	 */
	public byte[] digest() 
	{
		try {
			// Finishing the digest ends this round; call reset before hashing new data.
			return md.digestFinal();
		} catch (JSAFE_InvalidUseException e) {
			throw new weblogic.utils.AssertionError(e);
		}
	}

	/**
  	 * Resets the MD5 message digest.
   	 * 
 	 */
	public void reset() 
	{
		md.digestInit();
	}

	/**
 	 * Returns a String that describes the MD5 Message Digest and the
 	 * acceleration it uses.
 	 *
 	 * @return String representing the MD5 Message Digest
   	 */
	public String toString()
	{
		// The acceleration string is fixed at construction, so this shows the implementation in
		// use.
		return new StringBuffer().append("MD5 - using ").append(acceleration).
		append(" acceleration").toString();
	}
	
	/**
 	 * Updates the digest using the specified byte.
 	 *
 	 * @param b - is the byte to use to update the digest.
       	 */	
	public void update(byte b) 
	{
		// The single byte is wrapped in a one-element array because the digest only accepts array
		// ranges.
		byte[] temp = new byte[1];
		temp[0] = b;
		try {
			md.digestUpdate(temp,0,temp.length);
		} catch (JSAFE_InvalidUseException e) {
			throw new weblogic.utils.AssertionError(e);
		}
    }								

	/**
 	 * Update the MD5 digest using the specified array of bytes,
 	 * starting at the specified offset.
 	 *
 	 * @param input - is the byte[] to use to update the digest.
 	 * @param offset - is the offset into the byte[] to start at.
 	 * @param len - is the number of bytes to use, starting at offset.
 	 *
       	 */	
	public void update(byte[] input, int offset, int len) 
	{
		try {
			// The input, offset and len are passed straight through, so they must describe a valid
			// range of input.
			md.digestUpdate(input,offset,len);
		} catch (JSAFE_InvalidUseException e) {
			throw new weblogic.utils.AssertionError(e);
		}
    }								
}
