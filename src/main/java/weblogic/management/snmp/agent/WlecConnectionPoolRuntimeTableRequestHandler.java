/*
 * Serves SNMP GET, GETNEXT and SET for a table of connection-pool runtime rows, one
 * WlecConnectionPoolRuntimeEntry per row, kept in tModelComplete and keyed by instance OID. GET
 * and GETNEXT first refresh the row vector from ServerInfo and reload the table model when that
 * vector object changes, then hand a chosen entry and column subid to the four-argument
 * processGetRequest, which reads the value and rewrites the varbind's OID. GETNEXT keeps the
 * column fixed and walks rows until one can answer. SET works on the model as it stands: it may
 * add an empty row, but rejects every column write.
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

public final  class WlecConnectionPoolRuntimeTableRequestHandler extends BaseTableRequestHandler {


    /**
     * Column subids, each being the arc that follows the table OID in a request; both switches
     * branch on them. MaxCapacity, SecurityContextPropagation and CertificateBasedAuthentication
     * go out as SnmpInt, the other columns as SnmpString.
     */
    static final int WLECCONNECTIONPOOLRUNTIMEINDEX = 1; //Index
    static final int WLECCONNECTIONPOOLRUNTIMEOBJECTNAME = 5;
    static final int WLECCONNECTIONPOOLRUNTIMETYPE = 10;
    static final int WLECCONNECTIONPOOLRUNTIMENAME = 15;
    static final int WLECCONNECTIONPOOLRUNTIMEPARENT = 20;
    static final int WLECCONNECTIONPOOLRUNTIMEPOOLNAME = 25;
    static final int WLECCONNECTIONPOOLRUNTIMEWLEDOMAINNAME = 30;
    static final int WLECCONNECTIONPOOLRUNTIMEMAXCAPACITY = 35;
    static final int WLECCONNECTIONPOOLRUNTIMEPOOLSTATE = 40;
    static final int WLECCONNECTIONPOOLRUNTIMESECURITYCONTEXTPROPAGATION = 45;
    static final int WLECCONNECTIONPOOLRUNTIMECERTIFICATEBASEDAUTHENTICATION = 50;
    static final int WLECCONNECTIONPOOLRUNTIMECONNECTIONS = 55;

/**
 * Its length (10) is the offset used for every request: arc [10] is the column subid, the arcs
 * from position 11 on are the instance, and an OID with fewer than 12 arcs has no instance part.
 */
private static final int wlecConnectionPoolRuntimeTableOidRep[] = { 1, 3, 6, 1, 4, 1, 140, 625, 440, 1 };

/**
 * Sent or received as an SnmpInt, this value marks a row that was deleted or asked to be deleted.
 */
private static final int REMOVE_ENTRY = -1;
/**
 * The last vector handed to setTableVector, compared by reference so the model is reloaded only
 * when ServerInfo returns a different Vector object; shared by GET and GETNEXT under
 * synchronized(this).
 */
private Vector preVector = null;

   /**
    * Constructor
    */
   public WlecConnectionPoolRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName){

     // Holds the rows every request reads: GET and GETNEXT fill it through setTableVector, SET may
     // add rows with addRow.
     tModelComplete = new AgentTableModel();
     this.agentName = agentName;

   }


   /**
    * Returns the column subids of this table
    */

   protected int[] getSubidList() {
      // Same values, in the same ascending order, as the column constants; a new column must be
      // added here and to both switches.
      int[] subidValues = {1 , 5 , 10 , 15 , 20 , 25 , 30 , 35 , 40 , 45 , 50 , 55}; 
      return subidValues;
   }

   public int [] getOidRep(){
      return wlecConnectionPoolRuntimeTableOidRep;
   }

   public static int [] getWlecConnectionPoolRuntimeTableOidRep(){
      return wlecConnectionPoolRuntimeTableOidRep;
   }

   protected void processGetNextRequest(SnmpVarBind varBind, AgentNode subId, VarBindRequestEvent req) throws AgentSnmpException {
      utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetNextRequest ");
      //to update the propertyRegistrationListener
      agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());
      // Stays null until a start row is chosen; null after the walk means no row from the start
      // point could answer the column.
      WlecConnectionPoolRuntimeEntry entry = null;

      int oid[] = null;
      oid = varBind.getObjectID().toValue();
      // Fired before any lookup, so listeners see the request even when it later fails; the byte
      // tag differs per handler (-95 here, -96 for GET, -93 for SET).
      fireChangeEvent(createChangeEvent((byte)-95, subId.getSubId(), varBind, oid));

      utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

      // Refreshing the shared vector, swapping preVector and walking the model run as one step per
      // handler instance, so a concurrent GET cannot reload the model mid-walk.
      synchronized(this) {
         // Obtain instance of ServerInfo
         ServerInfo sInfo = super.setTableVectorForServer(req);
         // Populate table vector with entries from the server
         sInfo.wlecConnectionPoolRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.wlecConnectionPoolRuntimeVector, ServerInfo.wlecConnectionPoolRuntime,
             "WLECConnectionPoolRuntime", "weblogic.management.snmp.agent.WlecConnectionPoolRuntimeEntry","wlecConnectionPoolRuntime");
         // A reference comparison, not an element comparison: a reused Vector whose contents
         // changed does not trigger setTableVector here.
         if ( preVector != sInfo.wlecConnectionPoolRuntimeVector ) {
             setTableVector(sInfo.wlecConnectionPoolRuntimeVector);
             preVector = sInfo.wlecConnectionPoolRuntimeVector;
         }

         // Checked after the refresh, so a down server ends even a GETNEXT with NoSuchInstance
         // rather than NoNextObject.
         if (sInfo.isServerUp() == false) {
             utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
             AgentUtil.throwNoSuchInstance(req.getVersion());
         }

         int instanceOid[] = null;
         // With only the column given, such as an 11-arc OID ending in subid 15, the walk starts
         // at the first row; otherwise it starts at the row after the requested instance.
         if(oid.length < (wlecConnectionPoolRuntimeTableOidRep.length+2)) {
            entry = (WlecConnectionPoolRuntimeEntry)tModelComplete.getFirstEntry();
         } else {
            instanceOid = AgentUtil.getInstance(oid, wlecConnectionPoolRuntimeTableOidRep.length + 1);
            // The requested instance itself is skipped, which is what makes this a next-row
            // lookup.
            entry = (WlecConnectionPoolRuntimeEntry)tModelComplete.getNext(instanceOid);
         }
         // Only the row advances; the column subid taken from subId stays the same for every entry
         // tried.
         while(entry != null){
          utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
            try {
               // On success the varbind already holds the value and the found row's columnar OID,
               // so the method returns at once.
               processGetRequest(varBind, subId.getSubId(), req, entry);
               return;
            }
            catch(AgentSnmpException snm) {
               // An entry whose value for this column is null makes processGetRequest throw, so
               // that row is skipped and the next one is tried.
               entry = (WlecConnectionPoolRuntimeEntry) tModelComplete.getNextEntry(entry);
            }
         }
         // Reached only after every row from the start point has failed or there were none,
         // including an empty table.
         if(entry == null){
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
           AgentUtil.throwNoNextObject();

         }
      }

   }

   /**
    * Reads one column of the given entry by its subid req, wraps it as SnmpString or SnmpInt, and
    * sets the varbind's OID from the table OID, req and the entry's own instance OID. A null value
    * or an unknown subid ends in NoSuchInstance, which the GETNEXT walk relies on to skip rows.
    */
   protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent vareq,WlecConnectionPoolRuntimeEntry entry) throws AgentSnmpException {

     Object val = null;


     utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetRequest : req = "+req);

     switch(req) {

        case WLECCONNECTIONPOOLRUNTIMEINDEX:
        	   val = entry.getWlecConnectionPoolRuntimeIndex();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMEOBJECTNAME:
        	   val = entry.getWlecConnectionPoolRuntimeObjectName();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMETYPE:
        	   val = entry.getWlecConnectionPoolRuntimeType();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMENAME:
        	   val = entry.getWlecConnectionPoolRuntimeName();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMEPARENT:
        	   val = entry.getWlecConnectionPoolRuntimeParent();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMEPOOLNAME:
        	   val = entry.getWlecConnectionPoolRuntimePoolName();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMEWLEDOMAINNAME:
        	   val = entry.getWlecConnectionPoolRuntimeWLEDomainName();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMEMAXCAPACITY:
        	   val = entry.getWlecConnectionPoolRuntimeMaxCapacity();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  // The getter's result is cast to Integer for the three integer columns; the others
           	  // are cast to String.
           	  varBind.setVariable(new SnmpInt((Integer )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMEPOOLSTATE:
        	   val = entry.getWlecConnectionPoolRuntimePoolState();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMESECURITYCONTEXTPROPAGATION:
        	   val = entry.getWlecConnectionPoolRuntimeSecurityContextPropagation();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpInt((Integer )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMECERTIFICATEBASEDAUTHENTICATION:
        	   val = entry.getWlecConnectionPoolRuntimeCertificateBasedAuthentication();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpInt((Integer )val));
              break;

        case WLECCONNECTIONPOOLRUNTIMECONNECTIONS:
        	   val = entry.getWlecConnectionPoolRuntimeConnections();
              if(val == null)
                 AgentUtil.throwNoSuchInstance(vareq.getVersion());
           	  varBind.setVariable(new SnmpString((String )val));
              break;


        default:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
           AgentUtil.throwNoSuchInstance(vareq.getVersion());
     }
     // For GETNEXT this is what moves the response from the requested OID to the row that
     // answered.
     SnmpOID tmpOid = AgentUtil.getColumnarOid(wlecConnectionPoolRuntimeTableOidRep, req, entry.getInstanceOID());
     varBind.setObjectID(tmpOid);
   }


   /**
    * Serves an exact GET: the instance must match a row, and the column is read from the request
    * OID itself rather than from subId.
    */
   protected void processGetRequest(SnmpVarBind varBind, AgentNode subId, VarBindRequestEvent pe) throws AgentSnmpException  {

      //Update the propertyRegistrationListener
      agentName.setPropertyRegistrationListener(pe.getPropertyRegistrationListener());
      WlecConnectionPoolRuntimeEntry entry = null;

      int oid[] = null;
      oid = varBind.getObjectID().toValue();
          utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetRequest ");
      fireChangeEvent(createChangeEvent((byte)-96 , subId.getSubId(), varBind, oid));
      utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));



      // Stays -1 only until the column arc is read from the OID below.
      int req = -1;
      synchronized(this) {
         // Obtain instance of ServerInfo
         ServerInfo sInfo = super.setTableVectorForServer(pe);
         // Populate table vector with entries from the server
         sInfo.wlecConnectionPoolRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.wlecConnectionPoolRuntimeVector, ServerInfo.wlecConnectionPoolRuntime,
             "WLECConnectionPoolRuntime", "weblogic.management.snmp.agent.WlecConnectionPoolRuntimeEntry","wlecConnectionPoolRuntime");
         if ( preVector != sInfo.wlecConnectionPoolRuntimeVector ) {
             setTableVector(sInfo.wlecConnectionPoolRuntimeVector);
             preVector = sInfo.wlecConnectionPoolRuntimeVector;
         }
         if (sInfo.isServerUp() == false) {
             utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
             AgentUtil.throwNoSuchInstance(pe.getVersion());
         }

         // A GET naming only a column, with no instance arcs, has no row to answer.
         if(oid.length < (wlecConnectionPoolRuntimeTableOidRep.length+2)) {
            AgentUtil.throwNoSuchInstance(pe.getVersion());
         }
         // Example: for a 13-arc OID, arc 10 is the column and arcs 11 and 12 form this key.
         int instanceOid[] = AgentUtil.getInstance(oid, wlecConnectionPoolRuntimeTableOidRep.length + 1);
         // Exact lookup, unlike the getNext used by GETNEXT.
         entry = (WlecConnectionPoolRuntimeEntry)tModelComplete.get(instanceOid);
         // The arc right after the 10-arc table OID, e.g. 25 selects the PoolName column.
         req = oid[wlecConnectionPoolRuntimeTableOidRep.length];

         if(entry == null){
             // The varbind is marked with REMOVE_ENTRY before the error is raised, so the caller
             // sees the row as gone.
             varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
 	     utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
          	AgentUtil.throwNoSuchInstance(pe.getVersion()); 
         }
         // This call already sets the OID from the entry's instance OID; it is set again from the
         // requested instance, which is the key the entry was found under.
         processGetRequest(varBind, req, pe, entry);
         SnmpOID tmpOid = AgentUtil.getColumnarOid(wlecConnectionPoolRuntimeTableOidRep, req, instanceOid);
         varBind.setObjectID(tmpOid);
      }
   }

   /**
    * Serves SET. An SnmpInt equal to REMOVE_ENTRY is rejected. Any other value can create a
    * row, but every column then rejects the write.
    */
   protected void processSetRequest(SnmpVarBind varBind, AgentNode subId, VarBindRequestEvent pe)throws AgentSnmpException  {

      //Update the propertyRegistrationListener
      agentName.setPropertyRegistrationListener(pe.getPropertyRegistrationListener());
      WlecConnectionPoolRuntimeEntry entry = null;

      int oid[] = null;
      oid = varBind.getObjectID().toValue();
          utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest ");
      // As in GET, the event goes out before any validation.
      fireChangeEvent(createChangeEvent((byte)-93 , subId.getSubId(), varBind, oid));
      utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));


      int req = -1;
      // SET neither refreshes from ServerInfo nor checks that the server is up, and it runs
      // outside synchronized(this); it sees only rows already in tModelComplete.
      if(oid.length < (wlecConnectionPoolRuntimeTableOidRep.length+2))
          AgentUtil.throwNoSuchInstance(pe.getVersion());

      int instanceOid[] = AgentUtil.getInstance(oid, wlecConnectionPoolRuntimeTableOidRep.length + 1);
      entry = (WlecConnectionPoolRuntimeEntry)tModelComplete.get(instanceOid);

      SnmpVar var = varBind.getVariable();
      // The type test comes before the cast, so non-integer values go to the create path instead
      // of failing the cast.
      if(var instanceof SnmpInt && ((Integer )var.getVarObject()).intValue() == REMOVE_ENTRY){
         AgentUtil.throwNoAccess(pe.getVersion());
         if(entry != null)
            remove(entry);
      }else{

         // The instance must decode as exactly one index of the single listed type; if
         // resolveIndex cannot produce it, the SET fails as BadValue before any row is made.
         SnmpVar indexVars[] = new SnmpVar[1];
         indexVars[0] = resolveIndex(instanceOid, new byte []{ 4 });
         if(indexVars[0] == null) {
            utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
         }
         // The row is added to the model before the column is checked, so it stays there after the
         // write below is refused.
         if (entry == null) {
            // Request has been made to create a new row.
            entry = new WlecConnectionPoolRuntimeEntry();
            entry.setAgentRef( agentName );
            entry.setInstanceOID(instanceOid);
            tModelComplete.addRow(entry);
         }
         // Unlike GET, the column comes from the registered node's subid, not from the request
         // OID.
         req = subId.getSubId();
         utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : req = "+req);

       // Each known column refuses writes with NoAccess; any other subid gives NoSuchInstance.
       switch(req) {

        case WLECCONNECTIONPOOLRUNTIMEINDEX:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMEOBJECTNAME:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMETYPE:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMENAME:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMEPARENT:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMEPOOLNAME:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMEWLEDOMAINNAME:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMEMAXCAPACITY:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMEPOOLSTATE:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMESECURITYCONTEXTPROPAGATION:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMECERTIFICATEBASEDAUTHENTICATION:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;

        case WLECCONNECTIONPOOLRUNTIMECONNECTIONS:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
           AgentUtil.throwNoAccess(pe.getVersion());
           break;


        default:
           utils_2.debugPrintLow("WlecConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
           AgentUtil.throwNoSuchInstance(pe.getVersion());
        }
      }
   }

   /**
    * A failed delete is ignored, so remove never throws.
    */
   private void remove(WlecConnectionPoolRuntimeEntry entry){
      // Any exception from deleteRow, such as a row missing from the model, is dropped.
      try { tModelComplete.deleteRow(entry); }catch(Exception e) {}
   }




}
