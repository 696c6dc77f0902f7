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
 * Serves one SNMP table of cluster runtime rows; all thirteen columns are read-only, so a set can
 * only add a row and then fails with noAccess.
 */
public final class ClusterRuntimeTableRequestHandler extends BaseTableRequestHandler
{

	/**
	 * Column sub-identifiers; each one is both the case label in the switch statements and the
	 * column number placed right after the table OID in a request.
	 */
	static final int CLUSTERRUNTIMEINDEX                                =	1  ;
	static final int CLUSTERRUNTIMEOBJECTNAME                           =	5  ;
	static final int CLUSTERRUNTIMETYPE                                 =	10  ;
	static final int CLUSTERRUNTIMENAME                                 =	15  ;
	static final int CLUSTERRUNTIMEPARENT                               =	20  ;
	static final int CLUSTERRUNTIMEALIVESERVERCOUNT                     =	25  ;
	static final int CLUSTERRUNTIMERESENDREQUESTSCOUNT                  =	30  ;
	static final int CLUSTERRUNTIMEFRAGMENTSSENTCOUNT                   =	35  ;
	static final int CLUSTERRUNTIMEFRAGMENTSRECEIVEDCOUNT               =	40  ;
	static final int CLUSTERRUNTIMEMULTICASTMESSAGESLOSTCOUNT           =	45  ;
	static final int CLUSTERRUNTIMESERVERNAMES                          =	50  ;
	static final int CLUSTERRUNTIMESECONDARYDISTRIBUTIONNAMES           =	55  ;
	static final int CLUSTERRUNTIMEPRIMARYCOUNT                         =	60  ;

	/**
	 * Table OID; a full columnar OID is this prefix, then the column sub-id, then the row
	 * instance, so the column sits at index 10 and the instance starts at index 11.
	 */
	private static final int[] clusterRuntimeTableOidRep= {1, 3, 6, 1, 4, 1, 140, 625, 110,  1 } ;

	/**
	 * Marker value: a get on a missing row writes it into the varbind, and a set carrying an
	 * SnmpInt of this value is refused like any other.
	 */
	private static final int      REMOVE_ENTRY = -1;

	/**
	 * Holds the last vector given to the table model; it is compared by reference, so the model is
	 * rebuilt only when a different Vector object comes back.
	 */
	private Vector preVector = null;

	public ClusterRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agent)
	{
		tModelComplete = new AgentTableModel();
		agentName = agent;
	}

	public static int[] getClusterRuntimeTableOidRep()
	{
    		return clusterRuntimeTableOidRep;
	}

	public int[] getOidRep()
	{
    		return clusterRuntimeTableOidRep;
	}

	/**
	 * Column order for this table, in ascending sub-id order to match the constants.
	 */
	protected int[] getSubidList()
	{
		return new int[] {
	  			CLUSTERRUNTIMEINDEX  ,
	  			CLUSTERRUNTIMEOBJECTNAME  ,
	  			CLUSTERRUNTIMETYPE  ,
	  			CLUSTERRUNTIMENAME  ,
	  			CLUSTERRUNTIMEPARENT  ,
	  			CLUSTERRUNTIMEALIVESERVERCOUNT  ,
	  			CLUSTERRUNTIMERESENDREQUESTSCOUNT  ,
	  			CLUSTERRUNTIMEFRAGMENTSSENTCOUNT  ,
	  			CLUSTERRUNTIMEFRAGMENTSRECEIVEDCOUNT  ,
	  			CLUSTERRUNTIMEMULTICASTMESSAGESLOSTCOUNT  ,
	  			CLUSTERRUNTIMESERVERNAMES  ,
	  			CLUSTERRUNTIMESECONDARYDISTRIBUTIONNAMES  ,
	  			CLUSTERRUNTIMEPRIMARYCOUNT   
			};
	}

	/**
	 * Walks to the next row that can answer the requested column, skipping rows whose value is
	 * null and throwing noNextObject once the table runs out.
	 */
	protected void processGetNextRequest(SnmpVarBind varbind, AgentNode agentnode, VarBindRequestEvent requestEvent) throws AgentSnmpException
	{

		utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
		ClusterRuntimeEntry entry = null;
		int []oid =varbind.getObjectID().toValue();

		// -95 is the signed byte value of the GetNext PDU tag 0xA1.
		fireChangeEvent(createChangeEvent((byte) -95, agentnode.getSubId(), varbind, oid));

		utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

		// Refresh, lookup and row walk run under one lock so another request cannot swap the table
		// model while a row is being read.
		synchronized(this)
		{
			ServerInfo serverInfo = setTableVectorForServer(requestEvent);

			// Get latest list of server runtime mbeans of class ClusterRuntime
			serverInfo.clusterRuntimeVector = 
				serverInfo.getRuntimeMBeansVector(serverInfo.clusterRuntimeVector,ServerInfo.clusterRuntime,"ClusterRuntime","weblogic.management.snmp.agent.ClusterRuntimeEntry","clusterRuntime");

			// Refresh the table model when the vector has changed
			if(preVector != serverInfo.clusterRuntimeVector)
			{
				// Must run before any lookup, or the model would still hold the rows of the
				// previous server or refresh.
				setTableVector(serverInfo.clusterRuntimeVector);
			        preVector = serverInfo.clusterRuntimeVector;
			}

			// The table is refreshed first even when the server is down, so the stored vector
			// stays current.
			if(!(serverInfo.isServerUp()))
			{
				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
			}

                       	int[] restOid = null;

                       	// Shorter than prefix + column + one instance sub-id (10 + 2 = 12), so
                       	// there is no instance to go past and the walk starts at the first row.
                       	if(oid.length < (clusterRuntimeTableOidRep.length + 2))
			{
				entry = (ClusterRuntimeEntry)tModelComplete.getFirstEntry();
			}
                       	else
			{
				// Instance part starts after prefix and column; for an OID of 14 numbers this
				// gives the last 3.
				restOid = AgentUtil.getInstance(oid, (clusterRuntimeTableOidRep.length +1));
				entry = (ClusterRuntimeEntry)tModelComplete.getNext(restOid);
			}

			while(entry != null)
			{
				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try
				{
					// A row with a null value for this column throws and the loop moves to the
					// next row, so GetNext skips gaps instead of failing.
					processGetRequest(varbind, agentnode.getSubId() , requestEvent, entry);
					break;
				}
				catch( AgentSnmpException agentexception)
				{
					entry = (ClusterRuntimeEntry)tModelComplete.getNextEntry(entry);
				}
			}

			if(entry == null)
			{
				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}

			return ;
		}
	}

	/**
	 * Fills the varbind from one column of a given row; a null value, or a column sub-id with no
	 * case, throws noSuchInstance before the OID is set.
	 */
	protected void processGetRequest(SnmpVarBind varbind, int req, VarBindRequestEvent requestEvent, ClusterRuntimeEntry entry) throws AgentSnmpException
	{

		Object value= null;

		utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetRequest : req = "+req);

       		// Each case must match the SNMP type used for its column: strings as SnmpString,
       		// counts as SnmpInt.
       		switch(req)
		{

		case CLUSTERRUNTIMEINDEX  :
		{

				value = entry.getClusterRuntimeIndex();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpString( (String )value));
				break;

			}
		case CLUSTERRUNTIMEOBJECTNAME  :
		{

				value = entry.getClusterRuntimeObjectName();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpString( (String )value));
				break;

			}
		case CLUSTERRUNTIMETYPE  :
		{

				value = entry.getClusterRuntimeType();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpString( (String )value));
				break;

			}
		case CLUSTERRUNTIMENAME  :
		{

				value = entry.getClusterRuntimeName();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpString( (String )value));
				break;

			}
		case CLUSTERRUNTIMEPARENT  :
		{

				value = entry.getClusterRuntimeParent();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpString( (String )value));
				break;

			}
		case CLUSTERRUNTIMEALIVESERVERCOUNT  :
		{

				value = entry.getClusterRuntimeAliveServerCount();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpInt( (Integer )value));
				break;

			}
		case CLUSTERRUNTIMERESENDREQUESTSCOUNT  :
		{

				value = entry.getClusterRuntimeResendRequestsCount();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpInt( (Integer )value));
				break;

			}
		case CLUSTERRUNTIMEFRAGMENTSSENTCOUNT  :
		{

				value = entry.getClusterRuntimeFragmentsSentCount();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpInt( (Integer )value));
				break;

			}
		case CLUSTERRUNTIMEFRAGMENTSRECEIVEDCOUNT  :
		{

				value = entry.getClusterRuntimeFragmentsReceivedCount();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpInt( (Integer )value));
				break;

			}
		case CLUSTERRUNTIMEMULTICASTMESSAGESLOSTCOUNT  :
		{

				value = entry.getClusterRuntimeMulticastMessagesLostCount();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpInt( (Integer )value));
				break;

			}
		case CLUSTERRUNTIMESERVERNAMES  :
		{

				value = entry.getClusterRuntimeServerNames();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpString( (String )value));
				break;

			}
		case CLUSTERRUNTIMESECONDARYDISTRIBUTIONNAMES  :
		{

				value = entry.getClusterRuntimeSecondaryDistributionNames();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpString( (String )value));
				break;

			}
		case CLUSTERRUNTIMEPRIMARYCOUNT  :
		{

				value = entry.getClusterRuntimePrimaryCount();
				if(value == null)
				{
					// A null value is reported as No Such Instance
					AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

				}
				varbind.setVariable(new SnmpInt( (Integer )value));
        			break;

			}
		default:
		{
        			utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
        			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		}
	}

	// Now set default oid
	varbind.setObjectID(AgentUtil.getColumnarOid(clusterRuntimeTableOidRep, req, entry.getInstanceOID()));


	}

	/**
	 * Answers an exact Get; needs both a column and an instance in the OID, and a missing row
	 * gives noSuchInstance.
	 */
	protected void processGetRequest(SnmpVarBind varbind, AgentNode agentnode, VarBindRequestEvent requestEvent) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());

		ClusterRuntimeEntry		entry = null;
		int []oid =varbind.getObjectID().toValue();

		utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetRequest ");

		// -96 is the signed byte value of the Get PDU tag 0xA0.
		fireChangeEvent(createChangeEvent((byte) -96, agentnode.getSubId(), varbind, oid));

		utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));

		synchronized(this)
		{
			ServerInfo serverInfo = setTableVectorForServer(requestEvent);

			// Get latest list of server runtime mbeans of class ClusterRuntime
			serverInfo.clusterRuntimeVector = 
				serverInfo.getRuntimeMBeansVector(serverInfo.clusterRuntimeVector,ServerInfo.clusterRuntime,"ClusterRuntime","weblogic.management.snmp.agent.ClusterRuntimeEntry","clusterRuntime");

			// Refresh the table model when the vector has changed
			if(preVector != serverInfo.clusterRuntimeVector)
			{
				setTableVector(serverInfo.clusterRuntimeVector);
			        preVector = serverInfo.clusterRuntimeVector;
			}

			if(!(serverInfo.isServerUp()))
			{
				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
			}

                       	// Without at least one instance sub-id after the column there is no row to
                       	// address.
                       	if(oid.length < (clusterRuntimeTableOidRep.length + 2))
			{
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
			}

                       	int[] restOid = AgentUtil.getInstance(oid, (clusterRuntimeTableOidRep.length +1));
			entry = (ClusterRuntimeEntry)tModelComplete.get(restOid);

			// The column sub-id sits directly after the table prefix, at index 10.
			int req = oid[clusterRuntimeTableOidRep.length];
			if( entry == null )
			{
				// Written before the throw so the varbind carries the removal marker if the caller
				// reads it back.
				varbind.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
			}
			processGetRequest(varbind, req , requestEvent, entry);

			// Now set default oid
			varbind.setObjectID(AgentUtil.getColumnarOid(clusterRuntimeTableOidRep, req, restOid));
		}
	}

	/**
	 * Only creation of an empty row can succeed here; the removal value and every known column
	 * throw noAccess, and an unknown one noSuchInstance.
	 */
	protected void processSetRequest(SnmpVarBind varbind, AgentNode agentnode, VarBindRequestEvent requestEvent) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());

		ClusterRuntimeEntry entry = null;
		int []oid =varbind.getObjectID().toValue();

		utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest ");

		// -93 is the signed byte value of the Set PDU tag 0xA3.
		fireChangeEvent(createChangeEvent((byte) -93, agentnode.getSubId(), varbind, oid));

		utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

                // Runs without the table lock and without refreshing the model, unlike the two get
                // paths.
                if(oid.length < (clusterRuntimeTableOidRep.length + 2))
		{
			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		}

                int[] restOid = AgentUtil.getInstance(oid, (clusterRuntimeTableOidRep.length + 1));

		entry = (ClusterRuntimeEntry)tModelComplete.get(restOid);

		SnmpVar new_var = varbind.getVariable();
		// Every column is read-only, so the removal value is refused with noAccess like any other
		// set, before index validation.
		if(new_var instanceof SnmpInt  && ((Integer)new_var.getVarObject()).intValue() == REMOVE_ENTRY)
		{
			AgentUtil.throwNoAccess(requestEvent.getVersion());
			if(entry != null)
			{
				remove(entry);
			}
			return ;
		}

		SnmpVar[] var_array;
		// the index is a single octet string
		byte [] type= { 4 };

		// A null result means the instance numbers cannot be read as one octet string index, which
		// is reported as a bad value.
		var_array = AgentUtil.resolveIndex(restOid,type);

		if(var_array == null)
		{
			utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");

		}
// Add a new row when no entry exists yet
		if(entry == null)
		{
			// The row is added before the column check, so a set on a read-only column still
			// leaves the new, empty row in the model.
			entry = new ClusterRuntimeEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(restOid);
			tModelComplete.addRow(entry);
		}


		// Here the column comes from the agent node, not from the OID as in the get path.
		int req = agentnode.getSubId();
		utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : req = "+req);

       		switch(req)
		{

		case CLUSTERRUNTIMEINDEX  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMEOBJECTNAME  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMETYPE  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMENAME  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMEPARENT  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMEALIVESERVERCOUNT  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMERESENDREQUESTSCOUNT  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMEFRAGMENTSSENTCOUNT  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMEFRAGMENTSRECEIVEDCOUNT  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMEMULTICASTMESSAGESLOSTCOUNT  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMESERVERNAMES  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMESECONDARYDISTRIBUTIONNAMES  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
				break;
			}
		case CLUSTERRUNTIMEPRIMARYCOUNT  :
		{

				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");	//No Access for variable
				AgentUtil.throwNoAccess(requestEvent.getVersion());
        			break;
			}

		default:
		{
				utils_2.debugPrintLow("ClusterRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");	//No Such Instance
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		}
	}
	}

	/**
	 * Any failure from the table model during deletion is swallowed, so removal never throws.
	 */
	private void remove(ClusterRuntimeEntry entry)
	{
		try
		{
			tModelComplete.deleteRow(entry);
		}
		catch(Exception ex)
		{

		}

	}

}
