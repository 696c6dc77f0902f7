// Stand-in for the SNMP toolkit's SimpleRequestHandler: base of a handler serving the scalars or
// columns getSubidList() under getOidRep(); it finds the node of each varbind and hands it to the
// process methods, walking on to the next node when one has no next object.
package com.adventnet.snmp.snmp2.agent;

import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

public abstract class SimpleRequestHandler implements VarBindRequestListener
{
    private AgentTree tree;
    private int[] treeOid;

    /** The OID of the group or table served; null when the handler serves none of its own. */
    protected int[] getOidRep()
    {
        return null;
    }

    /** The sub-ids served under getOidRep(); null serves the whole subtree as one node. */
    protected int[] getSubidList()
    {
        return null;
    }

    protected void processGetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException
    {
        AgentUtil.throwNoSuchObject(ev.getVersion());
    }

    protected void processGetNextRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException
    {
        AgentUtil.throwNoNextObject();
    }

    protected void processSetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException
    {
        AgentUtil.throwNoAccess(ev.getVersion());
    }

    /** A subtree already served by another handler stays with it; the clash is reported. */
    public void addRegistrationListener(RegistrationListener l)
    {
        try {
            l.registrationPerformed(new RegistrationEvent(this, utils_2.intArrayToString(getOidRep()), getSubidList()));
        } catch (RegistrationException e) {
            utils_2.debugPrintHigh(getClass().getName() + " not registered: " + e.getMessage());
        }
    }

    public void removeRegistrationListener(RegistrationListener l)
    {
        RegistrationEvent ev = new RegistrationEvent(this, utils_2.intArrayToString(getOidRep()), getSubidList());
        ev.setStatus("remove");
        l.registrationPerformed(ev);
    }

    /** The tree of the group node and one leaf per sub-id, sorted. */
    private synchronized AgentNode group()
    {
        int[] rep = getOidRep();
        if (rep == null) return null;
        if (tree == null || treeOid != rep) {
            tree = new AgentTree(rep[0]);
            int[] subids = getSubidList();
            tree.addCell(new AgentNode(tree, rep, rep[rep.length - 1]));
            for (int i = 0; subids != null && i < subids.length; i++) {
                int[] key = utils_2.addIntArrays(rep, new int[] {subids[i]});
                tree.addCell(new AgentNode(tree, key, subids[i]));
            }
            treeOid = rep;
        }
        return (AgentNode)tree.getCell(rep);
    }

    /** The leaf whose OID starts the varbind's OID, or null. */
    private AgentNode leafOf(int[] oid)
    {
        AgentNode g = group();
        int[] rep = getOidRep();
        if (g == null || rep == null || oid.length <= rep.length || !AgentUtil.isInSubTree(rep, oid)) return null;
        return g.getChildCell(oid[rep.length]);
    }

    public void getRequest(VarBindRequestEvent ev) throws AgentSnmpException
    {
        Vector v = ev.getVarBindList();
        for (int i = 0; i < v.size(); i++) {
            SnmpVarBind vb = (SnmpVarBind)v.elementAt(i);
            AgentNode leaf = leafOf(vb.getObjectID().toIntArray());
            if (leaf == null) AgentUtil.throwNoSuchObject(ev.getVersion());
            processGetRequest(vb, leaf, ev);
        }
    }

    public void setRequest(VarBindRequestEvent ev) throws AgentSnmpException
    {
        Vector v = ev.getVarBindList();
        for (int i = 0; i < v.size(); i++) {
            SnmpVarBind vb = (SnmpVarBind)v.elementAt(i);
            AgentNode leaf = leafOf(vb.getObjectID().toIntArray());
            if (leaf == null) AgentUtil.throwNoSuchObject(ev.getVersion());
            processSetRequest(vb, leaf, ev);
        }
    }

    /**
     * Asks the leaf holding the OID, then each following leaf from its start, for the next object;
     * throws AgentNoNextObject when none of them has one.
     */
    public void getNextRequest(VarBindRequestEvent ev) throws AgentSnmpException
    {
        Vector v = ev.getVarBindList();
        for (int i = 0; i < v.size(); i++) {
            SnmpVarBind vb = (SnmpVarBind)v.elementAt(i);
            int[] oid = vb.getObjectID().toIntArray();
            AgentNode g = group();
            if (g == null) AgentUtil.throwNoNextObject();
            Vector leaves = g.getChildList();
            boolean found = false;
            for (int l = 0; l < leaves.size() && !found; l++) {
                AgentNode leaf = (AgentNode)leaves.elementAt(l);
                int[] key = (int[])leaf.getKey();
                if (AgentUtil.isInSubTree(key, oid)) {
                    // keep the OID asked for: the leaf continues after it
                } else if (AgentUtil.compareTo(key, oid) > 0) {
                    vb.setObjectID(new SnmpOID(key));
                } else {
                    continue;
                }
                try {
                    processGetNextRequest(vb, leaf, ev);
                    found = true;
                } catch (AgentSnmpException e) {
                    vb.setObjectID(new SnmpOID(oid));
                }
            }
            if (!found) {
                vb.setObjectID(new SnmpOID(oid));
                AgentUtil.throwNoNextObject();
            }
        }
    }
}
