package com.zalmerix.security.pkcs.pkcs7;

import com.zalmerix.security.asn1.ASN1Choice;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.pkix.Certificate;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

/**
 * ExtendedCertificateOrCertificate ::= CHOICE {
 *    certificate Certificate,
 *    extendedCertificate -- obsolete
 *    [0] IMPLICIT ExtendedCertificate }
 * ExtendedCertificate ::= SEQUENCE {
 *    extendedCertificateInfo ExtendedCertificateInfo,
 *    signatureAlgorithm SignatureAlgorithmIdentifier,
 *    signature Signature }
 * ExtendedCertificateInfo ::= SEQUENCE {
 *    version Version,
 *    certificate Certificate,
 *    attributes UnauthenticatedAttributes }
 * Signature ::= BIT STRING
 */
public class ExtendedCertificateOrCertificate extends ASN1Choice
{

  /**
   * X509 Certificate
   */
  private Certificate cert = new Certificate();

  public byte typeTag()
  {
    return cert.tag();
  }
  
  public Certificate getCertificate()
  {
    return cert;
  }

  /**
   * @param   es  DER encoded input stream containing the contents of a
   *              Certificate
   * @throws CertificateParsingException thrown if the certificate is
   *                                     ill-formed.
   */
  protected void decodeContents( ASN1InputStream es ) 
    throws CertificateParsingException
  {
    cert.decode( es );
  }

  
  protected void encodeContents( ASN1OutputStream os ) 
    throws CertificateEncodingException
  {
    cert.encode( os );
  }
}
