package com.rsa.certj.cert.extensions;

import com.rsa.asn1.ASN1;
import com.rsa.asn1.ASN1Container;
import com.rsa.asn1.ASN1Template;
import com.rsa.asn1.ASN_Exception;
import com.rsa.asn1.CharacterStringContainer;
import com.rsa.asn1.IA5StringContainer;
import com.rsa.certj.cert.CertExtension;
import com.rsa.certj.cert.CertificateException;

import java.io.Serializable;

/**
 *  Class that provides the high-level API for VeriSign Netscape inbox v2 extensions.
 *  All reference to such netscape ext implementation should be done through this class.
 *  
 */
public class VeriSignNetscapeInBoxV2
    extends X509V3Extension
    implements Cloneable, Serializable, CertExtension {

    /**
     * Holds the inbox text. It stays null until a non-null string is set or an encoding is
     * decoded.
     */
    private String value;

    /**
     * Storage for inbox in ASN.1 format
     */
    ASN1Template asn1TemplateValue;

    /**
     *  Constructor
     */
    public VeriSignNetscapeInBoxV2() {
        super();

        // Type flag 112 and the special OID identify this extension. The V1 class uses 111 and its
        // own OID.
        extensionTypeFlag = 112;
        // Always false. The two-argument constructor also ignores its critExt argument.
        criticality = false;
        setSpecialOID(VERISIGN_NETSCAPE_INBOX_V2_OID);
        extensionTypeString = "VeriSignNetscapeInBoxV2";
    }

    /**
     *  Constructor
     *  @param value character string
     *  @param critExt ignored; this extension is never marked critical
     */
    public VeriSignNetscapeInBoxV2(String value, boolean critExt) {
        // Uses the same identity settings as the no-argument constructor, so both forms encode
        // alike.
        extensionTypeFlag = 112;
        setSpecialOID(VERISIGN_NETSCAPE_INBOX_V2_OID);
        criticality = false;

        // A null value is ignored, which leaves the field null.
        if (value != null) {
            this.value = value;
        }

        extensionTypeString = "VeriSignNetscapeInBoxV2";

    }

    /**
     * Set inbox for VeriSign NetscapeInBox v2
     *
     * @param value  character string of value of netscape inbox v2 ext
     */
    public void setNetscapeInBox(String value) {
        // Null is ignored, so this cannot clear an existing value. Only reset() sets it back to
        // null.
        if (value != null) {
            this.value = value;
        }
    }

    /**
     * Get the inbox string in this CertExtension object.
     *
     * @return inboc string
     */
    public String getNetscapeInBox() {
        return this.value;
    }
    /**
     * Decodes the value of the Inbox ext. Expected behavior
     * is to decode the raw ASN.1 byte array encoding that follows
     * the common extension portion of a certificate and set to data members
     * of this extension. Parsing of common portion is
     * already done in the X509V3Extension constructor.
     *
     * @param  encoding    Byte encoding to decompose to data members.
     * @param  encodingOff Offset within encoding to start the decoding from.
     * @exception CertificateException Error occurs during decoding Inbox ext.
     */
    protected void decodeValue(byte[] encoding, int encodingOff)
        throws CertificateException
    {
        // Rejects a missing buffer before the decoder sees it.
        if (encoding == null) {
            throw new CertificateException("Encoding is null.");
        }

        try
        {
            // Decode the IA5String value.
            CharacterStringContainer inbox = new IA5StringContainer(0, true, 0, null, -1, -1); //tag ia5string
            // The decoder fills containers in array order. This single IA5String container is the
            // whole extension value.
            ASN1Container[] ea = new ASN1Container[1];
            ea[0] = inbox;

            // Decode our netscape container
             ASN1.berDecode(encoding, encodingOff, ea);

            // store this netscape value into this ext object.
            this.value = inbox.getValueAsString();
        }
        catch (ASN_Exception e) {
            // Decoding errors are rethrown as CertificateException without the original cause.
            throw new CertificateException("Could not decode VeriSignNetscapeInBoxV2 extension.");
        }
    }

    /**
     * Determines the length in bytes of the encoded value of this
     * extension and allocates necessary structures for a subsequent
     * derEncode() call. Called internally by CertExtension's
     * derEncode(). End users can call this method or derEncode()
     * first to determine the outputLen parameter for derEncode().
     * Since this method assembles most of the template structures for
     * a subsequent call to derEncode(), a call to the latter immediately
     * after this method will take considerably less time.
     *
     * @return Size of the ASN.1 template encoding.
     * @see com.rsa.asn1.ASN1Template
     */
    protected int derEncodeValueInit() {
        try {
            // Built from the current value on each call. A later setNetscapeInBox only reaches the
            // encoding after this runs again.
            IA5StringContainer inbox = new IA5StringContainer(0, true, 0, value, -1, -1);

            ASN1Container ea[] = new ASN1Container[1];
            ea[0] = inbox;

            // Form an ASN.1 template for this object.
            asn1TemplateValue = new ASN1Template(ea);
            return (asn1TemplateValue.derEncodeInit());
        }
        catch (ASN_Exception e) {
            // Zero signals failure, and derEncodeValue treats it that way.
            return 0;
        }
    }

    /**
     * Returns the DER-encoded byte array representing this extension's
     * ASN.1 structure. Called internally by CertExtension's derEncode().
     *
     * @param output Byte buffer for the encoding.
     * @param outputOff Offset within <code>output</code> in which to
     *        start placing the encoding.
     * @return The actual size of the encoded byte array, 0 for error.
     */
    protected int derEncodeValue(byte[] output, int outputOff) {
        // Stays 0 unless the template encodes successfully.
        int rval = 0;

        // A null buffer gives 0, the same result as an encoding error.
        if (output == null) {
            return 0;
        }

        // An existing template is reused as is, so a value changed after it was built is not
        // picked up. A zero from init means failure.
        if ((asn1TemplateValue == null) && (derEncodeValueInit() == 0)) {
            return 0;
        }

        try {
            // Encode this object, and copy data into <output>.
            rval = asn1TemplateValue.derEncode(output, outputOff);

            // get rid of our asn1template for single use production of this ext.
            asn1Template = null;

            return rval;
        }
        catch (ASN_Exception e) {
            asn1Template = null;
            return 0;
        }
    }

    /**
     * Returns a copy of this object.
     *
     * @return A copy of this object.
     * @exception CloneNotSupportedException Clone not supported. 
     */
    public Object clone() throws CloneNotSupportedException {
        // The no-argument constructor already sets the flag, OID and criticality. Only the value
        // and the common fields need copying.
        VeriSignNetscapeInBoxV2 newObj = new VeriSignNetscapeInBoxV2();

        newObj.value= this.value;

        // Clone the ASN.1 stuff
        if (asn1TemplateValue != null)
            newObj.derEncodeValueInit();

        // Copies the common extension fields after the value-specific state is in place.
        super.copyValues(newObj);

        return newObj;
    }


    /**
     * Reset all the inbox values in this extension.
     */
    protected void reset() {
        // Clears the base fields, then the value and cached template, so the next encode rebuilds
        // from scratch.
        super.reset();
        value = null;
        asn1TemplateValue = null;
    }


}
