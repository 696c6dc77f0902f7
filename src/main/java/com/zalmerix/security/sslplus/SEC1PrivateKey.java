/*
 * Holds an elliptic-curve private key as an ASN.1 sequence of a version integer and an octet
 * string of raw key bytes. Decoding reads both and then skips the next element. Encoding writes
 * only the version and the key, and getRawKey returns the key octets.
 */
package com.zalmerix.security.sslplus;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

public class SEC1PrivateKey extends ASN1Sequence {

    ASN1Integer version;
    ASN1OctetString privateKey;

    /**
     * Version starts at 1 and is replaced by whatever decodeContents reads.
     */
    public SEC1PrivateKey() {
	this.version = new ASN1Integer(1);
	this.privateKey = new ASN1OctetString();
    }

    public SEC1PrivateKey(byte[] rawPrivateKey) {
	this.version = new ASN1Integer(1);
	this.privateKey = new ASN1OctetString(rawPrivateKey);
    }

    public byte[] getRawKey() {
	return privateKey.toByteArray();
    }
    
    protected void decodeContents(ASN1InputStream istr)
	throws CertificateParsingException {
	version.decode(istr);
	privateKey.decode(istr);
	//skip the public key
	istr.skip();
	return;
    }

    protected void encodeContents(ASN1OutputStream ostr)
	throws CertificateEncodingException {
	version.encode(ostr);
	// Writes only two elements, so a round trip drops the element decodeContents skips.
	privateKey.encode(ostr);
	return;
    }
}
