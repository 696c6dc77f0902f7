package com.rsa.certj.cert.attributes;

import com.rsa.asn1.ASN1;
import com.rsa.asn1.ASN1Container;
import com.rsa.asn1.ASN1Template;
import com.rsa.asn1.ASN_Exception;
import com.rsa.asn1.EndContainer;
import com.rsa.asn1.IntegerContainer;
import com.rsa.asn1.SetContainer;
import com.rsa.certj.cert.AttributeException;

import java.io.Serializable;

/**
 * CRS PKIStatus Attribute.
 * Implementation of an attribute that
 * has <EM>int</EM> value.
 * 
 *
 * @see java.io.Serializable
 *
 * @see AttributeValue
 *
 * @see CertificateInfo
 *
 * @see CertificateRequest
 */
public class VeriSignCRSPKIStatus extends X501Attribute
                                 implements Cloneable, Serializable
{
  /**
   * Holds -1 while the attribute is empty; every encode, clone and getter path treats -1 as "no
   * value".
   */
  private int status;                /* Int value */

  /**
   * Built by derEncodeValueInit and reused by derEncodeValue; reset and derEncodeValueInit set it
   * to null so the value and the encoding stay in step.
   */
  ASN1Template asn1TemplateValue; /* For encoding value */

  /**
   * Constructs a <code>VeriSignCRSPKIStatus</code> object.
   */
  public VeriSignCRSPKIStatus() {
    super();
    status = -1;
    attributeTypeFlag = 7;
    // The OID is copied into a fresh array so that changes to this instance's OID never touch the
    // shared OID_LIST entry.
    theOID = new byte[OID_LIST[7].length];
    System.arraycopy(OID_LIST[7], 0, theOID, 0, 
                     theOID.length);
    attributeTypeString = "VeriSignCRSPKIStatus";
  }

  /**
   * Constructs a <code>VeriSignCRSPKIStatus</code> object that has the 
   * specified <EM>int</EM> value.
   *
   * @param status  The value of the attribute
   * @see #setPKIStatus  setPKIStatus()
   */
  public VeriSignCRSPKIStatus(int status) {
    super();
    attributeTypeFlag = 7;
    theOID = new byte[OID_LIST[7].length];
    System.arraycopy(OID_LIST[7], 0, theOID, 0, 
                     theOID.length);
    // The value is stored as given here, without the non-negative filter that setPKIStatus
    // applies.
    this.status = status;
    attributeTypeString = "VeriSignCRSPKIStatus";
  }

  /**
   * BER decodes the <EM>int</EM> value of the attribute. 
   *
   * @param encoding      The BER-encoded <EM>int</EM> value of 
   *                      the attribute
   *
   * @param nStartOffset  The byte in <EM>encoding</EM>
   *                      at which the encoding begins
   * @exception AttributeException  If the encoding is null<BR>
   *                                If an error occurs during decoding
   * @see #derEncodeValue(byte[], int) derEncodeValue()
   */
  protected void decodeValue(byte[] encoding, int nStartOffset)   
                                            throws AttributeException {
    if (encoding == null)
      throw new AttributeException("Encoding is null.");

    // Clears the old value first, so a decode that throws leaves the object empty rather than
    // holding the previous status.
    reset();
    try {
      // The container order (SET, INTEGER, end marker) must match the layout that
      // derEncodeValueInit writes.
      SetContainer setC = new SetContainer(0, true, 0);
      EndContainer eC = new EndContainer();
      IntegerContainer infoC = new IntegerContainer(0,
                              true, 0, null,
                              0,
                              0,
                              true);
      ASN1.berDecode(encoding, nStartOffset,
                             new ASN1Container[] { setC,
                                                   infoC,
                                                   eC} );
      status = infoC.getValueAsInt(); 
    }
    catch (ASN_Exception ae) {
      throw new AttributeException("Could not BER decode " +
                                   "VeriSignCRSPKIStatus."); 
    }
  }

  /**
   * Sets the PKIStatus value of this <code>VeriSignCRSPKIStatus</code> object.
   * Negative values leave the object empty.
   * 
   * @param status indicates the status of the request
   */
  public void setPKIStatus(int status) {
    reset();
    // A negative argument leaves status at -1 from reset, so the object stays empty.
    if(status >= 0) {
      this.status = status;
    }
  }

  /**
   * Gets the PKIStatus value of this <code>VeriSignCRSPKIStatus</code> object.
   * 
   * @return int value of the PKIStatus object, or -1 if not set
   */
  public int getPKIStatus() {
    return status;
  }

  /**
   * Performs DER encoding of the <EM>status</EM> field 
   * of this <code>VeriSignCRSPKIStatus</code> object.
   * The <EM>int</EM> value is encoded inside a SET.
   *
   * @return The length of the DER-encoded <EM>int</EM> value,
   *         and 0 if the object's value is empty
   *         or if the encoding cannot be done.
   * 
   * @see #derEncodeValue(byte[], int) derEncodeValue()
   * @see #getEncodedValue() getEncodedValue()
   */
  protected int derEncodeValueInit() {
    // Drops any earlier template first, so an empty value or a failed init never leaves an old
    // encoding behind.
    asn1TemplateValue = null;

    // An empty value returns 0, and derEncodeValue also writes nothing when this is 0.
    if (status == -1)
      return 0;

    ASN1Container[] containerList = null; /* Work array */
    SetContainer setC = new SetContainer(0, true, 0);
    IntegerContainer infoC = 
                        new IntegerContainer(0, true,
                                             0, status);
    EndContainer eC = new EndContainer();
    containerList = new ASN1Container[] { setC,
                                           infoC,
                                           eC };

    // For example, a status of 0 gives SET { INTEGER 0 }, which is 31 03 02 01 00, a length of 5;
    // zero is a real value and not empty.
    asn1TemplateValue = new ASN1Template(containerList);
    try {
      return asn1TemplateValue.derEncodeInit();
    }
    catch (ASN_Exception ae) {
    }
    // An ASN_Exception from derEncodeInit is reported only as a length of 0.
    return 0;
  }

  /**
   * Writes the DER-encoded <EM>status</EM> field 
   * of this <code>VeriSignCRSPKIStatus</code> object 
   * to the specified byte array,
   * starting at the specified offset.
   * If 
   * {@link #derEncodeValueInit() derEncodeValueInit()} 
   * has not been called yet, it is called first.
   * 
   * @param dst           The destination byte array
   * @param nStartOffset  The byte in <EM>dst</EM>
   *                      at which to begin placing the DER-encoded
   *                      <EM>int</EM> value
   *
   * @return The length of the DER-encoded <EM>int</EM> field,
   *         or 0 if an error occurs
   * 
   * @see #derEncodeValueInit() derEncodeValueInit()
   */
  protected int derEncodeValue(byte[] dst, int nStartOffset) {

    if (dst == null)
      return 0;

    // Builds the template on demand, so callers may skip derEncodeValueInit; a result of 0 means
    // nothing was written to dst.
    if (asn1TemplateValue == null) {
      if (derEncodeValueInit() == 0)
        return 0;
    }

    int writeOffset = 0;    /* This starts out at zero */

    int encodedLength = 0;  /* To check what was written */

    try {
      encodedLength = asn1TemplateValue.derEncode(dst, nStartOffset);
    } catch (ASN_Exception ae) {
      asn1Template = null;
      return 0;
    }
    
    asn1Template = null;
    return encodedLength;
  }

  /**
   * Clones this <code>VeriSignCRSPKIStatus</code> object.
   *
   * @exception java.lang.CloneNotSupportedException  If this object
   *                           cannot be cloned
   */
  public Object clone() throws CloneNotSupportedException {
    // Starts from a fresh empty instance so the copy gets its own OID array and no encoding
    // template.
    VeriSignCRSPKIStatus newValue = new VeriSignCRSPKIStatus();
    if(status != -1) {
      newValue.status = status;
    }
    // Copies the state held by the base attribute, which is separate from the int value.
    super.copyValues(newValue);
    return newValue;
  }

  /**
   * Determines if a given object is equal 
   * to this <code>VeriSignCRSPKIStatus</code> object.
   * Two <code>VeriSignCRSPKIStatus</code> objects are
   * equal, if their type is the same and the values are equal.
   *
   * @param other  The <code>VeriSignCRSPKIStatus</code> object 
   *               being compared to this
   *               <code>VeriSignCRSPKIStatus</code>
   * @return <code>true</code> if the objects are equal 
   *         or <code>false</code> if the objects are not equal
   */
  public boolean equals(Object other) {
    if(other == null || !(other instanceof VeriSignCRSPKIStatus)) {
      return false;
    }

    VeriSignCRSPKIStatus otherAttr = (VeriSignCRSPKIStatus)other;
    // Only the int value is compared, so two empty attributes (both -1) are equal.
    if (otherAttr.status != this.status) {
      return false;
    }
    return true;
  }

  /**
   * Resets the <code>VeriSignCRSPKIStatus</code> object value
   * and the DER-initialized values for that object.
   */
  protected void reset() {
    super.reset();
    status = -1;
    // Forces the next encode to rebuild the template from the current status.
    asn1TemplateValue = null;
  }
}
