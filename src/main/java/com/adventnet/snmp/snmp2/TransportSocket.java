/*
 * Abstract transport that sends and receives TransportPackets, with timeout and close operations.
 * The short getInstance overloads pass port 0 and a null address on to the three-argument form.
 * That form returns an IpTSocket for protocol 1.
 */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.SocketException;

/**
 * The TransportSocket object encapsulates the kind of transport used to send
 * and receive data.
 */
abstract class TransportSocket {
    private static final String invalidProtocol = "Invalid transport protocol";
    private static final int IPDOMAIN = 1;

    static TransportSocket getInstance(int proto) throws SocketException {
        return getInstance(proto, 0);
    }

    static TransportSocket getInstance(int proto, int port)
            throws SocketException {
        return getInstance(proto, port, null);
    }

    static TransportSocket getInstance(int proto, int port, TransportAddress add)
            throws SocketException {
        // Unlike the packet and address factories, an unknown protocol here raises SocketException
        // rather than IllegalArgumentException.
        if (proto == IPDOMAIN)
            return new IpTSocket(port, add);
        else
            throw new SocketException(invalidProtocol);
    }

    abstract void send(TransportPacket packet) throws IOException;

    abstract void receive(TransportPacket packet) throws IOException;

    abstract int getLocalPort();

    abstract void setSoTimeout(int timeout) throws SocketException;

    abstract int getSoTimeout() throws SocketException;

    abstract void close();
}
