// Stand-in for the SNMP toolkit's SnmpSession: a UDP session; encoding, decoding and the socket are
// SNMP4J's (org.snmp4j.Snmp over DefaultUdpTransportMapping), community-based v1/v2c only.
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Vector;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSession implements CommandResponder
{
    private final SnmpAPI api;
    private Snmp snmp;
    private String[] localAddresses;
    private int localPort;
    private String community = "public";
    private int version;
    private int timeout = 5000;
    private final Vector clients = new Vector();

    public SnmpSession(SnmpAPI api)
    {
        this.api = api;
    }

    public void setLocalAddresses(String[] addresses) { localAddresses = addresses; }
    public void setLocalPort(int port) { localPort = port; }
    public int getLocalPort() { return localPort; }
    public void setCommunity(String community) { this.community = community; }
    public String getCommunity() { return community; }
    public void setVersion(int version) { this.version = version; }
    public int getVersion() { return version; }
    public void setTimeout(int ms) { timeout = ms; }
    public int getTimeout() { return timeout; }
    /** Callbacks always run on SNMP4J's listener thread. */
    public void setCallbackthread(boolean b) { }

    public void addSnmpClient(SnmpClient client) { clients.addElement(client); }
    public void removeSnmpClient(SnmpClient client) { clients.removeElement(client); }

    public boolean isAlive()
    {
        return snmp != null;
    }

    /** Binds the UDP socket on the local address and port (port 0: any free port). */
    public synchronized void open() throws SnmpException
    {
        if (snmp != null) return;
        try {
            InetAddress local = (localAddresses == null || localAddresses.length == 0 || localAddresses[0] == null)
                ? InetAddress.getByName("0.0.0.0") : InetAddress.getByName(localAddresses[0]);
            DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress(local, localPort));
            Snmp s = new Snmp(transport);
            s.addCommandResponder(this);
            s.listen();
            localPort = transport.getListenAddress().getPort();
            snmp = s;
            api.getSessionList().addElement(this);
        } catch (IOException e) {
            throw new SnmpException("Cannot open session on port " + localPort + ": " + e.getMessage());
        }
    }

    public synchronized void close()
    {
        if (snmp == null) return;
        try {
            snmp.close();
        } catch (IOException e) {
        }
        snmp = null;
        api.getSessionList().removeElement(this);
    }

    /** Sends a message (a response, a trap or a request whose answer is not waited for). */
    public void send(SnmpPDU pdu) throws SnmpException
    {
        if (snmp == null) throw new SnmpException("Session not open");
        try {
            snmp.send(toSnmp4j(pdu), target(pdu));
        } catch (IOException e) {
            throw new SnmpException(e.getMessage());
        }
    }

    /** Sends a request and waits for its answer; null on time-out. */
    public SnmpPDU syncSend(SnmpPDU pdu) throws SnmpException
    {
        if (snmp == null) open();
        try {
            ResponseEvent ev = snmp.send(toSnmp4j(pdu), target(pdu));
            if (ev == null || ev.getResponse() == null) return null;
            SnmpPDU resp = fromSnmp4j(ev.getResponse(), pdu.getVersion());
            resp.setCommunity(pdu.getCommunity());
            resp.setAddress(pdu.getAddress());
            resp.setRemotePort(pdu.getRemotePort());
            return resp;
        } catch (IOException e) {
            throw new SnmpException(e.getMessage());
        }
    }

    private CommunityTarget target(SnmpPDU pdu) throws SnmpException
    {
        if (pdu.getAddress() == null) throw new SnmpException("No remote address");
        String c = pdu.getCommunity() != null ? pdu.getCommunity() : community;
        CommunityTarget t = new CommunityTarget(new UdpAddress(pdu.getAddress(), pdu.getRemotePort()), new OctetString(c));
        // Every version other than 0 is sent as v2c in this stub, including the toolkit's SNMPv3,
        // which the real session can send with user-based security.
        t.setVersion(pdu.getVersion() == 0 ? SnmpConstants.version1 : SnmpConstants.version2c);
        t.setTimeout(timeout);
        t.setRetries(0);
        return t;
    }

    public void processPdu(CommandResponderEvent event)
    {
        PDU p = event.getPDU();
        if (p == null) return;
        int mp = event.getMessageProcessingModel();
        SnmpPDU pdu = fromSnmp4j(p, mp == 0 ? 0 : 1);
        pdu.setCommunity(new String(event.getSecurityName()));
        if (event.getPeerAddress() instanceof UdpAddress) {
            UdpAddress peer = (UdpAddress)event.getPeerAddress();
            pdu.setAddress(peer.getInetAddress());
            pdu.setRemotePort(peer.getPort());
        }
        for (int i = 0; i < clients.size(); i++) {
            if (((SnmpClient)clients.elementAt(i)).callback(this, pdu, pdu.getReqid())) {
                event.setProcessed(true);
                return;
            }
        }
    }

    static PDU toSnmp4j(SnmpPDU pdu)
    {
        PDU p;
        if (pdu.getCommand() == SnmpAPI.TRP_REQ_MSG) {
            PDUv1 t = new PDUv1();
            t.setEnterprise(new OID(pdu.getEnterprise() == null ? new int[] {0, 0} : pdu.getEnterprise().toIntArray()));
            t.setGenericTrap(pdu.getTrapType());
            t.setSpecificTrap(pdu.getSpecificType());
            t.setTimestamp(pdu.getUpTime());
            if (pdu.getAgentAddr() != null) t.setAgentAddress(new IpAddress(pdu.getAgentAddr()));
            p = t;
        } else {
            p = pdu.getVersion() == 0 ? new PDUv1() : new PDU();
        }
        p.setType(pdu.getCommand());
        p.setRequestID(new Integer32(pdu.getReqid()));
        p.setErrorStatus(pdu.getErrstat());
        p.setErrorIndex(pdu.getErrindex());
        for (int i = 0; i < pdu.getVariableBindings().size(); i++) {
            SnmpVarBind vb = (SnmpVarBind)pdu.getVariableBindings().elementAt(i);
            p.add(new VariableBinding(new OID(vb.getObjectID().toIntArray()), toVariable(vb.getVariable())));
        }
        return p;
    }

    static SnmpPDU fromSnmp4j(PDU p, int version)
    {
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand((byte)p.getType());
        pdu.setVersion(version);
        pdu.setReqid(p.getRequestID().getValue());
        pdu.setErrstat(p.getErrorStatus());
        pdu.setErrindex(p.getErrorIndex());
        if (p instanceof PDUv1 && p.getType() == PDU.V1TRAP) {
            PDUv1 t = (PDUv1)p;
            pdu.setEnterprise(new SnmpOID(t.getEnterprise().getValue()));
            pdu.setTrapType(t.getGenericTrap());
            pdu.setSpecificType(t.getSpecificTrap());
            pdu.setUpTime(t.getTimestamp());
            pdu.setAgentAddr(t.getAgentAddress().toString());
        }
        for (int i = 0; i < p.size(); i++) {
            VariableBinding vb = p.get(i);
            pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(vb.getOid().getValue()), fromVariable(vb.getVariable())));
        }
        return pdu;
    }

    static Variable toVariable(SnmpVar v)
    {
        if (v == null) return new Null();
        switch (v.getType()) {
        case 2: return new Integer32(((SnmpInt)v).intValue());
        case 4: case 3: case 68: case 69: return new OctetString(v.toBytes());
        case 6: return new OID(((SnmpOID)v).toIntArray());
        case 64: return new IpAddress(v.toBytes());
        case 65: return new Counter32(((SnmpUnsignedInt)v).longValue());
        case 66: return new Gauge32(((SnmpUnsignedInt)v).longValue());
        case 67: return new TimeTicks(((SnmpUnsignedInt)v).longValue());
        case 70: return new Counter64(((SnmpCounter64)v).longValue());
        default:
            byte e = v.getError();
            if (e == (byte)0x80) return Null.noSuchObject;
            if (e == (byte)0x81) return Null.noSuchInstance;
            if (e == (byte)0x82) return Null.endOfMibView;
            return new Null();
        }
    }

    static SnmpVar fromVariable(Variable v)
    {
        switch (v.getSyntax()) {
        case 2: return new SnmpInt(v.toInt());
        case 4: return new SnmpString(((OctetString)v).getValue());
        case 6: return new SnmpOID(((OID)v).getValue());
        case 64: return new SnmpIpAddress(((IpAddress)v).getInetAddress().getAddress());
        case 65: return new SnmpCounter(v.toLong());
        case 66: return new SnmpGauge(v.toLong());
        case 67: return new SnmpTimeticks(v.toLong());
        case 70: return new SnmpCounter64(v.toLong());
        case 0x80: case 0x81: case 0x82: return new SnmpNull((byte)v.getSyntax());
        default: return new SnmpNull();
        }
    }
}
