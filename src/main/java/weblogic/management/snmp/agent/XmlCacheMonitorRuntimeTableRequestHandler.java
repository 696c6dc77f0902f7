/*
 * Answers SNMP GET, GETNEXT and SET requests for one table, whose rows come from a vector kept in
 * the ServerInfo that setTableVectorForServer picks for each request. Each handler first fires a
 * change event. GET and GETNEXT then hold this object's lock while they refresh that vector and
 * rebind the table model, but only when a different vector object comes back, which preVector
 * tracks. Both end in the entry-level processGetRequest, which reads one column of one row into
 * the varbind and sets the varbind's OID to that cell. SET is refused for every column.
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

public final class XmlCacheMonitorRuntimeTableRequestHandler extends BaseTableRequestHandler {

	/**
	 * Column subidentifiers: in a varbind OID each one directly follows the table OID and selects
	 * a case in the get and set switches. getSubidList returns the same eleven values.
	 */
	static final int XMLCACHEMONITORRUNTIMEINDEX = 1;
	static final int XMLCACHEMONITORRUNTIMEOBJECTNAME = 5;
	static final int XMLCACHEMONITORRUNTIMETYPE = 10;
	static final int XMLCACHEMONITORRUNTIMENAME = 15;
	static final int XMLCACHEMONITORRUNTIMEPARENT = 20;
	static final int XMLCACHEMONITORRUNTIMEAVERAGEPERENTRYMEMORYSIZE = 25;
	static final int XMLCACHEMONITORRUNTIMEAVERAGETIMEOUT = 30;
	static final int XMLCACHEMONITORRUNTIMEMAXENTRYMEMORYSIZE = 35;
	static final int XMLCACHEMONITORRUNTIMEMAXENTRYTIMEOUT = 40;
	static final int XMLCACHEMONITORRUNTIMEMINENTRYMEMORYSIZE = 45;
	static final int XMLCACHEMONITORRUNTIMEMINENTRYTIMEOUT = 50;

	/**
	 * Every cell OID is this 10-subid prefix, then a column subid, then the row's instance index,
	 * so a full cell OID has at least 12 subids.
	 */
	private static final int[] xmlCacheMonitorRuntimeTableOidRep = new int[] {1, 3, 6, 1, 4, 1, 140, 625, 453, 1};
	/**
	 * When a GET finds no row, the varbind is given this value before the exception is thrown. A
	 * SET whose integer value equals it takes the remove path.
	 */
	private static final int REMOVE_ENTRY = -1;
	/**
	 * The vector last passed to setTableVector. It is compared by identity, so a new vector object
	 * triggers a rebind even if its contents are the same.
	 */
	private java.util.Vector preVector = null;

	/**
	 * The table model starts empty and is only filled when a GET or GETNEXT binds the ServerInfo
	 * vector into it.
	 */
	public XmlCacheMonitorRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		this.tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	public int[]
	getOidRep() {
		return this.xmlCacheMonitorRuntimeTableOidRep;
	}

	protected int[]
	getSubidList() {
		return new int[] {1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50};
	}

	/**
	 * Method to get the OID representation of this table.
	 * @return an OID as an intArray which represents this table
	 */
	public static int[]
	getXmlCacheMonitorRuntimeTableOidRep() {
		return xmlCacheMonitorRuntimeTableOidRep;
	} //end of getXmlCacheMonitorRuntimeTableOidRep()


	/**
	 * Returns the first cell after the requested OID in the column given by currNode's subid,
	 * skipping rows whose value in that column can't be read.
	 */
	protected void
	processGetNextRequest(SnmpVarBind varBind, AgentNode currNode, VarBindRequestEvent reqEvent) throws AgentSnmpException {
		utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetNextRequest ");
		this.agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		int[] destOid = varBind.getObjectID().toValue();
		// -95 is the GETNEXT request PDU type
		fireChangeEvent(createChangeEvent((byte) -95, currNode.getSubId(), varBind, destOid));
		utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(destOid));
		synchronized (this) {
			// ServerInfo's runtime vector is read and written back under this object's lock, so
			// concurrent GET and GETNEXT calls never rebind the table model at the same time.
			ServerInfo  sInfo = super.setTableVectorForServer(reqEvent);
			// The current vector is passed in and the result is stored back in the same field, so
			// the next call starts from what this call returned.
			sInfo.xmlCacheMonitorRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.xmlCacheMonitorRuntimeVector, ServerInfo.xmlCacheMonitorRuntime, "XmlCacheMonitorRuntime", "weblogic.management.snmp.agent.XmlCacheMonitorRuntimeEntry", "xmlCacheMonitorRuntime");
			if(preVector != sInfo.xmlCacheMonitorRuntimeVector) {
				this.setTableVector(sInfo.xmlCacheMonitorRuntimeVector);
				preVector = sInfo.xmlCacheMonitorRuntimeVector;
			}
			// The table is refreshed before this check, so when the server is down the model still
			// holds the latest vector, but no value is returned.
			if(!sInfo.isServerUp()) {
				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			}		
			XmlCacheMonitorRuntimeEntry entry=null;
			XmlCacheMonitorRuntimeEntry nEntry=null;
			// An OID with fewer than 12 subids names only the table or a column, for example
			// table.25 with 11 subids, so the walk starts at the first row. Otherwise it starts at
			// the row after the given index.
			if (destOid.length < xmlCacheMonitorRuntimeTableOidRep.length + 2) {
				nEntry = (XmlCacheMonitorRuntimeEntry)tModelComplete.getFirstEntry();
			}
			else {
				int[] curIdx = AgentUtil.getInstance(destOid, xmlCacheMonitorRuntimeTableOidRep.length + 1);
				nEntry=(XmlCacheMonitorRuntimeEntry)tModelComplete.getNext(curIdx);
			}
			while(nEntry!=null) {
				entry = nEntry;
				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				// A row whose column value is null makes processGetRequest throw NoSuchInstance.
				// The catch then moves on to the next row, so GETNEXT returns the first row that
				// has a value in this column.
				try {
					processGetRequest(varBind, currNode.getSubId(), reqEvent, entry);	
					return;
				}catch(AgentSnmpException ase) {
					nEntry=(XmlCacheMonitorRuntimeEntry)tModelComplete.getNextEntry(entry);
				}
			}
			// The loop only exits without returning once no rows remain, so NoNextObject tells the
			// caller this column is exhausted.
			if (nEntry == null) {
				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject();
			}
		}
	} //end of processGetNextRequest()


	/**
	 * Reads column req of the given row. A null value throws NoSuchInstance, and so does an
	 * unknown subid. String columns become SnmpString and Integer columns become SnmpInt.
	 */
	protected void
	processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent evt, XmlCacheMonitorRuntimeEntry entry) throws AgentSnmpException {

		utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetRequest : req = " + req);

		switch(req) {

			case XMLCACHEMONITORRUNTIMEINDEX:

				String xmlCacheMonitorRuntimeIndex = entry.getXmlCacheMonitorRuntimeIndex();
				if (xmlCacheMonitorRuntimeIndex == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpString(xmlCacheMonitorRuntimeIndex));
				break;

			case XMLCACHEMONITORRUNTIMEOBJECTNAME:

				String xmlCacheMonitorRuntimeObjectName = entry.getXmlCacheMonitorRuntimeObjectName();
				if (xmlCacheMonitorRuntimeObjectName == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpString(xmlCacheMonitorRuntimeObjectName));
				break;

			case XMLCACHEMONITORRUNTIMETYPE:

				String xmlCacheMonitorRuntimeType = entry.getXmlCacheMonitorRuntimeType();
				if (xmlCacheMonitorRuntimeType == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpString(xmlCacheMonitorRuntimeType));
				break;

			case XMLCACHEMONITORRUNTIMENAME:

				String xmlCacheMonitorRuntimeName = entry.getXmlCacheMonitorRuntimeName();
				if (xmlCacheMonitorRuntimeName == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpString(xmlCacheMonitorRuntimeName));
				break;

			case XMLCACHEMONITORRUNTIMEPARENT:

				String xmlCacheMonitorRuntimeParent = entry.getXmlCacheMonitorRuntimeParent();
				if (xmlCacheMonitorRuntimeParent == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpString(xmlCacheMonitorRuntimeParent));
				break;

			case XMLCACHEMONITORRUNTIMEAVERAGEPERENTRYMEMORYSIZE:

				Integer xmlCacheMonitorRuntimeAveragePerEntryMemorySize = entry.getXmlCacheMonitorRuntimeAveragePerEntryMemorySize();
				if (xmlCacheMonitorRuntimeAveragePerEntryMemorySize == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpInt(xmlCacheMonitorRuntimeAveragePerEntryMemorySize));
				break;

			case XMLCACHEMONITORRUNTIMEAVERAGETIMEOUT:

				Integer xmlCacheMonitorRuntimeAverageTimeout = entry.getXmlCacheMonitorRuntimeAverageTimeout();
				if (xmlCacheMonitorRuntimeAverageTimeout == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpInt(xmlCacheMonitorRuntimeAverageTimeout));
				break;

			case XMLCACHEMONITORRUNTIMEMAXENTRYMEMORYSIZE:

				Integer xmlCacheMonitorRMaxEntryMemorySize = entry.getXmlCacheMonitorRuntimeMaxEntryMemorySize();
				if (xmlCacheMonitorRMaxEntryMemorySize == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpInt(xmlCacheMonitorRMaxEntryMemorySize));
				break;

			case XMLCACHEMONITORRUNTIMEMAXENTRYTIMEOUT:

				Integer xmlCacheMonitorRunTimeMaxEntryTimeout = entry.getXmlCacheMonitorRuntimeMaxEntryTimeout();
				if (xmlCacheMonitorRunTimeMaxEntryTimeout == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpInt(xmlCacheMonitorRunTimeMaxEntryTimeout));
				break;

			case XMLCACHEMONITORRUNTIMEMINENTRYMEMORYSIZE:

				Integer xmlCacheMonitorRuntimeMinEntryMemorySize = entry.getXmlCacheMonitorRuntimeMinEntryMemorySize();
				if (xmlCacheMonitorRuntimeMinEntryMemorySize == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpInt(xmlCacheMonitorRuntimeMinEntryMemorySize));
				break;

			case XMLCACHEMONITORRUNTIMEMINENTRYTIMEOUT:

				Integer xmlCacheMonitorRunTimeMinEntryTimeout = entry.getXmlCacheMonitorRuntimeMinEntryTimeout();
				if (xmlCacheMonitorRunTimeMinEntryTimeout == null) {
					AgentUtil.throwNoSuchInstance(evt.getVersion());
				}
				varBind.setVariable(new SnmpInt(xmlCacheMonitorRunTimeMinEntryTimeout));
				break;

			default:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance(evt.getVersion());
		}
		// The OID is rebuilt from the entry's own instance OID rather than from the request, so a
		// GETNEXT reply names the row that was actually read.
		varBind.setObjectID(AgentUtil.getColumnarOid(xmlCacheMonitorRuntimeTableOidRep, req, entry.getInstanceOID()));
	} //end of processGetRequest() for table entry


	/**
	 * Reads the exact cell named by the OID. Unlike GETNEXT, the column comes from the OID itself
	 * rather than from currNode.
	 */
	protected void
	processGetRequest(SnmpVarBind varBind, AgentNode currNode, VarBindRequestEvent reqEvent) throws AgentSnmpException {
		this.agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		int[] destOid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetRequest ");
		// -96 is the GET request PDU type
		fireChangeEvent(createChangeEvent((byte) -96, currNode.getSubId(), varBind, destOid));
		utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(destOid));
		synchronized (this) {
			ServerInfo  sInfo = super.setTableVectorForServer(reqEvent);
			sInfo.xmlCacheMonitorRuntimeVector = sInfo.getRuntimeMBeansVector(sInfo.xmlCacheMonitorRuntimeVector, ServerInfo.xmlCacheMonitorRuntime, "XmlCacheMonitorRuntime", "weblogic.management.snmp.agent.XmlCacheMonitorRuntimeEntry", "xmlCacheMonitorRuntime");
			if(preVector != sInfo.xmlCacheMonitorRuntimeVector) {
				this.setTableVector(sInfo.xmlCacheMonitorRuntimeVector);
				preVector = sInfo.xmlCacheMonitorRuntimeVector;
			}
			if(!sInfo.isServerUp()) {
				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			}		
			// A GET must name a full cell, that is the table OID, a column and at least one index
			// subid. With a 10-subid table OID, anything shorter than 12 subids has no instance
			// and is rejected.
			if (destOid.length < xmlCacheMonitorRuntimeTableOidRep.length + 2) {
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			}
			int[] curIdx = AgentUtil.getInstance(destOid, xmlCacheMonitorRuntimeTableOidRep.length + 1);
			XmlCacheMonitorRuntimeEntry entry=(XmlCacheMonitorRuntimeEntry)tModelComplete.get(curIdx);
			// The subid right after the table OID selects the column. For example table.30.<idx>
			// reads the average timeout of row idx.
			int req = destOid[xmlCacheMonitorRuntimeTableOidRep.length];
			if (entry==null) {
				varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			}
			processGetRequest(varBind, req, reqEvent, entry);	
			varBind.setObjectID(AgentUtil.getColumnarOid(xmlCacheMonitorRuntimeTableOidRep, req, curIdx));
		}
	}


	/**
	 * Handles SET. An integer value equal to REMOVE_ENTRY is refused. Any other value creates
	 * the row if it is missing, and is then refused for every column; a row created here is
	 * removed again when the SET is refused.
	 */
	protected void
	processSetRequest(SnmpVarBind varBind, AgentNode currNode, VarBindRequestEvent reqEvent) throws AgentSnmpException {

		this.agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		int[] destOid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest ");
		// -93 is the SET request PDU type
		this.fireChangeEvent(createChangeEvent((byte) -93, currNode.getSubId(), varBind, destOid));
		utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(destOid));
		if (destOid.length < xmlCacheMonitorRuntimeTableOidRep.length + 2) {
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		int[] curIdx = AgentUtil.getInstance(destOid, xmlCacheMonitorRuntimeTableOidRep.length + 1);
		XmlCacheMonitorRuntimeEntry entry = (XmlCacheMonitorRuntimeEntry)tModelComplete.get(curIdx);
		SnmpVar var = varBind.getVariable();

		// Check for Remove
		if (var instanceof SnmpInt && ((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY) {
			AgentUtil.throwNoAccess(reqEvent.getVersion());
			if (entry != null) {
				this.remove(entry);
			}
			return;
		}

		// A null result from resolveIndex rejects the SET with a bad value before any row is
		// created.
		SnmpVar indexVar=resolveIndex(curIdx, new byte[] {4});
		if(indexVar==null) {
			utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// Add the new entry to the local table
		boolean newRow = (entry == null);
		if (entry == null) {
			entry = new XmlCacheMonitorRuntimeEntry();
			entry.setAgentRef(this.agentName);
			entry.setInstanceOID(curIdx);
			tModelComplete.addRow(entry);
		}
		// The column comes from the registered node's subid rather than from the OID.
		int req = currNode.getSubId();
		utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : req = " + req);
		try {
		switch(req) {

			case XMLCACHEMONITORRUNTIMEINDEX:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMEOBJECTNAME:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMETYPE:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMENAME:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMEPARENT:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMEAVERAGEPERENTRYMEMORYSIZE:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMEAVERAGETIMEOUT:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMEMAXENTRYMEMORYSIZE:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMEMAXENTRYTIMEOUT:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMEMINENTRYMEMORYSIZE:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			case XMLCACHEMONITORRUNTIMEMINENTRYTIMEOUT:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());
				break;

			default:

				utils_2.debugPrintLow("XmlCacheMonitorRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		} catch (AgentSnmpException ase) {
			if (newRow) {
				this.remove(entry);
			}
			throw ase;
		}
	} //end of processSetRequest()

	/**
	 * Any failure while deleting the row is discarded, so remove never throws.
	 */
	private void
	remove(XmlCacheMonitorRuntimeEntry entry) {
		try {
			tModelComplete.deleteRow(entry);
		} catch (Exception e) {
		}
	}

} //end of XmlCacheMonitorRuntimeTableRequestHandler Class
