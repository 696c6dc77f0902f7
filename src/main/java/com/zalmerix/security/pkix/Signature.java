/*
 * Holds a signature as an ASN.1 sequence of two integers, r followed by s. decodeContents reads
 * them from the stream in that order, and encodeContents writes them in the same order, so the two
 * methods must stay matched.
 */
package com.zalmerix.security.pkix;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.math.BigInteger;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

/**
 * ASN.1 object signature.
 */
public class Signature extends ASN1Sequence {
    
    private ASN1Integer rValue;    
    private ASN1Integer sValue;
    
    /**
     * Both components start as empty integers so that decoding can fill them in place; getR and
     * getS return whatever was last decoded.
     */
    public Signature() {
        rValue = new ASN1Integer();
        sValue = new ASN1Integer();
    }
    
    /** 
     * Returns the r value associated with the ASN1 object signature.
     */
    public BigInteger getR() {
        return rValue.toBigInteger();
    }
    
    /**
     * Returns the s value associated with the ASN1 object signature.
     */
    public BigInteger getS() {
        return sValue.toBigInteger();
    }
    
    protected void decodeContents(ASN1InputStream in)
        throws CertificateParsingException
    {
        // r must be read before s because that is their order in the sequence.
        rValue.decode(in);
        sValue.decode(in);
    }
    
    protected void encodeContents(ASN1OutputStream out)
    throws CertificateEncodingException
    {
        rValue.encode(out);
        sValue.encode(out);
    }
}
