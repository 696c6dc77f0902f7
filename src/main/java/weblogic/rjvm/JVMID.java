package weblogic.rjvm;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import weblogic.rmi.extensions.HostID;
import weblogic.utils.UnsyncStringBuffer;

/**
 * The identity of a JVM: its address, ports by protocol, domain, server name and a random
 * differentiator that tells apart JVMs on one host. The local one is set by the server's start
 * (setLocalID); a client gets one on its first localID() call. objectToString/stringToObject
 * carry it as a string (e.g. through ServerRuntimeMBean.getJVMID()).
 */
public final class JVMID implements HostID, Externalizable, Comparable {

    static final long serialVersionUID = -2573409961542542221L;

    private static JVMID localID;

    private long differentiator;
    private String hostAddress;
    private String dnsName;
    private String clusterAddress;
    private int[] ports = noPorts();
    private String domainName;
    private String serverName;
    private NAP[] naps = new NAP[0];
    private transient InetAddress inetAddress;

    /** For deserialization and stringToObject. */
    public JVMID() {
    }

    private static int[] noPorts() {
        int[] p = new int[Protocol.NUM_PROTOCOLS];
        for (int i = 0; i < p.length; i++) p[i] = -1;
        return p;
    }

    private JVMID(String host, String dnsName, int[] ports, String domain, String server,
                  String clusterAddress) throws UnknownHostException {
        InetAddress a = host == null || host.length() == 0
            ? InetAddress.getLocalHost() : InetAddress.getByName(host);
        this.inetAddress = a;
        this.hostAddress = a.getHostAddress();
        this.dnsName = dnsName;
        this.clusterAddress = clusterAddress;
        if (ports != null) {
            for (int i = 0; i < ports.length && i < this.ports.length; i++) this.ports[i] = ports[i];
        }
        this.domainName = domain;
        this.serverName = server;
        this.differentiator = new SecureRandom().nextLong();
    }

    /** The local JVM's id; a JVM that has not set one (a client) gets one on the local host. */
    public static synchronized JVMID localID() {
        if (localID == null) {
            try {
                localID = new JVMID(null, null, null, null, null, null);
            } catch (UnknownHostException e) {
                try {
                    localID = new JVMID("127.0.0.1", null, null, null, null, null);
                } catch (UnknownHostException e2) {
                    throw new IllegalStateException(e2.toString());
                }
            }
        }
        return localID;
    }

    /**
     * Sets the local id from the server's listen address (null: the local host), external DNS
     * name, port array (JVMSocketManager.makePortArray), domain, server and cluster address.
     */
    public static synchronized void setLocalID(String listenAddress, String externalDNSName,
                                               int[] ports, String domain, String server,
                                               String clusterAddress)
        throws UnknownHostException {
        localID = new JVMID(listenAddress, externalDNSName, ports, domain, server, clusterAddress);
    }

    /** Adds the network access points of the configured channels to the local id. */
    public static synchronized void setLocalIDwithNAPs(NAP[] naps) {
        localID().naps = naps == null ? new NAP[0] : naps.clone();
    }

    public InetAddress address() {
        if (inetAddress == null) {
            try {
                inetAddress = InetAddress.getByName(hostAddress);
            } catch (UnknownHostException e) {
                throw new IllegalStateException("Address of " + this + " no longer resolves: " + e);
            }
        }
        return inetAddress;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    /** The cluster address, null outside a cluster. */
    public String getClusterAddress() {
        return clusterAddress;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getServerName() {
        return serverName;
    }

    public long getDifferentiator() {
        return differentiator;
    }

    /** The port of a protocol, -1 where it is not served. */
    public int getPort(Protocol protocol) {
        int i = protocol.toByte();
        return i >= 0 && i < ports.length ? ports[i] : -1;
    }

    public int[] getPorts() {
        return ports.clone();
    }

    /** The access point of the named channel, null when the JVM has none of that name. */
    public NAP getNAP(String channelName) {
        for (int i = 0; i < naps.length; i++) {
            if (naps[i].getNAPChannelName().equals(channelName)) return naps[i];
        }
        return null;
    }

    /** e.g. "t3://host:7001"; null where the JVM does not serve the protocol. */
    public String getURL(Protocol protocol) {
        int port = getPort(protocol);
        if (port == -1) return null;
        String host = dnsName != null ? dnsName : hostAddress;
        return protocol.getAsURLPrefix() + "://" + host + ":" + port;
    }

    /** The numeric form of an address, e.g. "127.0.0.1". */
    public static String addressToString(InetAddress address) {
        return address.getHostAddress();
    }

    /**
     * The string form that stringToObject reads: differentiator/host/dns/cluster/domain/server/
     * the ports/the number of NAPs/then the NAPs. Absent names are written as "-".
     */
    public String objectToString() {
        UnsyncStringBuffer buf = new UnsyncStringBuffer();
        buf.append(Long.toString(differentiator));
        buf.append("/").append(hostAddress);
        buf.append("/").append(orDash(dnsName));
        buf.append("/").append(orDash(clusterAddress));
        buf.append("/").append(orDash(domainName));
        buf.append("/").append(orDash(serverName));
        for (int i = 0; i < ports.length; i++) buf.append("/").append(Integer.toString(ports[i]));
        buf.append("/").append(Integer.toString(naps.length));
        for (int i = 0; i < naps.length; i++) naps[i].objectToString(buf);
        buf.append("/");
        return buf.toString();
    }

    private static String orDash(String s) {
        return s == null ? "-" : s;
    }

    private static String fromDash(String s) {
        return "-".equals(s) ? null : s;
    }

    /** Reads the form of objectToString; IOException when its access points can't be read. */
    public static JVMID stringToObject(String s) throws IOException {
        try {
            JVMID id = new JVMID();
            int[] pos = { 0 };
            id.differentiator = Long.parseLong(next(s, pos));
            id.hostAddress = next(s, pos);
            id.dnsName = fromDash(next(s, pos));
            id.clusterAddress = fromDash(next(s, pos));
            id.domainName = fromDash(next(s, pos));
            id.serverName = fromDash(next(s, pos));
            for (int i = 0; i < id.ports.length; i++) id.ports[i] = Integer.parseInt(next(s, pos));
            int n = Integer.parseInt(next(s, pos));
            id.naps = NAP.stringToObjects(n, s, pos[0]);
            return id;
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Bad JVMID: '" + s + "': " + e);
        }
    }

    private static String next(String s, int[] pos) {
        int end = s.indexOf('/', pos[0]);
        if (end == -1) throw new IllegalArgumentException("missing '/'");
        String field = s.substring(pos[0], end);
        pos[0] = end + 1;
        return field;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(objectToString());
    }

    public void readExternal(ObjectInput in) throws IOException {
        JVMID id = stringToObject(in.readUTF());
        differentiator = id.differentiator;
        hostAddress = id.hostAddress;
        dnsName = id.dnsName;
        clusterAddress = id.clusterAddress;
        domainName = id.domainName;
        serverName = id.serverName;
        ports = id.ports;
        naps = id.naps;
    }

    public boolean equals(Object o) {
        if (!(o instanceof JVMID)) return false;
        JVMID that = (JVMID) o;
        return differentiator == that.differentiator && hostAddress.equals(that.hostAddress);
    }

    public int hashCode() {
        return (int) (differentiator ^ (differentiator >>> 32));
    }

    /** Orders by differentiator, then address. */
    public int compareTo(Object o) {
        JVMID that = (JVMID) o;
        if (differentiator != that.differentiator) {
            return differentiator < that.differentiator ? -1 : 1;
        }
        return hostAddress.compareTo(that.hostAddress);
    }

    /** True when this id ranks ahead of the other in compareTo's order. */
    public boolean precedes(JVMID other) {
        return compareTo(other) > 0;
    }

    public String toString() {
        UnsyncStringBuffer buf = new UnsyncStringBuffer();
        buf.append(Long.toString(differentiator)).append('S').append(hostAddress);
        if (serverName != null) buf.append(':').append(domainName).append(':').append(serverName);
        return buf.toString();
    }
}
