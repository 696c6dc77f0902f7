/*
 * Holds a DSA private key as an ASN.1 sequence of the domain parameters followed by the private
 * value x, and turns it into a JDK DSAPrivateKeySpec. Constructors build it from raw numbers, from
 * a spec, or from a DSAParams plus x. The no-argument form makes empty parts that decodeContents
 * then fills.
 */
package com.zalmerix.security.sslplus;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.pkcs.pkcs1.DSSParams;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.spec.DSAPrivateKeySpec;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

public class DSAPrivateKey extends ASN1Sequence {
    DSSParams params;
    ASN1Integer x;

    /**
     * Reads x, p, q and g from the current fields, so an instance made with the no-argument
     * constructor yields real values only after it has been decoded.
     */
    public DSAPrivateKeySpec getKey() {
	return new DSAPrivateKeySpec(x.toBigInteger(), 
				     params.getP(),  
				     params.getQ(),
				     params.getG());
    }

    public DSAPrivateKey() {
	params = new DSSParams();
	x = new ASN1Integer();
    }

    public DSAPrivateKey(BigInteger p, BigInteger q, BigInteger g,
			 BigInteger x) {
	super();
	this.params = new DSSParams(p, q, g);
	this.x = new ASN1Integer(x);
    }

    public DSAPrivateKey(DSAPrivateKeySpec spec) {
	super();
	this.params = new DSSParams(spec.getP(), spec.getQ(), spec.getG());
	this.x = new ASN1Integer(spec.getX());
    }
    
    public DSAPrivateKey(DSAParams params, BigInteger x) {
	this.params = new DSSParams(params);
	this.x = new ASN1Integer(x);
    }

    public void decodeContents(ASN1InputStream istr)
	throws CertificateParsingException {
	// Parameters come before x, the same order encodeContents writes, so the two methods must
	// change together.
	params.decode(istr);
	x.decode(istr);
    }

    public void encodeContents(ASN1OutputStream ostr)
	throws CertificateEncodingException {
	params.encode(ostr);
	x.encode(ostr);
    }
}
