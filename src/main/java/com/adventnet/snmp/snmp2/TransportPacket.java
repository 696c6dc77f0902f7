package com.adventnet.snmp.snmp2;

/**
 * The TransportPacket object encapsulates packets to be sent out over different
 * kinds of protocols. This object should be sub-classed to include the real
 * packet object from the underlying packet classes.
 */
abstract class TransportPacket {
    private static final int IPDOMAIN = 1;
    private static final String invalidProtocol = "Invalid transport protocol";

    /**
     * Convenience form that creates a packet with no address and port 0, suited to receiving.
     */
    static TransportPacket getInstance(int proto, byte[] data, int len) {
        return getInstance(proto, data, len, null, 0);
    }

    static TransportPacket getInstance(int proto, byte[] data, int len,
            TransportAddress add, int port) {
        // Any protocol other than IPDOMAIN throws IllegalArgumentException, unlike
        // TransportSocket, which throws SocketException.
        if (proto == IPDOMAIN)
            return new IpTPacket(data, len, add, port);
        else
            throw new IllegalArgumentException(invalidProtocol);
    }

    abstract TransportAddress getAddress();

    abstract int getPort();

    abstract byte[] getData();

    abstract int getLength();

    abstract void setAddress(TransportAddress add);

    abstract void setPort(int port);

    abstract void setData(byte[] data);

    abstract void setLength(int len);

    abstract Object getProtocolPacket();

}
