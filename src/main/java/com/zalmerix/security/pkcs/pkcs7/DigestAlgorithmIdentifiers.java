package com.zalmerix.security.pkcs.pkcs7;

import com.zalmerix.security.asn1.ASN1SetOf;
import com.zalmerix.security.pkix.AlgorithmIdentifier;

/**
 * Helper class for ASN1 encoding and decoding of PKCS#7.
 */
public class DigestAlgorithmIdentifiers extends ASN1SetOf
{
  /**
   * Creates a DigestAlgorithmIdentifiers instance.
   */
  public DigestAlgorithmIdentifiers()
  {
    super( new AlgorithmIdentifier() );    
  }
}
