// Stand-in for the SNMP toolkit's ASNTypes: BER encoding for the value classes, done by SNMP4J.
// As in the toolkit, a message is encoded from its end backward: each method writes its bytes so
// that they end just before index and returns the index where they start.
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.snmp4j.asn1.BER;
import org.snmp4j.asn1.BEROutputStream;

class ASNTypes
{
    static int encodeUInt(byte[] destAry, int index, int value, int tag)
    {
        try {
            BEROutputStream out = new BEROutputStream(ByteBuffer.allocate(16));
            BER.encodeUnsignedInteger(out, (byte)tag, value & 0xffffffffL);
            return copy(out, destAry, index);
        } catch (IOException e) {
            throw new ArrayIndexOutOfBoundsException(e.getMessage());
        }
    }

    static int encodeNull(byte[] destAry, int index, int tag)
    {
        destAry[index - 2] = (byte)tag;
        destAry[index - 1] = 0;
        return index - 2;
    }

    /** The header of a constructed value whose length bytes already stand at index. */
    static int encodeSequence(byte[] destAry, int index, int length, int tag)
    {
        try {
            BEROutputStream out = new BEROutputStream(ByteBuffer.allocate(8));
            BER.encodeHeader(out, tag, length);
            return copy(out, destAry, index);
        } catch (IOException e) {
            throw new ArrayIndexOutOfBoundsException(e.getMessage());
        }
    }

    static int encodeVariable(byte[] destAry, int index, org.snmp4j.smi.Variable v)
    {
        try {
            BEROutputStream out = new BEROutputStream(ByteBuffer.allocate(v.getBERLength()));
            v.encodeBER(out);
            return copy(out, destAry, index);
        } catch (IOException e) {
            throw new ArrayIndexOutOfBoundsException(e.getMessage());
        }
    }

    private static int copy(BEROutputStream out, byte[] destAry, int index)
    {
        ByteBuffer buf = out.rewind();
        int len = buf.limit();
        buf.get(destAry, index - len, len);
        return index - len;
    }
}
