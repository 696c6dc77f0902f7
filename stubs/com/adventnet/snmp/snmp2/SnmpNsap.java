// Stand-in for the SNMP toolkit's SnmpNsap: a NSAP value kept as its octets.
package com.adventnet.snmp.snmp2;

public class SnmpNsap extends SnmpString
{
    public SnmpNsap(String s)
    {
        super(s);
        Type = (byte)69;
    }

    public String toTagString()
    {
        return "NSAP: " + toString();
    }
}
