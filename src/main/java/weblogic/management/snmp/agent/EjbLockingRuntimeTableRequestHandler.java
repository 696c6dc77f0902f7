/*
 * Answers SNMP GET, GET-NEXT and SET requests for the EJB locking runtime table, whose rows are
 * EjbLockingRuntimeEntry objects held in the inherited table model. Before each read it asks
 * ServerInfo for the current row Vector. When that Vector is a different object than last time, it
 * loads it into the model. The entry-taking processGetRequest maps a column id to the entry's
 * getter and builds the SNMP value and response OID, after the GET and GET-NEXT paths have located
 * the entry. Reads run under the handler's own lock, and SET rejects writes to every defined
 * column.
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

public final class EjbLockingRuntimeTableRequestHandler extends BaseTableRequestHandler
{

	/* single (sub)id names for columnar oids */
	final static int EJBLOCKINGRUNTIMEINDEX = 1;
	/**
	 * Column sub-ids, matched against the sub-id that follows the table prefix in a request OID.
	 */
	final static int EJBLOCKINGRUNTIMEOBJECTNAME = 5;
	final static int EJBLOCKINGRUNTIMETYPE = 10;
	final static int EJBLOCKINGRUNTIMENAME = 15;
	final static int EJBLOCKINGRUNTIMEPARENT = 20;
	final static int EJBLOCKINGRUNTIMELOCKENTRIESCURRENTCOUNT = 25;
	final static int EJBLOCKINGRUNTIMELOCKMANAGERACCESSCOUNT = 30;
	final static int EJBLOCKINGRUNTIMETIMEOUTTOTALCOUNT = 35;
	final static int EJBLOCKINGRUNTIMEWAITERTOTALCOUNT = 40;


	/**
	 * Ten-sub-id prefix of the table. A full instance OID is this prefix, then a column id, then
	 * the row's index sub-ids, so any instance OID has at least 12 sub-ids.
	 */
	private static final int[] ejbLockingRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 151, 1};

	/**
	* Can be used as a variable value to indicate row deletion.
	*/
	private static final int REMOVE_ENTRY = -1;

	/**
	 * Last row Vector loaded into the table model. It is compared by reference, so the model is
	 * reloaded only when ServerInfo returns a different Vector object.
	 */
	private Vector preVector= null;

	public EjbLockingRuntimeTableRequestHandler( BEA_WEBLOGIC_MIB agentName)
	{
	// The table model starts empty and is filled from ServerInfo on the first read.
	tModelComplete = new AgentTableModel();
	this.agentName = agentName;

	}

	public static int[] getEjbLockingRuntimeTableOidRep()
	{
		return ejbLockingRuntimeTableOidRep;
	}

	public int[] getOidRep()
	{
		return ejbLockingRuntimeTableOidRep;
	}

  /**
   * Lists the same column sub-ids as the constants above, in ascending order.
   */
  protected int[] getSubidList()
     {
	return new int[] {
	1,
	5,
	10,
	15,
	20,
	25,
	30,
	35,
	40,
	};
     }

	protected void processGetNextRequest(SnmpVarBind varBind, AgentNode curNode, VarBindRequestEvent varRequestEvent) throws AgentSnmpException
	{


		utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(varRequestEvent.getPropertyRegistrationListener());

		int [] oid = varBind.getObjectID().toValue();


	  // -95 is the GET-NEXT request PDU type
	  fireChangeEvent( createChangeEvent( (byte) -95, curNode.getSubId(), varBind, oid));

	  utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
   
   // Refreshing the table, checking the server and walking the rows all happen under one lock, so
   // no other synchronized request can swap preVector or the model during the walk.
   synchronized(this)
   {
	// Gets the ServerInfo chosen from the request event, then replaces its Vector with whatever
	// getRuntimeMBeansVector returns for the EjbLockingRuntime type.
	ServerInfo currentServerInfo = super.setTableVectorForServer(varRequestEvent);
	currentServerInfo.ejbLockingRuntimeVector = currentServerInfo.getRuntimeMBeansVector(currentServerInfo.ejbLockingRuntimeVector, ServerInfo.ejbLockingRuntime, "EjbLockingRuntime", "weblogic.management.snmp.agent.EjbLockingRuntimeEntry", "ejbLockingRuntime" );

	if(preVector != currentServerInfo.ejbLockingRuntimeVector)
	{
		setTableVector(currentServerInfo.ejbLockingRuntimeVector);
		preVector = currentServerInfo.ejbLockingRuntimeVector;


	}

	// The refresh above runs even when the server is down; only afterwards does a down server end
	// the request with NoSuchInstance.
	if(!currentServerInfo.isServerUp())
{

		utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
		AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
}
	EjbLockingRuntimeEntry temp = null;

		// An OID with no index part starts the walk at the first row, for example the table prefix
		// plus a column id (11 sub-ids). Otherwise the walk starts at the row after the given
		// instance.
		if(oid.length < (ejbLockingRuntimeTableOidRep.length + 2) )
		{
		temp = (EjbLockingRuntimeEntry)tModelComplete.getFirstEntry();
		}
		else
		{
		// Instance sub-ids begin at position 11, right after the ten-sub-id prefix and the column
		// id.
		int []instance = AgentUtil.getInstance(oid, ejbLockingRuntimeTableOidRep.length + 1 );
		temp = (EjbLockingRuntimeEntry)tModelComplete.getNext( instance);
		}

		// The column stays fixed at curNode's sub-id. A row whose value cannot be read for that
		// column, such as one with a null getter result, is skipped, and the walk moves to the
		// next entry until one succeeds or the table ends.
		while(temp != null)
		{

			utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
			try
			{
				processGetRequest(varBind, curNode.getSubId(), varRequestEvent, temp);
				break;
			}
			catch(AgentSnmpException ex)
			{
				temp = (EjbLockingRuntimeEntry)tModelComplete.getNextEntry(temp);
			}
		}
		// No row after the requested instance had a readable value, so the walk reports the end of
		// this column.
		if(temp == null)
		{

			utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject( );
		}

	}	//synchronized ends
  }

	/**
	 * Fills varBind for one column of one row, where reqID is the column sub-id. String columns
	 * become SnmpString and counters become SnmpInt. A null value or an unknown column ends in
	 * NoSuchInstance before the OID is set.
	 */
	protected void processGetRequest( SnmpVarBind varBind, int reqID, VarBindRequestEvent varRequestEvent, EjbLockingRuntimeEntry entry) throws AgentSnmpException
	{
		String strval = null;
		Integer intval = null;

		utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetRequest : req = "+reqID);
		switch(reqID)
		{

			case EJBLOCKINGRUNTIMEINDEX:

				strval =entry.getEjbLockingRuntimeIndex();


				if(strval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpString( strval));


			break;


			case EJBLOCKINGRUNTIMEOBJECTNAME:

				strval =entry.getEjbLockingRuntimeObjectName();


				if(strval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpString( strval));


			break;


			case EJBLOCKINGRUNTIMETYPE:

				strval =entry.getEjbLockingRuntimeType();


				if(strval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpString( strval));


			break;


			case EJBLOCKINGRUNTIMENAME:

				strval =entry.getEjbLockingRuntimeName();


				if(strval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpString( strval));


			break;


			case EJBLOCKINGRUNTIMEPARENT:

				strval =entry.getEjbLockingRuntimeParent();


				if(strval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpString( strval));


			break;


			case EJBLOCKINGRUNTIMELOCKENTRIESCURRENTCOUNT:

				// Lock entries current count is a String in the entry, so it goes out as an
				// SnmpString, unlike the three counters below.
				strval =entry.getEjbLockingRuntimeLockEntriesCurrentCount();


				if(strval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpString( strval));


			break;


			case EJBLOCKINGRUNTIMELOCKMANAGERACCESSCOUNT:

				intval =entry.getEjbLockingRuntimeLockManagerAccessCount();


				if(intval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpInt( intval));


			break;


			case EJBLOCKINGRUNTIMETIMEOUTTOTALCOUNT:

				intval =entry.getEjbLockingRuntimeTimeOutTotalCount();


				if(intval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpInt( intval));


			break;


			case EJBLOCKINGRUNTIMEWAITERTOTALCOUNT:

				intval =entry.getEjbLockingRuntimeWaiterTotalCount();


				if(intval == null)
					AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
			 	varBind.setVariable(new SnmpInt( intval));


			break;


			default:
				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
             }
	// The response OID is the prefix, the column, then the entry's own instance. For GET-NEXT this
	// tells the caller which row answered, for example prefix.15 followed by the next row's index.
	SnmpOID outRowOID = AgentUtil.getColumnarOid(ejbLockingRuntimeTableOidRep, reqID, entry.getInstanceOID() );
	varBind.setObjectID( outRowOID);
	}

	protected void processGetRequest( SnmpVarBind varBind, AgentNode curNode, VarBindRequestEvent varRequestEvent) throws AgentSnmpException
	{
	agentName.setPropertyRegistrationListener(varRequestEvent.getPropertyRegistrationListener());

		EjbLockingRuntimeEntry entry = null;
		int [] oid = varBind.getObjectID().toValue();

		utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetRequest ");

		// -96 is the GET request PDU type
		fireChangeEvent( createChangeEvent( (byte) -96, curNode.getSubId(), varBind, oid));

		utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));

	synchronized(this)
	{
		ServerInfo currentServerInfo = super.setTableVectorForServer(varRequestEvent);
		currentServerInfo.ejbLockingRuntimeVector = currentServerInfo.getRuntimeMBeansVector(currentServerInfo.ejbLockingRuntimeVector, ServerInfo.ejbLockingRuntime, "EjbLockingRuntime", "weblogic.management.snmp.agent.EjbLockingRuntimeEntry", "ejbLockingRuntime" );

		if(preVector != currentServerInfo.ejbLockingRuntimeVector)
		{
			setTableVector(currentServerInfo.ejbLockingRuntimeVector);
			preVector = currentServerInfo.ejbLockingRuntimeVector;


		}
		if(!currentServerInfo.isServerUp())
{

			utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
			AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
}

		// A GET needs an exact instance, so an OID of fewer than 12 sub-ids has nothing to look
		// up.
		if(oid.length < (ejbLockingRuntimeTableOidRep.length + 2) )
		{
			AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
		}
		else
		{
		int []instance = AgentUtil.getInstance(oid, ejbLockingRuntimeTableOidRep.length + 1 );
		entry = (EjbLockingRuntimeEntry)tModelComplete.get(instance);

		// The column id is read straight from the OID at position 10, not from curNode as in
		// GET-NEXT.
		int req = oid[ejbLockingRuntimeTableOidRep.length];

      // A missing row first puts REMOVE_ENTRY (-1) into the variable, then reports NoSuchInstance.
      if (entry == null)
		{
	      SnmpInt snmpReq = new SnmpInt( REMOVE_ENTRY);
	      varBind.setVariable( snmpReq);
			utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
      }

		processGetRequest(varBind, req, varRequestEvent, entry );


		// Rewrites the response OID from the requested instance, replacing the one built from the
		// entry.
		varBind.setObjectID(AgentUtil.getColumnarOid(ejbLockingRuntimeTableOidRep, req, instance));

		}
	} //synch ends
	}

	/**
	 * The SET path does no table refresh and takes no lock. The removal value is checked first,
	 * then the instance must resolve as an OCTET STRING (type 4) index, and only then is a missing
	 * row created.
	 */
	protected void processSetRequest( SnmpVarBind varBind, AgentNode curNode, VarBindRequestEvent varRequestEvent) throws AgentSnmpException
	{
	agentName.setPropertyRegistrationListener(varRequestEvent.getPropertyRegistrationListener());

		EjbLockingRuntimeEntry entry = null;
		int [] oid = varBind.getObjectID().toValue();

		utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest ");

		// -93 is the SET request PDU type
		fireChangeEvent( createChangeEvent( (byte) -93, curNode.getSubId(), varBind, oid));

		utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

		// As in GET, at least 12 sub-ids are needed to carry an instance.
		if(oid.length < (ejbLockingRuntimeTableOidRep.length + 2) )
		{
			AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
		}
		int [] instance = AgentUtil.getInstance(oid, ejbLockingRuntimeTableOidRep.length + 1 );
		entry = (EjbLockingRuntimeEntry)tModelComplete.get(instance);

		// An SnmpInt equal to REMOVE_ENTRY takes the removal branch and never reaches the column
		// switch below.
		SnmpVar snmpReq = varBind.getVariable();
		/* check if this is the special non-existent row value */
		if (snmpReq instanceof SnmpInt
					   && ( ( (Integer) snmpReq.getVarObject()).intValue() == REMOVE_ENTRY )) {
			AgentUtil.throwNoAccess( varRequestEvent.getVersion());
			if(entry != null) remove(entry);
			return;
		}

		/* the instance must resolve to a string (type 4) index */
		if (AgentUtil.resolveIndex( instance, new byte[]{4} ) == null) {
			utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue( "Rowstatus");
		}

		if (entry == null) // new entry
		{

			// A new row is built with the agent reference and the request's instance, and it is
			// added to the model before the column is checked.
			entry = new EjbLockingRuntimeEntry();
			entry.setAgentRef( agentName);
			entry.setInstanceOID(instance);
			this.tModelComplete.addRow(entry);
		}

		// Here the column comes from curNode rather than from the OID.
		int req = curNode.getSubId();

		utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : req = "+req);
		// Every defined column ends in NoAccess, so a SET never stores a column value; any other
		// sub-id ends in NoSuchInstance.
		switch(req)
		{

			case EJBLOCKINGRUNTIMEINDEX:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			case EJBLOCKINGRUNTIMEOBJECTNAME:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			case EJBLOCKINGRUNTIMETYPE:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			case EJBLOCKINGRUNTIMENAME:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			case EJBLOCKINGRUNTIMEPARENT:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			case EJBLOCKINGRUNTIMELOCKENTRIESCURRENTCOUNT:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			case EJBLOCKINGRUNTIMELOCKMANAGERACCESSCOUNT:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			case EJBLOCKINGRUNTIMETIMEOUTTOTALCOUNT:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			case EJBLOCKINGRUNTIMEWAITERTOTALCOUNT:

				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( varRequestEvent.getVersion());

		break;


			default:
				utils_2.debugPrintLow("EjbLockingRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance( varRequestEvent.getVersion() );
             }


	}



  /**
   * Deletes the row from the model. Any exception from deleteRow is caught and discarded, so a
   * failed delete is not reported to the caller.
   */
  private void remove( EjbLockingRuntimeEntry entry) {
	try{
		this.tModelComplete.deleteRow( entry );
	}
	catch(Exception ex)
	{

	}

  }
}
