// Stand-in for the SNMP toolkit's AgentMibNode: a MIB node as the interpreted agent serves it,
// with its agent clause (commands), comments, and the instances it holds.
package com.adventnet.snmp.mibs;

import java.util.Vector;

import com.adventnet.snmp.mibs.agent.AgentClause;
import com.adventnet.snmp.mibs.agent.CommentClass;
import com.adventnet.snmp.mibs.agent.InstanceType;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class AgentMibNode extends MibNode
{
    public AgentClause commands;
    public CommentClass comment = new CommentClass();
    /** InstanceType values, kept in instance order. */
    public Vector instances;
    public AgentMibNode tableDataNode;
    public Vector indexNodeVector;
    public AgentMibNode indexNode;
    public boolean isLastNode;
    public String longIndexNames;
    public int exIndiceCount;
    private boolean augmentTable;
    private boolean externalIndex;

    public AgentClause getCommands() { return commands; }
    public void setCommands(AgentClause commands) { this.commands = commands; }
    public AgentMibNode getTableDataNode() { return tableDataNode; }
    public boolean getAugmentTable() { return augmentTable; }
    public void setAugmentTable(boolean b) { augmentTable = b; }
    public boolean getExternalIndex() { return externalIndex; }
    public void setExternalIndex(boolean b) { externalIndex = b; }
    public int getExIndiceCount() { return exIndiceCount; }
    public void incExIndiceCount() { exIndiceCount++; }

    public InstanceType getFirstInstance()
    {
        return (instances == null || instances.size() == 0) ? null : (InstanceType)instances.firstElement();
    }

    /** The instance with this index (e.g. {0} for a scalar), or null. */
    public InstanceType currentInstance(int[] index)
    {
        for (int i = 0; instances != null && i < instances.size(); i++) {
            InstanceType it = (InstanceType)instances.elementAt(i);
            if (AgentUtil.compareTo(it.getInstanceOID(), index) == 0) return it;
        }
        return null;
    }

    /** An AgentMibNode with the clauses of node, standing where node stood in the tree. */
    public static AgentMibNode cloneNode(MibNode node)
    {
        if (node instanceof AgentMibNode) return (AgentMibNode)node;
        AgentMibNode n = new AgentMibNode();
        n.label = node.label;
        n.subid = node.subid;
        n.parent = node.parent;
        n.childList = node.childList;
        n.syntax = node.syntax;
        n.access = node.access;
        n.status = node.status;
        n.description = node.description;
        n.reference = node.reference;
        n.units = node.units;
        n.defval = node.defval;
        n.indexNames = node.indexNames;
        n.tableSequence = node.tableSequence;
        n.tableItems = node.tableItems;
        n.macroType = node.macroType;
        n.moduleName = node.moduleName;
        n.rowName = node.rowName;
        n.isAugmented = node.isAugmented;
        n.baseEntry = node.baseEntry;
        if (n.parent != null) {
            int i = n.parent.childList.indexOf(node);
            if (i >= 0) n.parent.childList.setElementAt(n, i);
        }
        for (int i = 0; i < n.childList.size(); i++) ((MibNode)n.childList.elementAt(i)).parent = n;
        return n;
    }
}
