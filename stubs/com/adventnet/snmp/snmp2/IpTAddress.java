// Stand-in for the SNMP toolkit's IpTAddress: an IP transport address (java.net.InetAddress).
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.net.UnknownHostException;

class IpTAddress extends TransportAddress
{
    private final InetAddress address;

    IpTAddress(InetAddress address)
    {
        this.address = address;
    }

    static TransportAddress getByName(String host) throws UnknownHostException
    {
        return new IpTAddress(InetAddress.getByName(host));
    }

    String getDomainName() { return "IP"; }
    int getDomainId() { return IPDOMAIN; }
    public String toString() { return address.getHostAddress(); }
    byte[] getAddress() { return address.getAddress(); }
    Object getProtocolAddress() { return address; }
}
