package com.zalmerix.security.pkix;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1BitString;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.asn1.ASN1Tag;

import java.math.BigInteger;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

/**
 * ASN.1 object tbsCertificate representation.
 */
public class TBSCertificate extends ASN1Sequence {
    
    /** ASN1 tag for the certificate version */
    public static final byte VERSION_TAG = ASN1Tag.getExplicitTag((byte)0);
    /** ASN1 tag for the issuer unique identifier */
    public static final byte ISSUER_ID_TAG = ASN1Tag.getImplicitTag((byte)1);
    /** ASN1 tag for the subject unique identifier */
    public static final byte SUBJECT_ID_TAG = ASN1Tag.getImplicitTag((byte)2);
    /** ASN1 tag for the certificate extensions */
    public static final byte EXTENSIONS_TAG = ASN1Tag.getExplicitTag((byte)3);

    private ASN1Integer version;
    private ASN1Integer serialNumber;
    private AlgorithmIdentifier signature;
    private Name issuer;
    private Validity validity;
    private Name subject;
    private SubjectPublicKeyInfo keyInfo;
    private ASN1BitString issuerUniqueId=null;
    private ASN1BitString subjectUniqueId=null;
    private Extensions extensions=null;

    /**
     * Version values as encoded: 0 is v1, 1 is v2, 2 is v3.
     */
    private static final BigInteger X509V1 = BigInteger.valueOf(0);
    private static final BigInteger X509V2 = BigInteger.valueOf(1);
    private static final BigInteger X509V3 = BigInteger.valueOf(2);
    
    /** Default constructor constructs an empty TBSCertificate */
    public TBSCertificate() {
        // Defaults to v1, which is the value left out of the encoding.
        version = new ASN1Integer(ASN1Integer.ZERO);
        version.setExplicitTag(VERSION_TAG);

        serialNumber = new ASN1Integer();
        signature = new AlgorithmIdentifier();
        issuer = new Name();
        validity = new Validity();
        subject = new Name();
        keyInfo = new SubjectPublicKeyInfo();
    }
    
    /** Returns the ASN1 object version number */
    public int getVersion() {
        return version.toBigInteger().intValue();
    }
    
    /** Returns the serial number of this ASN1 object */
    public BigInteger getSerialNumber() {
        return serialNumber.toBigInteger();
    }

    /** Returns the signature algorithm object used in this ASN1 object. */
    public AlgorithmIdentifier getSignatureAlg() {
        return signature;
    }
    
    /**
      * Returns the name of the issuing entity of this ASN1 object.
      */
    public Name getIssuer() {
        return issuer;
    }
    
    /** Returns the validation dates of this signed object. */
    public Validity getValidity() {
        return validity;
    }
    
    /** 
     * Returns the name of the subject entity of this ASN1 object.
     */
    public Name getSubject() {
        return subject;
    }
    
    /**
     * Returns the subject public key info object associated with this ASN1
     * object.
     */
    public SubjectPublicKeyInfo getPublicKeyInfo() {
        return keyInfo;
    }
    
    /** Returns the extensions of this object, if any. */
    public Extensions getExtensions() {
        return extensions;
    }
    
    protected void decodeContents(ASN1InputStream in)
        throws CertificateParsingException
    {
        // Version is optional; when its explicit tag is absent the certificate is treated as v1.
        if (in.peekTag() == VERSION_TAG ) {
            version.decode(in);
        } else {
            version = new ASN1Integer(ASN1Integer.ZERO);
            version.setExplicitTag(VERSION_TAG);
        }
        serialNumber.decode(in);
        signature.decode(in);
        issuer.decode(in);
        validity.decode(in);
        subject.decode(in);
        keyInfo.decode(in);
        // The unique identifiers and extensions are optional and recognised only by their context
        // tags, so they must be checked in this order after the key info.
        if (in.peekTag() == ISSUER_ID_TAG) {
            issuerUniqueId = new ASN1BitString();
            issuerUniqueId.setImplicitTag(ISSUER_ID_TAG);
            issuerUniqueId.decode(in);
        }
        if (in.peekTag() == SUBJECT_ID_TAG) {
            subjectUniqueId = new ASN1BitString();
            subjectUniqueId.setImplicitTag(SUBJECT_ID_TAG);
            subjectUniqueId.decode(in);
        }
        if (in.peekTag() == EXTENSIONS_TAG) {
            // Extensions are accepted only when the version is v3; any other version with
            // extensions fails parsing.
            if (!version.toBigInteger().equals(X509V3)) {
                throw new CertificateParsingException(
                    Resources.getMessage("233"));
            }
            extensions = new Extensions();
            extensions.setExplicitTag(EXTENSIONS_TAG);
            extensions.decode(in);
        }
    }
    
    protected void encodeContents(ASN1OutputStream out)
    throws CertificateEncodingException
    {
        // A v1 version is left out of the encoding as the DEFAULT value.
        if (!version.equals(ASN1Integer.ZERO)) {
            version.encode(out);
        }
        serialNumber.encode(out);
        signature.encode(out);
        issuer.encode(out);
        validity.encode(out);
        subject.encode(out);
        keyInfo.encode(out);
        if (issuerUniqueId != null) {
            // The implicit tag is reapplied before each encode so the field always carries its
            // context tag.
            issuerUniqueId.setImplicitTag(ISSUER_ID_TAG);
            issuerUniqueId.encode(out);
        }
        if (subjectUniqueId != null) {
            subjectUniqueId.setImplicitTag(SUBJECT_ID_TAG);
            subjectUniqueId.encode(out);
        }
        // An empty extensions list is written as absent instead of an empty tagged sequence.
        if (extensions != null && extensions.size() > 0) {
            // The same v3 rule as decoding applies, so a non-v3 certificate with extensions cannot
            // be encoded.
            if (!version.toBigInteger().equals(X509V3)) {
                throw new CertificateEncodingException(
                    Resources.getMessage("233"));
            }
            extensions.setExplicitTag(EXTENSIONS_TAG);
            extensions.encode(out);
        }
    }
}
