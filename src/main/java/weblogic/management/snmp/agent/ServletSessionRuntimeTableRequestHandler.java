/*
 * Serves GET, GETNEXT and SET requests for the servlet-session runtime table. Each read first
 * refreshes the shared table model from the server's runtime vector and refuses to answer while
 * the server is down. It then finds the row from the instance part of the request OID and fills
 * the varbind through the per-column get method. SET accepts no column: each column ends in
 * NoAccess or NoSuchInstance, and any row it created for the attempt is removed again. The table
 * model and the last-loaded vector are shared between requests, and both read paths guard them
 * with the handler's monitor.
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

public final class ServletSessionRuntimeTableRequestHandler extends BaseTableRequestHandler
{
	/**
	 * Starts with an empty table model, which the request methods fill from the server's runtime
	 * vector on each read.
	 */
	public ServletSessionRuntimeTableRequestHandler( BEA_WEBLOGIC_MIB agentName)
	{
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	static final int SERVLETSESSIONRUNTIMEINDEX = 1;
	static final int SERVLETSESSIONRUNTIMEOBJECTNAME = 5;
	static final int SERVLETSESSIONRUNTIMETYPE = 10;
	static final int SERVLETSESSIONRUNTIMENAME = 15;
	static final int SERVLETSESSIONRUNTIMEPARENT = 20;
	static final int SERVLETSESSIONRUNTIMETIMELASTACCESSED = 25;
	static final int SERVLETSESSIONRUNTIMEMAINATTRIBUTE = 30;

	/**
	 * OID prefix of the table. A request OID continues with one column sub-id and then the row's
	 * instance sub-ids.
	 */
	private static final int [] servletSessionRuntimeTableOidRep = { 1,3,6,1,4,1,140,625,390,1 };

	public int[] getOidRep()
	{
		return servletSessionRuntimeTableOidRep;
	}

	public static int[] getServletSessionRuntimeTableOidRep()
	{
		return servletSessionRuntimeTableOidRep;
	}

	/**
	 * Column sub-ids in table order, spaced by five instead of numbered one to seven.
	 */
	protected int[] getSubidList()
	{ 
		return new int[] { 
			SERVLETSESSIONRUNTIMEINDEX,
			SERVLETSESSIONRUNTIMEOBJECTNAME,
			SERVLETSESSIONRUNTIMETYPE,
			SERVLETSESSIONRUNTIMENAME,
			SERVLETSESSIONRUNTIMEPARENT,
			SERVLETSESSIONRUNTIMETIMELASTACCESSED,
			SERVLETSESSIONRUNTIMEMAINATTRIBUTE,
		};
	}

	/**
	 * Finds the first row after the requested instance that can supply the column named by the
	 * subagent's sub-id, and fills the varbind with that row's value and OID.
	 */
	protected void processGetNextRequest( SnmpVarBind var, AgentNode subAgent,
																				VarBindRequestEvent evt)
		throws AgentSnmpException
	{
		utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetNextRequest ");
	
		agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());

		ServletSessionRuntimeEntry entry = null;
		int oid[]= var.getObjectID().toValue();

		// A change event carrying the column sub-id and the raw OID is fired before the table
		// refresh and before any row lookup.
		fireChangeEvent(createChangeEvent( (byte) -95 , subAgent.getSubId() ,var ,oid));

		utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetNextRequest : oid = "+ utils_2.intArrayToString(oid));

		// Refreshing the model and walking it happen under one lock, so a concurrent request
		// cannot swap the rows in between.
		synchronized (this)
		{
                	/* Get the Table structure for this server */
                	ServerInfo serverInfo = super.setTableVectorForServer( evt );

			/* The table data is reset only when the server's vector object has changed */
			serverInfo.servletSessionRuntimeVector  = serverInfo.getRuntimeMBeansVector( serverInfo.servletSessionRuntimeVector,
				ServerInfo.servletSessionRuntime,
				"ServletSessionRuntime",
				"weblogic.management.snmp.agent.ServletSessionRuntimeEntry",
				"servletSessionRuntime"
			);
		    		// The check compares references, not contents. The model is reloaded only when
		    		// the server returns a different vector object, so changes made inside the
		    		// same vector object are not picked up here.
		    		if( preVector  != serverInfo.servletSessionRuntimeVector ) {
					setTableVector( serverInfo.servletSessionRuntimeVector );
					preVector = serverInfo.servletSessionRuntimeVector;
		    		}

			// A down server yields NoSuchInstance before the model is read, even for rows loaded
			// earlier.
			if( ! serverInfo.isServerUp() ) {
				utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance( evt.getVersion() );
			}

			int instanceArray[] = null;
			// The prefix has 10 sub-ids, so an OID needs at least 12 to carry a column and an
			// instance. An OID of 11 sub-ids, the prefix plus a column, starts the walk at the
			// first row. A longer OID starts after the row whose instance begins at sub-id 11.
			if (oid.length < (servletSessionRuntimeTableOidRep.length + 2))
			{
				entry = (ServletSessionRuntimeEntry) tModelComplete.getFirstEntry();
			}
			else
			{
				instanceArray = AgentUtil.getInstance( oid, servletSessionRuntimeTableOidRep.length + 1);
				entry = (ServletSessionRuntimeEntry) tModelComplete.getNext( instanceArray );
			}

			// A row whose value lookup throws, for example because a getter returned null, is
			// skipped and the next row is tried. The loop ends at the first row that fills the
			// varbind.
			while ( entry != null )
			{
				utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetNextRequest : entry is not null");

				try
				{
					processGetRequest( var, subAgent.getSubId(), evt, entry);
					break;
				}
        	                catch (AgentSnmpException ex)
				{
					entry = (ServletSessionRuntimeEntry) tModelComplete.getNextEntry(entry);
					
				}
			}
			// Reached when the model is empty or every later row failed.
			if (entry == null)
			{
				utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}
		}
	}

	/**
	 * Fills the varbind from one row for one column sub-id and sets its OID. Any failure is thrown
	 * as AgentSnmpException, which is what lets the GETNEXT loop skip a row.
	 */
	protected void processGetRequest( SnmpVarBind var,
                                      int req,
									  VarBindRequestEvent evt,
				                                          ServletSessionRuntimeEntry entry)
		throws AgentSnmpException
	{
		utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetRequest : req = "+ req);

		switch( req)
		{
			case SERVLETSESSIONRUNTIMEINDEX:
			{
				String servletSessionRuntimeIndex = entry.getServletSessionRuntimeIndex();
				// A null column value is reported as NoSuchInstance, with the SNMP version taken
				// from the request.
				if( servletSessionRuntimeIndex == null )
				{
					AgentUtil.throwNoSuchInstance( evt.getVersion() );
				}
				var.setVariable( new SnmpString( servletSessionRuntimeIndex));
				break;
			}
			case SERVLETSESSIONRUNTIMEOBJECTNAME:
			{
				String servletSessionRuntimeObjectName = entry.getServletSessionRuntimeObjectName();
				if( servletSessionRuntimeObjectName == null )
				{
					AgentUtil.throwNoSuchInstance( evt.getVersion() );
				}
				var.setVariable( new SnmpString( servletSessionRuntimeObjectName));
				break;
			}
			case SERVLETSESSIONRUNTIMETYPE:
			{
				String servletSessionRuntimeType = entry.getServletSessionRuntimeType();
				if( servletSessionRuntimeType == null )
				{
					AgentUtil.throwNoSuchInstance( evt.getVersion() );
				}
				var.setVariable( new SnmpString( servletSessionRuntimeType));
				break;
			}
			case SERVLETSESSIONRUNTIMENAME:
			{
				String servletSessionRuntimeName = entry.getServletSessionRuntimeName();
				if( servletSessionRuntimeName == null )
				{
					AgentUtil.throwNoSuchInstance( evt.getVersion() );
				}
				var.setVariable( new SnmpString( servletSessionRuntimeName));
				break;
			}
			case SERVLETSESSIONRUNTIMEPARENT:
			{
				String servletSessionRuntimeParent = entry.getServletSessionRuntimeParent();
				if( servletSessionRuntimeParent == null )
				{
					AgentUtil.throwNoSuchInstance( evt.getVersion() );
				}
				var.setVariable( new SnmpString( servletSessionRuntimeParent));
				break;
			}
			case SERVLETSESSIONRUNTIMETIMELASTACCESSED:
			{
				String servletSessionRuntimeTimeLastAccessed = entry.getServletSessionRuntimeTimeLastAccessed();
				if( servletSessionRuntimeTimeLastAccessed == null )
				{
					AgentUtil.throwNoSuchInstance( evt.getVersion() );
				}
				var.setVariable( new SnmpString( servletSessionRuntimeTimeLastAccessed));
				break;
			}
			case SERVLETSESSIONRUNTIMEMAINATTRIBUTE:
			{
				String servletSessionRuntimeMainAttribute = entry.getServletSessionRuntimeMainAttribute();
				if( servletSessionRuntimeMainAttribute == null )
				{
					AgentUtil.throwNoSuchInstance( evt.getVersion() );
				}
				var.setVariable( new SnmpString( servletSessionRuntimeMainAttribute));
				break;
			}
			// A sub-id outside the seven columns also yields NoSuchInstance.
			default:
			{
				utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance( evt.getVersion() );
			}
		}
        // The OID is rebuilt from the table prefix, the column and the row's own instance OID. On
        // GETNEXT this moves the varbind to the row actually returned.
        var.setObjectID( AgentUtil.getColumnarOid( servletSessionRuntimeTableOidRep, req, entry.getInstanceOID() ));
	}
	
	/**
	 * Exact-match GET. The column comes from the request OID itself rather than from the
	 * subagent's sub-id, and the row must match the instance exactly.
	 */
	protected void processGetRequest( SnmpVarBind var,
                                      AgentNode subAgent,
									  VarBindRequestEvent evt)
		throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());

		ServletSessionRuntimeEntry entry = null;
		int oid[]= var.getObjectID().toValue();

		utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent( (byte) -96 , subAgent.getSubId() ,var ,oid));
		utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetRequest : oid = "+ utils_2.intArrayToString(oid));

		synchronized (this)
		{
                	/* Get the Table structure for this server */
                	ServerInfo serverInfo = super.setTableVectorForServer( evt );

			/* The table data is reset only when the server's vector object has changed */
			serverInfo.servletSessionRuntimeVector  = serverInfo.getRuntimeMBeansVector( serverInfo.servletSessionRuntimeVector,
				ServerInfo.servletSessionRuntime,
				"ServletSessionRuntime",
				"weblogic.management.snmp.agent.ServletSessionRuntimeEntry",
				"servletSessionRuntime"
			);
                   	if( preVector  != serverInfo.servletSessionRuntimeVector ) {
				setTableVector( serverInfo.servletSessionRuntimeVector );
				preVector = serverInfo.servletSessionRuntimeVector;
                    	}

			if( ! serverInfo.isServerUp() ) {
				utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance( evt.getVersion() );
			}

			// An OID without both a column and an instance cannot name a cell, so it is answered
			// with NoSuchInstance.
			if (oid.length < (servletSessionRuntimeTableOidRep.length + 2))
			{
				AgentUtil.throwNoSuchInstance( evt.getVersion() );
			}
			int instanceArray[] = AgentUtil.getInstance( oid, servletSessionRuntimeTableOidRep.length + 1);
			entry = (ServletSessionRuntimeEntry) tModelComplete.get(instanceArray);
			// The sub-id just past the prefix selects the column. For example, a 15 here reads the
			// name column.
			int req = oid[servletSessionRuntimeTableOidRep.length];
			if (entry == null)
			{
				// The varbind is set to integer -1 before NoSuchInstance is raised for a missing
				// row.
				var.setVariable(new SnmpInt(-1));
				utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance( evt.getVersion() );
			}
		
			processGetRequest( var, req, evt, entry);
			// The OID is set again from the requested instance array after the per-column method
			// has already set it from the row.
			var.setObjectID( AgentUtil.getColumnarOid( servletSessionRuntimeTableOidRep, req, instanceArray ));
		}
	}

	/**
	 * SET runs without the lock the read paths take, and it only rejects: no column is writable.
	 */
	protected void processSetRequest( SnmpVarBind var,
                                      AgentNode subAgent,
									  VarBindRequestEvent evt)
		throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(evt.getPropertyRegistrationListener());

		ServletSessionRuntimeEntry entry = null;
		int oid[]= var.getObjectID().toValue();
		utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent( (byte) -93 , subAgent.getSubId() ,var ,oid));
		utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : oid = "+ utils_2.intArrayToString(oid));

		if (oid.length < (servletSessionRuntimeTableOidRep.length + 2))
		{
			AgentUtil.throwNoSuchInstance( evt.getVersion() );
		}

		int instanceArray[] = AgentUtil.getInstance( oid, servletSessionRuntimeTableOidRep.length + 1);
		entry = (ServletSessionRuntimeEntry) tModelComplete.get(instanceArray);

		SnmpVar tmpVar = var.getVariable();
		// An integer value of -1 is taken as a row-removal request and answered with NoAccess.
		if ((tmpVar instanceof SnmpInt) && (((Integer) tmpVar.getVarObject()).intValue() == REMOVE_ENTRY))
		{
			AgentUtil.throwNoAccess( evt.getVersion() );
			if (entry != null)
			{
				remove( entry);
			}
			return;
		}

		SnmpVar[] index;

		// The instance must resolve into index values described by the single type byte given. A
		// null result is reported as a BadValue error on "Rowstatus".
		index = AgentUtil.resolveIndex( instanceArray, new byte[]{ 4 });
                if (index == null)
                {
			utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// A missing row is created and added before the column switch. newRow remembers this so
		// the failure path can undo the insertion.
		boolean newRow = (entry == null);
		if (entry == null)
		{
			entry = new ServletSessionRuntimeEntry();
			entry.setAgentRef( agentName );
			entry.setInstanceOID(instanceArray);
			tModelComplete.addRow ( entry);
		}

		// Here the column comes from the subagent's sub-id, not from the OID.
		int req = subAgent.getSubId();
		utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : req = "+ req);

		// Every case throws, so the catch below always runs when the throw helpers raise as the
		// GET paths rely on.
		try {
		switch( req )
		{
		case SERVLETSESSIONRUNTIMEINDEX:
		        utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess( evt.getVersion() );
			break;
		case SERVLETSESSIONRUNTIMEOBJECTNAME:
		        utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess( evt.getVersion() );
			break;
		case SERVLETSESSIONRUNTIMETYPE:
		        utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess( evt.getVersion() );
			break;
		case SERVLETSESSIONRUNTIMENAME:
		        utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess( evt.getVersion() );
			break;
		case SERVLETSESSIONRUNTIMEPARENT:
		        utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess( evt.getVersion() );
			break;
		case SERVLETSESSIONRUNTIMETIMELASTACCESSED:
		        utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess( evt.getVersion() );
			break;
		case SERVLETSESSIONRUNTIMEMAINATTRIBUTE:
		        utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
			AgentUtil.throwNoAccess( evt.getVersion() );
			break;
		default:
			utils_2.debugPrintLow("ServletSessionRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
			AgentUtil.throwNoSuchInstance( evt.getVersion() );
			break;
		}
		} catch (AgentSnmpException e) {
			// Only a row created by this request is deleted, so a rejected SET never leaves a
			// placeholder row behind. Rows that already existed are kept, and the error is
			// rethrown unchanged.
			if (newRow)
			{
				remove( entry);
			}
			throw e;
		}
	}
	
	/**
	 * Deletes a row from the model, discarding any exception deleteRow raises.
	 */
	private void remove(ServletSessionRuntimeEntry entry)
	{
		try
		{
			tModelComplete.deleteRow( entry );
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * The vector object last loaded into the model. The read paths compare it by reference with
	 * the server's current vector.
	 */
	private Vector preVector= null;
	/**
	 * Integer value that a SET treats as a row-removal request.
	 */
	private static final int REMOVE_ENTRY = -1;
	
}
