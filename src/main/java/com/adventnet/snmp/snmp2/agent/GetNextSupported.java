package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

/**
 * This interface has to be implemented in case the 
 * agent has objects in its MIB whose instances are
 * not known. Tables should provide the next instance
 * of given table.
 */
public interface GetNextSupported {
    
  /**
   * Returns the value of the instance after the given oid, or signals through AgentNoNextObject
   * that there is none.
   */
  public SnmpVar getNextReqMesg(int[] oid,SnmpVarBind var) throws AgentSnmpException,AgentNoNextObject;

}
