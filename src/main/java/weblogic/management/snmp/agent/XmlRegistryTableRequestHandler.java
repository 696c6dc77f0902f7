/*
 * Answers SNMP get, get-next and set requests for a table of XML registry rows whose OID prefix is
 * xmlRegistryTableOidRep. Each of the three process*Request methods first passes the request's
 * property registration listener to the agent. It then fires a change event tagged with the SNMP
 * PDU type and splits the requested OID into table prefix, column sub-identifier and row instance.
 * Rows are held in the AgentTableModel tModelComplete: get looks a row up by instance, and
 * get-next walks the rows in order. Both end in the per-column switch of processGetRequest, which
 * fills the varbind, while every column turns writes away with noAccess.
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
 * This class handles the Requests for the specified OID and its children.
 *
 */

public final class XmlRegistryTableRequestHandler extends BaseTableRequestHandler {

	/**
	 * Column sub-identifiers that follow the table prefix in a requested OID. They are listed by
	 * getSubidList and matched by the switch statements in both processGetRequest overloads and
	 * processSetRequest, so a new column has to be added in each of those places.
	 */
	static final int XMLREGISTRYINDEX = 1;
	static final int XMLREGISTRYOBJECTNAME = 5;
	static final int XMLREGISTRYTYPE = 10;
	static final int XMLREGISTRYNAME = 15;
	static final int XMLREGISTRYPARENT = 20;
	static final int XMLREGISTRYREGISTRYENTRIES = 25;
	static final int XMLREGISTRYPARSERSELECTREGISTRYENTRIES = 30;
	static final int XMLREGISTRYENTITYSPECREGISTRYENTRIES = 35;
	static final int XMLREGISTRYDOCUMENTBUILDERFACTORY = 40;
	static final int XMLREGISTRYSAXPARSERFACTORY = 45;
	static final int XMLREGISTRYTRANSFORMERFACTORY = 50;
	static final int XMLREGISTRYWHENTOCACHE = 55;

	
	/**
	 * Ten sub-identifiers under the 1.3.6.1.4.1 enterprises arc. A full object OID appends a
	 * column and then the row instance, so for 1.3.6.1.4.1.140.625.800.1.15.x the column is
	 * subid[10] = 15 (XMLREGISTRYNAME) and the instance starts at index 11.
	 */
	private static final int[] xmlRegistryTableOidRep = 
		{
			1,3,6,1,4,1,140,625,800,1
		};

    /**
     * A set carrying this integer value is refused like any other.
     */
    private static final int REMOVE_ENTRY = -1;

    /**
     * Each handler starts with its own empty AgentTableModel; tModelComplete and agentName are
     * fields inherited from BaseTableRequestHandler.
     */
    public XmlRegistryTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }
	
    /**
     * Returns the static array itself, not a copy, so a caller that changes it changes the prefix
     * used by every instance of this handler.
     */
    public int[] getOidRep() {
        return xmlRegistryTableOidRep;
    }

   
	/**
	 * Builds a new array on each call, in the same ascending order as the column constants.
	 */
	protected int[] getSubidList() {
		return new int[] {
			XMLREGISTRYINDEX,
			XMLREGISTRYOBJECTNAME,
			XMLREGISTRYTYPE,
			XMLREGISTRYNAME,
			XMLREGISTRYPARENT,
			XMLREGISTRYREGISTRYENTRIES,
			XMLREGISTRYPARSERSELECTREGISTRYENTRIES,
			XMLREGISTRYENTITYSPECREGISTRYENTRIES,
			XMLREGISTRYDOCUMENTBUILDERFACTORY,
			XMLREGISTRYSAXPARSERFACTORY,
			XMLREGISTRYTRANSFORMERFACTORY,
			XMLREGISTRYWHENTOCACHE,
		};
	}


    /**
     * Hands out the same shared array as getOidRep.
     */
    public static int[] getXmlRegistryTableOidRep() {
        return xmlRegistryTableOidRep;
    }

    /**
     * Get-next keeps the requested column, taken from node.getSubId() rather than from the OID,
     * and moves to the row after the requested instance.
     */
    protected void processGetNextRequest (SnmpVarBind var,AgentNode node,VarBindRequestEvent request) throws AgentSnmpException {

		utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(request.getPropertyRegistrationListener());
		XmlRegistryEntry nextent = null;
		int[] subid = var.getObjectID().toValue();
		fireChangeEvent(createChangeEvent((byte) 0xA1 /* getNext request*/, node.getSubId(), var, subid));    
		utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(subid));

		// Called on both get paths before tModelComplete is read; processSetRequest does not call
		// it.
		ServerInfo.setConfigMBeansVector (this, ServerInfo.xmlRegistry, "XMLRegistry", "weblogic.management.snmp.agent.XmlRegistryEntry", "xmlRegistry");
	  	int[] instance = null;

		 // An OID with no instance part, such as the bare table or column OID (length 10 or 11),
		 // starts the walk at the first row; a longer OID continues after the instance that begins
		 // at index 11.
		 if ( subid.length < XmlRegistryTableRequestHandler.xmlRegistryTableOidRep.length + 2 ) {
			nextent = (XmlRegistryEntry) tModelComplete.getFirstEntry();
		} else {
		 	instance = AgentUtil.getInstance(subid,XmlRegistryTableRequestHandler.xmlRegistryTableOidRep.length + 1);
		  	nextent = (XmlRegistryEntry) tModelComplete.getNext(instance);
		}
	
		// The loop leaves only by returning a filled varbind or by running out of rows, so an
		// AgentSnmpException from one row's column never reaches the manager while later rows
		// remain.
		while ( nextent != null ) {
			utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				processGetRequest(var,node.getSubId(),request,nextent);
				return;
			} catch ( AgentSnmpException e) {
				// this entry has no value for the column; try the next one
				nextent = (XmlRegistryEntry) tModelComplete.getNextEntry(nextent);
				continue;
			}
		}
		
		// Reached only once the rows are exhausted, since the loop otherwise leaves by return;
		// noNextObject marks the end of this column.
		if ( nextent == null ) {
			utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetNextRequest : " + 
                                                                                "Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}

    /**
     * Fills var from one column of a given row. Every column is read as a string and sent as an
     * SnmpString, and a null getter result raises noSuchInstance for the request's SNMP version,
     * which the get-next loop catches to try the next row.
     */
    protected void processGetRequest (SnmpVarBind var, int req, VarBindRequestEvent request, XmlRegistryEntry xmlregistry) 
    throws AgentSnmpException{

	    String stringValue = null;

	 	utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetRequest : req = "+ req);

	 	switch (req) {
	 		case XMLREGISTRYINDEX:
				if ((stringValue = xmlregistry.getXmlRegistryIndex()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYOBJECTNAME:
				if ((stringValue = xmlregistry.getXmlRegistryObjectName()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYTYPE:
				if ((stringValue = xmlregistry.getXmlRegistryType()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYNAME:
				if ((stringValue = xmlregistry.getXmlRegistryName()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYPARENT:
				if ((stringValue = xmlregistry.getXmlRegistryParent()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYREGISTRYENTRIES:
				if ((stringValue = xmlregistry.getXmlRegistryRegistryEntries()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYPARSERSELECTREGISTRYENTRIES:
				if ((stringValue = xmlregistry.getXmlRegistryParserSelectRegistryEntries()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYENTITYSPECREGISTRYENTRIES:
				if ((stringValue = xmlregistry.getXmlRegistryEntitySpecRegistryEntries()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYDOCUMENTBUILDERFACTORY:
				if ((stringValue = xmlregistry.getXmlRegistryDocumentBuilderFactory()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYSAXPARSERFACTORY:
				if ((stringValue = xmlregistry.getXmlRegistrySAXParserFactory()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYTRANSFORMERFACTORY:
				if ((stringValue = xmlregistry.getXmlRegistryTransformerFactory()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;
	 		case XMLREGISTRYWHENTOCACHE:
				if ((stringValue = xmlregistry.getXmlRegistryWhenToCache()) == null)
					AgentUtil.throwNoSuchInstance(request.getVersion());
				var.setVariable(new SnmpString(stringValue));
				break;

			// A column number outside the constants, for example 2 or 60, is reported as
			// noSuchInstance.
			default:
				utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetRequest : " +
                                                                         "Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance(request.getVersion());
				break;
		}
		// The OID is rebuilt from the row's own stored instance OID, so on the get-next path the
		// response names the row actually found rather than the one requested.
		var.setObjectID( AgentUtil.getColumnarOid (getOidRep() , req , xmlregistry.getInstanceOID()) );
	}

    /**
     * Unlike get-next, the column here is read from the OID itself at index 10, just after the
     * table prefix, not from node.getSubId().
     */
    protected void processGetRequest(SnmpVarBind var,AgentNode node,VarBindRequestEvent request) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(request.getPropertyRegistrationListener());
		XmlRegistryEntry xmlregistry = null;
		int[] subid = var.getObjectID().toValue();
	 	utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) 0xA0 /* get request*/, node.getSubId() , var, subid));      
		utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(subid));
		
		ServerInfo.setConfigMBeansVector (this, ServerInfo.xmlRegistry, "XMLRegistry", "weblogic.management.snmp.agent.XmlRegistryEntry", "xmlRegistry");
		// A get needs a full instance; with fewer than 12 sub-identifiers there is no row to name.
		if ( subid.length < XmlRegistryTableRequestHandler.xmlRegistryTableOidRep.length + 2 ) {
			AgentUtil.throwNoSuchInstance(request.getVersion());
		}
		
			int[] instance = AgentUtil.getInstance(subid,XmlRegistryTableRequestHandler.xmlRegistryTableOidRep.length + 1);
			xmlregistry = (XmlRegistryEntry) tModelComplete.get(instance);
			
			int req = subid[XmlRegistryTableRequestHandler.xmlRegistryTableOidRep.length];
			
			// A well-formed OID naming no existing row also ends in noSuchInstance; SnmpInt(-1) is
			// placed in the varbind before that.
			if ( xmlregistry == null ) {
				var.setVariable(new SnmpInt(-1));
				utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processGetRequest : " +
                                                                                "Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(request.getVersion()); 
			}

			processGetRequest(var,req,request,xmlregistry);
			// Sets the OID a second time, now from the requested instance, after the callee set it
			// from the row's stored instance OID.
			var.setObjectID( AgentUtil.getColumnarOid (XmlRegistryTableRequestHandler.xmlRegistryTableOidRep , req , instance) );
	}

    /**
     * The row is looked up, created if absent, and then every column rejects the write with
     * noAccess; the REMOVE_ENTRY value is refused before that.
     */
    protected void processSetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent request) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(request.getPropertyRegistrationListener());
		XmlRegistryEntry xmlregistry = null;
		int[] subid = var.getObjectID().toValue();
		utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest ");
		// 0xA3 is the SNMP SetRequest PDU tag.
		fireChangeEvent(createChangeEvent((byte) 0xA3 , node.getSubId() , var, subid));    
		utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(subid));

			// Same length rule as get: fewer than 12 sub-identifiers means there is no instance.
			if ( subid.length < 
				XmlRegistryTableRequestHandler.xmlRegistryTableOidRep.length + 2 ) {
				AgentUtil.throwNoSuchInstance(request.getVersion());
			}
			int[] instance = 
				AgentUtil.getInstance(subid,XmlRegistryTableRequestHandler.xmlRegistryTableOidRep.length + 1);
			xmlregistry =(XmlRegistryEntry)  tModelComplete.get(instance);
			SnmpVar snmpvar = var.getVariable();
			// Removal is checked before index validation and refused like any other set, as every
			// column is read-only.
			if ((snmpvar instanceof SnmpInt) && ((Integer)snmpvar.getVarObject()).intValue() == REMOVE_ENTRY) {
				AgentUtil.throwNoAccess(request.getVersion());

				if (xmlregistry != null)
				remove(xmlregistry);
				return;
			}
		
			SnmpVar indexVar = null;
			
		
		// the table index is a single octet string
		indexVar = resolveIndex(instance, 
				new byte[] { 4 });    
		// resolveIndex receives one type code per index component, here only the octet string tag
		// 4; a null result is reported as badValue on Rowstatus before any row is created.
		if (indexVar == null)
			{
			utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
			}
		// A new entry gets the agent reference and the requested instance OID before it is added,
		// so tModelComplete.get(instance) finds it on later requests.
		if ( xmlregistry == null ) {
		        xmlregistry = new XmlRegistryEntry();
		        xmlregistry.setAgentRef(this.agentName);
				xmlregistry.setInstanceOID(instance);
				tModelComplete.addRow(xmlregistry);
			
		}
			
			// As in get-next, the column comes from node.getSubId() rather than from the OID.
			int req = node.getSubId();
			utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : req = "+req);

			
			switch(req) {
				case  XMLREGISTRYINDEX:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYOBJECTNAME:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYTYPE:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYNAME:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYPARENT:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYREGISTRYENTRIES:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYPARSERSELECTREGISTRYENTRIES:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYENTITYSPECREGISTRYENTRIES:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYDOCUMENTBUILDERFACTORY:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYSAXPARSERFACTORY:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYTRANSFORMERFACTORY:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				case  XMLREGISTRYWHENTOCACHE:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                        "Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(request.getVersion());
					break;
				// Column numbers outside the constants give noSuchInstance instead of noAccess.
				default:
					utils_2.debugPrintLow ("XmlRegistryTableRequestHandler : processSetRequest : " +
                                "Throwing NoSuchInstance -> default");
					AgentUtil.throwNoSuchInstance(request.getVersion());
					break;
					}
	}

        /**
         * Failures from deleteRow are swallowed, so remove never throws.
         */
        private void remove(XmlRegistryEntry pm) {
                try {
			// deleteRow is passed the entry object found in tModelComplete, not its instance OID.
			tModelComplete.deleteRow(pm);
                } catch (Exception e) {
                   	}
       }           
}
