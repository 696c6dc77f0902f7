/*
 * Holds one row of the EJB transaction runtime table: five string columns and three Integer
 * counters. The string getters cut values to the column's maximum length, and the counters are
 * returned unchanged. Only the index has a setter, which checks the SnmpVar's type and length
 * before storing it. The table handler calls the getters to answer reads, and calls setAgentRef
 * and the inherited setInstanceOID when it creates a row.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public  class EjbTransactionRuntimeEntry extends BaseTableEntry { 

  /**
   * Until something assigns them, each string column holds its own column name and each counter
   * holds 1. The fields are protected, so subclasses and code in this package can fill them in.
   */
  protected  String  ejbTransactionRuntimeIndex = "ejbTransactionRuntimeIndex";
  protected String ejbTransactionRuntimeObjectName = "ejbTransactionRuntimeObjectName";
  protected String ejbTransactionRuntimeType = "ejbTransactionRuntimeType";
  protected String ejbTransactionRuntimeName = "ejbTransactionRuntimeName";
  protected String ejbTransactionRuntimeParent = "ejbTransactionRuntimeParent";
  protected Integer ejbTransactionRuntimeTransactionsCommittedTotalCount = new Integer (1);
  protected Integer ejbTransactionRuntimeTransactionsRolledBackTotalCount = new Integer (1);
  protected Integer ejbTransactionRuntimeTransactionsTimedOutTotalCount = new Integer (1);
 /**
  * Written only by setAgentRef and never read in this class.
  */
 private  BEA_WEBLOGIC_MIB agentName; 

  public  String getEjbTransactionRuntimeIndex() throws AgentSnmpException{
  // A value longer than 16 characters is cut to 16 characters before it is returned. The
  // same holds for the 64 and 256 limits in the getters below.
  if( ( ejbTransactionRuntimeIndex.length() > 16 )){
  // The cut value is written back into the field, so the full text is gone after the first read. A
  // 20-character index keeps only its first 16 characters from then on.
  ejbTransactionRuntimeIndex = ejbTransactionRuntimeIndex.substring(0,16);}
   return ejbTransactionRuntimeIndex;  
}

  public String getEjbTransactionRuntimeName() throws AgentSnmpException{
  if( ( ejbTransactionRuntimeName.length() > 64 )){
  ejbTransactionRuntimeName = ejbTransactionRuntimeName.substring(0,64);}
   return ejbTransactionRuntimeName;  
}

  public String getEjbTransactionRuntimeObjectName() throws AgentSnmpException{
  if( ( ejbTransactionRuntimeObjectName.length() > 256 )){
  ejbTransactionRuntimeObjectName = ejbTransactionRuntimeObjectName.substring(0,256);}
   return ejbTransactionRuntimeObjectName;  
}

  public String getEjbTransactionRuntimeParent() throws AgentSnmpException{
  if( ( ejbTransactionRuntimeParent.length() > 256 )){
  ejbTransactionRuntimeParent = ejbTransactionRuntimeParent.substring(0,256);}
   return ejbTransactionRuntimeParent;  
}

  /**
   * The counters have no bounds check and may be null; the table handler answers a null counter
   * with noSuchInstance.
   */
  public  Integer getEjbTransactionRuntimeTransactionsCommittedTotalCount() throws AgentSnmpException{
   return ejbTransactionRuntimeTransactionsCommittedTotalCount;  
}

  public  Integer getEjbTransactionRuntimeTransactionsRolledBackTotalCount() throws AgentSnmpException{
   return ejbTransactionRuntimeTransactionsRolledBackTotalCount;  
}

  public  Integer getEjbTransactionRuntimeTransactionsTimedOutTotalCount() throws AgentSnmpException{
   return ejbTransactionRuntimeTransactionsTimedOutTotalCount;  
}

  public String getEjbTransactionRuntimeType() throws AgentSnmpException{
  if( ( ejbTransactionRuntimeType.length() > 64 )){
  ejbTransactionRuntimeType = ejbTransactionRuntimeType.substring(0,64);}
   return ejbTransactionRuntimeType;  
}

  public  void setAgentRef(BEA_WEBLOGIC_MIB agentName){
  this.agentName = agentName;
}

  /**
   * Checks run in order: wrong type raises genErr, then null, empty or longer than 16 raise
   * badValue. A 16-character value is accepted and a 17-character one is refused.
   */
  public  void setEjbTransactionRuntimeIndex(SnmpVar inputSnmpVar)throws AgentSnmpException{

  if   (!(inputSnmpVar instanceof SnmpString))
  AgentUtil.throwGenErr();

  String value=(String)inputSnmpVar.getVarObject();
  if   (value == null)
  AgentUtil.throwBadValue();

  if   (value.length() < 1)
  AgentUtil.throwBadValue();

  if   (value.length() > 16 )
  AgentUtil.throwBadValue();

  // Unlike the getter, which cuts an over-long value, the setter refuses it, so a stored index is
  // always 1 to 16 characters.
  ejbTransactionRuntimeIndex = value; }
}
