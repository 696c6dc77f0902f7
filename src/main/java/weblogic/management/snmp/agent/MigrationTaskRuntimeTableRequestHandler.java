/*
 * Serves SNMP get, get-next and set requests for the migration task runtime table. For get and
 * get-next, the handler works under its own lock. It asks ServerInfo for the server named in the
 * request and refreshes that server's migration task row vector. It installs the vector as the
 * table model only when it is a different object from before. It refuses with no-such-instance
 * while the server is down. A row is found by the instance part of the OID, and the column sub-id
 * picks which entry getter fills the varbind. Set requests find or create a row, but every known
 * column answers no-access.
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

final public class MigrationTaskRuntimeTableRequestHandler extends BaseTableRequestHandler {
    
    /**
     * Column sub-ids: the single OID part between the table prefix and the row instance. Each
     * value selects one case in both switch statements.
     */
    final static int MIGRATIONTASKRUNTIMEINDEX = 1 ;
    final static int MIGRATIONTASKRUNTIMEOBJECTNAME = 5 ;
    final static int MIGRATIONTASKRUNTIMETYPE = 10 ;
    final static int MIGRATIONTASKRUNTIMENAME = 15 ;
    final static int MIGRATIONTASKRUNTIMEPARENT = 20 ;
    final static int MIGRATIONTASKRUNTIMEJTA = 25 ;
    final static int MIGRATIONTASKRUNTIMERUNNING = 30 ;
    final static int MIGRATIONTASKRUNTIMETERMINAL = 35 ;
    final static int MIGRATIONTASKRUNTIMEWAITINGFORUSER = 40 ;

    /**
     * Table prefix. A columnar OID is this prefix, then one column sub-id, then the instance. So a
     * usable OID has at least the prefix length plus 2 parts.
     */
    private static final int[] migrationTaskRuntimeTableOidRep = {1,3,6,1,4,1,140,625,352,1};
    /**
     * Written into the varbind just before a missing row is reported. It equals the -1 integer
     * value that processSetRequest handles separately.
     */
    private static final int REMOVE_ENTRY = -1;
    /**
     * The last row vector given to setTableVector. It is compared by reference, so the table model
     * is reset only when ServerInfo returns a different Vector object.
     */
    private Vector preVector = null;
    
    public MigrationTaskRuntimeTableRequestHandler(weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB agent) {
	// Starts empty; rows come from ServerInfo on the get paths, or are added by a set.
	tModelComplete = new AgentTableModel();
	agentName = agent;
    }

     
    public static int[] getMigrationTaskRuntimeTableOidRep() {
	return migrationTaskRuntimeTableOidRep;
    }

    public int[] getOidRep() {
	return migrationTaskRuntimeTableOidRep;
    }
  
    /**
     * Lists the same column ids that the switch statements accept, in ascending order.
     */
    protected int[] getSubidList() {
	return new int[] { MIGRATIONTASKRUNTIMEINDEX, MIGRATIONTASKRUNTIMEOBJECTNAME, MIGRATIONTASKRUNTIMETYPE, MIGRATIONTASKRUNTIMENAME, MIGRATIONTASKRUNTIMEPARENT, MIGRATIONTASKRUNTIMEJTA, MIGRATIONTASKRUNTIMERUNNING, MIGRATIONTASKRUNTIMETERMINAL, MIGRATIONTASKRUNTIMEWAITINGFORUSER };
    }
    
    /**
     * For an exact get, the OID must hold a column and at least one instance part. For example, a
     * 10-part prefix plus column 15 plus instance 7 gives 12 parts. That yields instance {7} and
     * selects the name column. Shorter OIDs fail before the lock is taken.
     */
    protected void processGetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
	MigrationTaskRuntimeEntry entry = null ;
	int[] oid = var.getObjectID().toValue();
	utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetRequest ");
	// Listeners are told before any check, so they also see requests that later fail.
	fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), var, oid));
	
	utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
	if (oid.length < migrationTaskRuntimeTableOidRep.length + 2) {
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	int[] instance = AgentUtil.getInstance(oid, migrationTaskRuntimeTableOidRep.length+1);
	// Refresh, model swap and lookup share one lock, so another request cannot replace the table
	// between them.
	synchronized(this){
		ServerInfo serverInfo = super.setTableVectorForServer(event);
		// The field is reassigned with whatever ServerInfo returns; it may be the same Vector
		// object as before.
		serverInfo.migrationTaskRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.migrationTaskRuntimeVector, ServerInfo.migrationTaskRuntime, "MigrationTaskRuntime","weblogic.management.snmp.agent.MigrationTaskRuntimeEntry","migrationTaskRuntime");//No I18N
		if(preVector != serverInfo.migrationTaskRuntimeVector){
			this.setTableVector(serverInfo.migrationTaskRuntimeVector);
			preVector = serverInfo.migrationTaskRuntimeVector;
		}
		// Checked after the refresh, so a down server answers no-such-instance even if its rows
		// are still in the model.
		if(!serverInfo.isServerUp()){
			  utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
			  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		  
		entry = (MigrationTaskRuntimeEntry) tModelComplete.get(instance);
		// The column id is the OID part right after the table prefix.
		int req = oid[migrationTaskRuntimeTableOidRep.length];
		if (entry == null) {
		    var.setVariable(new SnmpInt(REMOVE_ENTRY));
		    utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
		    AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		// The column switch already sets the OID from the entry's stored instance. This line
		// overwrites it with the instance parsed from the request.
		processGetRequest(var, req, event, entry);
		var.setObjectID(AgentUtil.getColumnarOid(migrationTaskRuntimeTableOidRep, req, instance));
	} //end synchronized block
    }

    /**
     * If the request OID has no instance part, get-next starts from the first row; otherwise it
     * starts from the row after the given instance. The column passed on is the node's sub-id, not
     * one read from the OID.
     */
    protected void processGetNextRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
	utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetNextRequest ");
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
	MigrationTaskRuntimeEntry entry = null ;
	int[] oid = var.getObjectID().toValue();
	fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), var, oid));
	utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
	synchronized(this){
		ServerInfo serverInfo = super.setTableVectorForServer(event);
		serverInfo.migrationTaskRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.migrationTaskRuntimeVector, ServerInfo.migrationTaskRuntime, "MigrationTaskRuntime","weblogic.management.snmp.agent.MigrationTaskRuntimeEntry","migrationTaskRuntime");//No I18N
		if(preVector != serverInfo.migrationTaskRuntimeVector){
			this.setTableVector(serverInfo.migrationTaskRuntimeVector);
			preVector = serverInfo.migrationTaskRuntimeVector;
		}
		if(!serverInfo.isServerUp()){
			  utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
			  AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		String currentIndex = null;
		byte[] currentIndexSnmp = null;
		  
		// An OID no longer than prefix plus column has no instance, so the walk starts at the
		// first row.
		if (oid.length < migrationTaskRuntimeTableOidRep.length + 2) {
		    entry = (MigrationTaskRuntimeEntry) tModelComplete.getFirstEntry();
		} else {
		    int[] instance = AgentUtil.getInstance(oid, migrationTaskRuntimeTableOidRep.length+1);
		    entry = (MigrationTaskRuntimeEntry) tModelComplete.getNext(instance);
		}
		// A row whose column value is null makes the column switch throw, and the loop moves on to
		// the next row. The first row that answers ends the request. Running past the last row
		// gives no-next-object.
		while (entry != null) {
		    utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
		    try {
			processGetRequest(var, node.getSubId(), event, entry);
			return ;
		    } catch (AgentSnmpException e) {
			entry = (MigrationTaskRuntimeEntry) tModelComplete.getNextEntry(entry);
		    }
		}
		if (entry == null) {
		    utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
		    AgentUtil.throwNoNextObject();
		}
	}//end synchronized block
    }
    
    /**
     * Fills the varbind from the entry getter chosen by req. String columns become SnmpString and
     * integer columns become SnmpInt. A null value or an unknown column gives no-such-instance. On
     * success the OID is rebuilt as prefix, column and the entry's own instance. That is how
     * get-next reports the row it actually returned, not the one requested.
     */
    protected void processGetRequest(SnmpVarBind var, int req, VarBindRequestEvent event, MigrationTaskRuntimeEntry entry) throws AgentSnmpException {
	Object val = null;
	utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetRequest : req = "+req);
	switch(req) {
	case MIGRATIONTASKRUNTIMEINDEX : 
		val = entry.getMigrationTaskRuntimeIndex();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpString((String)val)); 
	break ;
			case MIGRATIONTASKRUNTIMEOBJECTNAME : 
		val = entry.getMigrationTaskRuntimeObjectName();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpString((String)val)); 
	break ;
			case MIGRATIONTASKRUNTIMETYPE : 
		val = entry.getMigrationTaskRuntimeType();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpString((String)val)); 
	break ;
			case MIGRATIONTASKRUNTIMENAME : 
		val = entry.getMigrationTaskRuntimeName();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpString((String)val)); 
	break ;
			case MIGRATIONTASKRUNTIMEPARENT : 
		val = entry.getMigrationTaskRuntimeParent();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpString((String)val)); 
	break ;
			case MIGRATIONTASKRUNTIMEJTA : 
		val = entry.getMigrationTaskRuntimeJTA();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpInt((Integer)val)); 
	break ;
			case MIGRATIONTASKRUNTIMERUNNING : 
		val = entry.getMigrationTaskRuntimeRunning();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpInt((Integer)val)); 
	break ;
			case MIGRATIONTASKRUNTIMETERMINAL : 
		val = entry.getMigrationTaskRuntimeTerminal();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpInt((Integer)val)); 
	break ;
			case MIGRATIONTASKRUNTIMEWAITINGFORUSER : 
		val = entry.getMigrationTaskRuntimeWaitingForUser();
		if (val == null) {  AgentUtil.throwNoSuchInstance(event.getVersion());  }
		var.setVariable(new SnmpInt((Integer)val)); 
	break ;
	
	default:
	    utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	var.setObjectID(AgentUtil.getColumnarOid(migrationTaskRuntimeTableOidRep, req, entry.getInstanceOID()));
    }

    /**
     * A set needs a full instance OID. An integer value of -1 is handled before the index is
     * checked. Otherwise the instance is resolved against a one-part index description, and a
     * failure is reported as a bad value. A missing row is created and added to the table before
     * the column is examined. Every known column then answers no-access, and any other column
     * answers no-such-instance.
     */
    protected void processSetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
	agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
	MigrationTaskRuntimeEntry entry = null ;
	int[] oid = var.getObjectID().toValue();
	utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest ");
	fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), var, oid));
	utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
	if (oid.length < migrationTaskRuntimeTableOidRep.length + 2) {
	    AgentUtil.throwNoSuchInstance(event.getVersion());
	}
	int[] instance = AgentUtil.getInstance(oid, migrationTaskRuntimeTableOidRep.length+1);
	entry = (MigrationTaskRuntimeEntry) tModelComplete.get(instance);
	SnmpVar val = var.getVariable();
	// This branch tests only the value's type and number, without resolving the index.
	if(val instanceof SnmpInt &&  ((Integer)val.getVarObject()).intValue() == -1) {
	    AgentUtil.throwNoAccess(event.getVersion());
	    if (entry != null) {
		remove(entry);
	    }
	    return ;
	}
	SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[] { 4 });
	if (indexVar == null) {
	    utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
	    AgentUtil.throwBadValue("Rowstatus");
	}
	// The new row gets the agent reference and the requested instance as its key before it is
	// added to the model.
	if (entry == null) {
	    entry = new MigrationTaskRuntimeEntry();
	    entry.setAgentRef(agentName);
	    entry.setInstanceOID(instance);
	    tModelComplete.addRow(entry);
	}
	// Unlike the get path, the column here comes from the node's sub-id, not from the OID.
	int req = node.getSubId();

	utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : req = "+req);
	switch(req) {
	case MIGRATIONTASKRUNTIMEINDEX : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
				case MIGRATIONTASKRUNTIMEOBJECTNAME : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
				case MIGRATIONTASKRUNTIMETYPE : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
				case MIGRATIONTASKRUNTIMENAME : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
				case MIGRATIONTASKRUNTIMEPARENT : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
				case MIGRATIONTASKRUNTIMEJTA : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
				case MIGRATIONTASKRUNTIMERUNNING : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
				case MIGRATIONTASKRUNTIMETERMINAL : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
				case MIGRATIONTASKRUNTIMEWAITINGFORUSER : 
			utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess(event.getVersion());
			break ;
		default:
		utils_2.debugPrintLow("MigrationTaskRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
		AgentUtil.throwNoSuchInstance(event.getVersion());
	}
    }

    /**
     * Any exception from the table model is discarded, so the caller cannot tell whether the row
     * was actually deleted.
     */
    private void remove(MigrationTaskRuntimeEntry entry) {
	try {
	    tModelComplete.deleteRow(entry);
	} catch (Exception e) {
	}
    }
}
