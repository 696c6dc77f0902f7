/*
 * Answers SNMP get, get-next and set requests for the deployment runtime table. Get and get-next
 * first refresh the row vector from the ServerInfo chosen for the request. They pass it to the
 * base table model only when a different Vector object comes back, and they raise no-such-instance
 * while that server is down. Both then find a row by the instance part of the OID and fill the
 * answer through processGetRequest(req, subId, event, entry). Set works on the rows already
 * loaded, without a refresh, and rejects every column; a row it added for the request is deleted
 * again. Table work runs inside synchronized(this), which guards tModelComplete and preVector.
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
 * This class is the table request handler for the deployment runtime table.
 * Being a sub class of BaseTableRequestHandler it has inherited all the required methods
 * @see  BaseTableRequestHandler
 */

 public final class DeploymentRuntimeTableRequestHandler extends BaseTableRequestHandler {
                     
/**
 * Column sub-identifiers. In a request OID each one sits just after the table prefix and selects
 * the case in processGetRequest and processSetRequest.
 */
static final int DEPLOYMENTRUNTIMEINDEX = 1;            
static final int DEPLOYMENTRUNTIMEOBJECTNAME = 5;            
static final int DEPLOYMENTRUNTIMETYPE = 10;            
static final int DEPLOYMENTRUNTIMENAME = 15;            
static final int DEPLOYMENTRUNTIMEPARENT = 20;            
static final int DEPLOYMENTRUNTIMECOMPONENT = 25;            
static final int DEPLOYMENTRUNTIMELOCATION = 30;            
static final int DEPLOYMENTRUNTIMESTATE = 35;            
static final int DEPLOYMENTRUNTIMETIMEOFDEPLOYMENT = 40;            
static final int DEPLOYMENTRUNTIMEVERSION = 45;            
                /**
                 * A column instance OID is this 10-element prefix, then the column id at index 10,
                 * then the row instance from index 11 on. For that reason a 12-element OID is the
                 * shortest that names a row, hence the checks against length + 2.
                 */
                private static final int[] deploymentRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 120, 1 }; 

/**
 * A set whose value is the integer -1 is refused like any other, as every column is read-only.
 */
private static final int REMOVE_ENTRY = -1;
/**
 * The vector last passed to setTableVector. It is compared by reference, so the model is reloaded
 * only when ServerInfo returns a different Vector object.
 */
private Vector preVector = null;
/**
* Constructor 
*/
 public DeploymentRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName){
   // The model starts empty. Rows are loaded from ServerInfo on the first get or get-next.
   super.tModelComplete = new AgentTableModel();
   this.agentName = agentName;
 }
   /**
    * Returns the shared prefix array itself rather than a copy, as getOidRep does.
    */
   public static int[] getDeploymentRuntimeTableOidRep(){
    return deploymentRuntimeTableOidRep;
  }
   public int[] getOidRep(){
    return deploymentRuntimeTableOidRep;
  }
 /**
   * To override super class method
     @return int[] containing the column ids provided by the MIB
     */
   protected int[] getSubidList(){
           // Builds a new array on each call, listing all ten column ids in ascending order.
           int[] subids = { DEPLOYMENTRUNTIMEINDEX,DEPLOYMENTRUNTIMEOBJECTNAME,DEPLOYMENTRUNTIMETYPE,DEPLOYMENTRUNTIMENAME,DEPLOYMENTRUNTIMEPARENT,DEPLOYMENTRUNTIMECOMPONENT,DEPLOYMENTRUNTIMELOCATION,DEPLOYMENTRUNTIMESTATE,DEPLOYMENTRUNTIMETIMEOFDEPLOYMENT,DEPLOYMENTRUNTIMEVERSION };

           return subids;
   }
   /**
    * Does single getnext request , not to be overridden by sub classes
     @param  req  the getnext request varbind
      @param node which implements the TableNode
       @exception AgentSnmpException
         */
         protected void processGetNextRequest(SnmpVarBind req, AgentNode node, VarBindRequestEvent event)
            throws AgentSnmpException{
              utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetNextRequest ");
              // Registers the event's property listener with the agent before any server data is
              // read.
              agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
              DeploymentRuntimeEntry entry = null;
              SnmpOID oid =req.getObjectID();
              int[] oids = oid.toValue();
              // Listeners are notified before the lock is taken and before any lookup, so they see
              // the request even if it later fails.
              fireChangeEvent(createChangeEvent((byte)-95,node.getSubId(),req,oids));

              utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oids));

              // Holding the lock makes the refresh, the model swap and the row walk one step for
              // requests running at the same time.
              synchronized(this){
                // Selects the ServerInfo for the server the event is aimed at.
                ServerInfo pInfo = super.setTableVectorForServer(event);
                 /* Refresh the table vector maintained by ServerInfo. The parameters are:
                  *    a. Instance of a table vector maintained by the ServerInfo.
                  *    b. server id
                  *    c. ClassName of RuntimeMBean
                  *    d. Name of the Entry class corresponding to the RuntimeMBean
                  *    e. Name of the method available in the ManagedServer which matches the RuntimeMBean.
                  */
               pInfo.deploymentRuntimeVector = pInfo.getRuntimeMBeansVector(pInfo.deploymentRuntimeVector,ServerInfo.deploymentRuntime,"DeploymentRuntime","weblogic.management.snmp.agent.DeploymentRuntimeEntry","deploymentRuntime");
  
	       // set tModelComplete to the instance vector
		 if(preVector != pInfo.deploymentRuntimeVector){
                 	// Reloading only on a new vector object keeps the existing model whenever
                 	// ServerInfo hands back the same vector.
                 	super.setTableVector(pInfo.deploymentRuntimeVector);
			preVector = pInfo.deploymentRuntimeVector;
		}
                 // Checked after the refresh, so a down server yields no-such-instance even when
                 // rows are still held in the model.
                 if(!pInfo.isServerUp()){
                                utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                  AgentUtil.throwNoSuchInstance(event.getVersion());
                }

              int[] instanceArr = null;

              /** The below condition can be true when getnext request comes for eg: for entry "entIndex" itself */
              if(oids.length < ( deploymentRuntimeTableOidRep.length + 2) ){
                 entry = (DeploymentRuntimeEntry)tModelComplete.getFirstEntry();

              } else { /** This is the usual case where the instance itself will be given index*/

                 // The instance is everything after the column position. getNext returns the row
                 // that follows it in model order, not the row it names.
                 instanceArr = AgentUtil.getInstance(oids,(deploymentRuntimeTableOidRep.length + 1));
		entry = (DeploymentRuntimeEntry)tModelComplete.getNext(instanceArr);

		}
		// Tries each following row in turn. A row whose column read throws, for example on a null
		// value, is skipped, so one bad row does not end the walk. With rows A, B and C where B
		// fails, a get-next from A returns C.
		while(entry != null){
				utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
		try{
			// On success this fills both the value and the OID of req for this row, and the break
			// keeps that result.
			processGetRequest(req,node.getSubId(),event,entry);
			break;
		}catch(AgentSnmpException e){}
		
			entry = (DeploymentRuntimeEntry)tModelComplete.getNextEntry(entry);
		}
		// No row after the given instance answered, so no-next-object is raised.
		if(entry == null){
				utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}

    }
}
    /**
     * Does single getrequest , not to be overridden by sub classes
      @param  req  SnmpRequest  is the get request
	@param  subId   This is the sub id(column id) which can be obtained from the req SnmpOID
       @exception AgentSnmpException 
	*/
 protected void processGetRequest(SnmpVarBind req, int subId, VarBindRequestEvent event, DeploymentRuntimeEntry entry)
        throws AgentSnmpException{

               // Each case reads the entry's truncated getter and wraps it as an SnmpString. A
               // null value, or an unknown column id, raises no-such-instance instead of returning
               // an empty string.
               String strValue = null;
				utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetRequest : req = " + subId);
         switch(subId){
            case (DEPLOYMENTRUNTIMEINDEX):
                      strValue = entry.getDeploymentRuntimeIndex();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMEOBJECTNAME):
                      strValue = entry.getDeploymentRuntimeObjectName();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMETYPE):
                      strValue = entry.getDeploymentRuntimeType();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMENAME):
                      strValue = entry.getDeploymentRuntimeName();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMEPARENT):
                      strValue = entry.getDeploymentRuntimeParent();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMECOMPONENT):
                      strValue = entry.getDeploymentRuntimeComponent();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMELOCATION):
                      strValue = entry.getDeploymentRuntimeLocation();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMESTATE):
                      strValue = entry.getDeploymentRuntimeState();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMETIMEOFDEPLOYMENT):
                      strValue = entry.getDeploymentRuntimeTimeOfDeployment();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
            case (DEPLOYMENTRUNTIMEVERSION):
                      strValue = entry.getDeploymentRuntimeVersion();
                     if(strValue == null){
                            AgentUtil.throwNoSuchInstance(event.getVersion());
                        }
                 req.setVariable(new SnmpString(strValue));
                break;            
	     default:
				    utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                  AgentUtil.throwNoSuchInstance(event.getVersion());
} 
	// Rewrites the OID of req to prefix, column, and the entry's own instance. This is how
	// get-next reports the row it actually landed on: a get-next from column 15 of row X answers
	// with the OID of column 15, row Y.
	req.setObjectID(AgentUtil.getColumnarOid(deploymentRuntimeTableOidRep,subId,entry.getInstanceOID()));

}

/**
 * Exact get. Unlike get-next, a short OID or an unknown instance is an error here rather than a
 * cue to move on. The column id is read from the OID itself, not from the node.
 */
protected void processGetRequest(SnmpVarBind req, AgentNode node, VarBindRequestEvent event)
        throws AgentSnmpException
{
               DeploymentRuntimeEntry entry = null;
               agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
               SnmpOID oid =req.getObjectID();
               int[] oids = oid.toValue();
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetRequest ");
              // Notifies listeners before locking, as get-next does.
              fireChangeEvent(createChangeEvent((byte)-96,node.getSubId(),req,oids));

			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oids));

	synchronized(this){

         ServerInfo pInfo = super.setTableVectorForServer(event);

               // Same refresh and model swap as in get-next, so both request kinds see the same
               // rows.
               pInfo.deploymentRuntimeVector = pInfo.getRuntimeMBeansVector(pInfo.deploymentRuntimeVector,ServerInfo.deploymentRuntime,"DeploymentRuntime","weblogic.management.snmp.agent.DeploymentRuntimeEntry","deploymentRuntime");

               if(preVector != pInfo.deploymentRuntimeVector){
                       super.setTableVector(pInfo.deploymentRuntimeVector);
                       preVector = pInfo.deploymentRuntimeVector;
               }

               if(!pInfo.isServerUp()){
                                utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                  AgentUtil.throwNoSuchInstance(event.getVersion());
                }

    int[] instanceArr = null;
		// Fewer than 12 elements means no row is named, and an exact get has nothing to fall back
		// to.
		if(oids.length < (deploymentRuntimeTableOidRep.length + 2)){
                  AgentUtil.throwNoSuchInstance(event.getVersion());
              }

		instanceArr = AgentUtil.getInstance(oids,(deploymentRuntimeTableOidRep.length + 1));
		// Looks up the exact instance; no neighbouring row is tried.
		entry = (DeploymentRuntimeEntry)tModelComplete.get(instanceArr);

		
		// The column id sits at the index equal to the prefix length. For the prefix followed by
		// 15 and then an instance, subId is 15.
		int subId = oids[deploymentRuntimeTableOidRep.length];

		if(entry == null){
			req.setVariable(new SnmpInt(-1));
				utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		processGetRequest(req, subId, event, entry);
          // Sets the OID again from the requested instance, overriding the one the helper built
          // from entry.getInstanceOID().
          req.setObjectID(AgentUtil.getColumnarOid(deploymentRuntimeTableOidRep,subId,instanceArr));
	}
}

/**
 * Runs under the table lock but without refreshing from the server, so it acts only on the
 * current contents of tModelComplete.
 */
protected void processSetRequest(SnmpVarBind req, AgentNode node, VarBindRequestEvent event)
        throws AgentSnmpException
{
               // Unlike get, set does not refresh from ServerInfo and does not check whether the
               // server is up.
               DeploymentRuntimeEntry entry = null;
               agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
               SnmpOID oid =req.getObjectID();
               int[] oids = oid.toValue();
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest ");
              // Listeners are notified before the OID length check, so they also see malformed
              // requests.
              fireChangeEvent(createChangeEvent((byte)-93,node.getSubId(),req,oids));

			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oids));

		// Short OIDs are rejected before the lock is taken.
		if(oids.length < (deploymentRuntimeTableOidRep.length + 2)){
                  AgentUtil.throwNoSuchInstance(event.getVersion());
              }

	synchronized(this){
		// Looks up the exact row named by the instance; it may not exist yet.
		int[] instanceArr = AgentUtil.getInstance(oids,(deploymentRuntimeTableOidRep.length + 1));
		entry = (DeploymentRuntimeEntry)tModelComplete.get(instanceArr);

		/**
		 * Logic for adding new Rows to the table
		 * When the Admin wants to "Add a New Row" he/she sends a SetRequest by passing the rowstatus and the index(es) of that particular table	
		 */

		SnmpVar varEntry = req.getVariable();
		// Every column is read-only, so a -1 value is refused like any other set.
		if ((varEntry instanceof SnmpInt) && (((Integer) varEntry.getVarObject()).intValue() == REMOVE_ENTRY)){
    		// Existing rows are never removed through this path because the no-access error is
    		// raised first.
    		AgentUtil.throwNoAccess(event.getVersion());
    		if (entry != null) {
				remove(entry);
            }
            return;
		}

	    // The instance must decode according to the one index type listed. If it does not, bad
	    // value is raised before any row is added.
	    SnmpVar[] indexVar = AgentUtil.resolveIndex(instanceArr, new byte[] { 4 });
		if(indexVar == null){
				utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
			}

    	// A missing row is added to the table before the column check runs; every column below
    	// rejects writes, and the rejection removes that row again.
    	boolean newRow = (entry == null);
    	if (entry == null) 
    	{
			// The new entry gets its agent reference and instance OID before it is added, so later
			// lookups on the model can match it by instance.
			entry = new DeploymentRuntimeEntry();
			entry.setAgentRef(this.agentName); 
			entry.setInstanceOID(instanceArr);
			tModelComplete.addRow(entry);
		}

		// The column here comes from the node, whereas an exact get takes it from the OID.
		int subId = node.getSubId();
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : req = " + subId);
         // Every listed column raises no-access and any other id raises no-such-instance, so each
         // case ends in an exception handled just below.
         try {
         switch(subId){
            case (DEPLOYMENTRUNTIMEINDEX):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMEOBJECTNAME):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMETYPE):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMENAME):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMEPARENT):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMECOMPONENT):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMELOCATION):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMESTATE):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMETIMEOFDEPLOYMENT):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
            case (DEPLOYMENTRUNTIMEVERSION):
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                  AgentUtil.throwNoAccess(event.getVersion());
                 break; 
	    default:
			utils_2.debugPrintLow("DeploymentRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                  AgentUtil.throwNoSuchInstance(event.getVersion());
} 
         } catch (AgentSnmpException e) {
                  // Only a row created by this request is removed; a row that already existed
                  // stays. The original exception is rethrown unchanged.
                  if (newRow) {
                          remove(entry);
                  }
                  throw e;
         }
	}
}

/**
 * Any failure during deletion is swallowed, so remove never throws.
 */
private void remove(DeploymentRuntimeEntry entry) {
	try {
		// Called while processSetRequest holds the table lock, so the deletion cannot interleave
		// with a refresh.
		tModelComplete.deleteRow(entry);
	}catch(Exception e){}
}
}
