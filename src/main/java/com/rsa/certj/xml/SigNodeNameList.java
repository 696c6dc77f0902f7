package com.rsa.certj.xml;

/**
 * This class provides the names used in XML Sign/Verify
 * 
 */
public class SigNodeNameList {
  /**
   * defines the name of Signature element
   */
  public static final String SIGNATURE_ELE_NAME = "Signature";

  /**
   * defines the name of SignedInfo element
   */
  public static final String SIGNEDINFO_ELE_NAME = "SignedInfo";

  /**
   * defines the name of SignatureMethod element
   */
  public static final String SIGNATURE_METHOD_ELE_NAME = "SignatureMethod";

  /**
   * defines the name of SignatureValue element
   */
  public static final String SIGNATURE_VALUE_ELE_NAME = "SignatureValue";

  /**
   * defines the name of C14NMethod element
   */
  public static final String C14N_METHOD_ELE_NAME = "CanonicalizationMethod";

  /**
   * defines the name of Reference element
   */
  public static final String REFERENCE_ELE_NAME = "Reference";

  /**
   * defines name of Object element
   */
  public static final String OBJECT_ELE_NAME = "Object";

  /**
   * defines name of SignatureProperties element
   */
  public static final String SIGNATURE_PROPERTIES_ELE_NAME = "SignatureProperties";

  /**
   * defines name of SignatureProperty element
   */
  public static final String SIGNATURE_PROPERTY_ELE_NAME = "SignatureProperty";

  /**
   * define name of Manifest element
   */
  public static final String MANIFEST_ELE_NAME = "Manifest";

  /**
   * define name of DigestMethod element
   */
  public static final String DIGEST_METHOD_ELE_NAME = "DigestMethod";

  /**
   * define name of DigestValue element
   */
  public static final String DIGEST_VALUE_ELE_NAME = "DigestValue";

  /**
   * define name of Transforms element
   */
  public static final String TRANSFORMS_ELE_NAME = "Transforms";

  /**
   * define name of Transform element
   */
  public static final String TRANSFORM_ELE_NAME = "Transform";

  /**
   * define name of KeyInfo element
   */
  public static final String KEYINFO_ELE_NAME = "KeyInfo";

  /**
   * define name of KeyValue element
   */
  public static final String KEYVALUE_ELE_NAME = "KeyValue";

  /**
   * define name of RetrievalMethod element
   */
  public static final String RETRIEVAL_METHOD_ELE_NAME = "RetrievalMethod";

  /**
   * define name of X509Data element
   */
  public static final String X509DATA_ELE_NAME = "X509Data";

  /**
   * define name of X509IssuerSerial element
   */
  public static final String X509ISSUER_SERIAL_ELE_NAME = "X509IssuerSerial";

  /**
   * define name of X509IssuerName element
   */
  public static final String X509ISSUER_NAME_ELE_NAME = "X509IssuerName";

  /**
   * define name of X509SubjectName element
   */
  public static final String X509SUBJECT_NAME_ELE_NAME = "X509SubjectName";

  /**
   * define name of X509SerialNumber element
   */
  public static final String X509SERIAL_NUMBER_ELE_NAME = "X509SerialNumber";

  /**
   * define name of X509SKI element
   */
  public static final String X509SKI_ELE_NAME = "X509SKI";

  /**
   * define name of X509CRL element
   */
  public static final String X509CRL_ELE_NAME = "X509CRL";

  /**
   * define name of X509Certificate element
   */
  public static final String X509CERTIFICATE_ELE_NAME = "X509Certificate";

  /**
   * define name of DSAKeyValue element
   */
  public static final String DSA_KEYVALUE_ELE_NAME = "DSAKeyValue";

  /**
   * define name of RSAKeyValue element
   */
  public static final String RSA_KEYVALUE_ELE_NAME = "RSAKeyValue";

  /**
   * define name of Exponent element
   */
  public static final String EXPONENT_ELE_NAME = "Exponent";

  /**
   * define name of Modulus element
   */
  public static final String MODULUS_ELE_NAME = "Modulus";

  /**
   * define name of XPath element
   */
  public static final String XPATH_ELE_NAME = "XPath";

  /**
   * define name of Id attribute
   */
  public static final String ID_ATTR_NAME = "Id";

  /**
   * define name of Algorithm attribute
   */
  public static final String ALGORITHM_ATTR_NAME = "Algorithm";

  /**
   * define name of URI attribute
   */
  public static final String URI_ATTR_NAME = "URI";

  /**
   * define name of Type attribute
   */
  public static final String TYPE_ATTR_NAME = "Type";

  /**
   * define name of xmlns attribute
   */
  public static final String XMLNS_ATTR_NAME = "xmlns";

  /**
   * define the prefix of namespace declaration attributes
   */
  public static final String XMLNS_PREFIX = "xmlns:";

  /**
   * define name of HMACOutputLength element
   */
  public static final String HMAC_LENGTH_ELE_NAME = "HMACOutputLength";

}
