/*
 * Serves SNMP GET, GETNEXT and SET requests for the com table, whose rows are ComEntry objects
 * kept in the inherited table model tModelComplete. GET and GETNEXT first report the request
 * through fireChangeEvent and call ServerInfo.setConfigMBeansVector. They then locate a row from
 * the instance part of the requested OID and pass it to the four-argument processGetRequest, which
 * fills in the value and rewrites the OID. SET resolves or creates the row, but every column it
 * knows answers NoAccess, and a row it created is deleted again when the request fails. Errors
 * reach the caller as AgentSnmpException raised through AgentUtil.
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

/**
 * This is the implementation of the Request Handler for the following table : 
 * com 1.3.6.1.4.1.140.625.512.1
 */

public final class ComTableRequestHandler extends BaseTableRequestHandler
{
	 
     // table acessing constants 
	 static final int COMINDEX=1;

	 /**
	  * Column sub-identifiers: each constant is the number that follows the table OID in a
	  * request, and the switch statements in the GET and SET paths dispatch on these values.
	  */
	 static final int COMOBJECTNAME=5;

	 static final int COMTYPE=10;

	 static final int COMNAME=15;

	 static final int COMPARENT=20;

	 static final int COMNTAUTHHOST=25;

	 static final int COMAPARTMENTTHREADED=30;

	 static final int COMMEMORYLOGGINGENABLED=35;

	 /**
	  * There is no column 40; the numbering jumps from 35 to 45 here and in getSubidList.
	  */
	 static final int COMNATIVEMODEENABLED=45;

	 static final int COMPREFETCHENUMS=50;

	 static final int COMVERBOSELOGGINGENABLED=55;

   /**
    * Table OID prefix of 10 sub-identifiers; the offset arithmetic below relies on its length, so
    * index 10 of a request OID is the column and index 11 onward is the row instance.
    */
   private static final int[] comTableOidRep = 
        {1, 3, 6, 1, 4, 1, 140, 625, 512, 1};
   
   /**
    * A SET treats this integer value as a row-removal request, and a GET on a missing row writes
    * it into the varbind before failing.
    */
   private static final int REMOVE_ENTRY = -1;  

    /**
     * Returns the shared static array itself, so a caller that writes into it changes the prefix
     * used by every handler method.
     */
    public static int[] getComTableOidRep() { return comTableOidRep; }
    public int[] getOidRep()      { return comTableOidRep; }

	/**
	 * Starts with an empty table model and keeps the agent, so each request can attach its
	 * property-registration listener to it.
	 */
	public ComTableRequestHandler(BEA_WEBLOGIC_MIB agent)
   	 {
	   tModelComplete = new AgentTableModel();
	   agentName = agent;
	 }

   
   /**
    * Lists the column sub-identifiers with the same values as the constants above; a new array is
    * built on each call.
    */
   protected int[] getSubidList() {return new  int[]{1, 5, 10, 15, 20, 25, 30, 35, 45, 50, 55}; }

   /**
    * Finds the next readable cell in the column given by agentNode.getSubId(). Example: with the
    * 10-element prefix, a bare column OID has 11 sub-identifiers, which is below 12, so the scan
    * starts at the first row; a longer OID starts at the row after its instance.
    */
   protected void processGetNextRequest(SnmpVarBind varBind, AgentNode agentNode, 
      VarBindRequestEvent event) throws AgentSnmpException
   {
    utils_2.debugPrintLow("ComTableRequestHandler" + " : processGetNextRequest ");
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int oid[] = varBind.getObjectID().toValue();
    // -95 is the GETNEXT request PDU type
    fireChangeEvent(createChangeEvent((byte) -95, agentNode.getSubId(), varBind, oid));   
    utils_2.debugPrintLow("ComTableRequestHandler" 
                         + " : processGetNextRequest : oid = " 
                         + utils_2.intArrayToString(oid));
    // Called before the model is read, so any rows it places in tModelComplete are visible to the
    // lookup that follows.
    ServerInfo.setConfigMBeansVector(this,ServerInfo.com ,"COM", 
                                     "weblogic.management.snmp.agent.ComEntry","com");
    ComEntry entry = null;
    if(oid.length < (comTableOidRep.length + 2)) 
    {
      entry = (ComEntry) tModelComplete.getFirstEntry();
    } 
    else 
    {
        // Offset 11 skips the table prefix and the column sub-identifier at index 10, leaving only
        // the row instance.
        int[] instanceOID = AgentUtil.getInstance(oid,comTableOidRep.length+1);
        entry = (ComEntry) tModelComplete.getNext(instanceOID);
    }
    // skip entries whose requested column cannot be read
    while(entry != null) 
    {
	    utils_2.debugPrintLow("ComTableRequestHandler" + " : processGetNextRequest : entry is not null");
      
            try 
            { 
                    // On success varBind already carries the cell value and its full OID, so the
                    // loop stops at this row.
                    processGetRequest(varBind,agentNode.getSubId(),event,entry); 
					break;
            }
            catch(AgentSnmpException e) 
            { 
	    	// A NoSuchInstance from a null cell or an unknown column moves on to the next row; for
	    	// an unknown column every row fails, so entry ends up null and NoNextObject follows.
	    	entry = (ComEntry) tModelComplete.getNextEntry(entry);
            }
    }
            
    // Entry is null here when the table is empty or no row after the starting point has a readable
    // value in this column.
    if(entry == null) 
     {
	    utils_2.debugPrintLow("ComTableRequestHandler" + " : processGetNextRequest : " 
	    	+ "Throwing NoNextObject -> Entry is null");
	    AgentUtil.throwNoNextObject();
     }
   }

   /**
    * Reads column c of entry into v, then sets v's OID from the table prefix, c and the entry's
    * own instance OID. String columns become SnmpString and Integer columns SnmpInt. A null value,
    * or a column outside the constants, throws NoSuchInstance for the request's SNMP version
    * before v is changed.
    */
   protected void processGetRequest(SnmpVarBind v, int c, VarBindRequestEvent event, ComEntry entry)
	  throws AgentSnmpException
   {
		utils_2.debugPrintLow("ComTableRequestHandler" 
			+ " : processGetRequest : req = " + c );
   
    String  comIndex=null;
    String  comObjectName=null;
    String  comType=null;
    String  comName=null;
    String  comParent=null;
    String  comNTAuthHost=null;
    Integer  comApartmentThreaded=null;
    Integer  comMemoryLoggingEnabled=null;
    Integer  comNativeModeEnabled=null;
    Integer  comPrefetchEnums=null;
    Integer  comVerboseLoggingEnabled=null;

		switch  (c) 
		{
	
      case COMINDEX :
       
		comIndex=entry.getComIndex(); 	
		if (comIndex == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpString(comIndex)); 
      break;


      case COMOBJECTNAME :
       
		comObjectName=entry.getComObjectName(); 	
		if (comObjectName == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpString(comObjectName)); 
      break;


      case COMTYPE :
       
		comType=entry.getComType(); 	
		if (comType == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpString(comType)); 
      break;


      case COMNAME :
       
		comName=entry.getComName(); 	
		if (comName == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpString(comName)); 
      break;


      case COMPARENT :
       
		comParent=entry.getComParent(); 	
		if (comParent == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpString(comParent)); 
      break;


      case COMNTAUTHHOST :
       
		comNTAuthHost=entry.getComNTAuthHost(); 	
		if (comNTAuthHost == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpString(comNTAuthHost)); 
      break;


      case COMAPARTMENTTHREADED :
       
		comApartmentThreaded=entry.getComApartmentThreaded(); 	
		if (comApartmentThreaded == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpInt(comApartmentThreaded)); 
      break;


      case COMMEMORYLOGGINGENABLED :
       
		comMemoryLoggingEnabled=entry.getComMemoryLoggingEnabled(); 	
		if (comMemoryLoggingEnabled == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpInt(comMemoryLoggingEnabled)); 
      break;


      case COMNATIVEMODEENABLED :
       
		comNativeModeEnabled=entry.getComNativeModeEnabled(); 	
		if (comNativeModeEnabled == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpInt(comNativeModeEnabled)); 
      break;


      case COMPREFETCHENUMS :
       
		comPrefetchEnums=entry.getComPrefetchEnums(); 	
		if (comPrefetchEnums == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpInt(comPrefetchEnums)); 
      break;


      case COMVERBOSELOGGINGENABLED :
       
		comVerboseLoggingEnabled=entry.getComVerboseLoggingEnabled(); 	
		if (comVerboseLoggingEnabled == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		v.setVariable(new SnmpInt(comVerboseLoggingEnabled)); 
      break;


	default:
		utils_2.debugPrintLow("ComTableRequestHandler" 
			+ " : processGetRequest : Throwing NoSuchInstance -> default ");
		AgentUtil.throwNoSuchInstance(event.getVersion());
		break;
	 	}
	
	   v.setObjectID(AgentUtil.getColumnarOid(comTableOidRep, c, entry.getInstanceOID()));
	   return;
   }

   /**
    * Handles a plain GET: the column is taken from oid[10] rather than from agentNode, and the row
    * must match the instance exactly through tModelComplete.get.
    */
   protected void processGetRequest(SnmpVarBind varBind,AgentNode agentNode, 
      VarBindRequestEvent event) throws AgentSnmpException
   {
    
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		int req;
		ComEntry entry;
		int oid[] = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("ComTableRequestHandler" 
			+ " : processGetRequest ");
		// -96 is the GET request PDU type
		fireChangeEvent(createChangeEvent((byte) -96, agentNode.getSubId(), varBind,oid));
		/*
		* checking for the oid we have received.  We should have received 
		* 	Size of the root OID + 2 ( one to get the table entry in the table and
		* the other for the column.
		* 	if it is less than this we should throw NoSuchInstance 
		*/
		utils_2.debugPrintLow("ComTableRequestHandler" 
			+ " : processGetRequest : oid = " + utils_2.intArrayToString(oid));
               ServerInfo.setConfigMBeansVector(this,ServerInfo.com ,"COM","weblogic.management.snmp.agent.ComEntry","com");
                entry = null;
		// An OID with 11 or fewer sub-identifiers names no row instance, so it is rejected before
		// the instance and the column are read from it.
		if(oid.length < (comTableOidRep.length + 2)) 
		{
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		/* 
		* We have more than two integers in the OID. This means the requester
		* 	wants something from us.  So let's check...
		*/
		int instanceOID[] = AgentUtil.getInstance(oid,comTableOidRep.length+1);
		entry = (ComEntry) tModelComplete.get(instanceOID);
		req = oid[comTableOidRep.length];
		
		if(entry == null) 
        {
			// The correct behavior for a GetRequest on a non-existing Instance is to return a NoSuchInstance variable
			varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
			utils_2.debugPrintLow("ComTableRequestHandler" 
				+ " : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}

     // The inner call sets the OID from entry.getInstanceOID(); the next line sets it again from
     // the instance parsed out of the request.
     processGetRequest( varBind, req,event,entry);
	    varBind.setObjectID(AgentUtil.getColumnarOid(comTableOidRep, req, instanceOID));
	   return;
   }

	/**
	 * Handles SET. Writing the integer -1 is refused with NoAccess. Any other value creates the row
	 * if it is missing and then checks the column; every known column is read-only.
	 */
	protected void processSetRequest(SnmpVarBind varBind,AgentNode agentNode, 
		VarBindRequestEvent event) throws AgentSnmpException
	{
		
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		int req;
		ComEntry entry;
		int oid[] = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("ComTableRequestHandler" 
			+ " : processSetRequest ");
		// -93 is the SET request PDU type
		fireChangeEvent(createChangeEvent ((byte) -93, agentNode.getSubId(), varBind,oid));
		/*
		* checking for the oid we have received.  We should have received 
		* 	Size of the root OID + 2 ( one to get the table entry in the table and
		* the other for the column.
		* 	if it is less than this we should throw NoSuchInstance 
		*/
		utils_2.debugPrintLow("ComTableRequestHandler" 
			+ " : processSetRequest : oid = " + utils_2.intArrayToString(oid));
		// Same length rule as GET: fewer than 12 sub-identifiers means no row instance is present.
		if(oid.length < (comTableOidRep.length + 2)) 
		{
			AgentUtil.throwNoSuchInstance(event.getVersion());
		} 
		/* 
		* We have more than two integers in the OID. This means the requester
		* 	wants something from us.  So let's check...
		*/
		int instanceOID[] = AgentUtil.getInstance(oid,comTableOidRep.length+1);
		entry = (ComEntry) tModelComplete.get(instanceOID);
		SnmpVar value = varBind.getVariable(); // first get the value part of the OID we are interested into
	        // The removal request is refused like any other set, as every column is read-only,
	        // before any index or column checks.
	        if(value instanceof SnmpInt && ((Integer)value.getVarObject()).intValue() == REMOVE_ENTRY)
	        {
		     AgentUtil.throwNoAccess(event.getVersion());
		     if(entry != null)
		     {
	        	       remove(entry);	 
		     }
		     return;
		}

		SnmpVar [] indexVar;
		// Parses the instance suffix as the single index whose type the byte array lists; a null
		// result fails the SET with BadValue before any row is created.
		indexVar = AgentUtil.resolveIndex(instanceOID, new byte[]{4});
		if(indexVar == null) 
		{
			utils_2.debugPrintLow("ComTableRequestHandler" + " : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// The row is added to the model before the column is checked and is removed again when
		// the SET is rejected.
		boolean newRow = (entry == null);
		if(entry == null) 
        {
                   // A new row gets the agent reference and the request's instance OID, so later
                   // lookups by that suffix find it.
                   entry = new ComEntry();
                   entry.setAgentRef(agentName);
                   entry.setInstanceOID(instanceOID);
		   tModelComplete.addRow(entry);
		}
		// Unlike a GET, the SET path takes the column from the agent node and not from the OID.
		req = agentNode.getSubId();
		utils_2.debugPrintLow("ComTableRequestHandler" 
			+ " : processSetRequest : req = " + req );
		try
		{
		switch(req)  
		{	
			case COMINDEX:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMOBJECTNAME:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMTYPE:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMNAME:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMPARENT:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMNTAUTHHOST:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMAPARTMENTTHREADED:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMMEMORYLOGGINGENABLED:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMNATIVEMODEENABLED:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMPREFETCHENUMS:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			case COMVERBOSELOGGINGENABLED:
		        utils_2.debugPrintLow("ComTableRequestHandler" 
				 + " : processSetRequest : Throwing NoAccess -> No Access for variable");
                        AgentUtil.throwNoAccess(event.getVersion());
				break;


			default:
				utils_2.debugPrintLow("ComTableRequestHandler" 
					+ " : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(event.getVersion());
				break;
		}
		}
		catch(AgentSnmpException e)
		{
			// Only a row created by this request is rolled back; a row that already existed stays
			// in the model.
			if(newRow)
			{
				remove(entry);
			}
			// Rethrowing keeps the original SNMP error as the response to the request.
			throw e;
		}
	}
	
    /**
     * Deletes a row from the model and discards any exception from deleteRow, so the caller's own
     * AgentSnmpException is the one that gets reported.
     */
    private void remove(final ComEntry entry)
    {
        try
        {
	   tModelComplete.deleteRow(entry);
        }
        catch(Exception e){}
    }
	   
}
