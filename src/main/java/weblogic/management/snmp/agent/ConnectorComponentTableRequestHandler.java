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

/**
 * Class that implements the table ConnectorComponentTable of the ConnectorComponentTable.
 */

public final class ConnectorComponentTableRequestHandler extends BaseTableRequestHandler
{
  /**
   * Column sub-identifiers of the table; the gaps between them mean a request for any other column
   * falls through to the default case and gets NoSuchInstance.
   */
  static final int CONNECTORCOMPONENTINDEX = 1;
  static final int CONNECTORCOMPONENTOBJECTNAME = 5;
  static final int CONNECTORCOMPONENTTYPE = 10;
  static final int CONNECTORCOMPONENTNAME = 15;
  static final int CONNECTORCOMPONENTPARENT = 20;
  static final int CONNECTORCOMPONENTCONNECTIONMAXIDLETIME = 25;
  static final int CONNECTORCOMPONENTCONNECTIONPROFILINGENABLED = 30;
  

  /**
   * Base OID of the table. An instance OID is this prefix, then one column sub-id, then the row
   * index, so a usable request OID has at least this length plus 2 elements.
   */
  private static final int[] connectorComponentTableOidRep ={  1 , 3 , 6 , 1 , 4 , 1 , 140 , 625 , 511 , 1, } ;

  

/**
 * Marker value. A GET on a missing row writes it into the varbind, and a SET carrying it is
 * refused like any other, without creating a row.
 */
private static final int REMOVE_ENTRY = -1;



	public ConnectorComponentTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {	
	tModelComplete = new AgentTableModel();
	this.agentName = agentName;
  		}
	public static int[] getConnectorComponentTableOidRep()
	{
		return connectorComponentTableOidRep;
	}

	public int[] getOidRep()
	{
		return connectorComponentTableOidRep;
	}

	/**
	 * Lists every column the handler serves, in ascending sub-id order.
	 */
	protected int[] getSubidList()
	{
		int[] sublist = new int[] {
			CONNECTORCOMPONENTINDEX, 
			CONNECTORCOMPONENTOBJECTNAME, 
			CONNECTORCOMPONENTTYPE, 
			CONNECTORCOMPONENTNAME, 
			CONNECTORCOMPONENTPARENT, 
			CONNECTORCOMPONENTCONNECTIONMAXIDLETIME, 
			CONNECTORCOMPONENTCONNECTIONPROFILINGENABLED
	};
		return sublist;
	}

/**
 * Finds the first row after the requested instance that has a value for the requested column. Rows
 * whose value is null are skipped, not reported.
 */
protected void processGetNextRequest(SnmpVarBind var, AgentNode ptr,  VarBindRequestEvent req) throws AgentSnmpException 
{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetNextRequest ");
	
	agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		
	ConnectorComponentEntry entry = null;
	int []oidToCheck = var.getObjectID().toValue();
	// -95 is the GETNEXT PDU type
	fireChangeEvent(createChangeEvent((byte) -95, ptr.getSubId(), var, oidToCheck));
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oidToCheck));
	int handbackKey = 1073742080;
	String beanClassName = "ConnectorComponent";
	String entryClassName = "weblogic.management.snmp.agent.ConnectorComponentEntry";
	String defaultTableName = "connectorComponent";
	// Refreshes the table from the configuration beans before any lookup, so the walk sees the
	// current set of rows.
	ServerInfo.setConfigMBeansVector(this, handbackKey, beanClassName, entryClassName, defaultTableName);
				   
// An OID that stops at or before the column sub-id has no instance part, so the walk starts at the
// first row.
if(oidToCheck.length < connectorComponentTableOidRep.length+2 )
{
	entry = (ConnectorComponentEntry)tModelComplete.getFirstEntry();
}
else
{
	// Instance part starts after the base OID plus one column sub-id. For a 10-element base, the
	// index is everything from position 11 on.
	int[] oidCopy = AgentUtil.getInstance(oidToCheck, connectorComponentTableOidRep.length + 1);
	entry = (ConnectorComponentEntry)tModelComplete.getNext(oidCopy);
}
	

// Stops with NoNextObject only when every later row lacks a value for this column.
while(entry != null)
{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetNextRequest : entry is not null");
	try{
       		processGetRequest(var, ptr.getSubId(), req,entry);
       		return;
    	}
	catch(AgentSnmpException ae)
	{
		// try the next row if this one has no value for the column
		entry = (ConnectorComponentEntry )tModelComplete.getNextEntry(entry);
	}
}

	if( entry == null)
	{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");		
		AgentUtil.throwNoNextObject();	
	}
}


/**
 * Fills the varbind with the column value of one row and rewrites its OID to that row's columnar
 * OID. A null value throws NoSuchInstance before the varbind is touched.
 */
protected void processGetRequest(SnmpVarBind var, int id, VarBindRequestEvent req,ConnectorComponentEntry entry  ) throws AgentSnmpException
{
	Object ret = null;
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetRequest : req = "+id);
switch(id)
{
	case CONNECTORCOMPONENTINDEX: 
		{
		ret = entry.getConnectorComponentIndex();
		if( ret == null)
		AgentUtil.throwNoSuchInstance(req.getVersion());
    		var.setVariable(new SnmpString((String)ret));
		}
		break;
	case CONNECTORCOMPONENTOBJECTNAME:
		{
		ret = entry.getConnectorComponentObjectName();
		if( ret == null)
		AgentUtil.throwNoSuchInstance(req.getVersion());
    		var.setVariable(new SnmpString((String)ret));
		}
		break;
	case CONNECTORCOMPONENTTYPE:
		{
		ret = entry.getConnectorComponentType();
		if( ret == null)
		AgentUtil.throwNoSuchInstance(req.getVersion());
    		var.setVariable(new SnmpString((String)ret));
		}
		break;
	case CONNECTORCOMPONENTNAME: 
		{
		ret = entry.getConnectorComponentName();
		if( ret == null)
		AgentUtil.throwNoSuchInstance(req.getVersion());
    		var.setVariable(new SnmpString((String)ret));
		}
		break;
	case CONNECTORCOMPONENTPARENT:
		{
		ret = entry.getConnectorComponentParent();
		if( ret == null)
		AgentUtil.throwNoSuchInstance(req.getVersion());
    		var.setVariable(new SnmpString((String)ret));
		}
		break;
	case CONNECTORCOMPONENTCONNECTIONMAXIDLETIME:
		{
		// Only this column is numeric and is encoded as an SNMP integer; all others are strings.
		ret = entry.getConnectorComponentConnectionMaxIdleTime();
		if( ret == null)
		AgentUtil.throwNoSuchInstance(req.getVersion());
    		var.setVariable(new SnmpInt((Integer)ret));
		}
		break;
	case CONNECTORCOMPONENTCONNECTIONPROFILINGENABLED:
		{
		ret = entry.getConnectorComponentConnectionProfilingEnabled();
		if( ret == null)
		AgentUtil.throwNoSuchInstance(req.getVersion());
    		var.setVariable(new SnmpString((String)ret));
		}
		break;
	default : 
		{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
		AgentUtil.throwNoSuchInstance(req.getVersion());
		}
}
       	// The OID is built from the entry's own instance, so a GETNEXT answer names the row
       	// actually returned.
       	var.setObjectID(AgentUtil.getColumnarOid(connectorComponentTableOidRep,id , entry.getInstanceOID()));	
       		return;
}	

/**
 * Exact-match GET; the column sub-id is read from the position just after the base OID.
 */
protected void processGetRequest(SnmpVarBind var, AgentNode ptr,  VarBindRequestEvent req) throws AgentSnmpException 
{
	
	
 	agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		
	ConnectorComponentEntry entry = null;
	int []instance = null;
	int []oidToCheck = var.getObjectID().toValue();
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetRequest ");
	// -96 is the GET PDU type
	fireChangeEvent(createChangeEvent((byte) -96, ptr.getSubId(), var, oidToCheck));
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oidToCheck));
	int handbackKey = 1073742080;
	String beanClassName = "ConnectorComponent";
	String entryClassName = "weblogic.management.snmp.agent.ConnectorComponentEntry";
	String defaultTableName = "connectorComponent";
	ServerInfo.setConfigMBeansVector(this, handbackKey, beanClassName, entryClassName, defaultTableName);
				   
// Too short to hold both a column and an index, so no instance can match.
if(oidToCheck.length < connectorComponentTableOidRep.length+2 )
{
	AgentUtil.throwNoSuchInstance(req.getVersion()); 
}
else {
	instance = AgentUtil.getInstance(oidToCheck,connectorComponentTableOidRep.length + 1);
	entry = (ConnectorComponentEntry)tModelComplete.get(instance);
	int id = oidToCheck[ connectorComponentTableOidRep.length];

	if(entry == null)
	{
        	// The varbind is left holding the removal marker when NoSuchInstance is thrown for an
        	// unknown row.
        	var.setVariable(new SnmpInt(REMOVE_ENTRY));
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
		AgentUtil.throwNoSuchInstance(req.getVersion()); 

	}

	processGetRequest(var, id, req,entry);
	var.setObjectID(AgentUtil.getColumnarOid(connectorComponentTableOidRep, id, instance));

}
       		return;
	
}

/**
 * A SET on an unknown row creates and registers it before the column check. Every column then
 * throws NoAccess, so a rejected SET can still leave a new empty row in the table.
 */
protected void processSetRequest(SnmpVarBind var, AgentNode ptr,  VarBindRequestEvent req) throws AgentSnmpException 
{

agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());


	ConnectorComponentEntry entry = null;
	int []instance = null;
	int []oidToCheck = var.getObjectID().toValue();
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest ");
	// -93 is the SET PDU type
	fireChangeEvent(createChangeEvent((byte) -93, ptr.getSubId(), var, oidToCheck));
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oidToCheck));
				   
if(oidToCheck.length < connectorComponentTableOidRep.length+2 )
{
	AgentUtil.throwNoSuchInstance(req.getVersion());  
}
else {

	instance = AgentUtil.getInstance(oidToCheck,connectorComponentTableOidRep.length + 1);

	entry = (ConnectorComponentEntry)tModelComplete.get(instance);

	Object objVal = var.getVariable();
	// Every column is read-only, so an integer value equal to REMOVE_ENTRY is refused like any
	// other set.
	if(objVal instanceof SnmpInt && ((Integer)((SnmpInt)objVal).getVarObject())== REMOVE_ENTRY)
	{
        	AgentUtil.throwNoAccess(req.getVersion());
        	if(entry != null)
            	remove(entry);
          	return;

	}

	SnmpVar []indexVar;

	// Index must decode as a single OCTET STRING (type tag 4); otherwise the SET fails with
	// BadValue on "Rowstatus".
	indexVar = AgentUtil.resolveIndex(instance, new byte[] {4});
	if(indexVar == null)
	{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");		
		AgentUtil.throwBadValue( "Rowstatus"); 
	}
	if ( entry== null)
	{
 		entry = new ConnectorComponentEntry ();
 	        entry.setAgentRef(agentName);
                entry.setInstanceOID(instance);
                tModelComplete.addRow(entry);
       }
	// Unlike GET, the column comes from the registered node, not from the OID.
	int id = ptr.getSubId();

utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : req = "+id);
	switch(id)
	{
		case CONNECTORCOMPONENTINDEX: 
		{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(req.getVersion());
		}
		break;
		case CONNECTORCOMPONENTOBJECTNAME: 
		{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(req.getVersion());
		}
		break;
		case CONNECTORCOMPONENTTYPE: 
		{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(req.getVersion());
		}
		break;
		case CONNECTORCOMPONENTNAME: 
		{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(req.getVersion());
		}
		break;
		case CONNECTORCOMPONENTPARENT: 
		{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(req.getVersion());
		}
		break;
		case CONNECTORCOMPONENTCONNECTIONMAXIDLETIME: 
		{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(req.getVersion());
		}
		break;
		case CONNECTORCOMPONENTCONNECTIONPROFILINGENABLED: 
		{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(req.getVersion());
		}
		break;
			default : 
			{
utils_2.debugPrintLow("ConnectorComponentTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(req.getVersion());
			}
		}

	}
       		return;
}




	/**
	 * Failures from the table model while deleting are swallowed, so removal of a row that is
	 * already gone has no effect.
	 */
	private void remove( ConnectorComponentEntry entry)
	{
      		try{
          		tModelComplete.deleteRow(entry);
        	 }
        	catch(Exception modelException)
        	{
        	}
	}



	}
