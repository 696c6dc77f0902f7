// Stand-in for the ASN.1 toolkit (com.rsa.asn1), which no registry serves:
// a SEQUENCE; the template entries up to the matching EndContainer are its elements.
package com.rsa.asn1;

public class SequenceContainer extends ASN1Container {
    public SequenceContainer(int special, boolean dataPresent, int tag) {
        super(special, dataPresent, tag);
    }

    int identifier() {
        return 0x30;
    }
}
