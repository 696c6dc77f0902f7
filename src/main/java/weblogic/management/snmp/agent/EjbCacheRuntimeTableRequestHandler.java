/*
 * Answers SNMP get, get-next and set requests for one table of EJB cache runtime rows, held as
 * EjbCacheRuntimeEntry objects in an AgentTableModel. Get and get-next first reload the model,
 * under a lock on this handler, from the ServerInfo of the request's server. Both then fail with
 * NoSuchInstance while that server is down. Get-next walks rows from the instance in the OID,
 * reusing the per-column get on each row until one yields a value. Set checks the OID, the
 * instance and the row before its column switch refuses the request.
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
 * Serves the rows of one SNMP table under a fixed OID prefix. Every column is read-only: a set,
 * value -1 included, fails with NoAccess.
 */
public final class EjbCacheRuntimeTableRequestHandler extends BaseTableRequestHandler 
{
    /**
     * Column sub-ids of the table. Get-next and set match them against node.getSubId(), while get
     * reads the column from the OID element just after the prefix.
     */
    static final int EJBCACHERUNTIMEINDEX = 1;
    static final int EJBCACHERUNTIMEOBJECTNAME = 5;
    static final int EJBCACHERUNTIMETYPE = 10;
    static final int EJBCACHERUNTIMENAME = 15;
    static final int EJBCACHERUNTIMEPARENT = 20;
    static final int EJBCACHERUNTIMEACTIVATIONCOUNT = 25;
    static final int EJBCACHERUNTIMECACHEACCESSCOUNT = 30;
    static final int EJBCACHERUNTIMECACHEDBEANSCURRENTCOUNT = 35;
    static final int EJBCACHERUNTIMECACHEHITCOUNT = 40;
    static final int EJBCACHERUNTIMEPASSIVATIONCOUNT = 45;

    /**
     * Ten-int OID prefix of the table. A cell's OID is this prefix, then a column sub-id, then the
     * row's instance ints, so at least 12 ints are needed to name a cell.
     */
    private final static int [] ejbCacheRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 137, 1 };
    /**
     * A get on a missing row writes this value into the varbind before failing; a set carrying it
     * is refused like any other.
     */
    private final static int REMOVE_ENTRY = -1;
	
    /**
     * Last vector loaded into the model. It is compared by reference, so setTableVector runs only
     * when ServerInfo hands back a different Vector object, not when the same vector's contents
     * change.
     */
    private Vector preVector=null;

    public EjbCacheRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
	// The model starts empty. Get and get-next load it from the server's vector, and set may add a
	// row to it.
	tModelComplete = new AgentTableModel();
	this.agentName = agentName;
    }

    public static int[] getEjbCacheRuntimeTableOidRep()
    {
        return ejbCacheRuntimeTableOidRep;
    }

    public int[] getOidRep()
    {
	return ejbCacheRuntimeTableOidRep;
    }

    protected int[] getSubidList()
    {
	// The same ten sub-ids as the column constants, in ascending order.
	return new int []{ 1, 5, 10, 15, 20, 25, 30, 35, 40, 45 };
    }

    //GetNextRequest
    protected void processGetNextRequest(SnmpVarBind var, AgentNode node,
	VarBindRequestEvent event) throws AgentSnmpException 
    {
        utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetNextRequest ");

	// set the listener on the mbean
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

	EjbCacheRuntimeEntry entry = null;
	int[] oidNext = var.getObjectID().toValue();

	// Listeners hear of the request before any lookup, so they see it even when it then fails.
	fireChangeEvent(createChangeEvent((byte)-95,node.getSubId(),var,oidNext));
        utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oidNext));
        // The lock keeps one request's vector refresh, model swap and row lookup from interleaving
        // with another request on this handler.
        synchronized (this){
            ServerInfo serverInstance=super.setTableVectorForServer(event);
            // The server's current vector is passed in and the returned one replaces it, so the
            // next call starts from whatever this call produced.
            serverInstance.ejbCacheRuntimeVector= serverInstance.getRuntimeMBeansVector(serverInstance.ejbCacheRuntimeVector, ServerInfo.ejbCacheRuntime, "EJBCacheRuntime", "weblogic.management.snmp.agent.EjbCacheRuntimeEntry", "ejbCacheRuntime");

            if (preVector != serverInstance.ejbCacheRuntimeVector){
                this.setTableVector(serverInstance.ejbCacheRuntimeVector);
                preVector=serverInstance.ejbCacheRuntimeVector;
            }
	// A down server fails the request before the model is consulted, even if rows are loaded.
	if ( !( serverInstance.isServerUp() ))
        {
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	
	//get the subId associated with the variable
	int var_id = node.getSubId();
	//get the instance associated with the sub tree
	int[] instance = null;

	//check whether the sub tree and instance OID lengths are matching
	if (oidNext.length < (ejbCacheRuntimeTableOidRep.length+2)) 
	{
	    // An OID under 12 ints names no row, for example the prefix followed only by column 15, so
	    // the walk starts at the first entry.
	    entry = (EjbCacheRuntimeEntry)tModelComplete.getFirstEntry();
	} else  
	{
	    //get the instance from the variable
	    instance = AgentUtil.getInstance(oidNext,(ejbCacheRuntimeTableOidRep.length+1));
	    // Otherwise the instance is taken from offset 11, past the prefix and the column sub-id,
	    // and the walk starts at the row after it. For example, prefix.15.3 starts after instance
	    // 3.
	    entry=(EjbCacheRuntimeEntry)tModelComplete.getNext(instance);
	}

	// Each row is tried for the same column. processGetRequest throws when the row has no value
	// for it, and the catch then moves to the next row, so empty cells are skipped rather than
	// ending the walk.
	while (entry != null) 
	{
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
	    //try to process the get request.
	    try
	    {
		// On success the varbind already holds the value and the OID of the row found, which the
		// get-next answer needs.
		processGetRequest(var,var_id,event,entry);
		break;
	    }
	    catch (AgentSnmpException ase) 
	    {
		//Process GetNext only if an exception is thrown by ProcessGetRequest.
		entry=(EjbCacheRuntimeEntry)tModelComplete.getNextEntry(entry);
	    }
	}
	// Reached when the walk runs off the end, which also covers an empty model.
	if (entry == null)
	{
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
	    AgentUtil.throwNoNextObject();
	}
        }

    }  //Done Get Next Request

    //GetRequest
    protected void processGetRequest(SnmpVarBind var,int var_id,VarBindRequestEvent event,EjbCacheRuntimeEntry entry) throws AgentSnmpException 
    {
	String ejbCacheRuntimeIndex = null;
	String ejbCacheRuntimeObjectName = null;
	String ejbCacheRuntimeType = null;
	String ejbCacheRuntimeName = null;
	String ejbCacheRuntimeParent = null;
	String ejbCacheRuntimeActivationCount = null;
	Integer ejbCacheRuntimeCacheAccessCount = null;
	Integer ejbCacheRuntimeCachedBeansCurrentCount = null;
	Integer ejbCacheRuntimeCacheHitCount = null;
	Integer ejbCacheRuntimePassivationCount = null;

        utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetRequest : req = " + var_id);

	//get the resultant variable according to the subtree Id
	switch(var_id) 
	{
	    // The first six columns come back as String and are sent as SnmpString, the last four as
	    // Integer and are sent as SnmpInt. A null from the entry means the row has no such cell
	    // and fails with NoSuchInstance.
	    case EJBCACHERUNTIMEINDEX : 
	        ejbCacheRuntimeIndex=entry.getEjbCacheRuntimeIndex();
		if (ejbCacheRuntimeIndex == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpString(ejbCacheRuntimeIndex));
		break;
	    case EJBCACHERUNTIMEOBJECTNAME : 
	        ejbCacheRuntimeObjectName=entry.getEjbCacheRuntimeObjectName();
		if (ejbCacheRuntimeObjectName == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpString(ejbCacheRuntimeObjectName));
		break;
	    case EJBCACHERUNTIMETYPE : 
	        ejbCacheRuntimeType=entry.getEjbCacheRuntimeType();
		if (ejbCacheRuntimeType == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpString(ejbCacheRuntimeType));
		break;
	    case EJBCACHERUNTIMENAME : 
	        ejbCacheRuntimeName=entry.getEjbCacheRuntimeName();
		if (ejbCacheRuntimeName == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpString(ejbCacheRuntimeName));
		break;
	    case EJBCACHERUNTIMEPARENT : 
	        ejbCacheRuntimeParent=entry.getEjbCacheRuntimeParent();
		if (ejbCacheRuntimeParent == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpString(ejbCacheRuntimeParent));
		break;
	    case EJBCACHERUNTIMEACTIVATIONCOUNT : 
	        ejbCacheRuntimeActivationCount=entry.getEjbCacheRuntimeActivationCount();
		if (ejbCacheRuntimeActivationCount == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpString(ejbCacheRuntimeActivationCount));
		break;
	    case EJBCACHERUNTIMECACHEACCESSCOUNT : 
	        ejbCacheRuntimeCacheAccessCount=entry.getEjbCacheRuntimeCacheAccessCount();
		if (ejbCacheRuntimeCacheAccessCount == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpInt(ejbCacheRuntimeCacheAccessCount));
		break;
	    case EJBCACHERUNTIMECACHEDBEANSCURRENTCOUNT : 
	        ejbCacheRuntimeCachedBeansCurrentCount=entry.getEjbCacheRuntimeCachedBeansCurrentCount();
		if (ejbCacheRuntimeCachedBeansCurrentCount == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpInt(ejbCacheRuntimeCachedBeansCurrentCount));
		break;
	    case EJBCACHERUNTIMECACHEHITCOUNT : 
	        ejbCacheRuntimeCacheHitCount=entry.getEjbCacheRuntimeCacheHitCount();
		if (ejbCacheRuntimeCacheHitCount == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpInt(ejbCacheRuntimeCacheHitCount));
		break;
	    case EJBCACHERUNTIMEPASSIVATIONCOUNT : 
	        ejbCacheRuntimePassivationCount=entry.getEjbCacheRuntimePassivationCount();
		if (ejbCacheRuntimePassivationCount == null) 
		{
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		var.setVariable(new SnmpInt(ejbCacheRuntimePassivationCount));
		break;
	    // An unknown sub-id, for example 2, fails the same way as an empty cell, so get-next skips
	    // row after row for it until it reaches the end.
	    default :
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
		AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	// The OID is rebuilt from the prefix, the column and the entry's own instance, for example
	// prefix.40.3 for column 40 of instance 3.
	var.setObjectID(AgentUtil.getColumnarOid(ejbCacheRuntimeTableOidRep,var_id,entry.getInstanceOID()));
    }// Done ProcessGetRequest

    protected void processGetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException 
    {
	// set the listener on the mbean
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

	EjbCacheRuntimeEntry entry = null;
	Object varObject = null;

	int[] oid = var.getObjectID().toValue();

 	utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetRequest ");
	
	fireChangeEvent(createChangeEvent((byte)-96,node.getSubId(),var,oid));

        utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));

        synchronized (this){
            // Same refresh and vector swap as in get-next, under the same lock.
            ServerInfo serverInstance=super.setTableVectorForServer(event);
            serverInstance.ejbCacheRuntimeVector= serverInstance.getRuntimeMBeansVector(serverInstance.ejbCacheRuntimeVector, ServerInfo.ejbCacheRuntime, "EJBCacheRuntime", "weblogic.management.snmp.agent.EjbCacheRuntimeEntry", "ejbCacheRuntime");

            if (preVector != serverInstance.ejbCacheRuntimeVector){
                this.setTableVector(serverInstance.ejbCacheRuntimeVector);
                preVector=serverInstance.ejbCacheRuntimeVector;
            }
	if ( !( serverInstance.isServerUp() ))
        {
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	//check wether the variable is pointing to the sub tree id
	if (oid.length < (ejbCacheRuntimeTableOidRep.length+2)) 
	{
	    // A get must name a whole cell. A shorter OID, such as the prefix plus a column only,
	    // fails here.
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	int [] instance = AgentUtil.getInstance(oid,(ejbCacheRuntimeTableOidRep.length+1));

	//if the entry exists
	entry = (EjbCacheRuntimeEntry)tModelComplete.get(instance);
	// The column is the OID element at index 10, right after the ten-int prefix. For prefix.25.7
	// it is 25.
	int req = oid[ejbCacheRuntimeTableOidRep.length];

	//entry does not exist. Throw NoSuchInstanceException. 
	if (entry == null) 
	{
		// The -1 is set before the throw so the caller sees it on the failed varbind.
		var.setVariable(new SnmpInt(REMOVE_ENTRY)); //a "-1" value marks the entry for removal
                utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
		AgentUtil.throwNoSuchInstance(event.getVersion());
	}

	// Unlike get-next there is no fallback. A null cell or unknown column ends the get with
	// NoSuchInstance.
	processGetRequest(var,req,event,entry);
	// Sets the answer's OID from the requested instance, after the inner call set it from the
	// entry's stored instance.
	var.setObjectID(AgentUtil.getColumnarOid(ejbCacheRuntimeTableOidRep,req,instance));
        }
    } // Done ProcessGetRequest

    // SetRequest
    protected void processSetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent event) 
        throws AgentSnmpException  {

	// set the listener on the mbean
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

	EjbCacheRuntimeEntry entry = null;
	Object varObject = null;

	int[] oid = var.getObjectID().toValue();

 	utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest ");
	
	fireChangeEvent(createChangeEvent((byte)-93,node.getSubId(),var,oid));

        utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
	//check wether the variable is pointing to the sub tree id
	if (oid.length < (ejbCacheRuntimeTableOidRep.length+2)) 
	{
	    // A set shorter than 12 ints fails before any row lookup.
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	int [] instance = AgentUtil.getInstance(oid,(ejbCacheRuntimeTableOidRep.length+1));
	// May be null here. A null entry is handled only after the removal and index checks.
	entry = (EjbCacheRuntimeEntry)tModelComplete.get(instance);

	SnmpVar rowstatus = var.getVariable();
	// A removal request is any integer value of -1, whatever column it targets; every column
	// is read-only, so it is refused like any other set.
	if ( rowstatus instanceof SnmpInt && 
		(((Integer)rowstatus.getVarObject()).intValue() == REMOVE_ENTRY ) ) {
	    AgentUtil.throwNoAccess(event.getVersion());
	    if ( entry != null )
		remove(entry);
	    return;
	}

	SnmpVar indexVar = null;

	// A null result from resolveIndex on the instance is answered with BadValue before any row is
	// created.
	indexVar = resolveIndex(instance, new byte[] {4});
	if ( indexVar == null ) {
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
	    AgentUtil.throwBadValue("Rowstatus");
	}

	if ( entry == null )
	    {
	    // An instance with no row gets a new entry bound to the agent and keyed by that instance,
	    // added to the model before the column is checked.
	    entry = new EjbCacheRuntimeEntry();
	    entry.setAgentRef(agentName);
            entry.setInstanceOID(instance); 
	    tModelComplete.addRow(entry);
	    }
	// The column comes from the node, not from the OID as in get.
	int req = node.getSubId();

	utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : req = " + req);

	//get the resultant variable according to the subtree Id
	switch(req) 
	{
	    // Each known column answers NoAccess. Only a sub-id outside the list reaches the default
	    // and gets NoSuchInstance.
	    case EJBCACHERUNTIMEINDEX : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMEOBJECTNAME : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMETYPE : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMENAME : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMEPARENT : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMEACTIVATIONCOUNT : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMECACHEACCESSCOUNT : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMECACHEDBEANSCURRENTCOUNT : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMECACHEHITCOUNT : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    case EJBCACHERUNTIMEPASSIVATIONCOUNT : 
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	        AgentUtil.throwNoAccess(event.getVersion());
		break;
	    default :
            utils_2.debugPrintLow("EjbCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
		AgentUtil.throwNoSuchInstance(event.getVersion());
	}

    }

    //Removes the entry's row from the table model
    private void remove(EjbCacheRuntimeEntry entry)
    {
        try
        {
            // Any exception from deleteRow is discarded, so the caller learns nothing when a row
            // cannot be deleted.
            tModelComplete.deleteRow(entry); 
        }
        catch(Exception ex){};
    }

}
