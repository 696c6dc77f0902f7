/*
 * Holds one row of the trap-forwarding table: its instance OID plus id, manager host, manager port
 * and row status. FileToVector fills these fields from parsed text wrapped in SnmpInt and
 * SnmpString, and reads them back through the getters when writing.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.utils.agent.TableEntry;

class ForwardingEntry implements TableEntry {

  
  private int[] instanceOID; 

  
  /**
   * Return <code> OID </code> of this instance.     

   * @return an integer array containing the <code>OID</code> of this instance.
   */

  public int[] getInstanceOID()  {
    return instanceOID;
  }



  /**
   * Set oid.
   * @param instanceOID The <code>OID</code> of this instance to be set.
   */  
  public void setInstanceOID(int[] instanceOID)  {
    this.instanceOID = instanceOID;
  }


  /**
   * Always returns null; the instance OID comes only from setInstanceOID.
   */
  public int[] computeInstanceOID(){
    return null;
  }

  private Integer  id                      ; 
  private String  managerHost                      ; 
  private Integer  managerPort                      ; 
  private Integer  rowStatus                      ; 
  public Integer getId() throws AgentSnmpException {
    return id;
  }
	
  /**
   * A null value is passed to AgentUtil.throwBadValue, and a value that is not an Integer fails
   * the cast; the other setters accept null.
   */
  public void setId(SnmpVar var) throws AgentSnmpException {  
    if((Integer)var.getVarObject() == null)
      AgentUtil.throwBadValue();
      
    this.id = (Integer )var.getVarObject();
      
  }
	  
  public String getManagerHost() throws AgentSnmpException {
    return managerHost;
  }
	
  public void setManagerHost(SnmpVar var) throws AgentSnmpException {  
    this.managerHost = (String )var.getVarObject();
  }
	  
  public Integer getManagerPort() throws AgentSnmpException {
    return managerPort;
  }
	
  public void setManagerPort(SnmpVar var) throws AgentSnmpException {  
    this.managerPort = (Integer )var.getVarObject();
  }
	  
  public Integer getRowStatus() throws AgentSnmpException {
    return rowStatus;
  }
	
  public void setRowStatus(SnmpVar var) throws AgentSnmpException {  
    this.rowStatus = (Integer )var.getVarObject();
  }


  /**
   * Starts at 2 and is lowered by decrementCount with no lower bound.
   */
  private int columnCount = 2;
  
  public void decrementCount() {
    columnCount--;
  }
  
  public int getCount()  {
    return columnCount;
  }
}
