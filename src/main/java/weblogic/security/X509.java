package weblogic.security;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.net.URL;
import java.util.Date;

import weblogic.math.Bignum;
import weblogic.security.ASN1.ASN1Header;
import weblogic.security.ASN1.ASN1Utils;

//! an X.509 implementation of WebLogic's <TT>Certificate</TT> class

// We keep the contents of the certificate in their DER form and
// parse them again as required.
public final class X509 extends Certificate
    implements Streamable, Serializable
{
    private static final long serialVersionUID = -8833134434131661731L;

    //! Constructs an X509 object

    public X509()
    {
    }

    //! Constructs an X509 certificate from a <TT>File</TT>

    public X509(File f)
        throws KeyManagementException
    {
	super(f);
    }

    //! Constructs an X509 certificate from an <TT>InputStream</TT>

    public X509(InputStream is)
        throws KeyManagementException
    {
	super(is);
    }

    //! Constructs an X509 certificate from a <TT>URL</TT>

    public X509(URL u)
        throws KeyManagementException
    {
	super(u);
    }

    //! Describes why a certificate is invalid

    public String explain() {
        Date now = new Date();
        
        if(now.before(notBeforeDate)) {
            return CERT_NOT_VALID_UNTIL + " " + notBeforeDate;
        } else if(now.after(notAfterDate)) {
            return CERT_EXPIRED + " " + notAfterDate;
        } else if(issuerCertificate != null) {
            int i = 0;
            try {
                if(!verifySignature())
                    return CERT_BAD_SIGNATURE;
            } catch (Exception e) {
                return CERT_CORRUPT_SIGNATURE;
            }

        }
        return null;
    }

    public byte [] getBytes() {
        return contents;
    }
    
    //! returns the MD5 fingerprint of the certificate

    public byte [] getFingerprint() {
	return fingerprint;
    }

    //! returns the issuer of a certificate

    public X500Name getIssuer() {
	return (issuer);
    }

    //! returns the issuer's certificate
    
    public X509 getIssuerCertificate() {
        return issuerCertificate;
    }
    
    //! returns the notAfter date

    public Date getNotAfterDate() {
	return (notAfterDate);
    }

    //! returns the serial number of the certificate

    public BigInteger getSerialNumber() {
	return (serial);
    }
    
    //! returns the holder of a certificate

    public X500Name getSubject() {
	return ((X500Name)holder);
    }
    
    //! initializes the certificate from an <TT>InputStream</TT>

    public void initialize(InputStream is)
        throws KeyManagementException
    {
	try {
            if (!is.markSupported()) {
                is = new BufferedInputStream(is);
            }
            
            input(is);
	} catch (IOException e) {
            e.printStackTrace();
	    throw new KeyManagementException(e.toString());
	}

    }

    //! input from an <TT>InputStream</TT>

    public void input(InputStream is)
        throws IOException
    {

	ASN1Header hdr = new ASN1Header();

        // Read complete certificate and save a copy
        
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            hdr.input(is);
            hdr.output(bos);
            bos.write(hdr.readBody(is));
            contents = bos.toByteArray();
        }

        // Calculate fingerprint
        
	MessageDigest md = WLMessageDigest.getInstance("MD5");
        md.update(contents);
        fingerprint = md.digest();
        
	// Skip some quantities we don't need
        
	ByteArrayInputStream bis = new ByteArrayInputStream(contents);
	hdr.input(bis);	// X509 Header
        hdr.input(bis); // TBS Certificate Header
	hdr.input(bis);	// Version Header
	Bignum value = ASN1Utils.inputASN1Integer(hdr, bis);

	// an explicit version field precedes the serial number
	if(hdr.tag == 0) {
	    hdr.input(bis);	// Serial Header
	    value = ASN1Utils.inputASN1Integer(hdr, bis);
	}

	serial = value.getValue();
            
	hdr.input(bis);	// Signature
	hdr.skipBody(bis);
            
	issuer = new X500Name();
	issuer.input(bis);
	hdr.input(bis);	// Validity Header
	hdr.input(bis);	// NotBefore Header
	notBeforeDate = ASN1Utils.inputASN1Date(hdr, bis);
            
	hdr.input(bis);	// NotAfter Header
	notAfterDate = ASN1Utils.inputASN1Date(hdr, bis);
	holder = new X500Name();
	((X500Name) holder).input(bis);

	hdr.input(bis);	// SubjectPublicKeyInfo Header
	hdr.input(bis);	// AlgorithmIdentifier Header
	hdr.skipBody(bis);
            
	hdr.input(bis);	// BIT STRING Header
	byte [] data = ASN1Utils.inputASN1BitString(hdr, bis);
	key = new RSAPublicKey(data);

    }

    //! returns length in bytes

    public int length() {
	return contents.length;
    }

    //! output to <TT>OutputStream</TT>

    public void output(OutputStream os)
        throws IOException
    {
        os.write(contents);
    }

    //! saves certificate to <TT>OutputStream</TT>

    public void save(OutputStream os) {
        try {
            output(os);
        } catch(IOException e) {
            throw new RuntimeException(e.toString());
        }
    }
    
    //! sets the issuer certificate

    public void setIssuerCertificate(X509 cert) {
        issuerCertificate = cert;
    }

    //! provides string description of certificate's attributes

    public String toString() {
        return new StringBuffer().
            append("fingerprint = ").append(Utils.toHexString(fingerprint)).
            append(", not before = ").append(notBeforeDate).
            append(", not after = ").append(notAfterDate).
            append(", holder = ").append(holder).
            append(", issuer = ").append(issuer).
            append(", key = ").append(key).
            toString();
    }

    //! verifies whether the certificate is valid

    public boolean verify()
	throws KeyManagementException, AuthenticationException
    {
        if(!verifyDate()) {
            return false;
        }

        if(issuerCertificate != null) {
            if(!verifySignature()) {
                return false;
            }
        }

        validated = true;

        return true;
    }

    //! verifies whether certificate is within valid period
    public boolean verifyDate() {
        Date now = new Date();
        
        if(now.before(notBeforeDate) || now.after(notAfterDate)) {
            return false;
        }
        
        return true;
    }
    
    //! verifies whether the certificate's signature is correct

    public boolean verifySignature()
	throws KeyManagementException, AuthenticationException
    {
	try {

	    // re-derive the TBSCertificate section
            
	    ByteArrayInputStream bis
                = new ByteArrayInputStream(contents);
            
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
            
	    ASN1Header hdr = new ASN1Header();
	    hdr.input(bis);	// X509 Header
            hdr.input(bis); // TBS Certificate Header
            hdr.output(bos);
            bos.write(hdr.readBody(bis));
            
	    byte [] tbs = bos.toByteArray();
            
	    hdr.input(bis);	// X509 Signature Header
	    hdr.skipBody(bis);
	    hdr.input(bis);	// BIT STRING header
	    byte [] sig = ASN1Utils.inputASN1BitString(hdr, bis);

	    // verify the issuer's signature

	    if (!new RSAMDSignature(issuerCertificate, sig, tbs).verify()) {
		return false;
	    }
        
	} catch (IOException e) {
	    throw new AuthenticationException(e.toString());
	} catch (CoderException e) {
	    throw new AuthenticationException(e.getMessage());
	}

	return true;
    }

    // fields -----------------------------------------------------------------

    protected byte [] contents;		// DER encoded
    protected byte [] fingerprint;	// MD5
    protected X500Name issuer;
    protected X509 issuerCertificate;	// Cross-reference
    protected Date notBeforeDate;
    protected Date notAfterDate;
    protected BigInteger serial;

    /**
     * Explanation returned by explain() when the certificate is not yet valid.
     **/
    public static String CERT_NOT_VALID_UNTIL = "certificate not valid until";

    /**
     * Explanation returned by explain() when the certificate has expired.
     **/
    public static String CERT_EXPIRED = "certificate expired";

    /**
     * Explanation returned by explain() when the signature does not verify.
     **/
    public static String CERT_BAD_SIGNATURE = "bad signature";

    /**
     * Explanation returned by explain() when the signature cannot be checked.
     **/
    public static String CERT_CORRUPT_SIGNATURE = "corrupt signature";
}
