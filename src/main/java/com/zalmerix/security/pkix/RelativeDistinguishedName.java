package com.zalmerix.security.pkix;

import com.zalmerix.security.asn1.ASN1SetOf;

/**
 * RelativeDistinguishedName implements RFC 2459
 * RelativeDistinguishedName. It contains a set of X.501 attribute type and
 * value assertions that can be used to uniquely identify an object.
 * The following example shows the Abstract Syntax Notation (ASN.1) syntax:<BR>
 * Name ::= CHOICE { RDNSequence }<BR>
 * RDNSequence ::= SEQUENCE OF RelativeDistinguishedName<BR>
 * RelativeDistinguishedName ::= SET OF AttributeTypeAndValue<BR>
 * AttributeTypeAndValue ::= SEQUENCE {<BR>
 *   type     OBJECT IDENTIFIER,<BR>
 *   value    ANY }<BR>
 */
public class RelativeDistinguishedName extends ASN1SetOf {

    /**
     * Creates an empty RelativeDistinguishedName object.
     */
    public RelativeDistinguishedName() {
        // The empty AttributeTypeAndValue acts as the element template passed to the set-of base
        // class.
        super(new AttributeTypeAndValue());
    }

    /**
     * Creates a RelativeDistinguishedName object from the passed in
     * key:value pair string.
     * 
     * @param key The key as a String.
     * @param value The value as a String.
     */
    public RelativeDistinguishedName(String key, String value) {
        this();
        AttributeTypeAndValue av = new AttributeTypeAndValue(key, value);
        addItem(av);
    }

    /**
     * Returns a string representation of this RelativeDistinguishedName in
     * RFC 1779 format.
     * 
     * @return String representation in RFC 1779 format.
     */
    public String toString() {
        // Multi-valued RDN members are joined with " + ", matching the '+' separator the
        // RDNSequence parser accepts.
        int len = size();
        StringBuffer buf = new StringBuffer(20 * len);
        for (int i = 0; i < len; i++) {
            buf.append(getItem(i).toString()).append(" + ");
        }
        // Removes the final " + "; an empty RDN gives an empty string.
        if (buf.length() > 0)
            buf.setLength(buf.length() - 3);
        return buf.toString();
    }

}
