package com.adventnet.snmp.snmp2.agent;

import java.util.Vector;

/**
 * Groups the varbinds routed to one listener holder. nodeList is not set by the constructor.
 */
class VarBindAndHolder{
    /**
     *  The holder
     */
    VarBindRequestListenerHolder holder;
    
    /**
     * The list of VarBinds to be passed down
     */
    Vector varBindList;

    /**
     * Node List
     */
    Vector nodeList;

    VarBindAndHolder(VarBindRequestListenerHolder holder, Vector varBindList){
	this.varBindList = varBindList;
	this.holder = holder;
    }
}
