// Stand-in for the SNMP toolkit's SnmpBitstring: a BITSTRING value kept as its octets.
package com.adventnet.snmp.snmp2;

public class SnmpBitstring extends SnmpString
{
    public SnmpBitstring(String s)
    {
        super(s);
        Type = (byte)3;
    }

    public String toTagString()
    {
        return "BITSTRING: " + toString();
    }
}
