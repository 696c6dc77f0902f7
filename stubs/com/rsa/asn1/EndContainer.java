// Stand-in for the ASN.1 toolkit (com.rsa.asn1), which no registry serves:
// the template mark that closes the innermost open SEQUENCE.
package com.rsa.asn1;

public class EndContainer extends ASN1Container {
    public EndContainer() {
        super(0, true, 0);
    }

    int identifier() {
        return -1;
    }
}
