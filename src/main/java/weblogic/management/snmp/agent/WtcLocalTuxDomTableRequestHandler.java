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
 *
 * The Class WtcLocalTuxDomTableRequestHandler.
 * This class provides the implementation for the request handling mechanisms
 * for the WtcLocalTuxDomTable MIB table.
 *
 */


public final class WtcLocalTuxDomTableRequestHandler extends BaseTableRequestHandler {
	/* Subid List*/
	static final int WTCLOCALTUXDOMINDEX = 1;
	static final int WTCLOCALTUXDOMOBJECTNAME = 5;
	static final int WTCLOCALTUXDOMTYPE = 10;
	static final int WTCLOCALTUXDOMNAME = 15;
	static final int WTCLOCALTUXDOMPARENT = 20;
	static final int WTCLOCALTUXDOMACCESSPOINT = 25;
	static final int WTCLOCALTUXDOMACCESSPOINTID = 30;
	static final int WTCLOCALTUXDOMBLOCKTIME = 35;
	static final int WTCLOCALTUXDOMCMPLIMIT = 40;
	static final int WTCLOCALTUXDOMCONNECTIONPOLICY = 45;
	static final int WTCLOCALTUXDOMCONNPRINCIPALNAME = 50;
	static final int WTCLOCALTUXDOMINTEROPERATE = 55;
	static final int WTCLOCALTUXDOMMAXENCRYPTBITS = 60;
	static final int WTCLOCALTUXDOMMAXRETRIES = 65;
	static final int WTCLOCALTUXDOMMINENCRYPTBITS = 70;
	static final int WTCLOCALTUXDOMNWADDR = 75;
	static final int WTCLOCALTUXDOMRETRYINTERVAL = 80;
	static final int WTCLOCALTUXDOMSECURITY = 85;

	/**
	 * Constructor explicitly sets the agentRef
	 *
	 * @param	agentName The BEA_WEBLOGIC_MIB instance.
	 */


	public WtcLocalTuxDomTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
		// Each handler owns its own table model, and every request reads rows from it.
		tModelComplete = new AgentTableModel();
		this.agentName = agentName;
	}

	/**
	 * Gets the oidrep for the MIB Group.
	 *
	 * @return int[] Returns the OID of <b>1.3.6.1.4.1.140.625.815.1<b>
	 */
	public int[] getOidRep() {
		return wtcLocalTuxDomTableOidRep;
	}

	/**
	 * Gets the subid list for this MIB Group.
	 * <br>
	 * The subid list is a list of all the object IDs used in the WtcLocalTuxDomTable
	 *
	 * @return int[] Containing all the ids used in the WtcLocalTuxDomTable
	 */
	protected int[] getSubidList() {
		// These must match the WTCLOCALTUX constants above and the column numbers used in the
		// OIDs.
		return new int[]{1,5,10,15,20,25,30,35,40,45,50,55,60,65,70,75,80,85} ;
	}

	/**
	 * This is the table OID, 1.3.6.1.4.1.140.625.815.1; the column subid follows it, then the row
	 * instance.
	 */
	private static final int[] wtcLocalTuxDomTableOidRep = {1,3,6,1,4,1,140,625,815,1};

	/**
	 * Gets the oidrep for the WtcLocalTuxDomTable.
	 *
	 * @return int[] The OID of the WtcLocalTuxDomTable
	 */
	public static int[] getWtcLocalTuxDomTableOidRep() {
		return wtcLocalTuxDomTableOidRep;
	}

	/**
	 * Gets the WtcLocalTuxDomTable data following the OID in the varbind.
	 * <br>
	 * The next row is located from the oid, the column id is taken from the node
	 *
	 * @param varBind The SNMP varbind
	 * @param node The agent node addressing the column
	 * @param reqEvent The varbind request event that has occured
	 */
	protected void processGetNextRequest(SnmpVarBind varBind,
		AgentNode node, VarBindRequestEvent reqEvent) throws AgentSnmpException {
		utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		WtcLocalTuxDomEntry entry = null ;
		int[] oid = varBind.getObjectID().toValue();

		// Listeners are notified before any lookup, so they see the request even when it later
		// fails with no such instance.
		fireChangeEvent(createChangeEvent((byte)-95,node.getSubId(),varBind,oid));
		utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
		// Called on each request, before the model is read, so the rows read below reflect the
		// current configuration.
		ServerInfo.setConfigMBeansVector(this,ServerInfo.wtcLocalTuxDom, "WTCLocalTuxDom", "weblogic.management.snmp.agent.WtcLocalTuxDomEntry", "wtcLocalTuxDom" ) ;
		// An OID no longer than the table OID plus the column subid carries no row index, so
		// GETNEXT starts at the first row; for example the ten-element table OID plus one subid
		// gives length 11, below the threshold of 12.
		if ( oid.length < wtcLocalTuxDomTableOidRep.length+2){
			entry =(WtcLocalTuxDomEntry) tModelComplete.getFirstEntry(); 
		}
		else{
			// The instance is everything after the table OID and the column subid, so it starts at
			// offset 11 of the requested OID.
			int[] instance = AgentUtil.getInstance(oid,wtcLocalTuxDomTableOidRep.length+1);
			entry =(WtcLocalTuxDomEntry) tModelComplete.getNext(instance); 
		}
		// Rows whose value for this column cannot be read are skipped, so GETNEXT moves to the
		// next row in the same column instead of failing on the first gap.
		while ( entry != null ){
			utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				// This call also rewrites the varbind OID to the returned row's columnar OID,
				// which is what lets the next GETNEXT continue from here.
				processGetRequest(varBind, node.getSubId(),reqEvent,entry);
				return;
			}catch (AgentSnmpException sme){
				entry =(WtcLocalTuxDomEntry)tModelComplete.getNextEntry(entry);
			}
		}
		// Reached only when no row from the starting point onward yields a value; an empty table
		// reports no next object right away.
		if ( entry == null ) {
			utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}

/**
	 * Gets the WtcLocalTuxDomTable data at the row addressed by the OID.
	 * 
	 * <br>
	 * The row is accessed using the entry, the column id is accessed using the req
	 *
	 * @param varBind The SNMP varbind 
	 * @param req The column within the table 
	 * @param reqEvent The varbind request event that has occured
	 * @param entry The row in the table, accessed by the row entry
	 * 
	 */
	protected void processGetRequest(SnmpVarBind varBind, int req,VarBindRequestEvent reqEvent,WtcLocalTuxDomEntry entry ) throws AgentSnmpException {
		Object propValue =null;
		utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetRequest : req = "+req);
		switch (req){ 
			case WTCLOCALTUXDOMINDEX:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomIndex();
			// A null value means the row has no data for this column, so the column is reported as
			// missing instead of as an empty string.
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMOBJECTNAME:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomObjectName();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMTYPE:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomType();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMNAME:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomName();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMPARENT:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomParent();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMACCESSPOINT:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomAccessPoint();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMACCESSPOINTID:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomAccessPointId();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMBLOCKTIME:
				//Setting the int value in the SnmpInt
			propValue = entry.getWtcLocalTuxDomBlockTime();
			if ( propValue == null )
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				
			// The value is cast to Integer here, so the getter for an int column has to return an
			// Integer, or this cast throws.
			varBind.setVariable(new SnmpInt((Integer)propValue));
				break;

			case WTCLOCALTUXDOMCMPLIMIT:
				//Setting the int value in the SnmpInt
			propValue = entry.getWtcLocalTuxDomCmpLimit();
			if ( propValue == null )
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				
			varBind.setVariable(new SnmpInt((Integer)propValue));
				break;

			case WTCLOCALTUXDOMCONNECTIONPOLICY:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomConnectionPolicy();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMCONNPRINCIPALNAME:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomConnPrincipalName();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMINTEROPERATE:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomInteroperate();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMMAXENCRYPTBITS:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomMaxEncryptBits();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMMAXRETRIES:
				//Setting the int value in the SnmpInt
			propValue = entry.getWtcLocalTuxDomMaxRetries();
			if ( propValue == null )
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				
			varBind.setVariable(new SnmpInt((Integer)propValue));
				break;

			case WTCLOCALTUXDOMMINENCRYPTBITS:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomMinEncryptBits();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMNWADDR:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomNWAddr();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			case WTCLOCALTUXDOMRETRYINTERVAL:
				//Setting the int value in the SnmpInt
			propValue = entry.getWtcLocalTuxDomRetryInterval();
			if ( propValue == null )
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
				
			varBind.setVariable(new SnmpInt((Integer)propValue));
				break;

			case WTCLOCALTUXDOMSECURITY:
				//Setting the String value in the SnmpVarBind

			propValue = entry.getWtcLocalTuxDomSecurity();
			if ( propValue == null )
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
			varBind.setVariable(new SnmpString((String)propValue));

				break;

			// Subids outside the listed columns are answered as missing instances, not as errors.
			default:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
        // The returned OID is rebuilt from the entry's own instance, so a GETNEXT answer names the
        // row that was actually read.
        varBind.setObjectID(AgentUtil.getColumnarOid(wtcLocalTuxDomTableOidRep, req, entry.getInstanceOID()));
	}


	/**
	 * Gets the WtcLocalTuxDomTable data at the row addressed by the OID.
	 * 
	 * <br>
	 * The row is accessed using the oid, the column id is taken from the oid
	 *
	 * @param varBind The SNMP varbind 
	 * @param req The agent node addressing the column
	 * @param reqEvent The varbind request event that has occured
	 * 
	 */
	protected void processGetRequest(SnmpVarBind varBind, AgentNode req, VarBindRequestEvent reqEvent) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		WtcLocalTuxDomEntry entry = null ;
		int[] oid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetRequest ");

		fireChangeEvent(createChangeEvent((byte)-96,req.getSubId(),varBind,oid));
		utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
		ServerInfo.setConfigMBeansVector(this,ServerInfo.wtcLocalTuxDom, "WTCLocalTuxDom", "weblogic.management.snmp.agent.WtcLocalTuxDomEntry", "wtcLocalTuxDom" ) ;
		// A plain GET has to name both a column and a row, so anything shorter than table OID plus
		// two is rejected.
		if ( oid.length < wtcLocalTuxDomTableOidRep.length+2){
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		int[] instance = AgentUtil.getInstance(oid,wtcLocalTuxDomTableOidRep.length+1);
		entry = (WtcLocalTuxDomEntry)tModelComplete.get(instance); 
		// The column comes from the OID itself, one element past the table OID, and not from the
		// agent node.
		int subid = oid[wtcLocalTuxDomTableOidRep.length]; 
		if ( entry == null ) {
			// The varbind is marked with REMOVE_ENTRY before the exception is thrown, so a caller
			// that reads it can tell the row is gone.
			varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
			utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		processGetRequest(varBind,subid,reqEvent,entry);

        // This overwrites the OID set inside the inner call with the instance that was requested,
        // which is the same row for a GET.
        varBind.setObjectID(AgentUtil.getColumnarOid(wtcLocalTuxDomTableOidRep, subid, instance));
	}

	/**
	 * Handles a set on the WtcLocalTuxDomTable row addressed by the OID.
	 * <br>
	 * A value of REMOVE_ENTRY is refused like any other; all columns are read-only.
	 *
	 * @param varBind The SNMP varbind
	 * @param node The agent node addressing the column
	 * @param reqEvent The varbind request event that has occured
	 */
	protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent reqEvent) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		WtcLocalTuxDomEntry entry = null ;
		int[] oid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest ");

		fireChangeEvent(createChangeEvent((byte)-93,node.getSubId(),varBind,oid));
		utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
		// A set needs a full row instance, just as a GET does.
		if ( oid.length < wtcLocalTuxDomTableOidRep.length+2){
			AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		int[] instance = AgentUtil.getInstance(oid,wtcLocalTuxDomTableOidRep.length+1);
		entry = (WtcLocalTuxDomEntry)tModelComplete.get(instance); 
		SnmpVar var =varBind.getVariable();
		// Setting any column of a row to -1 is refused like any other set, as every column is
		// read-only.
		if (var instanceof SnmpInt  && ((Integer)((SnmpInt) var).getVarObject()).intValue() == REMOVE_ENTRY ){
			AgentUtil.throwNoAccess(reqEvent.getVersion());
			if ( entry != null ) remove(entry);
			return;
		}

		// The instance has to parse as a single index of type 4 before a row can be created;
		// otherwise the request fails as a bad value.
		if (AgentUtil.resolveIndex(instance,new byte[] {4}) == null ) {
			utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
		// A missing row is created and added before the column is checked, and taken out again if
		// the set is then refused with no access.
		boolean created = ( entry == null );
		if ( entry == null ){
			entry = new WtcLocalTuxDomEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(instance);
			tModelComplete.addRow(entry);
		}
		int req = node.getSubId(); 
		utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : req = "+req);
		// Every column is read-only, so a set on any listed column ends in no access; the break
		// statements that follow are never reached.
		try {
		switch(req){
			case WTCLOCALTUXDOMINDEX:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMOBJECTNAME:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMTYPE:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMNAME:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMPARENT:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMACCESSPOINT:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMACCESSPOINTID:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMBLOCKTIME:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMCMPLIMIT:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMCONNECTIONPOLICY:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMCONNPRINCIPALNAME:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMINTEROPERATE:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMMAXENCRYPTBITS:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMMAXRETRIES:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMMINENCRYPTBITS:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMNWADDR:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMRETRYINTERVAL:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			case WTCLOCALTUXDOMSECURITY:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess(reqEvent.getVersion());

				break;
			default:
				utils_2.debugPrintLow("WtcLocalTuxDomTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
		}
		} catch (AgentSnmpException e) {
			if ( created ) remove(entry);
			throw e;
		}
	}

	/**
	 * Deletion errors are swallowed, so remove never throws.
	 */
	private void remove(WtcLocalTuxDomEntry entry )  {
		try {
			tModelComplete.deleteRow(entry);
		} catch (Exception e) {}
	}

	/**
	 * This value is the in-band delete marker for sets and the marker for a missing row on GETs.
	 */
	private static final int REMOVE_ENTRY=-1;
}
