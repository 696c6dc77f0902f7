// Stand-in for the SNMP toolkit's SnmpNetworkAddress: the SMIv1 NetworkAddress (an IP address).
package com.adventnet.snmp.snmp2;

public class SnmpNetworkAddress extends SnmpIpAddress
{
    public SnmpNetworkAddress(String s)
    {
        super(s);
    }

    public SnmpNetworkAddress(byte[] b)
    {
        super(b);
    }
}
