// Stand-in for the SNMP toolkit's IpTPacket: a UDP datagram (java.net.DatagramPacket).
package com.adventnet.snmp.snmp2;

import java.net.DatagramPacket;
import java.net.InetAddress;

class IpTPacket extends TransportPacket
{
    private final DatagramPacket packet;

    IpTPacket(byte[] data, int len, TransportAddress add, int port)
    {
        packet = new DatagramPacket(data, len);
        if (add != null) packet.setAddress((InetAddress)add.getProtocolAddress());
        if (port > 0) packet.setPort(port);
    }

    TransportAddress getAddress() { return packet.getAddress() == null ? null : new IpTAddress(packet.getAddress()); }
    int getPort() { return packet.getPort(); }
    byte[] getData() { return packet.getData(); }
    int getLength() { return packet.getLength(); }
    void setAddress(TransportAddress add) { packet.setAddress((InetAddress)add.getProtocolAddress()); }
    void setPort(int port) { packet.setPort(port); }
    void setData(byte[] data) { packet.setData(data); }
    void setLength(int len) { packet.setLength(len); }
    Object getProtocolPacket() { return packet; }
}
