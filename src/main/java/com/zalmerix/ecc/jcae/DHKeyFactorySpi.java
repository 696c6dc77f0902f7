/*
 * Converts DSA and Diffie-Hellman keys and key specs into this file's DH key wrapper classes, and
 * converts keys back out to DH key specs. DSA material is reused as DH material by taking its p, g
 * and y or x, with the bit length of q as the exponent size. Each wrapper holds one value and a
 * DHParameterSpec. Encoding is delegated to separate key implementation classes unless
 * SystemConfig reports format 10; in that case encoding is refused and the format is reported as
 * RAW.
 */
package com.zalmerix.ecc.jcae;

import com.zalmerix.ecc.system.SystemConfig;
import com.trustpoint.security.provider.DHPrivateKeyImpl;
import com.trustpoint.security.provider.DHPublicKeyImpl;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;

public final class DHKeyFactorySpi extends KeyFactorySpi {

    /**
     * engineGetKeySpec accepts a requested class only if it is one of these spec classes or a
     * subclass of one.
     */
    private static final Class privateKeySpecClass = DHPrivateKeySpec.class;
    private static final Class publicKeySpecClass = DHPublicKeySpec.class;
    
    public DHKeyFactorySpi() {
    }
    
    protected PrivateKey engineGeneratePrivate(KeySpec keySpec)
	throws InvalidKeySpecException {

	// Only DSA and DH private specs are accepted, and anything else is rejected with its class
	// name.
	if (keySpec instanceof DSAPrivateKeySpec) {
	    return new DHPrivateKeyWrapper((DSAPrivateKeySpec)keySpec);
	} else if (keySpec instanceof DHPrivateKeySpec) {
	    return new DHPrivateKeyWrapper((DHPrivateKeySpec)keySpec);
	} else {
	    throw new InvalidKeySpecException("does not support " +
					      keySpec.getClass().getName());
	}
    }
    
    protected PublicKey engineGeneratePublic(KeySpec keySpec)
	throws InvalidKeySpecException {

	if (keySpec instanceof DSAPublicKeySpec) {
	    return new DHPublicKeyWrapper((DSAPublicKeySpec)keySpec);
	} else if (keySpec instanceof DHPublicKeySpec) {
	    return new DHPublicKeyWrapper((DHPublicKeySpec)keySpec);
	} else {
	    throw new InvalidKeySpecException("does not support " +
					      keySpec.getClass().getName());
	}
    }
    
    protected KeySpec engineGetKeySpec(Key key, Class spec)
	throws InvalidKeySpecException {

	// DSA keys are turned into DH specs using their p and g. A key of any other type, or a
	// requested class of neither spec kind, falls through to the exception at the end.
	if (publicKeySpecClass.isAssignableFrom(spec)) {
	    if (key instanceof DSAPublicKey) {
		DSAPublicKey dsakey = (DSAPublicKey)key;
		DSAParams params = dsakey.getParams();
		
		return new DHPublicKeySpec(dsakey.getY(),
					   params.getP(),
					   params.getG());
	    } else if (key instanceof DHPublicKey) {
		DHPublicKey dhkey = (DHPublicKey)key;
		DHParameterSpec params = dhkey.getParams();
		return new DHPublicKeySpec(dhkey.getY(),
					   params.getP(),
					   params.getG());
	    }
	} else if (privateKeySpecClass.isAssignableFrom(spec)) {
	    if (key instanceof DSAPrivateKey) {
		DSAPrivateKey dsakey = (DSAPrivateKey)key;
		DSAParams params = dsakey.getParams();
		
		return new DHPrivateKeySpec(dsakey.getX(),
					    params.getP(),
					    params.getG());
	    } else if (key instanceof DHPrivateKey) {
		DHPrivateKey dhkey = (DHPrivateKey)key;
		DHParameterSpec params = dhkey.getParams();

		return new DHPrivateKeySpec(dhkey.getX(),
					    params.getP(),
					    params.getG());
	    }
	}
	throw new InvalidKeySpecException("do not support " +
					  key.getClass().getName());
    }

    protected Key engineTranslateKey(Key k) throws InvalidKeyException {

	// The wrappers are tested before the DH interfaces they implement, so a wrapper comes back as
	// the same object instead of being wrapped again.
	if (k instanceof DHPrivateKeyWrapper) {
	    return k;
	} else if (k instanceof DHPublicKeyWrapper) {
	    return k;
	} else if (k instanceof DSAPrivateKey) {
	    return new DHPrivateKeyWrapper((DSAPrivateKey)k);
	} else if (k instanceof DSAPublicKey) {
	    return new DHPublicKeyWrapper((DSAPublicKey)k);
	} else if (k instanceof DHPrivateKey) {
	    return new DHPrivateKeyWrapper((DHPrivateKey)k);
	} else if (k instanceof DHPublicKey) {
	    return new DHPublicKeyWrapper((DHPublicKey)k);
	} else {
	    throw new InvalidKeyException("invalid key" +
					  k.getClass().getName());
	}
    }

    /**
     * A private DH key held as x plus parameters. Instances are built only through the converting
     * constructors.
     */
    static class DHPrivateKeyWrapper
	implements DHPrivateKey {
	
	private BigInteger privateValue;
	private DHParameterSpec paramSpec;

	private DHPrivateKeyWrapper() { }

	protected DHPrivateKeyWrapper(DSAPrivateKey key) {
	    this.privateValue = key.getX();
	    DSAParams params = key.getParams();
	    // The exponent size is the bit length of q, so a 160-bit q gives l = 160.
	    this.paramSpec =
		new DHParameterSpec(params.getP(),
				    params.getG(),
				    params.getQ().bitLength());
	}

	protected DHPrivateKeyWrapper(DSAPrivateKeySpec key) {
	    this.privateValue = key.getX();
	    this.paramSpec =
		new DHParameterSpec(key.getP(),
				    key.getG(),
				    key.getQ().bitLength());
	}

	protected DHPrivateKeyWrapper(DHPrivateKey key) {
	    this.privateValue = key.getX();
	    DHParameterSpec params = key.getParams();
	    this.paramSpec =
		new DHParameterSpec(params.getP(),
				    params.getG(),
				    params.getL());
	}

	/**
	 * A DH private spec carries no exponent size, so the bit length of x itself is used: a 160-bit
	 * x gives l = 160.
	 */
	protected DHPrivateKeyWrapper(DHPrivateKeySpec key) {
	    this.privateValue = key.getX();
	    this.paramSpec =
		new DHParameterSpec(key.getP(),
				    key.getG(),
				    privateValue.bitLength());
	}

	public String getAlgorithm() {
	    return "DH";
	}

	public byte[] getEncoded() {
	    // Format 10 from SystemConfig means no encoder is used, so getEncoded throws and getFormat
	    // reports RAW.
	    if (SystemConfig.getConfig().getFormat() == 10) {
		throw new IllegalStateException("need Trustpoint toolkit.");
	    }
	    return new DHPrivateKeyImpl(paramSpec, privateValue).getEncoded();
	}

	public String getFormat() {
	    if (SystemConfig.getConfig().getFormat() == 10) {
		return "RAW";
	    }
	    return new DHPrivateKeyImpl(paramSpec, privateValue).getFormat();
	}
	
	public DHParameterSpec getParams() {
	    return paramSpec;
	}

	public BigInteger getX() {
	    return privateValue;
	}
	
	/**
	 * Leaves out x and prints only p and g in hexadecimal.
	 */
	public String toString() {
	    return "[ Private key: <not shown>" +
		" Parameters: " + " [ P: " + paramSpec.getP().toString(16) + " ] , " +
		"[ G: " + paramSpec.getG().toString(16) + " ] ]";
	}
    }

    /**
     * A public DH key held as y plus parameters, converted the same way as the private wrapper.
     */
    static class DHPublicKeyWrapper
	implements DHPublicKey {

	private BigInteger publicValue;
	private DHParameterSpec paramSpec;

	private DHPublicKeyWrapper() { }

	protected DHPublicKeyWrapper(DSAPublicKey key) {
	    this.publicValue = key.getY();
	    DSAParams dsaparam = key.getParams();
	    this.paramSpec =
		new DHParameterSpec(dsaparam.getP(),
				    dsaparam.getG(),
				    dsaparam.getQ().bitLength());
	}

	protected DHPublicKeyWrapper(DSAPublicKeySpec key) {
	    this.publicValue = key.getY();
	    this.paramSpec =
		new DHParameterSpec(key.getP(),
				    key.getG(),
				    key.getQ().bitLength());
	}

	protected DHPublicKeyWrapper(DHPublicKey key) {
	    this.publicValue = key.getY();
	    DHParameterSpec dhparam = key.getParams();
	    this.paramSpec =
		new DHParameterSpec(dhparam.getP(),
				    dhparam.getG(),
				    dhparam.getL());
	}

	/**
	 * A DH public spec carries no exponent size, so the parameters here are built from p and g
	 * alone.
	 */
	protected DHPublicKeyWrapper(DHPublicKeySpec key) {
	    this.publicValue = key.getY();
	    this.paramSpec =
		new DHParameterSpec(key.getP(),
				    key.getG());
	}

	public String getAlgorithm() {
	    return "DH";
	}

	public byte[] getEncoded() {
	    if (SystemConfig.getConfig().getFormat() == 10) {
		throw new IllegalStateException("need Trustpoint toolkit.");
	    }
	    // A new encoder object is built from the stored values on each call.
	    return new DHPublicKeyImpl(paramSpec, publicValue).getEncoded();
	}

	public String getFormat() {
	    if (SystemConfig.getConfig().getFormat() == 10) {
		return "RAW";
	    }
	    return new DHPublicKeyImpl(paramSpec, publicValue).getFormat();
	}

	public DHParameterSpec getParams() {
	    return paramSpec;
	}

	public BigInteger getY() {
	    return publicValue;
	}
	
	/**
	 * Unlike the private wrapper, this prints the public value y along with p and g.
	 */
	public String toString() {
	    return "[ Public key: " + publicValue.toString(16) +
		" Parameters: " + " [ P: " + paramSpec.getP().toString(16) + " ] , " +
		"[ G: " + paramSpec.getG().toString(16) + " ] ]";
	}
    }

}
