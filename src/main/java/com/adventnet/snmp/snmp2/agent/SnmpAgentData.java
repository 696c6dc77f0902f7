package com.adventnet.snmp.snmp2.agent;

import java.util.Vector;

/**
 * Objects that answer agent requests implement the <code>SnmpAgentData</code> interface.
 * Each object should have a set and a get method which implement
 * the GET and SET requests.
 */

public interface SnmpAgentData
{
    /**
     * Callback invoked for an SNMP GET request.
     *
     * @param oid the requested object identifier.
     * @return the result of the request.
     * @exception AgentSnmpException if there is any  problem in the operation of Snmp Agent.
     */
    public String getReqMesg(int oid[]) throws AgentSnmpException;

    /**
     * Callback invoked for an SNMP SET request.
     *
     * @param oid the requested object identifier.
     * @param varBinds the values to be set.
     * @return the result of the request.
     * @exception AgentSnmpException  if there is any  problem 
     * related to Snmp Agent.
     */      
    public String setReqMesg(int oid[], Vector varBinds) throws AgentSnmpException;
}
