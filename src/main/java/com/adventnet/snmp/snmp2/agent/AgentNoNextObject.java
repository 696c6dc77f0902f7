/*
 * Checked agent exception, with an optional message, for when no leaf lies at or after a requested
 * OID.
 */
package com.adventnet.snmp.snmp2.agent;

public class AgentNoNextObject extends AgentSnmpException {

	public AgentNoNextObject () {
		super();
	}
	
	public AgentNoNextObject (String s) {
		super (s);
	}
}
