/*
 * Answers SNMP get, get-next and set requests for one table, whose rows are WebServerEntry objects
 * in the inherited table model tModelComplete and whose columns are the sub-identifiers declared
 * below. Each request handler first hands the request's property registration listener to the
 * agent and fires a change event built from the request OID. The two read paths also call
 * ServerInfo.setConfigMBeansVector before they consult the model. A request OID is read as the
 * ten-identifier table prefix, then one column identifier, then the row instance. The exact lookup
 * and the row walk both end in the per-column processGetRequest, which copies one entry value into
 * the varbind, and the walk catches its AgentSnmpException to skip rows. Set requests change no
 * value: every known column is refused, and a row created only to serve that set is deleted again.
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

/**
 * All per-table state is inherited: tModelComplete holds the rows and agentName is the agent they
 * belong to, so nothing here is usable until the constructor has filled both.
 */
public final class WebServerTableRequestHandler extends BaseTableRequestHandler {
	
	/**
	 * Column sub-identifiers, spaced five apart from 1 to 125. They serve both as switch cases in
	 * the read and write paths and as the last identifier of a column OID, so a value must match
	 * between getSubidList, both switches and the OID that clients send.
	 */
	static final int WEBSERVERINDEX = 1;
	static final int WEBSERVEROBJECTNAME = 5;
	static final int WEBSERVERTYPE = 10;
	static final int WEBSERVERNAME = 15;
	static final int WEBSERVERPARENT = 20;
	static final int WEBSERVERTARGETS = 25;
	static final int WEBSERVERLOGGINGENABLED = 30;
	static final int WEBSERVERLOGFILEFORMAT = 35;
	static final int WEBSERVERLOGFILENAME = 40;
	static final int WEBSERVERLOGFILEBUFFERKBYTES = 45;
	static final int WEBSERVERMAXLOGFILESIZEKBYTES = 50;
	static final int WEBSERVERLOGROTATIONTYPE = 55;
	static final int WEBSERVERLOGROTATIONPERIODMINS = 60;
	static final int WEBSERVERLOGFILEFLUSHSECS = 65;
	static final int WEBSERVERLOGROTATIONTIMEBEGIN = 70;
	static final int WEBSERVERKEEPALIVEENABLED = 75;
	static final int WEBSERVERKEEPALIVESECS = 80;
	static final int WEBSERVERHTTPSKEEPALIVESECS = 85;
	static final int WEBSERVERPOSTTIMEOUTSECS = 90;
	static final int WEBSERVERMAXPOSTTIMESECS = 95;
	static final int WEBSERVERMAXPOSTSIZE = 100;
	static final int WEBSERVERDEFAULTWEBAPP = 105;
	static final int WEBSERVERCHARSETS = 110;
	static final int WEBSERVERWAPENABLED = 115;
	static final int WEBSERVERCLUSTERINGENABLED = 120;
	static final int WEBSERVERURLRESOURCE = 125;
	/**
	 * Table prefix of ten sub-identifiers. Because it is ten long, index 10 of a full request OID
	 * is the column, and a request needs at least 12 identifiers to name a row.
	 */
	private static final int[] webServerTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 770, 1}; 
    /**
     * Integer value that processSetRequest compares against the variable of a set request before
     * any other checks on that set.
     */
    private static final int REMOVE_ENTRY = -1;
	/**
	 * Each handler gets its own empty model, so rows exist only after they are added through the
	 * model, as processSetRequest does for unknown instances.
	 */
	public WebServerTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		super();
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Returns the shared prefix array itself rather than a copy, so every caller sees the same ten
	 * identifiers.
	 */
	public int[] getOidRep() {
		return webServerTableOidRep;
	}
	/**
	 * Lists all 26 column identifiers in ascending order. A column added to the constants must
	 * also be added here and to both switches, or it is unreachable through the paths that use
	 * this list.
	 */
	protected int[] getSubidList() {
		int[] subids =  { WEBSERVERINDEX, WEBSERVEROBJECTNAME, WEBSERVERTYPE, WEBSERVERNAME, WEBSERVERPARENT,
						 WEBSERVERTARGETS, WEBSERVERLOGGINGENABLED, WEBSERVERLOGFILEFORMAT, WEBSERVERLOGFILENAME, WEBSERVERLOGFILEBUFFERKBYTES,
						 WEBSERVERMAXLOGFILESIZEKBYTES, WEBSERVERLOGROTATIONTYPE, WEBSERVERLOGROTATIONPERIODMINS, WEBSERVERLOGFILEFLUSHSECS, WEBSERVERLOGROTATIONTIMEBEGIN,
						 WEBSERVERKEEPALIVEENABLED, WEBSERVERKEEPALIVESECS, WEBSERVERHTTPSKEEPALIVESECS, WEBSERVERPOSTTIMEOUTSECS, WEBSERVERMAXPOSTTIMESECS,
						 WEBSERVERMAXPOSTSIZE, WEBSERVERDEFAULTWEBAPP, WEBSERVERCHARSETS, WEBSERVERWAPENABLED, WEBSERVERCLUSTERINGENABLED,
						 WEBSERVERURLRESOURCE};
		return subids;
	}
			
	/**
	 * Static access to the same prefix array, for code that has no handler instance.
	 */
	public static int[] getWebServerTableOidRep() {
		return webServerTableOidRep;
	}

	/**
	 * Finds the first row, at or after the requested position, that has a value in the column
	 * named by the agent node. The result is written into the same varbind by processGetRequest.
	 * The walk stays inside that one column: when no later row has a value, it throws NoNextObject
	 * rather than moving on to the next column.
	 */
	protected void processGetNextRequest(SnmpVarBind varbind, AgentNode agentnode, VarBindRequestEvent reqEvent)throws AgentSnmpException 
	{
		utils_2.debugPrintLow("WebServerTableRequestHandler : processGetNextRequest ");
		// Done before any lookup so that code run during this request, including the ServerInfo
		// refresh below, sees this request's listener.
		agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		WebServerEntry webServerEntry = null;
		int subid = agentnode.getSubId();
		int[] instance = null;
		SnmpOID index = varbind.getObjectID();
		int[] suboid = index.toValue();
		// The byte argument tags the event with the request kind; the get and set handlers pass
		// different values.
		fireChangeEvent(createChangeEvent((byte) -95, subid, varbind, suboid)); 
		utils_2.debugPrintLow("WebServerTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(suboid));
		// Called on every get-next before the model is read, so the walk runs over whatever rows
		// the model holds once this call returns.
		ServerInfo.setConfigMBeansVector(this,ServerInfo.webServer,"WebServer","weblogic.management.snmp.agent.WebServerEntry","webServer");		
                
		// An OID shorter than prefix plus column plus one instance identifier, for example the 11
		// identifiers of the prefix and column 15, names no row, so the walk starts at the first
		// entry. A longer OID starts after the row it names.
		if(suboid.length < webServerTableOidRep.length + 2) {
			webServerEntry = (WebServerEntry)tModelComplete.getFirstEntry();
		}
		else {
			// Takes the identifiers after position 11, that is the part after the prefix and the
			// column, as the row instance to search past.
			instance = AgentUtil.getInstance(suboid,webServerTableOidRep.length + 1);
			webServerEntry = (WebServerEntry)tModelComplete.getNext(instance);
		}
		// skip rows that have no value for the requested column
		while(webServerEntry != null) {
			utils_2.debugPrintLow("WebServerTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				// The column comes from the agent node, not from the OID, so it still applies when
				// the OID stopped before the column identifier.
				processGetRequest(varbind,agentnode.getSubId(),reqEvent,webServerEntry);
				break;
			}
			catch(AgentSnmpException e) {
				// A null column value in the current row makes processGetRequest throw, and the
				// walk then moves on to the row after it in the model.
				webServerEntry = (WebServerEntry)tModelComplete.getNextEntry(webServerEntry);
			}
		}
		// Reached either with an empty model or when every remaining row lacked the column.
		if(webServerEntry == null)
		{
			utils_2.debugPrintLow("WebServerTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}

	/**
	 * Fills varbindreq from one column of an existing entry. Values from a String getter become
	 * SnmpString, and values from an Integer getter become SnmpInt. A null value, or a column
	 * number not listed in the switch, ends with NoSuchInstance, which is the signal that
	 * processGetNextRequest uses to skip a row.
	 */
	protected void processGetRequest(SnmpVarBind varbindreq,int req,VarBindRequestEvent reqEvent,WebServerEntry entry)throws AgentSnmpException
	{
		utils_2.debugPrintLow("WebServerTableRequestHandler : processGetRequest : req = " + req);
		switch (req)
		{
			case WEBSERVERINDEX:
                String webServerIndex = entry.getWebServerIndex();
                // A null getter result means the row has no value for this column. The same check
                // is repeated in every case below.
                if(webServerIndex == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerIndex));
			break;
			case WEBSERVEROBJECTNAME:
                String webServerObjectName = entry.getWebServerObjectName();
                if(webServerObjectName == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerObjectName));
			break;
			case WEBSERVERTYPE:
                String webServerType = entry.getWebServerType();
                if(webServerType == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerType));
			break;
			case WEBSERVERNAME:
                String webServerName = entry.getWebServerName();
                if(webServerName == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerName));
			break;
			case WEBSERVERPARENT:
                String webServerParent = entry.getWebServerParent();
                if(webServerParent == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerParent));
			break;
			case WEBSERVERTARGETS:
                String webServerTargets = entry.getWebServerTargets();
                if(webServerTargets == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerTargets));
			break;
			case WEBSERVERLOGGINGENABLED:
                Integer webServerLoggingEnabled = entry.getWebServerLoggingEnabled();
                if(webServerLoggingEnabled == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerLoggingEnabled));
			break;
			case WEBSERVERLOGFILEFORMAT:
                String webServerLogFileFormat = entry.getWebServerLogFileFormat();
                if(webServerLogFileFormat == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerLogFileFormat));
			break;
			case WEBSERVERLOGFILENAME:
                String webServerLogFileName = entry.getWebServerLogFileName();
                if(webServerLogFileName == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerLogFileName));
			break;
			case WEBSERVERLOGFILEBUFFERKBYTES:
                Integer webServerLogFileBufferKBytes = entry.getWebServerLogFileBufferKBytes();
                if(webServerLogFileBufferKBytes == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerLogFileBufferKBytes));
			break;
			case WEBSERVERMAXLOGFILESIZEKBYTES:
                Integer webServerMaxLogFileSizeKBytes = entry.getWebServerMaxLogFileSizeKBytes();
                if(webServerMaxLogFileSizeKBytes == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerMaxLogFileSizeKBytes));
			break;
			case WEBSERVERLOGROTATIONTYPE:
                String webServerLogRotationType = entry.getWebServerLogRotationType();
                if(webServerLogRotationType == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerLogRotationType));
			break;
			case WEBSERVERLOGROTATIONPERIODMINS:
                Integer webServerLogRotationPeriodMins = entry.getWebServerLogRotationPeriodMins();
                if(webServerLogRotationPeriodMins == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerLogRotationPeriodMins));
			break;
			case WEBSERVERLOGFILEFLUSHSECS:
                Integer webServerLogFileFlushSecs = entry.getWebServerLogFileFlushSecs();
                if(webServerLogFileFlushSecs == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerLogFileFlushSecs));
			break;
			case WEBSERVERLOGROTATIONTIMEBEGIN:
                String webServerLogRotationTimeBegin = entry.getWebServerLogRotationTimeBegin();
                if(webServerLogRotationTimeBegin == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerLogRotationTimeBegin));
			break;
			case WEBSERVERKEEPALIVEENABLED:
                Integer webServerKeepAliveEnabled = entry.getWebServerKeepAliveEnabled();
                if(webServerKeepAliveEnabled == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerKeepAliveEnabled));
			break;
			case WEBSERVERKEEPALIVESECS:
                Integer webServerKeepAliveSecs = entry.getWebServerKeepAliveSecs();
                if(webServerKeepAliveSecs == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerKeepAliveSecs));
			break;
			case WEBSERVERHTTPSKEEPALIVESECS:
                Integer webServerHttpsKeepAliveSecs = entry.getWebServerHttpsKeepAliveSecs();
                if(webServerHttpsKeepAliveSecs == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerHttpsKeepAliveSecs));
			break;
			case WEBSERVERPOSTTIMEOUTSECS:
                Integer webServerPostTimeoutSecs = entry.getWebServerPostTimeoutSecs();
                if(webServerPostTimeoutSecs == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerPostTimeoutSecs));
			break;
			case WEBSERVERMAXPOSTTIMESECS:
                Integer webServerMaxPostTimeSecs = entry.getWebServerMaxPostTimeSecs();
                if(webServerMaxPostTimeSecs == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerMaxPostTimeSecs));
			break;
			case WEBSERVERMAXPOSTSIZE:
                Integer webServerMaxPostSize = entry.getWebServerMaxPostSize();
                if(webServerMaxPostSize == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerMaxPostSize));
			break;
			case WEBSERVERDEFAULTWEBAPP:
                String webServerDefaultWebApp = entry.getWebServerDefaultWebApp();
                if(webServerDefaultWebApp == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerDefaultWebApp));
			break;
			case WEBSERVERCHARSETS:
                String webServerCharsets = entry.getWebServerCharsets();
                if(webServerCharsets == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerCharsets));
			break;
			case WEBSERVERWAPENABLED:
                Integer webServerWAPEnabled = entry.getWebServerWAPEnabled();
                if(webServerWAPEnabled == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerWAPEnabled));
			break;
			case WEBSERVERCLUSTERINGENABLED:
                Integer webServerClusteringEnabled = entry.getWebServerClusteringEnabled();
                if(webServerClusteringEnabled == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpInt(webServerClusteringEnabled));
			break;
			case WEBSERVERURLRESOURCE:
                String webServerURLResource = entry.getWebServerURLResource();
                if(webServerURLResource == null) {
                    AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                }
                varbindreq.setVariable(new SnmpString(webServerURLResource));
			break;
			// Any column number other than the 26 constants, for example 2 or 130, lands here.
			default:
				{
					utils_2.debugPrintLow("WebServerTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
					AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				}
		}
		// Rewrites the response OID as prefix, column and the entry's own instance. Get-next needs
		// this, because the returned OID must name the row that was found, not the one that was
		// requested.
		varbindreq.setObjectID(AgentUtil.getColumnarOid(webServerTableOidRep,req,entry.getInstanceOID()));
	}

	/**
	 * Exact get: the OID must name both a column and an existing row. The column is read from the
	 * OID itself, and the row is matched against the model by its instance identifiers.
	 */
	protected void processGetRequest(SnmpVarBind varbindreq, AgentNode agentnode, VarBindRequestEvent reqEvent)	throws AgentSnmpException	
	{
		agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		int[] instance = null;    
		SnmpOID index = varbindreq.getObjectID();
		int[] suboid = index.toValue();
		utils_2.debugPrintLow("WebServerTableRequestHandler : processGetRequest ");
                fireChangeEvent(createChangeEvent((byte) -96, agentnode.getSubId(), varbindreq, suboid));
		utils_2.debugPrintLow("WebServerTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(suboid));
                // Called before the model is read, in the same way as in the get-next path.
                ServerInfo.setConfigMBeansVector(this,ServerInfo.webServer,"WebServer","weblogic.management.snmp.agent.WebServerEntry","webServer");
		// Fewer than 12 identifiers cannot hold both a column and an instance, so the request
		// fails before any lookup.
		if(suboid.length < webServerTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		instance = AgentUtil.getInstance(suboid,webServerTableOidRep.length + 1);
		WebServerEntry entry = (WebServerEntry)tModelComplete.get(instance);
		// Index 10 follows the ten prefix identifiers. For example, prefix + 15 + instance selects
		// the name column.
		int req = suboid[webServerTableOidRep.length];
		// The -1 written into the varbind comes before the exception, so it is set on the varbind
		// even though the request fails.
		if(entry == null) {	
			varbindreq.setVariable(new SnmpInt(-1));
			utils_2.debugPrintLow("WebServerTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		processGetRequest(varbindreq,req,reqEvent,entry);	
		// Sets the OID again, this time from the instance parsed out of the request. This replaces
		// the OID set inside the per-column method, so the reply carries exactly the instance that
		// was requested.
		varbindreq.setObjectID(AgentUtil.getColumnarOid(webServerTableOidRep,req,instance));
		
	}

	 /**
	  * Handles a set on one cell. The prefix, column and instance are parsed as in the get path, a
	  * missing row is created when needed, and the column switch then decides the outcome. In that
	  * switch, each of the 26 known columns throws NoAccess and any other column throws
	  * NoSuchInstance.
	  */
	 protected void processSetRequest(SnmpVarBind varbind,AgentNode agentnode, VarBindRequestEvent reqEvent) throws AgentSnmpException 
	 {
		agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener()); 
		WebServerEntry entry = null;	 
		int[] instance = null;
		SnmpVar rowVar = null;
		int subid = agentnode.getSubId();
		SnmpOID index = varbind.getObjectID();
		int[] suboid = index.toValue();
		utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest ");
                // Fired before validation, so listeners see the attempted set even when it is
                // refused.
                fireChangeEvent(createChangeEvent((byte) -93, subid, varbind, suboid));
		utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(suboid));
		// Rejects OIDs that cannot name a row, using the same length rule as the exact get.
		if(suboid.length < webServerTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		// Both the instance and the looked-up entry are kept. The instance becomes the OID of a
		// new row if no entry exists yet.
		instance = AgentUtil.getInstance(suboid,webServerTableOidRep.length + 1);
		entry = (WebServerEntry)tModelComplete.get(instance);
		rowVar = varbind.getVariable();
		// every column is read-only, so an integer value of -1 is refused like any other set
		if((rowVar instanceof SnmpInt) && (((Integer)rowVar.getVarObject()).intValue() == REMOVE_ENTRY)) {
			AgentUtil.throwNoAccess(reqEvent.getVersion());
			if(entry != null) {
                          remove(entry);
			}
			return;
		}

		SnmpVar[] indices;
		// The instance must resolve as a single index of the type given by the byte array. Any
		// other shape is reported as a bad value before the model is changed.
		indices = AgentUtil.resolveIndex(instance,new byte[]{4});
                if(indices == null) {
                    utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
                    AgentUtil.throwBadValue("Rowstatus");
                }
		// Records whether this call inserted the row, so that the failure handler removes only
		// rows it created itself and leaves rows that already existed.
		boolean created = false;
		// An unknown instance gets a new entry with the agent reference and instance OID set,
		// added to the model before the column switch runs. This means the row exists while the
		// column is checked.
		if(entry == null) {
			entry = new WebServerEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(instance);
                        tModelComplete.addRow(entry);
			created = true;
		}
		// The column comes from the agent node here, as in get-next, not from index 10 of the OID.
		int req = agentnode.getSubId();
		utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : req = "+req);
		try {
		// Every case below raises an AgentSnmpException, so control always reaches the catch block
		// rather than falling out of the switch normally.
		switch (req)
		{
			case WEBSERVERINDEX:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVEROBJECTNAME:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERTYPE:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERNAME:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERPARENT:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERTARGETS:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERLOGGINGENABLED:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERLOGFILEFORMAT:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERLOGFILENAME:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERLOGFILEBUFFERKBYTES:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERMAXLOGFILESIZEKBYTES:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERLOGROTATIONTYPE:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERLOGROTATIONPERIODMINS:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERLOGFILEFLUSHSECS:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERLOGROTATIONTIMEBEGIN:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERKEEPALIVEENABLED:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERKEEPALIVESECS:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERHTTPSKEEPALIVESECS:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERPOSTTIMEOUTSECS:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERMAXPOSTTIMESECS:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERMAXPOSTSIZE:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERDEFAULTWEBAPP:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERCHARSETS:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERWAPENABLED:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERCLUSTERINGENABLED:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			case WEBSERVERURLRESOURCE:
				{

					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(reqEvent.getVersion());
				}
				break;
			// Column numbers outside the constants, for example 3, are reported as NoSuchInstance
			// rather than NoAccess.
			default:
				{
					utils_2.debugPrintLow("WebServerTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
					AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				}
		}
		}
		catch(AgentSnmpException e) {
			// Deletes a row that was inserted earlier in this same call, so a refused set leaves
			// the model as it was before the request.
			if(created) {
				remove(entry);
			}
			// The original exception is thrown again, so the caller receives the NoAccess or
			// NoSuchInstance error and not an error from the cleanup.
			throw e;
		}

	 }

	 /**
	  * Deletes one row from the model. Any exception from deleteRow is swallowed, so callers
	  * cannot tell whether the row was actually removed; the set path relies on this so that
	  * cleanup never replaces the error it is rethrowing.
	  */
	 private void remove(WebServerEntry webServerEntry) {
		try {
                  tModelComplete.deleteRow(webServerEntry);
		}
		catch (Exception e) {
		}
	 }
}
