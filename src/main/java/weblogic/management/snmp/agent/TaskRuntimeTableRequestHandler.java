/*
 * Serves SNMP Get, GetNext and Set requests for a table of task runtime rows whose column OIDs sit
 * under the ten-subid prefix in taskRuntimeTableOidRep. Get and GetNext first refresh the rows
 * from the server's runtime vector, reloading the table model only when that vector object
 * changes. They then read one column of a TaskRuntimeEntry through the per-column
 * processGetRequest helper, which fills the varbind's value and object ID. Every Set path ends in
 * one of AgentUtil's throw calls, as all columns are read-only. The three request methods share
 * tModelComplete and preVector and work on them inside synchronized(this).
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

/**
 * Column subids are spaced by five, apart from the index column at 1. A request names its column
 * by the subid that follows the ten-subid table prefix.
 */
public final class TaskRuntimeTableRequestHandler extends BaseTableRequestHandler {


    /** index */
    static final int TASKRUNTIMEINDEX       =       1;

    /** TaskRuntimeObjectName */
    static final int TASKRUNTIMEOBJECTNAME		= 5 ;

    /** TaskRuntimeType */
    static final int TASKRUNTIMETYPE		= 10 ;

    /** TaskRuntimeName */
    static final int TASKRUNTIMENAME		= 15 ;

    /** TaskRuntimeParent */
    static final int TASKRUNTIMEPARENT		= 20 ;


    /** TaskRuntimeBeginTime */
    static final int TASKRUNTIMEBEGINTIME		= 25 ;

    /** TaskRuntimeDescription */
    static final int TASKRUNTIMEDESCRIPTION		= 30 ;

    /** TaskRuntimeEndTime */
    static final int TASKRUNTIMEENDTIME		= 35 ;

    /** TaskRuntimeStatus */
    static final int TASKRUNTIMESTATUS		= 40 ;

    /** TaskRuntimeRunning */
    static final int TASKRUNTIMERUNNING		= 45 ;

    /** TaskRuntimeSystemTask */
    static final int TASKRUNTIMESYSTEMTASK		= 50 ;


//********************************************************
//		OID Table
//***************************************************

private static final int[] taskRuntimeTableOidRep =
        {    1,    // iso [1]
             3,    // org [3]
             6,    // dod [6]
             1,    // internet [1]
             4,    // private [4]
             1,    // enterprises [1]
             140,
             625,
             391,
             1};


    /**
     * Integer value that a Set treats as a request to delete the row and refuses; a Get on a
     * missing row also puts it in the varbind before failing.
     */
    private static final int REMOVE_ENTRY = -1;
    /**
     * Last vector reference passed to setTableVector. Get and GetNext compare it by identity with
     * the freshly fetched vector, so the table model is reloaded only when getRuntimeMBeansVector
     * hands back a different Vector object.
     */
    private Vector preVector = null;

//**************************************************
//		Constructor
//*************************************************
    public TaskRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName){
	    // The model starts empty. Rows arrive through setTableVector on the first Get or GetNext,
	    // or through addRow when a Set names an unknown instance.
	    tModelComplete = new AgentTableModel();
	    this.agentName = agentName;

   	}


//*************************************************
//	Methods
//*************************************************
    /**
     * getOidRep
     *
     * @return int[]
     */

    public int[] getOidRep(){
	    // Returns the shared static array itself, so callers must not write into it.
	    return taskRuntimeTableOidRep;
    }

    /**
     * getSubidList
     *
     * @return int[]
     */

    protected int[] getSubidList(){
				// Lists every column subid this handler answers, in ascending order, matching the
				// cases in both switch statements.
				int subidList[] = {
					  TASKRUNTIMEINDEX,			// index
										TASKRUNTIMEOBJECTNAME,	// TaskRuntimeObjectName

										TASKRUNTIMETYPE,	// TaskRuntimeType

										TASKRUNTIMENAME,	// TaskRuntimeName

										TASKRUNTIMEPARENT,	// TaskRuntimeParent



										TASKRUNTIMEBEGINTIME,	// TaskRuntimeBeginTime

										TASKRUNTIMEDESCRIPTION,	// TaskRuntimeDescription

										TASKRUNTIMEENDTIME,	// TaskRuntimeEndTime

										TASKRUNTIMESTATUS,	// TaskRuntimeStatus

										TASKRUNTIMERUNNING,	// TaskRuntimeRunning

										TASKRUNTIMESYSTEMTASK	// TaskRuntimeSystemTask



				};


				return subidList;
   	}

    /**
     * Static access to the same prefix array, for code that has no handler instance.
     */
    public static int[] getTaskRuntimeTableOidRep(){
	    return taskRuntimeTableOidRep;
    }


//**************************************************
// 		PROCESSGETNEXTREQUEST
//*************************************************

    protected void processGetNextRequest(SnmpVarBind vb, AgentNode node,
        				       VarBindRequestEvent requestEvent)
	    		throws AgentSnmpException {
		    utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetNextRequest ");
		    agentName.setPropertyRegistrationListener(
			                           requestEvent.getPropertyRegistrationListener());
        TaskRuntimeEntry entry = null;
	    //temp oid for finding next column oid
	    int[] tempOid = null;
        //flow control to loop till we find valid resource
	    boolean endFlow = false;

	    // Full requested OID as an int array. For a GetNext it may stop at the table or column
	    // level, so it can be shorter than a row OID.
	    int[] oid = vb.getObjectID().toValue();

       //fire an event to the user (0xA1 = GetNext PDU)
       fireChangeEvent(createChangeEvent(
		(byte) -95, node.getSubId(), vb, oid));

	  	utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString (oid));

        // Refreshing the rows and walking the model happen under one lock, so a concurrent Get or
        // Set on this handler cannot change tModelComplete or preVector midway.
        synchronized(this){

	    // setTableVectorForServer, from the base class, picks the ServerInfo for this request. Its
	    // task runtime vector is then fetched again and stored back on it before the identity
	    // check.
	    ServerInfo info = super.setTableVectorForServer(requestEvent);
	    info.taskRuntimeVector = info.getRuntimeMBeansVector(info.taskRuntimeVector, ServerInfo.taskRuntime, "TaskRuntime", "weblogic.management.snmp.agent.TaskRuntimeEntry", "taskRuntime");
		if(preVector != info.taskRuntimeVector){
			setTableVector(info.taskRuntimeVector);
			preVector=info.taskRuntimeVector;
		}
        // The server check comes after the refresh, so a down server still has its vector fetched
        // before NoSuchInstance is raised.
        if(!info.isServerUp()) {
	  	    utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
            AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
        }
	    // The prefix has 10 subids, so a row OID needs at least 12: the prefix, the column at
	    // index 10, and the instance from index 11. With fewer, such as the prefix plus column 15
	    // only (11 subids), the walk starts at the first row.
	    if(oid.length < (taskRuntimeTableOidRep.length + 2)) {
		//find the first entry for this column
	        entry = (TaskRuntimeEntry) tModelComplete.getFirstEntry();
	    }
	    else {
		    // Takes the instance from offset 11, just past the column subid, and asks the model
		    // for the row that follows it.
		    tempOid = AgentUtil.getInstance(oid,(taskRuntimeTableOidRep.length + 1));
		    entry   = (TaskRuntimeEntry)tModelComplete.getNext(tempOid);
	    }

	    //keep looping till you get the next object. It must be a valid one
	    //it is possible that for one subid value, entry is null
	    while(!endFlow) {
		    // Leaves the loop once the model has no further row. The only other exit is the return
		    // after a successful read.
		    if(entry == null) break;
		    //There is an entry. Lets see if the value is non-null
			    utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
		    try {
			    // Reads the column named by the node, not by the OID, so every remaining row is
			    // tried for the same column. A row whose read fails raises AgentSnmpException, and
			    // the catch moves on to the next row.
			    processGetRequest(vb,node.getSubId(), requestEvent, entry);
			    return;
		    } catch (AgentSnmpException ex) {
			    //something wrong. find the next object and process
			    entry = (TaskRuntimeEntry)tModelComplete.getNextEntry(entry);
		    }
	    } //end of while

	    // After the loop, entry is null on every path that reaches here, so running off the end of
	    // the table is reported as NoNextObject.
	    if(entry == null) {
		   	  utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
		    AgentUtil.throwNoNextObject();
	    }
        }
}

// helper for processGetNextRequest/processGetRequest: fills the variable for one column of the entry
protected void processGetRequest(SnmpVarBind vb, int req,
		 		   VarBindRequestEvent  requestEvent,
			           TaskRuntimeEntry entry)
			throws AgentSnmpException {
	    SnmpVar strSnmp= null ;

  utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetRequest : req = "+req);

	String strTemp = null;
	Integer intTemp = null;
	String taskRuntimeIndex = null;

	  // req is a column subid. Each case calls one getter and refuses a null with NoSuchInstance.
	  // String columns are wrapped in SnmpString, while begin time, end time, running and system
	  // task are wrapped in SnmpInt.
	  switch (req) {
		               case TASKRUNTIMEINDEX:
			  taskRuntimeIndex = entry.getTaskRuntimeIndex();
			 if( taskRuntimeIndex == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpString(taskRuntimeIndex);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMEOBJECTNAME :
			  strTemp =  entry.getTaskRuntimeObjectName();
			 if( strTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpString(strTemp);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMETYPE :
			  strTemp =  entry.getTaskRuntimeType();
			 if( strTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpString(strTemp);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMENAME :
			  strTemp =  entry.getTaskRuntimeName();
			 if( strTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpString(strTemp);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMEPARENT :
			  strTemp =  entry.getTaskRuntimeParent();
			 if( strTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpString(strTemp);
			vb.setVariable(strSnmp);
			break;



case TASKRUNTIMEBEGINTIME :
			  intTemp =  entry.getTaskRuntimeBeginTime();
			 if( intTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		// The null check above keeps a null Integer from reaching SnmpInt; the same holds for
	 		// the other integer columns.
	 		strSnmp = new SnmpInt(intTemp);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMEDESCRIPTION :
			  strTemp =  entry.getTaskRuntimeDescription();
			 if( strTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpString(strTemp);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMEENDTIME :
			  intTemp =  entry.getTaskRuntimeEndTime();
			 if( intTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpInt(intTemp);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMESTATUS :
			  strTemp =  entry.getTaskRuntimeStatus();
			 if( strTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpString(strTemp);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMERUNNING :
			  intTemp =  entry.getTaskRuntimeRunning();
			 if( intTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpInt(intTemp);
			vb.setVariable(strSnmp);
			break;

case TASKRUNTIMESYSTEMTASK :
			  intTemp =  entry.getTaskRuntimeSystemTask();
			 if( intTemp == null ) AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	 		strSnmp = new SnmpInt(intTemp);
			vb.setVariable(strSnmp);
			break;

                            // Any other subid, such as 2 or 55, names no column and is refused.
                            default:
                             utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
		        AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		}

	   // The reply OID is rebuilt from the prefix, the column and the row's own instance OID. For
	   // GetNext this moves the varbind to the row actually read, for example column 15 of the
	   // next row.
	   SnmpOID responseTableOidRep =
		      AgentUtil.getColumnarOid(taskRuntimeTableOidRep,
		       	  req, entry.getInstanceOID());
	   vb.setObjectID(responseTableOidRep);

    }

    /**
     * ProcessGetRequest
     *
     * @param vb SnmpVarBind
     * @throws AgentSnmpException
     */

    protected void processGetRequest(SnmpVarBind vb, AgentNode node,
           			       VarBindRequestEvent requestEvent)
	    throws AgentSnmpException {
	    agentName.setPropertyRegistrationListener (
		         requestEvent.getPropertyRegistrationListener());
        TaskRuntimeEntry entry = null;
	    int[]       oid = vb.getObjectID().toValue();
	        utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetRequest ");
       //fire an event to the user (0xA0 = Get PDU)
       fireChangeEvent(createChangeEvent(
		(byte) -96, node.getSubId(), vb, oid));

	  	utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString (oid));

        // Same refresh and locking as in GetNext, so a Get sees rows added since the last request.
        synchronized(this){

        ServerInfo info = super.setTableVectorForServer(requestEvent);
	info.taskRuntimeVector = info.getRuntimeMBeansVector(info.taskRuntimeVector, ServerInfo.taskRuntime, "TaskRuntime", "weblogic.management.snmp.agent.TaskRuntimeEntry", "taskRuntime");
	if(preVector != info.taskRuntimeVector){
			setTableVector(info.taskRuntimeVector);
		preVector=info.taskRuntimeVector;
	}

         if(!info.isServerUp()) {
		   utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
         	AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    }

	    // A Get needs the full row OID; with fewer than 12 subids there is no instance to look up.
	    if(oid.length < (taskRuntimeTableOidRep.length + 2)) {
		//column is missing
		AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
	    }

	    int[] nextOid = AgentUtil.getInstance(oid,
		       (taskRuntimeTableOidRep.length + 1));
        // Exact lookup by instance. Unlike GetNext, there is no fallback to a neighbouring row.
        entry   = (TaskRuntimeEntry)tModelComplete.get(nextOid);

	    // The column subid sits at index 10, right after the prefix; for example, prefix.40.x
	    // selects the status column.
	    int subid = oid[taskRuntimeTableOidRep.length];
	    if(entry == null) {
			//there is no such row
			  SnmpInt snmpInt = new SnmpInt(REMOVE_ENTRY);
       		  vb.setVariable(snmpInt);
		   		 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			  AgentUtil.throwNoSuchInstance(requestEvent.getVersion());

	    }

  	    // The helper may raise NoSuchInstance for a null column value or an unknown subid. On
  	    // success it has already set the OID from the entry's instance.
  	    processGetRequest(vb, subid, requestEvent, entry);
	    SnmpOID responseTableOidRep =
		  AgentUtil.getColumnarOid(taskRuntimeTableOidRep,
		    subid, nextOid);
	    // Overwrites that OID with one built from the requested instance, so the reply echoes the
	    // OID that was asked for.
	    vb.setObjectID(responseTableOidRep);
        }
    }


//********************************************************
//		PROCESS SET REQUEST
//********************************************************

    protected void processSetRequest(SnmpVarBind vb, AgentNode node,
           			       VarBindRequestEvent requestEvent)
				   	throws AgentSnmpException {
        agentName.setPropertyRegistrationListener (
           requestEvent.getPropertyRegistrationListener());
	    int[]       oid = vb.getObjectID().toValue();
	      utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest ");
       //fire an event to the user (0xA3 = Set PDU)
       fireChangeEvent(createChangeEvent(
		(byte) -93, node.getSubId(), vb, oid));

	  	utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString (oid));

	    // Set is synchronized on this, like Get and GetNext.
        synchronized(this){
	    // Same 12-subid minimum as Get, so a Set on a bare table or column OID is refused.
	    if(oid.length < (taskRuntimeTableOidRep.length + 2)) {
		 //column is missing
		  AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
       }


        int[]       nextOid = AgentUtil.getInstance(oid,
                           (taskRuntimeTableOidRep.length + 1));
        // Looked up before the value checks; this is null for an instance the model does not hold.
        TaskRuntimeEntry entry = (TaskRuntimeEntry)tModelComplete.get(nextOid);

        SnmpVar response = vb.getVariable();
        // Only integer values get the -1 test. String and other values go straight to the index
        // check.
        if(response instanceof SnmpInt) {
               int value = ((Integer)response.getVarObject()).intValue();
	       // An integer value of -1 is refused like any other set, before the column switch, as
	       // every column is read-only; other integers go on to the checks below.
	       if(value == -1) {
        		AgentUtil.throwNoAccess(requestEvent.getVersion());
        		if(entry != null) this.remove(entry);
		       return;
	       }
	       //else its some instance number
        }


           //Get the index oid - so that we know to which row it belongs
           byte b[] = { 4};
           // Parses the instance subids as an index of the type given in b. A null result means
           // the instance does not fit that form, and the error then names Rowstatus.
           SnmpVar[] indexVar = AgentUtil.resolveIndex(nextOid,b);
	    if(indexVar == null) {
		  		utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
           AgentUtil.throwBadValue("Rowstatus");
        }


        // A missing row is created with the agent and the requested instance and added to the
        // model ahead of the column switch. The row stays in the model after the switch refuses
        // the write.
        if(entry == null) {
	     TaskRuntimeEntry newEntry = new TaskRuntimeEntry();
             newEntry.setAgentRef(agentName);
             newEntry.setInstanceOID(nextOid);

         tModelComplete.addRow(newEntry);
	    }
         // Unlike Get, the column comes from the node rather than the OID. Set also neither
         // refreshes the vector nor checks that the server is up.
         int subid = node.getSubId();
	   utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : req = "+subid);

        // Every column, the index included, is answered with NoAccess; any other subid gets
        // NoSuchInstance.
        switch(subid) {
				case TASKRUNTIMEINDEX:
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMEOBJECTNAME :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMETYPE :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMENAME :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMEPARENT :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;




	case TASKRUNTIMEBEGINTIME :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMEDESCRIPTION :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMEENDTIME :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMESTATUS :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMERUNNING :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;

	case TASKRUNTIMESYSTEMTASK :
 utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
AgentUtil.throwNoAccess(requestEvent.getVersion());
						break;


						default:
                        utils_2.debugPrintLow("TaskRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                               AgentUtil.throwNoSuchInstance(
							requestEvent.getVersion());
          }
        }

    }


     /**
      * Failures while deleting a row are dropped, so a remove that fails leaves the row in place
      * without throwing.
      */
     private void remove(TaskRuntimeEntry entry) {
       try {
           tModelComplete.deleteRow(entry);
       } catch (Exception ex) {

       }
   }

}
