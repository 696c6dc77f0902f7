/*
 * Answers SNMP Get, GetNext and Set requests for the web server runtime table by mapping request
 * OIDs onto rows held in the inherited table model. Get and GetNext first refresh that model from
 * the per-server runtime vector while holding the handler's lock, and fail with noSuchInstance
 * when the server is down. A request OID is the table base, then a column subid, then the row
 * instance. The column picks the getter in the entry-level processGetRequest, which writes both
 * the value and the answering OID into the var-bind. In Set, every known column case raises
 * noAccess.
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

public final class WebServerRuntimeTableRequestHandler extends BaseTableRequestHandler {

    /**
     * Column subids as they appear right after the table base OID. They are spaced by five, so
     * subids such as 2 or 6 fall through to the default cases and give noSuchInstance.
     */
    static final int WEBSERVERRUNTIMEINDEX = 1;
    static final int WEBSERVERRUNTIMEOBJECTNAME = 5;
    static final int WEBSERVERRUNTIMETYPE = 10;
    static final int WEBSERVERRUNTIMENAME = 15;
    static final int WEBSERVERRUNTIMEPARENT = 20;
    static final int WEBSERVERRUNTIMEWEBSERVERNAME = 25;

    /**
     * Table base OID of ten subids. In a full request OID, index 10 therefore holds the column and
     * the row instance starts at index 11.
     */
    private static final int[] webServerRuntimeTableOidRep = { 1,3,6,1,4,1,140,625,431,1 };
    /**
     * Marker value: Get writes it into the var-bind when no row matches, and Set treats an SnmpInt
     * of this value as a row removal request, which it refuses with noAccess.
     */
    private static final int REMOVE_ENTRY = -1;
    /**
     * The runtime vector last loaded into the table model, compared by reference so the model is
     * reloaded only when ServerInfo hands back a different vector object.
     */
    private Vector preVector = null;

    public WebServerRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName){
        this.tModelComplete = new AgentTableModel();
	this.agentName = agentName;
    }

    public int[] getOidRep(){
	return webServerRuntimeTableOidRep;
    }

    protected int[] getSubidList(){
	return new int[] {
	WEBSERVERRUNTIMEINDEX,
	WEBSERVERRUNTIMEOBJECTNAME,
	WEBSERVERRUNTIMETYPE,
	WEBSERVERRUNTIMENAME,
	WEBSERVERRUNTIMEPARENT,
	WEBSERVERRUNTIMEWEBSERVERNAME
 	};
    }

    public static int[] getWebServerRuntimeTableOidRep(){
	return webServerRuntimeTableOidRep;
    }

    protected void processGetNextRequest(SnmpVarBind snmpVarBind, AgentNode agentNode, VarBindRequestEvent varBindRequestEvent)
						  throws AgentSnmpException{
 
	utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetNextRequest ");
        this.agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());

        WebServerRuntimeEntry entry = null;
	int[] instanceOid =  snmpVarBind.getObjectID().toValue();
	// -95 (0xA1) is the GetNext PDU type
	fireChangeEvent(createChangeEvent((byte) -95,agentNode.getSubId(), snmpVarBind, instanceOid));

	utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(instanceOid));

	 // The refresh and the row lookup share the table model with Get, so both run while holding
	 // the handler's lock.
	 synchronized(this) {

                ServerInfo info = super.setTableVectorForServer(varBindRequestEvent);
                info.webServerRuntimeVector = info.getRuntimeMBeansVector(info.webServerRuntimeVector,ServerInfo.webServerRuntime,"WebServerRuntime","weblogic.management.snmp.agent.WebServerRuntimeEntry","webServerRuntime");
                // This identity check rebuilds the model only when a new vector object came back,
                // not on every request.
                if (this.preVector != info.webServerRuntimeVector) {
                    this.setTableVector(info.webServerRuntimeVector); 
                    this.preVector = info.webServerRuntimeVector;
                }

                if (!info.isServerUp()) {
                    utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }

	        // An OID shorter than base plus column plus one instance subid (12) names no row, e.g.
	        // base.5 alone, so the walk starts at the first row. Otherwise it starts at the row
	        // after the given instance.
	        if (instanceOid.length < webServerRuntimeTableOidRep.length+2) {
                    entry = (WebServerRuntimeEntry)this.tModelComplete.getFirstEntry();
                }
                else { 
                    int[] curInstanceOid = AgentUtil.getInstance(instanceOid, webServerRuntimeTableOidRep.length+1);
                    entry = (WebServerRuntimeEntry) this.tModelComplete.getNext(curInstanceOid);
                }
        
		// The column comes from agentNode, not from the OID. A row whose value for that column is
		// null raises an error in processGetRequest and is skipped, and the walk moves on until
		// some row answers.
		while(entry != null) {
                  utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetNextRequest : entry is not null");

                  try {
	   	    processGetRequest(snmpVarBind, agentNode.getSubId(), varBindRequestEvent,entry);
                     return;
                  }
                  catch (AgentSnmpException snmpE ) {
                  }

                  entry = (WebServerRuntimeEntry)this.tModelComplete.getNextEntry(entry);
               }
               // The loop only exits here with entry null, so reaching this point always raises
               // noNextObject, including for an empty table.
               if ( entry == null ) {
                  utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");   
                  AgentUtil.throwNoNextObject();
               }
        }
    }

	/**
	 * Fills the var-bind for one known row. The column subid selects the getter, a null value
	 * gives noSuchInstance, and otherwise the possibly truncated string becomes an SnmpString. The
	 * OID is then rewritten to base.subid.instance, which lets GetNext report the row it actually
	 * moved to.
	 */
	protected void processGetRequest(SnmpVarBind snmpVarBind, int subid, VarBindRequestEvent varBindRequestEvent,
                                         WebServerRuntimeEntry entry) throws AgentSnmpException {
		utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetRequest : req = "+subid);
		switch(subid) {

		case WEBSERVERRUNTIMEINDEX:
		{
		String indexVal = entry.getWebServerRuntimeIndex();

		    if (indexVal == null) {
			AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
		    }
		    snmpVarBind.setVariable(new SnmpString(indexVal));
		    break;
		}
		case WEBSERVERRUNTIMEOBJECTNAME:
		{
		String objectNameVal = entry.getWebServerRuntimeObjectName();

		    if (objectNameVal == null) {
			AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
		    }
		    snmpVarBind.setVariable(new SnmpString(objectNameVal));
		    break;
		}
		case WEBSERVERRUNTIMETYPE:
		{
		String typeVal = entry.getWebServerRuntimeType();

		    if (typeVal == null) {
			AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
		    }
		    snmpVarBind.setVariable(new SnmpString(typeVal));
		    break;
		}
		case WEBSERVERRUNTIMENAME:
		{
		String nameVal = entry.getWebServerRuntimeName();

		    if (nameVal == null) {
			AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
		    }
		    snmpVarBind.setVariable(new SnmpString(nameVal));
		    break;
		}
		case WEBSERVERRUNTIMEPARENT:
		{
		String parentVal = entry.getWebServerRuntimeParent();

		    if (parentVal == null) {
			AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
		    }
		    snmpVarBind.setVariable(new SnmpString(parentVal));
		    break;
		}
		case WEBSERVERRUNTIMEWEBSERVERNAME:
		{
		String webServerNameVal = entry.getWebServerRuntimeWebServerName();

		    if (webServerNameVal == null) {
			AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
		    }
		    snmpVarBind.setVariable(new SnmpString(webServerNameVal));
		    break;
		}

		// Subids not in the column list land here, e.g. 2 or 30.
		default:
	                utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
			break;
		}
		snmpVarBind.setObjectID(AgentUtil.getColumnarOid(webServerRuntimeTableOidRep, subid, entry.getInstanceOID()));
	}

	/**
	 * Exact lookup for Get: the row must match the instance part of the OID exactly, unlike
	 * GetNext, which takes the following row.
	 */
	protected void processGetRequest(SnmpVarBind snmpVarBind, AgentNode agentNode, VarBindRequestEvent varBindRequestEvent)
					 throws AgentSnmpException{
 
        this.agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());
	WebServerRuntimeEntry entry = null;
	int[] instanceOid =  snmpVarBind.getObjectID().toValue();
	utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetRequest ");
	// -96 (0xA0) is the Get PDU type
	fireChangeEvent(createChangeEvent((byte) -96,agentNode.getSubId(), snmpVarBind, instanceOid));

	utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(instanceOid));

	 synchronized(this) {
                ServerInfo info = super.setTableVectorForServer(varBindRequestEvent);
                info.webServerRuntimeVector = info.getRuntimeMBeansVector(info.webServerRuntimeVector,ServerInfo.webServerRuntime,"WebServerRuntime","weblogic.management.snmp.agent.WebServerRuntimeEntry","webServerRuntime");
                if (this.preVector != info.webServerRuntimeVector) {
                    this.setTableVector(info.webServerRuntimeVector); 
                    this.preVector = info.webServerRuntimeVector;
                }

                if (!info.isServerUp()) {
                    utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }

	        // An OID such as base.10 with no instance subids is rejected here.
	        if (instanceOid.length < webServerRuntimeTableOidRep.length+2) {
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                int[] curInstanceOid = AgentUtil.getInstance(instanceOid, webServerRuntimeTableOidRep.length+1);
                entry = (WebServerRuntimeEntry) this.tModelComplete.get(curInstanceOid);
		// The column is read from the OID position right after the base, index 10.
		int subid = instanceOid[webServerRuntimeTableOidRep.length];
		// The var-bind gets the removal marker before noSuchInstance is raised for a missing row.
		if (entry == null) {
			snmpVarBind.setVariable(new SnmpInt(REMOVE_ENTRY));
                     utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
		}

	        processGetRequest(snmpVarBind, subid, varBindRequestEvent, entry);
		// Sets the OID again from the requested instance. Because the row was found by that
		// instance, this yields the same OID as the inner call.
		snmpVarBind.setObjectID(AgentUtil.getColumnarOid(webServerRuntimeTableOidRep, subid, curInstanceOid));
	}
    }

	/**
	 * Set runs without the lock and without refreshing from the server, acting on whatever rows
	 * the model already holds.
	 */
	protected void processSetRequest(SnmpVarBind snmpVarBind, AgentNode agentNode, VarBindRequestEvent varBindRequestEvent)
					 throws AgentSnmpException{
 
        this.agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());
	int[] instanceOid =  snmpVarBind.getObjectID().toValue();
	utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest ");
	// -93 (0xA3) is the Set PDU type
	fireChangeEvent(createChangeEvent((byte) -93,agentNode.getSubId(), snmpVarBind, instanceOid));
	utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(instanceOid));
        
        if (instanceOid.length < webServerRuntimeTableOidRep.length+2) {
            AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
        }
        int[] curInstanceOid = AgentUtil.getInstance(instanceOid, webServerRuntimeTableOidRep.length+1);
	WebServerRuntimeEntry entry = (WebServerRuntimeEntry) this.tModelComplete.get(curInstanceOid);
	SnmpVar var = snmpVarBind.getVariable();
	if (var instanceof SnmpInt) {
	    if (((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY) {
		AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
		if (entry!=null)
		remove(entry);
		return;
	    }
	}

	SnmpVar[] indexTable = new SnmpVar[1];

	// The single index is resolved from the instance subids with the given type code. A null
	// result means they do not form a valid index, and the set is refused as badValue on
	// Rowstatus.
	indexTable[0] = resolveIndex(curInstanceOid, new byte[] {4});
	if (indexTable[0] == null) {
            utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
		AgentUtil.throwBadValue("Rowstatus");
	}

	// A missing row is created and added to the model before the column is checked, so it stays in
	// the model even though the switch below refuses every known column.
	if (entry == null) {
			entry = new WebServerRuntimeEntry();
			entry.setAgentRef(this.agentName);
		    entry.setInstanceOID(curInstanceOid);
		    this.tModelComplete.addRow(entry);
	}

	int subid = agentNode.getSubId();
	utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : req = "+subid);

	// Every column of the table is read-only: known subids raise noAccess, and unknown ones raise
	// noSuchInstance.
	switch(subid) {

	case WEBSERVERRUNTIMEINDEX:
            utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
	    break;
	case WEBSERVERRUNTIMEOBJECTNAME:
            utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
	    break;
	case WEBSERVERRUNTIMETYPE:
            utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
	    break;
	case WEBSERVERRUNTIMENAME:
            utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
	    break;
	case WEBSERVERRUNTIMEPARENT:
            utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
	    break;
	case WEBSERVERRUNTIMEWEBSERVERNAME:
            utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
	    break;

	default:
                    utils_2.debugPrintLow("WebServerRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
	    break;
	}
    }

    /**
     * Deletes a row from the model. Any exception from deleteRow is discarded, so the caller never
     * sees a failed removal.
     */
    private void remove(WebServerRuntimeEntry entry) {
	try {
	    this.tModelComplete.deleteRow(entry); 
	} catch (Exception e) {
	}
    }

}
