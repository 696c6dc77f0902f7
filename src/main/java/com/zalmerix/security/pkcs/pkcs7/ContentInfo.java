package com.zalmerix.security.pkcs.pkcs7;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1OID;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.asn1.ASN1Tag;
import com.zalmerix.security.asn1.ASN1Type;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

/**
 * ContentInfo ::= SEQUENCE {
 *    contentType ContentType,
 *    content
 *    [0] EXPLICIT ANY DEFINED BY contentType OPTIONAL }
 *
 * ContentType ::= OBJECT IDENTIFIER
 *
 * pkcs-7 OBJECT IDENTIFIER ::= 1.2.840.113549.1.7
 * data OBJECT IDENTIFIER ::= 1.2.840.113549.1.7.1
 * signedData OBJECT IDENTIFIER ::= 1.2.840.113549.1.7.2
 * envelopedData OBJECT IDENTIFIER ::= 1.2.840.113549.1.7.3
 * signedAndEnvelopedData OBJECT IDENTIFIER ::= 1.2.840.113549.1.7.4
 * digestedData OBJECT IDENTIFIER ::= 1.2.840.113549.1.7.5
 * encryptedData OBJECT IDENTIFIER ::= 1.2.840.113549.1.7.6
 */
public class ContentInfo extends ASN1Sequence
{

  public static final int CONTENT_TAG = ASN1Tag.getExplicitTag((byte) 0);

  /**
   * the content type
   */
  private ASN1OID contentType = new ASN1OID();

  /**
   * the actual content
   */
  private ASN1Type content = null;

  public ASN1OID getContentType()
  {
    return contentType;
  }

  public ASN1Type getContent()
  {
    return content;
  }

  /**
   * @param   es  DER encoded input stream containing the contents of an
   *              ASN1Sequence
   * @throws CertificateParsingException thrown if the sequence is
   *                                     ill-formed.
   */
  protected void decodeContents( ASN1InputStream es ) 
    throws CertificateParsingException
  {
    contentType.decode( es );
    
    String oidString = contentType.toString();
    if ( es.eof() )
    {
      // content is optional
      content = null;
    } else
    {
      if ( oidString.equals( "1.2.840.113549.1.7.1" ) )
      {
        content = new ASN1OctetString();
      } else if ( oidString.equals( "1.2.840.113549.1.7.2" ) )
      {
        content = new SignedData();
      } else
      {
        throw new CertificateParsingException(
          Resources.getMessage( "224" ) );
      }
      content.setExplicitTag( CONTENT_TAG );
      content.decode( es );
    }
  }

  
  protected void encodeContents( ASN1OutputStream os ) 
    throws CertificateEncodingException
  {
    if ( content == null )
    {
      throw new CertificateEncodingException(
        Resources.getMessage( "225" ) );
    }
    contentType.encode( os );
    content.encode( os );
  }
}
