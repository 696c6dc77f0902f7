/*
 * Serves SNMP get, get-next and set requests for one table whose rows are
 * WlecConnectionRuntimeEntry objects held in the inherited table model tModelComplete. Before
 * reading, both get paths refresh the rows from the server's runtime vector held in ServerInfo,
 * rebinding the model only when that vector is a new object. They then split the request OID into
 * the column subid and the instance subids, look up the row, and copy one column value into the
 * varbind. Get-next walks rows in model order until a row yields a value for the requested column.
 * Every column rejects writes, so a set can at most add a row that is removed again when the
 * column switch throws.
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

public final class WlecConnectionRuntimeTableRequestHandler extends BaseTableRequestHandler
{
    /**
     * Column subids under the table OID; the switches in both process methods dispatch on these
     * values, and getSubidList reports them in this order.
     */
    static final int WLECCONNECTIONRUNTIMEINDEX = 1;
    static final int WLECCONNECTIONRUNTIMEOBJECTNAME = 5;
    static final int WLECCONNECTIONRUNTIMETYPE = 10;
    static final int WLECCONNECTIONRUNTIMENAME = 15;
    static final int WLECCONNECTIONRUNTIMEPARENT = 20;
    static final int WLECCONNECTIONRUNTIMEADDRESS = 25;
    static final int WLECCONNECTIONRUNTIMELASTACCESSTIME = 30;
    static final int WLECCONNECTIONRUNTIMEALIVE = 35;
    static final int WLECCONNECTIONRUNTIMEREQUESTCOUNT = 40;
    static final int WLECCONNECTIONRUNTIMEPENDINGREQUESTCOUNT = 45;
    static final int WLECCONNECTIONRUNTIMEERRORCOUNT = 50;
    static final int WLECCONNECTIONRUNTIMEINTRANSACTION = 55;
    /**
     * Table prefix of ten subids; a full request OID adds one column subid at index 10 and then
     * the instance subids from index 11 onward.
     */
    private static final int[] wlecConnectionRuntimeTableOidRep = new int [] {1,3,6,1,4,1,140,625,450,1 };
    private static final int REMOVE_ENTRY = -1;
    /**
     * Last runtime vector bound to the model; compared by reference, so the model is reset only
     * when ServerInfo hands back a different Vector object.
     */
    private Vector preVector = null;
    
    /**
     * A fresh, empty model is created here and filled on the first get or get-next through
     * setTableVector.
     */
    public WlecConnectionRuntimeTableRequestHandler( weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB agentName )
    {
        tModelComplete = new AgentTableModel();
        this.agentName=agentName;
    }

    public int[] getOidRep()
    {
        return wlecConnectionRuntimeTableOidRep;
    }

	/**
	 * A new array is built on each call, so callers can change the result without affecting later
	 * calls.
	 */
	protected int[] getSubidList () 
	{
		return new int [] {
    		WLECCONNECTIONRUNTIMEINDEX, 
    		WLECCONNECTIONRUNTIMEOBJECTNAME, 
    		WLECCONNECTIONRUNTIMETYPE, 
    		WLECCONNECTIONRUNTIMENAME, 
    		WLECCONNECTIONRUNTIMEPARENT, 
    		WLECCONNECTIONRUNTIMEADDRESS, 
    		WLECCONNECTIONRUNTIMELASTACCESSTIME, 
    		WLECCONNECTIONRUNTIMEALIVE, 
    		WLECCONNECTIONRUNTIMEREQUESTCOUNT, 
    		WLECCONNECTIONRUNTIMEPENDINGREQUESTCOUNT, 
    		WLECCONNECTIONRUNTIMEERRORCOUNT, 
    		WLECCONNECTIONRUNTIMEINTRANSACTION    	
		};
	}

    public static int[] getWlecConnectionRuntimeTableOidRep() 
    {
        return wlecConnectionRuntimeTableOidRep;
    }

	/**
	 * Get-next for one column: the column comes from node.getSubId(), and only the instance part
	 * of the OID chooses where the walk starts.
	 */
	protected void processGetNextRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent evt) throws AgentSnmpException 
	{
            	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetNextRequest ");
	    // The listener is taken from each event before any lookup, so the agent reference holds
	    // the one for the request in progress.
	    agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());
        SnmpVar snmpVar= null;
        WlecConnectionRuntimeEntry mibEntry = null;
        int oid[] = var.getObjectID().toValue();
        // The byte tags the event with the request kind; the get path uses 0xA0 and the set path
        // 0xA3, the SNMP PDU tags for get, get-next and set.
        fireChangeEvent (createChangeEvent( (byte) 0xA1, node.getSubId () ,var , oid)); 
            	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
        // Refreshing the rows and reading them share this lock, so a concurrent request cannot
        // swap the model's vector during a walk.
        synchronized (this) {
            // Chooses the server the request addresses; the returned ServerInfo holds that
            // server's row vector and up state.
            ServerInfo si = super.setTableVectorForServer(evt);
            si.wlecConnectionRuntimeVector = si.getRuntimeMBeansVector (si.wlecConnectionRuntimeVector, ServerInfo.wlecConnectionRuntime, "WLECConnectionRuntime", "weblogic.management.snmp.agent.WlecConnectionRuntimeEntry", "wlecConnectionRuntime");
            // Rebinding only on a new vector keeps the model as it is when the runtime list is
            // unchanged between requests.
            if (preVector != si.wlecConnectionRuntimeVector) {
                setTableVector(si.wlecConnectionRuntimeVector);
                preVector = si.wlecConnectionRuntimeVector;
            }
            // A down server answers with NoSuchInstance even when rows remain in the model.
            if (!si.isServerUp()) {
            	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(evt.getVersion());
            }
		    WlecConnectionRuntimeEntry sEntry = null;
			sEntry = null;
	        // Fewer than 12 subids means no instance part was given, as with the bare column OID,
	        // so the walk starts at the first row.
	        if ( oid.length < wlecConnectionRuntimeTableOidRep.length + 2 ) {
	            sEntry = (WlecConnectionRuntimeEntry)tModelComplete.getFirstEntry();
	        } else {
				// The instance is the subids from index 11 on; getNext then returns the row after
				// it, so a request naming instance 7 gets the row that follows 7 in model order.
				int[] instanceOid = AgentUtil.getInstance(oid, wlecConnectionRuntimeTableOidRep.length + 1 );
	            sEntry = (WlecConnectionRuntimeEntry)tModelComplete.getNext(instanceOid);
			}
			// Each pass tries one row; a null row means the model is exhausted and control falls
			// through to NoNextObject.
			while ( true ) {
		        if ( sEntry == null ) {
		            // Reached the last entry in the table
		            break;
				}
				utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try {
					// On success the varbind already holds the value and the row's own OID, so the
					// method returns at once.
					processGetRequest(var, node.getSubId(), evt, sEntry) ;
					return;
				} catch (AgentSnmpException ex) {
					// A row whose value is missing for this column makes processGetRequest throw;
					// it is skipped and the next row is tried.
					sEntry = (WlecConnectionRuntimeEntry)tModelComplete.getNextEntry(sEntry);
				}
			}
	        // Reached only after the loop breaks on a null row, so this always reports the end of
	        // the table for this column.
	        if( sEntry == null)
	        {
	            utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
	            AgentUtil.throwNoNextObject();
	        }
			return;
        }
	}

	/**
	 * Fills the varbind with one column of a known row: req is the column subid, and the value is
	 * read through the entry's getters, which cut strings to 16, 32, 64 or 256 characters by
	 * column.
	 */
	protected void processGetRequest(SnmpVarBind var, int req , 
	    VarBindRequestEvent evt, WlecConnectionRuntimeEntry mibEntry) throws AgentSnmpException 
	{
      	SnmpVar snmpVar= null;
      	String strVal;
      	Integer intVal;
    	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetRequest : req = "+req);

        // Each case treats a null value as an absent instance, so get-next can move past that row
        // to the next one.
        switch (req) {
		    case WLECCONNECTIONRUNTIMEINDEX : {
	
    			strVal = mibEntry.getWlecConnectionRuntimeIndex();
	            if( strVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpString(strVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMEOBJECTNAME : {
	
    			strVal = mibEntry.getWlecConnectionRuntimeObjectName();
	            if( strVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpString(strVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMETYPE : {
	
    			strVal = mibEntry.getWlecConnectionRuntimeType();
	            if( strVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpString(strVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMENAME : {
	
    			strVal = mibEntry.getWlecConnectionRuntimeName();
	            if( strVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpString(strVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMEPARENT : {
	
    			strVal = mibEntry.getWlecConnectionRuntimeParent();
	            if( strVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpString(strVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMEADDRESS : {
	
    			strVal = mibEntry.getWlecConnectionRuntimeAddress();
	            if( strVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpString(strVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMELASTACCESSTIME : {
	
    			strVal = mibEntry.getWlecConnectionRuntimeLastAccessTime();
	            if( strVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpString(strVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMEALIVE : {
	
    			intVal = mibEntry.getWlecConnectionRuntimeAlive();
	            if( intVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            // The four counters and the alive and in-transaction flags are sent as SnmpInt;
	            // the seven text columns are sent as SnmpString.
	            snmpVar = new SnmpInt(intVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMEREQUESTCOUNT : {
	
    			intVal = mibEntry.getWlecConnectionRuntimeRequestCount();
	            if( intVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpInt(intVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMEPENDINGREQUESTCOUNT : {
	
    			intVal = mibEntry.getWlecConnectionRuntimePendingRequestCount();
	            if( intVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpInt(intVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMEERRORCOUNT : {
	
    			intVal = mibEntry.getWlecConnectionRuntimeErrorCount();
	            if( intVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpInt(intVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		    case WLECCONNECTIONRUNTIMEINTRANSACTION : {
	
    			intVal = mibEntry.getWlecConnectionRuntimeInTransaction();
	            if( intVal == null )
	            {
	                AgentUtil.throwNoSuchInstance(evt.getVersion());
	            }
	            snmpVar = new SnmpInt(intVal);
    			var.setVariable(snmpVar);			
		    }
		    break;
		  	// A column subid that is not one of the twelve constants, such as 2, is answered with
		  	// NoSuchInstance.
		  	default: {
	        	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
	            AgentUtil.throwNoSuchInstance(evt.getVersion());
		  	}
		}
      	// Rewrites the varbind OID as table, column and this row's instance, which is what lets
      	// get-next report the row it actually found.
      	var.setObjectID(AgentUtil.getColumnarOid( wlecConnectionRuntimeTableOidRep , req , mibEntry.getInstanceOID() ));
	}

    /**
     * Exact get: the column and instance are both taken from the request OID rather than from the
     * node.
     */
    protected void processGetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent evt) throws AgentSnmpException 
    {
	    agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());
        WlecConnectionRuntimeEntry mibEntry = null;
        int oid[] = var.getObjectID().toValue();
        utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent( (byte) 0xA0, node.getSubId () ,var , oid)); 
        utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
        synchronized (this) {
            ServerInfo si = super.setTableVectorForServer(evt);
            si.wlecConnectionRuntimeVector = si.getRuntimeMBeansVector (si.wlecConnectionRuntimeVector, ServerInfo.wlecConnectionRuntime, "WLECConnectionRuntime", "weblogic.management.snmp.agent.WlecConnectionRuntimeEntry", "wlecConnectionRuntime");
            if (preVector != si.wlecConnectionRuntimeVector) {
                setTableVector(si.wlecConnectionRuntimeVector);
                preVector = si.wlecConnectionRuntimeVector;
            }
            if (!si.isServerUp()) {
                utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(evt.getVersion());
            }
	        // A request that stops at the column, without any instance subid, has no row to read.
	        if ( oid.length < wlecConnectionRuntimeTableOidRep.length + 2 )
	        {
	            AgentUtil.throwNoSuchInstance(evt.getVersion());
	        }
			int[] instanceOid = AgentUtil.getInstance(oid, wlecConnectionRuntimeTableOidRep.length + 1 );
			mibEntry = (WlecConnectionRuntimeEntry)tModelComplete.get(instanceOid);
			// The subid right after the ten-subid table prefix is the column; for table, 15, 7
			// this gives req 15 and instance {7}.
			int req = oid[wlecConnectionRuntimeTableOidRep.length];
	
			if(mibEntry == null) 
			{
	            // The varbind is given -1 before the error is raised, so it holds that value when
	            // the exception leaves this method.
	            var.setVariable( new SnmpInt(-1) );
	            utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
	            AgentUtil.throwNoSuchInstance(evt.getVersion());
			}
	        // The shared fill routine sets the value and the OID; the next line sets the OID again
	        // from the instance parsed out of the request.
	        processGetRequest (var, req, evt, mibEntry);
	      	var.setObjectID(AgentUtil.getColumnarOid( wlecConnectionRuntimeTableOidRep , req , instanceOid ));
        }
	}

	/**
	 * Set requests validate the OID and may add a row, but every column case ends by rejecting the
	 * write.
	 */
	protected void processSetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent evt) throws AgentSnmpException 
	{
		  	agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());
		    WlecConnectionRuntimeEntry mibEntry = null;
		    int oid[] = var.getObjectID().toValue();
		    
	    	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processSetRequest ");
	    	fireChangeEvent (createChangeEvent( (byte) 0xA3, node.getSubId () ,var , oid)); 
	    	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
	
	    	// The same rule as the get path: a set OID must carry at least one instance subid
	    	// after the column.
	    	if ( oid.length < wlecConnectionRuntimeTableOidRep.length + 2 )
	        {
	            AgentUtil.throwNoSuchInstance(evt.getVersion());
	        }
	
		    // The row is looked up without the refresh and lock used by the get paths, against
		    // whatever vector the model holds now.
		    int[] instanceOid = AgentUtil.getInstance(oid, wlecConnectionRuntimeTableOidRep.length + 1 );
		    mibEntry = (WlecConnectionRuntimeEntry)tModelComplete.get(instanceOid);
    		SnmpVar mibVar = var.getVariable();
    		// An integer value of -1 is checked before the index is resolved, so this branch runs
    		// whether or not the row exists.
    		if(mibVar instanceof SnmpInt)
    		{
	    		Integer val = (Integer)mibVar.getVarObject();
	    		if(val.intValue() == -1)
	    		{
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    			if(mibEntry != null) 
	    			{
		                remove(mibEntry);
	    			}
	    			return;
	    		} 
    		}

			SnmpVar indexVar = null;
        	// The instance is decoded as a single index typed by tag 4, matching the text index
        	// column; a null result rejects the set.
        	indexVar = resolveIndex(instanceOid , new byte[] { 4 } );
	        if(indexVar == null )
	        {
	        	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
	        	AgentUtil.throwBadValue("Rowstatus");
	        }
	        // Records whether this call added the row, so the catch below removes only a row it
	        // created and never one that already existed.
	        boolean created = false;
	        if(mibEntry == null) 
	        {
	            // A new row is keyed by the requested instance and given the agent reference
	            // before it joins the model.
	            mibEntry = new WlecConnectionRuntimeEntry();
	        	mibEntry.setAgentRef(this.agentName);
	            mibEntry.setInstanceOID(instanceOid);		                
	            tModelComplete.addRow(mibEntry);
	            created = true;
	        }
			
	      	// Unlike get, the column comes from the node that received the request.
	      	int req = node.getSubId ();
		    	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processSetRequest : req = "+req);
	        try {
	        switch ( req) {
	
		    // Every column case is read-only and throws NoAccess, so a set never changes any value
		    // in a row.
		    case WLECCONNECTIONRUNTIMEINDEX : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMEOBJECTNAME : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMETYPE : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMENAME : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMEPARENT : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMEADDRESS : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMELASTACCESSTIME : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMEALIVE : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMEREQUESTCOUNT : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMEPENDINGREQUESTCOUNT : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMEERRORCOUNT : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
		    case WLECCONNECTIONRUNTIMEINTRANSACTION : {
	    	   		utils_2.debugPrintLow ("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
	    			AgentUtil.throwNoAccess(evt.getVersion());
	    		}
	    		break;
	        	default :
	            	utils_2.debugPrintLow("WlecConnectionRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	            	AgentUtil.throwNoSuchInstance(evt.getVersion());
			}
	        } catch (AgentSnmpException ex) {
	            // A row added above is taken out of the model again before the error goes back to
	            // the caller.
	            if (created)
	            {
	                remove(mibEntry);
	            }
	            throw ex;
	        }
	}

	/**
	 * Errors from deleteRow are swallowed so that removal never replaces the exception being
	 * rethrown by the caller.
	 */
	private void remove(WlecConnectionRuntimeEntry entry)
	{
		try {
			tModelComplete.deleteRow(entry);
		} catch(Exception e) { }
	}

}
