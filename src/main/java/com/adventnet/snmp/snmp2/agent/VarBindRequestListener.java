/*
 * Contract with one callback each for get, get-next and set varbind requests; each may throw
 * AgentSnmpException.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

public interface VarBindRequestListener
    extends  EventListener{
    public void getRequest(VarBindRequestEvent ee)throws AgentSnmpException;
    public void getNextRequest(VarBindRequestEvent ee)throws AgentSnmpException;
    public void setRequest(VarBindRequestEvent ee)throws AgentSnmpException;
}
