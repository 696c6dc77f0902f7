package com.adventnet.snmp.snmp2.agent;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AgentTreeTest
{
    /** main builds the tree of the OIDs given and prints every node in OID order. */
    @Test
    public void mainPrintsTreeInOidOrder()
    {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            AgentTree.main(new String[] {".1.3.6.2", ".1.3.6.1.5", ".1.3.6.1.2"});
        } finally {
            System.setOut(old);
        }
        String[] lines = buf.toString().trim().split("\n");
        String[] nodes = {".1", ".1.3", ".1.3.6", ".1.3.6.1", ".1.3.6.1.2", ".1.3.6.1.5", ".1.3.6.2"};
        assertEquals(nodes.length + 1, lines.length);
        for (int i = 0; i < nodes.length; i++) assertEquals(nodes[i], lines[i + 1].substring(lines[i + 1].lastIndexOf(' ') + 1));
    }

    /** GETNEXT from an OID between two subtrees finds the first leaf of the later subtree. */
    @Test
    public void nearestLeafSkipsToLaterSubtree() throws Exception
    {
        AgentTree tree = new AgentTree();
        tree.addCell(new AgentNode(tree, new int[] {1, 3, 6, 1, 2, 1}, 1));
        tree.addCell(new AgentNode(tree, new int[] {1, 3, 6, 1, 4, 1, 1}, 1));
        AgentNode node = (AgentNode)tree.getCell(new int[] {1, 3, 6, 1});
        assertEquals(".1.3.6.1.4.1.1", node.getNearestLeafCell(new int[] {1, 3, 6, 1, 3, 5}).toString());
    }
}
