/*
 * Answers SNMP Get, GetNext and Set requests for one table, whose rows are
 * JoltConnectionPoolRuntimeEntry objects held in tModelComplete. Get and GetNext each fire a
 * change event, then, while locked on this handler, refresh the server's runtime vector through
 * ServerInfo. They load that vector into the table model only when its reference changes, and
 * answer NoSuchInstance while the server is down. The column number picks a getter in the
 * four-argument processGetRequest, which fills the varbind and rewrites its OID. Set may add a row
 * for an unseen index, but every branch of its column switch answers NoAccess or NoSuchInstance.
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

public final class JoltConnectionPoolRuntimeTableRequestHandler extends BaseTableRequestHandler
{
	/**
	 * Column sub-identifiers, spaced five apart; they must stay equal to the list in getSubidList
	 * and are the values both switch statements compare against.
	 */
	static final int JOLTCONNECTIONPOOLRUNTIMEINDEX = 1;

	static final int JOLTCONNECTIONPOOLRUNTIMEOBJECTNAME = 5;

	static final int JOLTCONNECTIONPOOLRUNTIMETYPE = 10;

	static final int JOLTCONNECTIONPOOLRUNTIMENAME = 15;

	static final int JOLTCONNECTIONPOOLRUNTIMEPARENT = 20;

	static final int JOLTCONNECTIONPOOLRUNTIMEPOOLNAME = 25;

	static final int JOLTCONNECTIONPOOLRUNTIMEMAXCAPACITY = 30;

	static final int JOLTCONNECTIONPOOLRUNTIMEPOOLSTATE = 35;

	static final int JOLTCONNECTIONPOOLRUNTIMESECURITYCONTEXTPROPAGATION = 40;

	static final int JOLTCONNECTIONPOOLRUNTIMECONNECTIONS = 45;

	
	/**
	 * Table OID prefix. Its length of 10 fixes the layout of a request OID: element 10 holds the
	 * column and the row index starts at element 11.
	 */
	private static final int[] joltConnectionPoolRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 280, 1 };

	/**
	 * A Set whose value is the integer -1 is refused like any other, and a Get on a missing row
	 * leaves -1 in the varbind.
	 */
	private static final int REMOVE_ENTRY = -1;
	/**
	 * Last vector passed to setTableVector. It is compared by reference, so the model reloads only
	 * when ServerInfo hands back a different Vector object. It is read and written only inside
	 * synchronized(this).
	 */
	private Vector preVector =null;

	/**
	 * Starts with an empty model; rows arrive later through setTableVector or through a Set on an
	 * unknown index.
	 */
	public JoltConnectionPoolRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
		
	}

	/**
	 * Returns the shared array itself, so a caller that writes into it changes the prefix this
	 * handler uses for every request.
	 */
	public static int[] getJoltConnectionPoolRuntimeTableOidRep()
	{
		return joltConnectionPoolRuntimeTableOidRep;
	}

	public int[] getOidRep()
	{
		return joltConnectionPoolRuntimeTableOidRep;
	}

	protected int[] getSubidList()
	{
		// Must list the same values as the column constants above, in the same order.
		return new int[] {1,5,10,15,20,25,30,35,40,45};

	}

	/**
    * get Next Request 
   * @exception AgentSnmpException
	*/
	protected void processGetNextRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException
	{
		utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetNextRequest ");
		
		// Registers the event's listener with the agent before any table data is read.
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		
		 JoltConnectionPoolRuntimeEntry 
        entry = null; 
	
		int va[] = varBind.getObjectID().toValue(); 
        // -95 is the GetNext request PDU type
        fireChangeEvent(createChangeEvent((byte) -95,
		node.getSubId(),varBind,va));
	
        utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(va));

		synchronized(this)
		{
			ServerInfo sInfo =  super.setTableVectorForServer(event);
			
			  // The current vector is passed in and the result stored back, so a refresh producing
			  // a new Vector is what triggers the reload below.
			  sInfo.joltConnectionPoolRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.joltConnectionPoolRuntimeVector, 
												  ServerInfo.joltConnectionPoolRuntime, "JoltConnectionPoolRuntime", 
													"weblogic.management.snmp.agent.JoltConnectionPoolRuntimeEntry","joltConnectionPoolRuntime");
			
			if(preVector != sInfo.joltConnectionPoolRuntimeVector)
			{
			  setTableVector( sInfo.joltConnectionPoolRuntimeVector);
			  preVector = sInfo.joltConnectionPoolRuntimeVector;
			}
		
			// Checked after the refresh, so the vector is updated even when the request is then
			// refused.
			if(!sInfo.isServerUp())
			{	 
            utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
               
 			  AgentUtil.throwNoSuchInstance(event.getVersion());	
			}
		
			// An OID with fewer than 12 parts names no row, for example the prefix plus a column
			// only, so the walk starts at the first row. Otherwise it continues from the row after
			// the given index.
			if(va.length < joltConnectionPoolRuntimeTableOidRep.length + 2)
				 entry = (JoltConnectionPoolRuntimeEntry)tModelComplete.getFirstEntry();
			else
			{
 				int firstIndex[] = AgentUtil.getInstance(va, joltConnectionPoolRuntimeTableOidRep.length + 1);
				 entry = (JoltConnectionPoolRuntimeEntry)tModelComplete.getNext(firstIndex);
			}
		
			
			// Each row is tried in turn. The column comes from node.getSubId(), and a row whose
			// read throws is skipped in favour of the next one.
			while(entry != null)
			{
				utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : entry is not null");

                					
				try
				{
                    /*row is found*/
                    processGetRequest(varBind, node.getSubId(),event, entry);
                    // The first row that fills the varbind ends the walk.
                    return;
 				} 			
				catch(AgentSnmpException ae)
				{	
					entry = (JoltConnectionPoolRuntimeEntry) tModelComplete.getNextEntry (entry); 
				} 		
			}
		}

		// Only reached when no row was left, either because the table is empty or every remaining
		// row failed, so the walk reports the end of the table.
		if(entry == null)
		{
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
		}
	}

	/**
	 * Reads one column of a known row. Strings are sent as SnmpString and Integers as SnmpInt, and
	 * a null value or an unknown column number answers NoSuchInstance. GetNext relies on that
	 * exception to skip to the next row.
	 */
	protected void processGetRequest(SnmpVarBind varBind, int req, 
		   		VarBindRequestEvent event, JoltConnectionPoolRuntimeEntry entry) throws
		   	  			AgentSnmpException 
	{
	  String 
      actStringValue = null; 
    Integer 
      actIntegerValue = null; 

    utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetRequest : req = "+req);
	
		// For example, req 30 reads max capacity as an integer, and req 45 reads the connections
		// string cut to 2048 characters.
		switch (req)
		{

		    case JOLTCONNECTIONPOOLRUNTIMEINDEX:
				
				actStringValue = entry.getJoltConnectionPoolRuntimeIndex();
				if( actStringValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpString( actStringValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMEOBJECTNAME:
				
				actStringValue = entry.getJoltConnectionPoolRuntimeObjectName();
				if( actStringValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpString( actStringValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMETYPE:
				
				actStringValue = entry.getJoltConnectionPoolRuntimeType();
				if( actStringValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpString( actStringValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMENAME:
				
				actStringValue = entry.getJoltConnectionPoolRuntimeName();
				if( actStringValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpString( actStringValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMEPARENT:
				
				actStringValue = entry.getJoltConnectionPoolRuntimeParent();
				if( actStringValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpString( actStringValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMEPOOLNAME:
				
				actStringValue = entry.getJoltConnectionPoolRuntimePoolName();
				if( actStringValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpString( actStringValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMEMAXCAPACITY:
				
				actIntegerValue = entry.getJoltConnectionPoolRuntimeMaxCapacity();
				if( actIntegerValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpInt( actIntegerValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMEPOOLSTATE:
				
				actStringValue = entry.getJoltConnectionPoolRuntimePoolState();
				if( actStringValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpString( actStringValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMESECURITYCONTEXTPROPAGATION:
				
				actIntegerValue = entry.getJoltConnectionPoolRuntimeSecurityContextPropagation();
				if( actIntegerValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpInt( actIntegerValue ));
				break;

		    case JOLTCONNECTIONPOOLRUNTIMECONNECTIONS:
				
				actStringValue = entry.getJoltConnectionPoolRuntimeConnections();
				if( actStringValue == null )
        {
          AgentUtil.throwNoSuchInstance(event.getVersion()); 
        }

				varBind.setVariable(new SnmpString( actStringValue ));
				break;

		    // A column number outside the ten constants, such as 2, has no getter.
		    default:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
               
 			    AgentUtil.throwNoSuchInstance(event.getVersion());	
		}

		// The reply OID is built from prefix, column and the row's own instance OID, so a GetNext
		// answer names the row actually returned rather than the one asked for.
		varBind.setObjectID(AgentUtil.getColumnarOid(joltConnectionPoolRuntimeTableOidRep, req, entry.getInstanceOID()));
	}

	/**
	 * Exact-match read. The OID must carry both a column and a row index, and the row must already
	 * be in the model.
	 */
	protected void processGetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException
	{
		
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());	
		
		 JoltConnectionPoolRuntimeEntry entry = null; 

		int va[] = varBind.getObjectID().toValue(); 
		utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetRequest ");
        // -96 is the Get request PDU type
        fireChangeEvent(createChangeEvent((byte) -96,
		node.getSubId(),varBind,va));

        utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(va));

		synchronized(this)
		{
			ServerInfo sInfo =  super.setTableVectorForServer(event);
		
			  sInfo.joltConnectionPoolRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.joltConnectionPoolRuntimeVector, 
												 	ServerInfo.joltConnectionPoolRuntime, "JoltConnectionPoolRuntime", "weblogic.management.snmp.agent.JoltConnectionPoolRuntimeEntry"
													,"joltConnectionPoolRuntime");
			
			if(preVector != sInfo.joltConnectionPoolRuntimeVector)
			{
			  setTableVector( sInfo.joltConnectionPoolRuntimeVector);
			  preVector = sInfo.joltConnectionPoolRuntimeVector;
			}

			if(!sInfo.isServerUp())
			{	 
			  utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
              
 			  AgentUtil.throwNoSuchInstance(event.getVersion());	
			}
			
			// To validate the oid	  
			if(va.length < joltConnectionPoolRuntimeTableOidRep.length + 2)
				AgentUtil.throwNoSuchInstance(event.getVersion());			  
		
			// The row index is every OID part after the column, taken from element 11 onward.
			int index[] = AgentUtil.getInstance(va, joltConnectionPoolRuntimeTableOidRep.length+1);
			entry = (JoltConnectionPoolRuntimeEntry)tModelComplete.get(index);  
		
			// The column is the element right after the prefix. For example, prefix, then 5, then
			// an index reads the object name column.
			int req = va[joltConnectionPoolRuntimeTableOidRep.length];	

			if(entry == null)
			{
                varBind.setVariable( new SnmpInt(REMOVE_ENTRY));
                utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                
            	AgentUtil.throwNoSuchInstance(event.getVersion());
			}
			
			processGetRequest(varBind, req,event,entry);	
			// Overwrites the OID set inside the four-argument call with the index from the
			// request.
			varBind.setObjectID(AgentUtil.getColumnarOid(joltConnectionPoolRuntimeTableOidRep, req, index));
		}
	}

	/**
	 * Handles writes. Row lookup and creation run under the lock, while the column check runs
	 * after the lock is released.
	 */
	protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent event) 
										throws AgentSnmpException
	{   
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
	
		JoltConnectionPoolRuntimeEntry entry = null;
		
		int va[] = varBind.getObjectID().toValue(); 
		utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest ");
		// -93 is the Set request PDU type
		fireChangeEvent(createChangeEvent((byte) -93,
		node.getSubId(),varBind,va));
		utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(va));
		// Only the OID check, row lookup and row creation are guarded; the column switch below
		// runs outside this block.
		synchronized(this)
		{
      	
		// To validate the oid	  
		if(va.length < joltConnectionPoolRuntimeTableOidRep.length + 2)
			AgentUtil.throwNoSuchInstance(event.getVersion());			  
		
		int index[] = AgentUtil.getInstance(va, joltConnectionPoolRuntimeTableOidRep.length+1);
		entry = (JoltConnectionPoolRuntimeEntry)tModelComplete.get(index);
		SnmpVar e = varBind.getVariable(); 
		// The delete request is handled before index checks and refused like any other Set, as
		// every column is read-only.
		if((e instanceof SnmpInt) &&(((Integer)(e.getVarObject())).intValue() == REMOVE_ENTRY))
		{
			AgentUtil.throwNoAccess(event.getVersion());
			if(entry != null)
                remove(entry);
			return;
		} 
		
		SnmpVar[] indexVar; 
		// A one-element type list, so resolveIndex expects an index made of a single component and
		// returns null when the index does not fit it.
		byte typeEnum[] = null;
		typeEnum = new byte[]
		{   4 ,
		}; 
		indexVar = AgentUtil.resolveIndex(index, typeEnum);
	

		// An index that cannot be resolved is refused as a bad value before any row is created.
		if(indexVar == null)
		{
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
 			AgentUtil.throwBadValue("Rowstatus");   
		}    

		// A row for a new index is added to the model with only its instance OID set. It stays
		// there even though the column switch then refuses the write.
		if(entry == null)
		{
			entry = new JoltConnectionPoolRuntimeEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(index);
			tModelComplete.addRow(entry);	
		}
		}
		// The column comes from the node's sub-identifier rather than from the request OID.
		int req = node.getSubId();
		utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : req = "+req);
        		
		switch (req)
		{

		// Every column is read-only over SNMP, so each case answers NoAccess and no entry field is
		// changed.
		case JOLTCONNECTIONPOOLRUNTIMEINDEX:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMEOBJECTNAME:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMETYPE:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMENAME:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMEPARENT:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMEPOOLNAME:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMEMAXCAPACITY:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMEPOOLSTATE:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMESECURITYCONTEXTPROPAGATION:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		
		case JOLTCONNECTIONPOOLRUNTIMECONNECTIONS:
			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
 			AgentUtil.throwNoAccess(event.getVersion());
		        break;
		

		    // A sub-identifier that matches no column answers NoSuchInstance instead of NoAccess.
		    default:    
 			utils_2.debugPrintLow("JoltConnectionPoolRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
             		AgentUtil.throwNoSuchInstance(event.getVersion());
		}
	}

	/**
	 * Any failure while deleting the row is ignored, so remove never throws.
	 */
	private void remove(final JoltConnectionPoolRuntimeEntry theEntry)
	{
		try
		{
			// Called from inside processSetRequest's synchronized block, so the model is changed
			// under the same lock that Get and GetNext take.
			tModelComplete.deleteRow(theEntry);
		}
		catch(Exception e)
		{
		}
	}

}
