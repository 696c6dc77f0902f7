// Stand-in for the ASN.1 toolkit (COM.rsa.asn1), which no registry serves: a BIT STRING of
// bitCount bits; data/dataOffset/dataLen hold its bytes without the unused-bits octet.
package COM.rsa.asn1;

public class BitStringContainer extends ASN1Container {
    public int bitCount;

    public BitStringContainer(int special, boolean dataPresent, int tag, byte[] data, int offset, int len,
                              int bitCount, int type) {
        super(special, dataPresent, tag);
        setData(data, offset, len);
        this.bitCount = bitCount;
    }

    int identifier() {
        return 0x03;
    }

    byte[] contents() throws ASN_Exception {
        int unused = dataLen * 8 - bitCount;
        if (unused < 0 || unused > 7) throw new ASN_Exception("Bad BIT STRING length.");
        byte[] out = new byte[dataLen + 1];
        out[0] = (byte) unused;
        if (data != null) System.arraycopy(data, dataOffset, out, 1, dataLen);
        return out;
    }

    void decoded(byte[] ber, int offset, int len) throws ASN_Exception {
        if (len < 1 || (ber[offset] & 0xff) > 7) throw new ASN_Exception("Bad BIT STRING.");
        setData(ber, offset + 1, len - 1);
        bitCount = (len - 1) * 8 - ber[offset];
    }
}
