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
 * CRS MessageType Attribute.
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
public class VeriSignCRSMessageType extends X501Attribute
                                 implements Cloneable, Serializable
{
  /**
   * Holds -1 while the attribute is empty; every encode, clone and getter path treats -1 as "no
   * value".
   */
  private int type;                /* Int value */

  /**
   * Built by derEncodeValueInit and reused by derEncodeValue; reset and derEncodeValueInit set it
   * to null so the value and the encoding stay in step.
   */
  private ASN1Template asn1TemplateValue; /* For encoding value */


  /**
   * Constructs a <code>VeriSignCRSMessageType</code> object.
   */
  public VeriSignCRSMessageType() {
    super();
    type = -1;
    attributeTypeFlag = 6;
    // The OID is copied into a fresh array so that changes to this instance's OID never touch the
    // shared OID_LIST entry.
    theOID = new byte[OID_LIST[6].length];
    System.arraycopy(OID_LIST[6], 0, theOID, 0, 
                     theOID.length);
    attributeTypeString = "VeriSignCRSMessageType";
  }

  /**
   * Constructs a <code>VeriSignCRSMessageType</code> object that has the 
   * specified <EM>int</EM> value.
   *
   * @param type    The value of the attribute
   * @see #setMessageType  setMessageType()
   */
  public VeriSignCRSMessageType(int type) {
    super();
    attributeTypeFlag = 6;
    theOID = new byte[OID_LIST[6].length];
    System.arraycopy(OID_LIST[6], 0, theOID, 0, 
                     theOID.length);
    // The value is stored as given here, without the non-negative filter that setMessageType
    // applies.
    this.type = type;
    attributeTypeString = "VeriSignCRSMessageType";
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
    // holding the previous type.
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
      type = infoC.getValueAsInt(); 
    }
    catch (ASN_Exception ae) {
      throw new AttributeException("Could not BER decode " +
                                   "VeriSignCRSMessageType."); 
    }
  }

  /**
   * Sets the messageType value of this <code>VeriSignCRSMessageType</code>object.
   * Negative values leave the object empty.
   * 
   * @param type specifies the type of CRS request
   */
  public void setMessageType(int type) {
    reset();
    // A negative argument leaves type at -1 from reset, so the object stays empty.
    if(type >= 0) {
      this.type = type;
    }
  }

  /**
   * Gets the messageType value of this 
   * <code>VeriSignCRSMessageType</code> object.
   * 
   * @return int value of the MessageType object, or -1 if not set
   */
  public int getMessageType() {
    return type;
  }

  /**
   * Performs DER encoding of the <EM>type</EM> field 
   * of this <code>VeriSignCRSMessageType</code> object.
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
    if (type == -1)
      return 0;

    ASN1Container[] containerList = null; /* Work array */
    SetContainer setC = new SetContainer(0, true, 0);
    IntegerContainer infoC = 
                        new IntegerContainer(0, true,
                                             0, type);
    EndContainer eC = new EndContainer();
    containerList = new ASN1Container[] { setC,
                                           infoC,
                                           eC };

    // For example, a type of 3 gives SET { INTEGER 3 }, which is 31 03 02 01 03, a length of 5.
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
   * Writes the DER-encoded <EM>type</EM> field 
   * of this <code>VeriSignCRSMessageType</code> object 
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
   * Clones this <code>VeriSignCRSMessageType</code> object.
   *
   * @exception java.lang.CloneNotSupportedException  If this object
   *                           cannot be cloned
   */
  public Object clone() throws CloneNotSupportedException {
    // Starts from a fresh empty instance so the copy gets its own OID array and no encoding
    // template.
    VeriSignCRSMessageType newValue = new VeriSignCRSMessageType();
    if(type != -1) {
      newValue.type = type;
    }
    // Copies the state held by the base attribute, which is separate from the int value.
    super.copyValues(newValue);
    return newValue;
  }

  /**
   * Determines if a given object is equal 
   * to this <code>VeriSignCRSMessageType</code> object.
   * Two <code>VeriSignCRSMessageType</code> objects are
   * equal, if their type is the same and the values are equal.
   *
   * @param other  The <code>VeriSignCRSMessageType</code> object 
   *               being compared to this
   *               <code>VeriSignCRSMessageType</code>
   * @return <code>true</code> if the objects are equal 
   *         or <code>false</code> if the objects are not equal
   */
  public boolean equals(Object other) {
    if(other == null || !(other instanceof VeriSignCRSMessageType)) {
      return false;
    }

    VeriSignCRSMessageType otherAttr = (VeriSignCRSMessageType)other;
    // Only the int value is compared, so two empty attributes (both -1) are equal.
    if (otherAttr.type != this.type) {
      return false;
    }
    return true;
  }

  /**
   * Resets the <code>VeriSignCRSMessageType</code> object value
   * and the DER-initialized values for that object.
   */
  protected void reset() {
    super.reset();
    type = -1;
    // Forces the next encode to rebuild the template from the current type.
    asn1TemplateValue = null;
  }
}
