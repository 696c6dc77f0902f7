/*
 * Serves SNMP Get, GetNext and Set requests for a table of virtual-host rows held in the inherited
 * tModelComplete model. Each row is a VirtualHostEntry keyed by the instance OID that follows the
 * table prefix and a column sub-identifier. Each handler first gives the agent the request's
 * property-registration listener and fires a change event; the two read paths also call
 * ServerInfo.setConfigMBeansVector before consulting the model. The by-entry processGetRequest
 * maps a column number to one entry getter and writes the value and full columnar OID into the
 * varbind, and both the plain get and the get-next walk pass through it. Every known column
 * answers a set with throwNoAccess, and a row created only for that set is deleted again when the
 * switch raises AgentSnmpException.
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

public final class VirtualHostTableRequestHandler extends BaseTableRequestHandler
{                              
		
	/**
	 * Column sub-identifiers: each is the arc that follows the table OID in a varbind's OID, and
	 * the same number is the case label in both the get and set dispatchers, so changing one value
	 * moves that column for reads and writes alike.
	 */
	static final int VIRTUALHOSTINDEX =1;
	static final int VIRTUALHOSTOBJECTNAME =5;
	static final int VIRTUALHOSTTYPE =10;
	static final int VIRTUALHOSTNAME =15;
	static final int VIRTUALHOSTPARENT =20;
	static final int VIRTUALHOSTTARGETS =25;
	static final int VIRTUALHOSTLOGGINGENABLED =30;
	static final int VIRTUALHOSTLOGFILEFORMAT =35;
	static final int VIRTUALHOSTLOGFILENAME =40;
	static final int VIRTUALHOSTLOGFILEBUFFERKBYTES =45;
	static final int VIRTUALHOSTMAXLOGFILESIZEKBYTES =50;
	static final int VIRTUALHOSTLOGROTATIONTYPE =55;
	static final int VIRTUALHOSTLOGROTATIONPERIODMINS =60;
	static final int VIRTUALHOSTLOGFILEFLUSHSECS =65;
	static final int VIRTUALHOSTLOGROTATIONTIMEBEGIN =70;
	static final int VIRTUALHOSTKEEPALIVEENABLED =75;
	static final int VIRTUALHOSTKEEPALIVESECS =80;
	static final int VIRTUALHOSTHTTPSKEEPALIVESECS =85;
	static final int VIRTUALHOSTPOSTTIMEOUTSECS =90;
	static final int VIRTUALHOSTMAXPOSTTIMESECS =95;
	static final int VIRTUALHOSTMAXPOSTSIZE =100;
	static final int VIRTUALHOSTDEFAULTWEBAPP =105;
	static final int VIRTUALHOSTCHARSETS =110;
	static final int VIRTUALHOSTWAPENABLED =115;
	static final int VIRTUALHOSTCLUSTERINGENABLED =120;
	static final int VIRTUALHOSTURLRESOURCE =125;
	static final int VIRTUALHOSTVIRTUALHOSTNAMES =130;
	

    
    /**
     * Ten-arc OID prefix of the table; a full columnar OID is this prefix, then one column arc,
     * then the instance arcs, so 10 + 1 + 1 = 12 arcs is the shortest OID that carries an
     * instance. The array is handed out by both getters, so callers must not modify it.
     */
    private static final int[] virtualHostTableOidRep = {1,3,6,1,4,1,140,625,790,1 };

    /**
     * Marker value -1: the plain get writes it into the varbind when no row matches, and a set
     * whose value is an SnmpInt of -1 is treated as a request to remove the row.
     */
    private static final int REMOVE_ENTRY = -1;
        

	
	public VirtualHostTableRequestHandler(BEA_WEBLOGIC_MIB agentName) 
	{
        // Starts with an empty row model; tModelComplete and agentName are inherited fields, and
        // the agent reference is later given to each entry a set creates.
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    /**
     * Returns the prefix array itself, the same object the static getter below returns.
     */
    public int[]  getOidRep() {
        return virtualHostTableOidRep;
    }
    protected int[] getSubidList() {
        // Builds a fresh array of all 27 column sub-ids in ascending order on each call, matching
        // the case labels of both switches.
        int[] subid = {VIRTUALHOSTINDEX,VIRTUALHOSTOBJECTNAME,VIRTUALHOSTTYPE,VIRTUALHOSTNAME,VIRTUALHOSTPARENT,VIRTUALHOSTTARGETS,VIRTUALHOSTLOGGINGENABLED,VIRTUALHOSTLOGFILEFORMAT,VIRTUALHOSTLOGFILENAME,VIRTUALHOSTLOGFILEBUFFERKBYTES,VIRTUALHOSTMAXLOGFILESIZEKBYTES,VIRTUALHOSTLOGROTATIONTYPE,VIRTUALHOSTLOGROTATIONPERIODMINS,VIRTUALHOSTLOGFILEFLUSHSECS,VIRTUALHOSTLOGROTATIONTIMEBEGIN,VIRTUALHOSTKEEPALIVEENABLED,VIRTUALHOSTKEEPALIVESECS,VIRTUALHOSTHTTPSKEEPALIVESECS,VIRTUALHOSTPOSTTIMEOUTSECS,VIRTUALHOSTMAXPOSTTIMESECS,VIRTUALHOSTMAXPOSTSIZE,VIRTUALHOSTDEFAULTWEBAPP,VIRTUALHOSTCHARSETS,VIRTUALHOSTWAPENABLED,VIRTUALHOSTCLUSTERINGENABLED,VIRTUALHOSTURLRESOURCE,VIRTUALHOSTVIRTUALHOSTNAMES}; 
        return subid;
    }

	/**
	 * Static access to the same prefix for code that holds no handler instance.
	 */
	public static int[] getVirtualHostTableOidRep()
	{
		return virtualHostTableOidRep;
	}
	
	// GetNext on specified VirtualHost
	protected void processGetNextRequest(SnmpVarBind varBind, AgentNode agentNode, VarBindRequestEvent  req) throws AgentSnmpException 
	{ 
		
		utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetNextRequest ");
		// Gives the agent this request's property-registration listener; the plain get and the set
		// do the same as their first step.
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		VirtualHostEntry entry = null;
		int[] oid = varBind.getObjectID().toValue();
		// Fires a change event tagged with a request-kind byte (-95 here, -96 in the plain get,
		// -93 in the set) together with the column sub-id, the varbind and the raw OID.
		fireChangeEvent(createChangeEvent((byte) -95,agentNode.getSubId(),varBind,oid));
		utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

		int oidLength = oid.length;

		// Called on every GetNext before the model is read, with this handler, the virtual-host
		// list and the entry class name, so the walk below runs on whatever rows that call leaves
		// in tModelComplete.
		ServerInfo.setConfigMBeansVector(this,ServerInfo.virtualHost,"VirtualHost", "weblogic.management.snmp.agent.VirtualHostEntry", "virtualHost");

		entry = null;
		// An OID of fewer than 12 arcs names the table or a column but no instance, so the walk
		// starts at the first row; for example an 11-arc OID made of the prefix plus column 15
		// yields the first entry.
		if (oidLength < virtualHostTableOidRep.length +1 +1) 
		{
			entry = (VirtualHostEntry)tModelComplete.getFirstEntry();
			
		}
		else
		{
			// Arcs from index 11 onward form the instance; getNext returns the row ordered after
			// it, so a GetNext on the last row's instance gets null and falls through to
			// NoNextObject.
			int[] inst = AgentUtil.getInstance(oid, virtualHostTableOidRep.length + 1);
			entry = (VirtualHostEntry)tModelComplete.getNext(inst);	
			
		} 
		// Skips rows that cannot answer the column: when the by-entry get throws, for example
		// because a getter returned null, the next row is tried, and the first success ends the
		// loop.
		while (entry != null) {
			utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				int req1 = agentNode.getSubId();
				// The column is taken from the agent node's sub-id, not from the OID, and the
				// by-entry get also rewrites the varbind OID to the found row's columnar OID.
				processGetRequest(varBind,req1,req,entry);
				break;
			}
			catch (AgentSnmpException e1) {
				entry = (VirtualHostEntry)tModelComplete.getNextEntry(entry);
			}
		}
		
		// Reached when no row from the starting point onward could supply the column, which
		// includes an empty model.
		if (entry == null) {
			utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}
	
	// Get the value of the requested column for the given VirtualHost entry
	protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent  event, VirtualHostEntry entry) throws AgentSnmpException 
	{
		// Here req is the column sub-id; the request event is the event parameter.
		utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetRequest : req = "+req);
			
		// Each case reads one getter; a null value throws NoSuchInstance for the request's SNMP
		// version before setVariable runs, and that exception is what lets the get-next walk move
		// on to the next row.
		switch (req) 
		{
			case VIRTUALHOSTINDEX:
				{
				String val = null;
				val = entry.getVirtualHostIndex();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				// Text-valued columns become SnmpString values.
				varBind.setVariable(new SnmpString(val));
				break;
			}
			
			
			case VIRTUALHOSTOBJECTNAME:
				{
				String val = null;
				val = entry.getVirtualHostObjectName();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTTYPE:
				{
				String val = null;
				val = entry.getVirtualHostType();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTNAME:
				{
				String val = null;
				val = entry.getVirtualHostName();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTPARENT:
				{
				String val = null;
				val = entry.getVirtualHostParent();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTTARGETS:
				{
				String val = null;
				val = entry.getVirtualHostTargets();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTLOGGINGENABLED:
				{
				Integer val = null;
				val = entry.getVirtualHostLoggingEnabled();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				// Integer-valued columns become SnmpInt values.
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTLOGFILEFORMAT:
				{
				String val = null;
				val = entry.getVirtualHostLogFileFormat();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTLOGFILENAME:
				{
				String val = null;
				val = entry.getVirtualHostLogFileName();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTLOGFILEBUFFERKBYTES:
				{
				Integer val = null;
				val = entry.getVirtualHostLogFileBufferKBytes();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTMAXLOGFILESIZEKBYTES:
				{
				Integer val = null;
				val = entry.getVirtualHostMaxLogFileSizeKBytes();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTLOGROTATIONTYPE:
				{
				String val = null;
				val = entry.getVirtualHostLogRotationType();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTLOGROTATIONPERIODMINS:
				{
				Integer val = null;
				val = entry.getVirtualHostLogRotationPeriodMins();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTLOGFILEFLUSHSECS:
				{
				Integer val = null;
				val = entry.getVirtualHostLogFileFlushSecs();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTLOGROTATIONTIMEBEGIN:
				{
				String val = null;
				val = entry.getVirtualHostLogRotationTimeBegin();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTKEEPALIVEENABLED:
				{
				Integer val = null;
				val = entry.getVirtualHostKeepAliveEnabled();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTKEEPALIVESECS:
				{
				Integer val = null;
				val = entry.getVirtualHostKeepAliveSecs();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTHTTPSKEEPALIVESECS:
				{
				Integer val = null;
				val = entry.getVirtualHostHttpsKeepAliveSecs();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTPOSTTIMEOUTSECS:
				{
				Integer val = null;
				val = entry.getVirtualHostPostTimeoutSecs();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTMAXPOSTTIMESECS:
				{
				Integer val = null;
				val = entry.getVirtualHostMaxPostTimeSecs();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTMAXPOSTSIZE:
				{
				Integer val = null;
				val = entry.getVirtualHostMaxPostSize();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTDEFAULTWEBAPP:
				{
				String val = null;
				val = entry.getVirtualHostDefaultWebApp();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTCHARSETS:
				{
				String val = null;
				val = entry.getVirtualHostCharsets();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTWAPENABLED:
				{
				Integer val = null;
				val = entry.getVirtualHostWAPEnabled();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTCLUSTERINGENABLED:
				{
				Integer val = null;
				val = entry.getVirtualHostClusteringEnabled();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpInt(val));
				break;
			}
			case VIRTUALHOSTURLRESOURCE:
				{
				String val = null;
				val = entry.getVirtualHostURLResource();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			case VIRTUALHOSTVIRTUALHOSTNAMES:
				{
				String val = null;
				val = entry.getVirtualHostVirtualHostNames();
				if (val == null) {
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
				varBind.setVariable(new SnmpString(val));
				break;
			}
			
            // Any sub-id outside the 27 columns is reported as NoSuchInstance, the same as a
            // missing value.
            default:
			utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(event.getVersion());
			break;
		}

		// Reached only after a value was stored; builds prefix + column + the entry's own instance
		// OID, for example the prefix, then 15, then the row's index arcs, so a GetNext reply
		// names the row actually found.
		varBind.setObjectID(AgentUtil.getColumnarOid(virtualHostTableOidRep,req, entry.getInstanceOID()));

	}
	
	// Get the requested property of specified VirtualHost
	protected void processGetRequest(SnmpVarBind varBind, AgentNode agentNode, VarBindRequestEvent  req) throws AgentSnmpException 
	{		
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		VirtualHostEntry entry = null;
		int[] oid = varBind.getObjectID().toValue();
        
		utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96,agentNode.getSubId(),varBind,oid));
		utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
		
		// Same preparation call as in GetNext, made before the row lookup.
		ServerInfo.setConfigMBeansVector(this,ServerInfo.virtualHost,"VirtualHost", "weblogic.management.snmp.agent.VirtualHostEntry", "virtualHost");
		
		// Without instance arcs there is no row to read, so the request fails at once.
		if (oid.length < virtualHostTableOidRep.length +1 +1) 
		{
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}

		// Unlike GetNext, the plain get needs a row that exactly matches these instance arcs.
		int[] inst = AgentUtil.getInstance(oid, virtualHostTableOidRep.length + 1);
		entry = (VirtualHostEntry)tModelComplete.get(inst);
		// The column is the arc directly after the ten-arc prefix, at index 10; for an OID of
		// prefix.15.x the column is 15.
		int column = oid[virtualHostTableOidRep.length];

		// When no row matches the instance, the varbind is given the -1 marker before
		// NoSuchInstance is thrown.
		if (entry == null) 
		{
			varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
		    utils_2.debugPrintLow("VirtualHostTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}
		processGetRequest(varBind,column,req,entry);
		// Overwrites the OID set inside the by-entry get with one built from the requested
		// instance arcs, so the reply echoes what was asked for.
		varBind.setObjectID(AgentUtil.getColumnarOid(virtualHostTableOidRep,column, inst));

	}
	
	// Set the specified property of VirtualHost
	protected void processSetRequest(SnmpVarBind varBind, AgentNode variableName, VarBindRequestEvent  req) throws AgentSnmpException 
	{
		VirtualHostEntry entry = null;
		agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
		int[] oid = varBind.getObjectID().toValue();
		SnmpVar val = null;
		utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest ");
		// Fires the set's change event before any validation, so it is sent even for sets that are
		// then refused.
		fireChangeEvent(createChangeEvent((byte) -93,variableName.getSubId(),varBind,oid));
		utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

		if (oid.length < virtualHostTableOidRep.length +1 +1) 
		{
			// Set on non instance oid
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}

		// Looks up the row by the instance arcs that follow the prefix and column; null means no
		// row exists yet.
		int[] inst = AgentUtil.getInstance(oid, virtualHostTableOidRep.length + 1);
		entry = (VirtualHostEntry)tModelComplete.get(inst);
		val = varBind.getVariable();

		// A request to remove the virtualHost from the list is refused: every column is read-only
		if ((val instanceof SnmpInt) && (((Integer)val.getVarObject())
					.intValue() == REMOVE_ENTRY)) 
		{
			AgentUtil.throwNoAccess(req.getVersion());
			if (entry != null) {
				remove(entry);
			}
			return;
		}
		
		// The index is a single OCTET STRING (tag 4)
		SnmpVar[] indexVar = AgentUtil.resolveIndex(inst, new byte[] {
				4 });
		// If the instance arcs do not decode as one OCTET STRING index, the set fails as BadValue
		// before any row is created.
		if (indexVar == null) {
			utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// Try to create a new entry on specified oid
		boolean created = (entry == null);
		// A missing row is built, tied to the agent and its instance OID, and added to the model
		// before the column is checked; the created flag above records this so the catch below can
		// undo it.
		if (entry == null) {
			entry = new VirtualHostEntry( );		
			entry.setAgentRef(agentName);
			entry.setInstanceOID(inst);
			tModelComplete.addRow(entry);
		}
				
		// The column comes from the agent node's sub-id.
		int req1 = variableName.getSubId();
		utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : req = "+req1);
		try {
		// Every listed column is read-only and answers with NoAccess for the request's version; an
		// unknown sub-id answers NoSuchInstance.
		switch (req1) 
		{
			case VIRTUALHOSTINDEX:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			
				
			case VIRTUALHOSTOBJECTNAME:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTTYPE:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTNAME:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTPARENT:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTTARGETS:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTLOGGINGENABLED:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTLOGFILEFORMAT:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTLOGFILENAME:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTLOGFILEBUFFERKBYTES:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTMAXLOGFILESIZEKBYTES:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTLOGROTATIONTYPE:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTLOGROTATIONPERIODMINS:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTLOGFILEFLUSHSECS:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTLOGROTATIONTIMEBEGIN:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTKEEPALIVEENABLED:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTKEEPALIVESECS:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTHTTPSKEEPALIVESECS:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTPOSTTIMEOUTSECS:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTMAXPOSTTIMESECS:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTMAXPOSTSIZE:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTDEFAULTWEBAPP:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTCHARSETS:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTWAPENABLED:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTCLUSTERINGENABLED:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTURLRESOURCE:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			case VIRTUALHOSTVIRTUALHOSTNAMES:
				utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");			
				AgentUtil.throwNoAccess(req.getVersion());
				break;
			
			
            default:
			utils_2.debugPrintLow("VirtualHostTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance(req.getVersion());
		}
		} catch (AgentSnmpException e) {
			// Deletes only a row this call added, so a failed set leaves the model as it was; rows
			// that already existed stay.
			if (created) {
				remove(entry);
			}
			// The original exception is rethrown so the caller still receives NoAccess or
			// NoSuchInstance.
			throw e;
		}
	}
	
	/**
	 * Deletes a row from the model and ignores any exception, so the cleanup inside the set's
	 * catch block cannot replace the exception being rethrown.
	 */
	private void remove(VirtualHostEntry entry) 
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
