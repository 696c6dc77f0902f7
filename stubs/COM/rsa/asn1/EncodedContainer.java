// Stand-in for the ASN.1 toolkit (COM.rsa.asn1), which no registry serves:
// an element given by its universal tag (5 for NULL) whose contents are taken as they are.
package COM.rsa.asn1;

public class EncodedContainer extends ASN1Container {
    public EncodedContainer(int special, boolean dataPresent, int tag, byte[] data, int offset, int len) {
        super(special, dataPresent, tag);
        setData(data, offset, len);
    }

    int identifier() {
        return tag;
    }
}
