package com.zalmerix.security.pkix;

import com.zalmerix.security.asn1.ASN1BitString;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.asn1.DERInputStream;
import com.zalmerix.security.pkcs.pkcs1.DSSParams;

import java.math.BigInteger;
import java.security.spec.DSAPublicKeySpec;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

/**
 * Subject encryption information identifier.
 */
public class SubjectPublicKeyInfo extends ASN1Sequence {
    
    /** ASN1 algorithm identifier */
    AlgorithmIdentifier algId;
    /** ASN1 bit string holding the public key */
    ASN1BitString publicKey;
    
    /** Default constructor builds empty public key from blank algorithm id. */
    public SubjectPublicKeyInfo() {
        algId = new AlgorithmIdentifier();
        publicKey = new ASN1BitString();
    }
    
    /** Returns the algorithm id asn1 object of this info object. */
    public AlgorithmIdentifier getAlgId() {
        return algId;
    }

    /**
     * Constructs a new SubjectPublicKeyInfo object using the encryption scheme
     * and public key bytes.
     */
    public SubjectPublicKeyInfo(AlgorithmIdentifier scheme,
            byte[] compressedKey)
    {
        // The identifier is kept by reference, so later changes to the passed object affect this
        // info.
        algId = scheme;
        publicKey = new ASN1BitString(compressedKey);
    }
    
    /** Returns the public key bits as a byte array. */
    public byte[] getKey() {
        return publicKey.toByteArray();
    }
    
    /**
     * Algorithm identifier precedes the key bit string in the encoding, so the decode and encode
     * order must match.
     */
    public void decodeContents(ASN1InputStream in)
        throws CertificateParsingException
    {
        algId.decode(in);
        publicKey.decode(in);
    }

    public void encodeContents(ASN1OutputStream out)
        throws CertificateEncodingException
    {
        algId.encode(out);
        publicKey.encode(out);
    }
    
    /**
     * Converts this SubjectPublicKeyInfo object into a DSAPublicKeySpec. Only
     * DSS signature schemes are supported by this conversion.
     * 
     * @return DSA public key specification object, or null if the key
     * cannot be parsed.
     */
    public DSAPublicKeySpec getDSAKeySpec() {
        DSAPublicKeySpec keySpec = null;
        try {
            // Assumes the algorithm parameters are DSSParams; any other parameter type raises
            // ClassCastException, which is not caught here.
            DSSParams dssParams = (DSSParams) algId.getParameters();
            // The bit string content is itself a DER INTEGER holding the public value y.
            DERInputStream is =
                new DERInputStream(publicKey.toByteArray());
            ASN1Integer y = new ASN1Integer();
            y.decode(is);
            keySpec = new DSAPublicKeySpec(
                      dssParams.getP(),
                      dssParams.getQ(),
                      dssParams.getG(),
                      new BigInteger(y.toByteArray()));
        } catch (CertificateParsingException e) {
            // do nothing
        }
        return keySpec;
    }

}
