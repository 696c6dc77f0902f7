package com.zalmerix.security.pkcs.pkcs5;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

public final class PBEParameter extends ASN1Sequence
{
  /**
   * Salt used in PBES1 encryption.  The salt has a size of 64 bits, therefore
   * must supply an 8 byte long byte array
   */
  private ASN1OctetString salt;

  /**
   * "iterationCount" used in PBES1 encryption
   */
  private ASN1Integer iterationCount;
    
  public PBEParameter()
  {
    salt = new ASN1OctetString(8);
    iterationCount = new ASN1Integer();
  }

  /**
   * @param   salt    byte array, which length MUST be 64-bits
   * @param iterationCount
   */
  public PBEParameter(byte[] salt, int iterationCount )
  {
    this.salt = new ASN1OctetString(salt);
    this.iterationCount = new ASN1Integer( iterationCount );
  }

  public int getIterationCount()
  {
    return iterationCount.toBigInteger().intValue();
  }
  
  public byte[] getSalt()
  {
    return salt.toByteArray();
  }

  
  public void decodeContents( ASN1InputStream es ) throws CertificateParsingException
  {
    salt.decode( es );
    iterationCount.decode( es );
    if( salt.actualLength() != 8 )
      throw new CertificateParsingException( Resources.getMessage( "221" ) );
  }

  public void encodeContents( ASN1OutputStream er ) throws CertificateEncodingException
  {
    if ( salt.actualLength() != 8 )
      throw new CertificateEncodingException( Resources.getMessage( "221" ) );
    salt.encode(er);
    iterationCount.encode(er);
  }

}
