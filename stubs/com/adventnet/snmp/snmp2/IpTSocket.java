// Stand-in for the SNMP toolkit's IpTSocket: a UDP socket (java.net.DatagramSocket).
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

class IpTSocket extends TransportSocket
{
    private final DatagramSocket socket;

    IpTSocket(int port, TransportAddress add) throws SocketException
    {
        socket = add == null ? new DatagramSocket(port) : new DatagramSocket(port, (InetAddress)add.getProtocolAddress());
    }

    void send(TransportPacket packet) throws IOException { socket.send((DatagramPacket)packet.getProtocolPacket()); }
    void receive(TransportPacket packet) throws IOException { socket.receive((DatagramPacket)packet.getProtocolPacket()); }
    int getLocalPort() { return socket.getLocalPort(); }
    void setSoTimeout(int timeout) throws SocketException { socket.setSoTimeout(timeout); }
    int getSoTimeout() throws SocketException { return socket.getSoTimeout(); }
    void close() { socket.close(); }
}
