/*
 * Answers SNMP GET, GETNEXT and SET requests for a table of network access point rows kept in the
 * inherited table model tModelComplete. Each request installs its registration listener on the
 * agent and fires a change event tagged with the PDU type. GET and GETNEXT also call
 * ServerInfo.setConfigMBeansVector before looking up a row by the instance part of the OID. The
 * four-argument processGetRequest turns one column of one entry into an SNMP value and sets the
 * varbind OID, and both read paths go through it. SET writes no column value: it may add an empty
 * row, then refuses every known column.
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

public final class NetworkAccessPointTableRequestHandler extends BaseTableRequestHandler   
{
	/**
	 * Column sub-ids of the table, spaced by 5; each appears right after the table prefix in a
	 * request OID and selects one case in the GET and SET switches.
	 */
	static final int NETWORKACCESSPOINTINDEX =  1; 
	static final int NETWORKACCESSPOINTOBJECTNAME =  5; 
	static final int NETWORKACCESSPOINTTYPE =  10; 
	static final int NETWORKACCESSPOINTNAME =  15; 
	static final int NETWORKACCESSPOINTPARENT =  20; 
	static final int NETWORKACCESSPOINTACCEPTBACKLOG =  25; 
	static final int NETWORKACCESSPOINTCOMPLETECOMMESSAGETIMEOUT =  30; 
	static final int NETWORKACCESSPOINTCOMPLETEHTTPMESSAGETIMEOUT =  35; 
	static final int NETWORKACCESSPOINTCOMPLETET3MESSAGETIMEOUT =  40; 
	static final int NETWORKACCESSPOINTLISTENADDRESS =  45; 
	static final int NETWORKACCESSPOINTLISTENPORT =  50; 
	static final int NETWORKACCESSPOINTLOGINTIMEOUTMILLISSSL =  55; 
	static final int NETWORKACCESSPOINTLOGINTIMEOUTMILLIS =  60; 
	static final int NETWORKACCESSPOINTSSLLISTENPORT =  65; 
	static final int NETWORKACCESSPOINTTUNNELINGCLIENTPINGSECS =  70; 
	static final int NETWORKACCESSPOINTTUNNELINGCLIENTTIMEOUTSECS =  75; 


	/**
	 * Table prefix of 10 sub-ids. Request OIDs are this prefix, then the column sub-id at position
	 * 10, then the row instance from position 11 on. Both getters return this array itself, not a
	 * copy.
	 */
	private static final int[] networkAccessPointTableOidRep =  {1,3,6,1,4,1,140,625,705,1};

	/**
	 * Marker value. A GET on a missing row writes it into the varbind, and a SET carrying it as an
	 * integer is refused like any other.
	 */
	private static final int REMOVE_ENTRY = -1;

	/**
	 * Starts with an empty table model; agentName receives each request's registration listener
	 * and is set as the agent reference of rows created by SET.
	 */
	public NetworkAccessPointTableRequestHandler(BEA_WEBLOGIC_MIB agentName) 
	{
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	

	/**
	 * Static access to the prefix for code that holds no handler instance; it returns the same
	 * shared array as getOidRep.
	 */
	public static int[] getNetworkAccessPointTableOidRep() 
	{
		return networkAccessPointTableOidRep;
	}


	public int[] getOidRep() 
	{
		return networkAccessPointTableOidRep;
	}

	/**
	 * Lists the 16 column sub-ids in ascending order, building a fresh array on each call.
	 */
	protected int[] getSubidList()
	{
		return new int[] 
		{
			NETWORKACCESSPOINTINDEX,
			NETWORKACCESSPOINTOBJECTNAME,
			NETWORKACCESSPOINTTYPE,
			NETWORKACCESSPOINTNAME,
			NETWORKACCESSPOINTPARENT,
			NETWORKACCESSPOINTACCEPTBACKLOG,
			NETWORKACCESSPOINTCOMPLETECOMMESSAGETIMEOUT,
			NETWORKACCESSPOINTCOMPLETEHTTPMESSAGETIMEOUT,
			NETWORKACCESSPOINTCOMPLETET3MESSAGETIMEOUT,
			NETWORKACCESSPOINTLISTENADDRESS,
			NETWORKACCESSPOINTLISTENPORT,
			NETWORKACCESSPOINTLOGINTIMEOUTMILLISSSL,
			NETWORKACCESSPOINTLOGINTIMEOUTMILLIS,
			NETWORKACCESSPOINTSSLLISTENPORT,
			NETWORKACCESSPOINTTUNNELINGCLIENTPINGSECS,
			NETWORKACCESSPOINTTUNNELINGCLIENTTIMEOUTSECS,
		};
	}	

 /**
 	Get next Table entries
 */
	protected void processGetNextRequest(SnmpVarBind varBind,
	AgentNode nodeReq ,
	VarBindRequestEvent reqEv)
	throws AgentSnmpException 
	{

		utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetNextRequest ");

		// Installs this request's registration listener on the agent before the table is looked
		// up.
		agentName.setPropertyRegistrationListener(reqEv.getPropertyRegistrationListener());

		NetworkAccessPointEntry entry = null;
		int[] instance = null;
		SnmpOID headOID = varBind.getObjectID();
		int[] oid = headOID.toValue();

		// -95 is the GETNEXT request PDU type (0xA1)
		fireChangeEvent(createChangeEvent((byte) -95, nodeReq.getSubId(), varBind, oid));

		utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

		// Called before the lookup on every GETNEXT and GET, but not on SET.
		ServerInfo.setConfigMBeansVector(this, ServerInfo.networkAccessPoint, "NetworkAccessPoint", "weblogic.management.snmp.agent.NetworkAccessPointEntry", "networkAccessPoint");

		// An OID with no instance part, shorter than 12 sub-ids, starts the walk at the first row;
		// for example the bare table OID (10 sub-ids) or table plus column (11).
		if (oid.length < networkAccessPointTableOidRep.length+2)  
		{
			entry = (NetworkAccessPointEntry)tModelComplete.getFirstEntry();
		} 
		else  
		{
			// The instance is the OID tail from position 11. For a 13-sub-id OID with column 45 at
			// position 10, it is the last two sub-ids, and the model is asked for the row after
			// them.
			instance = AgentUtil.getInstance(oid, networkAccessPointTableOidRep.length+1);

			entry = (NetworkAccessPointEntry)tModelComplete.getNext(instance);

		}

		// Skips rows whose value for this column is null: the four-argument processGetRequest
		// throws for them, and the catch moves on to the following row until one fills the varbind
		// or the rows run out.
		while(true)
		{
			if(entry  != null)
			{

				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetNextRequest : entry is not null");

				try
				{
					// The column comes from the node, not the OID, so a table-plus-column OID
					// still works; the called method also rewrites the varbind OID to this row's
					// instance.
					processGetRequest(varBind, nodeReq.getSubId(), reqEv, entry);

					break;
				}
				catch(AgentSnmpException ex)
				{
					entry = (NetworkAccessPointEntry)tModelComplete.getNextEntry(entry);
				}
			}
			else
			{
				break;
			}
		}

		// Null here means no row after the requested instance had a value for the column, which
		// ends the column for the walk.
		if(entry == null)
		{

			utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");

			// Nothing has been written to the varbind on this path, because the inner call throws
			// before setting a value.
			AgentUtil.throwNoNextObject();
		}
	}
	

 /**
 	Get Table entries
 */
	protected void processGetRequest(SnmpVarBind varBind,int req,VarBindRequestEvent reqEv,NetworkAccessPointEntry entry) throws AgentSnmpException {

		// val1 holds string columns and val2 integer columns; each case reads one getter and
		// refuses a null value with no-such-instance before anything is written to the varbind.
		String val1 = null;
		Integer val2 = null;

		utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetRequest : "+"req = " + req);
		// Columns 1, 5, 10, 15, 20 and 45 become SnmpString values, the rest SnmpInt; for example
		// column 50 with a port of 7001 sets SnmpInt 7001.
		switch (req) 
		{
			case NETWORKACCESSPOINTINDEX:
			{
				val1 = entry.getNetworkAccessPointIndex();
				if(val1 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpString(val1));
				break;
			}
			case NETWORKACCESSPOINTOBJECTNAME:
			{
				val1 = entry.getNetworkAccessPointObjectName();
				if(val1 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpString(val1));
				break;
			}
			case NETWORKACCESSPOINTTYPE:
			{
				val1 = entry.getNetworkAccessPointType();
				if(val1 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpString(val1));
				break;
			}
			case NETWORKACCESSPOINTNAME:
			{
				val1 = entry.getNetworkAccessPointName();
				if(val1 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpString(val1));
				break;
			}
			case NETWORKACCESSPOINTPARENT:
			{
				val1 = entry.getNetworkAccessPointParent();
				if(val1 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpString(val1));
				break;
			}
			case NETWORKACCESSPOINTACCEPTBACKLOG:
			{
				val2 = entry.getNetworkAccessPointAcceptBacklog();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTCOMPLETECOMMESSAGETIMEOUT:
			{
				val2 = entry.getNetworkAccessPointCompleteCOMMessageTimeout();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTCOMPLETEHTTPMESSAGETIMEOUT:
			{
				val2 = entry.getNetworkAccessPointCompleteHTTPMessageTimeout();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTCOMPLETET3MESSAGETIMEOUT:
			{
				val2 = entry.getNetworkAccessPointCompleteT3MessageTimeout();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTLISTENADDRESS:
			{
				val1 = entry.getNetworkAccessPointListenAddress();
				if(val1 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpString(val1));
				break;
			}
			case NETWORKACCESSPOINTLISTENPORT:
			{
				val2 = entry.getNetworkAccessPointListenPort();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTLOGINTIMEOUTMILLISSSL:
			{
				val2 = entry.getNetworkAccessPointLoginTimeoutMillisSSL();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTLOGINTIMEOUTMILLIS:
			{
				val2 = entry.getNetworkAccessPointLoginTimeoutMillis();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTSSLLISTENPORT:
			{
				val2 = entry.getNetworkAccessPointSSLListenPort();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTTUNNELINGCLIENTPINGSECS:
			{
				val2 = entry.getNetworkAccessPointTunnelingClientPingSecs();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			case NETWORKACCESSPOINTTUNNELINGCLIENTTIMEOUTSECS:
			{
				val2 = entry.getNetworkAccessPointTunnelingClientTimeoutSecs();
				if(val2 == null)
				{
					AgentUtil.throwNoSuchInstance(reqEv.getVersion());
				}
				varBind.setVariable(new SnmpInt(val2));
				break;
			}
			// An unknown column, such as 3, gets no-such-instance; under GETNEXT it makes the loop
			// skip every row and end with no-next-object.
			default:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");

				AgentUtil.throwNoSuchInstance(reqEv.getVersion());
			}
		}
		// Rewrites the varbind OID to prefix, column and the entry's own instance, which is how
		// GETNEXT reports the row it actually found.
		varBind.setObjectID(AgentUtil.getColumnarOid(networkAccessPointTableOidRep, req, entry.getInstanceOID()));
	}
	
		

 /**
 	Get Table entries
 */

	protected void processGetRequest(SnmpVarBind varBind,AgentNode nodeReq ,VarBindRequestEvent reqEv)
	throws AgentSnmpException 
	{

		agentName.setPropertyRegistrationListener(reqEv.getPropertyRegistrationListener());

		NetworkAccessPointEntry entry = null;
		int[] instance = null;
		SnmpOID headOID = varBind.getObjectID();
		int[] oid = headOID.toValue();

		utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetRequest ");

		// -96 is the GET request PDU type (0xA0)
		fireChangeEvent(createChangeEvent((byte) -96, nodeReq.getSubId(), varBind, oid));

		utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));

		ServerInfo.setConfigMBeansVector(this, ServerInfo.networkAccessPoint, "NetworkAccessPoint", "weblogic.management.snmp.agent.NetworkAccessPointEntry", "networkAccessPoint");

		// A GET needs a full instance: fewer than 12 sub-ids is refused at once, rather than
		// starting at the first row as GETNEXT does.
		if(oid.length < networkAccessPointTableOidRep.length+2)
		{
			AgentUtil.throwNoSuchInstance(reqEv.getVersion());
		}

		instance = AgentUtil.getInstance(oid, networkAccessPointTableOidRep.length+1);
		// Exact lookup: unlike getNext, only the row stored under this OID tail is returned.
		entry = (NetworkAccessPointEntry)tModelComplete.get(instance);

		// The column is read from position 10 of the OID itself, right after the 10-sub-id prefix.
		int req = oid[networkAccessPointTableOidRep.length];

		if(entry == null)
		{
			varBind.setVariable(new SnmpInt(REMOVE_ENTRY));

			utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");

			AgentUtil.throwNoSuchInstance(reqEv.getVersion());
		}

		processGetRequest(varBind,req,reqEv, entry);

		// Sets the OID again, this time from the instance taken from the request rather than from
		// the entry.
		varBind.setObjectID(AgentUtil.getColumnarOid(networkAccessPointTableOidRep,req,instance));
	}


 /**
 	set Table entries
 */
	protected void processSetRequest(SnmpVarBind varBind,AgentNode nodeReq ,VarBindRequestEvent reqEv)
	throws AgentSnmpException 
	{

		agentName.setPropertyRegistrationListener(reqEv.getPropertyRegistrationListener());

		NetworkAccessPointEntry entry = null;
		int[] instance = null;
		SnmpOID headOID = varBind.getObjectID();
		int[] oid = headOID.toValue();

		utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest ");

		// -93 is the SET request PDU type (0xA3)
		fireChangeEvent(createChangeEvent((byte) -93, nodeReq.getSubId(), varBind, oid));

		utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));

		// As with GET, an OID without an instance part is refused before any row is looked up or
		// created.
		if(oid.length < networkAccessPointTableOidRep.length+2)
		{
			AgentUtil.throwNoSuchInstance(reqEv.getVersion());
		}

		instance = AgentUtil.getInstance(oid, networkAccessPointTableOidRep.length+1);
		// May be null; a missing row is created further down, and only after the index decodes.
		entry = (NetworkAccessPointEntry)tModelComplete.get(instance);


		SnmpVar snmpVar = varBind.getVariable();
		// Removal runs before any index check and is refused like any other SET, as every column is
		// read-only.
		if((snmpVar instanceof SnmpInt) && (((Integer) snmpVar.getVarObject()).intValue() ==REMOVE_ENTRY))
		{
			AgentUtil.throwNoAccess(reqEv.getVersion());
			if(entry == null) 
			{
				return;
			}

			remove(entry);
			return;
		}

		// Decodes the instance as a single index of the given type; a null result means the
		// instance does not fit that index, and the SET ends with a bad-value error.
		Object[] varArr = AgentUtil.resolveIndex(instance,new byte[] { 4 });

		if(varArr == null)
		{
			utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");

			AgentUtil.throwBadValue("Rowstatus");
		}

		// A valid index with no row adds a new, empty row carrying the agent reference and
		// instance. This happens before the column switch, so the row stays in the model even
		// though the switch then refuses the write.
		if(entry == null)
		{
			entry = new NetworkAccessPointEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
		}

		// Unlike GET, the column comes from the node sub-id, not from the OID.
		int req = nodeReq.getSubId();

		utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : "+"req = " + req);
		// Every known column is refused with no-access and no value is written to the entry; an
		// unknown sub-id gets no-such-instance instead.
		switch (req) 
		{
			case NETWORKACCESSPOINTINDEX:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTOBJECTNAME:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTTYPE:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTNAME:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTPARENT:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTACCEPTBACKLOG:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTCOMPLETECOMMESSAGETIMEOUT:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTCOMPLETEHTTPMESSAGETIMEOUT:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTCOMPLETET3MESSAGETIMEOUT:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTLISTENADDRESS:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTLISTENPORT:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTLOGINTIMEOUTMILLISSSL:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTLOGINTIMEOUTMILLIS:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTSSLLISTENPORT:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTTUNNELINGCLIENTPINGSECS:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			case NETWORKACCESSPOINTTUNNELINGCLIENTTIMEOUTSECS:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

				AgentUtil.throwNoAccess(reqEv.getVersion());
				break;
			}
			default:
			{
				utils_2.debugPrintLow("NetworkAccessPointTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default"); 

				AgentUtil.throwNoSuchInstance(reqEv.getVersion());
			}
		}
	}

	/**
	 * Errors from deleteRow are swallowed, so remove never throws.
	 */
	private void remove(NetworkAccessPointEntry entry) 
	{
		try 
		{
			tModelComplete.deleteRow(entry);
		} 
		catch (Exception e) 
		{
		}
	}
}
