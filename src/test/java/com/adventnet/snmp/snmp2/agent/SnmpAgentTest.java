package com.adventnet.snmp.snmp2.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The toolkit agent as the server's agent uses it: an SnmpAgent on a loopback UDP port, its
 * PduRequestHandler, and the snmp group registered by AgentSnmpGroup, asked by an SNMP4J manager.
 */
public class SnmpAgentTest
{
    private SnmpAgent agent;
    private Snmp manager;

    @Before
    public void startAgent() throws Exception
    {
        agent = new SnmpAgent();
        agent.setPort(0);
        agent.setReadCommunities(new String[] {"public"});
        PduRequestHandler handler = new PduRequestHandler();
        agent.addSnmpPduRequestListener(handler);
        new AgentSnmpGroup().addRegistrationListener(handler);
        agent.restartSnmpAgent();
        manager = new Snmp(new DefaultUdpTransportMapping());
        manager.listen();
    }

    @After
    public void stop() throws Exception
    {
        agent.stopSnmpAgent();
        manager.close();
    }

    private PDU ask(String community, int version, int type, String... oids) throws Exception
    {
        CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + agent.getPort()), new OctetString(community));
        target.setVersion(version);
        target.setTimeout(1000);
        target.setRetries(0);
        PDU pdu = version == SnmpConstants.version1 ? new PDUv1() : new PDU();
        pdu.setType(type);
        for (String oid : oids) pdu.add(new VariableBinding(new OID(oid)));
        ResponseEvent e = manager.send(pdu, target);
        return e.getResponse();
    }

    @Test
    public void getAndGetNextAreAnswered() throws Exception
    {
        PDU get = ask("public", SnmpConstants.version2c, PDU.GET, "1.3.6.1.2.1.11.1.0");
        assertNotNull(get);
        assertEquals(0, get.getErrorStatus());
        assertEquals(new OID("1.3.6.1.2.1.11.1.0"), get.get(0).getOid());
        // this request is at least the first packet the agent counted
        assertEquals(true, get.get(0).getVariable().toLong() >= 1);

        PDU next = ask("public", SnmpConstants.version2c, PDU.GETNEXT, "1.3.6.1.2.1.11", "1.3.6.1.2.1.11.1.0");
        assertEquals(new OID("1.3.6.1.2.1.11.1.0"), next.get(0).getOid());
        assertEquals(new OID("1.3.6.1.2.1.11.2.0"), next.get(1).getOid());
    }

    @Test
    public void wrongCommunityGetsNoAnswerAndIsCounted() throws Exception
    {
        assertNull(ask("wrong", SnmpConstants.version2c, PDU.GET, "1.3.6.1.2.1.11.1.0"));
        PDU bad = ask("public", SnmpConstants.version2c, PDU.GET, "1.3.6.1.2.1.11.4.0");
        assertEquals(1, bad.get(0).getVariable().toLong());
    }

    @Test
    public void unknownObjectsGiveV1ErrorAndV2Exceptions() throws Exception
    {
        PDU v1 = ask("public", SnmpConstants.version1, PDU.GET, "1.3.6.1.2.1.11.1.0", "1.3.6.1.2.1.11.7.0");
        assertEquals(SnmpConstants.SNMP_ERROR_NO_SUCH_NAME, v1.getErrorStatus());
        assertEquals(2, v1.getErrorIndex());
        assertEquals(new OID("1.3.6.1.2.1.11.7.0"), v1.get(1).getOid());

        PDU v2 = ask("public", SnmpConstants.version2c, PDU.GET, "1.3.6.1.2.1.11.7.0");
        assertEquals(0, v2.getErrorStatus());
        assertEquals(Null.noSuchObject, v2.get(0).getVariable());

        PDU end = ask("public", SnmpConstants.version2c, PDU.GETNEXT, "1.3.6.1.2.1.11.30.0");
        assertEquals(Null.endOfMibView, end.get(0).getVariable());
    }

    @Test
    public void proxyForwardsItsSubtreeToTheOtherAgent() throws Exception
    {
        SnmpAgent front = new SnmpAgent("127.0.0.1");
        front.setPort(0);
        PduRequestHandler handler = new PduRequestHandler();
        front.addSnmpPduRequestListener(handler);
        SnmpProxy proxy = new SnmpProxy();
        proxy.setAgentHost("127.0.0.1");
        proxy.setAgentPortNumber(agent.getPort());
        proxy.setRegisteredOid(".1.3.6.1.2.1.11");
        proxy.addRegistrationListener(handler);
        front.restartSnmpAgent();
        try {
            CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + front.getPort()), new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            target.setTimeout(3000);
            target.setRetries(0);
            PDU next = new PDU();
            next.setType(PDU.GETNEXT);
            next.add(new VariableBinding(new OID("1.3.6.1.2.1.11.1.0")));
            PDU r = manager.send(next, target).getResponse();
            assertNotNull(r);
            assertEquals(new OID("1.3.6.1.2.1.11.2.0"), r.get(0).getOid());
        } finally {
            front.stopSnmpAgent();
        }
    }

    @Test
    public void trapReachesListener() throws Exception
    {
        final PDU[] got = new PDU[1];
        DefaultUdpTransportMapping tm = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        Snmp listener = new Snmp(tm);
        listener.addCommandResponder(new CommandResponder() {
            public void processPdu(CommandResponderEvent e)
            {
                synchronized (got) {
                    got[0] = e.getPDU();
                    got.notifyAll();
                }
            }
        });
        listener.listen();
        try {
            SnmpTrapService traps = new SnmpTrapService();
            traps.setManagerHost("127.0.0.1");
            traps.setManagerPort(tm.getListenAddress().getPort());
            traps.setCommunity("public");
            TrapRequestEvent ev = new TrapRequestEvent(this, new Vector(), 0, ".1.3.6.1.2.1.11", 4);
            ev.setTimeTicks(123);
            traps.sendTrap(ev);
            synchronized (got) {
                if (got[0] == null) got.wait(3000);
            }
            PDUv1 trap = (PDUv1)got[0];
            assertNotNull(trap);
            assertEquals(PDUv1.AUTHENTICATIONFAILURE, trap.getGenericTrap());
            assertEquals(123, trap.getTimestamp());
        } finally {
            listener.close();
        }
    }
}
