// Stand-in for the SNMP toolkit's SnmpCounter64: a Counter64 value held as {low word, high word}.
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Counter64;

public class SnmpCounter64 extends SnmpVar
{
    long[] value;

    public SnmpCounter64(long[] val)
    {
        value = val;
        Type = (byte)70;
    }

    public SnmpCounter64(long val)
    {
        this(new long[] {val & 0xffffffffL, val >>> 32});
    }

    long longValue()
    {
        return (value[1] << 32) | (value[0] & 0xffffffffL);
    }

    public Object toValue()
    {
        return value;
    }

    public Object getVarObject()
    {
        return new Long(longValue());
    }

    public String toString()
    {
        return Long.toUnsignedString(longValue());
    }

    public String toTagString()
    {
        return "COUNTER64: " + toString();
    }

    public byte[] toBytes()
    {
        long v = longValue();
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--, v >>>= 8) b[i] = (byte)v;
        return b;
    }

    int encode(byte[] destAry, int index)
    {
        return ASNTypes.encodeVariable(destAry, index, new Counter64(longValue()));
    }
}
