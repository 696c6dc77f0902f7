/*
 * Answers SNMP GET, GET-NEXT and SET requests for a table of web application component runtime
 * rows under a fixed OID prefix. GET and GET-NEXT first refresh the row vector from the ServerInfo
 * chosen by the request event. They hand that vector to the table model only when a different
 * Vector object comes back, which preVector tracks, and all of this happens inside
 * synchronized(this). GET-NEXT walks the model's rows and reuses the column GET for each one,
 * moving past rows that fail. SET refuses every known column with NoAccess, adding the row first
 * and taking it out again when the write fails.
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

public final class WebAppComponentRuntimeTableRequestHandler extends BaseTableRequestHandler
{
    /**
     * Column sub-identifiers within a table entry; the set matches getSubidList and the cases of
     * both switch statements, so adding a column means changing all three.
     */
    static final int WEBAPPCOMPONENTRUNTIMEINDEX = 1;
    static final int WEBAPPCOMPONENTRUNTIMEOBJECTNAME = 5;
    static final int WEBAPPCOMPONENTRUNTIMETYPE = 10;
    static final int WEBAPPCOMPONENTRUNTIMENAME = 15;
    static final int WEBAPPCOMPONENTRUNTIMEPARENT = 20;
    static final int WEBAPPCOMPONENTRUNTIMECOMPONENTNAME = 25;
    static final int WEBAPPCOMPONENTRUNTIMESTATUS = 30;
    static final int WEBAPPCOMPONENTRUNTIMESOURCEINFO = 35;
    static final int WEBAPPCOMPONENTRUNTIMESERVLETSSESSIONS = 40;
    static final int WEBAPPCOMPONENTRUNTIMESERVLETS = 45;
    static final int WEBAPPCOMPONENTRUNTIMEOPENSESSIONSCURRENTCOUNT = 50;
    static final int WEBAPPCOMPONENTRUNTIMEOPENSESSIONSHIGHCOUNT = 55;
    static final int WEBAPPCOMPONENTRUNTIMESESSIONSOPENEDTOTALCOUNT = 60;
 /**
  * integer representation of the OID
  */
    private static final int webAppComponentRuntimeTableOidRep[] = 
 {1, 3, 6, 1, 4, 1, 140, 625, 430, 1};

    /**
     * A SnmpInt holding this value in a SET is refused like any other; the GET path also writes it
     * into the varbind when the requested row is missing.
     */
    private static final int REMOVE_ENTRY = -1;
    /**
     * Last row vector handed to setTableVector, compared by reference. It starts null, so the
     * first request always installs the vector. Later, any new Vector object reinstalls it even
     * when its contents are equal.
     */
    private Vector preVector = null;

    /**
     * The model starts empty; rows appear only once a GET or GET-NEXT installs the server's vector
     * through setTableVector.
     */
    public WebAppComponentRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
	tModelComplete = new AgentTableModel();
	this.agentName=agentName;
    }

    /**
     * Returns the shared static array itself rather than a copy, the same one
     * getWebAppComponentRuntimeTableOidRep returns.
     */
    public int[] getOidRep() {
	return webAppComponentRuntimeTableOidRep;
    }

  /**
   * Column sub-ids in ascending order, built as a new array on each call.
   */
  protected int [] getSubidList () {
    int[] subids = { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60 };
    return subids;
  }

    public static int[] getWebAppComponentRuntimeTableOidRep() {
        return webAppComponentRuntimeTableOidRep;
    }

    /**
     * Finds the first row after the requested OID whose value for this node's column can be read,
     * and writes that value and its full OID into varBind.
     */
    protected void processGetNextRequest(SnmpVarBind varBind, AgentNode node,
                VarBindRequestEvent event) throws AgentSnmpException {
	utils_2.debugPrintLow
	    ("WebAppComponentRuntimeTableRequestHandler : " +  
	     "processGetNextRequest " );
	agentName.setPropertyRegistrationListener
	    (event.getPropertyRegistrationListener());
	Object index=null;
	int[] oid = varBind.getObjectID().toValue();

	// 0xA1 is the SNMP GetNextRequest PDU tag; listeners get the event before any table lookup.
	fireChangeEvent(createChangeEvent((byte)0xA1,
					 node.getSubId(),varBind,oid));
        utils_2.debugPrintLow
		("WebAppComponentRuntimeTableRequestHandler : " +  
		 "processGetNextRequest : oid = " + 
		 utils_2.intArrayToString(oid));
	synchronized (this){
	    // The table is refreshed for the server that the event selects, under the same lock as the
	    // lookups, so a concurrent request cannot swap the model mid-walk.
	    ServerInfo sinfo =  setTableVectorForServer(event);
	    sinfo.webAppComponentRuntimeVector=sinfo.getRuntimeMBeansVector
		(sinfo.webAppComponentRuntimeVector,
		 ServerInfo.webAppComponentRuntime,
		 "WebAppComponentRuntime",
		 "weblogic.management.snmp.agent.WebAppComponentRuntimeEntry",
		 "webAppComponentRuntime");
	    if (preVector!=sinfo.webAppComponentRuntimeVector){ 
		setTableVector(sinfo.webAppComponentRuntimeVector); 
		preVector=sinfo.webAppComponentRuntimeVector;
	    }
	    // The check runs after the refresh, so the cached vector is updated even when the server
	    // is reported down.
	    if (!sinfo.isServerUp()){
		utils_2.debugPrintLow
		    ("WebAppComponentRuntimeTableRequestHandler : " + 
		     "processGetNextRequest : Throwing NoSuchInstance -> " +
		     "server is down");
		AgentUtil.throwNoSuchInstance(event.getVersion());
	    }
	    WebAppComponentRuntimeEntry entry;
	    WebAppComponentRuntimeEntry nullRef = null;
	    // The prefix has 10 sub-ids, so an OID shorter than 12 carries no instance and the walk
	    // starts at the first row. Example: 1.3.6.1.4.1.140.625.430.1.15 has length 11 and begins
	    // at the first entry.
	    if (oid.length < (webAppComponentRuntimeTableOidRep.length + 2)) {
		entry = (WebAppComponentRuntimeEntry)tModelComplete.
		    getFirstEntry();
	    }
	    else {
		// The instance is taken from the sub-ids after prefix and column. Example: in
		// 1.3.6.1.4.1.140.625.430.1.15.7.1 the column is 15 and the instance is {7, 1}; getNext
		// then returns the row after it.
		int[] inst = AgentUtil.getInstance
		    (oid, webAppComponentRuntimeTableOidRep.length+1);
		entry = (WebAppComponentRuntimeEntry)tModelComplete.getNext(inst);
	    } // end else
	    
	    // The loop ends either by returning a value or by reaching a null entry.
	    while (true) {
		if ( entry == null ) break;
		utils_2.debugPrintLow
		    ("WebAppComponentRuntimeTableRequestHandler : " +  
		     "processGetNextRequest : entry is not null");
		// Any AgentSnmpException from the column GET, such as a null attribute on this row, moves
		// on to the next row instead of failing the request.
		try {
		    
		    // The column comes from the node's sub-id, not from the OID, so a GET-NEXT keeps to
		    // the node's column.
		    processGetRequest (varBind, node.getSubId(), 
				       event, entry);
		    // By now processGetRequest has set both the value and the OID of the row actually
		    // found.
		    return;
		}
		catch ( AgentSnmpException  agex) {
		    entry = (WebAppComponentRuntimeEntry)tModelComplete.
			getNextEntry(entry);
		}
		
	    }
	    
	    
	    // Only a null entry reaches here, meaning no later row had a readable value for this
	    // column.
	    if ( entry == null ) {
		utils_2.debugPrintLow
		    ("WebAppComponentRuntimeTableRequestHandler : " +  
		     "processGetNextRequest : Throwing NoNextObject -> " +
		     "Entry is null");
		AgentUtil.throwNoNextObject();
	    }
	}
    }

/**
 * Reads one column of a known row. String columns become SnmpString and the three counts become
 * SnmpInt. A null attribute or an unknown column number throws NoSuchInstance.
 */
protected void processGetRequest (SnmpVarBind varBind, int req, VarBindRequestEvent reqEvent, WebAppComponentRuntimeEntry cEntry) throws AgentSnmpException {
    
    Object index = null;
	

    WebAppComponentRuntimeEntry entry;
    
   
    // req is a column sub-id such as 15 or 50, not a position in the OID.
    utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processGetRequest : req = " + req );

    
    entry = cEntry;
  
    switch(req) {

    case WEBAPPCOMPONENTRUNTIMEINDEX:
	String webAppComponentRuntimeIndex = entry.getWebAppComponentRuntimeIndex();
	// A null attribute is reported as a missing instance; GET-NEXT relies on this to skip rows
	// without the value.
	if (webAppComponentRuntimeIndex == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeIndex));
	break;
    case WEBAPPCOMPONENTRUNTIMEOBJECTNAME:
	String webAppComponentRuntimeObjectName = entry.getWebAppComponentRuntimeObjectName();
	if (webAppComponentRuntimeObjectName == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeObjectName));
	break;
    case WEBAPPCOMPONENTRUNTIMETYPE:
	String webAppComponentRuntimeType = entry.getWebAppComponentRuntimeType();
	if (webAppComponentRuntimeType == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeType));
	break;
    case WEBAPPCOMPONENTRUNTIMENAME:
	String webAppComponentRuntimeName = entry.getWebAppComponentRuntimeName();
	if (webAppComponentRuntimeName == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeName));
	break;
    case WEBAPPCOMPONENTRUNTIMEPARENT:
	String webAppComponentRuntimeParent = entry.getWebAppComponentRuntimeParent();
	if (webAppComponentRuntimeParent == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeParent));
	break;
    case WEBAPPCOMPONENTRUNTIMECOMPONENTNAME:
	String webAppComponentRuntimeComponentName = entry.getWebAppComponentRuntimeComponentName();
	if (webAppComponentRuntimeComponentName == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeComponentName));
	break;
    case WEBAPPCOMPONENTRUNTIMESTATUS:
	String webAppComponentRuntimeStatus = entry.getWebAppComponentRuntimeStatus();
	if (webAppComponentRuntimeStatus == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeStatus));
	break;
    case WEBAPPCOMPONENTRUNTIMESOURCEINFO:
	String webAppComponentRuntimeSourceInfo = entry.getWebAppComponentRuntimeSourceInfo();
	if (webAppComponentRuntimeSourceInfo == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeSourceInfo));
	break;
    case WEBAPPCOMPONENTRUNTIMESERVLETSSESSIONS:
	String webAppComponentRuntimeServletsSessions = entry.getWebAppComponentRuntimeServletsSessions();
	if (webAppComponentRuntimeServletsSessions == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeServletsSessions));
	break;
    case WEBAPPCOMPONENTRUNTIMESERVLETS:
	String webAppComponentRuntimeServlets = entry.getWebAppComponentRuntimeServlets();
	if (webAppComponentRuntimeServlets == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpString(webAppComponentRuntimeServlets));
	break;
    case WEBAPPCOMPONENTRUNTIMEOPENSESSIONSCURRENTCOUNT:
	// Unlike the string columns, the counts come back as Integer objects, so null can mean "not
	// available".
	Integer webAppComponentRuntimeOpenSessionsCurrentCount = entry.getWebAppComponentRuntimeOpenSessionsCurrentCount();
	if (webAppComponentRuntimeOpenSessionsCurrentCount == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpInt(webAppComponentRuntimeOpenSessionsCurrentCount));
	break;
    case WEBAPPCOMPONENTRUNTIMEOPENSESSIONSHIGHCOUNT:
	Integer webAppComponentRuntimeOpenSessionsHighCount = entry.getWebAppComponentRuntimeOpenSessionsHighCount();
	if (webAppComponentRuntimeOpenSessionsHighCount == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpInt(webAppComponentRuntimeOpenSessionsHighCount));
	break;
    case WEBAPPCOMPONENTRUNTIMESESSIONSOPENEDTOTALCOUNT:
	Integer webAppComponentRuntimeSessionsOpenedTotalCount = entry.getWebAppComponentRuntimeSessionsOpenedTotalCount();
	if (webAppComponentRuntimeSessionsOpenedTotalCount == null) {
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	varBind.setVariable(new SnmpInt(webAppComponentRuntimeSessionsOpenedTotalCount));
	break;

	
    default:
	
	utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processGetRequest : Throwing NoSuchInstance -> default " );

	
	// Column numbers outside the thirteen constants fall through to here.
	AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	
	break;
    }
    // The OID is rebuilt as prefix, column, then the entry's own instance. Example: column 30 and
    // instance {2} give 1.3.6.1.4.1.140.625.430.1.30.2.
    varBind.setObjectID(AgentUtil.getColumnarOid(webAppComponentRuntimeTableOidRep,req,entry.getInstanceOID()));
}

/**
 * Exact GET: refreshes the table the same way GET-NEXT does, looks up the row by the instance in
 * the OID, and reads the column named by the OID.
 */
protected void processGetRequest (SnmpVarBind varBind, AgentNode node, VarBindRequestEvent reqEvent) throws AgentSnmpException {
	agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
// Retrieve the entry specified from the table

    WebAppComponentRuntimeEntry entry = null;
    
    Object index = null;
    
    int [] oid = varBind.getObjectID().toValue();
    utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processGetRequest " );


    // 0xA0 is the SNMP GetRequest PDU tag.
    fireChangeEvent(createChangeEvent((byte)0xA0,node.getSubId(),varBind,oid));
    
    utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processGetRequest : oid = " + utils_2.intArrayToString(oid) );
    synchronized(this){
	ServerInfo sinfo =  setTableVectorForServer(reqEvent);
	    sinfo.webAppComponentRuntimeVector=sinfo.getRuntimeMBeansVector
		(sinfo.webAppComponentRuntimeVector,
		 ServerInfo.webAppComponentRuntime,
		 "WebAppComponentRuntime",
		 "weblogic.management.snmp.agent.WebAppComponentRuntimeEntry",
		 "webAppComponentRuntime");
	    if (preVector!=sinfo.webAppComponentRuntimeVector){ 
		setTableVector(sinfo.webAppComponentRuntimeVector); 
		preVector=sinfo.webAppComponentRuntimeVector;
	    }
	// Checked after the refresh, as in GET-NEXT.
	if (!sinfo.isServerUp()){
	    utils_2.debugPrintLow
		("WebAppComponentRuntimeTableRequestHandler : " + 
		 "processGetRequest : Throwing NoSuchInstance -> " + 
		 "server is down");
	    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	}
	



    //
    // check for null object id to the left of var bind value as this will
    // be padded to the already fetched index and that might give wrong results
    //
    if (oid.length < (webAppComponentRuntimeTableOidRep.length + 2)) {
	// Without at least one instance sub-id after the column there is no row to fetch, so the
	// request is refused rather than matched.
	AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
    }

    int [] inst =  AgentUtil.getInstance
	(oid,webAppComponentRuntimeTableOidRep.length+1);
    // get needs an exact instance match; unlike GET-NEXT, there is no fallback to a neighbouring
    // row.
    entry = (WebAppComponentRuntimeEntry)tModelComplete.get(inst);
    // The column is read from the OID at index 10, just after the prefix. Example: ...430.1.50.3
    // gives req 50 and instance {3}.
    int req = oid[webAppComponentRuntimeTableOidRep.length];
    if ( entry == null ) {

	varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
	utils_2.debugPrintLow
	    ("WebAppComponentRuntimeTableRequestHandler : " +
	     "processGetRequest : Throwing NoSuchInstance -> entry is null");
	
	AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
    }
	  processGetRequest(varBind,req,reqEvent,entry);
	  // Sets the OID again from the requested instance, which equals the entry's instance because
	  // the lookup matched it exactly.
	  varBind.setObjectID(AgentUtil.getColumnarOid(webAppComponentRuntimeTableOidRep,req,inst));
    }
  }
  
    /**
     * SET: a SnmpInt of -1 is rejected with NoAccess; any other value creates the row if it is
     * absent, and every known column then rejects the write with NoAccess.
     */
    protected void processSetRequest(SnmpVarBind varBind, AgentNode node,VarBindRequestEvent reqEvent) throws AgentSnmpException{  
	agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
	WebAppComponentRuntimeEntry entry = null;
	SnmpVar var;
	Object objIndex = null ;
	SnmpOID oid = varBind.getObjectID();
	int[] oids = oid.toValue();
    
	utils_2.debugPrintLow
	    ("WebAppComponentRuntimeTableRequestHandler : " + 
	     "processSetRequest " );

	 // 0xA3 is the SNMP SetRequest PDU tag.
	 fireChangeEvent(createChangeEvent((byte)0xA3,node.getSubId(),varBind,oids));

	 utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : oid = " + utils_2.intArrayToString(oids) );


	 //
	 // check for null object id to the left of var bind value as this will
	 // be padded to the already fetched index and that might give wrong results
	 //
	 if (oids.length < (webAppComponentRuntimeTableOidRep.length + 2)) {
	     // An OID with no instance part after the column is refused before any row lookup.
	     AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
	 }

	 //Remove the OID of the configuration variable to get the possible index for the table
	 int [] inst =  AgentUtil.getInstance(oids,webAppComponentRuntimeTableOidRep.length+1);
	 // A null entry here means the row does not exist yet; it is created below only once the index
	 // resolves.
	 entry =( WebAppComponentRuntimeEntry)tModelComplete.get(inst);
    
	 var = varBind.getVariable();
	 if (var instanceof SnmpInt) {
	     Integer value = (Integer)var.getVarObject();
	     // Unboxing assumes the SnmpInt's value object is an Integer; every column is read-only,
	     // so a -1 is refused like any other set.
	     if (value.intValue() == REMOVE_ENTRY) {
		 AgentUtil.throwNoAccess(reqEvent.getVersion());
		 if (entry != null) 
		     remove(entry);	
	return ;
	     }
	 }
	 byte [] rowStatusOid = {4};
	 SnmpVar indexVar = null;

	 // Resolve Index for Table Entry
	 indexVar = resolveIndex(inst, rowStatusOid);

	 // An instance that resolveIndex cannot turn into an index is refused with BadValue before any
	 // row is added.
	 if (indexVar == null) {
	     utils_2.debugPrintLow
		 ("WebAppComponentRuntimeTableRequestHandler : " + 
		  "processSetRequest : Throwing BadValue -> indexVar is null");
	     AgentUtil.throwBadValue("Rowstatus");
	 }
	 // The row is added before the column check and taken out again if the write is then refused.
	 boolean newRow = false;
	 if(entry==null){  // Row does not exist 
	     entry=new WebAppComponentRuntimeEntry();
	     entry.setAgentRef(agentName);
	     entry.setInstanceOID(inst);
	     tModelComplete.addRow(entry);
	     newRow = true;
	 }
	 // Unlike GET, SET takes the column from the node's sub-id.
	 int req = node.getSubId();
	 utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : req = " + req );

	 try {
	 // Each of the thirteen known columns refuses the write with NoAccess; any other column gives
	 // NoSuchInstance.
	 switch(req) {
	     
	 case WEBAPPCOMPONENTRUNTIMEINDEX:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMEOBJECTNAME:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMETYPE:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMENAME:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMEPARENT:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMECOMPONENTNAME:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMESTATUS:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMESOURCEINFO:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMESERVLETSSESSIONS:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMESERVLETS:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMEOPENSESSIONSCURRENTCOUNT:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMEOPENSESSIONSHIGHCOUNT:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	 case WEBAPPCOMPONENTRUNTIMESESSIONSOPENEDTOTALCOUNT:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoAccess -> No Access for variable");	    
	     
	     AgentUtil.throwNoAccess(reqEvent.getVersion());
	     
	     break;
	     
	     
	 default:
	     utils_2.debugPrintLow ( "WebAppComponentRuntimeTableRequestHandler : " + "processSetRequest : Throwing NoSuchInstance -> default");	    
	     AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
   
      
	     break;
	 }
	 } catch (AgentSnmpException ex) {
	     // Only a row this call added is removed, so a refused SET leaves the table as it was; the
	     // original exception is then thrown again unchanged.
	     if (newRow) remove(entry);
	     throw ex;
	 }
	 
    }
   
    
    

    /**
     * Exceptions from deleteRow are swallowed, so remove never throws.
     */
    private void remove(WebAppComponentRuntimeEntry entry) {
	try {
	    tModelComplete.deleteRow(entry);
	} 
	catch (Exception ex){}
	    }
}
