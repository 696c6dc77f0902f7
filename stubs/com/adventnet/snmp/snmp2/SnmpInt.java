// Stand-in for the SNMP toolkit's SnmpInt: an INTEGER value, BER through SNMP4J.
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Integer32;

public class SnmpInt extends SnmpVar
{
    int value;

    public SnmpInt(int i)
    {
        value = i;
        Type = (byte)2;
    }

    public SnmpInt(Integer i)
    {
        this(i.intValue());
    }

    public SnmpInt(long l)
    {
        this((int)l);
    }

    public int intValue()
    {
        return value;
    }

    public Object toValue()
    {
        return new Integer(value);
    }

    public Object getVarObject()
    {
        return new Integer(value);
    }

    public String toString()
    {
        return Integer.toString(value);
    }

    public String toTagString()
    {
        return "INTEGER: " + value;
    }

    public byte[] toBytes()
    {
        return new byte[] {(byte)(value >> 24), (byte)(value >> 16), (byte)(value >> 8), (byte)value};
    }

    int encode(byte[] destAry, int index)
    {
        return ASNTypes.encodeVariable(destAry, index, new Integer32(value));
    }
}
