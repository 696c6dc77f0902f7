package weblogic.security;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import weblogic.kernel.Kernel;
import weblogic.logging.LogOutputStream;
import weblogic.management.configuration.KernelDebugMBean;
import weblogic.math.Bignum;
import weblogic.utils.Hex;

public final class RSApkcs1 extends Cipher
{
  protected RandomBitsSource rbs;

  // Debug support -----------------------------------
  private LogOutputStream log;
  private final boolean debug;
  private final String logname = new String("RSApkcs1");
  private KernelDebugMBean configDebug;

  public RSApkcs1() throws CoderException {
    // initialize debugging, skip if there's no config
    if( Kernel.getConfig() != null ) {
	configDebug  = Kernel.getDebug();
	debug = configDebug.getDebugRSA();
    } else {
	debug = false;
    }
    if ( debug ) {
	SecurityService    ss = SecurityService.getSecurityService();
	log =  ss.getSecurityLog();
    }
  }

  /**
   *  Returns the name of the algorithm.  Always returns "RSA PKCS1"
   */
  public String algName() { return("RSA PKCS1"); }

  /**
   * Returns the number of bytes blocks sent to this cipher should be.
   * Always return 0.
   */
  public int blockSize() { return(0); }

  /**
   * Decrypts a number of bytes.  Throws CipherException if parameters
   * are not of the correct form.  Since the RSA algorithm operates on
   * blocks of data, not streams, decryptOp is not implemented.
   */
  public byte[] decrypt(byte[] buf) throws CipherException {
    byte[] out;
    try {  
      RSAKey key = (RSAKey)decryptionKey;
      int k = Utils.length(key.modulus);
      int kmod = key.modulus.unsignedBytes().length;

      if (buf.length != k)
	throw new CipherException("Incorrect block length " +
				  buf.length + " (modulus length " +
				  k + ")");
      RSA rsa = new RSA(key);
      
      ByteArrayInputStream bais = new ByteArrayInputStream(buf);
      Bignum in = Utils.inputBignum(k, bais);
      Bignum obn = rsa.performOp(in);

    // debugging support
    if (debug) {
      String msg = new String("RSApkcs1.in.length  ="+in.toBytes().length+"\n"+
		    "RSApkcs1.out.length ="+(obn.toBytes()).length);
      try {
	log.debug(msg);
      } catch (Exception e) {
	System.out.println(msg);
	e.printStackTrace();
      }
    }


      out = obn.toBytes();
      byte[] eb = new byte[k];    // encrypted block
    if ( out.length > k ) { 
	// debugging support
	if (debug) {
	  String msg = new String("RSApkcs1  eb len -"+k+"\n"+
			"          in     -\n"+
			Hex.dump(in.toBytes())+
			"          out len-"+(out.length)+"\n"+
			"          out    -\n"+
			Hex.dump(out));
	  try {
	    log.debug(msg);
	  } catch (Exception e) {
	    System.out.println(msg);
	    e.printStackTrace();
	  }
	}
	// the result is longer than the modulus, so the input was bad data
	throw(new CipherException("Incorrect encrypted block"));
    } else { // ok, out has the appropriate number of bytes
	for(int i=0; i<k-out.length; i++) eb[i] = (byte)0;
	System.arraycopy(out, 0, eb, k-out.length, out.length);
      }
      
      if (eb[0] != (byte)0x00)
	throw new CipherException("Incorrect encrypted block");
      int i = 2;
      switch (eb[1]) {
      case (byte)0x01:
	if (! key.isPublic())
	  throw new CipherException("Incorrect encrypted block");
	while (i < k && (eb[i] & 0xFF) == 0xFF) i++;
	if (i >= k || i < 10 || eb[i] != (byte)0x00)
	  throw new CipherException("Incorrect encrypted block");
	i++;
	break;
      case (byte)0x02:
	if (key.isPublic())
	  throw new CipherException("Incorrect encrypted block");
	while (i < k && eb[i] != (byte)0x00) i++;
	if (i >= k || i < 10 || eb[i] != (byte)0x00)
	  throw new CipherException("Incorrect encrypted block");
	i++;
	break;
      default:
	throw new CipherException("Incorrect encrypted block");
      }
      
      byte[] ret = new byte[k - i];
      System.arraycopy(eb, i, ret, 0, ret.length);
      return(ret);
    } catch (IOException ioe) {
      throw new CipherException(ioe.toString());
    } catch (RuntimeException re) {
	throw new CipherException(re.toString());
    }
  }
  public void decryptOp(byte[] in_buf, int in_offset, 
			byte[] out_buf, int out_offset) 
    throws CipherException {
    throw new CipherException ("decryptOp illegally used with RSApkcs1");
  }

  /**
   * Encrypt a number of bytes.  Throws CipherException if parameters
   * are not of the correct form.  Since the RSA algorithm operates on
   * blocks of data, not streams, encryptOp is not implemented.
   */
  public byte[] encrypt(byte[] buf) throws CipherException {
    try {
      RSAKey key = (RSAKey)encryptionKey;
      int k = Utils.length(key.modulus);
      if (buf.length > k-11)
	throw new CipherException("Data too long: " + buf.length
				  + " > " + (k-11));
      int i;
      byte[] eb;		      // encrypted block
      eb = new byte[k];
      
      eb[0] = (byte)0x00;
      if (key.isPublic()) eb[1] = (byte)0x02;
      else eb[1] = (byte)0x01;
      for (i = 2; i < k-1-buf.length; i++) {
	if (eb[1] != 0x01) {
	  byte b;
	  while ((b = rbs.randomByte()) == (byte)0) ;
	  eb[i] = b;
	} else eb[i] = (byte)0xFF;
      }
      eb[k-1-buf.length] = (byte)0x00;
      System.arraycopy(buf, 0, eb, k-buf.length, buf.length);
      
      ByteArrayInputStream bais = new ByteArrayInputStream(eb);
      Bignum in = Utils.inputBignum(k, bais);
      RSA rsa = new RSA(key);
      Bignum on = rsa.performOp(in);
      byte[] out = on.toBytes();
      byte[] outbuf = new byte[k];
      if(out.length <= k) {
	for (i=0; i<k-out.length; i++) outbuf[i] = (byte)0;
	System.arraycopy(out, 0, outbuf, k - out.length, out.length);
	return(outbuf);
      } else if (out[0] == 0x00 && out.length - k == 1) {
	System.arraycopy(out, 1, outbuf, 0, k); // drop the initial 00
	return(outbuf);
      } else {
	throw new CipherException("out: " + out.length
				  + " outbuf: " + outbuf.length
				  + " k: " + k
				  + " out[0] = " + out[0]);
      }
    } catch (IOException e) {
      throw new CipherException(e.toString());
    }
  }
  public void encryptOp(byte[] in_buf, int in_offset, 
			byte[] out_buf, int out_offset) 
    throws CipherException {
    throw new CipherException ("encryptOp illegally used with RSApkcs1");
  }
  
  public void generateKeys(RandomBitsSource rbs, int bitSize) {}

  public void initialize(RandomBitsSource rbs, int bitSize) {
    this.rbs = rbs;
  }
}
