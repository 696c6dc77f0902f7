// Stand-in for the SNMP toolkit's SnmpCounter: a Counter32 value.
package com.adventnet.snmp.snmp2;

public class SnmpCounter extends SnmpUnsignedInt
{
    public SnmpCounter(long val)
    {
        super(val);
        Type = (byte)65;
    }

    public SnmpCounter(Long val)
    {
        this(val.longValue());
    }

    public String toTagString()
    {
        return "COUNTER: " + toString();
    }

    int encode(byte[] destAry, int index)
    {
        return ASNTypes.encodeUInt(destAry, index, (int)value, 65);
    }
}
