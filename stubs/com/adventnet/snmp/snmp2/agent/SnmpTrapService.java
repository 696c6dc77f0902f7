// Stand-in for the SNMP toolkit's SnmpTrapService: sends v1/v2c traps to a manager host and port
// through its own SNMP4J session. An enterprise of .1.3.6.1.2.1.11 (the snmp group) makes the trap
// index a generic trap (0 coldStart ... 4 authenticationFailure), any other one an enterprise-specific trap.
package com.adventnet.snmp.snmp2.agent;

import java.net.InetAddress;
import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

public class SnmpTrapService extends SnmpStore
{
    private static final String SNMP_GROUP = ".1.3.6.1.2.1.11";
    private static final int[] SYS_UPTIME = {1, 3, 6, 1, 2, 1, 1, 3, 0};
    private static final int[] TRAP_OID = {1, 3, 6, 1, 6, 3, 1, 1, 4, 1, 0};

    private String managerHost = "localhost";
    private int managerPort = 162;
    private String community = "public";
    private String agentAddr;

    public SnmpTrapService()
    {
        super();
    }

    public void setManagerHost(String host) { managerHost = host; }
    public String getManagerHost() { return managerHost; }
    public void setManagerPort(int port) { managerPort = port; }
    public int getManagerPort() { return managerPort; }
    public void setCommunity(String community) { this.community = community; }
    public String getCommunity() { return community; }
    public void setAgentAddr(String addr) { agentAddr = addr; }
    public String getAgentAddr() { return agentAddr; }
    /** Traps always go out through a session of their own. */
    public void setUsesSeperateSession(boolean b) { }

    /** Nothing to register: the trap service serves no OIDs. */
    public void addRegistrationListener(RegistrationListener l) { }

    public void removeRegistrationListener(RegistrationListener l) { }

    /** Sends the trap the event asks for to the manager host and port set. */
    public void addTrapRequest(TrapRequestEvent ev)
    {
        sendTrap(ev);
    }

    /** Sends the event's trap (v1) to the manager host and port set. */
    public void sendTrap(TrapRequestEvent ev)
    {
        sendTrap(managerHost, managerPort, new SnmpOID(ev.getEnterpriseOID()), community,
                 ev.getTrapIndex(), ev.getTimeTicks(), ev.getVarBinds(), 0);
    }

    public void sendTrap(String manager, int port, SnmpOID enterprise, String community,
                         int trapIndex, long timeticks, Vector vblist, int version)
    {
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommunity(community);
        pdu.setRemotePort(port);
        try {
            pdu.setAddress(InetAddress.getByName(manager));
            if (version == 0) {
                pdu.setCommand(SnmpAPI.TRP_REQ_MSG);
                pdu.setVersion(0);
                pdu.setUpTime(timeticks);
                pdu.setAgentAddr(agentAddr != null ? agentAddr : InetAddress.getLocalHost().getHostAddress());
                pdu.setEnterprise(enterprise);
                if (enterprise != null && SNMP_GROUP.equals(enterprise.toString()) && trapIndex < 6) {
                    pdu.setTrapType(trapIndex);
                } else {
                    pdu.setTrapType(6);
                    pdu.setSpecificType(trapIndex);
                }
            } else {
                // v2c notification: sysUpTime.0, snmpTrapOID.0 = enterprise.0.index, then the varbinds
                pdu.setCommand((byte)0xA7);
                pdu.setVersion(1);
                pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(SYS_UPTIME), new SnmpTimeticks(timeticks)));
                pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(TRAP_OID),
                    new SnmpOID(enterprise + ".0." + trapIndex)));
            }
            for (int i = 0; vblist != null && i < vblist.size(); i++)
                pdu.addVariableBinding((SnmpVarBind)vblist.elementAt(i));
            session(this).send(pdu);
        } catch (Exception e) {
            utils_2.debugPrintHigh("Trap not sent to " + manager + ":" + port + ": " + e);
        }
    }

    /** One session, kept in the shared cache, sends the traps of every trap service. */
    private static SnmpSession session(SnmpStore store) throws SnmpException
    {
        synchronized (SnmpTrapService.class) {
            SnmpSession s = (SnmpSession)store.getFromCache("TRAP-SESSION");
            if (s == null || !s.isAlive()) {
                s = new SnmpSession(store.getSnmpAPI());
                s.setLocalAddresses(null);
                s.setLocalPort(0);
                s.open();
                store.putInCache("TRAP-SESSION", s);
            }
            return s;
        }
    }
}
