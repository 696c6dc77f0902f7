// Stand-in for the ASN.1 toolkit (COM.rsa.asn1), which no registry serves: an INTEGER, given as
// an int or as big-endian bytes (unsigned: a magnitude, encoded positive); a decode leaves the
// content octets as they are.
package COM.rsa.asn1;

import java.math.BigInteger;

public class IntegerContainer extends ASN1Container {
    private final boolean unsigned;

    public IntegerContainer(int special, boolean dataPresent, int tag, int value) {
        super(special, dataPresent, tag);
        byte[] v = BigInteger.valueOf(value).toByteArray();
        setData(v, 0, v.length);
        unsigned = false;
    }

    public IntegerContainer(int special, boolean dataPresent, int tag, byte[] data, int offset, int len,
                            boolean unsigned) {
        super(special, dataPresent, tag);
        setData(data, offset, len);
        this.unsigned = unsigned;
    }

    int identifier() {
        return 0x02;
    }

    byte[] contents() throws ASN_Exception {
        byte[] raw = super.contents();
        if (raw.length == 0) throw new ASN_Exception("Empty INTEGER.");
        return (unsigned ? new BigInteger(1, raw) : new BigInteger(raw)).toByteArray();
    }
}
