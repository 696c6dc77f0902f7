/*
 * Holds a recipient nonce as an X.501 attribute value, read from and written to a BER/DER SET
 * holding one OCTET STRING. Decoding and the setter both clear earlier state with reset, then keep
 * their own copy of the bytes, and the getter hands out a copy. Encoding takes two steps:
 * derEncodeValueInit builds the template and returns the encoded length, then derEncodeValue
 * writes the bytes. If the template was never built, derEncodeValue builds it first. The nonce and
 * the cached template are the shared state, and reset clears both.
 */
package com.rsa.certj.cert.attributes;

import com.rsa.asn1.ASN1;
import com.rsa.asn1.ASN1Container;
import com.rsa.asn1.ASN1Template;
import com.rsa.asn1.ASN_Exception;
import com.rsa.asn1.EndContainer;
import com.rsa.asn1.OctetStringContainer;
import com.rsa.asn1.SetContainer;
import com.rsa.certj.CertJUtils;
import com.rsa.certj.cert.AttributeException;

import java.io.Serializable;

public class VeriSignCRSRecipientNonce extends X501Attribute implements Cloneable, Serializable {

    /**
     * Built by derEncodeValueInit and reused by derEncodeValue; null means it must be rebuilt.
     */
    ASN1Template asn1TemplateValue;
    /**
     * Stays null when no bytes were given or the decoded octet string was empty.
     */
    private byte nonce[];

    public VeriSignCRSRecipientNonce() {
        super.attributeTypeFlag = 10;
        // Copies entry 10 of the shared table, so later changes to theOID leave the table
        // unchanged.
        super.theOID = new byte[X501Attribute.OID_LIST[super.attributeTypeFlag].length];
        System.arraycopy(X501Attribute.OID_LIST[super.attributeTypeFlag], 0, super.theOID, 0, super.theOID.length);
        super.attributeTypeString = "VeriSignCRSRecipientNonce";
    }

    public VeriSignCRSRecipientNonce(byte nonce[], int offset, int length) {
        super.attributeTypeFlag = 10;
        super.theOID = new byte[X501Attribute.OID_LIST[super.attributeTypeFlag].length];
        System.arraycopy(X501Attribute.OID_LIST[super.attributeTypeFlag], 0, super.theOID, 0, super.theOID.length);
        // A null array or a length of 0 leaves nonce null; for example (buf, 4, 8) copies buf[4]
        // through buf[11].
        if (nonce != null && length != 0) {
            this.nonce = new byte[length];
            System.arraycopy(nonce, offset, this.nonce, 0, length);
            super.attributeTypeString = "VeriSignCRSRecipientNonce";
        }
    }

    protected void decodeValue(byte berEncoded[], int encodedOffset)
            throws AttributeException {

        if (berEncoded == null)
            throw new AttributeException("Encoding is null.");
        // Clearing first means a failed decode leaves no stale nonce behind.
        reset();
        try {
            SetContainer set = new SetContainer(0, true, 0);
            EndContainer end = new EndContainer();
            OctetStringContainer octetString = new OctetStringContainer(0, true, 0, null, 0, 0);
            // The order of containers makes the decoder expect a SET that wraps exactly one OCTET
            // STRING.
            ASN1Container template[] = {set, octetString, end};
            ASN1.berDecode(berEncoded, encodedOffset, template);
            
            if (octetString.dataLen > 0) {
                nonce = new byte[octetString.dataLen];
                System.arraycopy(octetString.data, octetString.dataOffset, nonce, 0, octetString.dataLen);
            }
        } catch (ASN_Exception e) {
            throw new AttributeException("Could not BER decode VeriSignCRSRecipientNonce.");
        }
    }
    
    public void setRecipientNonce(byte nonce[], int offset, int length) {

        // This also drops the cached template, so the next encode reflects the new bytes.
        reset();
        if (nonce != null && length != 0) {
            this.nonce = new byte[length];
            System.arraycopy(nonce, offset, this.nonce, 0, length);
        }
    }

    public byte[] getRecipientNonce() {

        try {
            // Returns a copy, so callers cannot change the stored nonce.
            return this.nonce == null ? null : (byte[]) this.nonce.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
    
    protected int derEncodeValueInit() {

        int octetStringLength = 0;
        asn1TemplateValue = null;
        // A null nonce is encoded as an empty OCTET STRING of length 0.
        if (nonce != null)
            octetStringLength = nonce.length;
        
        SetContainer set = new SetContainer(0, true, 0);
        OctetStringContainer nonceVal = new OctetStringContainer(0, true, 0, nonce, 0, octetStringLength);
        EndContainer end = new EndContainer();
        
        ASN1Container templateArray[] = {set, nonceVal, end};
        asn1TemplateValue = new ASN1Template(templateArray);
        
        try {
            int finalLength = 0;
            // The returned length lets the caller size the output buffer; an ASN.1 error gives 0
            // instead.
            finalLength = asn1TemplateValue.derEncodeInit();
            return finalLength;
        } catch (ASN_Exception e) {
            return 0;
        }
    }

    protected int derEncodeValue(byte encoding[], int offset) {
    
        if (encoding == null)
            return 0;
        
        if (asn1TemplateValue == null) {
            // A result of 0 from building the template is treated as nothing to encode.
            if (derEncodeValueInit() == 0)
                return 0;
        }
        int encoded = 0;
        try {
            encoded = asn1TemplateValue.derEncode(encoding, offset);
            asn1Template = null;
        } catch (ASN_Exception ae) {
            asn1Template = null;
            return 0;
        }
        return encoded;
    }
    
    public Object clone() throws CloneNotSupportedException {

        // The no-argument constructor sets the OID and type string; the nonce is then copied in
        // full rather than shared.
        VeriSignCRSRecipientNonce newAttValue = new VeriSignCRSRecipientNonce();
        if (this.nonce != null) {
            newAttValue.nonce = (byte[]) this.nonce.clone();
        }

        super.copyValues(newAttValue);
        return newAttValue;
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof VeriSignCRSRecipientNonce)) {
            return false;
        }
        VeriSignCRSRecipientNonce other = (VeriSignCRSRecipientNonce) o;
        // Only the nonce bytes are compared here; no base-class fields take part in equality.
        if (!CertJUtils.byteArraysEqual(other.nonce, this.nonce)) {            
            return false;
        }
        return true;
    }

    protected void reset() {

        // The base-class state is cleared before this class's own fields.
        super.reset();
        nonce = null;
        asn1TemplateValue = null;
    }
    
    /**
     * At the call site T is inferred as an unchecked type and the cast is erased, so any throwable
     * propagates unchanged without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
