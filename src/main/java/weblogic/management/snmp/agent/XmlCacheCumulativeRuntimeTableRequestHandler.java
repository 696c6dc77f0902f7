/*
 * Answers SNMP Get, GetNext and Set requests for the cumulative XML cache runtime table. Get and
 * GetNext take the handler's lock, fetch the per-server row vector from ServerInfo, and reinstall
 * it as the table only when a different Vector object comes back. They report no such instance
 * while the server is down, then resolve a row from the OID suffix. The four-argument
 * processGetRequest turns the chosen column into an SnmpString or SnmpInt and rewrites the varbind
 * OID to the row it read. Set never stores a value: every known column is refused, and a row added
 * for the attempt is deleted again.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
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

public final class XmlCacheCumulativeRuntimeTableRequestHandler extends BaseTableRequestHandler
{
	/**
	 * Column sub-ids; the switches compare them with the sub-id that follows the ten-element table
	 * prefix, or with the node's sub-id.
	 */
	static final int XMLCACHECUMULATIVERUNTIMEINDEX	= 1;
	static final int XMLCACHECUMULATIVERUNTIMEOBJECTNAME	= 5;
	static final int XMLCACHECUMULATIVERUNTIMETYPE	= 10;
	static final int XMLCACHECUMULATIVERUNTIMENAME	= 15;
	static final int XMLCACHECUMULATIVERUNTIMEPARENT	= 20;
	static final int XMLCACHECUMULATIVERUNTIMEAVERAGEENTRYSIZEFLUSHED	= 25;
	static final int XMLCACHECUMULATIVERUNTIMEFLUSHESPERHOUR	= 30;
	static final int XMLCACHECUMULATIVERUNTIMEPERCENTREJECTED	= 35;
	static final int XMLCACHECUMULATIVERUNTIMEREJECTIONSCOUNT	= 40;
	static final int XMLCACHECUMULATIVERUNTIMERENEWALSCOUNT	= 45;
	/**
	 * Table OID prefix of ten sub-ids. The length checks below require prefix plus column plus at
	 * least one instance sub-id, which is 12 elements.
	 */
	private static final int[] xmlCacheCumulativeRuntimeTableOidRep = {1,3,6,1,4,1,140,625,452,1};
	/**
	 * An SnmpInt Set value equal to this is treated as a row-removal request by processSetRequest.
	 */
	private static final int REMOVE_ENTRY	= -1;
	/**
	 * Last Vector passed to setTableVector. It is compared by reference, so the table is only
	 * reinstalled when ServerInfo hands back a different object.
	 */
	private Vector preVector=null;
	public XmlCacheCumulativeRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB inst)
	{
		this.tModelComplete  = new AgentTableModel();
		this.agentName = inst;
	}

	public int[] getOidRep()
	{
		return xmlCacheCumulativeRuntimeTableOidRep;
	}


	/**
	 * A new array is built on every call, in the same order as the constants.
	 */
	protected int[] getSubidList()
	{
		int[] getsub = 
		{
			XMLCACHECUMULATIVERUNTIMEINDEX,
			XMLCACHECUMULATIVERUNTIMEOBJECTNAME,
			XMLCACHECUMULATIVERUNTIMETYPE,
			XMLCACHECUMULATIVERUNTIMENAME,
			XMLCACHECUMULATIVERUNTIMEPARENT,
			XMLCACHECUMULATIVERUNTIMEAVERAGEENTRYSIZEFLUSHED,
			XMLCACHECUMULATIVERUNTIMEFLUSHESPERHOUR,
			XMLCACHECUMULATIVERUNTIMEPERCENTREJECTED,
			XMLCACHECUMULATIVERUNTIMEREJECTIONSCOUNT,
			XMLCACHECUMULATIVERUNTIMERENEWALSCOUNT,
		};
		return getsub;
	}

	/**
	 * Returns the shared prefix array itself, so callers must not modify it or every OID check and
	 * rewrite would change.
	 */
	public static int[] getXmlCacheCumulativeRuntimeTableOidRep() 
	{
		return xmlCacheCumulativeRuntimeTableOidRep;
	}

	/**
	 * GetNext keeps the column fixed at the node's sub-id and only advances the row. It starts at
	 * the first row when the OID carries no instance, and otherwise at the row after the given
	 * instance. Rows whose column cannot be read are skipped.
	 */
	protected void processGetNextRequest(SnmpVarBind varBind, AgentNode agentNode, VarBindRequestEvent rre) throws AgentSnmpException 
	{
		utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest ");
		this.agentName.setPropertyRegistrationListener(rre.getPropertyRegistrationListener());
		XmlCacheCumulativeRuntimeEntry entry =null;
		int[] oid = varBind.getObjectID().toValue();
		
		// The change event goes out before the lock is taken and before any validation, so it
		// fires even for requests that later fail.
		fireChangeEvent(createChangeEvent((byte) -95,agentNode.getSubId(), varBind, oid));

		utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
		// Refreshing the table vector and walking it happen under one lock, so concurrent requests
		// see one consistent table.
		synchronized(this)
		{
			ServerInfo serverInfo = super.setTableVectorForServer(rre);
			// The previous vector is passed in and the result is stored back on serverInfo, so the
			// next request starts from it.
			serverInfo.xmlCacheCumulativeRuntimeVector =serverInfo.getRuntimeMBeansVector(serverInfo.xmlCacheCumulativeRuntimeVector,ServerInfo.xmlCacheCumulativeRuntime,"XmlCacheCumulativeRuntime","weblogic.management.snmp.agent.XmlCacheCumulativeRuntimeEntry","xmlCacheCumulativeRuntime");
			if(preVector != serverInfo.xmlCacheCumulativeRuntimeVector)
			{
			   super.setTableVector(serverInfo.xmlCacheCumulativeRuntimeVector);	
			   preVector = serverInfo.xmlCacheCumulativeRuntimeVector;
			}
			if(!serverInfo.isServerUp())
			{
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(rre.getVersion());
			}
			// Example: an OID of 11 elements (prefix plus column) is shorter than 12, so the walk
			// begins at the first row.
			if(oid.length< xmlCacheCumulativeRuntimeTableOidRep.length + 1 +1)
			{
				entry = (XmlCacheCumulativeRuntimeEntry) tModelComplete.getFirstEntry();
		    }
			else
			{
				// Takes the sub-ids after the column position as the instance. For a 13-element
				// OID, these are its last two.
				int[] instance = AgentUtil.getInstance(oid,xmlCacheCumulativeRuntimeTableOidRep.length+1);
				entry = (XmlCacheCumulativeRuntimeEntry) tModelComplete.getNext(instance);		   	
			}
			// skip entries whose column cannot be read until one answers
			while(true)
			{
				// The loop ends only when a column read succeeds or the rows run out, and running
				// out is reported as no next object.
				if(entry == null)
				{
					if(entry == null)
					{
						utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
						AgentUtil.throwNoNextObject();
					}
					return;
				}
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try{
					processGetRequest(varBind, agentNode.getSubId(), rre, entry);
					return;
				}catch(AgentSnmpException e)
				{
					// A failed read, such as a null value or an unknown column, moves on to the
					// following row. For an unknown column every row fails, so the walk ends in no
					// next object.
					entry = (XmlCacheCumulativeRuntimeEntry)tModelComplete.getNextEntry(entry);
				}
			}
		}
	}

	/**
	 * Each column is read through the entry getter, and a null value is reported as no such
	 * instance. Strings become SnmpString and integers become SnmpInt.
	 */
	protected void processGetRequest(SnmpVarBind varBind, int subid, VarBindRequestEvent rre, XmlCacheCumulativeRuntimeEntry entry) throws AgentSnmpException
	{
		SnmpVar var = null;
		utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetRequest : req = "+subid);
		switch(subid)
		{
			case XMLCACHECUMULATIVERUNTIMEINDEX:
				String cumulativeRuntimeIndex = entry.getXmlCacheCumulativeRuntimeIndex();
				if(cumulativeRuntimeIndex == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpString(cumulativeRuntimeIndex);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMEOBJECTNAME:
				String cumulativeRuntimeObjectName = entry.getXmlCacheCumulativeRuntimeObjectName();
				if(cumulativeRuntimeObjectName == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpString(cumulativeRuntimeObjectName);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMETYPE:
				String cumulativeRuntimeType = entry.getXmlCacheCumulativeRuntimeType();
				if(cumulativeRuntimeType == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpString(cumulativeRuntimeType);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMENAME:
				String cumulativeRuntimeName = entry.getXmlCacheCumulativeRuntimeName();
				if(cumulativeRuntimeName == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpString(cumulativeRuntimeName);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMEPARENT:
				String cumulativeRuntimeParent = entry.getXmlCacheCumulativeRuntimeParent();
				if(cumulativeRuntimeParent == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpString(cumulativeRuntimeParent);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMEAVERAGEENTRYSIZEFLUSHED:
				Integer cumulativeRuntimeAverageEntrySizeFlushed = entry.getXmlCacheCumulativeRuntimeAverageEntrySizeFlushed();
				if(cumulativeRuntimeAverageEntrySizeFlushed == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpInt(cumulativeRuntimeAverageEntrySizeFlushed);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMEFLUSHESPERHOUR:
				Integer cumulativeRuntimeFlushesPerHour = entry.getXmlCacheCumulativeRuntimeFlushesPerHour();
				if(cumulativeRuntimeFlushesPerHour == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpInt(cumulativeRuntimeFlushesPerHour);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMEPERCENTREJECTED:
				Integer cumulativeRuntimePercentRejected = entry.getXmlCacheCumulativeRuntimePercentRejected();
				if(cumulativeRuntimePercentRejected == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpInt(cumulativeRuntimePercentRejected);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMEREJECTIONSCOUNT:
				Integer cumulativeRuntimeRejectionsCount = entry.getXmlCacheCumulativeRuntimeRejectionsCount();
				if(cumulativeRuntimeRejectionsCount == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpInt(cumulativeRuntimeRejectionsCount);
				varBind.setVariable(var);
				break;

			case XMLCACHECUMULATIVERUNTIMERENEWALSCOUNT:
				Integer cumulativeRuntimeRenewalsCount = entry.getXmlCacheCumulativeRuntimeRenewalsCount();
				if(cumulativeRuntimeRenewalsCount == null)
				{
					AgentUtil.throwNoSuchInstance(rre.getVersion());
				}
				var = new SnmpInt(cumulativeRuntimeRenewalsCount);
				varBind.setVariable(var);
				break;

			default:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance(rre.getVersion());
			break;
		}
		// The OID is rebuilt as prefix, column and the entry's own instance, which is how GetNext
		// reports the row it actually returned. Example: column 15 on a row with instance {7,8}
		// gives the prefix followed by 15.7.8.
		SnmpOID oid2 = AgentUtil.getColumnarOid(xmlCacheCumulativeRuntimeTableOidRep, subid, entry.getInstanceOID());
		varBind.setObjectID(oid2);
	
	}

	/**
	 * Get takes the column from the OID element right after the prefix, not from the node's sub-id
	 * as GetNext does, and needs an exact row match.
	 */
	protected void processGetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent rre) throws AgentSnmpException
	{
		this.agentName.setPropertyRegistrationListener(rre.getPropertyRegistrationListener());
		XmlCacheCumulativeRuntimeEntry entry=null;
		int[] oid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96,node.getSubId(), varBind, oid));

		utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
		synchronized(this)
		{
			ServerInfo serverInfo = super.setTableVectorForServer(rre);
			serverInfo.xmlCacheCumulativeRuntimeVector =serverInfo.getRuntimeMBeansVector(serverInfo.xmlCacheCumulativeRuntimeVector,ServerInfo.xmlCacheCumulativeRuntime,"XmlCacheCumulativeRuntime","weblogic.management.snmp.agent.XmlCacheCumulativeRuntimeEntry","xmlCacheCumulativeRuntime");
			if(preVector != serverInfo.xmlCacheCumulativeRuntimeVector)
			{
			   super.setTableVector(serverInfo.xmlCacheCumulativeRuntimeVector);	
			   preVector = serverInfo.xmlCacheCumulativeRuntimeVector;
			}
			if(!serverInfo.isServerUp())
			{
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(rre.getVersion());
			}
			// Unlike GetNext, a Get without an instance part is refused instead of falling back to
			// the first row.
			if(oid.length< xmlCacheCumulativeRuntimeTableOidRep.length + 1 +1)
			{
				AgentUtil.throwNoSuchInstance(rre.getVersion());
			}
			int[] instance = AgentUtil.getInstance(oid,xmlCacheCumulativeRuntimeTableOidRep.length+1);
			entry = (XmlCacheCumulativeRuntimeEntry) tModelComplete.get(instance);
			// With the 10-element prefix, this is oid[10], the column sub-id.
			int subid = oid[xmlCacheCumulativeRuntimeTableOidRep.length];
			if( entry == null)
			{

				varBind.setVariable(new SnmpInt(-1));
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(rre.getVersion());
			}
			processGetRequest(varBind, subid, rre, entry);
			SnmpOID oid1 = AgentUtil.getColumnarOid(xmlCacheCumulativeRuntimeTableOidRep, subid, instance);
			varBind.setObjectID(oid1);
		}
	}

	/**
	 * Set works directly on tModelComplete, with no ServerInfo refresh, no server-up check and no
	 * lock. Every known column ends in no access, so no stored value ever changes.
	 */
	protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent rre) throws AgentSnmpException
	{
		this.agentName.setPropertyRegistrationListener(rre.getPropertyRegistrationListener());
		XmlCacheCumulativeRuntimeEntry entry=null;
		int[] oid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent((byte) -93,node.getSubId(), varBind, oid));
		utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
		// The 12-element minimum applies here as well: prefix, column and one instance sub-id.
		if(oid.length< xmlCacheCumulativeRuntimeTableOidRep.length + 1 +1)
		{
			AgentUtil.throwNoSuchInstance(rre.getVersion());
		}
		int[] instance = AgentUtil.getInstance(oid,xmlCacheCumulativeRuntimeTableOidRep.length+1);
		entry = (XmlCacheCumulativeRuntimeEntry) tModelComplete.get(instance);
		SnmpVar variable = varBind.getVariable();
		// Removal request: an existing row is refused with no access. When no row matches, the
		// call returns quietly without creating one.
		if(variable instanceof SnmpInt)
		{
			if(((Integer)variable.getVarObject()).intValue() == REMOVE_ENTRY)
			{
				if( entry != null)
				{
					AgentUtil.throwNoAccess(rre.getVersion());
				}
				return;
			}
		}
		// Decodes the instance against the one-element type list. A null result means the instance
		// cannot be parsed, and it is reported as a bad value.
		SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[]{4});
		if(indexVar == null)
		{
			utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// Records whether this call added the row, so the rollback below deletes only rows it
		// created and leaves existing ones alone.
		boolean created = (entry == null);
		if(entry == null)
		{
			entry = new XmlCacheCumulativeRuntimeEntry();
			entry.setAgentRef(this.agentName);
			entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
		}
		// The column comes from the node's sub-id, not from the OID.
		int subid = node.getSubId();
		utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : req = "+subid);
		try
		{
		// All ten columns are refused with no access, and any other sub-id is reported as no such
		// instance.
		switch(subid)
		{
			case XMLCACHECUMULATIVERUNTIMEINDEX:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMEOBJECTNAME:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMETYPE:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMENAME:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMEPARENT:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMEAVERAGEENTRYSIZEFLUSHED:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMEFLUSHESPERHOUR:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMEPERCENTREJECTED:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMEREJECTIONSCOUNT:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;
			
			case XMLCACHECUMULATIVERUNTIMERENEWALSCOUNT:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(rre.getVersion());
				break;

			default:
				utils_2.debugPrintLow("XmlCacheCumulativeRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(rre.getVersion());
			break;
		}
		}
		catch(AgentSnmpException e)
		{
			// Rolls back the row added above, then rethrows the original SNMP error.
			if(created)
			{
				remove(entry);
			}
			throw e;
		}

	}

	/**
	 * Any exception from deleteRow is dropped here, so the caller's rethrow of the original SNMP
	 * error is not replaced.
	 */
	private void remove(XmlCacheCumulativeRuntimeEntry entry)
	{
		try
		{
			tModelComplete.deleteRow(entry);
		}
		catch(Exception e)
		{
		}
	}
}
