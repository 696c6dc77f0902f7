/*
 * Serves SNMP GET, GET-NEXT and SET requests for a table of JMS session runtime rows, each row a
 * JmsSessionRuntimeEntry held in the inherited table model. GET and GET-NEXT first refresh that
 * model from the per-server runtime vector, reloading it only when the vector reference differs
 * from the one last loaded, and report no-such-instance when the server is down. Both then pass
 * the chosen row and column sub-id to the entry-based processGetRequest, which maps the column to
 * a getter and wraps the value as an SnmpString or SnmpInt. SET never writes a column value: every
 * known column is refused with no-access, though a missing row is first added to the model. A
 * request OID is read as the 10-sub-id table prefix, one column sub-id, then the row instance.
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
 * Final handler whose table model and agent reference are fields inherited from
 * BaseTableRequestHandler; the constructor fills both before any request arrives.
 */
public final class  JmsSessionRuntimeTableRequestHandler
  extends BaseTableRequestHandler
{
/**
 * Column sub-ids run 1 for the index, then 5 to 100 in steps of 5, giving 21 columns; getSubidList
 * and both switch statements below must list the same values.
 */
static final int JMSSESSIONRUNTIMEINDEX = 1;
static final int JMSSESSIONRUNTIMEOBJECTNAME = 5;
static final int JMSSESSIONRUNTIMETYPE = 10;
static final int JMSSESSIONRUNTIMENAME = 15;
static final int JMSSESSIONRUNTIMEPARENT = 20;
static final int JMSSESSIONRUNTIMECONSUMERS = 25;
static final int JMSSESSIONRUNTIMECONSUMERSCURRENTCOUNT = 30;
static final int JMSSESSIONRUNTIMECONSUMERSHIGHCOUNT = 35;
static final int JMSSESSIONRUNTIMECONSUMERSTOTALCOUNT = 40;
static final int JMSSESSIONRUNTIMEPRODUCERS = 45;
static final int JMSSESSIONRUNTIMEPRODUCERSCURRENTCOUNT = 50;
static final int JMSSESSIONRUNTIMEPRODUCERSHIGHCOUNT = 55;
static final int JMSSESSIONRUNTIMEPRODUCERSTOTALCOUNT = 60;
static final int JMSSESSIONRUNTIMETRANSACTED = 65;
static final int JMSSESSIONRUNTIMEACKNOWLEDGEMODE = 70;
static final int JMSSESSIONRUNTIMEMESSAGESPENDINGCOUNT = 75;
static final int JMSSESSIONRUNTIMEMESSAGESSENTCOUNT = 80;
static final int JMSSESSIONRUNTIMEMESSAGESRECEIVEDCOUNT = 85;
static final int JMSSESSIONRUNTIMEBYTESPENDINGCOUNT = 90;
static final int JMSSESSIONRUNTIMEBYTESSENTCOUNT = 95;
static final int JMSSESSIONRUNTIMEBYTESRECEIVEDCOUNT = 100;
/**
 * Table prefix of 10 sub-ids; a request OID needs at least 12 sub-ids (prefix, column, at least
 * one instance sub-id) to name a cell, which is why the length checks compare against length + 2.
 */
private static final int[] jmsSessionRuntimeTableOidRep = {
1,3,6,1,4,1,140,625,270,1
};
/**
 * Marker value: set by GET on a missing row, and refused by SET like any other value.
 */
private static final int REMOVE_ENTRY = -1;
/**
 * Last runtime vector loaded into the model, compared by reference so the model is repopulated
 * only when the server supplies a different vector object; it starts null, so the first non-null
 * vector gets loaded.
 */
private Vector preVector = null;		

/**
 * Returns the prefix array itself rather than a copy; getOidRep hands out the same instance.
 */
public static int[] getJmsSessionRuntimeTableOidRep() {
    return jmsSessionRuntimeTableOidRep;
}


/**
 * Constructs the JmsSessionRuntimeTableRequestHandler. 
 */


  public JmsSessionRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
    // Each handler starts with an empty model; rows arrive through setTableVector during a GET or
    // GET-NEXT, or one at a time when SET adds a missing row.
    tModelComplete = new AgentTableModel(); 
    this.agentName = agentName;
  }



  /**
   * Same array as the static accessor, exposed through the instance method the base class can
   * call.
   */
  public int[] getOidRep() {
    return jmsSessionRuntimeTableOidRep;
  }

  
  
   /**
    * Builds a new array on every call, listing the 21 column sub-ids in ascending order.
    */
   protected int[] getSubidList() {
    int subList[] = {
         	JMSSESSIONRUNTIMEINDEX,
	JMSSESSIONRUNTIMEOBJECTNAME,
	JMSSESSIONRUNTIMETYPE,
	JMSSESSIONRUNTIMENAME,
	JMSSESSIONRUNTIMEPARENT,
	JMSSESSIONRUNTIMECONSUMERS,
	JMSSESSIONRUNTIMECONSUMERSCURRENTCOUNT,
	JMSSESSIONRUNTIMECONSUMERSHIGHCOUNT,
	JMSSESSIONRUNTIMECONSUMERSTOTALCOUNT,
	JMSSESSIONRUNTIMEPRODUCERS,
	JMSSESSIONRUNTIMEPRODUCERSCURRENTCOUNT,
	JMSSESSIONRUNTIMEPRODUCERSHIGHCOUNT,
	JMSSESSIONRUNTIMEPRODUCERSTOTALCOUNT,
	JMSSESSIONRUNTIMETRANSACTED,
	JMSSESSIONRUNTIMEACKNOWLEDGEMODE,
	JMSSESSIONRUNTIMEMESSAGESPENDINGCOUNT,
	JMSSESSIONRUNTIMEMESSAGESSENTCOUNT,
	JMSSESSIONRUNTIMEMESSAGESRECEIVEDCOUNT,
	JMSSESSIONRUNTIMEBYTESPENDINGCOUNT,
	JMSSESSIONRUNTIMEBYTESSENTCOUNT,
	JMSSESSIONRUNTIMEBYTESRECEIVEDCOUNT				
        };
     
    return subList;
  }



  /**
   * Answers GET-NEXT within one column by walking the model's rows in order from the requested
   * instance, returning the first row whose value for that column can be read.
   */
  protected void processGetNextRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent event) 
  throws AgentSnmpException {
  	    
   
   utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetNextRequest ");

   // Registered on the shared agent object before the table refresh and any entry reads in this
   // request, the same first step as in GET and SET.
   agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
   
   JmsSessionRuntimeEntry entry = null;   
   // Full request OID, used below both for length checks and to extract the row instance.
   int[] oid = var.getObjectID().toValue();
   // GET-NEXT request PDU type
   fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), var, oid));
   
   utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
   
   // Refresh, lookup and read run under this handler's lock, so two GET or GET-NEXT requests
   // cannot interleave a model reload with a row walk, and preVector is read and written by one
   // thread at a time.
   synchronized(this) {  
   
      // get the specific vector from the server info
      ServerInfo server = super.setTableVectorForServer(event);
      // getRuntimeMBeansVector receives the current vector and returns the one to use; the result
      // is stored back on the server object so later requests and the reference comparison below
      // see it.
      server.jmsSessionRuntimeVector = server.getRuntimeMBeansVector(server.jmsSessionRuntimeVector, ServerInfo.jmsSessionRuntime, "JMSSessionRuntime", "weblogic.management.snmp.agent.JmsSessionRuntimeEntry", "jmsSessionRuntime");      	
      // Reference inequality, not content comparison: a new vector object triggers a reload even
      // if it holds the same rows, and a mutated old vector does not.
      if(preVector != server.jmsSessionRuntimeVector) {
  	 this.setTableVector(server.jmsSessionRuntimeVector);
         preVector = server.jmsSessionRuntimeVector;    
      }  
   
      // The refresh above still runs when the server is down; only the row lookup is skipped.
      if (!server.isServerUp()) {
        utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");  
        AgentUtil.throwNoSuchInstance(event.getVersion()); 
       }
     
      int[] instance = null;   
      // With the 10-sub-id prefix, an OID of prefix.15 (11 sub-ids) names a column but no row, so
      // the walk starts at the first row; prefix.15.3.1 (13 sub-ids) resumes after the row whose
      // instance is 3.1.
      if (oid.length < jmsSessionRuntimeTableOidRep.length + 2)  {
              
        // If this yields null, the loop below is skipped and no-next-object is reported.
        entry = (JmsSessionRuntimeEntry)tModelComplete.getFirstEntry();
      }
      else { 	
    
        // The instance is everything from position 11 onward, skipping the 10 prefix sub-ids and
        // the single column sub-id.
        instance = AgentUtil.getInstance(oid, (jmsSessionRuntimeTableOidRep.length + 1));
        // Asks the model for the row after the given instance rather than for the instance itself,
        // which is what makes GET-NEXT advance.
        entry = (JmsSessionRuntimeEntry)tModelComplete.getNext(instance);
      }
    
    
        
      // Rows are tried in model order; any row whose read throws AgentSnmpException, such as one
      // with a null value in this column, is skipped instead of ending the walk.
      while (entry != null) {        
          
         utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
         try { 
            // The column comes from the node, not from oid[10], so the walk stays inside one
            // column and ends with no-next-object when that column runs out of rows.
            int subId = node.getSubId();
            // The entry-based read also rewrites var's OID to this row's cell, which is how the
            // reply carries the OID of the row actually found.
            processGetRequest(var, subId, event, entry);
            return;              
         }
         catch(AgentSnmpException _ex) {
            // Steps on from the row that failed; a null result ends the loop.
            entry = (JmsSessionRuntimeEntry)tModelComplete.getNextEntry(entry);
      }
   }
    
    // Reached when the rows are exhausted, including an empty model or a given instance that was
    // the last row.
    if (entry == null) {
      utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
      AgentUtil.throwNoNextObject();
     }   
     
   } 
  }
  
  
  
  /**
   * Reads one column of the given row into var, then points var's OID at that cell using the row's
   * own instance. A null getter result or a sub-id outside the 21 columns is reported as
   * no-such-instance through AgentUtil, and processGetNextRequest catches the resulting
   * AgentSnmpException to move to the next row. The entry must not be null.
   */
  protected void processGetRequest(SnmpVarBind var, int subId,  VarBindRequestEvent event, JmsSessionRuntimeEntry entry) 
    throws AgentSnmpException {
 
    
    SnmpVar varBind = null;
    utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetRequest : req = " + subId);
  
       switch(subId) {
    	           	    	
    	   // Text columns are wrapped in SnmpString; a null value is reported as no-such-instance
    	   // instead of being wrapped.
    	   case JMSSESSIONRUNTIMEINDEX:
           	 
    	      
    	      String  jmsSessionRuntimeIndex  =  entry.getJmsSessionRuntimeIndex();
    	      
    	      if (jmsSessionRuntimeIndex == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
       	
              var.setVariable(new SnmpString( jmsSessionRuntimeIndex));  
    	    		             break;
    	  
    	   // The object name is returned as text, like the index, type, name and parent columns
    	   // that follow.
    	   case JMSSESSIONRUNTIMEOBJECTNAME:
           	 
    	      
    	      String  jmsSessionRuntimeObjectName  =  entry.getJmsSessionRuntimeObjectName();
    	      
    	      if (jmsSessionRuntimeObjectName == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
       	
              var.setVariable(new SnmpString( jmsSessionRuntimeObjectName));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMETYPE:
           	 
    	      
    	      String  jmsSessionRuntimeType  =  entry.getJmsSessionRuntimeType();
    	      
    	      if (jmsSessionRuntimeType == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
       	
              var.setVariable(new SnmpString( jmsSessionRuntimeType));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMENAME:
           	 
    	      
    	      String  jmsSessionRuntimeName  =  entry.getJmsSessionRuntimeName();
    	      
    	      if (jmsSessionRuntimeName == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
       	
              var.setVariable(new SnmpString( jmsSessionRuntimeName));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEPARENT:
           	 
    	      
    	      String  jmsSessionRuntimeParent  =  entry.getJmsSessionRuntimeParent();
    	      
    	      if (jmsSessionRuntimeParent == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
       	
              var.setVariable(new SnmpString( jmsSessionRuntimeParent));  
    	    		             break;
    	  
    	   // Consumers and producers are read as text columns, while their current, high and total
    	   // counts are read as Integer columns.
    	   case JMSSESSIONRUNTIMECONSUMERS:
           	 
    	      
    	      String  jmsSessionRuntimeConsumers  =  entry.getJmsSessionRuntimeConsumers();
    	      
    	      if (jmsSessionRuntimeConsumers == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
       	
              var.setVariable(new SnmpString( jmsSessionRuntimeConsumers));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMECONSUMERSCURRENTCOUNT:
           	 
    	      // Integer columns are wrapped in SnmpInt; the null check runs before the wrap so a
    	      // missing count reports no-such-instance.
    	      Integer  jmsSessionRuntimeConsumersCurrentCount  =  entry.getJmsSessionRuntimeConsumersCurrentCount();
    	      
    	      if (jmsSessionRuntimeConsumersCurrentCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeConsumersCurrentCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMECONSUMERSHIGHCOUNT:
           	 
    	      Integer  jmsSessionRuntimeConsumersHighCount  =  entry.getJmsSessionRuntimeConsumersHighCount();
    	      
    	      if (jmsSessionRuntimeConsumersHighCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeConsumersHighCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMECONSUMERSTOTALCOUNT:
           	 
    	      Integer  jmsSessionRuntimeConsumersTotalCount  =  entry.getJmsSessionRuntimeConsumersTotalCount();
    	      
    	      if (jmsSessionRuntimeConsumersTotalCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeConsumersTotalCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEPRODUCERS:
           	 
    	      
    	      String  jmsSessionRuntimeProducers  =  entry.getJmsSessionRuntimeProducers();
    	      
    	      if (jmsSessionRuntimeProducers == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
       	
              var.setVariable(new SnmpString( jmsSessionRuntimeProducers));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEPRODUCERSCURRENTCOUNT:
           	 
    	      Integer  jmsSessionRuntimeProducersCurrentCount  =  entry.getJmsSessionRuntimeProducersCurrentCount();
    	      
    	      if (jmsSessionRuntimeProducersCurrentCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeProducersCurrentCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEPRODUCERSHIGHCOUNT:
           	 
    	      Integer  jmsSessionRuntimeProducersHighCount  =  entry.getJmsSessionRuntimeProducersHighCount();
    	      
    	      if (jmsSessionRuntimeProducersHighCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeProducersHighCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEPRODUCERSTOTALCOUNT:
           	 
    	      Integer  jmsSessionRuntimeProducersTotalCount  =  entry.getJmsSessionRuntimeProducersTotalCount();
    	      
    	      if (jmsSessionRuntimeProducersTotalCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeProducersTotalCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMETRANSACTED:
           	 
    	      // Transacted is read as an Integer, not text, so it is returned as SnmpInt.
    	      Integer  jmsSessionRuntimeTransacted  =  entry.getJmsSessionRuntimeTransacted();
    	      
    	      if (jmsSessionRuntimeTransacted == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeTransacted));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEACKNOWLEDGEMODE:
           	 
    	      
    	      // Acknowledge mode is read as text, unlike the transacted flag above.
    	      String  jmsSessionRuntimeAcknowledgeMode  =  entry.getJmsSessionRuntimeAcknowledgeMode();
    	      
    	      if (jmsSessionRuntimeAcknowledgeMode == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
       	
              var.setVariable(new SnmpString( jmsSessionRuntimeAcknowledgeMode));  
    	    		             break;
    	  
    	   // The message and byte counters below all follow the Integer-to-SnmpInt pattern.
    	   case JMSSESSIONRUNTIMEMESSAGESPENDINGCOUNT:
           	 
    	      Integer  jmsSessionRuntimeMessagesPendingCount  =  entry.getJmsSessionRuntimeMessagesPendingCount();
    	      
    	      if (jmsSessionRuntimeMessagesPendingCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeMessagesPendingCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEMESSAGESSENTCOUNT:
           	 
    	      Integer  jmsSessionRuntimeMessagesSentCount  =  entry.getJmsSessionRuntimeMessagesSentCount();
    	      
    	      if (jmsSessionRuntimeMessagesSentCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeMessagesSentCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEMESSAGESRECEIVEDCOUNT:
           	 
    	      Integer  jmsSessionRuntimeMessagesReceivedCount  =  entry.getJmsSessionRuntimeMessagesReceivedCount();
    	      
    	      if (jmsSessionRuntimeMessagesReceivedCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeMessagesReceivedCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEBYTESPENDINGCOUNT:
           	 
    	      Integer  jmsSessionRuntimeBytesPendingCount  =  entry.getJmsSessionRuntimeBytesPendingCount();
    	      
    	      if (jmsSessionRuntimeBytesPendingCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeBytesPendingCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEBYTESSENTCOUNT:
           	 
    	      Integer  jmsSessionRuntimeBytesSentCount  =  entry.getJmsSessionRuntimeBytesSentCount();
    	      
    	      if (jmsSessionRuntimeBytesSentCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeBytesSentCount));  
    	    		             break;
    	  
    	   case JMSSESSIONRUNTIMEBYTESRECEIVEDCOUNT:
           	 
    	      Integer  jmsSessionRuntimeBytesReceivedCount  =  entry.getJmsSessionRuntimeBytesReceivedCount();
    	      
    	      if (jmsSessionRuntimeBytesReceivedCount == null) {
    	      	 AgentUtil.throwNoSuchInstance(event.getVersion());
    	      }
              var.setVariable(new SnmpInt(jmsSessionRuntimeBytesReceivedCount));  
    	    		             break;

           // Any sub-id not among the 21 columns lands here, which lets GET-NEXT treat an unknown
           // column as an unreadable row.
           default:
              utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");  
              AgentUtil.throwNoSuchInstance(event.getVersion());  

       }

        // The columnar OID is prefix, sub-id, then the entry's own instance; for sub-id 25 and
        // instance 3.1 that gives prefix.25.3.1.
        var.setObjectID(AgentUtil.getColumnarOid(jmsSessionRuntimeTableOidRep, subId, entry.getInstanceOID()));    
  }  

	  
	    


	   
  /**
   * Answers a GET for exactly one cell: unlike GET-NEXT, the column comes from oid[10] and the row
   * must match the requested instance exactly.
   */
  protected void processGetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent event) 
  throws AgentSnmpException {
   
   // Same first step as GET-NEXT and SET, done before the refresh and any entry read.
   agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
   
   JmsSessionRuntimeEntry entry = null;
   int[] oid = var.getObjectID().toValue();
   utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetRequest ");
   // GET request PDU type
   fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), var, oid));
   utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
   

   // Same lock as GET-NEXT, guarding the model reload, preVector and the row read together.
   synchronized(this) {   
   
      // get the specific vector from the server info  
      ServerInfo server = super.setTableVectorForServer(event);
      // Same refresh as GET-NEXT; the two must stay in step so both requests see the same rows.
      server.jmsSessionRuntimeVector = server.getRuntimeMBeansVector(server.jmsSessionRuntimeVector, ServerInfo.jmsSessionRuntime, "JMSSessionRuntime", "weblogic.management.snmp.agent.JmsSessionRuntimeEntry", "jmsSessionRuntime"); 
      if(preVector != server.jmsSessionRuntimeVector) {
  	       this.setTableVector(server.jmsSessionRuntimeVector);    
  	       preVector = server.jmsSessionRuntimeVector;   	   
      }  
   
      // As in GET-NEXT, a down server is reported only after the vector refresh has run.
      if (!server.isServerUp()) {
         utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");  
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
      }
      // An OID with no instance sub-ids cannot name a cell, so GET reports no-such-instance here
      // rather than falling back to the first row as GET-NEXT does.
      if (oid.length < jmsSessionRuntimeTableOidRep.length + 2)  {
      	AgentUtil.throwNoSuchInstance(event.getVersion());
      }
    
      int[] instance = AgentUtil.getInstance(oid,(jmsSessionRuntimeTableOidRep.length + 1));
      // Exact lookup by instance; no neighbouring row is considered.
      entry = (JmsSessionRuntimeEntry)tModelComplete.get(instance);        
      // Position 10 holds the column sub-id right after the prefix; prefix.40.3.1 gives req 40 and
      // instance 3.1.
      int req = oid[jmsSessionRuntimeTableOidRep.length];  
    
      if (entry == null) {
      	 var.setVariable(new SnmpInt(REMOVE_ENTRY));   
         utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");          AgentUtil.throwNoSuchInstance(event.getVersion()); 
      }    
    
      // A req outside the 21 columns reaches the default branch and its no-such-instance report.
      processGetRequest(var, req, event, entry);
       
      // Sets the reply OID again from the request's own instance, overwriting the one the column
      // read built from the entry.
      var.setObjectID(AgentUtil.getColumnarOid(jmsSessionRuntimeTableOidRep, req, instance));
      
      
      
     }
        
  }
  
                     
  
  /**
   * Handles SET: rejects REMOVE_ENTRY, creates a missing row, and then rejects every column write.
   */
  protected void processSetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent event)
  throws AgentSnmpException {
  
    // Registered on the shared agent object first, matching the two GET paths.
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    JmsSessionRuntimeEntry entry = null;
    int[] oid = var.getObjectID().toValue();
    utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest ");
    // SET request PDU type
    fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), var, oid));
  
    utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
    // This method takes no lock and does not refresh the model from the server vector, so it works
    // on whatever rows the model already holds; an OID too short to name a cell is reported as
    // no-such-instance.
    if (oid.length < jmsSessionRuntimeTableOidRep.length + 2)  {
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
      
    int[] instance = AgentUtil.getInstance(oid,(jmsSessionRuntimeTableOidRep.length + 1));
    // Exact lookup by instance; null means the row is not yet in the model.
    entry = (JmsSessionRuntimeEntry)tModelComplete.get(instance);
      
    // The value the manager asked to write, inspected only for the REMOVE_ENTRY marker.
    SnmpVar inputVar = var.getVariable(); 
    // A SET whose value is an SnmpInt equal to REMOVE_ENTRY is refused like any other, as every
    // column is read-only; no column check or index validation happens in this case.
    if(inputVar instanceof SnmpInt) { 
      if(((Integer)inputVar.getVarObject()).intValue() == REMOVE_ENTRY) {    
        AgentUtil.throwNoAccess(event.getVersion());
        if(entry != null) {
          remove(entry);
        }
        return;
      }  
    }
      
    // Validate the row index
    // The index is resolved as a single string-typed component; if the instance cannot be read
    // that way, the SET is refused with a bad value.
    byte[] tokens = new byte[1];   
    tokens[0] = 4;
    SnmpVar[] indexVar = AgentUtil.resolveIndex(instance,tokens); 
    
    if (indexVar == null) {
      utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");        
      AgentUtil.throwBadValue("Rowstatus");
    }
   
    // A missing row is created and added before the column switch, so it remains in the model even
    // though the switch then refuses the write.
    if(entry == null)  {
    
      // The new row is tied to the agent and keyed by the request instance, the same key
      // tModelComplete.get uses above.
      entry = new JmsSessionRuntimeEntry();
      entry.setAgentRef(agentName);
      entry.setInstanceOID(instance);
      tModelComplete.addRow(entry);
    }
    
    // The column comes from the node, as in GET-NEXT, not from oid[10].
    int req = node.getSubId();
      
    utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : req = " + req);
      		
    // Each of the 21 known sub-ids reports no-access and any other sub-id reports
    // no-such-instance, so no setter on the entry is called from here.
    switch (req) {
      
        		
  	case JMSSESSIONRUNTIMEINDEX:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEOBJECTNAME:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMETYPE:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMENAME:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEPARENT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMECONSUMERS:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMECONSUMERSCURRENTCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMECONSUMERSHIGHCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMECONSUMERSTOTALCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEPRODUCERS:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEPRODUCERSCURRENTCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEPRODUCERSHIGHCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEPRODUCERSTOTALCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMETRANSACTED:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEACKNOWLEDGEMODE:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEMESSAGESPENDINGCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEMESSAGESSENTCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEMESSAGESRECEIVEDCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEBYTESPENDINGCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEBYTESSENTCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;
    			
        		
  	case JMSSESSIONRUNTIMEBYTESRECEIVEDCOUNT:
    
               utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");     
    	       AgentUtil.throwNoAccess(event.getVersion());
    	       
    	       break;


 	// An unknown column is reported as no-such-instance rather than no-access, telling the manager
 	// the object does not exist instead of being read-only.
 	default: utils_2.debugPrintLow("JmsSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default"); 
             AgentUtil.throwNoSuchInstance(event.getVersion());             
      }  
  }
  
  
    /**
     * Deletes the row from the model, discarding any exception from deleteRow, so a removal that
     * fails is not reported to the caller.
     */
    private void remove(JmsSessionRuntimeEntry entry) {
        try {
          tModelComplete.deleteRow(entry); 
        }
        catch(Exception _ex) {
        }
    }	

	   
 
}
