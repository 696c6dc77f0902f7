/*
 * Answers SNMP GET, GETNEXT and SET requests for one table whose rows are entity cache cumulative
 * runtime entries held in an AgentTableModel. Before reading, both GET paths lock the handler, ask
 * the ServerInfo for this event for a current Vector of rows, and pass it to setTableVector only
 * when it is a different Vector object from the one seen last. A requested OID is split into the
 * table's base, a column sub id and an instance. GETNEXT walks rows until one can answer the
 * column, while SET rejects every known column with a no-access error and drops any row it created
 * for the attempt.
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
 * Row state lives in tModelComplete and the agent reference in agentName, both inherited and set
 * in the constructor; after construction every access to tModelComplete happens inside a
 * synchronized(this) block of this handler.
 */
public final class EntityCacheCumulativeRuntimeTableRequestHandler
	extends BaseTableRequestHandler
{


    /** Accessing sub id for the Index */
	static final int ENTITYCACHECUMULATIVERUNTIMEINDEX = 1;
    /** Accessing sub id for the ObjectName */
	static final int ENTITYCACHECUMULATIVERUNTIMEOBJECTNAME = 5;
    /** Accessing sub id for the Type */
	static final int ENTITYCACHECUMULATIVERUNTIMETYPE = 10;
    /** Accessing sub id for the Name */
	static final int ENTITYCACHECUMULATIVERUNTIMENAME = 15;
    /** Accessing sub id for the Parent */
	static final int ENTITYCACHECUMULATIVERUNTIMEPARENT = 20;
    /** Accessing sub id for the AvgEntrySizeDiskPurged */
	static final int ENTITYCACHECUMULATIVERUNTIMEAVGENTRYSIZEDISKPURGED = 25;
    /** Accessing sub id for the AvgEntrySizeMemoryPurged */
	static final int ENTITYCACHECUMULATIVERUNTIMEAVGENTRYSIZEMEMORYPURGED = 26;
    /** Accessing sub id for the DiskPurgesPerHour */
	static final int ENTITYCACHECUMULATIVERUNTIMEDISKPURGESPERHOUR = 27;
    /** Accessing sub id for the MostRecentDiskPurge */
	static final int ENTITYCACHECUMULATIVERUNTIMEMOSTRECENTDISKPURGE = 28;
    /** Accessing sub id for the MostRecentMemoryPurge */
	static final int ENTITYCACHECUMULATIVERUNTIMEMOSTRECENTMEMORYPURGE = 29;
    /** Accessing sub id for the PercentRejected */
	static final int ENTITYCACHECUMULATIVERUNTIMEPERCENTREJECTED = 30;
    /** Accessing sub id for the TotalItemsDiskPurged */
	static final int ENTITYCACHECUMULATIVERUNTIMETOTALITEMSDISKPURGED = 31;
    /** Accessing sub id for the TotalItemsMemoryPurged */
	static final int ENTITYCACHECUMULATIVERUNTIMETOTALITEMSMEMORYPURGED = 32;
    /** Accessing sub id for the TotalNumberDiskPurges */
	static final int ENTITYCACHECUMULATIVERUNTIMETOTALNUMBERDISKPURGES = 33;
    /** Accessing sub id for the TotalNumberMemoryPurges */
	static final int ENTITYCACHECUMULATIVERUNTIMETOTALNUMBERMEMORYPURGES = 34;
    /** Accessing sub id for the TotalNumberOfRejections */
	static final int ENTITYCACHECUMULATIVERUNTIMETOTALNUMBEROFREJECTIONS = 35;
    /** Accessing sub id for the TotalNumberOfRenewals */
	static final int ENTITYCACHECUMULATIVERUNTIMETOTALNUMBEROFRENEWALS = 36;
    /** Accessing sub id for the TotalSizeOfRejections */
	static final int ENTITYCACHECUMULATIVERUNTIMETOTALSIZEOFREJECTIONS = 37;



	// oid for childrens of this table
	private static final int[] entityCacheCumulativeRuntimeTableOidRep =
	  	{1,3,6,1,4,1,140,625,172,1};


	/**
	 * Sentinel -1 with two uses here: a GET for a missing row stores it in the varbind just before
	 * failing, and a SET whose value is an SnmpInt of -1 is handled as a remove request rather
	 * than as a column write.
	 */
	private static final int REMOVE_ENTRY = -1;

	/**
	 * Last Vector passed to setTableVector, compared by reference: a new Vector object from
	 * ServerInfo reinstalls the table, while the same object, even with changed contents, causes
	 * no new setTableVector call. Starting as null means the first non-null Vector returned is
	 * always installed.
	 */
	private Vector preVector = null;



    /** constructor <br>
     * @param agentName BEA_WEBLOGIC_MIB
     */
	public EntityCacheCumulativeRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{

		// Each handler owns its own empty table model; rows arrive later through setTableVector or
		// through processSetRequest adding one.
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}


    /**
     * gets the oid representation<br>
     * @return int[entityCacheCumulativeRuntimeTableOidRep] oid
     */
    public static int[] getEntityCacheCumulativeRuntimeTableOidRep() {

	  // Returns the shared static array itself, so a caller that writes into it changes the base
	  // OID that every method here uses.
	  return entityCacheCumulativeRuntimeTableOidRep;
	}

    /**
     * gets the oid representation<br>
     * @return int[entityCacheCumulativeRuntimeTableOidRep] oid
     */
    public int[] getOidRep() {

	  // Same array as the static getter, reachable through an instance, so code holding only a
	  // handler can read the table's base OID.
	  return entityCacheCumulativeRuntimeTableOidRep;
	}

    /** protected int[] getSubidList <br>
     * @return int[]
     */
    protected int[] getSubidList() {
	  // Column sub ids in ascending order, 1, 5, 10, 15, 20 and then 25 through 37; a fresh array
	  // is built on every call, so a caller may keep or change it without affecting later calls.
	  int subIds[] = {
		  	   ENTITYCACHECUMULATIVERUNTIMEINDEX ,
		  	   ENTITYCACHECUMULATIVERUNTIMEOBJECTNAME ,
		  	   ENTITYCACHECUMULATIVERUNTIMETYPE ,
		  	   ENTITYCACHECUMULATIVERUNTIMENAME ,
		  	   ENTITYCACHECUMULATIVERUNTIMEPARENT ,
		  	   ENTITYCACHECUMULATIVERUNTIMEAVGENTRYSIZEDISKPURGED ,
		  	   ENTITYCACHECUMULATIVERUNTIMEAVGENTRYSIZEMEMORYPURGED ,
		  	   ENTITYCACHECUMULATIVERUNTIMEDISKPURGESPERHOUR ,
		  	   ENTITYCACHECUMULATIVERUNTIMEMOSTRECENTDISKPURGE ,
		  	   ENTITYCACHECUMULATIVERUNTIMEMOSTRECENTMEMORYPURGE ,
		  	   ENTITYCACHECUMULATIVERUNTIMEPERCENTREJECTED ,
		  	   ENTITYCACHECUMULATIVERUNTIMETOTALITEMSDISKPURGED ,
		  	   ENTITYCACHECUMULATIVERUNTIMETOTALITEMSMEMORYPURGED ,
		  	   ENTITYCACHECUMULATIVERUNTIMETOTALNUMBERDISKPURGES ,
		  	   ENTITYCACHECUMULATIVERUNTIMETOTALNUMBERMEMORYPURGES ,
		  	   ENTITYCACHECUMULATIVERUNTIMETOTALNUMBEROFREJECTIONS ,
		  	   ENTITYCACHECUMULATIVERUNTIMETOTALNUMBEROFRENEWALS ,
		  	   ENTITYCACHECUMULATIVERUNTIMETOTALSIZEOFREJECTIONS
			};

	 return subIds;
    }



    /** processGetNextRequest <br>
     * @param reqVarBind SnmpVarBind
     * @param node AgentNode
     * @param event VarBindRequestEvent
     * @throws AgentSnmpException
     */
    protected void processGetNextRequest(SnmpVarBind reqVarBind,
        				AgentNode node, VarBindRequestEvent event )
	throws AgentSnmpException
    {
	  utils_2.debugPrintLow("EntityCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest ");

	  // Hands this event's property registration listener to the shared agent object first, before
	  // the change event fires or any row is read.
	  agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

	  EntityCacheCumulativeRuntimeEntry entry = null;
	  // Full requested OID as ints; its length decides below whether it carries an instance part
	  // at all.
	  int[] inOID_ref = reqVarBind.getObjectID().toValue();

	  // -95 is the GETNEXT request PDU type
	  fireChangeEvent(createChangeEvent((byte) -95,
		  						node.getSubId(), reqVarBind, inOID_ref));
    utils_2.debugPrintLow(
        "EntityCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest : oid = "+ utils_2.intArrayToString(inOID_ref));
	  // The lock covers the vector refresh, the server check and the row walk, so another request
	  // cannot install a different table vector while this one is iterating rows.
	  synchronized(this)
	  {

	  // Gets from the base class the ServerInfo for this event; that object supplies both the row
	  // vector and the up or down state checked below.
	  ServerInfo server = super.setTableVectorForServer(event);
	
	// Refreshes the server's row vector, passing the current one in and storing the result back on
	// the server object so the next request passes that result in again; the class name string
	// names the row type the casts below expect.
	server.entityCacheCumulativeRuntimeVector = server.getRuntimeMBeansVector(
	  server.entityCacheCumulativeRuntimeVector,ServerInfo.entityCacheCumulativeRuntime,
	  "EntityCacheCumulativeRuntime",
	  "weblogic.management.snmp.agent.EntityCacheCumulativeRuntimeEntry",
	  "entityCacheCumulativeRuntime");
	
	// Reference comparison, not equals: the table model is handed a vector only when the refresh
	// returned a different Vector object, so repeated requests against the same vector skip
	// setTableVector.
	if(preVector != server.entityCacheCumulativeRuntimeVector)
	{
		setTableVector(server.entityCacheCumulativeRuntimeVector);
		preVector = server.entityCacheCumulativeRuntimeVector;
	}
	
	    // Checked after the refresh, so the vector is already stored even when the request then
	    // fails with no such instance because the server is reported down.
	    if(!server.isServerUp()) {
            utils_2.debugPrintLow(
                "EntityCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
            AgentUtil.throwNoSuchInstance(event.getVersion());
	    }

		int[] instance_ref = null;

		// With the ten-int base, an OID shorter than 12 ints holds at most the base and a column
		// sub id, such as the base followed by 28, so the walk starts at the first row; 12 or more
		// ints mean an instance follows.
		if (inOID_ref.length < entityCacheCumulativeRuntimeTableOidRep.length + 2 ) {

          entry = (EntityCacheCumulativeRuntimeEntry)tModelComplete.getFirstEntry();
            } else {

          // Instance taken from offset base length + 1, the position just after the column sub id;
          // for the base followed by 28, 7, 3 it begins at the 7.
          instance_ref = AgentUtil.getInstance(inOID_ref,entityCacheCumulativeRuntimeTableOidRep.length+1);

          // Asks the table model for the row after this instance, as a GETNEXT requires, rather
          // than for the row the instance names.
          entry = (EntityCacheCumulativeRuntimeEntry)tModelComplete.getNext(instance_ref);
	}

		// skip entries that cannot answer the requested column
		while(entry != null)
		{
            utils_2.debugPrintLow(
                "EntityCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
            try
			{
				// The column comes from the node's sub id rather than from the OID, so the walk
				// stays in one column; a successful read also rewrites the varbind OID to this
				// row, which tells the requester which row answered.
				processGetRequest(reqVarBind,node.getSubId(),event,entry);
				break;
			}
            	catch(AgentSnmpException ex)
			{
				// A row whose value for this column is null, or a column the switch does not know,
				// raises AgentSnmpException; the loop swallows it and tries the next row instead
				// of failing the whole GETNEXT.
				entry = (EntityCacheCumulativeRuntimeEntry)tModelComplete.getNextEntry(entry);
			}

         					}

            // Reached when the table is empty or every remaining row failed the column read;
            // failed reads throw before setVariable, so no skipped row has written a value into
            // the varbind.
            if(entry == null) {
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                AgentUtil.throwNoNextObject();
		}
	  }
	}


    /** processGetRequest <br>
     * @param reqVarBind SnmpVarBind
     * @param req int
     * @param event VarBindRequestEvent
     * @param entry EntityCacheCumulativeRuntimeEntry
     * @throws AgentSnmpException
     */
    protected void processGetRequest(SnmpVarBind reqVarBind, int req
            ,VarBindRequestEvent event ,EntityCacheCumulativeRuntimeEntry entry)
					throws AgentSnmpException
    {

	 String stringValue=null;
	 Integer intValue=null;

            utils_2.debugPrintLow(
        "EntityCacheCumulativeRuntimeTableRequestHandler : processGetRequest : req = "+req );
	  // Each case reads one getter of the entry, treats null as no such instance and wraps strings
	  // in SnmpString and integers in SnmpInt; the throw comes before setVariable, so a missing
	  // value leaves the varbind unchanged.
	  switch(req)
	  {

		case ENTITYCACHECUMULATIVERUNTIMEINDEX:

            stringValue =
        		entry.getEntityCacheCumulativeRuntimeIndex();
            if (stringValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpString(stringValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMEOBJECTNAME:

            stringValue =
        		entry.getEntityCacheCumulativeRuntimeObjectName();
            if (stringValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpString(stringValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMETYPE:

            stringValue =
        		entry.getEntityCacheCumulativeRuntimeType();
            if (stringValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpString(stringValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMENAME:

            stringValue =
        		entry.getEntityCacheCumulativeRuntimeName();
            if (stringValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpString(stringValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMEPARENT:

            stringValue =
        		entry.getEntityCacheCumulativeRuntimeParent();
            if (stringValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpString(stringValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMEAVGENTRYSIZEDISKPURGED:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeAvgEntrySizeDiskPurged();
            // Any non-null Integer, including 0 or a negative number, is returned as is; only null
            // counts as missing.
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMEAVGENTRYSIZEMEMORYPURGED:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeAvgEntrySizeMemoryPurged();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMEDISKPURGESPERHOUR:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeDiskPurgesPerHour();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMEMOSTRECENTDISKPURGE:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeMostRecentDiskPurge();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMEMOSTRECENTMEMORYPURGE:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeMostRecentMemoryPurge();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMEPERCENTREJECTED:

            intValue =
        		entry.getEntityCacheCumulativeRuntimePercentRejected();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMETOTALITEMSDISKPURGED:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeTotalItemsDiskPurged();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMETOTALITEMSMEMORYPURGED:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeTotalItemsMemoryPurged();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMETOTALNUMBERDISKPURGES:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeTotalNumberDiskPurges();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMETOTALNUMBERMEMORYPURGES:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeTotalNumberMemoryPurges();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMETOTALNUMBEROFREJECTIONS:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeTotalNumberOfRejections();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMETOTALNUMBEROFRENEWALS:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeTotalNumberOfRenewals();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		case ENTITYCACHECUMULATIVERUNTIMETOTALSIZEOFREJECTIONS:

            intValue =
        		entry.getEntityCacheCumulativeRuntimeTotalSizeOfRejections();
            if (intValue == null) {
        	  AgentUtil.throwNoSuchInstance(event.getVersion());
        	}
		  reqVarBind.setVariable(new SnmpInt(intValue));
		  break;
		// Sub ids between the listed ones, such as 2 or 21, land here and fail exactly like a
		// missing value, which GETNEXT treats as a reason to skip the row.
		default:
            utils_2.debugPrintLow(
                "EntityCacheCumulativeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
            AgentUtil.throwNoSuchInstance(event.getVersion());
		  break;

	  }

	  // Runs only after a value was set; the response OID becomes base + req + this entry's
	  // instance OID, for example the base followed by 28 and the row's instance, so a GETNEXT
	  // answer names the row that produced it.
	  reqVarBind.setObjectID(AgentUtil.getColumnarOid(entityCacheCumulativeRuntimeTableOidRep,
								  req,entry.getInstanceOID()));
    }


    /** processGetRequest <br>
     * @param reqVarBind SnmpVarBind
     * @param node AgentNode
     * @param event VarBindRequestEvent
     * @throws AgentSnmpException
     */
    protected void processGetRequest(SnmpVarBind reqVarBind, AgentNode node,
                    VarBindRequestEvent event) throws AgentSnmpException
    {
	  agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

	  EntityCacheCumulativeRuntimeEntry entry = null;
	  int[] inOID_ref = reqVarBind.getObjectID().toValue();
      utils_2.debugPrintLow(
          "EntityCacheCumulativeRuntimeTableRequestHandler : processGetRequest ");

	  // -96 is the GET request PDU type
	  fireChangeEvent(createChangeEvent((byte) -96,
		  						node.getSubId(), reqVarBind, inOID_ref));
      utils_2.debugPrintLow(
          "EntityCacheCumulativeRuntimeTableRequestHandler : processGetRequest : oid = "+ utils_2.intArrayToString(inOID_ref));
	  synchronized(this)
	  {

	  ServerInfo server = super.setTableVectorForServer(event);
	
	server.entityCacheCumulativeRuntimeVector = server.getRuntimeMBeansVector(
	  server.entityCacheCumulativeRuntimeVector,ServerInfo.entityCacheCumulativeRuntime,
	  "EntityCacheCumulativeRuntime",
	  "weblogic.management.snmp.agent.EntityCacheCumulativeRuntimeEntry",
	  "entityCacheCumulativeRuntime");
	
	if(preVector != server.entityCacheCumulativeRuntimeVector)
	{
		setTableVector(server.entityCacheCumulativeRuntimeVector);
		preVector = server.entityCacheCumulativeRuntimeVector;
	}
	
	    if(!server.isServerUp()) {
            utils_2.debugPrintLow(
                "EntityCacheCumulativeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
            AgentUtil.throwNoSuchInstance(event.getVersion());
	    }

		int[] instance_ref = null;

	// GET needs the full base, column and instance form; with the ten-int base, an OID of 11 ints
	// such as the base plus 5 names only a column and is rejected.
	if (inOID_ref.length >= entityCacheCumulativeRuntimeTableOidRep.length + 2 ) {

            instance_ref = AgentUtil.getInstance(inOID_ref,entityCacheCumulativeRuntimeTableOidRep.length+1);
        } else {
            AgentUtil.throwNoSuchInstance(event.getVersion());
		}

		// Exact lookup by instance; unlike GETNEXT there is no move to a neighbouring row when
		// this one is absent.
		entry = (EntityCacheCumulativeRuntimeEntry)tModelComplete.get(instance_ref);

          // The column is the int right after the base, read from the OID itself rather than from
          // the node as GETNEXT does; for the base followed by 15 and an instance, req is 15, the
          // Name column.
          int req = inOID_ref[entityCacheCumulativeRuntimeTableOidRep.length];
		// On a missing row the varbind value is set to the -1 sentinel before the no-such-instance
		// error is raised.
		if (entry==null) {
		  reqVarBind.setVariable(new SnmpInt(REMOVE_ENTRY));
          utils_2.debugPrintLow(
              "EntityCacheCumulativeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            	AgentUtil.throwNoSuchInstance(event.getVersion());
		} else {
				processGetRequest(reqVarBind, req, event, entry);
			}

	  // Repeats the OID rewrite using the instance from the request; it is reached only when the
	  // inner call returned without throwing.
	  reqVarBind.setObjectID(AgentUtil.getColumnarOid(entityCacheCumulativeRuntimeTableOidRep,
								  req,instance_ref));
	  }
    }



    /** processSetRequest <br>
     * @param reqVarBind SnmpVarBind
     * @param node AgentNode
     * @param event VarBindRequestEvent
     * @throws AgentSnmpException
     */
    protected void processSetRequest(SnmpVarBind reqVarBind, AgentNode node,
                              VarBindRequestEvent event) throws AgentSnmpException
    {

	  agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

	  EntityCacheCumulativeRuntimeEntry entry = null;
	  int[] inOID_ref = reqVarBind.getObjectID().toValue();
      utils_2.debugPrintLow(
          "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest ");

	  // -93 is the SET request PDU type
	  fireChangeEvent(createChangeEvent((byte) -93,
		  						node.getSubId(), reqVarBind, inOID_ref));
      utils_2.debugPrintLow(
          "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : oid = "+ utils_2.intArrayToString(inOID_ref));

	  // The empty branch lets a long enough OID fall through; a shorter one fails with no such
	  // instance before any lock or lookup, though the change event above has already fired.
	  if (inOID_ref.length >= entityCacheCumulativeRuntimeTableOidRep.length + 2 ) {
            }
            else {
              AgentUtil.throwNoSuchInstance(event.getVersion());
            }

	  // Computed outside the lock since it depends only on the request OID.
	  int[] instance_ref =
	      AgentUtil.getInstance(inOID_ref,entityCacheCumulativeRuntimeTableOidRep.length+1);

	  // Lookup, possible row insertion and possible row removal all happen under the same lock the
	  // read paths use.
	  synchronized(this)
	  {
	  entry = (EntityCacheCumulativeRuntimeEntry)tModelComplete.get(instance_ref);

	  SnmpVar va_ref = reqVarBind.getVariable();
	  // A SnmpInt of -1 is taken as a remove request: on an existing row it fails with no access,
	  // and on a missing row it returns without error and without adding anything; the cast
	  // expects an SnmpInt to carry an Integer as its var object.
	  if ((va_ref instanceof SnmpInt) && (((Integer)va_ref.getVarObject()).intValue() == REMOVE_ENTRY) ) {
			if (entry!=null) {
				utils_2.debugPrintLow(
				    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(event.getVersion());
			}
		return;
		}


    // the index is a single octet string
    byte[] indexFormat = {4};
    // Checks the instance against the index format before any row is created, so a malformed
    // instance fails with a bad-value error and leaves the table unchanged.
    SnmpVar[] indexVar = AgentUtil.resolveIndex(instance_ref,indexFormat);
    if (indexVar==null) {
      utils_2.debugPrintLow(
          "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
      AgentUtil.throwBadValue("Rowstatus");
    }

		  // Records whether the row below is created by this call, so the error path removes only
		  // a row this SET added and never an existing one.
		  boolean newEntry = (entry == null);
		  if(entry == null)
		  {
			  entry = new EntityCacheCumulativeRuntimeEntry();
			  entry.setAgentRef(agentName);
			  entry.setInstanceOID(instance_ref);
			  // The new row is keyed by the requested instance, tied to the agent and added before
			  // the column is examined.
			  tModelComplete.addRow(entry);
		  }



          // Column comes from the node's sub id, as in GETNEXT.
          int req = node.getSubId();
            utils_2.debugPrintLow(
                "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : req = "+req);
		try {
		// All 18 known columns are read-only here and throw no access; any other sub id throws no
		// such instance, so every path through this switch ends in the catch below.
		switch(req)
		{

		  	case ENTITYCACHECUMULATIVERUNTIMEINDEX:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMEOBJECTNAME:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMETYPE:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMENAME:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMEPARENT:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMEAVGENTRYSIZEDISKPURGED:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMEAVGENTRYSIZEMEMORYPURGED:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMEDISKPURGESPERHOUR:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMEMOSTRECENTDISKPURGE:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMEMOSTRECENTMEMORYPURGE:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMEPERCENTREJECTED:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMETOTALITEMSDISKPURGED:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMETOTALITEMSMEMORYPURGED:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMETOTALNUMBERDISKPURGES:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMETOTALNUMBERMEMORYPURGES:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMETOTALNUMBEROFREJECTIONS:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMETOTALNUMBEROFRENEWALS:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  	case ENTITYCACHECUMULATIVERUNTIMETOTALSIZEOFREJECTIONS:
                utils_2.debugPrintLow(
                    "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
		 	 	break;
		  default:
          utils_2.debugPrintLow(
              "EntityCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
          AgentUtil.throwNoSuchInstance(event.getVersion());
				break;


		}
		} catch (AgentSnmpException e) {
			// Rolls back the row added above, so a failed SET leaves no empty row for later GET
			// and GETNEXT requests to find.
			if (newEntry) {
				remove(entry);
			}
			// The original exception is rethrown after the rollback, so the requester still
			// receives the no-access or no-such-instance error.
			throw e;
		}
	  }


    }


    /** removes
     * @param entry_ref EntityCacheCumulativeRuntimeEntry
     */
    private void remove(EntityCacheCumulativeRuntimeEntry entry_ref) {


	// Any exception from deleteRow is ignored, so a failed removal cannot replace the exception
	// the SET path is about to rethrow.
	try {
			  tModelComplete.deleteRow(entry_ref);

	} catch(Exception e) {
	}

    }

}
