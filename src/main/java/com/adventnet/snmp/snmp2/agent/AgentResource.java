/*
 * Holds the state of handling one PDU for an SnmpAgent: the request, the agent's SnmpVacm, the
 * listener holders involved, and the error status and index.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVacm;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.Vector;

class AgentResource {
	SnmpAgent agent;
	SnmpPDU pdu;
	SnmpPDU newPdu;
	SnmpPDU copiedPdu;
	AgentNode requestCell;
	Hashtable multiVarBindListenerHolders;
	Vector varBindListenerHolders;
	int errstat;
	int errIndex;
	int getbulkErrValue;
	SnmpVarBind getbulkVarbind;
	boolean setFailed = false;
	Vector originalOIDList;
	SnmpVacm vacm;
	VarBindRequestListenerHolder prevHolder;
	AgentNode prevNode;
	boolean  reqResponseSame = false;
	boolean rollback = false;

	/**
	 * Only these fields are set here; the other PDUs, nodes and flags keep their defaults.
	 */
	AgentResource(SnmpAgent agent, SnmpPDU pdu	) {
		this.agent = agent;
		this.pdu = pdu;
		vacm = agent.getSnmpVacm();
		multiVarBindListenerHolders = new Hashtable();
		varBindListenerHolders = new Vector();
		requestCell = null;
		errstat = 0;
		errIndex = 0;
		getbulkErrValue = 0;
	}
}
