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
 * Serves the servlet runtime SNMP table. GET, GET-NEXT and SET requests are resolved against
 * tModelComplete, which is rebuilt from the server's servlet runtime vector on each read.
 */
public final class ServletRuntimeTableRequestHandler extends BaseTableRequestHandler
{
	/**
	 * Column sub-identifiers of the table. They are not contiguous, so an unlisted number such as
	 * 2 falls to the default branch and raises NoSuchInstance.
	 */
	static final int SERVLETRUNTIMEINDEX = 1;
	static final int SERVLETRUNTIMEOBJECTNAME = 5;
	static final int SERVLETRUNTIMETYPE = 10;
	static final int SERVLETRUNTIMENAME = 15;
	static final int SERVLETRUNTIMEPARENT = 20;
	static final int SERVLETRUNTIMESERVLETNAME = 25;
	static final int SERVLETRUNTIMERELOADTOTALCOUNT = 30;
	static final int SERVLETRUNTIMEINVOCATIONTOTALCOUNT = 35;
	static final int SERVLETRUNTIMEPOOLMAXCAPACITY = 40;
	static final int SERVLETRUNTIMEEXECUTIONTIMETOTAL = 45;
	static final int SERVLETRUNTIMEEXECUTIONTIMEHIGH = 50;
	static final int SERVLETRUNTIMEEXECUTIONTIMELOW = 55;
	static final int SERVLETRUNTIMEEXECUTIONTIMEAVERAGE = 60;
	static final int SERVLETRUNTIMESERVLETPATH = 65;
	static final int SERVLETRUNTIMECONTEXTPATH = 70;
	static final int SERVLETRUNTIMEURL = 75;

	/**
	 * Table OID prefix. A full columnar OID is this prefix, then the column sub-id, then the row
	 * instance, so its length sets every offset used below.
	 */
	private static final int[] servletRuntimeTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 380, 1};
	/**
	 * Marker value written into a varbind when a GET finds no row. A SET carrying this integer
	 * is refused like any other.
	 */
	private static final int REMOVE_ENTRY = -1;
	/**
	 * Last vector handed to setTableVector. The comparison is by identity, so the table is
	 * reloaded only when a different vector object is returned.
	 */
	private Vector preVector = null;

	public ServletRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{
		tModelComplete = new AgentTableModel();
		this.agentName = agentName; // agentName is BEA_WEBLOGIC_MIB
	}

	public int[] getOidRep()
	{
		return servletRuntimeTableOidRep;
	}

	public static int[] getServletRuntimeTableOidRep()
	{
		return servletRuntimeTableOidRep;
	}

	protected int[] getSubidList()
	{
		return new int[] {
				SERVLETRUNTIMEINDEX,
				SERVLETRUNTIMEOBJECTNAME,
				SERVLETRUNTIMETYPE,
				SERVLETRUNTIMENAME,
				SERVLETRUNTIMEPARENT,
				SERVLETRUNTIMESERVLETNAME,
				SERVLETRUNTIMERELOADTOTALCOUNT,
				SERVLETRUNTIMEINVOCATIONTOTALCOUNT,
				SERVLETRUNTIMEPOOLMAXCAPACITY,
				SERVLETRUNTIMEEXECUTIONTIMETOTAL,
				SERVLETRUNTIMEEXECUTIONTIMEHIGH,
				SERVLETRUNTIMEEXECUTIONTIMELOW,
				SERVLETRUNTIMEEXECUTIONTIMEAVERAGE,
				SERVLETRUNTIMESERVLETPATH,
				SERVLETRUNTIMECONTEXTPATH,
				SERVLETRUNTIMEURL} ;
	}

	/**
	 * Finds the first readable cell after the requested OID. It starts from the first row when no
	 * instance is given, and from the row after the given instance otherwise.
	 */
	protected void processGetNextRequest(SnmpVarBind req, AgentNode ref, VarBindRequestEvent requestEvent) throws AgentSnmpException
	{
		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetNextRequest ");

		agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
		ServletRuntimeEntry rowEntry = null;
		int[] oid = req.getObjectID().toValue();
		// The byte is cast from -95; the other handlers pass -96 and -93, so each request kind
		// sends its own code.
		fireChangeEvent(createChangeEvent((byte)(-95), ref.getSubId(), req, oid));

		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

		// Locks the handler so that refreshing the table and walking it cannot interleave with
		// another request.
		synchronized (this)
		{
			ServerInfo servInfo = super.setTableVectorForServer(requestEvent);
			// Refreshes the runtime vector for the server the request targets, before the table is
			// consulted.
			servInfo.servletRuntimeVector = servInfo.getRuntimeMBeansVector(servInfo.servletRuntimeVector, ServerInfo.servletRuntime, "ServletRuntime", "weblogic.management.snmp.agent.ServletRuntimeEntry", "servletRuntime");

			if(preVector != servInfo.servletRuntimeVector)
			{
				setTableVector(servInfo.servletRuntimeVector);
				preVector = servInfo.servletRuntimeVector;
			}

			// A server that is down gives NoSuchInstance even when cached rows exist.
			if(! servInfo.isServerUp())
			{
				utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
			}

			int[] instance = null;
			// Fewer than prefix + 2 ids means no instance part. With the 10-id prefix, an OID of
			// 11 ids such as ...380.1.15 starts from the first row.
			if(oid.length < (servletRuntimeTableOidRep.length +2))
			{
				rowEntry = (ServletRuntimeEntry)(tModelComplete.getFirstEntry());
			}
			else
			{
				// The instance begins after the prefix and the column id, which is offset 11 for
				// this 10-id prefix.
				instance = AgentUtil.getInstance(oid, servletRuntimeTableOidRep.length+1);
				rowEntry = (ServletRuntimeEntry) (tModelComplete.getNext(instance));
			}
			// Rows whose value for this column is null raise an exception in processGetRequest and
			// are skipped, so the walk moves on to the next row.
			for(; rowEntry!=null; rowEntry = (ServletRuntimeEntry)tModelComplete.getNextEntry(rowEntry))
			{
				utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetNextRequest : entry is not null");

				try
				{
					this.processGetRequest(req, ref.getSubId(),requestEvent,rowEntry);
					return;
				}
				catch(AgentSnmpException e)
				{
					continue;
				}
			}
			// Reached only when no later row could supply the column, which ends the walk for this
			// table.
			if(rowEntry == null)
			{
				utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
				return;
			}
		} // end synchronized
	}

	/**
	 * Fills req with one column of entry and rewrites its OID as prefix.subId.instance. A null
	 * value, or an unknown subId, raises NoSuchInstance before the OID is changed.
	 */
	protected void processGetRequest(SnmpVarBind req, int subId, VarBindRequestEvent requestEvent, ServletRuntimeEntry entry) throws AgentSnmpException
	{
		String tempcolVal = null;
		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetRequest : req = "+subId);
		switch(subId)
		{
		    case SERVLETRUNTIMEINDEX:
				tempcolVal = entry.getServletRuntimeIndex();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

		    case SERVLETRUNTIMEOBJECTNAME:
				tempcolVal = entry.getServletRuntimeObjectName();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

		    case SERVLETRUNTIMETYPE:
				tempcolVal = entry.getServletRuntimeType();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

		    case SERVLETRUNTIMENAME:
				tempcolVal = entry.getServletRuntimeName();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

		    case SERVLETRUNTIMEPARENT:
				tempcolVal = entry.getServletRuntimeParent();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

		    case SERVLETRUNTIMESERVLETNAME:
				tempcolVal = entry.getServletRuntimeServletName();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

		    case SERVLETRUNTIMERELOADTOTALCOUNT:
				// iobj is declared in this case and reused by the later integer cases, because the
				// switch cases share one scope.
				Integer iobj = entry.getServletRuntimeReloadTotalCount();
		  		if(iobj == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpInt(iobj));
				break;

		    case SERVLETRUNTIMEINVOCATIONTOTALCOUNT:
				iobj = entry.getServletRuntimeInvocationTotalCount();
		  		if(iobj == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpInt(iobj));
				break;

		    case SERVLETRUNTIMEPOOLMAXCAPACITY:
				iobj = entry.getServletRuntimePoolMaxCapacity();
		  		if(iobj == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpInt(iobj));
				break;

		    case SERVLETRUNTIMEEXECUTIONTIMETOTAL:
				iobj = entry.getServletRuntimeExecutionTimeTotal();
		  		if(iobj == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpInt(iobj));
				break;

		    case SERVLETRUNTIMEEXECUTIONTIMEHIGH:
				iobj = entry.getServletRuntimeExecutionTimeHigh();
		  		if(iobj == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpInt(iobj));
				break;

		    case SERVLETRUNTIMEEXECUTIONTIMELOW:
				iobj = entry.getServletRuntimeExecutionTimeLow();
		  		if(iobj == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpInt(iobj));
				break;

		    case SERVLETRUNTIMEEXECUTIONTIMEAVERAGE:
				iobj = entry.getServletRuntimeExecutionTimeAverage();
		  		if(iobj == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpInt(iobj));
				break;

		    case SERVLETRUNTIMESERVLETPATH:
				tempcolVal = entry.getServletRuntimeServletPath();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

		    case SERVLETRUNTIMECONTEXTPATH:
				tempcolVal = entry.getServletRuntimeContextPath();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

		    case SERVLETRUNTIMEURL:
				tempcolVal = entry.getServletRuntimeUrl();
		  		if(tempcolVal == null)
		  		{
		  			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		  		}
				req.setVariable(new SnmpString(tempcolVal));
				break;

			default:
		  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
			    AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		}
		req.setObjectID(AgentUtil.getColumnarOid(servletRuntimeTableOidRep,subId,entry.getInstanceOID()));
	}

	/**
	 * Exact GET. The column comes from the OID at the prefix length, not from ref, and the
	 * instance follows it.
	 */
	protected void processGetRequest(SnmpVarBind req,AgentNode ref,VarBindRequestEvent requestEvent) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
		ServletRuntimeEntry rowEntry = null;
		int[] oid = req.getObjectID().toValue();

		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetRequest ");

		fireChangeEvent(createChangeEvent((byte)(-96), ref.getSubId(), req, oid));

		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));

	    synchronized (this)
	    {
			ServerInfo servInfo = super.setTableVectorForServer(requestEvent);
			servInfo.servletRuntimeVector = servInfo.getRuntimeMBeansVector(servInfo.servletRuntimeVector, ServerInfo.servletRuntime, "ServletRuntime", "weblogic.management.snmp.agent.ServletRuntimeEntry", "servletRuntime");

			if(preVector != servInfo.servletRuntimeVector)
			{
				setTableVector(servInfo.servletRuntimeVector);
				preVector = servInfo.servletRuntimeVector;
			}

			if(! servInfo.isServerUp())
			{
				utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
			}

			int[] instance=null;
			// An OID with no instance part cannot name a cell.
			if(oid.length < (servletRuntimeTableOidRep.length +2))
			{
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
			}

			instance = AgentUtil.getInstance(oid, servletRuntimeTableOidRep.length+1);
		// Get the entry with proper instance
			rowEntry = (ServletRuntimeEntry) (tModelComplete.get(instance));

			// For a 10-id prefix this is oid[10], the column id that follows the prefix.
			int subId = oid[servletRuntimeTableOidRep.length];
			if(rowEntry==null)
			{
				// Marks the varbind before raising, so the caller can see that the row is absent.
				req.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
			}

			this.processGetRequest(req, subId, requestEvent, rowEntry);
			// Sets the OID again from the requested instance, after the inner call has set it from
			// the entry's instance OID.
			req.setObjectID(AgentUtil.getColumnarOid(servletRuntimeTableOidRep,subId,instance));

		}// end synchronized
	}

	/**
	 * SET handling. A REMOVE_ENTRY integer is refused with NoAccess. Otherwise a missing row is
	 * created first, and every known column is then refused as read-only.
	 */
	protected void processSetRequest(SnmpVarBind req, AgentNode ref, VarBindRequestEvent requestEvent) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(requestEvent.getPropertyRegistrationListener());
		ServletRuntimeEntry base = null;
		int[] oid = req.getObjectID().toValue() ;

		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest ");

		fireChangeEvent(createChangeEvent((byte)(-93), ref.getSubId(), req, oid));

		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

		// This check runs outside any lock, unlike the read paths.
		if(oid.length < (servletRuntimeTableOidRep.length +2))
		{
			AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		}

		int[] instance = AgentUtil.getInstance(oid, servletRuntimeTableOidRep.length+1);
		base = (ServletRuntimeEntry) (tModelComplete.get(instance));
	    SnmpVar vObj = req.getVariable();
		// Deletion applies only to an SnmpInt holding -1, and is refused like any other set, as
		// every column is read-only.
		if(vObj instanceof SnmpInt && ((Integer) vObj.getVarObject()).intValue() == REMOVE_ENTRY)
		{
		    AgentUtil.throwNoAccess(requestEvent.getVersion());
		    if(base != null)
		    {
		        this.remove(base);
		    }
			return;
		}
		Object indexVar[] = null ;
		byte[] indexSyntax = new byte[1];
		// The index is decoded with a single syntax byte of 4, then checked for being resolvable
		// before any row is added.
		indexSyntax[0] = 4;
		indexVar = AgentUtil.resolveIndex(instance, indexSyntax);
		if(indexVar == null)
		{
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
		    AgentUtil.throwBadValue("Rowstatus");
		}

		// The row is added before the column check, so a SET on a new instance leaves an empty row
		// even when it is then refused with NoAccess.
		if(base == null)
		{
			ServletRuntimeEntry entry = new ServletRuntimeEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
		}

	    // Unlike GET, the column here comes from ref.getSubId().
	    int req0 = ref.getSubId();

		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : req = "+req0);

		   switch(req0)
	    {
	        case SERVLETRUNTIMEINDEX:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEOBJECTNAME:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMETYPE:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMENAME:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEPARENT:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMESERVLETNAME:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMERELOADTOTALCOUNT:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEINVOCATIONTOTALCOUNT:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEPOOLMAXCAPACITY:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEEXECUTIONTIMETOTAL:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEEXECUTIONTIMEHIGH:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEEXECUTIONTIMELOW:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEEXECUTIONTIMEAVERAGE:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMESERVLETPATH:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMECONTEXTPATH:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

	        case SERVLETRUNTIMEURL:
	  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(requestEvent.getVersion());
					break;

			default:
		  		utils_2.debugPrintLow("ServletRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			    AgentUtil.throwNoSuchInstance(requestEvent.getVersion());
		}
	}

	/**
	 * Exceptions from deleteRow are swallowed, so a failed delete leaves the row in place and
	 * remove never throws.
	 */
	private void remove(ServletRuntimeEntry entry)
	{
	  try
	  {
		tModelComplete.deleteRow( entry); }
	    catch(Exception e)
	    {
	    }
	  }
	}
