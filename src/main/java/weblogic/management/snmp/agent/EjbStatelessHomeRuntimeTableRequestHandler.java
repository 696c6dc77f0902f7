/*
 * Serves SNMP get, get-next and set requests for one read-only MIB table whose rows are stateless
 * EJB home runtime entries. Before each get or get-next, the handler takes its own lock and
 * refreshes the row vector held by the request's ServerInfo. It loads that vector into the
 * inherited table model whenever the vector object changes, then finds the row from the instance
 * part of the OID. The column comes from the OID for get and from the agent node's sub-id for
 * get-next and set. The four-argument processGetRequest copies one column of a found row into the
 * varbind. Set requests never change a value: each column case answers noAccess, and a row created
 * during the request is deleted again.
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
 * Table handler whose rows live in the inherited tModelComplete model and whose cells are
 * addressed as table OID, then column sub-id, then row instance.
 */
public final class EjbStatelessHomeRuntimeTableRequestHandler extends  BaseTableRequestHandler
{
   
   /**
    * Column sub-ids of the table: the index column is 1 and the rest run from 5 to 65 in steps of
    * five. Each value is the sub-id that follows the table OID and selects a case in the get and
    * set switches.
    */
   static final int EJBSTATELESSHOMERUNTIMEINDEX = 1;
   static final int EJBSTATELESSHOMERUNTIMEOBJECTNAME = 5;
   static final int EJBSTATELESSHOMERUNTIMETYPE = 10;
   static final int EJBSTATELESSHOMERUNTIMENAME = 15;
   static final int EJBSTATELESSHOMERUNTIMEPARENT = 20;
   static final int EJBSTATELESSHOMERUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT = 25;
   static final int EJBSTATELESSHOMERUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT = 30;
   static final int EJBSTATELESSHOMERUNTIMETRANSACTIONSINFLIGHTTOTALCOUNT = 35;
   static final int EJBSTATELESSHOMERUNTIMECACHEDBEANSCURRENTCOUNT = 40;
   static final int EJBSTATELESSHOMERUNTIMEBEANTYPE = 45;
   static final int EJBSTATELESSHOMERUNTIMEWAITERTOTALCOUNT = 50;
   static final int EJBSTATELESSHOMERUNTIMETIMEOUTTOTALCOUNT = 55;
   static final int EJBSTATELESSHOMERUNTIMECACHEDBEANSIDLECURRENTCOUNT = 60;
   static final int EJBSTATELESSHOMERUNTIMECACHEDBEANSINUSECURRENTCOUNT = 65;
   
   /**
    * OID prefix of the table entry, ten sub-ids long. Position 10 of a request OID therefore holds
    * the column and positions 11 onward hold the row instance, so a full cell OID has at least 12
    * sub-ids.
    */
   private static final int[] ejbStatelessHomeRuntimeTableOidRep = {1,3,6,1,4,1,140,625,170,1};
   
   /**
    * Written into the varbind when a get finds no row. A set whose value is this integer is
    * treated as a row removal request and answered with noAccess.
    */
   private static final int REMOVE_ENTRY = -1;
   
   /**
    * Last row vector handed to setTableVector. It is compared by reference, so the table model is
    * reloaded only when ServerInfo returns a different Vector object, not when the same object
    * changes in place.
    */
   private Vector preVector = null;
   
   public EjbStatelessHomeRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
      // Each handler owns its own empty table model; rows arrive through setTableVector on a get
      // or get-next, or through addRow in a set.
      this.tModelComplete = new AgentTableModel();
      this.agentName = agentName;
   }
   
   /**
    * Returns the same array instance used for all OID matching in this handler, so callers must
    * not change its contents.
    */
   public static int[] getEjbStatelessHomeRuntimeTableOidRep() {
      return ejbStatelessHomeRuntimeTableOidRep;
   }
   
   public int[] getOidRep() {
      return ejbStatelessHomeRuntimeTableOidRep;
   }
   
   /**
    * Lists the same fourteen column sub-ids as the constants above, in ascending order.
    */
   protected int[] getSubidList() {
      return new int[] {1,5,10,15,20,25,30,35,40,45,50,55,60,65};
   }
   
   protected void processGetNextRequest(SnmpVarBind varbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent) throws AgentSnmpException {
      utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetNextRequest ");
      agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
      EjbStatelessHomeRuntimeEntry entry = null;
      int [] oid = varbind.getObjectID().toValue();
      
      // The first byte tells change listeners which kind of request this is: -95 here, -96 in get
      // and -93 in set.
      fireChangeEvent(createChangeEvent((byte) -95, agentnode.getSubId(), varbind, oid));
        
      utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
      // Refreshing the vector, reloading the table model and reading rows happen under one lock,
      // so concurrent requests on this handler see one consistent table.
      synchronized(this) {
         ServerInfo sInfo = super.setTableVectorForServer(varbindrequestevent);
         // Stores the refreshed vector back on the ServerInfo, so the next request passes it in
         // again as the previous vector.
         sInfo.ejbStatelessHomeRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.ejbStatelessHomeRuntimeVector,ServerInfo.ejbStatelessHomeRuntime,"EJBStatelessHomeRuntime","weblogic.management.snmp.agent.EjbStatelessHomeRuntimeEntry","ejbStatelessHomeRuntime");
         if(preVector != sInfo.ejbStatelessHomeRuntimeVector) {
            setTableVector(sInfo.ejbStatelessHomeRuntimeVector);
            preVector = sInfo.ejbStatelessHomeRuntimeVector;
         }
         // The vector is reloaded even when the server is down; only after that is the request
         // answered with noSuchInstance.
         if(!sInfo.isServerUp()) {
            utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         
         // Fewer than 12 sub-ids means the OID stops at the table or the column, so the walk
         // starts at the first row instead of after an instance.
         if(oid.length < ejbStatelessHomeRuntimeTableOidRep.length + 2) {
            entry = (EjbStatelessHomeRuntimeEntry)tModelComplete.getFirstEntry();
	 }
         else {
            // start from the entry following the requested instance
            int[] newoid = AgentUtil.getInstance(oid, ejbStatelessHomeRuntimeTableOidRep.length + 1);
            entry = (EjbStatelessHomeRuntimeEntry)tModelComplete.getNext(newoid);
         }
         while(entry!=null) {
            // if the object pointed by the oid is valid
            // get the object and process the agentnode
            // if not try for the next value for the oid
            utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
            try {
               // On success the varbind already holds this row's value and its full columnar OID,
               // so the reply points at the row actually found rather than at the requested one.
               processGetRequest(varbind,agentnode.getSubId(),varbindrequestevent,  entry);
               break;
            }catch(AgentSnmpException e) {
               // A row that raised an exception for this column is skipped, and the next row in
               // table order is tried.
               entry = (EjbStatelessHomeRuntimeEntry) tModelComplete.getNextEntry(entry);
            }
         }
         // Reached when the table is empty, when the starting instance is the last row, or when
         // every remaining row failed for this column.
         if(entry == null) {
            utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
         }
      }
   }
   
   /**
    * Copies one column of a given row into the varbind. String columns become SnmpString and
    * counter columns SnmpInt, a null value is reported as noSuchInstance, and an unknown column
    * goes to the default case. Last, the varbind OID is set from the table prefix, the column and
    * the row's own instance OID.
    */
   protected void processGetRequest(SnmpVarBind varbind,int req,VarBindRequestEvent varbindrequestevent,EjbStatelessHomeRuntimeEntry entry) throws AgentSnmpException {
      utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetRequest : req = "+req);
      
      switch(req) {
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEINDEX:
         String ejbStatelessHomeRuntimeIndex = entry.getEjbStatelessHomeRuntimeIndex();
         // A null value means the row has no data for this column; the same null check guards
         // every case below.
         if(ejbStatelessHomeRuntimeIndex == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpString(ejbStatelessHomeRuntimeIndex));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEOBJECTNAME:
         String ejbStatelessHomeRuntimeObjectName = entry.getEjbStatelessHomeRuntimeObjectName();
         if(ejbStatelessHomeRuntimeObjectName == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpString(ejbStatelessHomeRuntimeObjectName));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETYPE:
         String ejbStatelessHomeRuntimeType = entry.getEjbStatelessHomeRuntimeType();
         if(ejbStatelessHomeRuntimeType == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpString(ejbStatelessHomeRuntimeType));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMENAME:
         String ejbStatelessHomeRuntimeName = entry.getEjbStatelessHomeRuntimeName();
         if(ejbStatelessHomeRuntimeName == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpString(ejbStatelessHomeRuntimeName));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEPARENT:
         String ejbStatelessHomeRuntimeParent = entry.getEjbStatelessHomeRuntimeParent();
         if(ejbStatelessHomeRuntimeParent == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpString(ejbStatelessHomeRuntimeParent));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT:
         Integer ejbStatelessHomeRuntimeTransactionsCommittedTotalCount = entry.getEjbStatelessHomeRuntimeTransactionsCommittedTotalCount();
         if(ejbStatelessHomeRuntimeTransactionsCommittedTotalCount == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         // Counter columns are returned as SnmpInt values, while the text columns above are
         // returned as SnmpString.
         varbind.setVariable(new SnmpInt(ejbStatelessHomeRuntimeTransactionsCommittedTotalCount));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT:
         Integer ejbStatelessHomeRuntimeTransactionsRolledBackTotalCount = entry.getEjbStatelessHomeRuntimeTransactionsRolledBackTotalCount();
         if(ejbStatelessHomeRuntimeTransactionsRolledBackTotalCount == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpInt(ejbStatelessHomeRuntimeTransactionsRolledBackTotalCount));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETRANSACTIONSINFLIGHTTOTALCOUNT:
         Integer ejbStatelessHomeRuntimeTransactionsInFlightTotalCount = entry.getEjbStatelessHomeRuntimeTransactionsInFlightTotalCount();
         if(ejbStatelessHomeRuntimeTransactionsInFlightTotalCount == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpInt(ejbStatelessHomeRuntimeTransactionsInFlightTotalCount));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMECACHEDBEANSCURRENTCOUNT:
         Integer ejbStatelessHomeRuntimeCachedBeansCurrentCount = entry.getEjbStatelessHomeRuntimeCachedBeansCurrentCount();
         if(ejbStatelessHomeRuntimeCachedBeansCurrentCount == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpInt(ejbStatelessHomeRuntimeCachedBeansCurrentCount));
         break;
         
         // Bean type sits between the counter columns but is a text column, so it is wrapped as
         // SnmpString.
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEBEANTYPE:
         String ejbStatelessHomeRuntimeBeanType = entry.getEjbStatelessHomeRuntimeBeanType();
         if(ejbStatelessHomeRuntimeBeanType == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpString(ejbStatelessHomeRuntimeBeanType));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEWAITERTOTALCOUNT:
         Integer ejbStatelessHomeRuntimeWaiterTotalCount = entry.getEjbStatelessHomeRuntimeWaiterTotalCount();
         if(ejbStatelessHomeRuntimeWaiterTotalCount == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpInt(ejbStatelessHomeRuntimeWaiterTotalCount));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETIMEOUTTOTALCOUNT:
         Integer ejbStatelessHomeRuntimeTimeoutTotalCount = entry.getEjbStatelessHomeRuntimeTimeoutTotalCount();
         if(ejbStatelessHomeRuntimeTimeoutTotalCount == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpInt(ejbStatelessHomeRuntimeTimeoutTotalCount));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMECACHEDBEANSIDLECURRENTCOUNT:
         Integer ejbStatelessHomeRuntimeCachedBeansIdleCurrentCount = entry.getEjbStatelessHomeRuntimeCachedBeansIdleCurrentCount();
         if(ejbStatelessHomeRuntimeCachedBeansIdleCurrentCount == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpInt(ejbStatelessHomeRuntimeCachedBeansIdleCurrentCount));
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMECACHEDBEANSINUSECURRENTCOUNT:
         Integer ejbStatelessHomeRuntimeCachedBeansInUseCurrentCount = entry.getEjbStatelessHomeRuntimeCachedBeansInUseCurrentCount();
         if(ejbStatelessHomeRuntimeCachedBeansInUseCurrentCount == null) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         varbind.setVariable(new SnmpInt(ejbStatelessHomeRuntimeCachedBeansInUseCurrentCount));
         break;
         
         // Column sub-ids that are not in the table, such as 2 or 70, fall here.
         default:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
         AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
      }
      // Example: for column 40 and a row instance OID of 3.1, the varbind OID becomes the ten
      // table sub-ids followed by 40.3.1, 13 sub-ids in all.
      varbind.setObjectID(AgentUtil.getColumnarOid(ejbStatelessHomeRuntimeTableOidRep,req,entry.getInstanceOID()));
   }
   
   /**
    * Answers get for one cell. The column is read from position 10 of the request OID, and the row
    * is looked up by exact instance after the same vector refresh as in get-next.
    */
   protected void processGetRequest(SnmpVarBind varbind,AgentNode agentnode,VarBindRequestEvent varbindrequestevent) throws AgentSnmpException{
      agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
      EjbStatelessHomeRuntimeEntry entry = null;
      int [] oid = varbind.getObjectID().toValue();
      
      utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetRequest ");
      
      fireChangeEvent(createChangeEvent((byte) -96, agentnode.getSubId(), varbind, oid));

      utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
      synchronized(this) {
         ServerInfo sInfo = super.setTableVectorForServer(varbindrequestevent);
          sInfo.ejbStatelessHomeRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.ejbStatelessHomeRuntimeVector,ServerInfo.ejbStatelessHomeRuntime,"EJBStatelessHomeRuntime","weblogic.management.snmp.agent.EjbStatelessHomeRuntimeEntry","ejbStatelessHomeRuntime");
         if(preVector != sInfo.ejbStatelessHomeRuntimeVector) {
            setTableVector(sInfo.ejbStatelessHomeRuntimeVector);
            preVector = sInfo.ejbStatelessHomeRuntimeVector;
         }
         if(!sInfo.isServerUp()) {
            utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         // Without at least a column and one instance sub-id there is no cell to read.
         if(oid.length < ejbStatelessHomeRuntimeTableOidRep.length + 2) {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
	 }
         // get the object corresponding to the index
         // if the object doesnt exist throw NoSuchInstance
         int[] newoid = AgentUtil.getInstance(oid, ejbStatelessHomeRuntimeTableOidRep.length + 1);
         // Exact lookup: unlike get-next, no neighbouring row is tried when this instance is
         // absent.
         entry = (EjbStatelessHomeRuntimeEntry)tModelComplete.get(newoid);
         int req = oid[EjbStatelessHomeRuntimeTableRequestHandler.ejbStatelessHomeRuntimeTableOidRep.length];
         if(entry == null) {
            // The varbind value is set to REMOVE_ENTRY before the noSuchInstance reply for a
            // missing row.
            varbind.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
         }
         // The column passed here comes from the OID, whereas get-next uses the agent node's
         // sub-id.
         processGetRequest(varbind,req,varbindrequestevent,entry);
         // The reply OID is rebuilt from the requested instance, replacing the one set from the
         // entry's own instance OID inside the call above.
         SnmpOID getoid = AgentUtil.getColumnarOid(ejbStatelessHomeRuntimeTableOidRep,req,newoid);
         varbind.setObjectID(getoid);
      }      
   }
   
   /**
    * Handles set for one cell. It checks the OID length, looks up the row and answers a
    * REMOVE_ENTRY value with noAccess. It then checks that the instance resolves as an index,
    * creates the row if it is absent, and runs the column switch, which refuses every column.
    * Unlike get, this runs without the handler lock and without refreshing the row vector.
    */
   protected void processSetRequest(SnmpVarBind varbind,AgentNode agentnode,VarBindRequestEvent varbindrequestevent) throws AgentSnmpException {
      agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
      EjbStatelessHomeRuntimeEntry entry = null;
      int [] oid = varbind.getObjectID().toValue();
      
      utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest ");
      fireChangeEvent(createChangeEvent((byte) -93, agentnode.getSubId(), varbind, oid));
        
      utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
      // Same length rule as get: fewer than 12 sub-ids names no cell.
      if(oid.length < ejbStatelessHomeRuntimeTableOidRep.length + 2) {
         AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
      }
      int[] newoid = AgentUtil.getInstance(oid, ejbStatelessHomeRuntimeTableOidRep.length + 1);
      // The row may be absent here; it is created below only after the index check passes.
      entry = (EjbStatelessHomeRuntimeEntry)tModelComplete.get(newoid);
      
      SnmpVar var = varbind.getVariable();
      
      
      // Only an SnmpInt whose value is -1 counts as a removal request; any other type or value
      // goes on to index checking.
      if((var instanceof SnmpInt) && (((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY)) {
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         if(entry != null) {
            this.remove(entry);
         }
         return;
      }
      
      
      // Describes the single index column used to parse newoid. A null result from resolveIndex is
      // answered with badValue.
      byte columns[] =  {4};
      
      SnmpVar[] indexVar = AgentUtil.resolveIndex(newoid,columns);
      
      
      if(indexVar == null) {
            utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
      }
      boolean newEntry = false;
      // A missing row is created and added to the table model before the column switch, so it
      // exists while the column is checked. newEntry records this for the cleanup in the catch.
      if(entry == null) {
	 entry = new EjbStatelessHomeRuntimeEntry();
         entry.setAgentRef(this.agentName);
         entry.setInstanceOID(newoid);
         tModelComplete.addRow(entry);
         newEntry = true;
      }
      // Unlike get, the column comes from the agent node rather than from position 10 of the OID.
      int req = agentnode.getSubId();
      utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : req = "+req);
      
      try {
      switch(req)
      {
         // Every column of this table, the index included, is read-only, so each case answers
         // noAccess.
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEINDEX:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEOBJECTNAME:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETYPE:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMENAME:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEPARENT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETRANSACTIONSCOMMITTEDTOTALCOUNT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETRANSACTIONSROLLEDBACKTOTALCOUNT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETRANSACTIONSINFLIGHTTOTALCOUNT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMECACHEDBEANSCURRENTCOUNT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEBEANTYPE:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMEWAITERTOTALCOUNT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMETIMEOUTTOTALCOUNT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMECACHEDBEANSIDLECURRENTCOUNT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         case EjbStatelessHomeRuntimeTableRequestHandler.EJBSTATELESSHOMERUNTIMECACHEDBEANSINUSECURRENTCOUNT:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
         AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
         break;
         
         // A sub-id outside the fourteen columns answers noSuchInstance instead.
         default:
         utils_2.debugPrintLow("EjbStatelessHomeRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
         AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
      }
      } catch(AgentSnmpException e) {
         // Deleting the row created by this request keeps a refused set from leaving a new row
         // behind in the table model.
         if(newEntry) {
            remove(entry);
         }
         // The original exception is rethrown so the requester still receives the noAccess or
         // noSuchInstance status.
         throw e;
      }
   }
   /**
    * Deletes a row from the table model and discards any exception from deleteRow, so cleanup in
    * the set error path cannot replace the error being reported.
    */
   private void remove(EjbStatelessHomeRuntimeEntry entry) {
            try {
               tModelComplete.deleteRow(entry);
            }
            catch(Exception e) {}
   };
   
}
