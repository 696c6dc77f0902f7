/*
 * Answers SNMP get, get-next and set requests for the connector service runtime table, whose rows
 * are ConnectorServiceRuntimeEntry objects held in an AgentTableModel. Each request first passes
 * the request's property listener to the agent and fires a change event. Get and get-next then,
 * under a lock on the handler, ask ServerInfo for the current vector of runtime rows and reload
 * the table model only when that vector object has changed. An object identifier is split into the
 * table prefix, a column subid and an instance suffix, and the column decides which entry getter
 * fills the reply. Set never stores a value, because every known column is refused.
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

public final class ConnectorServiceRuntimeTableRequestHandler extends BaseTableRequestHandler
{

	//----------------------------------------------------------------------
	// The subId is this table have been defined as the following.
	//----------------------------------------------------------------------
		
	static final int CONNECTORSERVICERUNTIMEINDEX = 1;
	/**
	 * Column subids appended to the table OID are spaced by five, so a subid that falls between
	 * them, such as 2 or 12, reaches the default branch and is answered as no such instance.
	 */
	static final int CONNECTORSERVICERUNTIMEOBJECTNAME = 5;
	static final int CONNECTORSERVICERUNTIMETYPE = 10;
	static final int CONNECTORSERVICERUNTIMENAME = 15;
	static final int CONNECTORSERVICERUNTIMEPARENT = 20;
	static final int CONNECTORSERVICERUNTIMECONNECTIONPOOLCURRENTCOUNT = 25;
	static final int CONNECTORSERVICERUNTIMECONNECTIONPOOLSTOTALCOUNT = 30;


	//----------------------------------------------------------------------
	// The object-idetifier of this table. The subids prefixed from this oid.
	//----------------------------------------------------------------------
			
	private static final int [] connectorServiceRuntimeTableOidRep = { 1, 3 , 6 , 1 , 4 , 1 , 140 , 625 , 456 , 1 };
	/**
	 * The value -1 is put into the reply when a get names a row that is not in the model, and it
	 * is also the integer value that processSetRequest checks for.
	 */
	private static final int REMOVE_ENTRY = -1;
	/**
	 * Holds the last vector handed to setTableVector and is compared by reference, so the model is
	 * rebuilt only when ServerInfo returns a different vector object, not when the same vector's
	 * contents change.
	 */
	private Vector preVector = null;

	//----------------------------------------------------------------------
	// The constructor of this class. Creates an instance of AgentTableModel
	// and keeps the reference of the parent agent.
	//----------------------------------------------------------------------

	public ConnectorServiceRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agent)
	{
		// The model starts empty, and rows arrive from setTableVector on the first get or
		// get-next.
		tModelComplete = new AgentTableModel();
		this.agentName = agent;
	}

	//---------------------------------------------------------------------
	//Returns the object-identifier of the table. The oid-prefix required by
	//the subids are retrived from this oid.
	//---------------------------------------------------------------------
	public static int [] getConnectorServiceRuntimeTableOidRep() { return connectorServiceRuntimeTableOidRep; }

	/**
	 * Both this accessor and the static one return the same array, not a copy, so writing into it
	 * changes the prefix that every request uses.
	 */
	public int [] getOidRep() { return connectorServiceRuntimeTableOidRep; }

	//----------------------------------------------------------------------
	//Returns the subids defined for this table.
	//----------------------------------------------------------------------

	protected int []getSubidList()
	{
		// Builds a fresh array on each call, listing the columns in ascending subid order.
		return new int []
		{
			CONNECTORSERVICERUNTIMEINDEX,
			CONNECTORSERVICERUNTIMEOBJECTNAME,
			CONNECTORSERVICERUNTIMETYPE,
			CONNECTORSERVICERUNTIMENAME,
			CONNECTORSERVICERUNTIMEPARENT,
			CONNECTORSERVICERUNTIMECONNECTIONPOOLCURRENTCOUNT,
			CONNECTORSERVICERUNTIMECONNECTIONPOOLSTOTALCOUNT,
		} ;
	}

	//----------------------------------------------------------------------
	// Called to process the SnmpGetNext request
	//----------------------------------------------------------------------

	protected void processGetNextRequest(SnmpVarBind varBind, AgentNode subNode, VarBindRequestEvent req)
		throws AgentSnmpException
	{
		// For get-next the varbind OID says where to start: a short OID starts at the first row,
		// and a longer one takes the row after the given instance. The column filled in is the one
		// the registered sub-node stands for, not one read from the OID.
		utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		ConnectorServiceRuntimeEntry entry = null;
		int [] oid = varBind.getObjectID().toValue();
		// The bytes 0xA1, 0xA0 and 0xA3 are the SNMP PDU tags for get-next, get and set, so each
		// event is marked with the operation that reached the table.
		fireChangeEvent( createChangeEvent( (byte)0xA1, subNode.getSubId(), varBind, oid));
		utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetNextRequest : oid = "+ utils_2.intArrayToString(oid));

		// The lock covers loading rows from ServerInfo and swapping the table vector, so two
		// requests cannot reload the model or update preVector at the same time; the row lookups
		// after the lock run outside it.
		synchronized(this)
		{
			ServerInfo serverInfo = super.setTableVectorForServer(req);
			serverInfo.connectorServiceRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.connectorServiceRuntimeVector , ServerInfo.connectorServiceRuntime,  "ConnectorServiceRuntime",  "weblogic.management.snmp.agent.ConnectorServiceRuntimeEntry", "connectorServiceRuntime");
			if ( preVector != serverInfo.connectorServiceRuntimeVector )
			{
				setTableVector(serverInfo.connectorServiceRuntimeVector);
				preVector = serverInfo.connectorServiceRuntimeVector;
			}
			// A server that is down makes the whole request fail with noSuchInstance, even if rows
			// are still in the model.
			if ( !serverInfo.isServerUp() ) { utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(req.getVersion());}
		}	

		Object[] index = null;
		Object indexList = null;
		// The prefix has 10 elements, so an OID needs at least 12 to carry an instance: element 10
		// is the column subid and elements from 11 on are the instance. For example,
		// 1.3.6.1.4.1.140.625.456.1.15 has 11 elements and starts from the first row.
		if ( oid. length < connectorServiceRuntimeTableOidRep.length + 2 )
			entry = (ConnectorServiceRuntimeEntry)tModelComplete.getFirstEntry();
		else
		{
			int inst[] = AgentUtil.getInstance( oid, connectorServiceRuntimeTableOidRep.length + 1);
			entry = (ConnectorServiceRuntimeEntry)tModelComplete.getNext(inst);
		}
		// If filling the reply from a row fails, for example because a getter returned null, the
		// loop moves on to the following row. Get-next therefore skips rows it cannot answer, and
		// only running out of rows gives noNextObject.
		while(entry != null)
		{
			utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				processGetRequest(varBind,subNode.getSubId(),req,entry);
				return;
			} catch(AgentSnmpException aex) { entry =(ConnectorServiceRuntimeEntry) tModelComplete.getNextEntry(entry);  }
		}
		if (entry == null) { utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject(); }
	}


	//----------------------------------------------------------------------
	// Called to process the SnmpGet requests for the entry and the subid
	//----------------------------------------------------------------------

	protected void processGetRequest(SnmpVarBind varBind, int subid, VarBindRequestEvent req, ConnectorServiceRuntimeEntry entry) throws AgentSnmpException
	{
		// Fills the varbind value from one entry for the given column, then rewrites the OID to
		// prefix, column and the entry's instance, which is how get-next reports the row it landed
		// on. A null from a getter or an unknown subid gives noSuchInstance before the OID is
		// changed.
		SnmpVar indexVar = null;
		utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetRequest : req = "+subid);

		switch(subid)
		{
			case CONNECTORSERVICERUNTIMEINDEX:
				String connectorServiceRuntimeIndex = entry.getConnectorServiceRuntimeIndex();
				if (connectorServiceRuntimeIndex == null) AgentUtil.throwNoSuchInstance(req.getVersion());
				SnmpString indexSnmpVar = new SnmpString(connectorServiceRuntimeIndex);
				varBind.setVariable((SnmpVar)indexSnmpVar);
				break;
			case CONNECTORSERVICERUNTIMEOBJECTNAME:
				String connectorServiceRuntimeObjectName = entry.getConnectorServiceRuntimeObjectName();
				if (connectorServiceRuntimeObjectName == null) AgentUtil.throwNoSuchInstance(req.getVersion());
				SnmpString connectorServiceRuntimeObjectNameVar = new SnmpString(connectorServiceRuntimeObjectName);
				varBind.setVariable((SnmpVar)connectorServiceRuntimeObjectNameVar);
				break;
			case CONNECTORSERVICERUNTIMETYPE:
				String connectorServiceRuntimeType = entry.getConnectorServiceRuntimeType();
				if (connectorServiceRuntimeType == null) AgentUtil.throwNoSuchInstance(req.getVersion());
				SnmpString connectorServiceRuntimeTypeVar = new SnmpString(connectorServiceRuntimeType);
				varBind.setVariable((SnmpVar)connectorServiceRuntimeTypeVar);
				break;
			case CONNECTORSERVICERUNTIMENAME:
				String connectorServiceRuntimeName = entry.getConnectorServiceRuntimeName();
				if (connectorServiceRuntimeName == null) AgentUtil.throwNoSuchInstance(req.getVersion());
				SnmpString connectorServiceRuntimeNameVar = new SnmpString(connectorServiceRuntimeName);
				varBind.setVariable((SnmpVar)connectorServiceRuntimeNameVar);
				break;
			case CONNECTORSERVICERUNTIMEPARENT:
				String connectorServiceRuntimeParent = entry.getConnectorServiceRuntimeParent();
				if (connectorServiceRuntimeParent == null) AgentUtil.throwNoSuchInstance(req.getVersion());
				SnmpString connectorServiceRuntimeParentVar = new SnmpString(connectorServiceRuntimeParent);
				varBind.setVariable((SnmpVar)connectorServiceRuntimeParentVar);
				break;
			case CONNECTORSERVICERUNTIMECONNECTIONPOOLCURRENTCOUNT:
				Integer connectorServiceRuntimeConnectionPoolCurrentCount = entry.getConnectorServiceRuntimeConnectionPoolCurrentCount();
				if (connectorServiceRuntimeConnectionPoolCurrentCount == null) AgentUtil.throwNoSuchInstance(req.getVersion());
				// The count columns go out as an SnmpInt built from the Integer, while the string
				// columns go out as an SnmpString after the entry has trimmed them.
				SnmpInt connectorServiceRuntimeConnectionPoolCurrentCountVar = new SnmpInt(connectorServiceRuntimeConnectionPoolCurrentCount);
				varBind.setVariable((SnmpVar)connectorServiceRuntimeConnectionPoolCurrentCountVar);
				break;
			case CONNECTORSERVICERUNTIMECONNECTIONPOOLSTOTALCOUNT:
				Integer connectorServiceRuntimeConnectionPoolsTotalCount = entry.getConnectorServiceRuntimeConnectionPoolsTotalCount();
				if (connectorServiceRuntimeConnectionPoolsTotalCount == null) AgentUtil.throwNoSuchInstance(req.getVersion());
				SnmpInt connectorServiceRuntimeConnectionPoolsTotalCountVar = new SnmpInt(connectorServiceRuntimeConnectionPoolsTotalCount);
				varBind.setVariable((SnmpVar)connectorServiceRuntimeConnectionPoolsTotalCountVar);
				break;
			default:
					utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
					AgentUtil.throwNoSuchInstance(req.getVersion());
		}
		varBind.setObjectID(AgentUtil.getColumnarOid(connectorServiceRuntimeTableOidRep,subid,entry.getInstanceOID()));
	}

	//----------------------------------------------------------------------
	// Called to process the SnmpGet request. Constructs the instance
	// qualifier from the OID if the OID matches the table.
	//----------------------------------------------------------------------

	protected void processGetRequest(SnmpVarBind varBind, AgentNode subNode, VarBindRequestEvent req) throws AgentSnmpException
	{
		// For get, the OID must name one exact cell: fewer than 12 elements, an instance that is
		// not in the model, or an unknown column each give noSuchInstance.
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		ConnectorServiceRuntimeEntry entry = null;
		int [] oid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetRequest ");
		fireChangeEvent( createChangeEvent( (byte)0xA0, subNode.getSubId(), varBind, oid));
		utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetRequest : oid = "+ utils_2.intArrayToString(oid));

		synchronized(this)
		{
			ServerInfo serverInfo = super.setTableVectorForServer(req);
			serverInfo.connectorServiceRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.connectorServiceRuntimeVector , ServerInfo.connectorServiceRuntime,  "ConnectorServiceRuntime",  "weblogic.management.snmp.agent.ConnectorServiceRuntimeEntry", "connectorServiceRuntime");
			if ( preVector != serverInfo.connectorServiceRuntimeVector )
			{
				setTableVector(serverInfo.connectorServiceRuntimeVector);
				preVector = serverInfo.connectorServiceRuntimeVector;
			}
			if ( !serverInfo.isServerUp() ) { utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(req.getVersion());}
		}	

		if ( oid. length < connectorServiceRuntimeTableOidRep.length + 2) AgentUtil.throwNoSuchInstance(req.getVersion());
		int inst[] = AgentUtil.getInstance( oid, connectorServiceRuntimeTableOidRep.length + 1);
		entry = (ConnectorServiceRuntimeEntry)tModelComplete.get(inst);

		// Here the column is read from the OID itself, for example 20 for parent, unlike get-next,
		// which uses the sub-node's subid.
		int subid = (oid[connectorServiceRuntimeTableOidRep.length]);
		if( entry == null )
		{
			// The reply value is set to REMOVE_ENTRY before the error is raised, so the varbind
			// carries -1 for a missing row.
			SnmpInt sint = new SnmpInt(REMOVE_ENTRY);
			varBind.setVariable((SnmpVar)sint);
			utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}
		processGetRequest(varBind,subid,req,entry);
		// Sets the OID again, this time from the requested instance rather than from the instance
		// stored in the entry.
		varBind.setObjectID(AgentUtil.getColumnarOid(connectorServiceRuntimeTableOidRep, subid, inst));
	}


	//----------------------------------------------------------------------
	// Called to process the SnmpSet request. A value of REMOVE_ENTRY
	// is refused like any other; all columns of this table are read-only.
	//----------------------------------------------------------------------

	protected void processSetRequest(SnmpVarBind varBind, AgentNode subNode, VarBindRequestEvent req) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		ConnectorServiceRuntimeEntry entry = null;
		int [] oid = varBind.getObjectID().toValue();

		utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest ");
		fireChangeEvent( createChangeEvent( (byte)0xA3, subNode.getSubId(), varBind, oid));
		utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : oid = "+ utils_2.intArrayToString(oid));

		//Check whether the oid is a prefix of the subid. In that case throw the nosuchinstance exception
		if ( oid. length < connectorServiceRuntimeTableOidRep.length + 2) AgentUtil.throwNoSuchInstance(req.getVersion());
		
		//Get the instance qualifier for the oid.
		int inst[] = AgentUtil.getInstance( oid, connectorServiceRuntimeTableOidRep.length + 1);
		
		//Check whether any entry corresponding to the instance qualifier is existing or not		
		entry = (ConnectorServiceRuntimeEntry)tModelComplete.get(inst);
		
		//every column is read-only, so a value of REMOVE_ENTRY is refused like any other set
		SnmpVar var = varBind.getVariable(); 
		if(var instanceof SnmpInt)
		{
			Integer rowvar = ((Integer)(((SnmpInt)var).getVarObject()));
			if(rowvar.intValue() == REMOVE_ENTRY)
			{
				AgentUtil.throwNoAccess(req.getVersion());
				if(entry != null) remove(entry);
				return;
			}
		}
		
		
		// The instance must resolve against the single index type code given; if it cannot, the
		// set fails with badValue before any row is created.
		if(AgentUtil.resolveIndex(inst,new byte[]{4}) == null) {
			utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
		// Since (entry == null) means, the entry doesn't exist, the table model is populated.
		boolean added = false;
		// A set on a missing row first adds a new entry, carrying this agent and instance, to the
		// model; the added flag lets the catch below take that entry out again when the set fails.
		if(entry == null)
		{
			entry = new ConnectorServiceRuntimeEntry();
			entry.setAgentRef(this.agentName); 
			entry.setInstanceOID(inst);
			tModelComplete.addRow(entry);
			added = true;
		}
		
		// The column here is the registered sub-node's subid, not an element read from the OID.
		int subid = (subNode.getSubId());
		utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : req = "+subid);
		try {
		// Every known column answers noAccess and any other subid answers noSuchInstance, so each
		// branch ends in an exception and no value is stored.
		switch(subid)
		{
			case CONNECTORSERVICERUNTIMEINDEX:
				utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case CONNECTORSERVICERUNTIMEOBJECTNAME:
				utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case CONNECTORSERVICERUNTIMETYPE:
				utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case CONNECTORSERVICERUNTIMENAME:
				utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case CONNECTORSERVICERUNTIMEPARENT:
				utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case CONNECTORSERVICERUNTIMECONNECTIONPOOLCURRENTCOUNT:
				utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case CONNECTORSERVICERUNTIMECONNECTIONPOOLSTOTALCOUNT:
				utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			default:
				utils_2.debugPrintLow("ConnectorServiceRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(req.getVersion());
				break;
			}
		} catch(AgentSnmpException aex) { if(added) remove(entry); throw aex; }

	}

	/**
	 * Deletes a row from the model and ignores any exception from deleteRow, so a failed delete is
	 * silent and the caller carries on.
	 */
	private void remove(ConnectorServiceRuntimeEntry o)
	{
		try {
			tModelComplete.deleteRow(o);
		} catch(Exception ex) {}
	}


}
