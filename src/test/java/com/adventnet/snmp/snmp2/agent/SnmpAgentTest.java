package com.adventnet.snmp.snmp2.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The snmp group that AgentSnmpGroup registers (its SnmpRequestHandler), and SnmpProxy as the
 * server's MIB sets it up for another agent, on a toolkit agent on a loopback UDP port, asked by an
 * SNMP4J manager.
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

    private PDU ask(int port, int type, String... oids) throws Exception
    {
        CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + port), new OctetString("public"));
        target.setVersion(SnmpConstants.version2c);
        target.setTimeout(3000);
        target.setRetries(0);
        PDU pdu = new PDU();
        pdu.setType(type);
        for (String oid : oids) pdu.add(new VariableBinding(new OID(oid)));
        return manager.send(pdu, target).getResponse();
    }

    @Test
    public void getAndGetNextAreAnswered() throws Exception
    {
        PDU get = ask(agent.getPort(), PDU.GET, "1.3.6.1.2.1.11.1.0");
        assertNotNull(get);
        assertEquals(0, get.getErrorStatus());
        assertEquals(new OID("1.3.6.1.2.1.11.1.0"), get.get(0).getOid());
        // snmpInPkts: this GET is the agent's first packet
        assertEquals(new Counter32(1), get.get(0).getVariable());

        PDU next = ask(agent.getPort(), PDU.GETNEXT, "1.3.6.1.2.1.11", "1.3.6.1.2.1.11.1.0");
        assertEquals(new OID("1.3.6.1.2.1.11.1.0"), next.get(0).getOid());
        assertEquals(new OID("1.3.6.1.2.1.11.2.0"), next.get(1).getOid());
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
            PDU r = ask(front.getPort(), PDU.GETNEXT, "1.3.6.1.2.1.11.1.0");
            assertNotNull(r);
            assertEquals(new OID("1.3.6.1.2.1.11.2.0"), r.get(0).getOid());
        } finally {
            front.stopSnmpAgent();
        }
    }

    @Test
    public void stoppingAProxyLeavesTheAgentAnswering() throws Exception
    {
        new SnmpProxy().stopProxySession();
        assertNotNull(ask(agent.getPort(), PDU.GET, "1.3.6.1.2.1.11.1.0"));
    }
}
