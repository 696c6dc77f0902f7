/*
 * Holds password-encrypted key bytes as an ASN.1 sequence of an algorithm identifier, which
 * carries the PBE parameters, and an octet string of ciphertext. The encrypting constructor runs
 * PBES1 with the fixed "MD5/DES-CBC" name, the given Random and an iteration count. getPrivateKey
 * reads those parameters back from algId and runs PBES1 with the password to recover the plain
 * bytes. The no-argument form makes empty parts for decodeContents to fill.
 */
package com.zalmerix.security.sslplus;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.pkcs.pkcs5.PBEParameter;
import com.zalmerix.security.pkcs.pkcs5.PBES1;
import com.zalmerix.security.pkix.AlgorithmIdentifier;

import java.util.Random;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

import weblogic.security.utils.SSLSetup;

public class EncryptedPrivateKey extends ASN1Sequence {
    //hard-coded constants
    public static final int defaultIterationCount = 1000;

    /**
     * getPrivateKey casts this identifier's parameters to PBEParameter, so it must carry the
     * PBEParameter stored here by the encrypting constructor or read by decodeContents.
     */
    private AlgorithmIdentifier algId;
    private ASN1OctetString encryptedKey;
    
    public EncryptedPrivateKey() {
	algId = new AlgorithmIdentifier();
	encryptedKey = new ASN1OctetString();
    }

    public EncryptedPrivateKey(byte[] privateKey, String password, Random r) {
	// Uses defaultIterationCount, 1000 rounds of key derivation.
	this(privateKey, password, r, defaultIterationCount);
    }

    public EncryptedPrivateKey(byte[] privateKey, String password, Random r,
			       int iterationCount) {
	//hard-coded algorithm
	PBES1 pbes1 = new PBES1("MD5/DES-CBC", privateKey, password, 
				r, iterationCount);
	// A CertificateParsingException from reading the parameters is caught here and is logged only
	// when SSLSetup reports debug output for eaten exceptions.
	try{
	    PBEParameter params = pbes1.getParameters();
	    algId = new AlgorithmIdentifier("1.2.840.113549.1.5.3", params);
	} catch(CertificateParsingException ce) {
	    if (SSLSetup.getDebugEaten())
		SSLSetup.debug(3, ce, 
			   "........... Eating Exception ..........");
	}
	encryptedKey = new ASN1OctetString(pbes1.getEncryptedMessage());
    }

    public byte[] getPrivateKey(String password) {
	byte[] data = encryptedKey.toByteArray();
	PBEParameter params = 
	(PBEParameter)algId.getParameters();
	// Only the algorithm identifier and ciphertext are stored, so the algorithm name is given
	// again here, with salt and iteration count taken from the stored parameters.
	PBES1 pbes1 = new PBES1("MD5/DES-CBC", data, password, params);
	return pbes1.getPlainMessage();
    }

    public void decodeContents(ASN1InputStream istr)
	throws CertificateParsingException {
	// Identifier before ciphertext, matching encodeContents.
	algId.decode(istr);
	encryptedKey.decode(istr);
    }

    public void encodeContents(ASN1OutputStream ostr)
	throws CertificateEncodingException {
	algId.encode(ostr);
	encryptedKey.encode(ostr);
    }
}
