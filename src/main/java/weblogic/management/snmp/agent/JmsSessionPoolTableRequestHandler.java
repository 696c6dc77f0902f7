/*
 * Serves SNMP get, get-next and set requests for a read-only table of JMS session pool rows kept
 * in tModelComplete, an AgentTableModel of JmsSessionPoolEntry objects. Both read paths call
 * ServerInfo.setConfigMBeansVector before they touch the model. They then split the request OID
 * into the table prefix, a column subid and a row instance. The four-argument processGetRequest is
 * the shared column reader: it maps a column subid to one entry getter, and get-next relies on its
 * exceptions to skip rows that lack that column. Every set is refused, and a row created only for
 * that set is deleted again before the error reaches the caller.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

public final class JmsSessionPoolTableRequestHandler
	extends BaseTableRequestHandler
{
	/**
	 * Column subids of the table, spaced five apart; both switch statements below use these, so
	 * any subid not listed here is answered with no-such-instance.
	 */
	static final int JMSSESSIONPOOLINDEX          = 1;
	static final int JMSSESSIONPOOLOBJECTNAME     = 5;
	static final int JMSSESSIONPOOLTYPE           = 10;
	static final int JMSSESSIONPOOLNAME           = 15;
	static final int JMSSESSIONPOOLPARENT         = 20;
	static final int JMSSESSIONPOOLCONNECTIONCONSUMERS = 25;
	static final int JMSSESSIONPOOLCONNECTIONFACTORY = 30;
	static final int JMSSESSIONPOOLLISTENERCLASS  = 35;
	static final int JMSSESSIONPOOLACKNOWLEDGEMODE = 40;
	static final int JMSSESSIONPOOLSESSIONSMAXIMUM = 45;
	static final int JMSSESSIONPOOLTRANSACTED     = 50;
	
	/**
	 * Table OID prefix of ten subids; a request OID carries the column subid at position 10 and
	 * the row instance from position 11 onward, so a full cell OID has at least 12 subids.
	 */
	private static final int[] jmsSessionPoolTableOidRep = new int[]{ 1,3,6,1,4,1,140,625,670,1 };
	
	/**
	 * Integer value that processSetRequest looks for in the variable of a set request; it is
	 * compared with the value sent, not with any column.
	 */
	private static final int REMOVE_ENTRY = -1;

	public JmsSessionPoolTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{
		super();
		// Each handler owns its own model; rows are looked up here by instance OID and are added
		// or deleted only by processSetRequest.
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Static accessor, so callers can read the table prefix without an instance; it returns the
	 * shared array itself.
	 */
	public static int[] getJmsSessionPoolTableOidRep() { return jmsSessionPoolTableOidRep; }
	
	public int[] getOidRep()
	{
		return jmsSessionPoolTableOidRep;
	}

	protected int[] getSubidList()
	{
		// Lists all eleven columns in ascending subid order, building a new array on each call.
		return new int[]{ JMSSESSIONPOOLINDEX,JMSSESSIONPOOLOBJECTNAME,JMSSESSIONPOOLTYPE,JMSSESSIONPOOLNAME,JMSSESSIONPOOLPARENT,JMSSESSIONPOOLCONNECTIONCONSUMERS,JMSSESSIONPOOLCONNECTIONFACTORY,JMSSESSIONPOOLLISTENERCLASS,JMSSESSIONPOOLACKNOWLEDGEMODE,JMSSESSIONPOOLSESSIONSMAXIMUM,JMSSESSIONPOOLTRANSACTED };
	}

	/**
	 * Answers get-next by finding the first row after the requested instance (or the very first
	 * row when no instance is given) whose column, taken from an.getSubId(), has a value, and
	 * writing that value and its full OID into var.
	 */
	protected void processGetNextRequest(SnmpVarBind var,AgentNode an,com.adventnet.snmp.snmp2.agent.VarBindRequestEvent vre)
		throws com.adventnet.snmp.snmp2.agent.AgentSnmpException	
	{
		utils_2.debugPrintLow(new String("JmsSessionPoolTableRequestHandler : processGetNextRequest "));
		agentName.setPropertyRegistrationListener(vre.getPropertyRegistrationListener());	

		JmsSessionPoolEntry temp = null;
		int [] oid = var.getObjectID().toValue();
		// Listeners are notified before any lookup; the byte argument is the only thing that
		// separates this call from the matching calls in the get and set paths.
		fireChangeEvent(createChangeEvent(  (byte) -95 , an.getSubId(), var, oid));
					
		utils_2.debugPrintLow(new String("JmsSessionPoolTableRequestHandler : processGetNextRequest : oid = ") + utils_2.intArrayToString(oid));

		ServerInfo.setConfigMBeansVector( this,
							 ServerInfo.jmsSessionPool, 
							 "JMSSessionPool", 
							 "weblogic.management.snmp.agent.JmsSessionPoolEntry", 
							 "jmsSessionPool");
		JmsSessionPoolEntry cme = null;
		com.adventnet.snmp.snmp2.SnmpVar ivar = null;
		JmsSessionPoolEntry entry = null;
		// An OID shorter than 12 names at most the column, e.g. the prefix plus [15] has length
		// 11, so the walk starts at the first row; otherwise getNext returns the row after the
		// given instance.
		if (oid.length < jmsSessionPoolTableOidRep.length +2 ) {
			entry = (JmsSessionPoolEntry) tModelComplete.getFirstEntry();
		}
		else {
			int[] inst = com.adventnet.snmp.snmp2.agent.AgentUtil.getInstance(oid,jmsSessionPoolTableOidRep.length + 1);
			entry = (JmsSessionPoolEntry) tModelComplete.getNext(inst);

		}
		// A row whose value for this column is null makes processGetRequest throw; the catch moves
		// on to the following row, so only rows with a value are returned, and the first success
		// returns at once.
		while (entry != null) { 
			utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				processGetRequest(var,an.getSubId(),vre,entry);
				return ;
			}	
			catch (com.adventnet.snmp.snmp2.agent.AgentSnmpException ae) {
				entry = (JmsSessionPoolEntry) tModelComplete.getNextEntry(entry);
				continue;
			}

		}

		// The loop can only end with entry null, meaning no row after the starting point has a
		// value for the column.
		if (entry == null)
		{
			utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoNextObject();
		}
	}


	/**
	 * Reads column req from entry into var, then rewrites the OID of var as prefix, req and the
	 * entry's own instance OID, so a get-next response names the row actually found. A null getter
	 * result or an unknown column throws no-such-instance before the OID of var is changed.
	 */
	protected void processGetRequest(SnmpVarBind var,int req,com.adventnet.snmp.snmp2.agent.VarBindRequestEvent vre,JmsSessionPoolEntry entry)
		throws com.adventnet.snmp.snmp2.agent.AgentSnmpException	
	{			
		com.adventnet.snmp.snmp2.SnmpVar systmp = null;
		utils_2.debugPrintLow(new String("JmsSessionPoolTableRequestHandler : processGetRequest : req = ") + req);
		switch ( req )
		{
			case JMSSESSIONPOOLINDEX:
			{
				String temp = entry.getJmsSessionPoolIndex();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	// Nine of the columns are text and are sent as SnmpString; only SESSIONSMAXIMUM
		     	// and TRANSACTED are sent as SnmpInt.
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLOBJECTNAME:
			{
				String temp = entry.getJmsSessionPoolObjectName();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLTYPE:
			{
				String temp = entry.getJmsSessionPoolType();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLNAME:
			{
				String temp = entry.getJmsSessionPoolName();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLPARENT:
			{
				String temp = entry.getJmsSessionPoolParent();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLCONNECTIONCONSUMERS:
			{
				String temp = entry.getJmsSessionPoolConnectionConsumers();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLCONNECTIONFACTORY:
			{
				String temp = entry.getJmsSessionPoolConnectionFactory();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLLISTENERCLASS:
			{
				String temp = entry.getJmsSessionPoolListenerClass();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLACKNOWLEDGEMODE:
			{
				String temp = entry.getJmsSessionPoolAcknowledgeMode();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpString(temp));
				break;
			}

			case JMSSESSIONPOOLSESSIONSMAXIMUM:
			{
				Integer temp = entry.getJmsSessionPoolSessionsMaximum();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	// The Integer getter result goes to SnmpInt only after the null check above.
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpInt(temp));
				break;
			}

			case JMSSESSIONPOOLTRANSACTED:
			{
				Integer temp = entry.getJmsSessionPoolTransacted();
				if (temp == null)
				{
					com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				}
		     	var.setVariable((com.adventnet.snmp.snmp2.SnmpVar) new com.adventnet.snmp.snmp2.SnmpInt(temp));
				break;
			}

			// Any column subid outside the eleven constants, e.g. 2, ends here.
			default : 
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
				break;
			}	
		}
		com.adventnet.snmp.snmp2.SnmpOID oidrep = com.adventnet.snmp.snmp2.agent.AgentUtil.getColumnarOid(jmsSessionPoolTableOidRep,req,entry.getInstanceOID());
		var.setObjectID(oidrep);
	}
	

	/**
	 * Answers get for an exact OID; unlike get-next, the column comes from oid[10] and the row
	 * from the instance part, both read from the request rather than from the AgentNode.
	 */
	protected void processGetRequest(SnmpVarBind var,com.adventnet.snmp.snmp2.agent.AgentNode an,com.adventnet.snmp.snmp2.agent.VarBindRequestEvent vre)
		throws com.adventnet.snmp.snmp2.agent.AgentSnmpException	
	{		
		agentName.setPropertyRegistrationListener(vre.getPropertyRegistrationListener());
		JmsSessionPoolEntry temp = null;	
		int [] oid = var.getObjectID().toValue();
		utils_2.debugPrintLow(new String("JmsSessionPoolTableRequestHandler : processGetRequest "));
		fireChangeEvent(createChangeEvent(  (byte) -96, an.getSubId(), var, oid));
		utils_2.debugPrintLow(new String("JmsSessionPoolTableRequestHandler : processGetRequest : oid = ") + utils_2.intArrayToString(oid));

		
		ServerInfo.setConfigMBeansVector( this,
							 ServerInfo.jmsSessionPool, 
							 "JMSSessionPool", 
							 "weblogic.management.snmp.agent.JmsSessionPoolEntry", 
							 "jmsSessionPool");
		// An exact get needs both a column and an instance, so an OID of length 11 or less is
		// answered with no-such-instance instead of being walked as in get-next.
		if (oid.length < jmsSessionPoolTableOidRep.length +2 )
		{
			com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
		}
			
		int [] inst = com.adventnet.snmp.snmp2.agent.AgentUtil.getInstance(oid,jmsSessionPoolTableOidRep.length + 1);
		JmsSessionPoolEntry entry = (JmsSessionPoolEntry)tModelComplete.get(inst);
		// Example: an OID made of the prefix, then 15, then instance subids gives req = 15 (the
		// name column) and an instance taken from position 11.
		int req = oid[jmsSessionPoolTableOidRep.length];
		if (entry == null)
		{
			// The variable is given the integer -1 before no-such-instance is raised for a missing
			// row.
			var.setVariable((com.adventnet.snmp.snmp2.SnmpVar)new com.adventnet.snmp.snmp2.SnmpInt(-1));
			utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
		}

		processGetRequest(var,req,vre,entry);
		// Sets the response OID a second time, now from the requested instance inst rather than
		// from the instance OID stored in the entry.
		com.adventnet.snmp.snmp2.SnmpOID oidrep = com.adventnet.snmp.snmp2.agent.AgentUtil.getColumnarOid(jmsSessionPoolTableOidRep,req,inst);
		var.setObjectID(oidrep);

	}

	/**
	 * Handles set. It checks the OID length, the REMOVE_ENTRY value and the index, may add a row
	 * for an unknown instance, and then reaches a per-column throw call; every path ends in one of
	 * the AgentUtil throw methods.
	 */
	protected void processSetRequest(SnmpVarBind var,com.adventnet.snmp.snmp2.agent.AgentNode an,com.adventnet.snmp.snmp2.agent.VarBindRequestEvent vre)
		throws com.adventnet.snmp.snmp2.agent.AgentSnmpException	
	{
		agentName.setPropertyRegistrationListener(vre.getPropertyRegistrationListener());
		JmsSessionPoolEntry temp = null;	
		int [] oid = var.getObjectID().toValue();		
		utils_2.debugPrintLow(new String("JmsSessionPoolTableRequestHandler : processSetRequest "));
		fireChangeEvent(createChangeEvent(  (byte) -93, an.getSubId(), var, oid));
		utils_2.debugPrintLow(new String("JmsSessionPoolTableRequestHandler : processSetRequest : oid = ") + utils_2.intArrayToString(oid));

		
		if (oid.length < jmsSessionPoolTableOidRep.length +2 )
		{
			com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
		}
		int [] inst = com.adventnet.snmp.snmp2.agent.AgentUtil.getInstance(oid,jmsSessionPoolTableOidRep.length + 1);
		JmsSessionPoolEntry entry = (JmsSessionPoolEntry)tModelComplete.get(inst);
		com.adventnet.snmp.snmp2.SnmpVar rstatus = var.getVariable();
		// every column is read-only, so an integer value of REMOVE_ENTRY is refused like any other set
		if (rstatus instanceof com.adventnet.snmp.snmp2.SnmpInt)
		{
			// Only an SnmpInt carrying exactly -1 takes this branch; any other integer, or any
			// other type, falls through to the index check and the column switch.
			if (((Integer)rstatus.getVarObject()).intValue() == REMOVE_ENTRY)
			{
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
				if (entry !=null)				
				{
					remove(entry);
				}
				return ;
			}	
	
		}

		com.adventnet.snmp.snmp2.SnmpVar[] indices = new com.adventnet.snmp.snmp2.SnmpVar[1];
		// There is one index type, so resolveIndex must parse inst as a single index of that type;
		// a null result means the set fails with bad value before any row is added.
		byte[] indexTypes = new byte[]{4}; 

		if (com.adventnet.snmp.snmp2.agent.AgentUtil.resolveIndex(inst,indexTypes) == null)
		{
			utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			com.adventnet.snmp.snmp2.agent.AgentUtil.throwBadValue("Rowstatus");
		}

		// Remembered so that the catch below deletes only a row this call created; rows that
		// already existed stay in the model.
		boolean newEntry = ( entry == null );
		if( entry == null )
		{
			// A new row gets the agent reference and the requested instance OID before it is
			// added, so later lookups by inst find it.
			entry = new JmsSessionPoolEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(inst);
			tModelComplete.addRow(entry);
		}

 		// Unlike get, the column here comes from the AgentNode subid and not from the OID.
 		int req = an.getSubId();
		utils_2.debugPrintLow(new String("JmsSessionPoolTableRequestHandler : processSetRequest : req = ") + req);
		try
		{
		switch ( req )
		{
			// Every case, including default, calls an AgentUtil throw method, and any
			// AgentSnmpException it raises passes through the catch below.
			case JMSSESSIONPOOLINDEX:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLOBJECTNAME:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLTYPE:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLNAME:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLPARENT:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLCONNECTIONCONSUMERS:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLCONNECTIONFACTORY:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLLISTENERCLASS:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLACKNOWLEDGEMODE:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLSESSIONSMAXIMUM:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			case JMSSESSIONPOOLTRANSACTED:
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoAccess(vre.getVersion());
                                
				break;
			}

			default : 
			{
				utils_2.debugPrintLow("JmsSessionPoolTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				com.adventnet.snmp.snmp2.agent.AgentUtil.throwNoSuchInstance(vre.getVersion());
                                
				break;
			}	
		}
		}
		catch (com.adventnet.snmp.snmp2.agent.AgentSnmpException e)
		{
			// Undoes the addRow above, so a refused set on an unknown instance leaves the table as
			// it was, then rethrows the same exception to the caller.
			if (newEntry)
			{
				remove(entry);
			}
			throw e;
		}

	}

	/**
	 * Deletes a row from the model; any exception from deleteRow is dropped here, so remove itself
	 * never throws.
	 */
	private void remove(JmsSessionPoolEntry entry)
	{
		try{
			tModelComplete.deleteRow(entry);
		}
		catch(Exception e)
		{
		}
	}
}
