/*
 * Applies the raw RSA operation to a Bignum with a single RSAKey, choosing in the constructor,
 * from the kernel SSL configuration, between java.math.BigInteger arithmetic and a JSafe
 * "RSA/NoPad" cipher. performOp is the entry point: it logs when debugging, routes to performOPJDK
 * or performOPJSafe, and logs the result. A private key takes the decryption path, which the
 * BigInteger code computes with the Chinese remainder theorem; any other key is raised to its
 * exponent modulo the modulus. No padding is added or removed here, and results are at most as
 * long as the modulus in bytes.
 */
package weblogic.security;

import com.rsa.jsafe.JSAFE_AsymmetricCipher;
import com.rsa.jsafe.JSAFE_Exception;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;

import java.math.BigInteger;

import javax.management.InvalidAttributeValueException;

import weblogic.kernel.Kernel;
import weblogic.logging.LogOutputStream;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.KernelDebugMBean;
import weblogic.management.configuration.KernelMBean;
import weblogic.math.Bignum;
import weblogic.utils.Hex;

/**
 * Raw RSA operation with a public or private key, performed either with
 * java.math.BigInteger or with JSafe.
 */
public final class RSA {
    /**
     * The key's runtime class picks the path: an RSAPrivateKey decrypts with its CRT components,
     * and anything else uses its modulus and exponent.
     */
    protected RSAKey			key;

    // the kernel SSL configuration decides whether the BigInteger implementation
    // or JSafe is used

    private boolean                     debug;
    /**
     * Read once in the constructor; with no kernel configuration it stays false, so the JSafe path
     * is taken.
     */
    private boolean                     useJava;
    /**
     * Set by performOp before each JSafe call, so configuration changes take effect on the next
     * operation.
     */
    private String                      acceleration;
    private LogOutputStream             log;
    private final String                logname = "RSA";
    private KernelMBean                  config;
    private KernelDebugMBean          configDebug;

    // RSA is constructed with cryptographic `key' and doesn't mutate it
    public RSA(RSAKey key) {
        this.key = key;

        // set up debugging and interface technology
        if( (this.config = Kernel.getConfig()) != null) {
            this.configDebug = Kernel.getDebug();
            this.useJava = this.config.getSSL().isUseJava();
	    this.debug = this.configDebug.getDebugRSA();
            }

        if( this.debug)
            this.log = SecurityService.getSecurityLog();

     }

    private Bignum
    performOPJDK( Bignum in) {
        // java.math.BigInteger is signed by definition, while Bignum is unsigned,
	// so all values are built from their magnitudes

	if( this.key instanceof RSAPrivateKey) {
	    if( this.debug)
		this.log.debug( "  RSA.JDK.privateKey");

	    // Chinese remainder theorem:
	    // m2 = (c mod q) ^ dQ mod q
	    // m1 = (c mod p) ^ dP mod p
	    // h  = ((m1 + p - m2) * qInv) mod p
	    // m  = h * q + m2

	    RSAPrivateKey              key = (RSAPrivateKey)this.key;

	    // The sign argument 1 makes each byte array a non-negative magnitude.
	    BigInteger                 c = new BigInteger( 1, in.toBytes());
	    BigInteger                 dP = new BigInteger( 1, key.exponent1.toBytes());
	    BigInteger                 p = new BigInteger( 1, key.prime1.toBytes());
	    BigInteger                 dQ = new BigInteger( 1, key.exponent2.toBytes());
	    BigInteger                 q = new BigInteger( 1, key.prime2.toBytes());
	    BigInteger                 qInv = new BigInteger( 1, key.coefficient.toBytes());
	    // m2 = c^dQ mod q; the chain below computes m1 = c^dP mod p, h = (m1 + p - m2) * qInv mod
	    // p and m = h * q + m2. BigInteger.mod always returns a value in [0, p), so h stays
	    // non-negative even when m1 - m2 is negative.
	    BigInteger                 m2 = c.mod( q).modPow( dQ, q);

	    byte[] barr = c.mod( p).modPow( dP, p).add( p).subtract( m2)
		.multiply( qInv).mod( p).multiply( q).add( m2).toByteArray();
	    // toByteArray adds a leading zero byte when the top bit of the result is set; for a
	    // 128-byte modulus such a result comes back as 129 bytes, and the copy below keeps the
	    // last 128. A shorter result is passed on unpadded.
	    int inlen = this.key.modulus.unsignedBytes().length; //desired length

            byte[] retarr = barr;
            if (retarr.length > inlen) {
		retarr = new byte[inlen];
		System.arraycopy(barr, barr.length - inlen, retarr, 0, inlen);
            }
            return new Bignum( retarr);
	    }
	else {
	    if( this.debug)
		this.log.debug( "  RSA.JDK.publicKey");

	    // m = c ^ e mod n

	    BigInteger bi = new BigInteger( 1, in.toBytes()).modPow( new BigInteger( 1, this.key.exponent.toBytes()), new BigInteger( 1, this.key.modulus.toBytes()));

	    // trim the result to the length of the modulus

	    byte[] barr = bi.toByteArray();
	    // Same trimming as the private-key branch: only the low modulus-length bytes are kept.
	    int inlen = this.key.modulus.unsignedBytes().length; //desired length
	    
            byte[] retarr = barr;
            if (retarr.length > inlen) {
		retarr = new byte[inlen];
		System.arraycopy(barr, barr.length - inlen, retarr, 0, inlen);
            }
            return new Bignum( retarr);
	    }
        }


    public Bignum
    performOPJSafe( Bignum in) {
        try {
            JSAFE_AsymmetricCipher     cryptor;
            JSAFE_PrivateKey           jsafePrivateKey;
            JSAFE_PublicKey            jsafePublicKey;

            // getModulus() -- modulus --- all keys
            // getExponent() --- both public and private keys
            //    public    public exponent
            //    private   private exponent

            cryptor = JSAFE_AsymmetricCipher.getInstance("RSA/NoPad", acceleration);

            if( debug) {
    		String[]                   list = cryptor.getDeviceList();
    		StringBuffer               strbuf = new StringBuffer();
	
    		// When debugging, if native acceleration was requested but JSafe lists "java" as its
    		// first device, the configuration switches RSA, RC4 and MD acceleration to "java" and
    		// a warning is logged. This check runs only when debug is on, and a rejected setting
    		// becomes a ConfigurationError.
    		if( !acceleration.toLowerCase().startsWith("java") && (config != null)
    		    && list[0].equalsIgnoreCase("java")) {
    		    try {
    			this.config.getSSL().setRSAAcceleration("java");
    			this.config.getSSL().setRC4Acceleration("java");
    			this.config.getSSL().setMDAcceleration("java");
    		    } catch (InvalidAttributeValueException e) {
    			throw new ConfigurationError(e);
    		    }
		    SecurityLogger.logNativeCryptoProblemWarning();
    		}
        	    
    		for (int i = 0; i < list.length; i++)
    		    strbuf.append( "  asymmetric cipher device " + i + " - " + list[i] + "\n");
    		this.log.debug( strbuf.toString());
		}

	    if( this.key instanceof RSAPrivateKey) {
		if( this.debug)
		    this.log.debug( "  RSA.JSafe.privateKey (decrypting)");

		byte[]              inbytes = in.unsignedBytes();
		RSAPrivateKey       key = (RSAPrivateKey)this.key;

                // The key object always names the "Java" device; the acceleration setting applies
                // only to the cipher.
                jsafePrivateKey = JSAFE_PrivateKey.getInstance( "RSA", "Java");

		// populate jsafe key fields: modulus, public exponent, private exponent,
		// prime1, prime2, exponent1, exponent2, coefficient

		jsafePrivateKey.setKeyData( new byte[][] {
		    key.modulus.unsignedBytes(),
		    key.publicExponent.toBytes(),
		    key.exponent.toBytes(),
		    key.prime1.toBytes(),
		    key.prime2.toBytes(),
		    key.exponent1.toBytes(),
		    key.exponent2.toBytes(),
		    key.coefficient.toBytes()
		});

                cryptor.decryptInit( jsafePrivateKey);
		// The output buffer is exactly the modulus length in bytes, and decryptUpdate writes into
		// it from offset 0.
		byte[]  outbytes = new byte[ this.key.modulus.unsignedBytes().length];
                cryptor.decryptUpdate( inbytes, 0, inbytes.length, outbytes, 0);

		if( this.debug)
                    this.log.debug( "  used device: " + cryptor.getDevice());

                return new Bignum( outbytes);
		}
            else {
		if( this.debug)
		    this.log.debug( "  RSA.JSafe.publicKey (encrypting)");

		byte[]              inbytes = in.unsignedBytes();


                jsafePublicKey = JSAFE_PublicKey.getInstance( "RSA", "Java");

		// populate jsafe key fields: modulus, public exponent

		jsafePublicKey.setKeyData( new byte[][] {
		    this.key.modulus.toBytes(), this.key.exponent.toBytes()
		    });

                cryptor.encryptInit( jsafePublicKey, null);
		byte[]  outbytes = new byte[ this.key.modulus.unsignedBytes().length];
                cryptor.encryptUpdate( inbytes, 0, inbytes.length, outbytes, 0);
		if( this.debug)
                    this.log.debug( "  used device: " + cryptor.getDevice());
                return new Bignum( outbytes);
                }
  	} catch (JSAFE_Exception e) {
	    e.printStackTrace();
	    // Any JSafe failure becomes an unchecked Error.
	    throw new Error( "unexpected JSAFE Exception: " + e.toString());
        }
    }

    public Bignum
    performOp( Bignum in) {
	Bignum                    ret = null;

	// useJava is fixed in the constructor, so one RSA instance always takes the same path.
	if( this.useJava) {
            if( this.debug) {
		StringBuffer      str = new StringBuffer( );
                str.append(" RSA.in ------------------------------------------\n")
		   .append("  weblogic.security.RSA.useJava = ").append(this.useJava).append("\n")
		   .append("  using Phaos RSA java implementation.\n");
		str.append("  ~~~> key   -- length=").append(this.key.modulus.toBytes().length).append("\n");
		str.append("  ~~~> input -- length=").append( in.toBytes().length);
		this.log.debug( str.toString());
		}

	    ret = performOPJDK( in);
	    }
	else {
	    // Re-read on each call, so a change made by the debug check in performOPJSafe applies to
	    // the next operation.
	    if( this.config != null)
		this.acceleration = this.config.getSSL().getRSAAcceleration();
	    else {
		// assign default
		this.acceleration = "Native/Java";
	    }

            if( this.debug) {
		StringBuffer      str = new StringBuffer();
		str.append(" RSA.in ------------------------------------------\n")
		   .append("  KernelMBean RSAacceleration = ").append(acceleration).append("\n");
		str.append("  ~~~> key   -- length=").append(this.key.modulus.toBytes().length).append("\n");
		str.append("  ~~~> input -- length=").append( in.toBytes().length);
		this.log.debug( str.toString());
		}

	    ret = performOPJSafe( in);
	    }

        // Both branches assign ret, so the dump always has a value.
        if( this.debug) {
            byte[]            b = ret.toBytes();
	    StringBuffer      str = new StringBuffer();
            str.append("  ~~~> out   -- length=").append( b.length).append("\n");
	    str.append( Hex.dump( b));
            this.log.debug( str.toString());
	}
	return ret;
    }
}
