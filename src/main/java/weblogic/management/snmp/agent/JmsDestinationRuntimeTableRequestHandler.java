/*
 * Answers SNMP Get, GetNext and Set requests for a table of JMS destination runtime rows, with one
 * column per sub-identifier constant declared below. Get and GetNext fire a change event, then,
 * holding the handler's lock, ask the ServerInfo for the request's server to refresh its vector of
 * runtime entries, and re-point the table model whenever a different vector object comes back. A
 * lookup then splits the requested OID into the table prefix, the column id and the row instance,
 * finds the entry in tModelComplete, and the per-column switch copies that entry's value into the
 * var-bind as a string or an integer. A Set may add a placeholder row for an unknown instance, but
 * every listed column answers NoAccess and any other column NoSuchInstance, and the catch then
 * removes the placeholder again.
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
 * Table handler whose rows are the entries of ServerInfo's JMS destination runtime vector; the
 * inherited tModelComplete holds the rows and agentName the owning agent.
 */
public final class JmsDestinationRuntimeTableRequestHandler extends BaseTableRequestHandler {

	/**
	 * Column sub-identifiers: 1 for the index, then 5 to 90 in steps of five. The number that
	 * follows the table prefix in a request OID is matched against these values in every switch
	 * below, so changing a value here changes the OID a manager must use for that column.
	 */
	static final int JMSDESTINATIONRUNTIMEINDEX = 1;
	static final int JMSDESTINATIONRUNTIMEOBJECTNAME = 5;
	static final int JMSDESTINATIONRUNTIMETYPE = 10;
	static final int JMSDESTINATIONRUNTIMENAME = 15;
	static final int JMSDESTINATIONRUNTIMEPARENT = 20;
	static final int JMSDESTINATIONRUNTIMECONSUMERSCURRENTCOUNT = 25;
	static final int JMSDESTINATIONRUNTIMECONSUMERSHIGHCOUNT = 30;
	static final int JMSDESTINATIONRUNTIMECONSUMERSTOTALCOUNT = 35;
	static final int JMSDESTINATIONRUNTIMEMESSAGESCURRENTCOUNT = 40;
	static final int JMSDESTINATIONRUNTIMEMESSAGESPENDINGCOUNT = 45;
	static final int JMSDESTINATIONRUNTIMEMESSAGESHIGHCOUNT = 50;
	static final int JMSDESTINATIONRUNTIMEMESSAGESRECEIVEDCOUNT = 55;
	static final int JMSDESTINATIONRUNTIMEMESSAGESTHRESHOLDTIME = 60;
	static final int JMSDESTINATIONRUNTIMEBYTESCURRENTCOUNT = 65;
	static final int JMSDESTINATIONRUNTIMEBYTESPENDINGCOUNT = 70;
	static final int JMSDESTINATIONRUNTIMEBYTESHIGHCOUNT = 75;
	static final int JMSDESTINATIONRUNTIMEBYTESRECEIVEDCOUNT = 80;
	static final int JMSDESTINATIONRUNTIMEBYTESTHRESHOLDTIME = 85;
	static final int JMSDESTINATIONRUNTIMEDURABLESUBSCRIBERS = 90;
	/**
	 * Table-entry OID prefix of 10 sub-identifiers; in a request OID the column id sits at index
	 * 10 and the row instance runs from index 11 to the end.
	 */
	private static final int jmsDestinationRuntimeTableOidRep[] = { 1, 3, 6, 1, 4, 1, 140, 625, 220, 1 };
	/**
	 * Sentinel: a Get writes it into the var-bind when no row matches, and a Set whose integer
	 * value equals it is taken as a request to delete the row.
	 */
	private static final int REMOVE_ENTRY = -1;

	/**
	 * Last vector object passed to setTableVector; compared by reference so the model is rebuilt
	 * only when ServerInfo hands back a different vector instance.
	 */
	private Vector preVector = null;

	/**
	 * Starts with an empty table model; rows appear only once a Get or GetNext has loaded the
	 * server's vector.
	 */
	public JmsDestinationRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Returns the shared static array itself rather than a copy, so callers must treat it as
	 * read-only or they change the prefix for every handler.
	 */
	public static int[] getJmsDestinationRuntimeTableOidRep(){
		return jmsDestinationRuntimeTableOidRep;
	}

	/**
	 * Same shared prefix array as the static getter, reachable through an instance.
	 */
	public int[] getOidRep(){
		return jmsDestinationRuntimeTableOidRep;
	}


	/**
	 * Builds a fresh array on each call holding the 19 column ids in ascending order; the trailing
	 * comma in the initializer is legal Java and adds no element.
	 */
	protected int[] getSubidList(){
		int subIdList[] = new int[]{
					JMSDESTINATIONRUNTIMEINDEX,
					JMSDESTINATIONRUNTIMEOBJECTNAME,
					JMSDESTINATIONRUNTIMETYPE,
					JMSDESTINATIONRUNTIMENAME,
					JMSDESTINATIONRUNTIMEPARENT,
					JMSDESTINATIONRUNTIMECONSUMERSCURRENTCOUNT,
					JMSDESTINATIONRUNTIMECONSUMERSHIGHCOUNT,
					JMSDESTINATIONRUNTIMECONSUMERSTOTALCOUNT,
					JMSDESTINATIONRUNTIMEMESSAGESCURRENTCOUNT,
					JMSDESTINATIONRUNTIMEMESSAGESPENDINGCOUNT,
					JMSDESTINATIONRUNTIMEMESSAGESHIGHCOUNT,
					JMSDESTINATIONRUNTIMEMESSAGESRECEIVEDCOUNT,
					JMSDESTINATIONRUNTIMEMESSAGESTHRESHOLDTIME,
					JMSDESTINATIONRUNTIMEBYTESCURRENTCOUNT,
					JMSDESTINATIONRUNTIMEBYTESPENDINGCOUNT,
					JMSDESTINATIONRUNTIMEBYTESHIGHCOUNT,
					JMSDESTINATIONRUNTIMEBYTESRECEIVEDCOUNT,
					JMSDESTINATIONRUNTIMEBYTESTHRESHOLDTIME,
					JMSDESTINATIONRUNTIMEDURABLESUBSCRIBERS,
};
		return subIdList;
	}

	/************* implementation of the base class methods ************/
	protected void processGetNextRequest(SnmpVarBind varBind, AgentNode nodeRef, VarBindRequestEvent req) throws AgentSnmpException	{

		utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetNextRequest ");

		// Passes this request's property-registration listener to the agent before any lookup
		// takes place.
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());

		int[] oid = null;
		oid = varBind.getObjectID().toValue();

		// GetNextRequest PDU type (0xA1)
		byte reg_type = (byte) -95;
		// The event fires before the lock is taken and before any check, so listeners see the
		// request even when it later ends in NoSuchInstance or NoNextObject.
		fireChangeEvent(createChangeEvent(reg_type, nodeRef.getSubId(), varBind, oid));

		utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString( oid ));

		// Locks the handler so that refreshing the vector and swapping the table model cannot
		// interleave with another Get or GetNext on this same handler.
		synchronized(this) {
		// Selects the ServerInfo for the server this request targets; its vector field is read and
		// written just below.
		ServerInfo server = super.setTableVectorForServer(req);

		// Passes the old vector along with the runtime type and entry class names and stores the
		// result back, so the next request hands that vector in again.
		server.jmsDestinationRuntimeVector = server.getRuntimeMBeansVector(server.jmsDestinationRuntimeVector, ServerInfo.jmsDestinationRuntime,"JMSDestinationRuntime","weblogic.management.snmp.agent.JmsDestinationRuntimeEntry","jmsDestinationRuntime");
		// Reference comparison: an unchanged vector object keeps the current model, and only a new
		// object triggers setTableVector and updates preVector.
		if (preVector != server.jmsDestinationRuntimeVector ) {
			setTableVector(server.jmsDestinationRuntimeVector);
			preVector = server.jmsDestinationRuntimeVector;
		}
		// The down check comes after the refresh, so the vector is stored even when the request
		// then ends in NoSuchInstance.
		if (!server.isServerUp()) {
			utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}
		JmsDestinationRuntimeEntry tEntry = null;

		// An OID shorter than prefix, column and one instance sub-id names no row, so the walk
		// starts at the first entry. For example, with the 10-long prefix, an OID of length 11
		// that holds only prefix and column gets the first row.
		if ( oid.length < jmsDestinationRuntimeTableOidRep.length + 2 )
			tEntry = (JmsDestinationRuntimeEntry)tModelComplete.getFirstEntry();
		else{
			 // Otherwise the instance is every sub-id from index 11 on, and getNext returns the
			 // row that follows it in model order, even when that instance is not itself a row.
			 int[] inst =  AgentUtil.getInstance( oid , jmsDestinationRuntimeTableOidRep.length + 1 );
			 tEntry= (JmsDestinationRuntimeEntry)tModelComplete.getNext(inst);
		}
		// Rows for which processGetRequest throws, such as those whose value in this column is
		// null, are skipped until one answers or the model runs out. The column stays nodeRef's
		// sub-id for the whole walk.
		while (tEntry != null ) {
			utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
			try	{
				// On success the overload has already set both the value and the OID of the row it
				// found, so returning completes this var-bind.
				processGetRequest(varBind,nodeRef.getSubId(),req,tEntry);
				return;
			} catch (AgentSnmpException e) {
				tEntry= (JmsDestinationRuntimeEntry)tModelComplete.getNextEntry(tEntry);
			}
		}

		// The loop only exits with a null entry, so this reports that the column has no further
		// row.
		if ( tEntry == null )
		{
			utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
		}
	}

	/**
	 * Fills the var-bind from a single entry for column req. String columns become SnmpString,
	 * count and time columns become SnmpInt, and a null value or an unknown column raises
	 * NoSuchInstance. It then rewrites the var-bind's OID from the entry's own instance, which
	 * matters for GetNext, where the row returned differs from the OID that was asked for.
	 */
	protected void processGetRequest(SnmpVarBind snmpVarBind, int req, VarBindRequestEvent e,JmsDestinationRuntimeEntry entry) throws AgentSnmpException
	{
		SnmpVar _var = null;

		utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetRequest : req = " + req);

		switch(req) {

			// Index, object name, type, name and parent are the leading string columns; each is
			// checked for null before it is wrapped.
			case JMSDESTINATIONRUNTIMEINDEX:
					String jmsDestinationRuntimeIndex = entry.getJmsDestinationRuntimeIndex();
					if (jmsDestinationRuntimeIndex == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpString( jmsDestinationRuntimeIndex));
					break;
			case JMSDESTINATIONRUNTIMEOBJECTNAME:
					String jmsDestinationRuntimeObjectName = entry.getJmsDestinationRuntimeObjectName();
					if (jmsDestinationRuntimeObjectName == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpString( jmsDestinationRuntimeObjectName));
					break;
			case JMSDESTINATIONRUNTIMETYPE:
					String jmsDestinationRuntimeType = entry.getJmsDestinationRuntimeType();
					if (jmsDestinationRuntimeType == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpString( jmsDestinationRuntimeType));
					break;
			case JMSDESTINATIONRUNTIMENAME:
					String jmsDestinationRuntimeName = entry.getJmsDestinationRuntimeName();
					if (jmsDestinationRuntimeName == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpString( jmsDestinationRuntimeName));
					break;
			case JMSDESTINATIONRUNTIMEPARENT:
					String jmsDestinationRuntimeParent = entry.getJmsDestinationRuntimeParent();
					if (jmsDestinationRuntimeParent == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpString( jmsDestinationRuntimeParent));
					break;
			// From this column through bytes threshold time the entry returns Integer values,
			// which are wrapped as SnmpInt after the null check.
			case JMSDESTINATIONRUNTIMECONSUMERSCURRENTCOUNT:
					Integer jmsDestinationRuntimeConsumersCurrentCount = entry.getJmsDestinationRuntimeConsumersCurrentCount();
					if (jmsDestinationRuntimeConsumersCurrentCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeConsumersCurrentCount));
					break;
			case JMSDESTINATIONRUNTIMECONSUMERSHIGHCOUNT:
					Integer jmsDestinationRuntimeConsumersHighCount = entry.getJmsDestinationRuntimeConsumersHighCount();
					if (jmsDestinationRuntimeConsumersHighCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeConsumersHighCount));
					break;
			case JMSDESTINATIONRUNTIMECONSUMERSTOTALCOUNT:
					Integer jmsDestinationRuntimeConsumersTotalCount = entry.getJmsDestinationRuntimeConsumersTotalCount();
					if (jmsDestinationRuntimeConsumersTotalCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeConsumersTotalCount));
					break;
			case JMSDESTINATIONRUNTIMEMESSAGESCURRENTCOUNT:
					Integer jmsDestinationRuntimeMessagesCurrentCount = entry.getJmsDestinationRuntimeMessagesCurrentCount();
					if (jmsDestinationRuntimeMessagesCurrentCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeMessagesCurrentCount));
					break;
			case JMSDESTINATIONRUNTIMEMESSAGESPENDINGCOUNT:
					Integer jmsDestinationRuntimeMessagesPendingCount = entry.getJmsDestinationRuntimeMessagesPendingCount();
					if (jmsDestinationRuntimeMessagesPendingCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeMessagesPendingCount));
					break;
			case JMSDESTINATIONRUNTIMEMESSAGESHIGHCOUNT:
					Integer jmsDestinationRuntimeMessagesHighCount = entry.getJmsDestinationRuntimeMessagesHighCount();
					if (jmsDestinationRuntimeMessagesHighCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeMessagesHighCount));
					break;
			case JMSDESTINATIONRUNTIMEMESSAGESRECEIVEDCOUNT:
					Integer jmsDestinationRuntimeMessagesReceivedCount = entry.getJmsDestinationRuntimeMessagesReceivedCount();
					if (jmsDestinationRuntimeMessagesReceivedCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeMessagesReceivedCount));
					break;
			case JMSDESTINATIONRUNTIMEMESSAGESTHRESHOLDTIME:
					Integer jmsDestinationRuntimeMessagesThresholdTime = entry.getJmsDestinationRuntimeMessagesThresholdTime();
					if (jmsDestinationRuntimeMessagesThresholdTime == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeMessagesThresholdTime));
					break;
			case JMSDESTINATIONRUNTIMEBYTESCURRENTCOUNT:
					Integer jmsDestinationRuntimeBytesCurrentCount = entry.getJmsDestinationRuntimeBytesCurrentCount();
					if (jmsDestinationRuntimeBytesCurrentCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeBytesCurrentCount));
					break;
			case JMSDESTINATIONRUNTIMEBYTESPENDINGCOUNT:
					Integer jmsDestinationRuntimeBytesPendingCount = entry.getJmsDestinationRuntimeBytesPendingCount();
					if (jmsDestinationRuntimeBytesPendingCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeBytesPendingCount));
					break;
			case JMSDESTINATIONRUNTIMEBYTESHIGHCOUNT:
					Integer jmsDestinationRuntimeBytesHighCount = entry.getJmsDestinationRuntimeBytesHighCount();
					if (jmsDestinationRuntimeBytesHighCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeBytesHighCount));
					break;
			case JMSDESTINATIONRUNTIMEBYTESRECEIVEDCOUNT:
					Integer jmsDestinationRuntimeBytesReceivedCount = entry.getJmsDestinationRuntimeBytesReceivedCount();
					if (jmsDestinationRuntimeBytesReceivedCount == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeBytesReceivedCount));
					break;
			case JMSDESTINATIONRUNTIMEBYTESTHRESHOLDTIME:
					Integer jmsDestinationRuntimeBytesThresholdTime = entry.getJmsDestinationRuntimeBytesThresholdTime();
					if (jmsDestinationRuntimeBytesThresholdTime == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpInt( jmsDestinationRuntimeBytesThresholdTime));
					break;
			// Durable subscribers is the only string column after the numeric block.
			case JMSDESTINATIONRUNTIMEDURABLESUBSCRIBERS:
					String jmsDestinationRuntimeDurableSubscribers = entry.getJmsDestinationRuntimeDurableSubscribers();
					if (jmsDestinationRuntimeDurableSubscribers == null)
						AgentUtil.throwNoSuchInstance(e.getVersion());
					snmpVarBind.setVariable(new SnmpString( jmsDestinationRuntimeDurableSubscribers));
					break;
			// Any column id not in the list, for example 2 or 91, ends up here.
			default:
					utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
					AgentUtil.throwNoSuchInstance(e.getVersion());
					break;
			}

		// For column 25 and an entry instance of {7}, the OID becomes the 10 prefix sub-ids, then
		// 25, then 7.
		snmpVarBind.setObjectID( AgentUtil.getColumnarOid( jmsDestinationRuntimeTableOidRep, req, entry.getInstanceOID() ) );
	}

	/**
	 * Exact Get: refreshes the table exactly as GetNext does, then reads the one row the OID
	 * names. Unlike GetNext, it fails rather than searching onward when the OID is too short or
	 * that row is absent.
	 */
	protected void processGetRequest(SnmpVarBind varBind, AgentNode nodeRef, VarBindRequestEvent req) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		int[] oid = null;
		SnmpVar _var = null;

		oid = varBind.getObjectID().toValue();

		utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetRequest ");

		// GetRequest PDU type (0xA0)
		byte reg_type = (byte) -96;
		fireChangeEvent(createChangeEvent(reg_type,nodeRef.getSubId(),varBind,oid));

		utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString( oid ));

		synchronized(this){
		ServerInfo server = super.setTableVectorForServer(req);
		// Same refresh call as in GetNext, storing the result back on the ServerInfo for the next
		// request.
		server.jmsDestinationRuntimeVector = server.getRuntimeMBeansVector(server.jmsDestinationRuntimeVector, ServerInfo.jmsDestinationRuntime,"JMSDestinationRuntime","weblogic.management.snmp.agent.JmsDestinationRuntimeEntry","jmsDestinationRuntime");

		if (preVector != server.jmsDestinationRuntimeVector ) {
			setTableVector(server.jmsDestinationRuntimeVector);
			preVector = server.jmsDestinationRuntimeVector;
		}
		if (!server.isServerUp()) {
			utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}
		// A row needs at least 12 sub-ids: the 10 of the prefix, one column id and at least one
		// instance sub-id.
		if ( oid.length < jmsDestinationRuntimeTableOidRep.length + 2 )
				AgentUtil.throwNoSuchInstance(req.getVersion() );

		int[] instance = AgentUtil.getInstance( oid , jmsDestinationRuntimeTableOidRep.length + 1 );
		JmsDestinationRuntimeEntry entry = (JmsDestinationRuntimeEntry)tModelComplete.get(instance);

		// The column is read from the OID at index 10, whereas GetNext takes it from nodeRef.
		int req_for = oid[ jmsDestinationRuntimeTableOidRep.length ];
		if ( entry == null ) {
			// Places the REMOVE_ENTRY sentinel in the var-bind before reporting that the row is
			// missing.
			_var = new SnmpInt( REMOVE_ENTRY );
					varBind.setVariable( _var );
			utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}
		processGetRequest(varBind, req_for, req, entry);
		// Sets the OID once more, this time from the requested instance, after the overload set it
		// from the entry's stored instance.
		varBind.setObjectID( AgentUtil.getColumnarOid( jmsDestinationRuntimeTableOidRep, req_for, instance ) );
		}
	}

	/**
	 * Handles a Set against tModelComplete as it stands; unlike Get and GetNext, it does not
	 * refresh the vector from ServerInfo first.
	 */
	protected void processSetRequest(SnmpVarBind snmpVarBind,AgentNode nodeRef, VarBindRequestEvent req) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		int[] oid = null;
		SnmpVar _var = null;

		oid = snmpVarBind.getObjectID().toValue();

		utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest ");

		// SetRequest PDU type (0xA3)
		byte reg_type = (byte) -93;
		fireChangeEvent(createChangeEvent(reg_type,nodeRef.getSubId(),snmpVarBind,oid));

		utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString( oid ));

		// The same 12 sub-id minimum as a Get applies before an instance can be extracted.
		if ( oid.length < jmsDestinationRuntimeTableOidRep.length + 2 )
			AgentUtil.throwNoSuchInstance( req.getVersion());

		  int[] instance = AgentUtil.getInstance( oid , jmsDestinationRuntimeTableOidRep.length + 1 );
		JmsDestinationRuntimeEntry entry = (JmsDestinationRuntimeEntry) tModelComplete.get(instance);
		_var = snmpVarBind.getVariable( );
		// An SnmpInt value equal to REMOVE_ENTRY marks a delete request, and this branch answers
		// it with NoAccess.
		if ( ( _var instanceof SnmpInt ) && (((Integer)_var.getVarObject()).intValue() == REMOVE_ENTRY))
		{
			AgentUtil.throwNoAccess(req.getVersion());
			if ( entry != null ) remove(entry);
			return;
		}

		SnmpVar indexVar[] = new SnmpVar[1];

		// Decodes the instance sub-ids into a single index value using the type code in the byte
		// array; a null result means they do not form a valid index and is reported as a bad
		// value.
		indexVar[0] = resolveIndex(instance,new byte[]{ 4 });
		if ( indexVar[0] == null ) {
			utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue( "Rowstatus" );
		}

		JmsDestinationRuntimeEntry new_entry = null;
		// When no row exists for this instance, a placeholder entry bound to this agent and
		// instance is added to the model. new_entry keeps a reference to it so the catch below can
		// take it out again.
		if ( entry == null ) {

			new_entry = new JmsDestinationRuntimeEntry();
			new_entry.setAgentRef(agentName);
			new_entry.setInstanceOID( instance );
			tModelComplete.addRow( new_entry );
			 }

		// For a Set the column comes from nodeRef, not from the OID.
		int req_for = nodeRef.getSubId();

		utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : req = " + req_for );

		try {
		// Every listed column is read-only for Set and answers NoAccess; any other column id
		// answers NoSuchInstance.
		switch (req_for) {
		                case JMSDESTINATIONRUNTIMEINDEX:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEOBJECTNAME:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMETYPE:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMENAME:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEPARENT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMECONSUMERSCURRENTCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMECONSUMERSHIGHCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMECONSUMERSTOTALCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEMESSAGESCURRENTCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEMESSAGESPENDINGCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEMESSAGESHIGHCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEMESSAGESRECEIVEDCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEMESSAGESTHRESHOLDTIME:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEBYTESCURRENTCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEBYTESPENDINGCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEBYTESHIGHCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEBYTESRECEIVEDCOUNT:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEBYTESTHRESHOLDTIME:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                case JMSDESTINATIONRUNTIMEDURABLESUBSCRIBERS:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		                                AgentUtil.throwNoAccess(req.getVersion());
		                                break;
		                default:
		                                utils_2.debugPrintLow("JmsDestinationRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
		                                AgentUtil.throwNoSuchInstance(req.getVersion());
		                                break;
		}
		} catch (AgentSnmpException ex) {
			// Removes the placeholder added above before rethrowing, so a failed Set leaves no new
			// row behind; a row that already existed is left untouched.
			if ( new_entry != null ) remove(new_entry);
			throw ex;
		}
	}

	/**
	 * Deletes a row from the model and swallows any exception, so cleanup inside the catch above
	 * cannot replace the error being rethrown.
	 */
	private void remove(JmsDestinationRuntimeEntry row)
	{
		try {
			tModelComplete.deleteRow(row);
		} catch(Exception ignore) { }
	}
}
