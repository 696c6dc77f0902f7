package com.zalmerix.security.pkix;

import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import java.util.Calendar;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

/** 
 * Validity holds the start and expiration times of a signed object.
 */
public class Validity extends ASN1Sequence {
    
    private Time notBefore;
    private Time notAfter;
    
    /** Default constructor builds empty start and expiration times*/
    public Validity() {
        // Both times start unset; encoding before decoding or assigning them throws from Time.
        notBefore = new Time();
        notAfter = new Time();
    }
    
    /** Returns the not valid before time */
    public Calendar getStart() {
        // Null if the time has not been decoded.
        return notBefore.getDate();
    }
    
    /** Returns the not valid after time */
    public Calendar getExpiration() {
        return notAfter.getDate();
    }
    
    /** Decodes this ASN1 validation object from an inputstream in */
    protected void decodeContents(ASN1InputStream in)
        throws CertificateParsingException
    {
        // notBefore is read first, then notAfter, matching the encode order.
        notBefore.decode(in);
        notAfter.decode(in);
    }

    /** 
     * Encodes this ASN1 validation object and writes the encoding to the
     * output stream.
     */
    protected void encodeContents(ASN1OutputStream out)
    throws CertificateEncodingException
    {
        notBefore.encode(out);
        notAfter.encode(out);
    }
}
