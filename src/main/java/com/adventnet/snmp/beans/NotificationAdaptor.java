/*
 * Converts SNMPv2-style notifications into SNMPv1 trap PDUs and hands the result to each
 * registered TrapListener. receivedTrap converts once, then delivers that one event to the
 * listeners in registration order. A new PDU is built only in one case: the first varbind's OID
 * starts with SnmpTarget.upTime and holds timeticks, and the second varbind's OID starts with
 * SnmpTarget.snmpTrapOid and holds an OID. Otherwise the original event, or a new event around the
 * same PDU, is returned.
 */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.snmp2.Snmp3Message;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Converts received SNMPv2 notifications into SNMPv1 trap form and forwards
 * them to the registered TrapListeners.
 */
 
public class NotificationAdaptor implements TrapListener {

  public void receivedTrap(TrapEvent te) {
	TrapEvent te1 = convertTrap(te);
	Enumeration e = listeners.elements();
	while(e.hasMoreElements()) {
		((TrapListener)e.nextElement()).receivedTrap(te1);
	}
  }

  /**
   * Duplicates are kept, so a listener added twice is called twice; removeTrapListener drops only
   * the first copy.
   */
  Vector listeners = new Vector();
  public void addTrapListener(TrapListener trapL) {
		listeners.addElement(trapL);
	}

  public void removeTrapListener(TrapListener trapL) {
	listeners.removeElement(trapL);
  }

  protected TrapEvent convertTrap(TrapEvent te) {
	SnmpPDU pdu1 = te.getTrapPDU();
	SnmpPDU pdu2 = null;

	int size = pdu1.getVariableBindings().size(); 

        if(pdu1.getVersion() == 0 || size == 0) {
            return te;
        } else {

        	int oidOid[] = SnmpTarget.snmpTrapOid;
        	int oidOo2[] = SnmpTarget.upTime;
        	
        	// first we need to know what the trap sysUptime is 
        	// hence the first part of this code
        	int oid[] = pdu1.getObjectID(0).toIntArray();

        	if(compare(oid, oidOo2, oidOo2.length) != false) {
			SnmpVar v2 = pdu1.getVariable(0);

			if(v2 instanceof SnmpTimeticks == false) {
				return new TrapEvent(te.getSource(), pdu1);
			}

	        	pdu2 = new SnmpPDU(); 
	        	pdu2.setCommand((byte) -92); 
	        	pdu2.setReqid(pdu1.getReqid());
	        	// Both messages are cast to Snmp3Message so that the message ID can be copied
	        	// across.
	        	int id0 = ((Snmp3Message)pdu1.getMsg()).getMsgID();
	        	((Snmp3Message)pdu2.getMsg()).setMsgID(id0);
	        	pdu2.setContextName(pdu1.getContextName());
	        	pdu2.setContextID(pdu1.getContextID());
        
			pdu2.setRemoteHost(pdu1.getRemoteHost());
			try {
	        		pdu2.setAddress(pdu1.getAddress());
			} catch(Exception e) {
			}
			pdu2.setRemotePort(pdu1.getRemotePort());
			// Copying from index 1 drops the uptime binding, whose value goes to setUpTime
			// instead, but keeps the trap OID binding as the new PDU's first varbind.
			Vector v = (Vector)((pdu1.getVariableBindings()).clone());
			int vsize = v.size();
	        	for(int i = 1; i < vsize ; i++) {
				pdu2.addVariableBinding((SnmpVarBind)v.elementAt(i));
			}
			pdu2.setUpTime(((SnmpTimeticks)v2).longValue());
	        	
		}
		
		// Now from the snmpTrapOid set the trap type and 
		// the other fields as necessary

		oidOid = SnmpTarget.snmpTrapOid;

		if(pdu2 == null || size < 2) {
			return te;
		}
		oid = pdu1.getObjectID(1).toIntArray();
		SnmpVar v3 = pdu1.getVariable(1);
        	if(compare(oid, oidOid, oidOid.length) != false) {
			if(v3 instanceof SnmpOID == false) {
				return te;
			}
			
			int[] assignedNumbers = null;
			int[] genericTrap = SnmpTarget.genericTrap;
			assignedNumbers = ((SnmpOID )v3).toIntArray(); 

			// A generic trap OID is SnmpTarget.genericTrap plus exactly one component, and the
			// trap type is that component minus 1, so a final 1 gives type 0; any other length
			// under the prefix leaves the type unset.
			if(compare(genericTrap, assignedNumbers, genericTrap.length) != false) {
				if(assignedNumbers.length == (genericTrap.length+1)) {
					pdu2.setTrapType(assignedNumbers[assignedNumbers.length -1] - 1);
				}
			} else {
				pdu2.setTrapType(6);
				int[] Enter = null;
				if(assignedNumbers[assignedNumbers.length -2] == 0) {
					Enter = new int[assignedNumbers.length - 2 ];
				} else {
					Enter = new int[assignedNumbers.length - 1 ];
				}
				System.arraycopy(assignedNumbers, 0, Enter, 0, Enter.length);
				pdu2.setEnterprise(new SnmpOID(Enter));
				pdu2.setSpecificType(assignedNumbers[assignedNumbers.length - 1 ]);
			}
			
			try {
	        		InetAddress ia = (InetAddress)InetAddress.getByName(pdu1.getRemoteHost());
				pdu2.setAgentAddress(ia);
			} catch (SecurityException ioe0) {
				try {
					InetAddress ia = (InetAddress)InetAddress.getByName("0.0.0.0");
					pdu2.setAgentAddress(ia);
				} catch(Exception ioe1) {
				}
			} catch (UnknownHostException ioe) {
				try {
					InetAddress ia = (InetAddress)InetAddress.getByName("0.0.0.0");
					pdu2.setAgentAddress(ia);
				} catch(Exception ioe1) {
				}
			}
		} else {
			return te; // Dont construct a new PDU 
		}
	} 
	TrapEvent te1 = new TrapEvent(te.getSource(), pdu2); 
	return te1;
  }

  /**
   * True when both arrays have at least len elements and agree on the first len of them; a len of
   * 0 gives true.
   */
  boolean compare(int[] dest, int[] src, int len) {
	int ld = dest.length;
	int ls = src.length;
	if(ld < len || ls < len)
		return false;
	for(int i = 0; i < len; i++) {
		if(dest[i] == src[i])
			continue;
		else
			return false;
	}
	return true;
   }
}
