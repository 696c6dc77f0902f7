package com.zalmerix.security.pkcs.pkcs7;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.asn1.ASN1Tag;
import com.zalmerix.security.pkix.Certificate;

import java.util.Vector;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

/**
 * SignedData ::= SEQUENCE {
 *    version Version,
 *    digestAlgorithmIdentifiers DigestAlgorithmIdentifiers,
 *    contentInfo ContentInfo,
 *    certificates [0] IMPLICIT ExtendedCertificatesAndCertificates OPTIONAL,
 *    crls [1] IMPLICIT CertificateRevocationLists OPTIONAL,
 *    signerInfos SignerInfos }
 * DigestAlgorithmIdentifiers ::= SET OF DigestAlgorithmIdentifier
 * SignerInfos ::= SET OF SignerInfo
 * Version ::= INTEGER
 * ExtendedCertificatesAndCertificates ::= SET OF ExtendedCertificateOrCertificate
 * CertificateRevocationLists ::= SET OF CertificateRevocationList
 */
public class SignedData extends ASN1Sequence
{
  public static final byte CERTIFICATES_TAG = ASN1Tag.getImplicitTag((byte) 0);
  
  public static final byte CRLS_TAG = ASN1Tag.getImplicitTag((byte) 1);
  
  /**
   * version
   */
  private ASN1Integer version = new ASN1Integer();

  /**
   * digest algorithm identifiers
   */
  private DigestAlgorithmIdentifiers digestAlgIds = new DigestAlgorithmIdentifiers();

  /**
   * content info
   */
  private ContentInfo contentInfo = new ContentInfo();

  /**
   * certificates - [0] Implict collection of ExtendedCertificatesAndCertificates
   */
  private ExtendedCertificatesAndCertificates certificates;

  /**
   * Signer info
   */
  private SignerInfos signerInfos = new SignerInfos();

  public SignedData()
  {
    certificates = new ExtendedCertificatesAndCertificates();
    certificates.setImplicitTag( CERTIFICATES_TAG );
  }
  
  public ContentInfo getContentInfo()
  {
    return contentInfo;
  }

  public Vector getCertificates()
  {
    Vector v = new Vector();
    for ( int i = 0; i < certificates.size(); i++ )
    {
      Certificate cert = ( (ExtendedCertificateOrCertificate) certificates.getItem( i ) ).getCertificate();
      if ( cert != null )
      {
        v.addElement( cert );
      }
    }
    return v;
  }
  
  /**
   * @param   es  DER encoded input stream containing the contents of an
   *              ASN1Sequence
   * @throws CertificateParsingException thrown if the sequence is
   *                                     ill-formed or contains CRLs.
   */
  protected void decodeContents( ASN1InputStream es ) 
    throws CertificateParsingException
  {
    version.decode(es);
    digestAlgIds.decode(es);
    contentInfo.decode(es);

    int tag = es.peekTag();
    if ( tag == CERTIFICATES_TAG )
    {
      certificates.decode(es);
      tag = es.peekTag();
    }
    if ( tag == CRLS_TAG )
    {
      throw new CertificateParsingException(
        Resources.getMessage( "226" ) );
    }
    signerInfos.decode(es);
  }

  
  protected void encodeContents( ASN1OutputStream os ) 
    throws CertificateEncodingException
  {
    throw new CertificateEncodingException(
      Resources.getMessage( "227" ) );
  }
}
