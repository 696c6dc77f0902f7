/*
 * Serves SNMP Get, GetNext and Set requests for the server runtime table, whose rows are
 * ServerRuntimeEntry objects held in the table model tModelComplete. Both read paths first resolve
 * the ServerInfo for the request and refresh its serverRuntimeVector. They reload the model only
 * when that vector object has changed, and refuse the request while the server is down; all of
 * this runs under the handler's monitor. The column-level processGetRequest copies one column of
 * one row into the varbind and rewrites the varbind OID, and GetNext reuses it row after row until
 * some row has a value for the column. Set requests refuse every column, and a row created for the
 * attempt is deleted again.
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

public final class ServerRuntimeTableRequestHandler extends BaseTableRequestHandler {
    /**
     * Column sub-ids of the table: each value follows the table OID in a cell OID and selects a
     * case in the get and set switches. getSubidList returns the same seventeen values in the same
     * order.
     */
    static final int SERVERRUNTIMEINDEX                           = 1;
    static final int SERVERRUNTIMEOBJECTNAME                      = 5;
    static final int SERVERRUNTIMETYPE                            = 10;
    static final int SERVERRUNTIMENAME                            = 15;
    static final int SERVERRUNTIMEPARENT                          = 20;
    static final int SERVERRUNTIMEACTIVATIONTIME                  = 25;
    static final int SERVERRUNTIMELISTENADDRESS                   = 30;
    static final int SERVERRUNTIMELISTENPORT                      = 35;
    static final int SERVERRUNTIMESSLLISTENADDRESS                = 40;
    static final int SERVERRUNTIMEJVMID                           = 45;
    static final int SERVERRUNTIMEOPENSOCKETSCURRENTCOUNT         = 50;
    static final int SERVERRUNTIMERESTARTSTOTALCOUNT              = 55;
    static final int SERVERRUNTIMESTATE                           = 60;
    static final int SERVERRUNTIMEWEBLOGICVERSION                 = 65;
    static final int SERVERRUNTIMEADMINSERVERHOST                 = 70;
    static final int SERVERRUNTIMEADMINSERVERLISTENPORT           = 75;
    static final int SERVERRUNTIMECLUSTERRUNTIME                  = 80;
    
    /**
     * Table OID, ten sub-ids long. A cell OID needs at least two more, the column at position 10
     * and at least one instance sub-id, which is why the handlers compare oid.length against
     * length + 2, that is 12.
     */
    private static final int[] serverRuntimeTableOidRep           = {1, 3, 6, 1 ,4, 1, 140, 625, 360, 1};
    /**
     * Marker value: an exact Get for a missing row writes it into the varbind, and a Set whose
     * integer value equals it takes a separate early branch in processSetRequest instead of the
     * column switch.
     */
    private static final int REMOVE_ENTRY                         = -1;
    
    /**
     * Last serverRuntimeVector loaded into the model, compared by reference so the model is
     * rebuilt only when ServerInfo hands back a different vector object, not on every request;
     * read and written only inside synchronized(this).
     */
    private Vector preVector                                      = null;
    
    public ServerRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
	super();
	// The model starts empty; rows arrive only when a read request calls setTableVector.
	tModelComplete = new AgentTableModel();
	this.agentName = agentName;
    }
    //Returns the oid of the table
    public int[] getOidRep()
    {
	// Returns the shared static array itself rather than a copy, so callers must not modify it.
	return serverRuntimeTableOidRep;
    }
    
    public static int[] getServerRuntimeTableOidRep()
    {
	return serverRuntimeTableOidRep;
    }

    //Returns the subIds of the columns of the table
    protected int[] getSubidList()
    {
	 // Builds a fresh array on each call, listing the column sub-ids in ascending order to match
	 // the constants above.
	 return new int[] {  1 ,
			     5 ,
			     10 ,
			     15 ,
			     20 ,
			     25 ,
			     30 ,
			     35 ,
			     40 ,
			     45 ,
			     50 ,
			     55 ,
			     60 ,
			     65 ,
			     70 ,
			     75 ,
			     80  };
      
    }

    /**
     * Answers a GetNext for one column: the column stays fixed at node.getSubId(), and only the
     * row moves forward until a row has a non-null value for that column.
     */
    protected void processGetNextRequest(SnmpVarBind bind , AgentNode node , VarBindRequestEvent event) throws AgentSnmpException
    {
	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetNextRequest " );
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
	
	ServerRuntimeEntry entry = null;
	int[] instance = null;
	int[] oid = bind.getObjectID().toValue();
	// 0xA1 is the SNMP GetNext PDU tag, so listeners learn which operation reached this table
	// before any lookup is done.
	fireChangeEvent( createChangeEvent( (byte)0xA1 ,  node.getSubId() ,  bind ,  oid ) );
	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

	synchronized (this)
	{
	    // Resolving the server info, refreshing its vector and reloading the model share one lock,
	    // so two requests cannot interleave a reload with a read of the shared model.
	    ServerInfo si = super.setTableVectorForServer(event);
	    si.serverRuntimeVector = si.getRuntimeMBeansVector(si.serverRuntimeVector, ServerInfo.serverRuntime ,
			      "ServerRuntime", "weblogic.management.snmp.agent.ServerRuntimeEntry", "serverRuntime");
	    // A new vector object triggers a full reload; the same object leaves the model untouched.
	    if(preVector != si.serverRuntimeVector)
	    {
	        setTableVector(si.serverRuntimeVector);
	        preVector = si.serverRuntimeVector;
	    }
	
	    // This check comes after the reload, so the cached vector is refreshed even for a request
	    // that is then refused.
	    if(!si.isServerUp())
	    {
	     	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
	     	AgentUtil.throwNoSuchInstance(event.getVersion());
	    }
	    // An OID without an instance part, such as table OID + 15 (11 sub-ids), starts the walk at
	    // the first row. Otherwise the walk starts after the given instance: for table OID + 35 +
	    // 2 (12 sub-ids) the instance is {2}, and getNext yields the row after it.
	    if(oid.length < (serverRuntimeTableOidRep.length + 2))
	    {
	        entry = (ServerRuntimeEntry)tModelComplete.getFirstEntry();
	    }
	    else
	    {
	        instance = AgentUtil.getInstance(oid , serverRuntimeTableOidRep.length + 1);	
                entry = (ServerRuntimeEntry)tModelComplete.getNext(instance);
	    }
	    
	    // Walk forward until an entry answers the requested column
	    while(true)
	    {
	        // Running out of rows ends the walk with NoNextObject; this method never moves on to
	        // another column.
	        if(entry == null)
	        {
	            //The requested OID lies past the last one in the table.
	            if(entry == null)
	            {
	                utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
	                AgentUtil.throwNoNextObject();
	            }
	            return;
	        }
	        utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetNextRequest : "+"entry is not null");
	        try
	        {
	            // A row whose value for this column is null fails with AgentSnmpException, which
	            // is caught to try the next row. Example: rows {1},{2},{3} and a request after {1}
	            // for column 40, where {2} has no SSL listen address: {2} fails and {3} answers.
	            processGetRequest(bind,node.getSubId(),event,entry);
	            return;
	        }
	        catch (AgentSnmpException e)
	        {
	            // Advances from the row that just failed, not from the request's instance, so each
	            // pass moves exactly one row.
	            entry = (ServerRuntimeEntry)tModelComplete.getNextEntry(entry);    
	        }
	        
	    }
	
	}
    }

    /**
     * Fills the varbind with column req of the given row. String columns become SnmpString, the
     * port and count columns SnmpInt. A null value or an unknown column ends in NoSuchInstance,
     * and on success the varbind OID becomes the cell's full OID.
     */
    protected void processGetRequest(SnmpVarBind bind, int req, VarBindRequestEvent event,ServerRuntimeEntry entry)
	throws AgentSnmpException
    {                                                  

	String serverRuntimeIndex;
	String serverRuntimeObjectName;
	String serverRuntimeType;
	String serverRuntimeName;
	String serverRuntimeParent;
	String serverRuntimeActivationTime;
	String serverRuntimeListenAddress;
	Integer serverRuntimeListenPort;
	String serverRuntimeSSLListenAddress;
	String serverRuntimeJVMID;
	Integer serverRuntimeOpenSocketsCurrentCount;
	Integer serverRuntimeRestartsTotalCount;
	String serverRuntimeState;
	String serverRuntimeWeblogicVersion;
	String serverRuntimeAdminServerHost;
	Integer serverRuntimeAdminServerListenPort;
	String serverRuntimeClusterRuntime;

	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetRequest : req = "+req);

        switch(req )
	{

	    case SERVERRUNTIMEINDEX : 
		serverRuntimeIndex = entry.getServerRuntimeIndex();
		if(serverRuntimeIndex == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeIndex));
		break;

	    case SERVERRUNTIMEOBJECTNAME : 
		serverRuntimeObjectName = entry.getServerRuntimeObjectName();
		if(serverRuntimeObjectName == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeObjectName));
		break;

	    case SERVERRUNTIMETYPE : 
		serverRuntimeType = entry.getServerRuntimeType();
		if(serverRuntimeType == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeType));
		break;

	    case SERVERRUNTIMENAME : 
		serverRuntimeName = entry.getServerRuntimeName();
		if(serverRuntimeName == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeName));
		break;

	    case SERVERRUNTIMEPARENT : 
		serverRuntimeParent = entry.getServerRuntimeParent();
		if(serverRuntimeParent == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeParent));
		break;

	    case SERVERRUNTIMEACTIVATIONTIME : 
		serverRuntimeActivationTime = entry.getServerRuntimeActivationTime();
		if(serverRuntimeActivationTime == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeActivationTime));
		break;

	    case SERVERRUNTIMELISTENADDRESS : 
		serverRuntimeListenAddress = entry.getServerRuntimeListenAddress();
		if(serverRuntimeListenAddress == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeListenAddress));
		break;

	    case SERVERRUNTIMELISTENPORT : 
		serverRuntimeListenPort = entry.getServerRuntimeListenPort();
		if(serverRuntimeListenPort == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpInt(serverRuntimeListenPort.intValue()));
		break;

	    case SERVERRUNTIMESSLLISTENADDRESS : 
		serverRuntimeSSLListenAddress = entry.getServerRuntimeSSLListenAddress();
		if(serverRuntimeSSLListenAddress == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeSSLListenAddress));
		break;

	    case SERVERRUNTIMEJVMID : 
		serverRuntimeJVMID = entry.getServerRuntimeJVMID();
		if(serverRuntimeJVMID == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeJVMID));
		break;

	    case SERVERRUNTIMEOPENSOCKETSCURRENTCOUNT : 
		serverRuntimeOpenSocketsCurrentCount = entry.getServerRuntimeOpenSocketsCurrentCount();
		if(serverRuntimeOpenSocketsCurrentCount == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpInt(serverRuntimeOpenSocketsCurrentCount.intValue()));
		break;

	    case SERVERRUNTIMERESTARTSTOTALCOUNT : 
		serverRuntimeRestartsTotalCount = entry.getServerRuntimeRestartsTotalCount();
		if(serverRuntimeRestartsTotalCount == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpInt(serverRuntimeRestartsTotalCount.intValue()));
		break;

	    case SERVERRUNTIMESTATE : 
		serverRuntimeState = entry.getServerRuntimeState();
		if(serverRuntimeState == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeState));
		break;

	    case SERVERRUNTIMEWEBLOGICVERSION : 
		serverRuntimeWeblogicVersion = entry.getServerRuntimeWeblogicVersion();
		if(serverRuntimeWeblogicVersion == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeWeblogicVersion));
		break;

	    case SERVERRUNTIMEADMINSERVERHOST : 
		serverRuntimeAdminServerHost = entry.getServerRuntimeAdminServerHost();
		if(serverRuntimeAdminServerHost == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeAdminServerHost));
		break;

	    case SERVERRUNTIMEADMINSERVERLISTENPORT : 
		serverRuntimeAdminServerListenPort = entry.getServerRuntimeAdminServerListenPort();
		if(serverRuntimeAdminServerListenPort == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpInt(serverRuntimeAdminServerListenPort.intValue()));
		break;

	    case SERVERRUNTIMECLUSTERRUNTIME : 
		serverRuntimeClusterRuntime = entry.getServerRuntimeClusterRuntime();
		if(serverRuntimeClusterRuntime == null)
		{
		  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		bind.setVariable(new SnmpString(serverRuntimeClusterRuntime));
		break;

	    // Sub-ids that are not one of the seventeen columns, for example 2 or 85, end here.
	    default: utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
		     AgentUtil.throwNoSuchInstance(event.getVersion());
  		     break;

	}
	// Built from the row's own instance, so after a GetNext walk the varbind names the row that
	// actually answered, for example table OID + 15 + 3 when row {3} answered a request made after
	// {2}.
	SnmpOID serverRuntimeTableOid =AgentUtil.getColumnarOid(serverRuntimeTableOidRep,req,entry.getInstanceOID());
	bind.setObjectID(serverRuntimeTableOid);
    }

    /**
     * Answers an exact Get: the column comes from the OID itself at position 10 and the row from
     * an exact instance match. The refresh and server-down steps are the same as in the GetNext
     * path.
     */
    protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
	throws AgentSnmpException
    {
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

	ServerRuntimeEntry entry  = null;
	int[] instance            = null;
	int[] oid                 = bind.getObjectID().toValue();

	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetRequest ");
	// 0xA0 is the SNMP Get PDU tag.
	fireChangeEvent( createChangeEvent( (byte)0xA0 ,  node.getSubId() ,  bind ,  oid ) );
	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));

	synchronized (this)
	{
	    ServerInfo si = super.setTableVectorForServer(event);
	    si.serverRuntimeVector = si.getRuntimeMBeansVector(si.serverRuntimeVector, ServerInfo.serverRuntime ,
			      "ServerRuntime", "weblogic.management.snmp.agent.ServerRuntimeEntry", "serverRuntime");
	    if(preVector != si.serverRuntimeVector)
	    {
	        setTableVector(si.serverRuntimeVector);
	        preVector = si.serverRuntimeVector;
	    }
	
	    if(!si.isServerUp())
           {
            utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
            AgentUtil.throwNoSuchInstance(event.getVersion());
           }
           // Too short to hold both a column and an instance, for example table OID + 15 alone (11
           // sub-ids), so no cell is named.
           if(oid.length < (serverRuntimeTableOidRep.length + 2))
           {
             AgentUtil.throwNoSuchInstance(event.getVersion());
           }
           instance = AgentUtil.getInstance(oid , serverRuntimeTableOidRep.length + 1);	
           entry = (ServerRuntimeEntry)tModelComplete.get(instance);
           // Example: for table OID + 15 + 2, req is 15 and instance is {2}.
           int req = oid[serverRuntimeTableOidRep.length];
           if(entry == null)
           {
               // The REMOVE_ENTRY marker is written into the varbind before the missing row is
               // reported.
               bind.setVariable(new SnmpInt(REMOVE_ENTRY));
               utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
               AgentUtil.throwNoSuchInstance(event.getVersion());
           }
           processGetRequest(bind,req,event,entry);
           // Resets the OID from the requested instance, after processGetRequest has set it from
           // the row's instance.
           bind.setObjectID(AgentUtil.getColumnarOid(serverRuntimeTableOidRep,req,instance));
	}

   }
    
   /**
    * Handles a Set on one cell. Unlike the Get paths, it does not refresh the table, check server
    * state or take the handler's lock.
    */
   protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event)
         throws AgentSnmpException
   {
       
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

	ServerRuntimeEntry entry  = null;
	int[] instance            = null;
	int[] oid                 = varBind.getObjectID().toValue();

	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest ");
	// 0xA3 is the SNMP SetRequest PDU tag.
	fireChangeEvent( createChangeEvent( (byte)0xA3 ,  node.getSubId() ,  varBind ,  oid ) );
	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
	
	 if(oid.length < (serverRuntimeTableOidRep.length + 2))
           {
             AgentUtil.throwNoSuchInstance(event.getVersion());
           }
       instance = AgentUtil.getInstance(oid , serverRuntimeTableOidRep.length + 1);	
       entry = (ServerRuntimeEntry)tModelComplete.get(instance);
       
       SnmpVar var = varBind.getVariable();
       // An integer value equal to REMOVE_ENTRY, -1, takes this branch and never reaches the index
       // check or the column switch below.
       if(var instanceof SnmpInt && ((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY)
       {
           AgentUtil.throwNoAccess(event.getVersion());
           if(entry != null)
           remove(entry);
           return;
       }
       SnmpVar[] indexvar  = new SnmpVar[1];	
	// The instance must resolve to an index value. A null result is reported as a bad value here,
	// before any row has been created.
	indexvar[0] = resolveIndex(instance,new byte[] {4});
	if(indexvar[0] == null)
	{
	    utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
	    AgentUtil.throwBadValue("Rowstatus");
	}
	// A missing row is added to the table before the column is handled, and removed again when
	// the column refuses the set.
	boolean newRow = (entry == null);
	if(entry == null)
        {
            entry = new ServerRuntimeEntry();
	    entry.setAgentRef(agentName);
	    entry.setInstanceOID(instance);
	    tModelComplete.addRow(entry);
        }
	// The column is taken from the node the request reached, not from the OID as in the exact Get.
	int req = node.getSubId();
	
	utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : req = "+req);

	try
	{
        // Every column is read-only through this table: each listed column reports no access, and
        // any other sub-id reports no such instance.
        switch(req )
	{

	    case SERVERRUNTIMEINDEX:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMEOBJECTNAME:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMETYPE:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMENAME:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMEPARENT:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMEACTIVATIONTIME:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMELISTENADDRESS:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMELISTENPORT:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMESSLLISTENADDRESS:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMEJVMID:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMEOPENSOCKETSCURRENTCOUNT:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMERESTARTSTOTALCOUNT:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMESTATE:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMEWEBLOGICVERSION:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMEADMINSERVERHOST:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMEADMINSERVERLISTENPORT:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    case SERVERRUNTIMECLUSTERRUNTIME:
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(event.getVersion());
  		break;

	    default: 
		utils_2.debugPrintLow("ServerRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
		AgentUtil.throwNoSuchInstance(event.getVersion());
  		break;

	}
	}
	catch(AgentSnmpException e)
	{
	    if(newRow)
		remove(entry);
	    // Rethrown unchanged after the cleanup, so the caller still sees the original error
	    // status.
	    throw e;
	}
    }
    
    /**
     * Deletes a row as a best effort: any exception from deleteRow is swallowed, so callers get no
     * sign that the row stayed.
     */
    private void remove(ServerRuntimeEntry row)
    {
        try
        {
            tModelComplete.deleteRow(row);
        }
        catch(Exception e)
        {
        }
    }
}
