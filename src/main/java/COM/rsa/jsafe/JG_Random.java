/*
 * Seeds a subclass's generator with 64 bytes drawn from java.security.SecureRandom, then zeroes
 * that buffer; clearing and finalizing defer to the superclass.
 */
package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

public abstract class JG_Random extends JSAFE_SecureRandom implements Cloneable, Serializable {
    
    public synchronized void autoseed()
    {
	SecureRandom srand = new SecureRandom();
	byte hostByte[] = new byte[64];

	srand.nextBytes(hostByte);
	seed(hostByte);
	for (int i = 0; i < 64; i++)
	    hostByte[i] = 0;
	srand = null;
    }

    public void clearSensitiveData()
    {
	super.clearSensitiveData();
    }    
    
    protected void finalize()
    {
	clearSensitiveData();
    }
}
