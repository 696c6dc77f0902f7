/*
 * Callback contract for writing state to a file, failing with AgentSnmpException.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

public interface UpdateListener extends EventListener{
    public void writeIntoFile()throws AgentSnmpException;
}
