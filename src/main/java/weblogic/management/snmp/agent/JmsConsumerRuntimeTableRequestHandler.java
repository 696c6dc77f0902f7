/*
 * Answers SNMP get, get-next and set requests for a table of JMS consumer runtime rows, one row
 * per entry held in tModelComplete. Before a get or get-next reads anything, it fetches the
 * current per-server vector of entries and loads it into the table model, but only when that
 * vector is a different object from the one last loaded (preVector). Both read paths then resolve
 * the instance sub-ids after the column and delegate to the four-argument processGetRequest, which
 * maps a column to an entry getter and fills the varbind. Set requests find no writable column,
 * and any row created for the attempt is removed again. Each request handler does its table work
 * inside a lock on this handler, so preVector and the model are changed by one request at a time.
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
 * Request handler for JMSConsumerRuntime table.
 *
 */
public final class JmsConsumerRuntimeTableRequestHandler extends BaseTableRequestHandler
{

  // Sub identifiers of the columns of this table
  static final int JMSCONSUMERRUNTIMEINDEX = 1;
  /**
   * Column sub-ids step by 5 after the index column, so they are not contiguous; getSubidList and
   * the switches in processGetRequest and processSetRequest must all use these same values.
   */
  static final int JMSCONSUMERRUNTIMEOBJECTNAME = 5;
  static final int JMSCONSUMERRUNTIMETYPE = 10;
  static final int JMSCONSUMERRUNTIMENAME = 15;
  static final int JMSCONSUMERRUNTIMEPARENT = 20;
  static final int JMSCONSUMERRUNTIMEMESSAGESPENDINGCOUNT = 25;
  static final int JMSCONSUMERRUNTIMEMESSAGESRECEIVEDCOUNT = 30;
  static final int JMSCONSUMERRUNTIMEBYTESPENDINGCOUNT = 35;
  static final int JMSCONSUMERRUNTIMEBYTESRECEIVEDCOUNT = 40;
  static final int JMSCONSUMERRUNTIMEDESTINATIONNAME = 45;
  static final int JMSCONSUMERRUNTIMESELECTOR = 50;
  static final int JMSCONSUMERRUNTIMEDURABLE = 55;

  // The OID of this table
  private static final int[] jmsConsumerRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 210, 1 };
  /**
   * Integer marker: a set whose value is this integer takes its own branch in processSetRequest,
   * and a get on a missing row writes it into the varbind before failing.
   */
  private static final int REMOVE_ENTRY = -1;
   
  /**
   * Last vector loaded into tModelComplete; it is compared by reference, so a different Vector
   * object triggers a reload but changes made inside the same object do not.
   */
  private Vector preVector = null;
/*
 * This is the constructor of this TableRequestHandler. The tModel and the agentName
 * are  also initialized
 *
 * @parameter agentName reference of the agent
 */
    public JmsConsumerRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        // tModelComplete and agentName are not declared in this class, so they come from
        // BaseTableRequestHandler; the model starts empty and is filled on the first get or
        // get-next.
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }


/*
* This method returns the integer array which identifies this table.
*
* @return the sub identifiers in the category of JmsConsumerRuntimeTableOidRep
*/
    public static  int[] getJmsConsumerRuntimeTableOidRep()
    {
        // Returns the shared static array itself, so callers must not modify it or every OID built
        // from it changes.
        return jmsConsumerRuntimeTableOidRep ;
    }


/*
* This method returns an array of integers which uniquely identify this table.
*
* @return an array of integers which uniquely identifies this table
*/
    public int[] getOidRep()
    {
        return jmsConsumerRuntimeTableOidRep ;
    }

/*
* This method is used to return the list of sub identifiers which are accessible to the user
*
* @return list of sub identifiers
*/
    protected int[] getSubidList()
    {
        // All twelve column sub-ids, in ascending order.
        return new int[] {JMSCONSUMERRUNTIMEINDEX,JMSCONSUMERRUNTIMEOBJECTNAME,JMSCONSUMERRUNTIMETYPE,JMSCONSUMERRUNTIMENAME,JMSCONSUMERRUNTIMEPARENT,JMSCONSUMERRUNTIMEMESSAGESPENDINGCOUNT,JMSCONSUMERRUNTIMEMESSAGESRECEIVEDCOUNT,JMSCONSUMERRUNTIMEBYTESPENDINGCOUNT,JMSCONSUMERRUNTIMEBYTESRECEIVEDCOUNT,JMSCONSUMERRUNTIMEDESTINATIONNAME,JMSCONSUMERRUNTIMESELECTOR,JMSCONSUMERRUNTIMEDURABLE};

	}

/*
* This method is used to process getnext request for this table.
*
* @parameter reqVar GetNext request for a particular sub identifier
* @parameter node The agent node for the particular request
* @parameter ev Reference to the varbind request event along with its details
*/
    protected void processGetNextRequest(SnmpVarBind reqVar, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException{

        utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetNextRequest ") ;
        // The listener is stored on the shared agent object before the lock is taken, so it
        // reflects whichever request set it last.
        agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());

        JmsConsumerRuntimeEntry entry = null ;
        // For get-next the column comes from the agent node, not from the requested OID, so the
        // walk stays in this column.
        int req = node.getSubId();
        int[] list2 = reqVar.getObjectID().toValue();

        // The event byte differs per handler method: 0xA0 for get, 0xA1 for get-next, 0xA3 for
        // set.
        fireChangeEvent(createChangeEvent ((byte)0xA1, node.getSubId(),reqVar, list2));
        utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(list2));
	 		synchronized(this){
			// The table refresh and the server-up check both work on the ServerInfo chosen from
			// this request event.
			ServerInfo serverInfo = super.setTableVectorForServer(ev);
			serverInfo.jmsConsumerRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.jmsConsumerRuntimeVector, ServerInfo.jmsConsumerRuntime, "JMSConsumerRuntime", "weblogic.management.snmp.agent.JmsConsumerRuntimeEntry", "jmsConsumerRuntime");
			
	 		// Reloading only on a new vector object keeps repeated walks over an unchanged vector
	 		// from rebuilding the model on every request.
	 		if(preVector !=serverInfo.jmsConsumerRuntimeVector)
   			{
			 	setTableVector(serverInfo.jmsConsumerRuntimeVector);
				preVector = serverInfo.jmsConsumerRuntimeVector;
   			}

	 		// This check comes after the table refresh, so a down server still updates preVector
	 		// before the request fails with NoSuchInstance.
	 		if (!serverInfo.isServerUp()) {
			 	utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
			 	AgentUtil.throwNoSuchInstance(ev.getVersion());
	 		}


        // With a 10-element table OID, an OID needs at least 12 sub-ids (table, column, one
        // instance sub-id); for example, an 11-element OID naming only a column starts from the
        // first row.
        if(list2.length < jmsConsumerRuntimeTableOidRep.length + 2 ) {
           entry = (JmsConsumerRuntimeEntry) tModelComplete.getFirstEntry();
         } else {
        // The instance part starts after the table OID and the column, at index 11, and getNext
        // returns the row that follows it.
        int[] oid = AgentUtil.getInstance(list2 , (jmsConsumerRuntimeTableOidRep.length+1));
           entry = (JmsConsumerRuntimeEntry) tModelComplete.getNext(oid);
         }

           // Skip entries whose value for this column cannot be read
           while(entry != null) {
              utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
              try {
                    // The shared reader throws NoSuchInstance when this row's getter returns null,
                    // which sends control to the catch and on to the next row.
                    processGetRequest(reqVar, req, ev, entry);
                    return ;

                 }catch(AgentSnmpException e) {
                    // Advancing by entry rather than by OID keeps the loop from returning to the
                    // same row.
                    entry = (JmsConsumerRuntimeEntry) tModelComplete.getNextEntry(entry);
                  }

               }
           if(entry == null) {
              utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
              // Reached only when no row after the requested one has a readable value in this
              // column.
              AgentUtil.throwNoNextObject();
             }
         
	 		}
       return ;

   }


 
/*
* This method is used to provide response to the processGetRequest and processGetNextRequest methods
* It sets the correct value for the given column variable according to the instance
*
* @parameter reqVar Request for a particular sub identifier
* @parameter req The column sub identifier
* @parameter ev Reference to the varbind request event along with its details
* @parameter entry The table entry to read the value from
*/
    protected void processGetRequest(SnmpVarBind reqVar, int req, VarBindRequestEvent ev, JmsConsumerRuntimeEntry entry) throws AgentSnmpException {

        String string1 = null ;


      utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetRequest : req = "+req);
        // Each column reads one getter; string columns become SnmpString and integer columns
        // become SnmpInt, and the value is set only after its null check.
        switch(req) {
        case JMSCONSUMERRUNTIMEINDEX:
             string1 = entry.getJmsConsumerRuntimeIndex();
              if(string1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpString(string1));
               break ;

        case JMSCONSUMERRUNTIMEOBJECTNAME:
             string1 = entry.getJmsConsumerRuntimeObjectName();
              if(string1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpString(string1));
               break ;

        case JMSCONSUMERRUNTIMETYPE:
             string1 = entry.getJmsConsumerRuntimeType();
              if(string1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpString(string1));
               break ;

        case JMSCONSUMERRUNTIMENAME:
             string1 = entry.getJmsConsumerRuntimeName();
              if(string1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpString(string1));
               break ;

        case JMSCONSUMERRUNTIMEPARENT:
             string1 = entry.getJmsConsumerRuntimeParent();
              if(string1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpString(string1));
               break ;

        case JMSCONSUMERRUNTIMEMESSAGESPENDINGCOUNT:
             // int1 is declared in this case and reused by the later integer cases, which share
             // the switch block's scope.
             Integer int1 = entry.getJmsConsumerRuntimeMessagesPendingCount();
              if( int1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpInt(int1));
               break ;

        case JMSCONSUMERRUNTIMEMESSAGESRECEIVEDCOUNT:
             int1 = entry.getJmsConsumerRuntimeMessagesReceivedCount();
              if( int1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpInt(int1));
               break ;

        case JMSCONSUMERRUNTIMEBYTESPENDINGCOUNT:
             int1 = entry.getJmsConsumerRuntimeBytesPendingCount();
              if( int1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpInt(int1));
               break ;

        case JMSCONSUMERRUNTIMEBYTESRECEIVEDCOUNT:
             int1 = entry.getJmsConsumerRuntimeBytesReceivedCount();
              if( int1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpInt(int1));
               break ;

        case JMSCONSUMERRUNTIMEDESTINATIONNAME:
             string1 = entry.getJmsConsumerRuntimeDestinationName();
              if(string1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpString(string1));
               break ;

        case JMSCONSUMERRUNTIMESELECTOR:
             string1 = entry.getJmsConsumerRuntimeSelector();
              if(string1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpString(string1));
               break ;

        case JMSCONSUMERRUNTIMEDURABLE:
             int1 = entry.getJmsConsumerRuntimeDurable();
              if( int1 == null) {
                 AgentUtil.throwNoSuchInstance(ev.getVersion());
             }
               reqVar.setVariable(new SnmpInt(int1));
               break ;
         // A column sub-id outside the twelve listed ones is reported as NoSuchInstance, not as a
         // different error.
         default:
         utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
         AgentUtil.throwNoSuchInstance(ev.getVersion());
			}
			// The reply OID is rebuilt from the entry's own instance OID, so a get-next answers
			// with the OID of the row actually read, not the one requested.
			reqVar.setObjectID(AgentUtil.getColumnarOid(jmsConsumerRuntimeTableOidRep,req,entry.getInstanceOID()));

   }


/*
* This method is used to process get request for this table.
*
* @parameter reqVar Get request for a particular sub identifier
* @parameter node The agent node for the particular request
* @parameter ev Reference to the varbind request event along with its details
*/
    protected void processGetRequest(SnmpVarBind reqVar, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException {
    	
	   	agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
	     JmsConsumerRuntimeEntry entry = null ;
      int[] list2 = reqVar.getObjectID().toValue();
      utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetRequest ") ;
      fireChangeEvent(createChangeEvent ((byte)0xA0, node.getSubId(),reqVar, list2));
	    utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(list2));
   		synchronized(this){
	    ServerInfo serverInfo = super.setTableVectorForServer(ev);
		serverInfo.jmsConsumerRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.jmsConsumerRuntimeVector, ServerInfo.jmsConsumerRuntime, "JMSConsumerRuntime", "weblogic.management.snmp.agent.JmsConsumerRuntimeEntry", "jmsConsumerRuntime");
			
   		if(preVector !=serverInfo.jmsConsumerRuntimeVector)
   		{
			 setTableVector(serverInfo.jmsConsumerRuntimeVector);
			preVector = serverInfo.jmsConsumerRuntimeVector;
   		}

   		if (!serverInfo.isServerUp()) {
  		utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
  		AgentUtil.throwNoSuchInstance(ev.getVersion());
   		}

	   		// A get must name a full instance; an OID of only the table and the column (11
	   		// sub-ids) fails here.
	   		if(list2.length < jmsConsumerRuntimeTableOidRep.length+2 ) {
   			AgentUtil.throwNoSuchInstance(ev.getVersion());
   			}
 
       // Exact lookup, unlike get-next: the instance sub-ids must match a row's key.
       int[] oid = AgentUtil.getInstance(list2 , (jmsConsumerRuntimeTableOidRep.length+1));
       entry = (JmsConsumerRuntimeEntry) tModelComplete.get(oid);
       // For get the column is read from the OID at index 10, right after the table OID, rather
       // than from the agent node.
       int req = list2[jmsConsumerRuntimeTableOidRep.length];

			if(entry == null) {
       // The marker value is put into the varbind before NoSuchInstance is thrown for the missing
       // row.
       reqVar.setVariable(new SnmpInt(REMOVE_ENTRY));
       utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
       AgentUtil.throwNoSuchInstance(ev.getVersion());
      	}
      	processGetRequest(reqVar, req, ev,entry);
        // Overwrites the OID already set by the shared reader with the one built from the
        // requested instance; for an exact match the two are expected to agree.
        reqVar.setObjectID(AgentUtil.getColumnarOid(jmsConsumerRuntimeTableOidRep,req,oid));

   		}
   }


/*
* This method is used to process set request for this table.
*
* @parameter reqVar Set request for a particular sub identifier
* @parameter node The agent node for the particular request
* @parameter ev Reference to the varbind request event along with its details
*/
    protected void processSetRequest(SnmpVarBind reqVar, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException {
	   agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
     JmsConsumerRuntimeEntry entry = null ;
      SnmpVar snmpsync = null ;
      int[] list2 = reqVar.getObjectID().toValue();
      
      utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest ") ;
      fireChangeEvent(createChangeEvent ((byte)0xA3, node.getSubId(),reqVar, list2));
      utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(list2));
      // Unlike the read paths, set neither refreshes the table vector nor checks whether the
      // server is up; it works on whatever the model holds.
      synchronized(this){

	   // Same 12-sub-id minimum as for get: a set must name a row instance.
	   if(list2.length < jmsConsumerRuntimeTableOidRep.length + 2 ) {
   		AgentUtil.throwNoSuchInstance(ev.getVersion());
   		}

          int[] oid = AgentUtil.getInstance(list2 , (jmsConsumerRuntimeTableOidRep.length+1));
       // entry keeps this pre-creation lookup, so after a new row is added below it is still null,
       // and the catch uses that to tell that a row was created for this request.
       entry = (JmsConsumerRuntimeEntry) tModelComplete.get(oid);
       snmpsync = reqVar.getVariable();
       // An integer value equal to REMOVE_ENTRY (-1) takes this branch and skips index decoding
       // and row creation.
       if((snmpsync instanceof SnmpInt) && (((Integer) snmpsync.getVarObject()).intValue() == REMOVE_ENTRY)){
          AgentUtil.throwNoAccess(ev.getVersion());
          if(entry !=null){
          remove(entry);
          }
      }
          else{
          byte[] accessind = {4} ;
          // resolveIndex decodes the instance sub-ids against the one-element index type array; a
          // null result means they do not form a valid index, and the set fails with BadValue
          // before any row is added.
          SnmpVar[] indexVar = AgentUtil.resolveIndex( oid , accessind);
          if( indexVar == null) {
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
          AgentUtil.throwBadValue("Rowstatus");
          }
	// A row that does not exist yet is added with the agent reference and the instance OID as its
	// key, before the column is checked.
	if(entry == null) {
       JmsConsumerRuntimeEntry newEntry = new JmsConsumerRuntimeEntry();
       newEntry.setAgentRef(agentName);
       newEntry.setInstanceOID(oid);
       tModelComplete.addRow(newEntry);
       }
   		// As with get-next, the column for a set comes from the agent node, not from the OID.
   		int req = node.getSubId();
       utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : req = "+req);
		try {
		// Every known column answers with NoAccess and an unknown one with NoSuchInstance, so no
		// path through this switch writes a value.
		switch(req) {
       case JMSCONSUMERRUNTIMEINDEX:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMEOBJECTNAME:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMETYPE:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMENAME:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMEPARENT:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMEMESSAGESPENDINGCOUNT:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMEMESSAGESRECEIVEDCOUNT:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMEBYTESPENDINGCOUNT:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMEBYTESRECEIVEDCOUNT:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMEDESTINATIONNAME:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMESELECTOR:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;

       case JMSCONSUMERRUNTIMEDURABLE:
          utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
          AgentUtil.throwNoAccess(ev.getVersion());
          break;
		 default:
		 utils_2.debugPrintLow("JmsConsumerRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
		 AgentUtil.throwNoSuchInstance(ev.getVersion());
		 break;

		 }
		} catch(AgentSnmpException e) {
		 // If a row was added for this request, it is looked up again by OID and deleted before
		 // the error is rethrown, so a failed set leaves no empty row behind.
		 if(entry == null) remove((JmsConsumerRuntimeEntry) tModelComplete.get(oid));
		 throw e;
		}
		 
      }
      }

   }
   
   /**
  * Removes/deletes a table entry
  * @param entry the entry to be deleted from the table
  */
 private void remove(JmsConsumerRuntimeEntry entry){
        // Any exception from deleteRow is discarded, so remove never throws and a failed delete
        // leaves the row in the model.
        try{
            tModelComplete.deleteRow(entry);
       }catch(Exception e){
       }
    }
}
