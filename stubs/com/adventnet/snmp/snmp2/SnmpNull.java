// Stand-in for the SNMP toolkit's SnmpNull: the NULL value (also noSuchObject and friends in v2 answers).
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Null;

public class SnmpNull extends SnmpVar
{
    public SnmpNull()
    {
        Type = (byte)5;
    }

    /** A v2 exception value: 0x80 noSuchObject, 0x81 noSuchInstance, 0x82 endOfMibView. */
    public SnmpNull(byte error)
    {
        this();
        varbindErrorVal = error;
    }

    public Object toValue()
    {
        return null;
    }

    public Object getVarObject()
    {
        return null;
    }

    public String toString()
    {
        return "NULL";
    }

    public String toTagString()
    {
        return "NULL";
    }

    public byte[] toBytes()
    {
        return new byte[0];
    }

    int encode(byte[] destAry, int index)
    {
        return ASNTypes.encodeVariable(destAry, index, new Null());
    }
}
