/*
 * Wraps a java.security.KeyPairGenerator and chooses its implementation. The JCA generator is used
 * unless the lookup fails, the algorithm is DH or DiffieHellman, or exact-case ECDSA comes from a
 * provider named IAIK; in those cases the package's own DH, RSA or ECDSA generator is returned.
 * Callers pick the initialize overload that fits the algorithm and then call genKeyPair.
 */
package com.zalmerix.tls.provider;

import com.zalmerix.locale.Resources;
import com.zalmerix.tls.provider.kpg.DHKeyPairGenerator;
import com.zalmerix.tls.provider.kpg.ECCpresso_ECDSAKeyPairGenerator;
import com.zalmerix.tls.provider.kpg.JSAFE_RSAKeyPairGenerator;
import com.zalmerix.tls.provider.spec.DHParameters;
import com.zalmerix.tls.provider.spec.RSAParameters;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.spec.DHParameterSpec;

import weblogic.security.utils.SSLSetup;

/**
 * Key pair generator
 *
 */


public class KeyPairGenerator 
{
    
    
    /**
     * Package-visible; null in the fallback subclasses, which can only use the protected
     * constructor.
     */
    java.security.KeyPairGenerator jcaKPG;
    protected KeyPairGenerator() 
    {
    }

    private KeyPairGenerator(java.security.KeyPairGenerator jcaKPG)
    {
        this.jcaKPG = jcaKPG;
    }

    public String getAlgorithm() { return jcaKPG.getAlgorithm(); }

    public static KeyPairGenerator getInstance(String algorithm) 
        throws java.security.NoSuchAlgorithmException
    {
        try {
            java.security.KeyPairGenerator jcaKPG =
              java.security.KeyPairGenerator.getInstance(algorithm);

            // The IAIK ECDSA key pair generator is not used; fall back to
            // the ECCpresso implementation.
            if(algorithm.equals("ECDSA") && 
                    jcaKPG.getProvider().toString().startsWith("IAIK"))
            {
                throw new Exception();
            }
            
            // Diffie-Hellman always uses our own DHKeyPairGenerator.
            if(algorithm.equalsIgnoreCase("DH") ||
                algorithm.equalsIgnoreCase("DiffieHellman"))
            {
                throw new Exception();
            }
            
            KeyPairGenerator cjKPG = new KeyPairGenerator(jcaKPG);
            return cjKPG;

        } 
        catch (Throwable t) 
        {
            // Reached for any Throwable, including the deliberate ones above; the fallback runs
            // inside this catch.
            if (SSLSetup.getDebugEaten())
              SSLSetup.debug(3, t,
                  "........... Eating Exception ..........");

            try
            {
                // Names match in any case, and RSA_EXPORT maps to the same generator as RSA. Only
                // NoClassDefFoundError from these constructors is caught; other failures
                // propagate.
                if (algorithm.equalsIgnoreCase("DH") || 
                    algorithm.equalsIgnoreCase("DiffieHellman"))
                  return new DHKeyPairGenerator();
                else if (algorithm.equalsIgnoreCase("RSA") ||
                    algorithm.equalsIgnoreCase("RSA_EXPORT"))
                {
                    return new JSAFE_RSAKeyPairGenerator();
                }
                else if (algorithm.equalsIgnoreCase("ECDSA"))
                {
                    return new ECCpresso_ECDSAKeyPairGenerator();
                }
            }
            catch(NoClassDefFoundError ncdf) 
            {
                if (SSLSetup.getDebugEaten())
                  SSLSetup.debug(3, ncdf,
                      "........... Eating Exception ..........");
            }

            // Carries no algorithm name; thrown both for unknown names and after a swallowed
            // class-loading error.
            throw new NoSuchAlgorithmException(Resources.getMessage("147"));
        }
        
    }

    /**
     * Only p and g are passed, so the provider picks the private value length; a rejected spec
     * becomes the unchecked InvalidParameterException.
     */
    public void initialize(DHParameters params, SecureRandom rand)
        throws InvalidParameterException
    {
        try {
            DHParameterSpec jparam = new DHParameterSpec(params.getP(),
              params.getG());
            jcaKPG.initialize(jparam, rand);
        } catch (InvalidAlgorithmParameterException ialpe) {
            if (SSLSetup.getDebugEaten())
                SSLSetup.debug(3, ialpe, "........... Eating Exception ..........");
            throw new InvalidParameterException(ialpe.getMessage());
        }
    }

    /**
     * Only the modulus size in bits reaches the generator, so the public exponent is left to the
     * provider.
     */
    public void initialize(RSAParameters params, SecureRandom rand)
        throws InvalidParameterException
    {
        jcaKPG.initialize(params.getModulusBits(), rand);
    }
    
    
    
    public void initialize(int keySize, SecureRandom rand)
    {
        jcaKPG.initialize(keySize, rand);
    }
    
    
    /**
     * Without a prior initialize call, the JCA generator uses provider defaults; each call
     * produces a new pair.
     */
    public KeyPair genKeyPair()
    {
        return jcaKPG.genKeyPair();
    }
}
