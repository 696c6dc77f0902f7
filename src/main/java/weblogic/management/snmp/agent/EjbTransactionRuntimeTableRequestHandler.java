/*
 * Answers SNMP GET, GET-NEXT and SET for one table rooted at a ten-subid OID prefix. Both read
 * paths run under a lock on the handler. They refresh the table model from the ServerInfo chosen
 * for the request, find a row by the instance subids after the column subid, and fill the varbind
 * through the four-argument processGetRequest. GET-NEXT moves from row to row until one yields a
 * value. SET never stores a value: every known column raises noAccess. But when the index is a
 * valid string and no row matches it, SET first adds a new row to the model.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

/* Table:

  Name : EjbTransactionRuntimeTable

  OID : 1.3.6.1.4.1.140.625.171.1

*/



public final class EjbTransactionRuntimeTableRequestHandler extends BaseTableRequestHandler { 
  /**
   * Column subids. In a request OID each one comes right after the ten-subid prefix, so
   * 1.3.6.1.4.1.140.625.171.1.25.<index> names the committed count of that row.
   */
  static final  int EJBTRANSACTIONRUNTIMEINDEX=1;
  static final  int EJBTRANSACTIONRUNTIMEOBJECTNAME=5;
  static final  int EJBTRANSACTIONRUNTIMETYPE=10;
  static final  int EJBTRANSACTIONRUNTIMENAME=15;
  static final  int EJBTRANSACTIONRUNTIMEPARENT=20;
  static final  int EJBTRANSACTIONRUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT=25;
  static final  int EJBTRANSACTIONRUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT=30;
  static final  int EJBTRANSACTIONRUNTIMETRANSACTIONSTIMEDOUTTOTALCOUNT=35;
  /**
   * The array is returned by both OID getters as the same object, not as a copy.
   */
  private static final int[] ejbTransactionRuntimeTableOidRep = {1,3,6,1,4,1,140,625,171,1 } ;
  /**
   * A SET of this integer is refused like any other. A GET that finds no row puts this value in
   * the varbind before failing.
   */
  private static final int REMOVE_ENTRY = -1;
  /**
   * The vector last passed to setTableVector. It is compared by reference, so the model is
   * reloaded only when ServerInfo hands back a different Vector object.
   */
  private Vector preVector =null;

  public EjbTransactionRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName){
 // tModelComplete and agentName are inherited fields; the model starts empty and is filled by
 // setTableVector or by processSetRequest.
 tModelComplete = new AgentTableModel();
  this.agentName = agentName; 
}

  public static  int[] getEjbTransactionRuntimeTableOidRep() { 
   return ejbTransactionRuntimeTableOidRep; 
}

  public   int[] getOidRep() { 
   return ejbTransactionRuntimeTableOidRep; 
}

  protected  int[] getSubidList() { 
  // A new array is built on each call, listing the columns in ascending subid order.
  int [] subid={EJBTRANSACTIONRUNTIMEINDEX,EJBTRANSACTIONRUNTIMEOBJECTNAME,EJBTRANSACTIONRUNTIMETYPE,EJBTRANSACTIONRUNTIMENAME,EJBTRANSACTIONRUNTIMEPARENT,EJBTRANSACTIONRUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT,EJBTRANSACTIONRUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT,EJBTRANSACTIONRUNTIMETRANSACTIONSTIMEDOUTTOTALCOUNT};
  return subid ;
}

  protected  void processGetNextRequest(SnmpVarBind varBind,AgentNode thisNode,VarBindRequestEvent requestEvent)throws AgentSnmpException { 
    utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetNextRequest "));

    // The request's property listener is registered with the agent before any table work, on each
    // request path.
    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener()); 
    EjbTransactionRuntimeEntry receivedReq=null ;
    SnmpOID snmpOid=varBind.getObjectID();
    int [] oid=snmpOid.toValue();
    // The change event fires before the table is refreshed or the OID is checked, so listeners
    // also see requests that fail later.
    fireChangeEvent(createChangeEvent((byte) -95,thisNode.getSubId(),varBind,oid)); 

    utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid)));
    // The refresh, the vector swap and the row lookup run as one step, so another request can't
    // replace the table vector in the middle of a read.
    synchronized(this) {

     ServerInfo info = super.setTableVectorForServer(requestEvent);
     // The current vector is passed in and the result is stored back on info. That result is what
     // the preVector comparison below tests.
     info.ejbTransactionRuntimeVector = info.getRuntimeMBeansVector(info.ejbTransactionRuntimeVector,ServerInfo.ejbTransactionRuntime,"EJBTransactionRuntime","weblogic.management.snmp.agent.EjbTransactionRuntimeEntry","ejbTransactionRuntime");
     if(preVector != info.ejbTransactionRuntimeVector){
      setTableVector(info.ejbTransactionRuntimeVector);
      preVector = info.ejbTransactionRuntimeVector;
     }
     
     // The server-down check comes after the refresh, so the model may already hold the new vector
     // when noSuchInstance is raised.
     if(!info.isServerUp()){
      utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down"));
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
     }
     int [] index=null;
    
     
     // With fewer than 12 subids (prefix, column, at least one index subid) no row is named, so
     // the walk starts at the first entry. A GET-NEXT on ...171.1.25 therefore returns the first
     // row's committed count.
     if(oid.length < (ejbTransactionRuntimeTableOidRep.length + 2)) receivedReq = (EjbTransactionRuntimeEntry)tModelComplete.getFirstEntry();
    else {
     // getInstance is given offset 11, which takes every subid after the column as the row index.
     // getNext then returns the row that follows that index in the model.
     index=AgentUtil.getInstance(oid,ejbTransactionRuntimeTableOidRep.length+1);
    
     receivedReq=(EjbTransactionRuntimeEntry)tModelComplete.getNext(index) ;
    }

    // Each row is tried in order. If processGetRequest fails, for example because the row's value
    // is null, the next row is tried. The first success returns with the varbind filled in.
    while(true){
     if(receivedReq==null) break;
     utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetNextRequest : entry is not null"));
     try{
      processGetRequest(varBind,thisNode.getSubId(),requestEvent,receivedReq);
      return ;
     }catch(AgentSnmpException ase){
    
      receivedReq=(EjbTransactionRuntimeEntry) tModelComplete.getNextEntry(receivedReq);
     }
    }
    // Reached only when the rows run out, and then noNextObject is raised for this column.
    if (receivedReq == null){
     utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null"));
     AgentUtil.throwNoNextObject();
    }
   }
  


}

  /**
   * req is the column subid. The matching getter is called, a null result raises noSuchInstance,
   * strings are wrapped in SnmpString and counters in SnmpInt. An unknown column also raises
   * noSuchInstance.
   */
  protected  void processGetRequest(SnmpVarBind currentVB,int req,VarBindRequestEvent requestEvent,EjbTransactionRuntimeEntry receivedReq)throws AgentSnmpException { 
  SnmpVar snmpSetVar=null;
  utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetRequest : req = "+req));
  switch (req) {
   case EJBTRANSACTIONRUNTIMEINDEX:
    String EjbTransactionRuntimeIndex =  receivedReq.getEjbTransactionRuntimeIndex();
    if(EjbTransactionRuntimeIndex == null)AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    snmpSetVar =  new SnmpString(EjbTransactionRuntimeIndex);
    currentVB.setVariable(snmpSetVar);
  break;
   case EJBTRANSACTIONRUNTIMEOBJECTNAME:
    String EjbTransactionRuntimeObjectName =  receivedReq.getEjbTransactionRuntimeObjectName();
    if(EjbTransactionRuntimeObjectName == null)AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    snmpSetVar =  new SnmpString(EjbTransactionRuntimeObjectName);
    currentVB.setVariable(snmpSetVar);
  break;
   case EJBTRANSACTIONRUNTIMETYPE:
    String EjbTransactionRuntimeType =  receivedReq.getEjbTransactionRuntimeType();
    if(EjbTransactionRuntimeType == null)AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    snmpSetVar =  new SnmpString(EjbTransactionRuntimeType);
    currentVB.setVariable(snmpSetVar);
  break;
   case EJBTRANSACTIONRUNTIMENAME:
    String EjbTransactionRuntimeName =  receivedReq.getEjbTransactionRuntimeName();
    if(EjbTransactionRuntimeName == null)AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    snmpSetVar =  new SnmpString(EjbTransactionRuntimeName);
    currentVB.setVariable(snmpSetVar);
  break;
   case EJBTRANSACTIONRUNTIMEPARENT:
    String EjbTransactionRuntimeParent =  receivedReq.getEjbTransactionRuntimeParent();
    if(EjbTransactionRuntimeParent == null)AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    snmpSetVar =  new SnmpString(EjbTransactionRuntimeParent);
    currentVB.setVariable(snmpSetVar);
  break;
   case EJBTRANSACTIONRUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT:
    Integer EjbTransactionRuntimeTransactionsCommittedTotalCount =  receivedReq.getEjbTransactionRuntimeTransactionsCommittedTotalCount();
    if(EjbTransactionRuntimeTransactionsCommittedTotalCount == null)AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    snmpSetVar = new SnmpInt(EjbTransactionRuntimeTransactionsCommittedTotalCount);
  currentVB.setVariable(snmpSetVar);
  break;
   case EJBTRANSACTIONRUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT:
    Integer EjbTransactionRuntimeTransactionsRolledBackTotalCount =  receivedReq.getEjbTransactionRuntimeTransactionsRolledBackTotalCount();
    if(EjbTransactionRuntimeTransactionsRolledBackTotalCount == null)AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    snmpSetVar = new SnmpInt(EjbTransactionRuntimeTransactionsRolledBackTotalCount);
  currentVB.setVariable(snmpSetVar);
  break;
   case EJBTRANSACTIONRUNTIMETRANSACTIONSTIMEDOUTTOTALCOUNT:
    Integer EjbTransactionRuntimeTransactionsTimedOutTotalCount =  receivedReq.getEjbTransactionRuntimeTransactionsTimedOutTotalCount();
    if(EjbTransactionRuntimeTransactionsTimedOutTotalCount == null)AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    snmpSetVar = new SnmpInt(EjbTransactionRuntimeTransactionsTimedOutTotalCount);
  currentVB.setVariable(snmpSetVar);
  break;
  default:
   utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
   AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
}

 // The OID is built from the row's own instance OID. For GET-NEXT this makes the reply name the
 // row actually found: a request for index A that finds row B answers with prefix.column.B.
 currentVB.setObjectID(AgentUtil.getColumnarOid(ejbTransactionRuntimeTableOidRep,req,receivedReq.getInstanceOID())); 
}

  /**
   * Exact lookup for GET. The same refresh and server check as GET-NEXT run first, then the row is
   * looked up by the full instance index and the value is filled in.
   */
  protected  void processGetRequest(SnmpVarBind currentVB,AgentNode thisNode,VarBindRequestEvent requestEvent)throws AgentSnmpException { 
    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener()); 
    EjbTransactionRuntimeEntry receivedReq=null ;
    SnmpOID snmpOid=currentVB.getObjectID();
    int [] oid=snmpOid.toValue();
    utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetRequest "));

    fireChangeEvent(createChangeEvent((byte) -96,thisNode.getSubId(),currentVB,oid)); 

    utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid)));
    synchronized(this) {

     ServerInfo info = super.setTableVectorForServer(requestEvent);
     info.ejbTransactionRuntimeVector = info.getRuntimeMBeansVector(info.ejbTransactionRuntimeVector,ServerInfo.ejbTransactionRuntime,"EJBTransactionRuntime","weblogic.management.snmp.agent.EjbTransactionRuntimeEntry","ejbTransactionRuntime");
     if(preVector != info.ejbTransactionRuntimeVector){
      setTableVector(info.ejbTransactionRuntimeVector);
      preVector = info.ejbTransactionRuntimeVector;
     }
     
     if(!info.isServerUp()){
      utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down"));
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
     }
     // With no instance subids, a GET fails with noSuchInstance instead of starting at the first
     // row as GET-NEXT does.
     if(oid.length < (ejbTransactionRuntimeTableOidRep.length + 2)) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    int [] index=AgentUtil.getInstance(oid,ejbTransactionRuntimeTableOidRep.length+1);
    receivedReq=(EjbTransactionRuntimeEntry)tModelComplete.get(index);

    // oid[10] is the column subid taken from the request OID, while GET-NEXT uses the node's
    // subid.
    int req=oid[ejbTransactionRuntimeTableOidRep.length]; 
    if(receivedReq == null){
     currentVB.setVariable(new SnmpInt(REMOVE_ENTRY));
     utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null"));
     AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    }
    processGetRequest(currentVB,req,requestEvent,receivedReq);
    // Replaces the OID set inside processGetRequest with one built from the requested index.
    currentVB.setObjectID(AgentUtil.getColumnarOid(ejbTransactionRuntimeTableOidRep,req,index));
   }
  
 

}

  /**
   * Unlike the read paths, SET takes no lock and doesn't refresh the table or check whether the
   * server is up. It works on the model as the last read left it.
   */
  protected  void processSetRequest(SnmpVarBind varBind,AgentNode thisNode,VarBindRequestEvent requestEvent)throws AgentSnmpException { 
    agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener()); 
    EjbTransactionRuntimeEntry receivedReq=null ;
    SnmpOID snmpOid=varBind.getObjectID(); 
    int [] oid=snmpOid.toValue();
    utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processSetRequest "));
    fireChangeEvent(createChangeEvent((byte) -93,thisNode.getSubId(),varBind,oid)); 

    utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid)));
    // Same length rule as GET: at least the prefix, a column subid and one index subid.
    if(oid.length < (ejbTransactionRuntimeTableOidRep.length + 2)) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
    int [] index=AgentUtil.getInstance(oid,ejbTransactionRuntimeTableOidRep.length+1);
    // The row is looked up before the index is validated. The lookup result decides below whether
    // a new row is created.
    receivedReq=(EjbTransactionRuntimeEntry)tModelComplete.get(index);

 
    SnmpVar varSet =varBind.getVariable();
    
    if(varSet instanceof SnmpInt ) {
     // Every column is read-only, so a value of -1 is refused like any other set. This check
     // runs before index validation.
     if(((Integer)varSet.getVarObject()).intValue() == REMOVE_ENTRY){
      AgentUtil.throwNoAccess(requestEvent.getVersion());
      if (receivedReq != null)
      remove(receivedReq);
      return ;
     }
    }
    /* Validating index object */
    // The index must resolve as a single string (type tag 4, OCTET STRING). If it does not,
    // badValue is raised and no row is created.
    if(AgentUtil.resolveIndex(index,new byte[]{4}) == null){
     utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
     AgentUtil.throwBadValue("Rowstatus");
    }
  
    // For a valid index with no row, the new entry gets the agent reference and the index as its
    // instance OID, then goes into the model. This happens before the column switch, so the row
    // stays even though the switch then raises an error.
    if(receivedReq == null){
        receivedReq = new EjbTransactionRuntimeEntry();
    
     receivedReq.setAgentRef(agentName); 
    
     receivedReq.setInstanceOID(index);
  
     tModelComplete.addRow(receivedReq); 
    }
    // The column comes from the node subid. Each known column raises noAccess and any other subid
    // raises noSuchInstance, so no branch stores a value in the entry.
    int req = thisNode.getSubId(); 
    utils_2.debugPrintLow(("EjbTransactionRuntimeTableRequestHandler : processSetRequest : req = "+req));
    switch (req) {

     case EJBTRANSACTIONRUNTIMEINDEX:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
     break;
 

     case EJBTRANSACTIONRUNTIMEOBJECTNAME:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
     break;
 

     case EJBTRANSACTIONRUNTIMETYPE:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
     break;
 

     case EJBTRANSACTIONRUNTIMENAME:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
     break;
 

     case EJBTRANSACTIONRUNTIMEPARENT:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
     break;
 

     case EJBTRANSACTIONRUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
     break;
 

     case EJBTRANSACTIONRUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
     break;
 

     case EJBTRANSACTIONRUNTIMETRANSACTIONSTIMEDOUTTOTALCOUNT:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
       AgentUtil.throwNoAccess(requestEvent.getVersion());
     break;

     default:
      utils_2.debugPrintLow("EjbTransactionRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
      AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

   }
 

}

 /**
  * Delete failures, such as a row that is already gone, are ignored so removal never throws.
  */
 private void remove(EjbTransactionRuntimeEntry receivedReq){
  try{
   // deleteRow takes the entry object itself, not its index.
   tModelComplete.deleteRow(receivedReq);
  }catch(Exception e){}
}


} // End of class
