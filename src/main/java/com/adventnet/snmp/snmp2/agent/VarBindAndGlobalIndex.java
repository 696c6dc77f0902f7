/*
 * Pairs a varbind with an integer global index and, optionally, the AgentNode it maps to. The
 * constructor that takes a node chains to the two-argument one.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;

class VarBindAndGlobalIndex{
    int globalIndex;

    /**
     * The varbind 
     */
    SnmpVarBind varbind;

    /**
     * The agentNode class
     */
    AgentNode node;

    VarBindAndGlobalIndex(SnmpVarBind vb, AgentNode an,int globalIndex){
        
        this(vb,globalIndex);
	this.node = an;
    }

    VarBindAndGlobalIndex(SnmpVarBind vb,int globalIndex){
        this.varbind = vb;
        this.globalIndex = globalIndex;
    }

}
