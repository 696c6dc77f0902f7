/*
 * Answers SNMP get, get-next and set requests for one table of connector connection runtime rows
 * held in the inherited table model tModelComplete. Before a get or get-next is answered, the row
 * list is refreshed from ServerInfo under the handler's lock. That list is loaded into the model
 * only when the list object has changed, which is tracked through preVector. Get-next finds a
 * starting row and hands each candidate to the column-level processGetRequest, which builds the
 * SnmpString or SnmpInt cell and rewrites the binding's OID to table, column and row instance. A
 * set may add a placeholder row, but every column refuses writes, so the set fails and the
 * placeholder is removed again.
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

/**
 * Serves one SNMP table whose rows are connector connection runtime entries; every column is
 * read-only, so sets fail.
 */
public final
class ConnectorConnectionRuntimeTableRequestHandler
  extends BaseTableRequestHandler
{

  // fields that correspond to columns
  static final int CONNECTORCONNECTIONRUNTIMEINDEX = 1;
  /**
   * Column sub-ids as they appear in a cell OID right after the table OID, spaced by five;
   * getSubidList and both switch statements must use the same values.
   */
  static final int CONNECTORCONNECTIONRUNTIMEOBJECTNAME = 5;
  static final int CONNECTORCONNECTIONRUNTIMETYPE = 10;
  static final int CONNECTORCONNECTIONRUNTIMENAME = 15;
  static final int CONNECTORCONNECTIONRUNTIMEPARENT = 20;
  static final int CONNECTORCONNECTIONRUNTIMEACTIVEHANDLESCURRENTCOUNT = 25;
  static final int CONNECTORCONNECTIONRUNTIMEACTIVEHANDLESHIGHCOUNT = 30;
  static final int CONNECTORCONNECTIONRUNTIMEHANDLESCREATEDTOTALCOUNT = 35;
  static final int CONNECTORCONNECTIONRUNTIMECURRENTLYINUSE = 40;
  static final int CONNECTORCONNECTIONRUNTIMEINTRANSACTION = 45;
  static final int CONNECTORCONNECTIONRUNTIMESHARED = 50;

  //
  // Oid of the table for which this TableModel is defined
  // 
  private final static int[] connectorConnectionRuntimeTableOidRep = 
                       {1,3,6,1,4,1,140,625,454,1};

  /**
   * Returns the shared array itself rather than a copy, so callers must not modify it; every OID
   * length check and every columnar OID built in this class derives from it.
   */
  public static int[] getConnectorConnectionRuntimeTableOidRep() 
                        { 
                            return connectorConnectionRuntimeTableOidRep; 
                        }

  // value a set may write to a row; refused like any other, as every column is read-only
  private static final int REMOVE_ENTRY = -1;


 /**
  * Lists the column sub-ids this table serves, matching the column constants; a column added to
  * one must also be added to the other and to both switch statements.
  */
 protected int[] getSubidList() {
		return new int[] { 1,5,10,15,20,25,30,35,40,45,50 };
 }

	 public int[] getOidRep() {
		return getConnectorConnectionRuntimeTableOidRep();
	 }

  /**
   * Last row list handed to setTableVector, compared by reference so the model is reloaded only
   * when ServerInfo returns a different list object; it is read and written only inside
   * synchronized(this) blocks.
   */
  private Vector preVector = null;
  /**
   * Starts with an empty model: rows appear only after a get or get-next refreshes them from
   * ServerInfo, or when a set adds a placeholder, and the MIB object is kept so new rows can be
   * given it as their agent reference.
   */
  public  ConnectorConnectionRuntimeTableRequestHandler(
                        BEA_WEBLOGIC_MIB mibName) {
    super();
    tModelComplete = new AgentTableModel();
    agentName = mibName;
  }


	/**
	 * Returns the first cell after the requested OID in the column given by the request node's
	 * sub-id, skipping rows whose value in that column is null.
	 */
	protected void processGetNextRequest(SnmpVarBind varBind, final AgentNode reqNode,
         final VarBindRequestEvent reqEvent) throws AgentSnmpException {

                utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetNextRequest ");
                agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());

		// first check if it is the first of the table ...
		int[] searchInstance = null;

                int[] instanceSnmp = varBind.getObjectID().toValue();
                // Reports the request to change listeners before any lookup, with a distinct code
                // for each request kind: -95 here, -96 for get and -93 for set.
                fireChangeEvent(createChangeEvent((byte) -95, 
                    reqNode.getSubId(), varBind, instanceSnmp));

                utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(instanceSnmp));
                // The refresh and the model reload run under the handler's lock, so concurrent
                // requests cannot interleave setTableVector calls with preVector updates.
                synchronized(this) {
                    ServerInfo serverInfo = super.setTableVectorForServer(reqEvent); 

                    // getRuntimeMBeansVector is given the current list and returns the one to use;
                    // the result is stored back so later requests and the preVector check see it.
                    serverInfo.connectorConnectionRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.connectorConnectionRuntimeVector, ServerInfo.connectorConnectionRuntime, "ConnectorConnectionRuntime","weblogic.management.snmp.agent.ConnectorConnectionRuntimeEntry", "connectorConnectionRuntime");

                    if(preVector != serverInfo.connectorConnectionRuntimeVector)
                    {
                        setTableVector(serverInfo.connectorConnectionRuntimeVector);
                        preVector = serverInfo.connectorConnectionRuntimeVector;
                    }

                    // Server availability is checked after the refresh, so a down server yields
                    // NoSuchInstance even when the model still holds rows.
                    if(!serverInfo.isServerUp())
                    {
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                }

		ConnectorConnectionRuntimeEntry entry = null;
		// The table OID has 10 sub-ids, so an OID shorter than 12 (table, column and at least one
		// instance sub-id), such as the bare table or column OID, starts the walk at the first
		// row. Otherwise the sub-ids from position 11 on name the row to step past.
		if(instanceSnmp.length < (getConnectorConnectionRuntimeTableOidRep().length + 2)) {
			entry = (ConnectorConnectionRuntimeEntry)tModelComplete.getFirstEntry();
		} else {
			searchInstance = AgentUtil.getInstance(instanceSnmp, (getConnectorConnectionRuntimeTableOidRep().length + 1));
			entry = (ConnectorConnectionRuntimeEntry)tModelComplete.getNext(searchInstance);
		}

		// The column-level processGetRequest throws when the row has no value for the column; the
		// loop then moves on to the following row, so rows with null cells are skipped rather than
		// ending the walk.
		while(entry != null) {
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetNextRequest : entry is not null");

			try {
				processGetRequest(varBind, reqNode.getSubId(), reqEvent, entry);
			} catch (AgentSnmpException ex) {
				entry = (ConnectorConnectionRuntimeEntry)tModelComplete.getNextEntry(entry);
				continue;
			}
			break;
		}

		// Reached when the table is empty or when every remaining row lacked a value for the
		// column.
		if(entry == null) {
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}


	/**
	 * Process a GetRequest for a specific column. If the column is not supported by this
	 * table, throws an <code>AgentSnmpException</code>
	 */
	protected void processGetRequest(SnmpVarBind varBind, int reqID,
			VarBindRequestEvent reqEvent, ConnectorConnectionRuntimeEntry entry)
			throws AgentSnmpException {

                        // var stays null until a case builds it; each case ends the request with
                        // NoSuchInstance when the entry's getter returns null, and get-next
                        // catches that exception to skip the row.
                        SnmpVar var = null;
	                utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetRequest : req = "+reqID);

                        // reqID is the column sub-id; text columns are wrapped in SnmpString and
                        // integer columns are unboxed into SnmpInt.
                        switch(reqID) {
case  CONNECTORCONNECTIONRUNTIMEINDEX: {
			String index = entry.getConnectorConnectionRuntimeIndex();
			if(index == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpString(index); 
}
break;
case  CONNECTORCONNECTIONRUNTIMEOBJECTNAME: {
			String objectName = entry.getConnectorConnectionRuntimeObjectName();
			if(objectName == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpString(objectName); 
}
break;
case  CONNECTORCONNECTIONRUNTIMETYPE: {
			String type = entry.getConnectorConnectionRuntimeType();
			if(type == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpString(type); 
}
break;
case  CONNECTORCONNECTIONRUNTIMENAME: {
			String name = entry.getConnectorConnectionRuntimeName();
			if(name == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpString(name); 
}
break;
case  CONNECTORCONNECTIONRUNTIMEPARENT: {
			String parent = entry.getConnectorConnectionRuntimeParent();
			if(parent == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpString(parent); 
}
break;
case  CONNECTORCONNECTIONRUNTIMEACTIVEHANDLESCURRENTCOUNT: {
			Integer activeHandlesCurrentCount = entry.getConnectorConnectionRuntimeActiveHandlesCurrentCount();
			if(activeHandlesCurrentCount == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpInt(activeHandlesCurrentCount); 
}
break;
case  CONNECTORCONNECTIONRUNTIMEACTIVEHANDLESHIGHCOUNT: {
			Integer activeHandlesHighCount = entry.getConnectorConnectionRuntimeActiveHandlesHighCount();
			if(activeHandlesHighCount == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpInt(activeHandlesHighCount); 
}
break;
case  CONNECTORCONNECTIONRUNTIMEHANDLESCREATEDTOTALCOUNT: {
			Integer handlesCreatedTotalCount = entry.getConnectorConnectionRuntimeHandlesCreatedTotalCount();
			if(handlesCreatedTotalCount == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpInt(handlesCreatedTotalCount); 
}
break;
case  CONNECTORCONNECTIONRUNTIMECURRENTLYINUSE: {
			Integer currentlyInUse = entry.getConnectorConnectionRuntimeCurrentlyInUse();
			if(currentlyInUse == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpInt(currentlyInUse); 
}
break;
case  CONNECTORCONNECTIONRUNTIMEINTRANSACTION: {
			Integer inTransaction = entry.getConnectorConnectionRuntimeInTransaction();
			if(inTransaction == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpInt(inTransaction); 
}
break;
case  CONNECTORCONNECTIONRUNTIMESHARED: {
			Integer shared = entry.getConnectorConnectionRuntimeShared();
			if(shared == null)
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			var = new SnmpInt(shared); 
}
break;


    		// An unknown column is reported as NoSuchInstance, so get-next treats it like a null
    		// cell, skips every row and ends with NoNextObject.
    		default: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
    			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }

		// Rebuilding the OID from the entry's own instance lets get-next return the OID of the row
		// actually found rather than the one requested.
		varBind.setVariable(var);
		varBind.setObjectID(AgentUtil.getColumnarOid(getConnectorConnectionRuntimeTableOidRep(), 
                                        reqID, entry.getInstanceOID()));
	}

	/**
	 * Process a GetRequest. Returns the value in the cell represented by the OID. 
         * If the column is not supported by this table, throws an <code>
	 * AgentSnmpException</code>
	 */
	protected void processGetRequest(SnmpVarBind varBind, final AgentNode reqNode,
         final VarBindRequestEvent reqEvent) throws AgentSnmpException {
		
                agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		int[] instanceSnmp = varBind.getObjectID().toValue();
                utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetRequest ");
                fireChangeEvent(createChangeEvent((byte) -96, reqNode.getSubId(), varBind, instanceSnmp));
                utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(instanceSnmp));
                // Same refresh as in get-next, so a plain get also reloads the model when the row
                // list has changed.
                synchronized(this) {
                    ServerInfo serverInfo = super.setTableVectorForServer(reqEvent); 

                    serverInfo.connectorConnectionRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.connectorConnectionRuntimeVector, ServerInfo.connectorConnectionRuntime, "ConnectorConnectionRuntime","weblogic.management.snmp.agent.ConnectorConnectionRuntimeEntry", "connectorConnectionRuntime");

                    if(preVector != serverInfo.connectorConnectionRuntimeVector)
                    {
                        setTableVector(serverInfo.connectorConnectionRuntimeVector);
                        preVector = serverInfo.connectorConnectionRuntimeVector;
                    }

                    if(!serverInfo.isServerUp())
                    {
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                    }
                }


		// A get needs a full cell OID: with the 10-sub-id table OID, anything shorter than 12
		// lacks either a column or an instance and cannot name a cell.
		if(instanceSnmp.length < getConnectorConnectionRuntimeTableOidRep().length + 2)
    		AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		
		int[] instance = AgentUtil.getInstance(instanceSnmp, getConnectorConnectionRuntimeTableOidRep().length + 1);
		// get looks up an exact row, so a null result means no row has this instance.
		ConnectorConnectionRuntimeEntry entry = (ConnectorConnectionRuntimeEntry)tModelComplete.get(instance);		
		// Here the column comes from the OID itself at position 10, unlike get-next, which uses
		// the node's sub-id; for an OID of table, 15, then the instance sub-ids, varIndex is 15,
		// the name column.
		int varIndex = instanceSnmp[getConnectorConnectionRuntimeTableOidRep().length];                        
		
		// A -1 value is placed in the binding before the throw, the same marker value REMOVE_ENTRY
		// that a Set is refused for.
		if(entry == null) { 
                    varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
                    utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
    		    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		
                processGetRequest(varBind, varIndex, reqEvent, entry);
		// Sets the OID again from the instance the client sent, after the column-level call, so
		// the reply names the requested cell.
		varBind.setObjectID(AgentUtil.getColumnarOid(getConnectorConnectionRuntimeTableOidRep(), varIndex, instance));
	}

   /**
	 * Process a SetRequest. Sets the give value in the cell represented by the OID. 
         * If the column is not changeable, throws an <code>
         * AgentSnmpException</code>. 
	 */
	protected void processSetRequest(SnmpVarBind varBind, final AgentNode reqNode,
         final VarBindRequestEvent reqEvent) throws AgentSnmpException {

                agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		int[] instanceSnmp = varBind.getObjectID().toValue();
                utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest ");
                fireChangeEvent(createChangeEvent((byte) -93, 
                    reqNode.getSubId(), varBind, instanceSnmp));
                utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(instanceSnmp));
		// Checked before any lookup: a set on an OID without both a column and an instance is
		// refused outright.
		if(instanceSnmp.length < getConnectorConnectionRuntimeTableOidRep().length + 2)
    		    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());

		int[] instance = AgentUtil.getInstance(instanceSnmp, getConnectorConnectionRuntimeTableOidRep().length + 1);
		ConnectorConnectionRuntimeEntry entry = (ConnectorConnectionRuntimeEntry)tModelComplete.get(instance);		
		
		SnmpVar variable = varBind.getVariable();
		// Every column is read-only, so the removal value is refused like any other set, before
		// index validation.
		if((variable instanceof SnmpInt) && (((Integer)variable.getVarObject()).intValue() == REMOVE_ENTRY)) {
			AgentUtil.throwNoAccess(reqEvent.getVersion());
			if(entry != null) {
				remove(entry);
			} 
			return;
		}

		SnmpVar indexVar[] = new SnmpVar[1];
		// resolveIndex must turn the instance sub-ids into one index value of the kind named by
		// the byte array; null means the instance cannot form a valid index, and the set is
		// refused as a bad value.
		if((indexVar[0] = resolveIndex(instance, new byte[]{4})) == null) {
			utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// A new empty row is added to the model before the column check and is removed again when
		// the switch below rejects the write.
		boolean newRow = (entry == null);
		if(entry == null) {
			// The placeholder gets the MIB reference and the requested instance OID so that it
			// sits at the row's position in the model.
			entry = new ConnectorConnectionRuntimeEntry(); 
    			entry.setAgentRef(agentName);
	                entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
		}
		// The column to write comes from the request node's sub-id, the same source get-next uses.
		int varIndex = reqNode.getSubId();   

                utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : req = "+varIndex);
		// Every named column refuses the write with NoAccess and an unknown column gets
		// NoSuchInstance, so this block only ever leaves by exception.
		try {
		switch(varIndex) {
                    case CONNECTORCONNECTIONRUNTIMEINDEX: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMEOBJECTNAME: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMETYPE: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMENAME: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMEPARENT: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMEACTIVEHANDLESCURRENTCOUNT: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMEACTIVEHANDLESHIGHCOUNT: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMEHANDLESCREATEDTOTALCOUNT: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMECURRENTLYINUSE: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMEINTRANSACTION: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;
                    case CONNECTORCONNECTIONRUNTIMESHARED: 
                        utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(reqEvent.getVersion());  
                        break;


			default: utils_2.debugPrintLow("ConnectorConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                                 AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}		
		} catch(AgentSnmpException e) {
			// Only a row created by this request is deleted; a row that already existed stays in
			// place, and the original exception is rethrown to the client.
			if(newRow) {
				remove(entry);
			}
			throw e;
		}
	}


	/**
	 * remove an entry from the table. called when a table row is deleted
	 * @param entry the entry corresponding to the row to be deleted
	 */
	private void remove(ConnectorConnectionRuntimeEntry entry) {
		// Delete failures are discarded.
		try {
			// Swallowing here keeps a failed delete from replacing the exception that the set
			// rollback rethrows right after.
			tModelComplete.deleteRow(entry);
		} catch(Exception excep) {}
	}
}
