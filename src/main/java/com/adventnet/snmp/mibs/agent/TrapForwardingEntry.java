/*
 * Holds one row of a trap forwarding table as SnmpVar values (id, manager host, manager port and
 * row status) plus the int array instance OID identifying the row. Getters call
 * AgentUtil.throwNoSuchInstance when their column is unset, and the id and row-status setters call
 * AgentUtil.throwBadValue for values that are not SnmpInt. computeInstanceOID hands back the
 * stored instance OID only once an id has been set.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.utils.agent.TableEntry;

/*
 * This class is used as value to be stored in the Table
 */
public class TrapForwardingEntry implements TableEntry
{

  /**
   * Set only through setInstanceOID; nothing in this class derives it from id.
   */
  int []instanceOID;
      
  public TrapForwardingEntry()
  {
  }
      
  public SnmpVar getId() throws AgentSnmpException
  {
	if(id == null)
	{
		System.err.println(" get ID NULL 55 ");
		AgentUtil.throwNoSuchInstance();
	}
	return id;
  }
      
  public SnmpVar getManagerHost() throws AgentSnmpException
  {
	if(managerHost == null)
	{
		AgentUtil.throwNoSuchInstance();
	}
	return managerHost;
  }
      
  public SnmpVar getManagerPort() throws AgentSnmpException
  {
	if(managerPort == null)
	{
		AgentUtil.throwNoSuchInstance();
	}
	return managerPort;
  }
      
  public SnmpVar getRowStatus() throws AgentSnmpException
  {
	if(rowStatus == null)
	{
		System.err.println(" Row Status is null #$@");
		AgentUtil.throwNoSuchInstance();
	}
	return rowStatus;
  }
   
  /**
   * Only SnmpInt is accepted; other types are printed with their type before throwBadValue is
   * called, and id keeps its old value.
   */
  public void setId(SnmpVar value) throws AgentSnmpException
  {
	if(value instanceof SnmpInt)
	{
		id = value;
	}
	else
	{
		System.out.println(" Not instance of int "+value.toString());
		System.out.println(" type  "+value.getType());


		AgentUtil.throwBadValue();
	}
  }
  
  /**
   * Host and port take any SnmpVar, including null, without the type check applied to id and row
   * status.
   */
  public void setManagerHost(SnmpVar value) throws AgentSnmpException
  {
	managerHost = value;
  }
      
  public void setManagerPort(SnmpVar value) throws AgentSnmpException
  {
	  managerPort = value;
  }
  
  public void setRowStatus(SnmpVar value) throws AgentSnmpException
  {
	// Rejects non-integer values such as an SnmpString, leaving rowStatus unchanged.
	if(value instanceof SnmpInt) {
		rowStatus = (SnmpInt)value;
		}
	else
		AgentUtil.throwBadValue();	
}

	public int[] getInstanceOID() {
		return instanceOID;
		}
	
	public void setInstanceOID(int[] instanceOid) {
		this.instanceOID = instanceOid;
		}

	/**
	 * Returns null while id is unset, even if an instance OID was stored.
	 */
	public int[] computeInstanceOID() {
		if (id == null)
			return null;
		return instanceOID;
		}

  private SnmpVar id;
  private SnmpVar managerHost;
  private SnmpVar managerPort;
  private SnmpVar rowStatus;
}
