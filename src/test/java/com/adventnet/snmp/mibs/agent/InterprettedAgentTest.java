package com.adventnet.snmp.mibs.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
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
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.snmp2.agent.OidandValue;
import com.adventnet.snmp.snmp2.agent.PduRequestHandler;
import com.adventnet.snmp.snmp2.agent.SnmpAgent;
import com.adventnet.snmp.snmp2.agent.TrapRequestEvent;

/**
 * A MIB file with an agent clause file beside it, served by the interpreted agent (which reads
 * the clauses through AgentMibModuleExtension), and its objects sent in a trap by SnmpMibTrapService.
 */
public class InterprettedAgentTest
{
    private static final String MIB =
        "TEST-MIB DEFINITIONS ::= BEGIN\n"
        + "IMPORTS\n    enterprises FROM RFC1155-SMI\n    OBJECT-TYPE FROM RFC-1212\n"
        + "    DisplayString FROM RFC1213-MIB;\n"
        + "-- the test subtree\n"
        + "test OBJECT IDENTIFIER ::= { enterprises 9999 }\n"
        + "testName OBJECT-TYPE\n    SYNTAX DisplayString (SIZE (0..64))\n    ACCESS read-write\n"
        + "    STATUS mandatory\n    DESCRIPTION \"A name.\"\n    DEFVAL { \"hello\" }\n    ::= { test 1 }\n"
        + "testCount OBJECT-TYPE\n    SYNTAX INTEGER\n    ACCESS read-only\n    STATUS mandatory\n"
        + "    DESCRIPTION \"A count.\"\n    DEFVAL { 42 }\n    ::= { test 2 }\n"
        + "END\n";

    private File dir;
    private File mib;

    @Before
    public void writeMib() throws Exception
    {
        dir = File.createTempFile("mib", "");
        dir.delete();
        dir.mkdir();
        mib = new File(dir, "TEST-MIB");
        write(mib, MIB);
    }

    @After
    public void removeMib()
    {
        File[] fs = dir.listFiles();
        for (int i = 0; fs != null && i < fs.length; i++) fs[i].delete();
        dir.delete();
    }

    private static void write(File f, String s) throws Exception
    {
        FileWriter w = new FileWriter(f);
        w.write(s);
        w.close();
    }

    @Test
    public void agentClauseAnswersInPlaceOfDefval() throws Exception
    {
        write(new File(dir, "TEST-MIB.acs"), "TEST-MIB\nAGENTCLAUSE testCount : \"READ-COMMAND: echo 7\"\n");
        SnmpAgent agent = new SnmpAgent();
        agent.setPort(0);
        PduRequestHandler handler = new PduRequestHandler();
        agent.addSnmpPduRequestListener(handler);
        InterprettedAgent interpreted = new InterprettedAgent();
        interpreted.setMibModules(mib.getPath());
        interpreted.addRegistrationListener(handler);
        agent.restartSnmpAgent();
        Snmp manager = new Snmp(new DefaultUdpTransportMapping());
        manager.listen();
        try {
            CommunityTarget t = new CommunityTarget(new UdpAddress("127.0.0.1/" + agent.getPort()), new OctetString("public"));
            t.setVersion(SnmpConstants.version2c);
            t.setTimeout(3000);
            t.setRetries(0);
            PDU get = new PDU();
            get.add(new VariableBinding(new OID("1.3.6.1.4.1.9999.2.0")));
            get.add(new VariableBinding(new OID("1.3.6.1.4.1.9999.1.0")));
            PDU r = manager.send(get, t).getResponse();
            assertNotNull(r);
            assertEquals(7, r.get(0).getVariable().toInt());
            assertEquals("hello", r.get(1).getVariable().toString());

            PDU next = new PDU();
            next.setType(PDU.GETNEXT);
            next.add(new VariableBinding(new OID("1.3.6.1.4.1.9999")));
            assertEquals(new OID("1.3.6.1.4.1.9999.1.0"), manager.send(next, t).getResponse().get(0).getOid());
        } finally {
            agent.stopSnmpAgent();
            manager.close();
        }
    }

    @Test
    public void mibTrapCarriesTypedValues() throws Exception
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
            AgentMibOperations ops = new AgentMibOperations();
            ops.loadMibModule(mib.getPath());
            SnmpMibTrapService traps = new SnmpMibTrapService(ops);
            OidandValue name = new OidandValue();
            name.setOid("testName.0");
            name.setValue("world");
            OidandValue count = new OidandValue();
            count.setOid(".1.3.6.1.4.1.9999.2.0");
            count.setValue("5");
            traps.sendTrap("127.0.0.1", tm.getListenAddress().getPort(), ".1.3.6.1.4.1.9999", "public", 3, 10,
                           new OidandValue[] {name, count});
            synchronized (got) {
                if (got[0] == null) got.wait(3000);
            }
            PDUv1 trap = (PDUv1)got[0];
            assertNotNull(trap);
            assertEquals(new OID("1.3.6.1.4.1.9999"), trap.getEnterprise());
            assertEquals(PDUv1.ENTERPRISE_SPECIFIC, trap.getGenericTrap());
            assertEquals(3, trap.getSpecificTrap());
            assertEquals(new OID("1.3.6.1.4.1.9999.1.0"), trap.get(0).getOid());
            assertEquals("world", trap.get(0).getVariable().toString());
            // the MIB gives testCount the INTEGER syntax, so "5" goes as an integer
            assertEquals(5, trap.get(1).getVariable().toInt());

            // a trap request of the MIB source goes out with the varbinds resolved from its pairs
            got[0] = null;
            traps.setManagerHost("127.0.0.1");
            traps.setManagerPort(tm.getListenAddress().getPort());
            TrapRequestEvent ev = new TrapRequestEvent(this, null, TrapRequestEvent.MIBS, ".1.3.6.1.4.1.9999", 3);
            ev.setOidandValueList(new OidandValue[] {name});
            traps.addTrapRequest(ev);
            synchronized (got) {
                if (got[0] == null) got.wait(3000);
            }
            assertNotNull(got[0]);
            assertEquals(1, got[0].size());
            assertEquals(new OID("1.3.6.1.4.1.9999.1.0"), got[0].get(0).getOid());
            assertEquals("world", got[0].get(0).getVariable().toString());
        } finally {
            listener.close();
        }
    }

    @Test(timeout = 30000)
    public void agentClauseFileReadFromFirstWordToEnd() throws Exception
    {
        // the clause keyword as the file's first word
        write(new File(dir, "TEST-MIB.acs"), "AGENTCLAUSE testCount : \"READ-COMMAND: echo 7\"\n");
        AgentMibOperations ops = new AgentMibOperations();
        new AgentMibModuleExtension(mib.getPath(), ops);
        assertNotNull(((AgentMibNode)ops.getMibNode("testCount")).getCommands());
        // words and a number after the last clause
        write(new File(dir, "TEST-MIB.acs"), "TEST-MIB\nAGENTCLAUSE testCount : \"READ-COMMAND: echo 7\"\nfoo 1\n");
        ops = new AgentMibOperations();
        new AgentMibModuleExtension(mib.getPath(), ops);
        assertNotNull(((AgentMibNode)ops.getMibNode("testCount")).getCommands());
    }

    @Test
    public void classClauseWithAnUnknownInstantiateIsWrittenBack() throws Exception
    {
        AgentClause clause = new AgentClause("CLASS-COMMAND: run\nCLASS-NAME: java.lang.Object\nINSTANTIATE: each_time\n");
        clause.parseClause();
        assertEquals("--\tAGENTCLAUSE\n--\t\t \"\n--\t\t CLASS-COMMAND: run\n--\t\t CLASS-NAME: java.lang.Object"
                     + "\"\n--\t END AGENTCLAUSE",
                     ((ClassCommand)clause.getCommandTable().get("CLASS-COMMAND")).getAgentClauseString());
    }
}
