/*
 * Serves SNMP get, get-next and set requests for a read-only table of entity cache runtime
 * statistics, with one row per EntityCacheRuntimeEntry held in the inherited table model. Before
 * each get or get-next, the handler asks ServerInfo for the server named in the request and
 * refreshes that server's vector of runtime entries. It loads the vector into the table model only
 * when a different Vector object comes back, tracking the last one in preVector. The get and
 * get-next paths both end in the column-dispatching processGetRequest, which turns one entry field
 * into an SnmpString or SnmpInt. Sets are rejected for every column, and any row created while
 * handling a set is removed again. The table model and preVector are shared by all requests, so
 * each method touches them inside synchronized(this).
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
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

public final class EntityCacheRuntimeTableRequestHandler extends BaseTableRequestHandler {
	//relative oids of the table entries
	static final int ENTITYCACHERUNTIMEINDEX = 1;
	/**
	 * Column sub-ids are not contiguous: they jump by five up to 30 and then rise by one. Any code
	 * walking columns must use getSubidList rather than counting.
	 */
	static final int ENTITYCACHERUNTIMEOBJECTNAME = 5;
	static final int ENTITYCACHERUNTIMETYPE = 10;
	static final int ENTITYCACHERUNTIMENAME = 15;
	static final int ENTITYCACHERUNTIMEPARENT = 20;
	static final int ENTITYCACHERUNTIMEAVGPERCENTTRANSIENT = 25;
	static final int ENTITYCACHERUNTIMEAVGPERENTRYDISKSIZE = 30;
	static final int ENTITYCACHERUNTIMEAVGPERCENTPERSISTENT = 31;
	static final int ENTITYCACHERUNTIMEAVGPERENTRYMEMORYSIZE = 32;
	static final int ENTITYCACHERUNTIMEAVGAVGTIMEOUT = 33;
	static final int ENTITYCACHERUNTIMEMAXENTRYMEMORYSIZE = 34;
	static final int ENTITYCACHERUNTIMEMAXENTRYTIMEOUT = 35;
	static final int ENTITYCACHERUNTIMEMINENTRYMEMORYSIZE = 36;
	static final int ENTITYCACHERUNTIMEMINENTRYTIMEOUT = 37;
	static final int ENTITYCACHERUNTIMETOTALCURRENTENTRIES = 38;
	static final int ENTITYCACHERUNTIMETOTALPERSISTENTCURRENTENTRIES = 39;
	static final int ENTITYCACHERUNTIMETOTALTRANSIENTCURRENTENTRIES = 40;

	//value that marks a row for removal
	private static final int REMOVE_ENTRY = -1 ;

	// last table vector handed to the table model
	private Vector preVector = null;

	/**
	 * Each handler owns a fresh, empty AgentTableModel, which the first get or get-next request
	 * fills. agentName is used to register the request's property listener and becomes the agent
	 * reference of rows created during a set.
	 */
	public EntityCacheRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		super();
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}
	/**
	 * Returns the shared static array itself, not a copy, so a caller that writes into it changes
	 * the prefix used by every method here.
	 */
	public static int[] getEntityCacheRuntimeTableOidRep() {
		return entityCacheRuntimeTableOidRep;
	}

	//relative OIDs of the table
	private static final int[] entityCacheRuntimeTableOidRep = {1,3,6,1,4,1,140,625,174,1};

	public int[] getOidRep() {
		return entityCacheRuntimeTableOidRep;
	}

	/**
	 * Builds a new array on each call, listing the column sub-ids in ascending order, the same
	 * order as the constants above.
	 */
	protected int[] getSubidList() {
		return new int[] {
				ENTITYCACHERUNTIMEINDEX,
				ENTITYCACHERUNTIMEOBJECTNAME,
				ENTITYCACHERUNTIMETYPE,
				ENTITYCACHERUNTIMENAME,
				ENTITYCACHERUNTIMEPARENT,
				ENTITYCACHERUNTIMEAVGPERCENTTRANSIENT,
				ENTITYCACHERUNTIMEAVGPERENTRYDISKSIZE,
				ENTITYCACHERUNTIMEAVGPERCENTPERSISTENT,
				ENTITYCACHERUNTIMEAVGPERENTRYMEMORYSIZE,
				ENTITYCACHERUNTIMEAVGAVGTIMEOUT,
				ENTITYCACHERUNTIMEMAXENTRYMEMORYSIZE,
				ENTITYCACHERUNTIMEMAXENTRYTIMEOUT,
				ENTITYCACHERUNTIMEMINENTRYMEMORYSIZE,
				ENTITYCACHERUNTIMEMINENTRYTIMEOUT,
				ENTITYCACHERUNTIMETOTALCURRENTENTRIES,
				ENTITYCACHERUNTIMETOTALPERSISTENTCURRENTENTRIES,
				ENTITYCACHERUNTIMETOTALTRANSIENTCURRENTENTRIES
		};
	}

        /**
         * Answers a get-next for one column. It refreshes the table, finds the row after the
         * requested instance (or the first row if none is given), and walks forward until a row
         * has a non-null value in that column. It ends with NoNextObject when the table runs out.
         */
        protected void processGetNextRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent vbrequest) throws AgentSnmpException {
        utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(vbrequest.getPropertyRegistrationListener());
        int[] oid = varBind.getObjectID().toValue();
        fireChangeEvent(createChangeEvent(SnmpAPI.GETNEXT_REQ_MSG, node.getSubId(), varBind, oid));
	utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
	EntityCacheRuntimeEntry entry;
	// The refresh, the preVector comparison and the table-model walk must not interleave with
	// another request, or one request could read a model that another is reloading.
	synchronized(this) {
		// refresh the table for the server addressed by the request
		ServerInfo si = this.setTableVectorForServer(vbrequest);
		
	// The current vector is passed in and the result is stored back, so ServerInfo may either
	// reuse the same Vector object or return a new one.
	si.entityCacheRuntimeVector = si.getRuntimeMBeansVector(si.entityCacheRuntimeVector, ServerInfo.entityCacheRuntime, "EntityCacheRuntime", 
		"weblogic.management.snmp.agent.EntityCacheRuntimeEntry", "entityCacheRuntime");

		// Comparing references rather than contents means the table model is rebuilt only when
		// ServerInfo hands back a different Vector object, not on every request.
		if (this.preVector != si.entityCacheRuntimeVector) {
			this.setTableVector(si.entityCacheRuntimeVector);
			this.preVector = si.entityCacheRuntimeVector ;
		}

		// The refresh runs before this check, so the table model may already hold the down
		// server's vector when NoSuchInstance is raised.
		if(!si.isServerUp()){
			utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
			AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
		}

		entry = null;
		// The table prefix has 10 sub-ids, the column sits at position 10 and the instance starts
		// at 11. An OID of 11 or fewer sub-ids, such as the prefix plus column 15, carries no
		// instance, so the walk starts at the first row. A 12-sub-id OID continues after its
		// instance.
		if (oid.length < entityCacheRuntimeTableOidRep.length + 2) {
			entry = (EntityCacheRuntimeEntry) tModelComplete.getFirstEntry();
		}
		else{ 
		// The column is taken from node.getSubId(), not from the OID, so the walk stays in the
		// column this node serves.
		entry = (EntityCacheRuntimeEntry) tModelComplete.getNext(AgentUtil.getInstance(oid, entityCacheRuntimeTableOidRep.length+1));
		}
	// skip entries whose requested column has no value
	while( true ) {
		if(entry!=null) {
			utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				// For a null value in this column, processGetRequest raises AgentSnmpException.
				// The catch below then moves to the next row, so the loop skips holes in the
				// column instead of failing.
				processGetRequest(varBind, node.getSubId(), vbrequest, entry);
				// Leaves both the loop and the synchronized block once a value and its OID are set
				// in the binding.
				return;
			}catch( AgentSnmpException e) {
				entry = (EntityCacheRuntimeEntry) tModelComplete.getNextEntry(entry);
			}
		} else {
			break;
		}
	} // end while

	// The loop only exits through break with entry null, so this always runs after the last row.
	// It reports that the column has no further instance.
	if(entry== null) {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
		AgentUtil.throwNoNextObject();
	}
	}	// end synchronized
	}
	/**
	 * Maps one column sub-id to the matching getter of the entry. The five text columns become
	 * SnmpString and the twelve numeric ones become SnmpInt; a null value or an unknown column
	 * ends in NoSuchInstance. On success it also rewrites the binding's OID from the table prefix,
	 * the column and the entry's own instance OID.
	 */
	protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent vbrequest, EntityCacheRuntimeEntry entry) throws AgentSnmpException {
	utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetRequest : req = "+req);
	switch(req) {
		case ENTITYCACHERUNTIMEINDEX : {
			String val = entry.getEntityCacheRuntimeIndex();
			// The null check comes before the SnmpString is built, so a missing value is reported
			// as NoSuchInstance. The get-next loop depends on that exception to skip the row.
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpString(val));
		}
		break;
		case ENTITYCACHERUNTIMEOBJECTNAME : {
			String val = entry.getEntityCacheRuntimeObjectName();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpString(val));
		}
		break;
		case ENTITYCACHERUNTIMETYPE : {
			String val = entry.getEntityCacheRuntimeType();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpString(val));
		}
		break;
		case ENTITYCACHERUNTIMENAME : {
			String val = entry.getEntityCacheRuntimeName();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpString(val));
		}
		break;
		case ENTITYCACHERUNTIMEPARENT : {
			String val = entry.getEntityCacheRuntimeParent();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpString(val));
		}
		break;
		case ENTITYCACHERUNTIMEAVGPERCENTTRANSIENT : {
			// From here on the getters return Integer, which is unboxed into SnmpInt after the
			// null check.
			Integer val = entry.getEntityCacheRuntimeAvgPercentTransient();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMEAVGPERENTRYDISKSIZE : {
			Integer val = entry.getEntityCacheRuntimeAvgPerEntryDiskSize();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMEAVGPERCENTPERSISTENT : {
			Integer val = entry.getEntityCacheRuntimeAvgPercentPersistent();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMEAVGPERENTRYMEMORYSIZE : {
			Integer val = entry.getEntityCacheRuntimeAvgPerEntryMemorySize();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMEAVGAVGTIMEOUT : {
			Integer val = entry.getEntityCacheRuntimeAvgAvgTimeout();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMEMAXENTRYMEMORYSIZE : {
			Integer val = entry.getEntityCacheRuntimeMaxEntryMemorySize();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMEMAXENTRYTIMEOUT : {
			Integer val = entry.getEntityCacheRuntimeMaxEntryTimeout();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMEMINENTRYMEMORYSIZE : {
			Integer val = entry.getEntityCacheRuntimeMinEntryMemorySize();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMEMINENTRYTIMEOUT : {
			Integer val = entry.getEntityCacheRuntimeMinEntryTimeout();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMETOTALCURRENTENTRIES : {
			Integer val = entry.getEntityCacheRuntimeTotalCurrentEntries();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMETOTALPERSISTENTCURRENTENTRIES : {
			Integer val = entry.getEntityCacheRuntimeTotalPersistentCurrentEntries();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		case ENTITYCACHERUNTIMETOTALTRANSIENTCURRENTENTRIES : {
			Integer val = entry.getEntityCacheRuntimeTotalTransientCurrentEntries();
			if(val == null) AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	        	varBind.setVariable(new SnmpInt(val));
		}
		break;
		// A sub-id that is not one of the seventeen columns is reported as a missing instance
		// rather than a bad request.
		default :
			utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
		}
	   // The OID is built from the entry's instance, so on a get-next the reply names the row that
	   // was actually found, not the one requested.
	   varBind.setObjectID(AgentUtil.getColumnarOid(entityCacheRuntimeTableOidRep, req, entry.getInstanceOID()));
	}
    /**
     * Answers an exact get. It refreshes the table the same way get-next does, checks that the
     * server is up, and requires a full OID with column and instance. It looks up the row by
     * instance and delegates the value lookup to the column dispatcher.
     */
    protected void processGetRequest(SnmpVarBind varBind, AgentNode node,VarBindRequestEvent vbrequest ) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(vbrequest.getPropertyRegistrationListener());
        int[] oid = varBind.getObjectID().toValue();
	utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetRequest ");
	fireChangeEvent(createChangeEvent(SnmpAPI.GET_REQ_MSG, node.getSubId(), varBind, oid));
               utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));

	synchronized(this) {	

		// refresh the table for the server addressed by the request
	ServerInfo si = this.setTableVectorForServer(vbrequest);
	si.entityCacheRuntimeVector = si.getRuntimeMBeansVector(si.entityCacheRuntimeVector, ServerInfo.entityCacheRuntime, "EntityCacheRuntime", 
	"weblogic.management.snmp.agent.EntityCacheRuntimeEntry", "entityCacheRuntime");

		if (this.preVector != si.entityCacheRuntimeVector) {
			this.setTableVector(si.entityCacheRuntimeVector);
			this.preVector = si.entityCacheRuntimeVector ;
		}

	if(!si.isServerUp()){
	utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
	AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
	}

        // Fewer than 12 sub-ids means there is no instance part, so an exact get has no row to
        // name.
        if (oid.length < entityCacheRuntimeTableOidRep.length+2) {
        AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
        }
        EntityCacheRuntimeEntry entry=null;
        int[] instance = AgentUtil.getInstance(oid,entityCacheRuntimeTableOidRep.length+1);
        entry = (EntityCacheRuntimeEntry) tModelComplete.get(instance);
        // Here the column comes from the OID itself, at the position right after the prefix. For
        // the prefix followed by 25 and an instance, num is 25, which selects AvgPercentTransient.
        int num = oid[entityCacheRuntimeTableOidRep.length];
        if (entry==null) {
       		// The binding is given the value -1 before NoSuchInstance is raised for a row that is
       		// not in the table.
       		varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
        	AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
        }
        	processGetRequest(varBind,num,vbrequest,entry);
	   // The OID is set again from the requested instance, after the dispatcher already set it
	   // from the entry's instance.
	   varBind.setObjectID(AgentUtil.getColumnarOid(entityCacheRuntimeTableOidRep, num, instance));
	} // end of synchronized 
	}
	/**
	 * Handles a set on any column. Every known column refuses with NoAccess and an unknown one
	 * with NoSuchInstance. Unlike the get paths, it does not refresh the table vector, so it works
	 * on whatever rows the last get or get-next loaded.
	 */
	protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent vbrequest) throws AgentSnmpException {

        agentName.setPropertyRegistrationListener(vbrequest.getPropertyRegistrationListener());
	int[] oid = varBind.getObjectID().toValue();
	utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest ");
	fireChangeEvent(createChangeEvent(SnmpAPI.SET_REQ_MSG, node.getSubId(), varBind, oid));
	utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

        // This length check runs outside the lock, before any table access, using the same 12
        // sub-id minimum as the get path.
        if (oid.length < entityCacheRuntimeTableOidRep.length+2) {
	AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
        }
	EntityCacheRuntimeEntry entry = null;
	int[] instance = AgentUtil.getInstance(oid,entityCacheRuntimeTableOidRep.length+1);
	synchronized(this) {
	entry = (EntityCacheRuntimeEntry)tModelComplete.get(instance);
	SnmpVar var = varBind.getVariable();
	// every column is read-only, so a value of -1 is refused like any other set
	if(var instanceof SnmpInt && ((Integer)var.getVarObject()).intValue() == -1) {
		AgentUtil.throwNoAccess(vbrequest.getVersion());
		if(entry!=null) {
			remove(entry);
		}
		return;
	}
        // A one-element status array is passed with the instance to resolveIndex. A null result is
        // treated as an invalid index below.
        byte[] stat = new byte[1];
	stat[0]=4;
	Object indexVar = null;
        indexVar = AgentUtil.resolveIndex(instance, stat);
	// An index that cannot be resolved is reported as a bad value, before any row is created.
	if(indexVar==null){
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
		AgentUtil.throwBadValue("Rowstatus");
	}
	boolean newEntry = false;
	// A missing row is created and added to the table before the column check. newEntry records
	// this so the catch below can take the row out again.
	if(entry == null)  {
        	entry = new EntityCacheRuntimeEntry();
			entry.setAgentRef(agentName);
        		entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
			newEntry = true;
	}

        int num = node.getSubId();
	utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : req = "+num);
	try {
        // The column comes from node.getSubId() here, as in get-next, rather than from the OID as
        // in get.
        switch(num) {
	case ENTITYCACHERUNTIMEINDEX : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEOBJECTNAME : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMETYPE : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMENAME : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEPARENT : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEAVGPERCENTTRANSIENT : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEAVGPERENTRYDISKSIZE : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEAVGPERCENTPERSISTENT : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEAVGPERENTRYMEMORYSIZE : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEAVGAVGTIMEOUT : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEMAXENTRYMEMORYSIZE : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEMAXENTRYTIMEOUT : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEMINENTRYMEMORYSIZE : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMEMINENTRYTIMEOUT : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMETOTALCURRENTENTRIES : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMETOTALPERSISTENTCURRENTENTRIES : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
	case ENTITYCACHERUNTIMETOTALTRANSIENTCURRENTENTRIES : {
		utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
		AgentUtil.throwNoAccess(vbrequest.getVersion());
	}
	break;
		// Sub-ids outside the column list fall through to NoSuchInstance, which the catch below
		// also handles.
		default : {
				utils_2.debugPrintLow("EntityCacheRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(vbrequest.getVersion());
			}
		}
	} catch(AgentSnmpException e) {
		// Only a row created by this same request is deleted, so a rejected set leaves existing
		// rows in place. The exception is rethrown so the requester still sees the error.
		if(newEntry) {
			remove(entry);
		}
		throw e;
	}
	} // end of synchronized
	}
	/**
	 * Deletes a row from the table model. Any exception from deleteRow is caught and dropped, so
	 * callers in the catch path and the -1 path never see a second error.
	 */
	private void remove(EntityCacheRuntimeEntry entry) {
		try {
			tModelComplete.deleteRow(entry);
		} catch (Exception ae){
		}
	}
}
