// Stand-in for the SNMP toolkit's SnmpPDU: one SNMP message (request, response or v1 trap) with its
// peer; SnmpSession turns it into an SNMP4J PDU and back.
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.util.Vector;

public class SnmpPDU implements Cloneable
{
    byte command;
    String community = "public";
    String writeCommunity;
    int reqid;
    int version;
    int errstat;
    int errindex;
    Vector varbinds = new Vector();
    InetAddress address;
    int remotePort = 161;
    byte[] data;
    SnmpOID enterprise;
    int trapType;
    int specificType;
    long upTime;
    String agentAddr;
    /**
     * This field is never assigned in this stub, so getMsg returns null even for a v3 message,
     * where the toolkit's PDU gives the Snmp3Message.
     */
    Object msg;
    byte[] contextName = new byte[0];

    public byte getCommand() { return command; }
    public void setCommand(byte command) { this.command = command; }
    public String getCommunity() { return community; }
    public void setCommunity(String community) { this.community = community; }
    public String getWriteCommunity() { return writeCommunity; }
    public void setWriteCommunity(String c) { writeCommunity = c; }
    public int getReqid() { return reqid; }
    public void setReqid(int reqid) { this.reqid = reqid; }
    /** 0 for v1, 1 for v2c. */
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public int getErrstat() { return errstat; }
    public void setErrstat(int errstat) { this.errstat = errstat; }
    public int getErrindex() { return errindex; }
    public void setErrindex(int errindex) { this.errindex = errindex; }
    public InetAddress getAddress() { return address; }
    public void setAddress(InetAddress address) { this.address = address; }
    public int getRemotePort() { return remotePort; }
    public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
    public String getRemoteHost() { return address == null ? null : address.getHostAddress(); }
    public void setRemoteHost(String host) throws java.net.UnknownHostException { address = InetAddress.getByName(host); }
    /** The raw message, where the PDU came from or goes to bytes on the wire. */
    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public SnmpOID getEnterprise() { return enterprise; }
    public void setEnterprise(SnmpOID enterprise) { this.enterprise = enterprise; }
    public int getTrapType() { return trapType; }
    public void setTrapType(int trapType) { this.trapType = trapType; }
    public int getSpecificType() { return specificType; }
    public void setSpecificType(int specificType) { this.specificType = specificType; }
    public long getUpTime() { return upTime; }
    public void setUpTime(long upTime) { this.upTime = upTime; }
    public String getAgentAddr() { return agentAddr; }
    public void setAgentAddr(String agentAddr) { this.agentAddr = agentAddr; }

    /** The v3 message the PDU came in (a Snmp3Message), null for v1/v2c. */
    public Object getMsg() { return msg; }
    public byte[] getContextName() { return contextName; }

    public Vector getVariableBindings() { return varbinds; }
    public SnmpVarBind getVariableBinding(int index) { return (SnmpVarBind)varbinds.elementAt(index); }
    public void addVariableBinding(SnmpVarBind vb) { varbinds.addElement(vb); }
    public void removeVariableBinding(int index) { varbinds.removeElementAt(index); }

    public SnmpOID getObjectID(int index)
    {
        return ((SnmpVarBind)varbinds.elementAt(index)).getObjectID();
    }

    public SnmpVar getVariable(int index)
    {
        return ((SnmpVarBind)varbinds.elementAt(index)).getVariable();
    }

    public void addNull(SnmpOID oid)
    {
        addVariableBinding(new SnmpVarBind(oid, new SnmpNull()));
    }

    /** A copy with its own varbind list (the varbinds themselves are shared). */
    public SnmpPDU copy()
    {
        try {
            SnmpPDU p = (SnmpPDU)super.clone();
            p.varbinds = (Vector)varbinds.clone();
            return p;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public String printVarBinds()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < varbinds.size(); i++) {
            SnmpVarBind vb = (SnmpVarBind)varbinds.elementAt(i);
            sb.append(vb.getObjectID()).append(": ").append(vb.getVariable()).append('\n');
        }
        return sb.toString();
    }
}
