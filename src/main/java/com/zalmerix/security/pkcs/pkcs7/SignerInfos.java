package com.zalmerix.security.pkcs.pkcs7;

import com.zalmerix.security.asn1.ASN1SetOf;

/**
 * Helper class for ASN1 encoding and decoding of PKCS#7.
 */
public class SignerInfos extends ASN1SetOf
{
  /**
   * Creates a SignerInfos instance.
   */
  public SignerInfos()
  {
    super( null );
  }
}
