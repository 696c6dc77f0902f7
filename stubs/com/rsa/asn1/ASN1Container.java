// Stand-in for the ASN.1 toolkit (com.rsa.asn1), which no registry serves:
// one element of a template that ASN1 encodes or fills. special 0x10000 marks it OPTIONAL;
// data/dataOffset/dataLen hold its contents (after a decode they point into the decoded bytes).
package com.rsa.asn1;

public abstract class ASN1Container {
    static final int OPTIONAL = 0x10000;

    public boolean dataPresent;
    public byte[] data;
    public int dataOffset;
    public int dataLen;
    protected int special;
    protected int tag;

    protected ASN1Container(int special, boolean dataPresent, int tag) {
        this.special = special;
        this.dataPresent = dataPresent;
        this.tag = tag;
    }

    protected void setData(byte[] data, int offset, int len) {
        this.data = data;
        this.dataOffset = offset;
        this.dataLen = data == null ? 0 : len;
    }

    boolean isOptional() {
        return (special & OPTIONAL) != 0;
    }

    /** The identifier octet of the element (universal class). */
    abstract int identifier();

    /** The content octets to encode. */
    byte[] contents() throws ASN_Exception {
        byte[] out = new byte[dataLen];
        if (data != null) System.arraycopy(data, dataOffset, out, 0, dataLen);
        return out;
    }

    /** Takes the content octets found by a decode. */
    void decoded(byte[] ber, int offset, int len) throws ASN_Exception {
        setData(ber, offset, len);
    }
}
