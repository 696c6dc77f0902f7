// Stand-in for the SNMP toolkit's SnmpAgent: the agent's UDP session (SNMP4J underneath); checks the
// community of each request (authenticate), hands it to its one SnmpPduRequestListener and sends
// back the response; a request that fails authentication gets no answer.
package com.adventnet.snmp.snmp2.agent;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TooManyListenersException;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpGroup;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVacm;
import com.adventnet.utils.agent.utils_2;

public class SnmpAgent extends SnmpStore implements PropertyRegistrationListener, SnmpClient
{
    /** The directory (ending in a separator) under which the agent keeps its files, null for the working one. */
    public static String homeDirectory;

    private int port = 161;
    private String snmpVersion = "v1";
    private String[] readCommunities = {"public"};
    private String[] writeCommunities = {"private"};
    private boolean subAgent;
    private boolean windowsSubAgent;
    private SnmpPduRequestListener listener;
    private final SnmpGroup snmpGroup = new SnmpGroup();
    private final long startTime = System.currentTimeMillis();
    private SnmpVacm vacm;

    public SnmpAgent()
    {
        super();
    }

    /** An agent of its own session on one local address. */
    public SnmpAgent(String localAddress)
    {
        super(localAddress);
        this.localAddress = localAddress;
    }

    public void setLocalAddress(String address)
    {
        localAddress = address;
    }

    public int getPort() { return port; }

    /** Takes effect at the next restartSnmpAgent. */
    public void setPort(int port) throws AgentRuntimeException
    {
        if (port < 0 || port > 65535) throw new AgentRuntimeException("Bad port " + port);
        this.port = port;
    }

    public String getSnmpVersion() { return snmpVersion; }
    public void setSnmpVersion(String v) { snmpVersion = v; }
    public void setDebugLevel(int level) { debugLevel = level; utils_2.debugLevel = level; }
    public int getDebugLevel() { return debugLevel; }
    public String[] getReadCommunities() { return readCommunities; }
    public void setReadCommunities(String[] c) { readCommunities = c; }
    public String[] getWriteCommunities() { return writeCommunities; }
    public void setWriteCommunities(String[] c) { writeCommunities = c; }
    public String getReadCommunity() { return readCommunities.length > 0 ? readCommunities[0] : null; }
    public void setReadCommunity(String c) { readCommunities = new String[] {c}; }
    public String getWriteCommunity() { return writeCommunities.length > 0 ? writeCommunities[0] : null; }
    public void setWriteCommunity(String c) { writeCommunities = new String[] {c}; }
    public boolean isSubAgent() { return subAgent; }
    public void setSubAgent(boolean b) { subAgent = b; }
    public boolean getWindowsSubAgent() { return windowsSubAgent; }
    public SnmpGroup getSnmpGroup() { return snmpGroup; }
    public SnmpVacm getSnmpVacm() { return vacm; }

    /** Milliseconds since the agent was made. */
    public long getUpTime()
    {
        return System.currentTimeMillis() - startTime;
    }

    public String getLocalAddress()
    {
        if (localAddress != null && localAddress.length() > 0) return localAddress;
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            return "127.0.0.1";
        }
    }

    public synchronized void addSnmpPduRequestListener(SnmpPduRequestListener l) throws TooManyListenersException
    {
        if (listener != null && listener != l) throw new TooManyListenersException();
        listener = l;
    }

    public synchronized void removeSnmpPduRequestListener(SnmpPduRequestListener l)
    {
        if (listener == l) listener = null;
    }

    /** (Re)opens the session on the port set. */
    public synchronized void restartSnmpAgent() throws AgentRuntimeException
    {
        initSession();
        session.addSnmpClient(this);
        try {
            session.open();
        } catch (SnmpException e) {
            throw new AgentRuntimeException(e.getMessage());
        }
        port = session.getLocalPort();
    }

    /**
     * Runs the agent as a sub-agent of the host's native master agent for the subtree oidRep. No
     * native master agent exists here, so the agent only takes the sub-agent role and keeps
     * answering on its own port.
     */
    public void nativeInit(String oidRep, String dataFileName)
    {
        subAgent = true;
        windowsSubAgent = true;
        utils_2.debugPrintMedium("Sub-agent for " + oidRep + " (" + dataFileName + ")");
    }

    public synchronized void restartSnmpAgent(int port) throws AgentRuntimeException
    {
        setPort(port);
        restartSnmpAgent();
    }

    public synchronized void stopSnmpAgent()
    {
        if (session != null) session.close();
    }

    /** A GET/GETNEXT must carry a read (or write) community, a SET a write community. */
    public boolean authenticate(SnmpPDU pdu, String community)
    {
        String c = pdu.getCommunity();
        if (c == null) return false;
        if (pdu.getCommand() != SnmpAPI.SET_REQ_MSG) {
            for (int i = 0; readCommunities != null && i < readCommunities.length; i++)
                if (c.equals(readCommunities[i])) return true;
        }
        for (int i = 0; writeCommunities != null && i < writeCommunities.length; i++)
            if (c.equals(writeCommunities[i])) return true;
        return false;
    }

    public boolean callback(SnmpSession s, SnmpPDU pdu, int reqid)
    {
        snmpGroup.count(pdu, true);
        byte cmd = pdu.getCommand();
        if (cmd != SnmpAPI.GET_REQ_MSG && cmd != SnmpAPI.GET_NEXT_REQ_MSG && cmd != SnmpAPI.SET_REQ_MSG) return false;
        if (!authenticate(pdu, pdu.getCommunity())) {
            snmpGroup.countBadCommunity();
            return true;
        }
        SnmpPduRequestListener l = listener;
        if (l == null) return true;
        try {
            l.processSnmpPduRequest(new SnmpPduRequestEvent(this, pdu));
            pdu.setCommand(SnmpAPI.GET_RSP_MSG);
            s.send(pdu);
            snmpGroup.count(pdu, false);
        } catch (Exception e) {
            utils_2.debugPrintMedium("Request not answered: " + e);
        }
        return true;
    }
}
