/*
 * Encrypts and decrypts byte streams with RC4, using either a pure Java keystream generator over a
 * 256-entry permutation or a JSafe symmetric cipher, as chosen by initialize from the kernel SSL
 * configuration. Callers must run initialize before setKey or generateKey, because initialize
 * allocates the permutation table or obtains the JSafe cipher that setKey then fills. The
 * keystream position (state, x and y, or the JSafe cipher's own state) carries over between
 * encrypt calls, so data must be passed in stream order. Decryption is the same XOR with the
 * keystream, so the decrypt methods forward to the encrypt ones.
 */
package weblogic.security;

import com.rsa.jsafe.JSAFE_Exception;
import com.rsa.jsafe.JSAFE_SecretKey;
import com.rsa.jsafe.JSAFE_SymmetricCipher;

import weblogic.kernel.Kernel;
import weblogic.logging.LogOutputStream;
import weblogic.management.configuration.KernelDebugMBean;
import weblogic.management.configuration.KernelMBean;
import weblogic.utils.Hex;

/**
 * This class implements the RSA RC4 stream cipher.
 * The cipher state is kept either in the Java state table or in a
 * JSafe cipher object, depending on the kernel SSL configuration.
 */

public final class RC4 extends StreamCipher {
    /**
     * Permutation of 0..255 used by the Java path; left null when JSafe is used.
     */
    protected          int[]    state;
    /**
     * Keystream indices into state, reset to zero by setKey and advanced once per byte encrypted
     * on the Java path.
     */
    protected          int      x, y;

    // if this is true, use Java implementation, else use native JSafe.
    public	       boolean    useJava;

    private            boolean  debug;
    private            String   acceleration;
    /**
     * Obtained in initialize and keyed in setKey; used only when useJava is false.
     */
    private            JSAFE_SymmetricCipher      cryptor;
    private            JSAFE_SecretKey            secretkey;
    private            LogOutputStream            log;
    private final      String   logname = "RC4";
    private            KernelMBean                config;
    private            KernelDebugMBean           configDebug;

    public RC4 () throws CoderException {}

    public String algName () {
        return "RC4";
    }

    public byte[]
    decrypt (byte[] in, int off, int len, boolean pad) {
        // XOR with the keystream is its own inverse, so decryption reuses encrypt and advances the
        // same shared keystream.
        return encrypt( in, off, len, pad);
    }

    public void
    decryptOp (byte[] iBlock, int iBlockOffset, byte[] oBlock, int oBlockOffset) {
        encryptOp( iBlock, iBlockOffset, oBlock, oBlockOffset);
    }

    public byte[]
    encrypt( byte[] in,  int off,  int len,  boolean pad) {
        // A stream cipher adds nothing, so the output is exactly len bytes; pad is not used.
        byte[] ret = new byte[ len];
        this.encrypt( in, off, len, ret, 0);
        return ret;
    }

    public void
    encrypt( byte[] in, int off, int len, byte[] out, int outoff) {
        if( useJava) {
            int     k;
            int     tmp;

            // k marks the end of the input slice; off and outoff step together, one byte per pass.
            for (k = len+off; off < k; off++, outoff++) {
                // One keystream step: x advances, y adds state[x], the two entries swap, and the
                // entry at their sum is XORed in. After setKey x = y = 0, so the first byte uses x
                // = 1 and y = state[1]; since state[x] now holds the old state[y], the output
                // index is old state[1] plus old state[y], masked to 0..255.
                x = (x+1) & 255;
                tmp = state[x];
                y = (y+tmp) & 255;
                state[x] = state[y];
                state[y] = tmp;
		out[outoff] = (byte)(in[off] ^ state[(tmp+state[x]) & 255]);
            }
            return;

	} else {

            // JSAFE native code transform
	    try {
		// JSafe sizes this buffer for len input bytes; encryptUpdate reports how many it wrote,
		// and only that many are copied to out.
		byte[] iRest = new byte[ cryptor.getOutputBufferSize( len)];
		int    iLength = cryptor.encryptUpdate( in, off, len, iRest, 0);
		System.arraycopy( iRest, 0, out, outoff, iLength);

		if( debug)
		    {
                    String str = "+++++++++++++++++++++++++++++++++++++\n"
                       + " RC4.encrypt"
                       + " - in len=" + len + "\n" + Hex.dump(in) + " - out len=" + out.length + "\n"
                       + Hex.dump(out) + "+++++++++++++++++++++++++++++++++++++";
		    log.debug( str);
		    }
	    } catch (JSAFE_Exception e) {
		e.printStackTrace();
		// JSafe failures become an unchecked Error, so callers see no checked exception.
		throw new Error( "unexpected JSAFE Exception: " + e.toString());
	    }
        }
    }

    public void
    encryptOp (byte[] iBlock, int iBlockOffset, byte[] oBlock, int oBlockOffset) {
	System.err.println((char) 007 + "RC4 not implemented");
    }

    public void
    generateKey (RandomBitsSource rbs, int keysize) {
        // keysize is in bytes; the random bytes become the key through setKey, so initialize must
        // already have run.
        byte[]  myBytes = new byte[ keysize];
        rbs.randomBytes( myBytes);
        setKey( new Key( myBytes));
    }

    public void
    initialize() {
	// Without a kernel configuration, useJava and debug keep their false defaults, so the JSafe
	// path is used with no logging.
	if( ((this.config = Kernel.getConfig()) != null)) {
	    this.configDebug = Kernel.getDebug();
	    this.useJava = this.config.getSSL().isUseJava();
	    this.debug = this.configDebug.getDebugRC4();
	    }

	// log is set only when debug is on, and every later use of log is guarded by debug.
	if( this.debug)
	    this.log = SecurityService.getSecurityLog();

	if( this.useJava)
	    this.state = new int[ 256];
	else {
	    // native

	    if( this.config != null)
		this.acceleration = this.config.getSSL().getRC4Acceleration();
	    else {
		// assign default
		this.acceleration = "Native/Java";
	    }
	    if( this.debug) {
		String str = "RC4.init()  -- using native code with acceleration="
		    + acceleration;
		log.debug( str);
	    }

	    try {
		this.cryptor = JSAFE_SymmetricCipher.getInstance( "RC4", this.acceleration);
	    } catch (JSAFE_Exception e) {
		e.printStackTrace();
		throw new Error( "unexpected JSAFE Exception: " + e.toString());
	    }
	}
    }

    public void
    initialize( RandomBitsSource rbs, int keysize) {
        // rbs and keysize are not used; no key is produced here, so generateKey or setKey must
        // follow.
        initialize();
    }

    public void
    setKey( Key key) {
        if( this.useJava) {
	    int     i, j;
	    int     t1;
	    int     keyindex;
	    int     keysize;
	    byte[]  keybytes;

	    // Key schedule: start from the identity permutation, then swap each state[i] with
	    // state[j], where j accumulates key bytes and state values. The & 255 also maps negative
	    // Java bytes to their unsigned value: a key byte of -1 with t1 = 0 and j = 0 gives j =
	    // 255.
	    for (i = 0; i < 256; i++)
		state[i] = i;
	    x = y = j = keyindex = 0;
	    keybytes = key.getBytes();
	    keysize = keybytes.length;

	    for (i = 0; i < 256; i++) {
		t1 = state[i];
		j = (keybytes[ keyindex] + t1 + j) & 255;
		keyindex += 1;
		// Key bytes are reused cyclically, so over 256 rounds a 5-byte key is read 51 full times
		// plus one byte.
		if( keyindex == keysize)
		    keyindex = 0;
		state[i] = state[j];
		state[j] = t1;
	    }
            return;
	} else {
	    if( this.debug) {
		String str = "\n RC4.setKey  -- key length=" + key.getBytes().length;
		log.debug( str);
	    }

	    try {
		// A fresh JSafe key is filled with key.keySize() bytes and starts encryption; later
		// encrypt calls continue this cipher state.
		secretkey = cryptor.getBlankKey();
		secretkey.setSecretKeyData( key.getBytes(), 0, key.keySize());
		cryptor.encryptInit( secretkey);
	    } catch (JSAFE_Exception e) {
		e.printStackTrace();
		throw new Error( "unexpected JSAFE Exception: " + e.toString());
	    }
        }
    }

   public String toString () {
       // Only the Java path allocates state, so an instance using JSafe also reports this text.
       if (state == null)
    	   return "RC4, as yet uninitialized";
       return algName();
    }
}
