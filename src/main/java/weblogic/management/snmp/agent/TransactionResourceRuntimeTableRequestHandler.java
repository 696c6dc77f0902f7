/*
 * Serves SNMP GET, GET-NEXT and SET requests for one table whose rows are
 * TransactionResourceRuntimeEntry objects, under the OID prefix in
 * transactionResourceRuntimeTableOidRep. Both GET paths hold a lock on the handler while they
 * work. They first get the current per-server vector from ServerInfo and pass it to setTableVector
 * only when it is a different object from preVector. While the server is down they refuse with
 * no-such-instance. Rows are then looked up in tModelComplete by the OID's instance suffix, and
 * the column sub-id picks the getter that fills the varbind. SET changes no value: every known
 * column is answered with no-access.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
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

/** Reads the variables provided in TransactionResourceRuntimeEntry. */

public final class TransactionResourceRuntimeTableRequestHandler extends BaseTableRequestHandler {
   /**
    * Column sub-ids of a table entry, spaced by five. Each has a case in both switch statements
    * and a place in getSubidList.
    */
   static final int  TRANSACTIONRESOURCERUNTIMEINDEX =	1;
   static final int  TRANSACTIONRESOURCERUNTIMEOBJECTNAME =	5;
   static final int  TRANSACTIONRESOURCERUNTIMETYPE =	10;
   static final int  TRANSACTIONRESOURCERUNTIMENAME =	15;
   static final int  TRANSACTIONRESOURCERUNTIMEPARENT =	20;
   static final int  TRANSACTIONRESOURCERUNTIMETRANSACTIONTOTALCOUNT =	25;
   static final int  TRANSACTIONRESOURCERUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT =	30;
   static final int  TRANSACTIONRESOURCERUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT =	35;
   static final int  TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICSTOTALCOUNT =	40;
   static final int  TRANSACTIONRESOURCERUNTIMERESOURCENAME =	45;
   static final int  TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICCOMMITTOTALCOUNT =	50;
   static final int  TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICROLLBACKTOTALCOUNT =	55;
   static final int  TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICMIXEDTOTALCOUNT =	60;
   static final int  TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICHAZARDTOTALCOUNT =	65;

   /**
    * OID prefix of the table entry, ten sub-ids long. A cell OID is this prefix, then one column
    * sub-id at index 10, then the row instance from index 11 onward.
    */
   private static final int[] transactionResourceRuntimeTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 420, 1
};

   /**
    * Marker value: GET stores it in the varbind when no row matches, and a SET carrying it is
    * refused like any other.
    */
   private static final int REMOVE_ENTRY = -1;
   /**
    * Last vector passed to setTableVector. It is compared by reference, so the table model is
    * reloaded only when ServerInfo hands back a different vector object, not when an existing one
    * changes.
    */
   private Vector preVector = null;

   /**
    * Starts with an empty table model; rows are loaded later by setTableVector during the first
    * GET or GET-NEXT.
    */
   public TransactionResourceRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
      super();
      tModelComplete = new AgentTableModel(); 
 	this.agentName = agentName;
   }

   public int[] getOidRep() {
      return transactionResourceRuntimeTableOidRep;
   }

   protected int[] getSubidList() {
 	// Same values as the column constants, in ascending order.
 	return new int[] {1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65
};
    }

  /**
   * Static form of getOidRep, returning the same array instance.
   */
  public static int[] getTransactionResourceRuntimeTableOidRep() {
	  return transactionResourceRuntimeTableOidRep;
  }


  /**
   * GET-NEXT: returns the requested column from the first row after the given instance whose value
   * is not null, and rewrites the varbind OID to that row.
   */
  protected void processGetNextRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent req) throws AgentSnmpException {
    utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetNextRequest ");
    // The request's listener is set on the agent before any row is read.
    agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
    int[] oid = null;
    oid=var.getObjectID().toValue();

 	// 0xA1 is the SNMP GetNextRequest PDU tag, so listeners are told which kind of request this
 	// is.
 	fireChangeEvent(createChangeEvent ((byte)0xA1,node.getSubId(),var,oid));

    utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
    // The lock covers both the table refresh and the walk, so another request cannot swap the
    // table model partway through this one.
    synchronized (this) {
    	ServerInfo sInfo = super.setTableVectorForServer(req);
    	sInfo.transactionResourceRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.transactionResourceRuntimeVector, ServerInfo.transactionResourceRuntime, "TransactionResourceRuntime", "weblogic.management.snmp.agent.TransactionResourceRuntimeEntry", "transactionResourceRuntime");
    	if (preVector != sInfo.transactionResourceRuntimeVector) {
			setTableVector(sInfo.transactionResourceRuntimeVector);
			preVector = sInfo.transactionResourceRuntimeVector;
	    }
		// This check comes after the refresh, so the vector is fetched and stored even when the
		// request is then refused.
		if (!sInfo.isServerUp()) {
			utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}
	   TransactionResourceRuntimeEntry entry = null;
	   // An OID shorter than prefix plus column plus one instance sub-id (12 sub-ids) has no
	   // instance, so the walk starts at the first row. For example, GET-NEXT on the prefix
	   // followed by 5 returns the object name of the first row.
	   if (oid.length < transactionResourceRuntimeTableOidRep.length+2) { 
		   entry = (TransactionResourceRuntimeEntry) tModelComplete.getFirstEntry(); 
	   } else {
		   int [] instance = AgentUtil.getInstance(oid, transactionResourceRuntimeTableOidRep.length+1);
		entry = (TransactionResourceRuntimeEntry) tModelComplete.getNext(instance);
	   }
		 // processGetRequest throws on a null value, and the catch moves on to the following row.
		 // A null cell is therefore skipped rather than ending the walk, and each failed row costs
		 // one extra getNextEntry call.
		 while(entry != null) {
		   	utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
			// The column comes from the node rather than the OID, which still works when the OID
			// is too short to hold a column.
			int req1 = node.getSubId();
			try {
				processGetRequest(var, req1, req, entry);
			      return;
			 }catch(AgentSnmpException ex) {
				entry = (TransactionResourceRuntimeEntry)tModelComplete.getNextEntry(entry);
			 }
	   }
	// Reached only after every remaining row has failed or none was left; no-next-object tells the
	// agent this column has nothing past the given instance.
	if (entry == null) {
		utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
		AgentUtil.throwNoNextObject();
	}

   }
 }


 /**
  * Fills the varbind from one column of one row. String columns become SnmpString and counters
  * become SnmpInt. A null value or an unknown sub-id throws no-such-instance. On success the OID
  * becomes prefix.column.instance taken from the entry itself, which is how GET-NEXT reports the
  * row it actually returned.
  */
 protected void processGetRequest(SnmpVarBind snmpVarb, int req, VarBindRequestEvent reqobj,TransactionResourceRuntimeEntry entry) throws AgentSnmpException {
	String stringobj=null;
	Integer integerobj=null;

   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetRequest : req = "+req );
   switch(req){
				
case TRANSACTIONRESOURCERUNTIMEINDEX: 
   stringobj=entry.getTransactionResourceRuntimeIndex(); 
	if (stringobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpString(stringobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMEOBJECTNAME: 
   stringobj=entry.getTransactionResourceRuntimeObjectName(); 
	if (stringobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpString(stringobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETYPE: 
   stringobj=entry.getTransactionResourceRuntimeType(); 
	if (stringobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpString(stringobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMENAME: 
   stringobj=entry.getTransactionResourceRuntimeName(); 
	if (stringobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpString(stringobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMEPARENT: 
   stringobj=entry.getTransactionResourceRuntimeParent(); 
	if (stringobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpString(stringobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETRANSACTIONTOTALCOUNT: 
   // The Integer is unboxed by new SnmpInt below; the null check above comes first, so unboxing
   // never meets null.
   integerobj=entry.getTransactionResourceRuntimeTransactionTotalCount(); 
	if (integerobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpInt(integerobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT: 
   integerobj=entry.getTransactionResourceRuntimeTransactionCommittedTotalCount(); 
	if (integerobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpInt(integerobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT: 
   integerobj=entry.getTransactionResourceRuntimeTransactionRolledBackTotalCount(); 
	if (integerobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpInt(integerobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICSTOTALCOUNT: 
   integerobj=entry.getTransactionResourceRuntimeTransactionHeuristicsTotalCount(); 
	if (integerobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpInt(integerobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMERESOURCENAME: 
   stringobj=entry.getTransactionResourceRuntimeResourceName(); 
	if (stringobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpString(stringobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICCOMMITTOTALCOUNT: 
   integerobj=entry.getTransactionResourceRuntimeTransactionHeuristicCommitTotalCount(); 
	if (integerobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpInt(integerobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICROLLBACKTOTALCOUNT: 
   integerobj=entry.getTransactionResourceRuntimeTransactionHeuristicRollbackTotalCount(); 
	if (integerobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpInt(integerobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICMIXEDTOTALCOUNT: 
   integerobj=entry.getTransactionResourceRuntimeTransactionHeuristicMixedTotalCount(); 
	if (integerobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpInt(integerobj)); 
	break;

case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICHAZARDTOTALCOUNT: 
   integerobj=entry.getTransactionResourceRuntimeTransactionHeuristicHazardTotalCount(); 
	if (integerobj==null) AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	snmpVarb.setVariable(new SnmpInt(integerobj)); 
	break;

        default:
	utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	
 	AgentUtil.throwNoSuchInstance(reqobj.getVersion());
	break;
	}


         // Uses the entry's own instance OID, not the requested one, because under GET-NEXT they
         // differ.
         snmpVarb.setObjectID(AgentUtil.getColumnarOid(transactionResourceRuntimeTableOidRep,req, entry.getInstanceOID()) );

 }

   /**
    * GET: exact lookup of one cell; it fails with no-such-instance unless the server is up, the
    * OID holds an instance and that instance is a row in the model.
    */
   protected void processGetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent req) throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
    int[] oid = null;

    oid=var.getObjectID().toValue();

    utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetRequest ");
    // 0xA0 is the SNMP GetRequest PDU tag.
    fireChangeEvent(createChangeEvent ((byte)0xA0,node.getSubId(),var,oid));
 
   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid) );
   synchronized (this) {
   	ServerInfo sInfo = super.setTableVectorForServer(req);
   	sInfo.transactionResourceRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.transactionResourceRuntimeVector, ServerInfo.transactionResourceRuntime, "TransactionResourceRuntime", "weblogic.management.snmp.agent.TransactionResourceRuntimeEntry", "transactionResourceRuntime");
   	if (preVector != sInfo.transactionResourceRuntimeVector) {
		setTableVector(sInfo.transactionResourceRuntimeVector);
		preVector = sInfo.transactionResourceRuntimeVector;
    }
	if (!sInfo.isServerUp()) {
		utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
		AgentUtil.throwNoSuchInstance(req.getVersion());
	}
   
   // Without at least one instance sub-id after the column there is no row to name, so the request
   // is refused before any lookup.
   if (oid.length < transactionResourceRuntimeTableOidRep.length + 2) { 
      AgentUtil.throwNoSuchInstance(req.getVersion());
   }
    // The instance starts at index 11, just past the prefix and the column.
    int [] instance = AgentUtil.getInstance(oid, transactionResourceRuntimeTableOidRep.length+1);
    TransactionResourceRuntimeEntry entry = (TransactionResourceRuntimeEntry) tModelComplete.get(instance);
    // Here the column comes from the OID at index 10, unlike GET-NEXT, which reads it from the
    // node.
    int req1 = oid[transactionResourceRuntimeTableOidRep.length];   

   if (entry==null)  {
      // REMOVE_ENTRY is written into the varbind value before the error is thrown.
      var.setVariable(new SnmpInt(REMOVE_ENTRY));
      utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");  
      AgentUtil.throwNoSuchInstance(req.getVersion());
   }
           
   processGetRequest(var, req1, req, entry);
   // Sets the OID again from the requested instance, after the inner call set it from the entry's
   // instance.
   var.setObjectID(AgentUtil.getColumnarOid(transactionResourceRuntimeTableOidRep,req1, instance) );
  }
}



   /**
    * SET: no column here is writable, so REMOVE_ENTRY is refused, and the only effect is adding
    * an empty row for an unknown instance before the no-access error.
    */
   protected void processSetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent req)throws AgentSnmpException {
   // The listener is registered the same way as on the GET paths, but SET does no table refresh,
   // takes no lock and does no server-up check.
   agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
    int[] oid = null;

    oid=var.getObjectID().toValue();

    utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest ");
 	// 0xA3 is the SNMP SetRequest PDU tag.
 	fireChangeEvent(createChangeEvent ((byte)0xA3,node.getSubId(),var,oid));

   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid) );
   // Same length guard as GET: an OID with no instance sub-id after the column is refused.
   if (oid.length < transactionResourceRuntimeTableOidRep.length + 2) { 
      AgentUtil.throwNoSuchInstance(req.getVersion());
   }
   int [] instance = AgentUtil.getInstance(oid, transactionResourceRuntimeTableOidRep.length+1);
    TransactionResourceRuntimeEntry entry = (TransactionResourceRuntimeEntry) tModelComplete.get(instance);
    SnmpVar snmpVar = var.getVariable();
    // No column is writable, so an integer REMOVE_ENTRY is refused like any other SET.
    if (snmpVar instanceof SnmpInt) {
	   // The integer value is read through getVarObject as a java.lang.Integer.
	   int tValue = ((Integer)snmpVar.getVarObject()).intValue();
	   if (tValue == REMOVE_ENTRY) {
		  AgentUtil.throwNoAccess(req.getVersion());
		  if (entry != null) {
			 remove (entry);
		  }
		  return;
	   }
    }

   // The instance is decoded as one index of type 4, the ASN.1 OCTET STRING tag. A null result
   // means it does not decode that way, and the SET fails as a bad value before any row is
   // created.
   SnmpVar[] indexVar = AgentUtil.resolveIndex(instance,new byte[] {4
});
   if (indexVar == null) {
	   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
   	AgentUtil.throwBadValue("Rowstatus");
   }
   // The new row is keyed by the same instance used in the tModelComplete.get call above, and it
   // gets the agent reference.
   if (entry == null) {
      TransactionResourceRuntimeEntry TransactionResourceRuntimeEntry = new TransactionResourceRuntimeEntry();
      TransactionResourceRuntimeEntry.setAgentRef(agentName);
      TransactionResourceRuntimeEntry.setInstanceOID(instance);
      tModelComplete.addRow(TransactionResourceRuntimeEntry);
   }
   
   // As in GET-NEXT, the column comes from the node's sub-id rather than from the OID.
   int req1 = node.getSubId();
       
   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : req = "+req1);  
   // Each listed column ends in a no-access call and an unknown sub-id ends in no-such-instance,
   // so no value is ever written to a row.
   switch(req1){
   
	case TRANSACTIONRESOURCERUNTIMEINDEX:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMEOBJECTNAME:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETYPE:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMENAME:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMEPARENT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETRANSACTIONTOTALCOUNT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICSTOTALCOUNT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMERESOURCENAME:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICCOMMITTOTALCOUNT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICROLLBACKTOTALCOUNT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICMIXEDTOTALCOUNT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	case TRANSACTIONRESOURCERUNTIMETRANSACTIONHEURISTICHAZARDTOTALCOUNT:
  		   utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 		   AgentUtil.throwNoAccess(req.getVersion());
 		   break;
	   
 	default:
		utils_2.debugPrintLow("TransactionResourceRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	
 	AgentUtil.throwNoSuchInstance(req.getVersion());
		break;
    }  
 }

 
   /**
    * Delete failures are ignored, so remove never throws.
    */
   private void remove(TransactionResourceRuntimeEntry aEntry) {
      try {
         tModelComplete.deleteRow(aEntry);
      } catch (Exception ex) {
      }
   }
}
