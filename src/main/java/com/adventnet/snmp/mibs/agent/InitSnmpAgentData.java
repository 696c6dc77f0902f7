/*
 * Declares one init hook taking a MIB node and an argument string.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;

public interface InitSnmpAgentData {

	public void init(AgentMibNode node, String args);
}
