// Stand-in for the ASN.1 toolkit (com.rsa.asn1), which no registry serves: an OCTET STRING.
package com.rsa.asn1;

public class OctetStringContainer extends ASN1Container {
    public OctetStringContainer(int special, boolean dataPresent, int tag, byte[] data, int offset, int len) {
        super(special, dataPresent, tag);
        setData(data, offset, len);
    }

    int identifier() {
        return 0x04;
    }
}
