package weblogic.security.provider;

import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_MessageDigest;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import weblogic.kernel.Kernel;
import weblogic.management.configuration.KernelMBean;
import weblogic.security.MessageDigest;

/**
 * <code>SHA</code> implements Secure Hash Algorithm class.
 */
public final class SHA extends MessageDigest
{
	private JSAFE_MessageDigest md = null;

	//mostly used to support the toString() method
	private KernelMBean config = null;

	public SHA()
	{
		super("SHA");
		config = Kernel.getConfig();
		try {
			// A configured acceleration is used only on a server with a kernel config; otherwise
			// the Java implementation is chosen.
			if (Kernel.isServer() && (config != null)) {
				md = JSAFE_MessageDigest.getInstance("SHA1",config.getSSL().getMDAcceleration());	
			} else {
				md = JSAFE_MessageDigest.getInstance("SHA1","Java/Java");
			}
			// The digest must be initialized before any update.
			md.digestInit();
		} catch (JSAFE_UnimplementedException e) {
			throw new weblogic.utils.AssertionError(e);
		} catch (Exception e) { 
			throw new weblogic.utils.AssertionError(e);
		}
	}

	public SHA(JSAFE_MessageDigest md) 
	{
		super("SHA");
		try {
            // The source digest is cloned so each SHA keeps its own running state.
            this.md = (JSAFE_MessageDigest) md.clone();
		} catch (CloneNotSupportedException e) {
            throw new weblogic.utils.AssertionError(e);
		}
	}

	/**
  	 * Returns a copy of the SHA message digest.
 	 * 
 	 * @return a copy of the SHA message digest.
   	 */
	public Object clone() 
	{
		// The copy includes all data hashed so far, letting a shared prefix be finished in two
		// ways.
		return new SHA(md);
	}

	/**
  	 * Returns the SHA digest.
 	 * 
 	 * @return SHA digest.
   	 */
	public byte[] digest() 
	{
		try {
			// Finishing the digest ends this round; reset before reuse.
			return md.digestFinal();
		} catch (JSAFE_InvalidUseException e) {
			throw new weblogic.utils.AssertionError(e);
		}
	}

	/**
  	 * Resets the SHA message digest.
   	 * 
 	 */
	public void reset()
	{
		md.digestInit();
	}

	/**
 	 * Returns a String that describes the SHA Message Digest and the
 	 * acceleration it uses.
 	 *
 	 * @return String representing the SHA Message Digest
   	 */
	public String toString()
	{
		// The acceleration is read again from the config on each call, not stored at construction.
		if(config != null) {
			return new StringBuffer().append("SHA - using ").append(config.getSSL()
				.getMDAcceleration()).append(" acceleration").toString();
		} else {
			return "SHA - using Java acceleration";
		}	
	}

	/**
 	 * Updates the digest using the specified byte.
 	 *
 	 * @param b - is the byte to use to update the digest.
       	 */	
	public void update(byte b) 
	{
		// A one-element array carries the byte because the digest takes array ranges.
		byte[] temp = new byte[1];
		temp[0] = b;
		try {
			md.digestUpdate(temp,0,temp.length);
		} catch (JSAFE_InvalidUseException e) {
			throw new weblogic.utils.AssertionError(e);
		}
    }	

	/**
 	 * Update the SHA digest using the specified array of bytes,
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
			md.digestUpdate(input,offset,len);
		} catch (JSAFE_InvalidUseException e) {
			throw new weblogic.utils.AssertionError(e);
		}
    }
}
