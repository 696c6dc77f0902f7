// Stand-in for the SNMP toolkit's SnmpOpaque: a OPAQUE value kept as its octets.
package com.adventnet.snmp.snmp2;

public class SnmpOpaque extends SnmpString
{
    public SnmpOpaque(String s)
    {
        super(s);
        Type = (byte)68;
    }

    public String toTagString()
    {
        return "OPAQUE: " + toString();
    }
}
