/*
 * Wraps a javax.crypto.KeyAgreement and chooses the implementation behind it. getInstance sends DH
 * and DiffieHellman, and any algorithm whose JCE lookup fails or whose provider is named ERACOM,
 * Entrust or BC version, to the package's own DH or ECDH classes. On JCE-backed objects, init and
 * doPhase first convert the package's DH private and public key types into JCE Diffie-Hellman
 * keys, then delegate. Calls follow the JCE order: init, one or more doPhase calls, then
 * generateSecret.
 */
package com.zalmerix.tls.provider;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.ka.DHKeyAgreement;
import com.zalmerix.tls.provider.ka.ECCpresso_ECDHKeyAgreement;
import com.zalmerix.tls.provider.spec.DHPrivateKey;
import com.zalmerix.tls.provider.spec.DHPublicKey;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;

import weblogic.security.utils.SSLSetup;

/**
 * This class provides key agreement data between two parties.
 *
 */
public class KeyAgreement
{
    // Underlying crypto API component.
    private javax.crypto.KeyAgreement jceKA;
    
    /**
     * Leaves jceKA null; this is the constructor available to the subclasses that getInstance
     * returns on its fallback path.
     */
    protected KeyAgreement()
    {
    }
    
    private KeyAgreement(javax.crypto.KeyAgreement jceKA)
    {
        this.jceKA = jceKA;
    }
    
    /**
     * @param algorithm algorithm_name
     * @return KeyAgreement object of type algorithm_name
     */
    public static final KeyAgreement getInstance(String algorithm)
        throws NoSuchAlgorithmException
    {
        try
        {
            // The JCE lookup runs first even for DH, so a missing provider and the DH check below
            // both lead to the same fallback.
            javax.crypto.KeyAgreement jceKA =
              javax.crypto.KeyAgreement.getInstance(algorithm);
	    
            if(algorithm.equalsIgnoreCase("DH") || 
               algorithm.equalsIgnoreCase("DiffieHellman"))
            {
                // Diffie-Hellman always uses our own DHKeyAgreement.
                throw new Exception();
            }
            
            // Provider.toString yields the provider name followed by its version, hence the prefix
            // match on "BC version".
            if (jceKA.getProvider().toString().startsWith("ERACOM") ||
                jceKA.getProvider().toString().startsWith("Entrust") ||
                jceKA.getProvider().toString().startsWith("BC version")) {
                
                /*
                 * For these providers, throw so that our own implementation
                 * is used instead.
                 */
                throw new Exception();
            }
            
            KeyAgreement jKA = new KeyAgreement(jceKA);
	    return jKA;
        }
        catch (NoClassDefFoundError ncdf) {
            // Linkage errors from missing provider classes and ordinary exceptions, including the
            // deliberate ones above, are both swallowed so the fallback is tried.
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, ncdf,
                  "........... Eating Exception ..........");
        } catch (Exception e) {
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, e,
                  "........... Eating Exception ..........");
        }
        // At this point, we need to fall back to the next option.
        try {
            // DH names match in any case and ECDH goes to the ECC implementation; any other name
            // falls through to the exception. Errors raised while constructing these classes, such
            // as NoClassDefFoundError, are also swallowed.
            if (algorithm.equalsIgnoreCase("DiffieHellman") || 
                algorithm.equalsIgnoreCase("DH"))
              return new DHKeyAgreement();
            else if (algorithm.equalsIgnoreCase("ECDH"))
                return new ECCpresso_ECDHKeyAgreement();
        } catch (Error ncdfe) {
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, ncdfe,
                  "........... Eating Exception ..........");
        } catch (Exception e) {
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, e,
                  "........... Eating Exception ..........");
        }
        
        // The message is the algorithm name followed by localized text.
        throw new NoSuchAlgorithmException
          (algorithm + Resources.getMessage("66"));
    }
    
    /**
     * @param key key
     * @param secRandom secRandom
     */
    public void init(Key key, SecureRandom secRandom)
      throws java.security.InvalidKeyException
    {
        // A package DHPrivateKey is rebuilt as a JCE key: its x, p and g go into a
        // DHPrivateKeySpec, and a DiffieHellman KeyFactory turns that into a PrivateKey the
        // wrapped agreement accepts. The factory class is named in full because this package has
        // its own KeyFactory.
        if(key instanceof DHPrivateKey) {
            DHPrivateKey dhKey = (DHPrivateKey)key;
            
            DHPrivateKeySpec jspec = new DHPrivateKeySpec(dhKey.getX(),
               dhKey.getP(), dhKey.getG());
            
            try {
                java.security.KeyFactory jkf =
                  java.security.KeyFactory.getInstance
                  ("DiffieHellman");
                PrivateKey newKey = jkf.generatePrivate(jspec);
                
                jceKA.init(newKey, secRandom);
            } catch (NoSuchAlgorithmException nsa) {
                if (SSLSetup.getDebugEaten())
                    SSLSetup.debug(3, nsa, "........... Eating Exception ..........");
                // Lookup failures and spec rejections both become InvalidKeyException with the
                // same localized message.
                throw new InvalidKeyException
                  (Resources.getMessage("92"));
            }catch (InvalidKeySpecException nsa) {
                if (SSLSetup.getDebugEaten())
                    SSLSetup.debug(3, nsa, "........... Eating Exception ..........");
                throw new InvalidKeyException
                  (Resources.getMessage("92"));
            }
        }
        else {
            // Any other key goes to the wrapped agreement unchanged.
            jceKA.init(key, secRandom);
        }
    }
    
    /**
     * @param key Key
     * @param lastPhase boolean
     */
    public Key doPhase(Key key, boolean lastPhase)
      throws java.security.InvalidKeyException,
      java.lang.IllegalStateException
    {
        // Mirrors init: the peer's y, p and g become a DHPublicKeySpec converted through a
        // DiffieHellman KeyFactory. lastPhase must be true for the final peer key. Under the JCE
        // contract, the returned key is an intermediate result for multi-party phases and null
        // otherwise.
        if (key instanceof DHPublicKey) {
            DHPublicKey dhKey = (DHPublicKey)key;
            
            DHPublicKeySpec jspec = new DHPublicKeySpec(dhKey.getY(),
              dhKey.getP(), dhKey.getG());
            
            try {
                java.security.KeyFactory jkf =
                  java.security.KeyFactory.getInstance("DiffieHellman");
                PublicKey newKey = jkf.generatePublic(jspec);
                
                return jceKA.doPhase(newKey, lastPhase);
            } catch (NoSuchAlgorithmException nsa) {
                if (SSLSetup.getDebugEaten())
                  SSLSetup.debug(3, nsa,
                      "........... Eating Exception ..........");
                throw new InvalidKeyException(Resources.getMessage("92"));
            }catch (InvalidKeySpecException nsa) {
                if (SSLSetup.getDebugEaten())
                  SSLSetup.debug(3, nsa,
                      "........... Eating Exception ..........");
                throw new InvalidKeyException(Resources.getMessage("92"));
            }
        }
        else {
            return jceKA.doPhase(key, lastPhase);
        }
    }
    
    /**
     * Valid only after doPhase with lastPhase true; under the JCE contract the agreement then
     * returns to its initialized state with the same private key.
     */
    public byte[] generateSecret()
        throws java.lang.IllegalStateException
    {
        return jceKA.generateSecret();
    }
    
    public String getAlgorithm()
    {
        return jceKA.getAlgorithm();
    }
}
