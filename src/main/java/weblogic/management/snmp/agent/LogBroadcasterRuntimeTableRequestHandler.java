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
 * The handler for the logBroadcasterRuntimeTable.
 *
 */

public final class LogBroadcasterRuntimeTableRequestHandler extends BaseTableRequestHandler
{
	//---------------------------------------------------------- VARIABLES
	//Table Columns
	final static int LOGBROADCASTERRUNTIMEINDEX = 1;
	final static int LOGBROADCASTERRUNTIMEOBJECTNAME = 5;
	final static int LOGBROADCASTERRUNTIMETYPE = 10;
	final static int LOGBROADCASTERRUNTIMENAME = 15;
	final static int LOGBROADCASTERRUNTIMEPARENT = 20;
	final static int LOGBROADCASTERRUNTIMEMESSAGESLOGGED = 25;

	
	// Table OID
   	private static final int [] logBroadcasterRuntimeTableOidRep = {1,3,6,1,4,1,140,625,350,1 };

	/**
	 * In a set request, an integer value of -1 is refused like any other. A get on a missing row
	 * also writes -1 into the variable.
	 */
	private static final int REMOVE_ENTRY = -1 ;

   	/**
   	 * The vector last loaded into the table model, used only for that identity check.
   	 */
   	private Vector preVector = null;
   	
	//---------------------------------------------------------- CONSTRUCTOR

	/**
	 *Creates a LogBroadcasterRuntimeTableRequestHandler.
	 */

	public  LogBroadcasterRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB inAgent )
	{

		/*
		 * tModelComplete holds the complete table.
		 * Set the model
		 */
		tModelComplete = new AgentTableModel();
		
		/*hook object to register to server*/
		this.agentName = inAgent; 
	}

	//---------------------------------------------------------- METHODS

	public static int[] getLogBroadcasterRuntimeTableOidRep() 
	{
		// This returns the shared array itself. A caller that changes it changes the OID for every
		// request.
		return logBroadcasterRuntimeTableOidRep;
	}

	/**
	 *Gets the OID list of the request handler. 
	 */
	public int[] getOidRep() 
	{
		return logBroadcasterRuntimeTableOidRep;
	}
   

	/**
	 *Gets the sub id list.
	 *@return   int[] list of sub IDs.
	 */
	protected int[] getSubidList(){
		// Column sub-ids in table order. The gaps (1, 5, 10, ...) are the column numbers and must
		// match the constants above.
		return new int[] {LOGBROADCASTERRUNTIMEINDEX,LOGBROADCASTERRUNTIMEOBJECTNAME,LOGBROADCASTERRUNTIMETYPE,LOGBROADCASTERRUNTIMENAME,LOGBROADCASTERRUNTIMEPARENT,LOGBROADCASTERRUNTIMEMESSAGESLOGGED};
	}
      

	/**
	 *Processes the get next requests from the server 
	 * and populates the var bind with the requested parameters. 
	 * @param vb the SnmpVarBind set-up by the engine
	 * @param agentNode  an AgentNode that represents the request subID.
	 * @param ev  a VarBindRequestEvent that represents the event for which the 
	 * processing request is to be issued.
	 * @throws AgentSnmpException  
	 * @see com.adventnet.snmp.snmp2.SnmpVarBind 
	 */
	protected void processGetNextRequest(SnmpVarBind vb,AgentNode agentNode, VarBindRequestEvent ev)throws AgentSnmpException 
	{
		utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetNextRequest ");
		
      		//Register the property registration listener of the request
	    	agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());    

		LogBroadcasterRuntimeEntry entry=null;
		
        	int[]oid=vb.getObjectID().toValue();

		/*
		 * Fire a change event for the get-next request.
		 */
		this.fireChangeEvent(this.createChangeEvent((byte) -95, agentNode.getSubId(), vb, oid));
		
		utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetNextRequest : " + "oid = "+utils_2.intArrayToString(oid));
		
		//get the table
		synchronized (this){
			ServerInfo serverInfo= super.setTableVectorForServer(ev);

			
			serverInfo.logBroadcasterRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.logBroadcasterRuntimeVector,ServerInfo.logBroadcasterRuntime,"LogBroadcasterRuntime","weblogic.management.snmp.agent.LogBroadcasterRuntimeEntry", "logBroadcasterRuntime");

			// This compares references, so the model is reloaded only when a different vector
			// object comes back, not when the same vector's contents change.
			if(preVector != serverInfo.logBroadcasterRuntimeVector) 
			{
				super.setTableVector(serverInfo.logBroadcasterRuntimeVector);
				preVector = serverInfo.logBroadcasterRuntimeVector;
			}
    			
    			// The server-down check runs after the refresh. A down server answers
    			// NoSuchInstance for every request, even when cached rows exist.
    			if(!serverInfo.isServerUp())
    			{
    				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetNextRequest : " + "Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(ev.getVersion()); 
    			}      		

			int[] index=null;
				entry=null ;

			// The instance part starts two sub-ids past the table OID, after the column sub-id. An
			// OID of 11 or fewer sub-ids, such as the 10-element table OID plus column 15, names
			// no row, so get-next starts at the first row.
			if(oid.length < logBroadcasterRuntimeTableOidRep.length+2)
				entry =(LogBroadcasterRuntimeEntry)this.tModelComplete.getFirstEntry();
			else
			{
				// Instance sub-ids begin at position 11. For the table OID plus 15.3.97.98.99,
				// position 10 holds the column (15) and the index is {3,97,98,99}.
				index=AgentUtil.getInstance(oid,logBroadcasterRuntimeTableOidRep.length+1);
				entry = (LogBroadcasterRuntimeEntry)this.tModelComplete.getNext(index);
			} 
		   

			// Rows whose requested column is null make processGetRequest throw, and those rows are
			// skipped. The walk continues in the same column until a row yields a value or the
			// rows run out.
			while(entry!=null)
			{
				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetNextRequest : "  +"entry is not null");
				if(entry!=null)
				{
					try
					{
						// The column comes from the agent node's sub-id, not from the request OID,
						// so get-next never moves to another column here.
						this.processGetRequest(vb,agentNode.getSubId(),ev,entry);
						break;
					}
					catch(AgentSnmpException e)
					{
						entry=(LogBroadcasterRuntimeEntry)this.tModelComplete.getNextEntry(entry);
						continue;
					}
			   	}
			   	else
				{
					break;	
				}
		  	}	

		   	// Throwing NoNextObject when no row is left lets the engine go on to the next node.
		   	if(entry==null)
		   	{
		   		utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetNextRequest : " + "Throwing NoNextObject -> Entry is null");
		     		AgentUtil.throwNoNextObject();
		   	}
		}
	}


//------------------------------------------------------------------

	/**
	 *Processes the get requests from the server and
	 * populates the var bind with the requested parameters. 
	 * @param vb the SnmpVarBind set-up by the engine
	 * @param req the sub-id of the variable which is requested for.
	 * @param ev  a VarBindRequestEvent that represents the event for which the processing request is issued.
	 * @param entry  a LogBroadcasterRuntimeEntry which corresponds to the table enrty to be processed.
	 * @exception AgentSnmpException  
	 * @see com.adventnet.snmp.snmp2.SnmpVarBind
	 */
	protected void processGetRequest(SnmpVarBind vb, int req, VarBindRequestEvent ev, LogBroadcasterRuntimeEntry entry)throws AgentSnmpException 
	{
		String tempValString=null;
		Integer tempValInteger=null;
		SnmpVar tempSnmpVarVal = null ;

		utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetRequest : " + "req = "+req);

		switch(req)
		{
			case LOGBROADCASTERRUNTIMEINDEX:

		   		 tempValString = entry.getLogBroadcasterRuntimeIndex();
			 
					// A null column value answers NoSuchInstance. During get-next, that makes the
					// caller skip this row.
					if(tempValString == null)
					AgentUtil.throwNoSuchInstance(ev.getVersion());

				 tempSnmpVarVal = new SnmpString(tempValString);
		   		 vb.setVariable(tempSnmpVarVal);
		   		 break;

			case LOGBROADCASTERRUNTIMEOBJECTNAME:

		   		 tempValString = entry.getLogBroadcasterRuntimeObjectName();
			 
					if(tempValString == null)
					AgentUtil.throwNoSuchInstance(ev.getVersion());

				 tempSnmpVarVal = new SnmpString(tempValString);
		   		 vb.setVariable(tempSnmpVarVal);
		   		 break;

			case LOGBROADCASTERRUNTIMETYPE:

		   		 tempValString = entry.getLogBroadcasterRuntimeType();
			 
					if(tempValString == null)
					AgentUtil.throwNoSuchInstance(ev.getVersion());

				 tempSnmpVarVal = new SnmpString(tempValString);
		   		 vb.setVariable(tempSnmpVarVal);
		   		 break;

			case LOGBROADCASTERRUNTIMENAME:

		   		 tempValString = entry.getLogBroadcasterRuntimeName();
			 
					if(tempValString == null)
					AgentUtil.throwNoSuchInstance(ev.getVersion());

				 tempSnmpVarVal = new SnmpString(tempValString);
		   		 vb.setVariable(tempSnmpVarVal);
		   		 break;

			case LOGBROADCASTERRUNTIMEPARENT:

		   		 tempValString = entry.getLogBroadcasterRuntimeParent();
			 
					if(tempValString == null)
					AgentUtil.throwNoSuchInstance(ev.getVersion());

				 tempSnmpVarVal = new SnmpString(tempValString);
		   		 vb.setVariable(tempSnmpVarVal);
		   		 break;

			case LOGBROADCASTERRUNTIMEMESSAGESLOGGED:

		   		 tempValInteger = entry.getLogBroadcasterRuntimeMessagesLogged();
			
					if(tempValInteger == null)
					AgentUtil.throwNoSuchInstance(ev.getVersion());

				 tempSnmpVarVal = new SnmpInt(tempValInteger);
		   		 vb.setVariable(tempSnmpVarVal);
		   		 break;

		   	// A sub-id that is not one of the six columns has no instance.
		   	default:
					utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetRequest : " + "Throwing NoSuchInstance -> default ");
		     		AgentUtil.throwNoSuchInstance(ev.getVersion());
			
		}

		// The reply OID is rebuilt from this entry's own instance, so a get-next answer names the
		// row actually returned. For example, the table OID plus 25 plus that instance.
		vb.setObjectID(AgentUtil.getColumnarOid(logBroadcasterRuntimeTableOidRep,req,entry.getInstanceOID()));
	}


//-----------------------------------------------------------------------
	/**
	 *Processes the get requests from the server and
	 * populates the var bind with the requested parameters. 
	 * @param vb the SnmpVarBind set-up by the engine.
	 * @param agentNode  an AgentNode that represents the request subID.
	 * @param ev  a VarBindRequestEvent that represents the event for which the 
	 * processing request is to be issued.
	 * @exception AgentSnmpException thrown by the called methods.
	 * @see com.adventnet.snmp.snmp2.SnmpVarBind 
	 * @see com.adventnet.snmp.snmp2.agent.AgentNode 
	 * @see com.adventnet.snmp.snmp2.agent.VarBindRequestEvent
	 */
	protected void processGetRequest(SnmpVarBind vb, AgentNode agentNode, VarBindRequestEvent ev)throws AgentSnmpException 
	{
		//Register the property registration listener of the request
	    	agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());    

                	LogBroadcasterRuntimeEntry entry=null ;
               			int[]oid=vb.getObjectID().toValue();

			utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetRequest ");
			
			/*
			 * Fire a change event for the get request.
			 */
			this.fireChangeEvent(this.createChangeEvent((byte) -96, agentNode.getSubId(), vb, oid));
			
			utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetRequest : " + "oid = "+utils_2.intArrayToString(oid));

		//get the table
		synchronized (this){
		
			ServerInfo serverInfo = super.setTableVectorForServer(ev);

			serverInfo.logBroadcasterRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.logBroadcasterRuntimeVector,ServerInfo.logBroadcasterRuntime,"LogBroadcasterRuntime","weblogic.management.snmp.agent.LogBroadcasterRuntimeEntry", "logBroadcasterRuntime");

			if(preVector != serverInfo.logBroadcasterRuntimeVector) 
			{
				super.setTableVector(serverInfo.logBroadcasterRuntimeVector);
				preVector = serverInfo.logBroadcasterRuntimeVector;
			}

		
    			if(!serverInfo.isServerUp()){
				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetRequest : " + "Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(ev.getVersion());
			}
		

			// A get without an instance part cannot name a row.
			if(oid.length < logBroadcasterRuntimeTableOidRep.length+2)
					AgentUtil.throwNoSuchInstance(ev.getVersion());

			int[]index=AgentUtil.getInstance(oid,logBroadcasterRuntimeTableOidRep.length+1);

			entry = (LogBroadcasterRuntimeEntry)this.tModelComplete.get(index);

			// Position 10 of the OID, just after the table OID, holds the column sub-id.
			int req=oid[logBroadcasterRuntimeTableOidRep.length];

			SnmpVar tempSnmpVarVal=null;

			// For a missing row, the variable is set to REMOVE_ENTRY (-1) before NoSuchInstance is
			// thrown.
			if(entry==null)
			{
				tempSnmpVarVal = new SnmpInt(REMOVE_ENTRY);
				vb.setVariable(tempSnmpVarVal);

				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processGetRequest : " + "Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(ev.getVersion());
			}
          		   
			processGetRequest(vb,req,ev,entry);

			// This overwrites the OID set inside processGetRequest with the requested index.
			vb.setObjectID(AgentUtil.getColumnarOid(logBroadcasterRuntimeTableOidRep,req,index));
		}
	}


	/**
	 *Processes the set requests from the server and
	 * populates the var bind with the requested parameters. 
	 * @param vb the SnmpVarBind set-up by the engine.
	 * @param agentNode  an AgentNode that represents the request subID.
	 * @param ev  a VarBindRequestEvent that represents the event for which the 
	 * processing request is to be issued.
	 * @exception AgentSnmpException thrown by the called methods.
	 * @see com.adventnet.snmp.snmp2.SnmpVarBind 
	 * @see com.adventnet.snmp.snmp2.agent.AgentNode 
	 * @see com.adventnet.snmp.snmp2.agent.VarBindRequestEvent
	 */
	protected void processSetRequest(SnmpVarBind vb, AgentNode agentNode, VarBindRequestEvent ev)throws AgentSnmpException 
	{

		//Register the property registration listener of the request
	    	agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());    

       		LogBroadcasterRuntimeEntry entry=null;
		 
       		int[]oid=vb.getObjectID().toValue();

		utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest ");
		
		/*
		 * Fire a change event for the set request.
		 */
		this.fireChangeEvent(this.createChangeEvent((byte) -93, agentNode.getSubId(), vb, oid));
		
		utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "oid = "+utils_2.intArrayToString(oid));

		if(oid.length < logBroadcasterRuntimeTableOidRep.length+2)
			AgentUtil.throwNoSuchInstance(ev.getVersion());

		int[]index=AgentUtil.getInstance(oid,logBroadcasterRuntimeTableOidRep.length+1);

		entry = (LogBroadcasterRuntimeEntry)this.tModelComplete.get(index);		
		
		SnmpVar var = vb.getVariable();
		
		//if the received value is -1 then it's an delete entry, refused as every column is read-only
		if(var instanceof SnmpInt )
		{ 
			Integer inSet = (Integer)var.getVarObject();
			if(inSet.intValue()==REMOVE_ENTRY)
			{
				AgentUtil.throwNoAccess(ev.getVersion());
				if(entry!=null) 
					this.remove(entry);

				return;
			}
		}

	      	// The index must resolve to exactly one value of the given type. Otherwise the set
	      	// fails with BadValue.
	      	SnmpVar[] indexes = AgentUtil.resolveIndex(index,new byte[]{4});

		if(indexes == null) 
		{
			utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");	
		}	  

		// The new row is added here, before the column check below, and is removed again when
		// that check throws.
		boolean isNew = (entry ==null);
		if(entry ==null)
		{
			entry = new LogBroadcasterRuntimeEntry();
			entry.setAgentRef(this.agentName);
			entry.setInstanceOID(index);
			this.tModelComplete.addRow(entry);
		
		}
		
		int req=agentNode.getSubId();

		utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "req = "+req);

		// Every column is read-only, so every set ends in an exception.
		try
		{
		switch(req)
		{
			case LOGBROADCASTERRUNTIMEINDEX:

				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable");
		   		AgentUtil.throwNoAccess(ev.getVersion());
		   		break;

			case LOGBROADCASTERRUNTIMEOBJECTNAME:

				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable");
		   		AgentUtil.throwNoAccess(ev.getVersion());
		   		break;

			case LOGBROADCASTERRUNTIMETYPE:

				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable");
		   		AgentUtil.throwNoAccess(ev.getVersion());
		   		break;

			case LOGBROADCASTERRUNTIMENAME:

				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable");
		   		AgentUtil.throwNoAccess(ev.getVersion());
		   		break;

			case LOGBROADCASTERRUNTIMEPARENT:

				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable");
		   		AgentUtil.throwNoAccess(ev.getVersion());
		   		break;

			case LOGBROADCASTERRUNTIMEMESSAGESLOGGED:

				utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable");
		   		AgentUtil.throwNoAccess(ev.getVersion());
		   		break;

		 	default:
			utils_2.debugPrintLow("LogBroadcasterRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoSuchInstance -> default");
		     		AgentUtil.throwNoSuchInstance(ev.getVersion());
			
		}
		}
		catch(AgentSnmpException e)
		{
			if(isNew)
				this.remove(entry);
			throw e;
		}
	}

//-------------------------------------------------------------------------------

	/*
	 * Removes an entry from the table models.
	 */
	private void remove(LogBroadcasterRuntimeEntry entry){

		//remove from complete model
		try
		{
			// Failures to delete are ignored, so remove never reports an error.
			this.tModelComplete.deleteRow(entry);
		}catch (Exception e){}
	}

}
