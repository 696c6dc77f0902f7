// Stand-in for the SNMP toolkit's PduRequestHandler: keeps the OIDs handlers registered for and
// answers each request PDU of the agent by handing every varbind to the handler of its OID
// (GET/SET: longest registered prefix; GETNEXT: that handler, then the following ones in OID order).
package com.adventnet.snmp.snmp2.agent;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

public class PduRequestHandler implements SnmpPduRequestListener, RegistrationListener
{
    private final TreeMap registrations = new TreeMap(new java.util.Comparator() {
        public int compare(Object a, Object b)
        {
            return AgentUtil.compareTo((int[])a, (int[])b);
        }
    });

    public synchronized void registrationPerformed(RegistrationEvent ev)
    {
        if (!(ev.getSource() instanceof VarBindRequestListener) || ev.getRegisteredOID() == null) return;
        int[] oid = utils_2.stringToIntArray(ev.getRegisteredOID());
        if (oid == null) throw new RegistrationException("Bad OID " + ev.getRegisteredOID());
        if ("remove".equals(ev.getStatus())) {
            if (registrations.get(oid) == ev.getSource()) registrations.remove(oid);
            return;
        }
        if (registrations.containsKey(oid) && !"modify".equals(ev.getStatus()))
            throw new RegistrationException("Listener exists for " + ev.getRegisteredOID());
        registrations.put(oid, ev.getSource());
    }

    /** The registration (OID, handler) with the longest prefix of oid, or null. */
    private synchronized Map.Entry owner(int[] oid)
    {
        Map.Entry best = null;
        for (Iterator it = registrations.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry)it.next();
            int[] key = (int[])e.getKey();
            if ((best == null || key.length > ((int[])best.getKey()).length) && AgentUtil.isInSubTree(key, oid)) best = e;
        }
        return best;
    }

    /** The handlers to ask for the object after oid: the one holding it, then those after it. */
    private synchronized Vector walkFrom(int[] oid)
    {
        Vector v = new Vector();
        for (Iterator it = registrations.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry)it.next();
            int[] key = (int[])e.getKey();
            if (AgentUtil.isInSubTree(key, oid) || AgentUtil.compareTo(key, oid) > 0) v.addElement(e);
        }
        return v;
    }

    public void processSnmpPduRequest(SnmpPduRequestEvent e)
    {
        SnmpPDU pdu = e.getSnmpPDU();
        PropertyRegistrationListener agent =
            (e.getSource() instanceof PropertyRegistrationListener) ? (PropertyRegistrationListener)e.getSource() : null;
        Vector vbs = pdu.getVariableBindings();
        SnmpOID[] oids = new SnmpOID[vbs.size()];
        SnmpVar[] vars = new SnmpVar[vbs.size()];
        for (int i = 0; i < oids.length; i++) {
            oids[i] = ((SnmpVarBind)vbs.elementAt(i)).getObjectID();
            vars[i] = ((SnmpVarBind)vbs.elementAt(i)).getVariable();
        }
        byte cmd = pdu.getCommand();
        for (int i = 0; i < vbs.size(); i++) {
            SnmpVarBind vb = (SnmpVarBind)vbs.elementAt(i);
            try {
                if (cmd == SnmpAPI.GET_NEXT_REQ_MSG) getNext(vb, pdu, agent);
                else one(vb, pdu, agent, cmd);
            } catch (AgentSnmpException ex) {
                byte value = ex.getErrvalue();
                if (pdu.getVersion() != 0 && cmd != SnmpAPI.SET_REQ_MSG
                    && (value == (byte)0x80 || value == (byte)0x81 || value == (byte)0x82)) {
                    vb.setObjectID(oids[i]);
                    vb.setVariable(new SnmpNull(cmd == SnmpAPI.GET_NEXT_REQ_MSG ? (byte)0x82 : value));
                    continue;
                }
                // v1 (or a real error): the first failure answers with the request's own varbinds
                for (int j = 0; j < oids.length; j++) {
                    ((SnmpVarBind)vbs.elementAt(j)).setObjectID(oids[j]);
                    ((SnmpVarBind)vbs.elementAt(j)).setVariable(vars[j]);
                }
                pdu.setErrstat(ex.getErrstat() == 0 ? 5 : ex.getErrstat());
                pdu.setErrindex(i + 1);
                break;
            }
        }
        pdu.setCommand(SnmpAPI.GET_RSP_MSG);
    }

    /** The event for one varbind, handed to the handler registered at key. */
    private VarBindRequestEvent event(SnmpVarBind vb, SnmpPDU pdu, PropertyRegistrationListener agent, int[] key)
    {
        VarBindRequestEvent ev = new VarBindRequestEvent(this, agent, pdu);
        Vector one = new Vector();
        one.addElement(vb);
        ev.setVarBindList(one);
        ev.leafNodes = new Vector();
        ev.leafNodes.addElement(new AgentNode(new AgentTree(key[0]), key, key[key.length - 1]));
        ev.setHolderKey(key);
        if (agent instanceof SnmpAgent) ev.setAgentVersion(((SnmpAgent)agent).getSnmpVersion());
        return ev;
    }

    private static void failed(VarBindRequestEvent ev) throws AgentSnmpException
    {
        Vector f = ev.getFailedList();
        if (f != null && f.size() > 0) {
            VarBindAndFailure vf = (VarBindAndFailure)f.elementAt(0);
            throw new AgentSnmpException("Request failed", vf.getErrstat());
        }
    }

    private void one(SnmpVarBind vb, SnmpPDU pdu, PropertyRegistrationListener agent, byte cmd) throws AgentSnmpException
    {
        Map.Entry reg = owner(vb.getObjectID().toIntArray());
        if (reg == null) AgentUtil.throwNoSuchObject(pdu.getVersion());
        VarBindRequestListener l = (VarBindRequestListener)reg.getValue();
        VarBindRequestEvent ev = event(vb, pdu, agent, (int[])reg.getKey());
        if (cmd == SnmpAPI.GET_REQ_MSG) l.getRequest(ev);
        else if (cmd == SnmpAPI.SET_REQ_MSG) l.setRequest(ev);
        else AgentUtil.throwGenErr();
        failed(ev);
    }

    private void getNext(SnmpVarBind vb, SnmpPDU pdu, PropertyRegistrationListener agent) throws AgentSnmpException
    {
        int[] oid = vb.getObjectID().toIntArray();
        Vector candidates = walkFrom(oid);
        for (int i = 0; i < candidates.size(); i++) {
            Map.Entry e = (Map.Entry)candidates.elementAt(i);
            int[] key = (int[])e.getKey();
            vb.setObjectID(new SnmpOID(AgentUtil.isInSubTree(key, oid) ? oid : key));
            VarBindRequestEvent ev = event(vb, pdu, agent, key);
            try {
                ((VarBindRequestListener)e.getValue()).getNextRequest(ev);
                failed(ev);
                if (AgentUtil.compareTo(vb.getObjectID().toIntArray(), oid) > 0) return;
            } catch (AgentSnmpException ex) {
                // this handler has nothing after the OID: try the next one
            }
        }
        vb.setObjectID(new SnmpOID(oid));
        AgentUtil.throwNoNextObject();
    }

    void setErrstatAndErrIndex(int errstat, int errindex, AgentResource resource)
    {
        setErrstat(errstat, resource);
        setErrindex(errindex, resource);
    }

    void setErrstat(int errstat, AgentResource resource)
    {
        resource.errstat = errstat;
        resource.pdu.setErrstat(errstat);
    }

    void setErrindex(int errindex, AgentResource resource)
    {
        resource.errIndex = errindex;
        resource.pdu.setErrindex(errindex);
    }

    void setVarBind(SnmpVarBind vb, int index, SnmpPDU pdu)
    {
        pdu.getVariableBindings().setElementAt(vb, index);
    }
}
