package com.adventnet.snmp.snmp2;

import java.net.UnknownHostException;

/**
 * The Transport Address object encapsulates the protocol address. Further
 * implementations could encapsulate different kinds of protocol addresses.
 */
abstract class TransportAddress {
    /**
     * IPDOMAIN is the only supported protocol; any other value is rejected.
     */
    static final int IPDOMAIN = 1;

    /**
     * Resolves the host name through the IP address class, which may throw UnknownHostException.
     */
    static TransportAddress getByName(int proto, String host)
            throws UnknownHostException {
        if (proto == IPDOMAIN)
            return IpTAddress.getByName(host);
        else
            throw new IllegalArgumentException("Invalid protocol");
    }

    abstract String getDomainName();

    abstract int getDomainId();

    abstract public String toString();

    abstract byte[] getAddress();

    abstract Object getProtocolAddress();
}
