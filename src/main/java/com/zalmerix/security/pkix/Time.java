/*
 * Holds an ASN.1 time choice that carries either a UTCTime or a GeneralizedTime value.
 * decodeContents peeks at the next tag to decide which alternative to create and leaves the other
 * field null. typeTag, getDate and encodeContents then check utcTime first and generalTime second,
 * so whichever field is set determines the result.
 */
package com.zalmerix.security.pkix;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1Choice;
import com.zalmerix.security.asn1.ASN1GeneralizedTime;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1UTCTime;

import java.util.Calendar;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

/**
 * A time object contains an ASN1 representation of a variety of time values.
 */
public class Time extends ASN1Choice {

    /** UTC time CHOICE content */
    private ASN1UTCTime utcTime = null;
    /** Generalized time CHOICE content */
    private ASN1GeneralizedTime generalTime = null;

    /**
     * Returns 0 when neither alternative has been decoded yet, as for a newly constructed Time.
     */
    public byte typeTag() {
        if (utcTime != null) return utcTime.typeTag();
        if (generalTime != null) return generalTime.typeTag();
        return 0;
    }
    
    /** Returns the time encoded in this choice as a Calendar Object */
    public Calendar getDate() {
        if (utcTime != null) return utcTime.getTime();
        if (generalTime != null) return generalTime.getTime();
        // A null result means no time has been decoded into this choice.
        return null;
    }

    protected void decodeContents(ASN1InputStream in)
        throws CertificateParsingException
    {
        // 23 = UTCTime, 24 = GeneralizedTime
        if (in.peekTag() == 23) {
            utcTime = new ASN1UTCTime();
            utcTime.decode(in);
        } else if (in.peekTag() == 24) {
            generalTime = new ASN1GeneralizedTime();
            generalTime.decode(in);
        } else {
            // Any other tag is rejected without changing either field.
            throw new CertificateParsingException(
                Resources.getMessage("234"));
        }
    }
    
    protected void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException
    {
        if (utcTime != null) {
            utcTime.encode(out);
        } else if (generalTime != null) {
            generalTime.encode(out);
        } else {
            // Encoding fails when neither field is set, so a Time must be decoded before it can be
            // encoded.
            throw new CertificateEncodingException(
                Resources.getMessage("235"));
        }
    }
}
