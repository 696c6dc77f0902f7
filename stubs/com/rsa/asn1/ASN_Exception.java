// Stand-in for the ASN.1 toolkit (com.rsa.asn1), which no registry serves:
// the error thrown when a template can't be encoded or the bytes don't match it.
package com.rsa.asn1;

public class ASN_Exception extends Exception {
    public ASN_Exception(String message) {
        super(message);
    }
}
