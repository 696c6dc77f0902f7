/*
 * Computes message authentication codes, choosing between a JCE Mac and the package's own classes.
 * getInstance returns NullMac for "NullMac". It uses a JCE Mac only when the provider name falls
 * outside a fixed list that includes SunJCE; otherwise it builds an HMAC or SSL3 record MAC over
 * the package's MessageDigest. A JCE-backed object is used by calling init with a key, any number
 * of update calls, then doFinal.
 */
package com.zalmerix.tls.provider;

import com.zalmerix.tls.provider.mac.HMAC;
import com.zalmerix.tls.provider.mac.NullMac;
import com.zalmerix.tls.provider.mac.SSL3RecordMac;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import weblogic.security.utils.SSLSetup;

/**
 * This class provides the functionality of a cryptographic MAC.
 *
 */
public class Mac implements Cloneable
{
    /**
     * Null in the fallback subclasses built through the protected constructor.
     */
    private javax.crypto.Mac jceMac;

    private Mac(javax.crypto.Mac jceMac)
    {
        this.jceMac = jceMac;
    }

    protected Mac()
    {
    }

    public String getAlgorithm() { return jceMac.getAlgorithm(); }

    public static final Mac getInstance(String algorithm)
        throws NoSuchAlgorithmException
    {
        if (algorithm.equalsIgnoreCase("NullMac"))
        {
            return new NullMac();
        }

        try 
        {
          javax.crypto.Mac mac = javax.crypto.Mac.getInstance(algorithm);
          
          String pName = mac.getProvider().toString();
          // Provider.toString starts with the provider name, so these prefixes send the default
          // SunJCE provider and the others listed to the fallback.
          if(pName.startsWith("SunJCE") ||
            pName.startsWith("IAIK") ||
            pName.startsWith("JsafeJCE") ||
            pName.startsWith("nCipherKM") ||
            pName.startsWith("ERACOM") ||
            pName.startsWith("Entrust") ||
            pName.startsWith("BC version")) 
          {
              /*
               * For these providers, throw so that our own implementation
               * is used instead.
               */
              throw new Exception();
          }
          
            return new Mac(mac);
        } catch (Error e)
        {
            // Errors and exceptions, including the deliberate one above and a failed lookup, are
            // both swallowed so the fallback runs.
            if(SSLSetup.getDebugEaten())
                SSLSetup.debug(3, e, 
                    "........... Eating Exception ..........");
        } catch (Exception e)
        {
            if(SSLSetup.getDebugEaten())
                SSLSetup.debug(3, e, 
                    "........... Eating Exception ..........");
        }

        try
        {
            // 64 is the block size in bytes of MD5 and SHA-1, which HMAC needs for its key
            // padding. Here "SHA" means SHA-1, and names match in any case.
            if (algorithm.equalsIgnoreCase("HmacMD5") || 
                algorithm.equalsIgnoreCase("MD5"))
            {
                MessageDigest md5 = MessageDigest.getInstance
                  ("MD5");
                return new HMAC(md5, 64);
            }
            else if((algorithm.equalsIgnoreCase("HmacSHA1")) ||
                    (algorithm.equalsIgnoreCase("SHA")))
            {
                MessageDigest sha = MessageDigest.getInstance
                  ("SHA");
                return new HMAC(sha, 64);
            }
            else if(algorithm.equalsIgnoreCase("SSL3MAC_SHA")) 
            {
                // The SSL3MAC names select the SSL 3.0 record MAC over the same digests rather
                // than HMAC.
                MessageDigest sha = MessageDigest.getInstance
                  ("SHA");
                return new SSL3RecordMac(sha);
            }
            else if(algorithm.equalsIgnoreCase("SSL3MAC_MD5")) 
            {
                MessageDigest md5 = MessageDigest.getInstance
                  ("MD5");
                return new SSL3RecordMac(md5);
            }
            
            
        } 
        catch (Throwable t)
        {
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, t, 
                  "........... Eating Exception ..........");
        }
        
        // Thrown without a message for names no branch handles, or when building the fallback
        // failed.
        throw new NoSuchAlgorithmException();
    }

    public int getMacLength()
    {
        return jceMac.getMacLength();
    }

    /**
     * The key's bytes are copied into a SecretKeySpec labelled with this Mac's algorithm rather
     * than the key's, so a key created under any algorithm name is accepted.
     */
    public void init(Key key)
        throws InvalidKeyException
    {
        String algName = this.getAlgorithm();
        byte[] rawKeyData = ((byte[])key.getEncoded().clone());
        SecretKey secretKey = new SecretKeySpec(rawKeyData, algName);
        jceMac.init(secretKey);
    }

    public void update(byte input)
        throws IllegalStateException
    {
        jceMac.update(input);
    }

    public void update(byte[] input)
        throws IllegalStateException
    {
        jceMac.update(input);
    }

    public void update(byte[] input, int offset, int len)
        throws IllegalStateException
    {
        jceMac.update(input, offset, len);
    }

    public byte[] doFinal()
        throws IllegalStateException
    {
      // Under the JCE contract, finishing resets the Mac to its initialized state with the same
      // key, ready for the next message.
      return jceMac.doFinal();
    }
    
    /**
     * Equivalent to update(input) followed by doFinal(), so the input is appended to whatever was
     * already fed in.
     */
    public byte[] doFinal(byte[] input)
        throws IllegalStateException
    {
        update(input);
        return doFinal();
    }
    
    public void reset()
    {
        jceMac.reset();
    }
    
    
    /**
     * Clones the JCE Mac along with its partial state, so a running computation can be forked. The
     * JCE Mac throws CloneNotSupportedException when its provider implementation cannot be cloned.
     */
    public Object clone()
      throws CloneNotSupportedException
    {
        return new Mac((javax.crypto.Mac)jceMac.clone());
    }
}
