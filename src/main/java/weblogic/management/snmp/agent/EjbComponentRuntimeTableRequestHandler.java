/*
 * Answers SNMP GET, GET-NEXT and SET for one MIB table whose rows are EjbComponentRuntimeEntry
 * objects held in the inherited table model tModelComplete. GET and GET-NEXT first refresh the
 * server's runtime vector through ServerInfo and reload the model when a different vector object
 * comes back. While the server is down they refuse with NoSuchInstance. Otherwise they pass a
 * located row to the column switch in the four-argument processGetRequest, which writes the string
 * value and its columnar OID into the varbind. SET checks the OID, value and index, may add a
 * provisional row, then refuses every column and removes any row it added.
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
 * Serves the EJB component runtime table. Rows come from the server's runtime vector and are
 * read-only: every column rejects SET, the REMOVE_ENTRY marker included.
 */
public final class EjbComponentRuntimeTableRequestHandler extends BaseTableRequestHandler
{
	/**
	 * Column sub-identifiers. The same ten values, in the same order, are returned by getSubidList
	 * and matched in both column switches.
	 */
	final static int EJBCOMPONENTRUNTIMEINDEX = 1;
	final static int EJBCOMPONENTRUNTIMEOBJECTNAME = 5;
	final static int EJBCOMPONENTRUNTIMETYPE = 10;
	final static int EJBCOMPONENTRUNTIMENAME = 15;
	final static int EJBCOMPONENTRUNTIMEPARENT = 20;
	final static int EJBCOMPONENTRUNTIMESTATUS = 25;
	final static int EJBCOMPONENTRUNTIMEBEANS = 30;
	final static int EJBCOMPONENTRUNTIMEDEPLOYMENTNAME = 35;
	final static int EJBCOMPONENTRUNTIMEEJBCOMPONENT = 40;
	final static int EJBCOMPONENTRUNTIMEEJBHOMES = 45;
	/**
	 * Table OID of ten subids. A full instance OID is this prefix, then the column at position 10,
	 * then the row index from position 11 on. For example, with column 15 and a one-subid index
	 * the OID has 12 subids, the fewest the length checks accept.
	 */
	private static final int [] ejbComponentRuntimeTableOidRep = { 1,3,6,1,4,1,140,625,140,1 };
	/**
	 * Marker value. A GET on a missing row writes it into the varbind, and a SET with this integer
	 * is refused like any other.
	 */
	private	static final int REMOVE_ENTRY = -1;
	/**
	 * Vector last passed to setTableVector. It is compared by reference, so the model is reloaded
	 * only when getRuntimeMBeansVector returns a different Vector object. It is read and written
	 * only inside the synchronized blocks of the two GET paths.
	 */
	private Vector preVector = null;

	// Constructor of this class
	public EjbComponentRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{
		super();
		// Each handler owns its own empty model, and rows enter it only through later
		// setTableVector calls or a SET's provisional row.
		tModelComplete = new AgentTableModel();
		this.agentName=agentName;
	}

	/**
	 * Returns the object id of the table
	 *
	 */
	public static int [] getEjbComponentRuntimeTableOidRep()
	{
		return ejbComponentRuntimeTableOidRep;
	}

	/**
	 * Instance form of the static getter. Both return the same shared array, so callers must not
	 * modify it.
	 */
	public int [] getOidRep() {
		return ejbComponentRuntimeTableOidRep;
	}

	protected int [] getSubidList()
	{
		// A new array is built on each call, so callers may keep or change the result.
		return new int[] { 1,5,10,15,20,25,30,35,40,45 };
	}

	protected void processGetNextRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent ev)
		throws AgentSnmpException
	{
		utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetNextRequest ");
                // registers the property changes event handler with the apt handler, here it is the agentName 
		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());

		EjbComponentRuntimeEntry entry=null;
		int [] oid = varbind.getObjectID().toValue();
		// The change event is fired before the server and row checks, so it is raised even for
		// requests that are refused later.
		fireChangeEvent(createChangeEvent((byte) -95,node.getSubId(),varbind,oid));
		utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

		// One lock per handler covers the vector refresh, the preVector swap and the model walk,
		// so a concurrent GET cannot reload the model in the middle of a walk.
		synchronized(this)
		{
			// setTableVectorForServer returns the ServerInfo for this event.
			// getRuntimeMBeansVector takes the current vector and returns the one to keep, which
			// is stored back so the next request starts from it.
			ServerInfo sinfo=super.setTableVectorForServer(ev);
			sinfo.ejbComponentRuntimeVector=sinfo.getRuntimeMBeansVector(sinfo.ejbComponentRuntimeVector,
					ServerInfo.ejbComponentRuntime,
					"EJBComponentRuntime","weblogic.management.snmp.agent.EjbComponentRuntimeEntry","ejbComponentRuntime");


			if(preVector!=sinfo.ejbComponentRuntimeVector)
			{
				super.setTableVector(sinfo.ejbComponentRuntimeVector);
				preVector=sinfo.ejbComponentRuntimeVector;
			}
			// The down check comes after the refresh, so the vector is still updated when the
			// request is refused.
			if(!sinfo.isServerUp())
			{
				utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(ev.getVersion());
			}

			int [] ind = null;
			// Fewer than 12 subids means the request names at most the table and a column, so the
			// walk starts at the first row. Otherwise it starts at the row after the given index.
			// For example, the table OID plus column 15 (11 subids) gives the first row, while
			// adding index subids gives the row after that index.
			if(oid.length < ejbComponentRuntimeTableOidRep.length+2)
			{
				entry = (EjbComponentRuntimeEntry)tModelComplete.getFirstEntry();
			}
			else
			{
				ind = AgentUtil.getInstance(oid,ejbComponentRuntimeTableOidRep.length+1);
				entry = (EjbComponentRuntimeEntry)tModelComplete.getNext(ind);
			}

			// Each row is tried in turn with the column from node.getSubId(). A row whose value is
			// null makes processGetRequest throw, and the catch moves to the next row, so GET-NEXT
			// skips holes in a column. An unknown column throws for every row and ends in
			// NoNextObject.
			while(entry!=null)
			{
				utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try
				{
					processGetRequest(varbind,node.getSubId(),ev,entry);
					return;
				}
				catch(AgentSnmpException ag)
				{
					entry = (EjbComponentRuntimeEntry)tModelComplete.getNextEntry(entry);
					continue;
				}
			}

			// Reached only once the walk runs out of rows, which includes an empty table.
			if(entry==null)
			{
				utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}
			return;
		}
	}

	/**
	 * Column switch shared by GET and GET-NEXT. Each column is read as a String, and a null value
	 * throws NoSuchInstance: GET passes this on, while GET-NEXT takes it as a cue to try the next
	 * row. On success the varbind OID is rebuilt from the table OID, req and the row's own
	 * instance OID, which is how GET-NEXT reports the row it chose.
	 */
	protected void processGetRequest(SnmpVarBind varbind, int req, VarBindRequestEvent ev, EjbComponentRuntimeEntry entry)
		throws AgentSnmpException
	{
		utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetRequest : req = "+req);

		switch(req)
		{
			case EJBCOMPONENTRUNTIMEINDEX : java.lang.String ejbComponentRuntimeIndex = entry.getEjbComponentRuntimeIndex();
						 	if(ejbComponentRuntimeIndex==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeIndex));
							break;

			case EJBCOMPONENTRUNTIMEOBJECTNAME : java.lang.String ejbComponentRuntimeObjectName = entry.getEjbComponentRuntimeObjectName();
						 	if(ejbComponentRuntimeObjectName==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeObjectName));
							break;

			case EJBCOMPONENTRUNTIMETYPE : java.lang.String ejbComponentRuntimeType = entry.getEjbComponentRuntimeType();
						 	if(ejbComponentRuntimeType==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeType));
							break;

			case EJBCOMPONENTRUNTIMENAME : java.lang.String ejbComponentRuntimeName = entry.getEjbComponentRuntimeName();
						 	if(ejbComponentRuntimeName==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeName));
							break;

			case EJBCOMPONENTRUNTIMEPARENT : java.lang.String ejbComponentRuntimeParent = entry.getEjbComponentRuntimeParent();
						 	if(ejbComponentRuntimeParent==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeParent));
							break;

			case EJBCOMPONENTRUNTIMESTATUS : java.lang.String ejbComponentRuntimeStatus = entry.getEjbComponentRuntimeStatus();
						 	if(ejbComponentRuntimeStatus==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeStatus));
							break;

			case EJBCOMPONENTRUNTIMEBEANS : java.lang.String ejbComponentRuntimeBeans = entry.getEjbComponentRuntimeBeans();
						 	if(ejbComponentRuntimeBeans==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeBeans));
							break;

			case EJBCOMPONENTRUNTIMEDEPLOYMENTNAME : java.lang.String ejbComponentRuntimeDeploymentName = entry.getEjbComponentRuntimeDeploymentName();
						 	if(ejbComponentRuntimeDeploymentName==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeDeploymentName));
							break;

			case EJBCOMPONENTRUNTIMEEJBCOMPONENT : java.lang.String ejbComponentRuntimeEjbComponent = entry.getEjbComponentRuntimeEjbComponent();
						 	if(ejbComponentRuntimeEjbComponent==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeEjbComponent));
							break;

			case EJBCOMPONENTRUNTIMEEJBHOMES : java.lang.String ejbComponentRuntimeEjbHomes = entry.getEjbComponentRuntimeEjbHomes();
						 	if(ejbComponentRuntimeEjbHomes==null)
							{
								AgentUtil.throwNoSuchInstance(ev.getVersion());
							}
							varbind.setVariable(new SnmpString(ejbComponentRuntimeEjbHomes));
							break;

			default : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				  AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		varbind.setObjectID(AgentUtil.getColumnarOid(ejbComponentRuntimeTableOidRep,req,entry.getInstanceOID()));
	}

	/**
	 * Unlike GET-NEXT, GET takes the column from the OID itself (oid[10]) rather than from
	 * node.getSubId(), and the row must match the index exactly.
	 */
	protected void processGetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent ev)
		throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
		EjbComponentRuntimeEntry entry=null;
		int [] oid = varbind.getObjectID().toValue();
		utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96,node.getSubId(),varbind,oid));

		utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
		synchronized(this)
		{
			ServerInfo sinfo=super.setTableVectorForServer(ev);
			sinfo.ejbComponentRuntimeVector=sinfo.getRuntimeMBeansVector(sinfo.ejbComponentRuntimeVector,
					ServerInfo.ejbComponentRuntime,
					"EJBComponentRuntime","weblogic.management.snmp.agent.EjbComponentRuntimeEntry","ejbComponentRuntime");
			if(preVector!=sinfo.ejbComponentRuntimeVector)
			{
				super.setTableVector(sinfo.ejbComponentRuntimeVector);
				preVector=sinfo.ejbComponentRuntimeVector;
			}
			if(!sinfo.isServerUp())
			{
				utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(ev.getVersion());
			}
			// Table, column and at least one index subid (12 in all) are needed; a shorter OID
			// names no instance.
			if(oid.length < ejbComponentRuntimeTableOidRep.length+2)
			{
				AgentUtil.throwNoSuchInstance(ev.getVersion());
			}

			int [] ind = AgentUtil.getInstance(oid,ejbComponentRuntimeTableOidRep.length+1);

			entry = (EjbComponentRuntimeEntry)tModelComplete.get(ind);
			int req = oid[ejbComponentRuntimeTableOidRep.length];
			if(entry==null)
			{
				varbind.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(ev.getVersion());
			}
			processGetRequest(varbind,req, ev, entry);
			// The OID is set again from the requested index after the column switch has already
			// set it from the row's instance OID.
			varbind.setObjectID(AgentUtil.getColumnarOid(ejbComponentRuntimeTableOidRep,req,ind));
		}
	}

	/**
	 * The checks run in this order: OID length, the -1 marker, the index, then the column taken
	 * from node.getSubId(). Known columns give NoAccess and any other column id gives
	 * NoSuchInstance.
	 */
	protected void processSetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent ev)
		throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
		EjbComponentRuntimeEntry entry=null;
		int [] oid = varbind.getObjectID().toValue();
		utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent((byte) -93,node.getSubId(),varbind,oid));
		utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

		if(oid.length < ejbComponentRuntimeTableOidRep.length+2)
		{
			AgentUtil.throwNoSuchInstance(ev.getVersion());
		}

		int [] ind = AgentUtil.getInstance(oid,ejbComponentRuntimeTableOidRep.length+1);
		// The index may name a row that is not in the model, in which case entry stays null and is
		// handled below.
		entry = (EjbComponentRuntimeEntry)tModelComplete.get(ind);
		SnmpVar snmpVar = varbind.getVariable();

		// A SET whose value is the integer -1 is refused like any other, before any column check
		// runs, as every column is read-only. No SET succeeds.
		if(snmpVar instanceof SnmpInt)
		{
			if(((Integer)snmpVar.getVarObject()).intValue()==REMOVE_ENTRY)
			{
				AgentUtil.throwNoAccess(ev.getVersion());
				if(entry!=null)
					remove(entry);
				return;
			}
		}
		// The index must resolve against a one-element type list. If it does not, the SET fails
		// with BadValue before any row is created.
		if(AgentUtil.resolveIndex(ind,new byte[] { 4 }) == null)
		{
			utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// A missing row is added to the table model before the column switch. Because every column
		// then throws NoAccess, this row is taken out again when the SET fails.
		boolean newRow = false;
		if(entry==null)
		{
			entry = new EjbComponentRuntimeEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(ind);
			tModelComplete.addRow(entry);
			newRow = true;
		}

		int req;
		req = node.getSubId();
		utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : req = "+req);

		try
		{

		switch(req)
		{

			case EJBCOMPONENTRUNTIMEINDEX : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMEOBJECTNAME : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMETYPE : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMENAME : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMEPARENT : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMESTATUS : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMEBEANS : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMEDEPLOYMENTNAME : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMEEJBCOMPONENT : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			case EJBCOMPONENTRUNTIMEEJBHOMES : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
						 AgentUtil.throwNoAccess(ev.getVersion());
						 break;

			default : utils_2.debugPrintLow("EjbComponentRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				  AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		}
		catch(AgentSnmpException e)
		{
			// Only a row added by this call is removed, so an existing row stays in place when the
			// SET is refused.
			if(newRow)
				remove(entry);
			throw e;
		}
	}

	/**
	 * Delete errors are swallowed, so remove never throws.
	 */
	private void remove(EjbComponentRuntimeEntry entry)
	{
		try
		{
			tModelComplete.deleteRow(entry);
		}
		catch(Exception  e)
		{}
	}
}
