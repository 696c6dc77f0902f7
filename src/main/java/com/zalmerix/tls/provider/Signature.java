/*
 * Wraps a JCA Signature and forwards key setup, updates, signing, verification and parameter calls
 * to it. getInstance returns a JCA instance when one exists, but it rejects ECDSA from a provider
 * whose name starts with a given prefix. When the JCA path throws anything, it tries the internal
 * DSA, RSA and ECDSA subclasses, which use the protected constructor and leave jcaSig null.
 * Callers init for sign or verify, pass data through update, and then call sign or verify.
 */
package com.zalmerix.tls.provider;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.sig.ECCpresso_DSA;
import com.zalmerix.tls.provider.sig.ECCpresso_ECDSASignature;
import com.zalmerix.tls.provider.sig.JSAFE_RSASignature;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;

import weblogic.security.utils.SSLSetup;

public class Signature
{
  private java.security.Signature jcaSig;

  private Signature (java.security.Signature jcaSig)
  {
    this.jcaSig = jcaSig;
  }

  protected Signature()
  {}

  public static final Signature getInstance (String algorithm)
    throws NoSuchAlgorithmException
  {
      // Try asking the default java provider
      try {
          java.security.Signature jcaSig = 
              java.security.Signature.getInstance (algorithm);
          // This check is case-sensitive. The exception thrown here lands in the catch below, and
          // that catch returns the internal ECDSA class for this name.
          if (algorithm.equals ("ECDSA") &&
                  jcaSig.getProvider().toString().startsWith ("IAIK"))
              throw new IllegalArgumentException();
          return new Signature (jcaSig);
          
      // Ask the internal providers    
      } catch (Throwable t) {
        if (SSLSetup.getDebugEaten())
          SSLSetup.debug(3, t, 
              "........... Eating Exception ..........");
        // Any Throwable from the JCA path gets here, not only NoSuchAlgorithmException.
        try {
           // Order matters here. Any name containing upper-case "RSA", such as "SHA1withRSA", goes
           // to JSAFE_RSASignature with the full name. "ecdsa" in any case reaches the last
           // branch, and an unmatched name falls out to the throw.
           if (algorithm.equalsIgnoreCase ("RawDSA"))
              return new ECCpresso_DSA (ECCpresso_DSA.RAW);
           else if (algorithm.equalsIgnoreCase ("SHA1withDSA") ||
                   algorithm.equalsIgnoreCase ("SHA/DSA"))
              return new ECCpresso_DSA (ECCpresso_DSA.SHA1);          
           else if (algorithm.indexOf ("RSA") >= 0)
               return new JSAFE_RSASignature (algorithm);  
           else if (algorithm.equalsIgnoreCase ("ECDSA"))
              return new ECCpresso_ECDSASignature (); 
          
        } catch (Throwable t2) {
          // Constructor failures in the internal classes are only logged, so they also surface as
          // NoSuchAlgorithmException.
          if (SSLSetup.getDebugEaten())
            SSLSetup.debug(3, t2, 
            "........... Eating Exception ..........");
        }
        throw new NoSuchAlgorithmException (algorithm + " " +
            Resources.getMessage ("89"));
      }
  }
  
  public void initVerify (PublicKey pubKey) throws InvalidKeyException
  {
    jcaSig.initVerify (pubKey);
  }

  public void initSign (PrivateKey privateKey, SecureRandom random)
    throws InvalidKeyException
  {
    jcaSig.initSign (privateKey, random);
  }

  public byte[] sign() throws SignatureException
  {
    return jcaSig.sign();
  }

  public boolean verify (byte[] sigBytes) throws SignatureException
  {
    return jcaSig.verify (sigBytes);
  }

  public void update (byte b) throws SignatureException
  {
    jcaSig.update (b);
  }

  public void update (byte[] b) throws SignatureException
  {
    jcaSig.update (b);
  }

  public void update (byte[] b, int off, int len) throws SignatureException
  {
    jcaSig.update (b, off, len);
  }

  public String getAlgorithm()
  {
    return jcaSig.getAlgorithm();
  }

  public void setParameter (String param, Object value)
    throws InvalidParameterException
  {
    jcaSig.setParameter (param, value);
  }

  public Object getParameter (String param) throws InvalidParameterException
  {
    return jcaSig.getParameter (param);
  }

  public Object clone () throws CloneNotSupportedException
  {
      // A null jcaSig marks an internal subclass, so Object.clone is used instead.
      if (jcaSig == null)
          return super.clone ();
      return new Signature ((java.security.Signature)jcaSig.clone ());
  }
}
